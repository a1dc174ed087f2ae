/*
 * Mirrors the Win32 SHFILEOPSTRUCT; fAnyOperationsAborted comes back as a BOOL that is set when
 * the user cancels part of the operation.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ShFileOpStruct
{
	public int hwnd;
	public int wFunc;
	/**
	 * pFrom and pTo separate names with \0 and need an extra \0 at the end, e.g. "a.txt\0b.txt\0".
	 */
	public String pFrom;
	public String pTo;
	public short fFlags;
	public boolean fAnyOperationsAborted;
	public int hNameMappings;
	public String lpszProgressTitle;
}
