/*
 * Print job document description with name, output file and data type strings.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class DocInfo
{
	public int cbSize;
	public String lpszDocName;
	public String lpszOutput;
	public String lpszDatatype;
	public int fwType;
}
