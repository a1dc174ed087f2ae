/*
 * Logical brush style, color and hatch settings as ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class LogBrush
{
	public int lbStyle;
	public int lbColor;
	public int lbHatch;
}
