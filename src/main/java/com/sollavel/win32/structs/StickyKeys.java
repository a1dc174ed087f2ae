/*
 * Mirrors the Win32 STICKYKEYS; set cbSize to 8, the byte size of its two ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class StickyKeys
{
	public int cbSize;
	public int dwFlags;
}
