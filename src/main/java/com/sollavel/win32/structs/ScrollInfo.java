/*
 * Scroll bar parameters; fMask picks which of range, page, position and track position are used.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ScrollInfo {
    public int cbSize;

    public int fMask;

    public int nMin;

    public int nMax;

    public int nPage;

    public int nPos;

    public int nTrackPos;
}
