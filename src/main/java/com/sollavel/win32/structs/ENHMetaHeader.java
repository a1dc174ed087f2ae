/*
 * Mirrors the Win32 ENHMETAHEADER with its Rectl and Size members nested inline. nDescription and
 * offDescription are a character count and a byte offset from the header's start, not a pointer.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ENHMetaHeader
{
	public int iType;
	public int nSize;
	public Rectl rclBounds = new Rectl();
	public Rectl rclFrame = new Rectl();
	public int dSignature;
	public int nVersion;
	public int nBytes;
	public int nRecords;
	public short nHandles;
	public short sReserved;
	public int nDescription;
	public int offDescription;
	public int nPalEntries;
	public Size szlDevice = new Size();
	public Size szlMillimeters = new Size();
	public int cbPixelFormat;
	public int offPixelFormat;
	public int bOpenGL;
	public Size szlMicrometers = new Size();
}
