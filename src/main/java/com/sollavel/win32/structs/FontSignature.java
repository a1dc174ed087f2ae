/*
 * Unicode subset bits in fsUsb (4 ints, 128 bits) and code page bits in fsCsb (64 bits).
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class FontSignature
{
	public int[] fsUsb = new int[4];
	public int[] fsCsb = new int[2];
}
