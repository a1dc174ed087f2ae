/*
 * Folder-browse dialog parameters: pszDisplayName is a mutable buffer for returned text and is
 * left null here, so callers supply it, while lpszTitle is an immutable input string.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class BrowseInfo
{
	public int hwndOwner;
	public int pidlRoot;
	public StringBuffer pszDisplayName;
	public String lpszTitle;
	public int ulFlags;
	public int lpfn;
	public int lParam;
	public int iImage;
}
