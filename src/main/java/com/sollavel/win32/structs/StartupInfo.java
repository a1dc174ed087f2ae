/*
 * Mirrors the Win32 STARTUPINFO. Set cb to its size first; the members from dwX on are read only
 * when the matching dwFlags bits are set.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class StartupInfo
{
	public int cb;
	public String lpReserved;
	public String lpDesktop;
	public String lpTitle;
	public int dwX;
	public int dwY;
	public int dwXSize;
	public int dwYSize;
	public int dwXCountChars;
	public int dwYCountChars;
	public int dwFillAttribute;
	public int dwFlags;
	public short wShowWindow;
	public short cbReserved2;
	public int lpReserved2;
	public int hStdInput;
	public int hStdOutput;
	public int hStdError;
}
