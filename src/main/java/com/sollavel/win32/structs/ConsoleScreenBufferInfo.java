/*
 * Console screen buffer state built from nested Coord and SmallRect values; the nested fields
 * start null.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ConsoleScreenBufferInfo
{
	public Coord dwSize;
	public Coord dwCursorPosition;
	public short wAttributes;
	public SmallRect srWindow;
	public Coord dwMaximumWindowSize;
}
