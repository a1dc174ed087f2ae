/*
 * Mirrors the Win32 LOGFONT. lfFaceName is an inline 32-character buffer, so the structure grows
 * from 60 bytes under ANSI to 92 under UTF-16.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class LogFont
{
	public int lfHeight;
	public int lfWidth;
	public int lfEscapement;
	public int lfOrientation;
	public int lfWeight;
	public byte lfItalic;
	public byte lfUnderline;
	public byte lfStrikeOut;
	public byte lfCharSet;
	public byte lfOutPrecision;
	public byte lfClipPrecision;
	public byte lfQuality;
	public byte lfPitchAndFamily;
	@Embedded(length = 32)
	public StringBuffer lfFaceName = new StringBuffer(32);
}
