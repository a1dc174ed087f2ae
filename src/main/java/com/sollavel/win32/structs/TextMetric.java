/*
 * Mirrors the Win32 TEXTMETRIC, which the call fills with the font's metrics in logical units.
 * tmFirstChar through tmBreakChar are Java chars, two bytes each.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class TextMetric
{
	public int tmHeight;
	public int tmAscent;
	public int tmDescent;
	public int tmInternalLeading;
	public int tmExternalLeading;
	public int tmAveCharWidth;
	public int tmMaxCharWidth;
	public int tmWeight;
	public int tmOverhang;
	public int tmDigitizedAspectX;
	public int tmDigitizedAspectY;
	public char tmFirstChar;
	public char tmLastChar;
	public char tmDefaultChar;
	public char tmBreakChar;
	public byte tmItalic;
	public byte tmUnderlined;
	public byte tmStruckOut;
	public byte tmPitchAndFamily;
	public byte tmCharSet;
}
