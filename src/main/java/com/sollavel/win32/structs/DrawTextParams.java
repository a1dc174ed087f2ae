/*
 * Extra DrawTextEx formatting; uiLengthDrawn is written back with the number of characters
 * processed.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class DrawTextParams
{
	public int cbSize;
	public int iTabLength;
	public int iLeftMargin;
	public int iRightMargin;
	public int uiLengthDrawn;
}
