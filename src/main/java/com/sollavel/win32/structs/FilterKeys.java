/*
 * Filter keys accessibility timings, with all durations in milliseconds.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class FilterKeys
{
	public int cbSize;
	public int dwFlags;
	public int iWaitMSec;
	public int iDelayMSec;
	public int iRepeatMSec;
	public int iBounceMSec;
}
