/*
 * Painting data from a paint call: device context, erase flag, update rectangle and 32 reserved
 * embedded bytes.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class PaintStruct
{
	public int hdc;
	public boolean fErase;
	public Rect rcPaint;
	public boolean fRestore;
	public boolean fIncUpdate;
	@Embedded(length = 32)
	public byte[] rgbReserved;
}
