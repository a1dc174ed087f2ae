/*
 * Rectangle given by its left, top, right and bottom edges as ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Rect
{
	public int left;
	public int top;
	public int right;
	public int bottom;
}
