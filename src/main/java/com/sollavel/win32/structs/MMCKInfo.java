/*
 * RIFF chunk information: chunk id, size, form type, data offset and flags.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MMCKInfo
{
	public int ckid;
	public int cksize;
	public int fccType;
	public int dwDataOffset;
	public int dwFlags;
}
