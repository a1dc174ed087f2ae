/*
 * Rectangle with the same four int edges as Rect, kept as a separate type.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Rectl
{
	public int left;
	public int top;
	public int right;
	public int bottom;
}
