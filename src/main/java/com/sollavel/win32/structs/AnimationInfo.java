/*
 * Minimize and restore animation setting, with cbSize as the leading size field.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class AnimationInfo
{
	public int cbSize;
	public int iMinAnimate;
}
