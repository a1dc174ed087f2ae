/*
 * Accessibility time-out settings; cbSize follows the Win32 convention of carrying the structure's
 * byte size.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class AccessTimeOut
{
	public int cbSize;
	public int dwFlags;
	public int iTimeOutMSec;
}
