/*
 * Red, green and blue endpoints, each a nested CIEXYZ; all three fields start null.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class CIEXYZTriple
{
	public CIEXYZ ciexyzRed;
	public CIEXYZ ciexyzGreen;
	public CIEXYZ ciexyzBlue;
}
