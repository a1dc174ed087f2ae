/*
 * Console cursor size as a percentage of the cell height, plus its visibility.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ConsoleCursorInfo
{
	public int dwSize;
	public boolean bVisible;
}
