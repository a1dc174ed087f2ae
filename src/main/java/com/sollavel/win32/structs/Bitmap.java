/*
 * Bitmap description; bmBits holds the pixel-data address as a 32-bit int, while the plane and
 * bit-depth counts are shorts.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Bitmap
{
	public int bmType;
	public int bmWidth;
	public int bmHeight;
	public int bmWidthBytes;
	public short bmPlanes;
	public short bmBitsPixel;
	public int bmBits;
}
