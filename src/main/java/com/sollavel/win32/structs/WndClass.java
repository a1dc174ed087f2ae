/*
 * Mirrors the Win32 WNDCLASS; the Callback in lpfnWndProc should declare int callback(int, int,
 * int, int), the shape of a window procedure.
 */
package com.sollavel.win32.structs;

import com.sollavel.Callback;
import com.sollavel.NativeStruct;

@NativeStruct
public class WndClass
{
	public int style;
	public Callback lpfnWndProc;
	public int cbClsExtra;
	public int cbWndExtra;
	public int hInstance;
	public int hIcon;
	public int hCursor;
	public int hbrBackground;
	public String lpszMenuName;
	public String lpszClassName;
}
