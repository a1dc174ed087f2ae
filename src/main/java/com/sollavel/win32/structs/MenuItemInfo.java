/*
 * Mirrors the Win32 MENUITEMINFO. dwTypeData crosses as a text buffer, and after a read cch holds
 * the length of the item's text.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MenuItemInfo
{
	/**
	 * Set cbSize and fMask first; to read text, set dwTypeData to a buffer and cch to its capacity.
	 */
	public int cbSize;
	public int fMask;
	public int fType;
	public int fState;
	public int wID;
	public int hSubMenu;
	public int hbmpChecked;
	public int hbmpUnchecked;
	public int dwItemData;
	public StringBuffer dwTypeData;
	public int cch;
	public int hbmpItem;
}
