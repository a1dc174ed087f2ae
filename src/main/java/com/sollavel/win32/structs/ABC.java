/*
 * Win32 ABC glyph widths: A spacing, B black-box width and C spacing, as ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ABC
{
	public int abcA;

	public int abcB;

	public int abcC;
}
