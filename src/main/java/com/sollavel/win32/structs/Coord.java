/*
 * Character-cell coordinate in a console buffer, held as two shorts.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Coord
{
	public short X;
	public short Y;
}
