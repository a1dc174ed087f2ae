/*
 * Serial port status: a packed flag word plus the input and output queue byte counts.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ComStat
{
	public int fBitFields;
	public int cbInQue;
	public int cbOutQue;

	/**
	 * Single-bit masks for fBitFields; test one with (fBitFields & fEof) != 0, and a value of 0x21
	 * means fCtsHold and fEof are both set.
	 */
	public final static int fCtsHold = 0x01;
	public final static int fDsrHold = 0x02;
	public final static int fRlsdHold = 0x04;
	public final static int fXoffHold = 0x08;
	public final static int fXoffSent = 0x10;
	public final static int fEof = 0x20;
	public final static int fTxim = 0x40;
}
