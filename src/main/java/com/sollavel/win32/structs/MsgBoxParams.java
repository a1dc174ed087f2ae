/*
 * Mirrors the Win32 MSGBOXPARAMS; lpfnMsgBoxCallback crosses as the thunk of its Callback, which
 * is called when the user asks for help.
 */
package com.sollavel.win32.structs;

import com.sollavel.Callback;
import com.sollavel.NativeStruct;

@NativeStruct
public class MsgBoxParams
{
	public int cbSize;
	public int hwndOwner;
	public int hInstance;
	public String lpszText;
	public String lpszCaption;
	public int dwStyle;
	public String lpszIcon;
	public int dwContextHelpId;
	public Callback lpfnMsgBoxCallback;
	public int dwLanguageId;
}
