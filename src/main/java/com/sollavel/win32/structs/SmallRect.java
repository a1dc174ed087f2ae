/*
 * Mirrors the Win32 SMALL_RECT: console coordinates held in shorts, with inclusive edges.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class SmallRect
{
	public short Left;
	public short Top;
	public short Right;
	public short Bottom;
}
