/*
 * Mixer device capabilities; szPname's Embedded length of 32 equals its buffer capacity, and
 * cDestinations counts the destination lines.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class MixerCaps
{
	public short wMid;
	public short wPid;
	public int vDriverVersion;

	@Embedded(length = 32)
	public StringBuffer szPname = new StringBuffer(32);

	public int fdwSupport;
	public int cDestinations;
}
