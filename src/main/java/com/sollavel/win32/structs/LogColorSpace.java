/*
 * Logical color space with endpoints, gamma values and a profile filename buffer created with
 * capacity 260; lcsEndpoints starts null.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class LogColorSpace
{
	public int lcsSignature;
	public int lcsVersion;
	public int lcsSize;
	public int lcsCSType;
	public int lcsIntent;
	public CIEXYZTriple lcsEndpoints;
	public int lcsGammaRed;
	public int lcsGammaGreen;
	public int lcsGammaBlue;
	public StringBuffer lcsFilename = new StringBuffer(260);
}
