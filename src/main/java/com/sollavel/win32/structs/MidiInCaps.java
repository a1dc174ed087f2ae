/*
 * MIDI input device capabilities, with a capacity-32 StringBuffer for the product name.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MidiInCaps
{
	public short wMid;
	public short wPid;
	public int vDriverVersion;
	public StringBuffer szPname = new StringBuffer(32);
	public int dwSupport;
}
