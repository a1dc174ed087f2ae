/*
 * Dialog template header; cdit counts the controls, and x, y, cx and cy are in dialog units.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class DlgTemplate
{
	public int style;
	public int dwExtendedStyle;
	public short cdit;
	public short x;
	public short y;
	public short cx;
	public short cy;
}
