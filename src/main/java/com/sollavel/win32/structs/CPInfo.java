/*
 * Code page information; both byte arrays are preallocated at the lengths given in their Embedded
 * annotations, 2 and 12.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class CPInfo
{
	public int MaxCharSize;
	@Embedded(length = 2)
	public byte[] DefaultChar = new byte[2];
	@Embedded(length = 12)
	public byte[] LeadByte = new byte[12];
}
