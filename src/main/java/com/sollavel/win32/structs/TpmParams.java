/*
 * Mirrors the Win32 TPMPARAMS, with the Rect lying inline after cbSize.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class TpmParams
{
	public int cbSize;
	public Rect rcExclude = new Rect();
}
