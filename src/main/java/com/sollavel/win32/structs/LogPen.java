/*
 * Logical pen style, width taken from a Point, and color.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class LogPen
{
	public int lopnStyle;
	public Point lopnWidth;
	public int lopnColor;
}
