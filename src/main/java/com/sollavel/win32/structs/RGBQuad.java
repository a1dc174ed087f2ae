/*
 * One color-table entry, stored in blue, green, red and reserved byte order.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class RGBQuad
{
	public byte rgbBlue;
	public byte rgbGreen;
	public byte rgbRed;
	public byte rgbReserved;
}
