/*
 * 2x2 transform matrix of Fixed values; the identity has eM11 and eM22 at value 1.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Mat2
{
	public Fixed eM11;
	public Fixed eM12;
	public Fixed eM21;
	public Fixed eM22;
}
