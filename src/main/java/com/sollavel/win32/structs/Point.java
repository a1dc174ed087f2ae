/*
 * Integer x and y coordinate pair, used by Msg, LogPen and GlyphMetrics.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Point
{
	public int x;
	public int y;
}
