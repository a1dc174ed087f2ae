/*
 * Character set, ANSI code page and font signature for one charset.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class CharSetInfo
{
	public int ciCharset;
	public int ciACP;
	public FontSignature fs;
}
