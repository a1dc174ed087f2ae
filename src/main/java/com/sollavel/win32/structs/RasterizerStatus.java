/*
 * TrueType rasterizer status: structure size, flags and language id, all as shorts.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class RasterizerStatus
{
	public short nSize;
	public short wFlags;
	public short nLanguageID;
}
