/*
 * Mirrors the Win32 DCB serial settings. DCBlength should hold its size: three ints, three shorts,
 * eight bytes and a final short come to 28 bytes.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class DCB
{
	public int DCBlength;
	public int BaudRate;
	/**
	 * fBitFields holds the flags from fBinary (bit 0) to fAbortOnError (bit 14), in Win32 order.
	 */
	public int fBitFields;
	public short wReserved;
	public short XonLim;
	public short XoffLim;
	public byte ByteSize;
	public byte Parity;
	public byte StopBits;
	public byte XonChar;
	public byte XoffChar;
	public byte ErrorChar;
	public byte EofChar;
	public byte EvtChar;
	public short wReserved1;
}
