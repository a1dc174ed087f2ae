/*
 * Mirrors the Win32 SHQUERYRBINFO; the recycle bin's byte and item counts come back as 64-bit
 * longs.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ShQueryRBInfo
{
	public int cbSize;
	public long i64Size;
	public long i64NumItems;
}
