/*
 * Audio mixer line description: identifiers, counts and three fixed-length name buffers, plus a
 * block identifying the target device.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class MixerLine
{
	public int cbStruct;
	public int dwDestination;
	public int dwSource;
	public int dwLineID;
	public int fdwLine;
	public int dwUser;
	public int dwComponentType;
	public int cChannels;
	public int cConnections;
	public int cControls;

	/**
	 * Each Embedded length matches its StringBuffer's capacity: 16 for the short name and 64 for
	 * the full name.
	 */
	@Embedded(length = 16)
	public StringBuffer szShortName = new StringBuffer(16);

	@Embedded(length = 64)
	public StringBuffer szName = new StringBuffer(64);

	/**
	 * dwType through szPname describe the target device that the line maps to.
	 */
	public int dwType;
	public int dwDeviceID;
	public short wMid;
	public short wPid;
	public int vDriverVersion;

	@Embedded(length = 32)
	public StringBuffer szPname = new StringBuffer(32);
}
