/*
 * Mirrors the Win32 DEVMODE for printer and display settings. The two names lie inline as
 * 32-character buffers, so the structure's size depends on the charset: each name takes 32 bytes
 * under ANSI and 64 under UTF-16.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class DevMode
{
	@Embedded(length = 32)
	public StringBuffer dmDeviceName = new StringBuffer(32);
	public short dmSpecVersion;
	public short dmDriverVersion;
	/**
	 * Set dmSize to the structure's size before the call.
	 */
	public short dmSize;
	public short dmDriverExtra;
	/**
	 * dmFields marks which of the following members hold values, so set its bit for every member
	 * you fill in.
	 */
	public int dmFields;
	public short dmOrientation;
	public short dmPaperSize;
	public short dmPaperLength;
	public short dmPaperWidth;
	public short dmScale;
	public short dmCopies;
	public short dmDefaultSource;
	public short dmPrintQuality;
	public short dmColor;
	public short dmDuplex;
	public short dmYResolution;
	public short dmTTOption;
	public short dmCollate;
	@Embedded(length = 32)
	public StringBuffer dmFormName = new StringBuffer(32);
	public short dmLogPixels;
	public int dmBitsPerPel;
	public int dmPelsWidth;
	public int dmPelsHeight;
	public int dmDisplayFlags;
	public int dmDisplayFrequency;
	public int dmICMMethod;
	public int dmICMIntent;
	public int dmMediaType;
	public int dmDitherType;
	public int dmReserved1;
	public int dmReserved2;
	public int dmPanningWidth;
	public int dmPanningHeight;
}
