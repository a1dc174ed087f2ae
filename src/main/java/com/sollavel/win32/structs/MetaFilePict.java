/*
 * Metafile picture: mapping mode, x and y extents and metafile handle.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MetaFilePict
{
	public int mm;
	public int xExt;
	public int yExt;
	public int hMF;
}
