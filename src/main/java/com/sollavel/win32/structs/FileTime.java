/*
 * 64-bit timestamp of 100-nanosecond ticks, split into low and high int halves.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class FileTime
{
	public int dwLowDateTime;
	public int dwHighDateTime;
}
