/*
 * Mirrors the Win32 SERIALKEYS; both port names cross as pointers to text.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class SerialKeys
{
	public int cbSize;
	public int dwFlags;
	public String lpszActivePort;
	public String lpszPort;
	public int iBaudRate;
	public int iPortState;
	public int iActive;
}
