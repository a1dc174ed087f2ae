/*
 * CIE XYZ color coordinates stored as three int components.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class CIEXYZ
{
	public int ciexyzX;
	public int ciexyzY;
	public int ciexyzZ;
}
