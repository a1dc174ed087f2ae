/*
 * Non-client area metrics: border, scroll bar, caption and menu sizes, along with five fonts.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class NonClientMetrics
{
	public int cbSize;
	public int iBorderWidth;
	public int iScrollWidth;
	public int iScrollHeight;
	public int iCaptionWidth;
	public int iCaptionHeight;
	/**
	 * Each of the five LogFont fields is created eagerly, so none of them starts null.
	 */
	public LogFont lfCaptionFont = new LogFont();
	public int iSmCaptionWidth;
	public int iSmCaptionHeight;
	public LogFont lfSmCaptionFont = new LogFont();
	public int iMenuWidth;
	public int iMenuHeight;
	public LogFont lfMenuFont = new LogFont();
	public LogFont lfStatusFont = new LogFont();
	public LogFont lfMessageFont = new LogFont();
}
