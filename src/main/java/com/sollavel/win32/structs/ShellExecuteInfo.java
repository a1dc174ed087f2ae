/*
 * Mirrors the Win32 SHELLEXECUTEINFO. Set cbSize and fMask first; hProcess is filled only when
 * fMask asks for it.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ShellExecuteInfo
{
	public int cbSize;
	public int fMask;
	public int hwnd;
	public String lpVerb;
	public String lpFile;
	public String lpParameters;
	public String lpDirectory;
	public int nShow;
	public int hInstApp;
	public int lpIDList;
	public String lpClass;
	public int hkeyClass;
	public int dwHotKey;
	public int hIcon;
	public int hProcess;
}
