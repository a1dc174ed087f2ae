/*
 * Accelerator-table entry: a flag byte, a key code and a command identifier, mixing byte and short
 * widths.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Accel
{
	public byte fVirt;
	public short key;
	public short cmd;
}
