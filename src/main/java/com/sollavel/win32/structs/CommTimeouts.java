/*
 * Serial timeouts in milliseconds; a total timeout is the multiplier times the byte count plus the
 * constant, so 10 * 100 + 50 = 1050.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class CommTimeouts
{
	public int ReadIntervalTimeout;
	public int ReadTotalTimeoutMultiplier;
	public int ReadTotalTimeoutConstant;
	public int WriteTotalTimeoutMultiplier;
	public int WriteTotalTimeoutConstant;
}
