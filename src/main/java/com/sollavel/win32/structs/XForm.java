/*
 * Mirrors the Win32 XFORM: x' = x·eM11 + y·eM21 + eDx, and y' = x·eM12 + y·eM22 + eDy.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class XForm
{
	public float eM11;
	public float eM12;
	public float eM21;
	public float eM22;
	public float eDx;
	public float eDy;
}
