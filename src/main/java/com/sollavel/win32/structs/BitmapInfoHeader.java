/*
 * Mirrors the Win32 BITMAPINFOHEADER. A positive biHeight means a bottom-up bitmap, a negative one
 * top-down.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class BitmapInfoHeader
{
	public int biSize;
	public int biWidth;
	public int biHeight;
	public short biPlanes;
	public short biBitCount;
	public int biCompression;
	public int biSizeImage;
	public int biXPelsPerMeter;
	public int biYPelsPerMeter;
	public int biClrUsed;
	public int biClrImportant;
}
