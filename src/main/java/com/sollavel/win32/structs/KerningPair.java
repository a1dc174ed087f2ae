/*
 * Kerning adjustment for one character pair, with both characters held as shorts.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class KerningPair
{
	public short wFirst;
	public short wSecond;
	public int iKernAmount;
}
