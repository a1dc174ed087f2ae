/*
 * Mirrors the Win32 OUTLINETEXTMETRIC, nesting a whole TextMetric, a Rect and four Points inline
 * beside the ten PANOSE bytes. In the native buffer, the font's name strings follow these fields,
 * which is why otmSize can exceed their total.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class OutlineTextMetric
{
	public int otmSize;
	public TextMetric otmTextMetrics = new TextMetric();
	public byte otmFiller;
	/**
	 * otmPanoseNumber holds the ten bytes of a PANOSE structure, bFamilyType first.
	 */
	@Embedded(length = 10)
	public byte[] otmPanoseNumber = new byte[10];
	public int otmfsSelection;
	public int otmfsType;
	public int otmsCharSlopeRise;
	public int otmsCharSlopeRun;
	/**
	 * otmItalicAngle is in tenths of a degree counterclockwise from vertical, so an upright font
	 * reports 0.
	 */
	public int otmItalicAngle;
	public int otmEMSquare;
	public int otmAscent;
	public int otmDescent;
	public int otmLineGap;
	public int otmsCapEmHeight;
	public int otmsXHeight;
	public Rect otmrcFontBox = new Rect();
	public int otmMacAscent;
	public int otmMacDescent;
	public int otmMacLineGap;
	public int otmusMinimumPPEM;
	public Point otmptSubscriptSize = new Point();
	public Point otmptSubscriptOffset = new Point();
	public Point otmptSuperscriptSize = new Point();
	public Point otmptSuperscriptOffset = new Point();
	public int otmsStrikeoutSize;
	public int otmsStrikeoutPosition;
	public int otmsUnderscoreSize;
	public int otmsUnderscorePosition;
	/**
	 * The four name fields are byte offsets from the start of the structure, not pointers.
	 */
	public int otmpFamilyName;
	public int otmpFaceName;
	public int otmpStyleName;
	public int otmpFullName;
}
