/*
 * Mouse keys accessibility settings: speeds, time to reach maximum speed and two reserved ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MouseKeys
{
	public int cbSize;
	public int dwFlags;
	public int iMaxSpeed;
	public int iTimeToMaxSpeed;
	public int iCtrlSpeed;
	public int dwReserved1;
	public int dwReserved2;
}
