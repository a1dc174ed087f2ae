/*
 * MIDI output device capabilities: technology, voice and note counts, channel mask and support
 * flags; the product name buffer has capacity 32.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MidiOutCaps
{
	public short wMid;
	public short wPid;
	public int vDriverVersion;
	public StringBuffer szPname = new StringBuffer(32);
	public short wTechnology;
	public short wVoices;
	public short wNotes;
	public short wChannelMask;
	public int dwSupport;
}
