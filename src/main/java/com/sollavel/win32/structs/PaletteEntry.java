/*
 * One palette color as red, green and blue bytes plus a flags byte.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class PaletteEntry
{
	public byte peRed;
	public byte peGreen;
	public byte peBlue;
	public byte peFlags;
}
