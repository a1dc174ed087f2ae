/*
 * Application-bar message data; the window handle and lParam are kept as 32-bit ints, and rc nests
 * a Rect.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class AppBarData
{
	public int cbSize;
	public int hWnd;
	public int uCallbackMessage;
	public int uEdge;
	public Rect rc;
	public int lParam;
}
