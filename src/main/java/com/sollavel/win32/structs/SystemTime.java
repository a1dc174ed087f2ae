/*
 * Mirrors the Win32 SYSTEMTIME as eight shorts; wMonth runs from 1 to 12, and wDayOfWeek is 0 for
 * Sunday.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class SystemTime
{
	public short wYear;
	public short wMonth;
	public short wDayOfWeek;
	public short wDay;
	public short wHour;
	public short wMinute;
	public short wSecond;
	public short wMilliseconds;
}
