/*
 * Window message queue entry; pt is created eagerly, so the cursor point starts non-null.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Msg
{
	public int hwnd;
	public int message;
	public int wParam;
	public int lParam;
	public int time;
	public Point pt = new Point();
}
