/*
 * Glyph black-box size, origin point and cell advance; gmptGlyphOrigin starts null.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class GlyphMetrics
{
	public int gmBlackBoxX;
	public int gmBlackBoxY;
	public Point gmptGlyphOrigin;
	public short gmCellIncX;
	public short gmCellIncY;
}
