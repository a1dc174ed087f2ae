/*
 * Mirrors the Win32 GCP_RESULTS; only lpOutString crosses as a buffer, and the other lp members
 * are plain ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class GCPResults
{
	public int lStructSize;
	public StringBuffer lpOutString;
	public int lpOrder;
	public int lpDx;
	public int lpCaretPos;
	public int lpClass;
	public int lpGlyphs;
	public int nGlyphs;
	public int nMaxFit;
}
