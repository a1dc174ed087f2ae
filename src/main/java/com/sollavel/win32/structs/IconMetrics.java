/*
 * Icon spacing and title-wrap settings, with an eagerly created LogFont for the title font.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class IconMetrics
{
	public int cbSize;
	public int iHorzSpacing;
	public int iVertSpacing;
	public int iTitleWrap;
	public LogFont lfFont = new LogFont();
}
