/*
 * Number formatting rules: digits, leading zero, grouping, separator strings and negative-number
 * order.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class NumberFmt
{
	public int NumDigits;
	public int LeadingZero;
	public int Grouping;
	public String lpDecimalSep;
	public String lpThousandSep;
	public int NegativeOrder;
}
