/*
 * 16.16 fixed point: value 1 with fract 0x8000 means 1.5.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Fixed
{
	public short fract;
	public short value;
}
