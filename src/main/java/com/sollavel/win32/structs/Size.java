/*
 * Mirrors the Win32 SIZE: a width and a height held as ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Size
{
	public int cx;
	public int cy;
}
