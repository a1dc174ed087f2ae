/*
 * Floating-point counterpart of ABC, holding the same three glyph spacing values.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ABCFloat
{
	public float abcfA;

	public float abcfB;

	public float abcfC;
}
