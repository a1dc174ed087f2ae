/*
 * Joystick x, y and z positions plus pressed-button bits.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class JoyInfo
{
	public int wXpos;
	public int wYpos;
	public int wZpos;
	public int wButtons;
}
