/*
 * Logical palette header with a version, an entry count and one PaletteEntry field.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class LogPalette
{
	public short palVersion;
	public short palNumEntries;
	public PaletteEntry palPalEntry;
}
