/*
 * Mirrors the Win32 COLORADJUSTMENT: twelve shorts with no padding, so caSize should hold 24, the
 * structure's size in bytes.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ColorAdjustment
{
	public short caSize;
	public short caFlags;
	public short caIlluminantIndex;
	public short caRedGamma;
	public short caGreenGamma;
	public short caBlueGamma;
	public short caReferenceBlack;
	public short caReferenceWhite;
	public short caContrast;
	public short caBrightness;
	public short caColorfulness;
	public short caRedGreenTint;
}
