/*
 * Mirrors the Win32 CURRENCYFMT; both separators and the currency symbol cross as pointers to
 * text.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class CurrencyFmt
{
	public int NumDigits;
	public int LeadingZero;
	public int Grouping;
	public String lpDecimalSep;
	public String lpThousandSep;
	public int NegativeOrder;
	public int PositiveOrder;
	public String lpCurrencySymbol;
}
