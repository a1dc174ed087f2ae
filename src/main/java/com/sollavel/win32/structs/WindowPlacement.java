/*
 * Mirrors the Win32 WINDOWPLACEMENT; set length to the structure's size, 44 bytes in Win32, before
 * the call.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class WindowPlacement
{
	public int length;
	public int flags;
	public int showCmd;
	public Point ptMinPosition = new Point();
	public Point ptMaxPosition = new Point();
	public Rect rcNormalPosition = new Rect();
}
