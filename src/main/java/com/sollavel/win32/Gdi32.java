/*
 * Exposes the Win32 GDI functions as static native Java methods, each tagged with NativeImport
 * naming the Gdi32 library, so callers can drive device contexts, pens, brushes, fonts, regions,
 * paths, bitmaps, palettes, metafiles and print jobs from Java. Native handles travel as plain int
 * values: creation calls return them and later calls take them back, so the caller owns each
 * handle and must release it. Structures from the structs package, Java arrays and StringBuffers
 * act as the input and output buffers that the native side reads or fills. The static block calls
 * SollaVel.initialize during class initialization, which the language runs before the first of
 * these methods can be invoked.
 */
package com.sollavel.win32;

import com.sollavel.Callback;
import com.sollavel.Charset;
import com.sollavel.SollaVel;
import com.sollavel.NativeImport;
import com.sollavel.win32.structs.ABC;
import com.sollavel.win32.structs.ABCFloat;
import com.sollavel.win32.structs.Bitmap;
import com.sollavel.win32.structs.BitmapInfo;
import com.sollavel.win32.structs.CharSetInfo;
import com.sollavel.win32.structs.ColorAdjustment;
import com.sollavel.win32.structs.DevMode;
import com.sollavel.win32.structs.DocInfo;
import com.sollavel.win32.structs.ENHMetaHeader;
import com.sollavel.win32.structs.FontSignature;
import com.sollavel.win32.structs.GCPResults;
import com.sollavel.win32.structs.GlyphMetrics;
import com.sollavel.win32.structs.KerningPair;
import com.sollavel.win32.structs.LogBrush;
import com.sollavel.win32.structs.LogColorSpace;
import com.sollavel.win32.structs.LogFont;
import com.sollavel.win32.structs.LogPalette;
import com.sollavel.win32.structs.LogPen;
import com.sollavel.win32.structs.Mat2;
import com.sollavel.win32.structs.MetaFilePict;
import com.sollavel.win32.structs.OutlineTextMetric;
import com.sollavel.win32.structs.PaletteEntry;
import com.sollavel.win32.structs.PixelFormatDescriptor;
import com.sollavel.win32.structs.Point;
import com.sollavel.win32.structs.RGBQuad;
import com.sollavel.win32.structs.RasterizerStatus;
import com.sollavel.win32.structs.Rect;
import com.sollavel.win32.structs.Size;
import com.sollavel.win32.structs.TextMetric;
import com.sollavel.win32.structs.XForm;

/**
 * <code>Gdi32.java</code> provides GDI (Graphics Device Interface) API access for the
 * Win32 platform.
 */
public class Gdi32 {
	
	static {
		// need to call this statically before any native call
		SollaVel.initialize();
	}
	
	/**
	 * Ends a print job begun by StartDoc without finishing it and discards the output spooled
	 * since StartDoc. Use it in place of EndDoc when a page fails. The result is above zero on
	 * success.
	 */
	@NativeImport(library="Gdi32")
	public static native int AbortDoc(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean AbortPath(int hdc);

	/**
	 * Returns the number of fonts added from the file, or zero on failure. Each successful add
	 * should be matched by RemoveFontResource with the same file name so the font's reference
	 * count returns to zero.
	 */
	@NativeImport(library="Gdi32")
	public static native int AddFontResource(String lpszFilename);

	@NativeImport(library="Gdi32")
	public static native boolean AngleArc(int hdc, int x, int y, int r, float StartAngle, float SweepAngle);

	@NativeImport(library="Gdi32")
	public static native boolean AnimatePalette(int hPal, int iStartIndex, int cEntries, PaletteEntry ppe);

	@NativeImport(library="Gdi32")
	public static native boolean Arc(int hdc, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);

	@NativeImport(library="Gdi32")
	public static native boolean ArcTo(int hdc, int left, int top, int right, int bottom, int xr1, int yr1, int xr2, int yr2);

	@NativeImport(library="Gdi32")
	public static native boolean BeginPath(int hdc);

	/**
	 * Copies a cx by cy block from (x1,y1) in hdcSrc to (x,y) in hdc, combining source and
	 * destination pixels by the raster code rop, such as SRCCOPY for a straight copy. No scaling
	 * happens here, unlike StretchBlt, so the two rectangles are always the same size.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean BitBlt(int hdc, int x, int y, int cx, int cy, int hdcSrc, int x1, int y1, int rop);

	@NativeImport(library="Gdi32")
	public static native boolean CancelDC(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean CheckColorsInGamut(int hdc, int lpRGBTriple, int dlpBuffer, int nCount);

	/**
	 * Returns the one-based index of the pixel format that best matches the descriptor, or zero
	 * when none matches. That index is what SetPixelFormat and DescribePixelFormat expect.
	 */
	@NativeImport(library="Gdi32")
	public static native int ChoosePixelFormat(int hdc, PixelFormatDescriptor ppfd);

	@NativeImport(library="Gdi32")
	public static native boolean Chord(int hdc, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);

	/**
	 * Stops recording into a DC made by CreateEnhMetaFile and returns the enhanced metafile
	 * handle. The recording DC cannot be drawn on afterwards, and the returned handle must later
	 * be freed with DeleteEnhMetaFile.
	 */
	@NativeImport(library="Gdi32")
	public static native int CloseEnhMetaFile(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean CloseFigure(int hdc);

	@NativeImport(library="Gdi32")
	public static native int CloseMetaFile(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean ColorMatchToTarget(int hdc, int hdcTarget, int action);

	/**
	 * hrgnDst must already be an existing region because the result is written into it, and it may
	 * be the same handle as a source. iMode picks AND, OR, XOR, DIFF or COPY; the result is
	 * NULLREGION, SIMPLEREGION, COMPLEXREGION or ERROR.
	 */
	@NativeImport(library="Gdi32")
	public static native int CombineRgn(int hrgnDst, int hrgnSrc1, int hrgnSrc2, int iMode);

	/**
	 * lpxfOut receives lpxf1 applied first and lpxf2 second, so order matters: scaling by 2 then
	 * translating by 10 maps x=1 to 12, while the reverse order maps it to 22.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean CombineTransform(XForm lpxfOut, XForm lpxf1, XForm lpxf2);

	@NativeImport(library="Gdi32")
	public static native int CopyEnhMetaFile(int hEnh, String lpFileName);

	@NativeImport(library="Gdi32")
	public static native int CopyMetaFile(int hmf, String lpFileName);
	
	/**
	 * Each scan line in bits must be padded to a 16-bit boundary. For example, a row 10 pixels
	 * wide at 1 bit per pixel needs 10 bits, which pads to 2 bytes, so a 10 by 8 monochrome bitmap
	 * needs 16 bytes.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateBitmap(int width, int height, int planes, int bitsPerPixel, byte[] bits);

	/**
	 * The int overload takes the pixel data as a native address instead of a Java array. Passing 0
	 * creates the bitmap with undefined contents.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateBitmap(int width, int height, int planes, int bitsPerPixel, int bits);

	@NativeImport(library="Gdi32")
	public static native int CreateBitmapIndirect(Bitmap pbm);

	@NativeImport(library="Gdi32")
	public static native int CreateBrushIndirect(LogBrush plbrush);

	@NativeImport(library="Gdi32")
	public static native int CreateColorSpace(LogColorSpace lplcs);

	/**
	 * The new bitmap takes the color format of the device behind hdc, so pass the window or screen
	 * DC. A fresh memory DC holds a 1 by 1 monochrome bitmap and would yield a monochrome result.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateCompatibleBitmap(int hdc, int cx, int cy);

	/**
	 * Returns a memory DC, or a DC compatible with the screen when hdc is 0. Nothing drawn on it
	 * is kept until a bitmap is selected into it with SelectObject, and it must be freed with
	 * DeleteDC.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateCompatibleDC(int hdc);

	@NativeImport(library="Gdi32")
	public static native int CreateDC(String lpszDriver, String lpszDevice, String lpszOutput, DevMode lpInitData);

	@NativeImport(library="Gdi32")
	public static native int CreateDIBPatternBrush(int hglbDIBPacked, int fuColorSpec);

	@NativeImport(library="Gdi32")
	public static native int CreateDIBPatternBrushPt(int lpPackedDIB, int iUsage);

	/**
	 * All pointer arguments are raw ints here. ppvBits is an address where the call stores the
	 * pointer to the pixel memory. With hSection 0, GDI allocates that memory itself. The result
	 * is 0 on failure.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateDIBSection(int hdc, int pbmi, int usage, int ppvBits, int hSection, int offset);

	/**
	 * pjBits and pbmi are only read when flInit includes CBM_INIT. Without that flag the bitmap is
	 * created with uninitialized pixels.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateDIBitmap(int hdc, int pbmih, int flInit, int[] pjBits, int pbmi, int iUsage);

	@NativeImport(library="Gdi32")
	public static native int CreateDiscardableBitmap(int hdc, int cx, int cy);

	@NativeImport(library="Gdi32")
	public static native int CreateEllipticRgn(int x1, int y1, int x2, int y2);

	@NativeImport(library="Gdi32")
	public static native int CreateEllipticRgnIndirect(Rect lprect);

	@NativeImport(library="Gdi32")
	public static native int CreateEnhMetaFile(int hdc, String lpFilename, Rect lprc, String lpDesc);

	@NativeImport(library="Gdi32")
	public static native int CreateFontIndirect(LogFont lplf);

	/**
	 * A negative cHeight asks for character height in logical units, a positive one asks for cell
	 * height, and zero picks a default size. cWeight runs 0 to 1000, with 400 normal and 700 bold.
	 * bItalic, bUnderline and bStrikeOut are turned on by any nonzero value.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateFont(int cHeight, int cWidth, int cEscapement, int cOrientation, int cWeight, int bItalic, int bUnderline, int bStrikeOut, int iCharSet, int iOutPrecision, int iClipPrecision, int iQuality, int iPitchAndFamily, String pszFaceName);

	@NativeImport(library="Gdi32")
	public static native int CreateHalftonePalette(int hdc);

	@NativeImport(library="Gdi32")
	public static native int CreateHatchBrush(int iHatch, int color);

	@NativeImport(library="Gdi32")
	public static native int CreateIC(String lpszDriver, String lpszDevice, String lpszOutput, DevMode lpInitData);

	@NativeImport(library="Gdi32")
	public static native int CreateMetaFile(String pszFile);

	@NativeImport(library="Gdi32")
	public static native int CreatePalette(LogPalette plpal);

	@NativeImport(library="Gdi32")
	public static native int CreatePatternBrush(int hbm);

	/**
	 * Dashed and dotted styles only hold for widths of 1 or less; a wider pen draws solid. color
	 * is laid out as 0x00BBGGRR, so pure red is 0x000000FF. Delete the pen once it is no longer
	 * selected.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreatePen(int iStyle, int cWidth, int color);

	@NativeImport(library="Gdi32")
	public static native int CreatePenIndirect(LogPen plpen);

	/**
	 * pc holds cPoly vertex counts and pptl holds all the vertices back to back. For example, two
	 * triangles use pc = {3, 3}, cPoly = 2 and six points. iMode is ALTERNATE or WINDING and
	 * decides whether overlapping areas are filled.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreatePolyPolygonRgn(Point[] pptl, int[] pc, int cPoly, int iMode);

	@NativeImport(library="Gdi32")
	public static native int CreatePolygonRgn(Point[] pptl, int cPoint, int iMode);

	/**
	 * The right and bottom edges are excluded, so CreateRectRgn(0, 0, 10, 10) covers pixels 0
	 * through 9 on each axis, 100 pixels in all.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateRectRgn(int x1, int y1, int x2, int y2);

	@NativeImport(library="Gdi32")
	public static native int CreateRectRgnIndirect(Rect lprect);

	@NativeImport(library="Gdi32")
	public static native int CreateRoundRectRgn(int x1, int y1, int x2, int y2, int w, int h);

	@NativeImport(library="Gdi32")
	public static native boolean CreateScalableFontResource(int fdwHidden, String lpszFont, String lpszFile, String lpszPath);

	@NativeImport(library="Gdi32")
	public static native int CreateSolidBrush(int color);

	/**
	 * Converts c points in place from device to logical units using the DC's mapping mode, window
	 * and viewport settings and world transform. The Point is both input and output. LPtoDP
	 * applies the inverse.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean DPtoLP(int hdc, Point lppt, int c);

	@NativeImport(library="Gdi32")
	public static native boolean DeleteColorSpace(int hcs);

	/**
	 * Frees DCs from CreateDC, CreateIC and CreateCompatibleDC. Swap the original objects back in
	 * first so the objects that were selected can themselves be deleted.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean DeleteDC(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean DeleteEnhMetaFile(int hmf);

	@NativeImport(library="Gdi32")
	public static native boolean DeleteMetaFile(int hmf);

	/**
	 * Fails while the object is selected into a DC, so reselect the handle that SelectObject
	 * returned before calling this. Stock objects from GetStockObject need no deletion.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean DeleteObject(int ho);

	/**
	 * nBytes is the size of the descriptor being filled. The return value is the highest pixel
	 * format index, so looping the index from 1 to that value visits every format.
	 */
	@NativeImport(library="Gdi32")
	public static native int DescribePixelFormat(int hdc, int iPixelFormat, int nBytes, PixelFormatDescriptor ppfd);
	
	/**
	 * The ANSI charset on this import makes lpIn travel as single-byte characters. cjIn is the
	 * byte count of that input.
	 */
	@NativeImport(library = "Gdi32", charset = Charset.ANSI)
	public static native int DrawEscape(int hdc, int iEscape, int cjIn, String lpIn);

	@NativeImport(library="Gdi32")
	public static native boolean Ellipse(int hdc, int left, int top, int right, int bottom);

	@NativeImport(library="Gdi32")
	public static native int EndDoc(int hdc);

	@NativeImport(library="Gdi32")
	public static native int EndPage(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean EndPath(int hdc);

	/**
	 * proc runs once per record, in record order, and receives lParam unchanged each time.
	 * Enumeration stops early when the callback returns zero.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean EnumEnhMetaFile(int hdc, int hmf, Callback proc, int lParam, Rect lpRect);

	/**
	 * The charset and face name in lpLogfont select what is listed. An empty face name lists one
	 * entry per family, and DEFAULT_CHARSET spans every charset, so one face can be reported
	 * several times. dwFlags must be 0, and the result is the last value the callback returned.
	 */
	@NativeImport(library="Gdi32")
	public static native int EnumFontFamiliesEx(int hdc, LogFont lpLogfont, Callback lpProc, int lParam, int dwFlags);

	@NativeImport(library="Gdi32")
	public static native int EnumFontFamilies(int hdc, String lpLogfont, Callback lpProc, int lParam);

	@NativeImport(library="Gdi32")
	public static native int EnumFonts(int hdc, String lpLogfont, Callback lpProc, int lParam);

	@NativeImport(library="Gdi32")
	public static native int EnumICMProfiles(int hdc, Callback proc, int lParam);

	@NativeImport(library="Gdi32")
	public static native boolean EnumMetaFile(int hdc, int hmf, Callback proc, int lParam);

	@NativeImport(library="Gdi32")
	public static native int EnumObjects(int hdc, int nType, Callback lpFunc, int lParam);

	@NativeImport(library="Gdi32")
	public static native boolean EqualRgn(int hrgn1, int hrgn2);

	/**
	 * The ANSI charset applies to pvIn, while pvOut is a raw native address for any output.
	 */
	@NativeImport(library="Gdi32", charset = Charset.ANSI)
	public static native int Escape(int hdc, int iEscape, int cjIn, String pvIn, int pvOut);

	@NativeImport(library="Gdi32")
	public static native int ExcludeClipRect(int hdc, int left, int top, int right, int bottom);

	/**
	 * pstyle holds cStyle alternating dash and gap lengths and is only used when iPenStyle
	 * includes PS_USERSTYLE; otherwise cStyle must be 0. For example, {6, 3} with cStyle 2 draws 6
	 * units on and 3 off.
	 */
	@NativeImport(library="Gdi32")
	public static native int ExtCreatePen(int iPenStyle, int cWidth, LogBrush plbrush, int cStyle, int[] pstyle);

	/**
	 * cjInput and cjOutput are byte counts for lpInData and lpOutData and should not exceed those
	 * arrays' lengths.
	 */
	@NativeImport(library="Gdi32", charset = Charset.ANSI)
	public static native int ExtEscape(int hdc, int iEscape, int cjInput, byte[] lpInData, int cjOutput, byte[] lpOutData);

	@NativeImport(library="Gdi32")
	public static native boolean ExtFloodFill(int hdc, int x, int y, int color, int type);

	@NativeImport(library="Gdi32")
	public static native int ExtSelectClipRgn(int hdc, int hrgn, int mode);

	/**
	 * c is the number of characters of lpString to draw. lpDx, when given, holds c advance widths,
	 * one per character. The ETO_OPAQUE and ETO_CLIPPED options use lprect.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean ExtTextOut(int hdc, int x, int y, int options, Rect lprect, String lpString, int c, int[] lpDx);

	/**
	 * Closes any open figures and fills the path with the current brush and fill mode, then
	 * discards the path. A second FillPath or StrokePath needs a new BeginPath and EndPath pair
	 * first.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean FillPath(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean FillRgn(int hdc, int hrgn, int hbr);

	@NativeImport(library="Gdi32")
	public static native boolean FixBrushOrgEx(int hdc, int x, int y, Point ptl);

	@NativeImport(library="Gdi32")
	public static native boolean FlattenPath(int hdc);

	/**
	 * Fills outward from (x,y) until it meets the boundary color. If the start pixel already has
	 * that color, nothing is filled. ExtFloodFill with FLOODFILLSURFACE instead fills the area
	 * that has the given color.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean FloodFill(int hdc, int x, int y, int color);

	@NativeImport(library="Gdi32")
	public static native boolean FrameRgn(int hdc, int hrgn, int hbr, int w, int h);

	@NativeImport(library="Gdi32")
	public static native boolean GdiComment(int hdc, int nSize, byte[] lpData);

	@NativeImport(library="Gdi32")
	public static native boolean GdiFlush();

	@NativeImport(library="Gdi32")
	public static native int GdiGetBatchLimit();

	/**
	 * Returns the previous limit, or 0 on failure. A limit of 1 turns batching off so each call
	 * runs at once, and 0 restores the default. GdiFlush pushes out any pending batch.
	 */
	@NativeImport(library="Gdi32")
	public static native int GdiSetBatchLimit(int dw);

	@NativeImport(library="Gdi32")
	public static native int GetArcDirection(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean GetAspectRatioFilterEx(int hdc, Size lpsize);

	@NativeImport(library="Gdi32")
	public static native int GetBitmapBits(int hbit, int cb, int lpvBits);

	@NativeImport(library="Gdi32")
	public static native boolean GetBitmapDimensionEx(int hbit, Size lpsize);

	@NativeImport(library="Gdi32")
	public static native int GetBkColor(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetBkMode(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetBoundsRect(int hdc, Rect lprect, int flags);

	@NativeImport(library="Gdi32")
	public static native boolean GetBrushOrgEx(int hdc, Point lppt);

	@NativeImport(library="Gdi32")
	public static native boolean GetCharABCWidthsFloat(int hdc, int iFirst, int iLast, ABCFloat lpABC);

	@NativeImport(library="Gdi32")
	public static native boolean GetCharABCWidths(int hdc, int wFirst, int wLast, ABC lpABC);

	/**
	 * lpBuffer gets one width per code point from iFirst through iLast inclusive, so it needs
	 * iLast - iFirst + 1 slots. For example, 'A' (65) through 'Z' (90) needs 26 ints. The same
	 * count applies to GetCharWidthFloat and GetCharWidth.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean GetCharWidth32(int hdc, int iFirst, int iLast, int[] lpBuffer);

	@NativeImport(library="Gdi32")
	public static native boolean GetCharWidthFloat(int hdc, int iFirst, int iLast, float[] lpBuffer);

	@NativeImport(library="Gdi32")
	public static native boolean GetCharWidth(int hdc, int iFirst, int iLast, int[] lpBuffer);

	/**
	 * The result packs the string's width in the low 16 bits and its height in the high 16 bits,
	 * or is 0 on failure. For example, 0x00100050 means width 80 and height 16.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetCharacterPlacement(int hdc, String lpString, int nCount, int nMaxExtent, GCPResults lpResults, int dwFlags);

	@NativeImport(library="Gdi32")
	public static native int GetClipBox(int hdc, Rect lprect);

	@NativeImport(library="Gdi32")
	public static native int GetClipRgn(int hdc, int hrgn);

	@NativeImport(library="Gdi32")
	public static native boolean GetColorAdjustment(int hdc, ColorAdjustment lpca);

	@NativeImport(library="Gdi32")
	public static native int GetColorSpace(int hdc);

	/**
	 * The returned handle still belongs to the DC, so do not delete it while it is selected.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetCurrentObject(int hdc, int type);

	@NativeImport(library="Gdi32")
	public static native boolean GetCurrentPositionEx(int hdc, Point lppt);

	@NativeImport(library="Gdi32")
	public static native boolean GetDCOrgEx(int hdc, Point lppt);

	@NativeImport(library="Gdi32")
	public static native int GetDIBColorTable(int hdc, int iStart, int cEntries, RGBQuad prgbq);

	/**
	 * This overload takes raw addresses. Passing 0 for lpvBits only fills the header at lpbmi,
	 * which lets a first call size the buffer for a second. The header's size field must be set
	 * before the call, and hbm must not be selected into a DC.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetDIBits(int hdc, int hbm, int start, int cLines, int lpvBits, int lpbmi, int usage);

	/**
	 * Same call with Java buffers: lpvBits receives the scan lines and lpbmi describes the wanted
	 * format. The result is the number of lines copied, or 0 on failure.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetDIBits(int hdc, int hbm, int start, int cLines, int[] lpvBits, BitmapInfo lpbmi, int usage);

	/**
	 * index selects one capability. For example, LOGPIXELSY gives pixels per logical inch; at 96,
	 * a 12-point font needs a CreateFont height of -(12 * 96 / 72) = -16.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetDeviceCaps(int hdc, int index);

	@NativeImport(library="Gdi32")
	public static native boolean GetDeviceGammaRamp(int hdc, int lpRamp);

	/**
	 * With lpData 0 the call returns the byte size required, so allocate that much and call again
	 * with nSize set to it.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFileBits(int hEMF, int nSize, int lpData);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFileDescription(int hemf, int cchBuffer, StringBuffer lpDescription);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFileHeader(int hemf, int nSize, ENHMetaHeader lpEnhMetaHeader);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFilePaletteEntries(int hemf, int nNumEntries, PaletteEntry lpPaletteEntries);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFilePixelFormat(int hemf, int cbBuffer, PixelFormatDescriptor ppfd);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFile(String lpName);

	/**
	 * dwTable 0 reads from the start of the font file. With pvBuffer 0 and cjBuffer 0 the call
	 * returns the size needed, and it returns GDI_ERROR on failure.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetFontData(int hdc, int dwTable, int dwOffset, int pvBuffer, int cjBuffer);

	@NativeImport(library="Gdi32")
	public static native int GetFontLanguageInfo(int hdc);

	/**
	 * With cjBuffer and pvBuffer both 0 the call returns the buffer size required. lpmat2 must
	 * always be supplied; the identity matrix has eM11 and eM22 set to 1 and the other two fields
	 * set to 0.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetGlyphOutline(int hdc, int uChar, int fuFormat, GlyphMetrics lpgm, int cjBuffer, int pvBuffer, Mat2 lpmat2);

	@NativeImport(library="Gdi32")
	public static native int GetGraphicsMode(int hdc);

	/**
	 * pBufSize is a one-element in/out array: it goes in as the StringBuffer capacity in
	 * characters and comes back with the size needed.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean GetICMProfile(int hdc, int[] pBufSize, StringBuffer pszFilename);

	@NativeImport(library="Gdi32")
	public static native int GetKerningPairs(int hdc, int nPairs, KerningPair lpKernPair);

	@NativeImport(library="Gdi32")
	public static native boolean GetLogColorSpace(int hColorSpace, LogColorSpace lpBuffer, int nSize);

	@NativeImport(library="Gdi32")
	public static native int GetMapMode(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetMetaFileBitsEx(int hMF, int cbBuffer, int lpData);

	@NativeImport(library="Gdi32")
	public static native int GetMetaFile(String lpName);

	@NativeImport(library="Gdi32")
	public static native int GetMetaRgn(int hdc, int hrgn);

	@NativeImport(library="Gdi32")
	public static native boolean GetMiterLimit(int hdc, float[] plimit);

	@NativeImport(library="Gdi32")
	public static native int GetNearestColor(int hdc, int color);

	@NativeImport(library="Gdi32")
	public static native int GetNearestPaletteIndex(int h, int color);

	@NativeImport(library="Gdi32")
	public static native int GetObjectType(int h);

	/**
	 * c is the byte count available in pv; an int array of n entries offers 4n bytes. The Bitmap
	 * overload below fills a structure instead, and c should match that structure's native size.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetObject(int h, int c, int[] pv);

	@NativeImport(library="Gdi32")
	public static native int GetObject(int h, int c, Bitmap pv);

	@NativeImport(library="Gdi32")
	public static native int GetOutlineTextMetrics(int hdc, int cjCopy, OutlineTextMetric potm);

	@NativeImport(library="Gdi32")
	public static native int GetPaletteEntries(int hpal, int iStart, int cEntries, PaletteEntry pPalEntries);

	/**
	 * The path must be closed by EndPath first. With cpt 0 the call returns the number of points.
	 * aj gets one type byte per point, a line, Bezier or move code that may be combined with
	 * PT_CLOSEFIGURE.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetPath(int hdc, int[] apt, byte[] aj, int cpt);

	/**
	 * Returns the color as 0x00BBGGRR, or CLR_INVALID when the point lies outside the clip region.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetPixel(int hdc, int x, int y);

	@NativeImport(library="Gdi32")
	public static native int GetPixelFormat(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetPolyFillMode(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetROP2(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean GetRasterizerCaps(RasterizerStatus lpraststat, int cjBytes);

	@NativeImport(library="Gdi32")
	public static native int GetRgnBox(int hrgn, Rect lprc);

	/**
	 * Stock objects are shared and never need deleting. Selecting one is a common way to free a
	 * custom object from a DC before deleting it.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetStockObject(int i);

	@NativeImport(library="Gdi32")
	public static native int GetStretchBltMode(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetSystemPaletteEntries(int hdc, int iStart, int cEntries, PaletteEntry pPalEntries);

	@NativeImport(library="Gdi32")
	public static native int GetSystemPaletteUse(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetTextAlign(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetTextCharacterExtra(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetTextCharset(int hdc);

	@NativeImport(library="Gdi32")
	public static native int GetTextCharsetInfo(int hdc, FontSignature lpSig, int dwFlags);

	@NativeImport(library="Gdi32")
	public static native int GetTextColor(int hdc);

	/**
	 * lpnFit receives how many characters fit within nMaxExtent, and lpnDx receives running
	 * extents for those characters. For example, widths 8, 7, 5, 5 and 8 give extents 8, 15, 20,
	 * 25 and 33, so with nMaxExtent 30, lpnFit becomes 4.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean GetTextExtentExPoint(int hdc, String lpszString, int cchString, int nMaxExtent, int[] lpnFit, int[] lpnDx, Size lpSize);

	@NativeImport(library="Gdi32")
	public static native boolean GetTextExtentPoint32(int hdc, String lpString, int c, Size psizl);

	@NativeImport(library="Gdi32")
	public static native boolean GetTextExtentPoint(int hdc, String lpString, int c, Size lpsz);

	/**
	 * c is the StringBuffer capacity in characters, counting the terminator. The result is the
	 * number of characters copied.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetTextFace(int hdc, int c, StringBuffer lpName);

	@NativeImport(library="Gdi32")
	public static native boolean GetTextMetrics(int hdc, TextMetric lptm);

	@NativeImport(library="Gdi32")
	public static native boolean GetViewportExtEx(int hdc, Size lpsize);

	@NativeImport(library="Gdi32")
	public static native boolean GetViewportOrgEx(int hdc, Point lppoint);

	@NativeImport(library="Gdi32")
	public static native int GetWinMetaFileBits(int hemf, int cbData16, byte[] pData16, int iMapMode, int hdcRef);

	@NativeImport(library="Gdi32")
	public static native boolean GetWindowExtEx(int hdc, Size lpsize);

	@NativeImport(library="Gdi32")
	public static native boolean GetWindowOrgEx(int hdc, Point lppoint);

	@NativeImport(library="Gdi32")
	public static native boolean GetWorldTransform(int hdc, XForm lpxf);

	@NativeImport(library="Gdi32")
	public static native int IntersectClipRect(int hdc, int left, int top, int right, int bottom);

	@NativeImport(library="Gdi32")
	public static native boolean InvertRgn(int hdc, int hrgn);

	@NativeImport(library="Gdi32")
	public static native boolean LPtoDP(int hdc, Point lppt, int c);

	/**
	 * Draws nothing itself. It steps from the start point toward the end point, excluding the end
	 * point, and calls lpProc with each point and data.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean LineDDA(int xStart, int yStart, int xEnd, int yEnd, Callback lpProc, int data);

	@NativeImport(library="Gdi32")
	public static native boolean LineTo(int hdc, int x, int y);

	/**
	 * Where the monochrome mask hbmMask is 1, the foreground raster code in rop applies; where it
	 * is 0, the background code applies. Both codes are packed into rop with MAKEROP4.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean MaskBlt(int hdcDest, int xDest, int yDest, int width, int height, int hdcSrc, int xSrc, int ySrc, int hbmMask, int xMask, int yMask, int rop);

	/**
	 * Only works after SetGraphicsMode sets GM_ADVANCED. mode picks identity, left multiply or
	 * right multiply, and SetWorldTransform has the same requirement.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean ModifyWorldTransform(int hdc, XForm lpxf, int mode);

	@NativeImport(library="Gdi32")
	public static native boolean MoveToEx(int hdc, int x, int y, Point lppt);

	@NativeImport(library="Gdi32")
	public static native int OffsetClipRgn(int hdc, int x, int y);

	@NativeImport(library="Gdi32")
	public static native int OffsetRgn(int hrgn, int x, int y);

	@NativeImport(library="Gdi32")
	public static native boolean OffsetViewportOrgEx(int hdc, int x, int y, Point lppt);

	@NativeImport(library="Gdi32")
	public static native boolean OffsetWindowOrgEx(int hdc, int x, int y, Point lppt);

	@NativeImport(library="Gdi32")
	public static native boolean PaintRgn(int hdc, int hrgn);

	@NativeImport(library="Gdi32")
	public static native boolean PatBlt(int hdc, int x, int y, int w, int h, int rop);

	/**
	 * Converts the closed path into a region and discards the path. The caller owns the returned
	 * region and must free it with DeleteObject. The result is 0 on failure.
	 */
	@NativeImport(library="Gdi32")
	public static native int PathToRegion(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean Pie(int hdc, int left, int top, int right, int bottom, int xr1, int yr1, int xr2, int yr2);

	@NativeImport(library="Gdi32")
	public static native boolean PlayEnhMetaFile(int hdc, int hmf, Rect lprect);

	@NativeImport(library="Gdi32")
	public static native boolean PlayMetaFile(int hdc, int hmf);

	/**
	 * lpPoint gives three corners of the destination parallelogram, matched to the source's
	 * upper-left, upper-right and lower-left corners; the fourth corner is derived. For example,
	 * (0,0), (100,0) and (0,50) give a plain 100 by 50 rectangle.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean PlgBlt(int hdcDest, Point lpPoint, int hdcSrc, int xSrc, int ySrc, int width, int height, int hbmMask, int xMask, int yMask);

	@NativeImport(library="Gdi32")
	public static native boolean PolyBezier(int hdc, Point apt, int cpt);

	@NativeImport(library="Gdi32")
	public static native boolean PolyBezierTo(int hdc, Point apt, int cpt);

	@NativeImport(library="Gdi32")
	public static native boolean PolyDraw(int hdc, Point apt, byte[] aj, int cpt);

	@NativeImport(library="Gdi32")
	public static native boolean PolyPolygon(int hdc, Point apt, int[] asz, int csz);

	@NativeImport(library="Gdi32")
	public static native boolean PolyPolyline(int hdc, Point apt, int[] asz, int csz);

	@NativeImport(library="Gdi32")
	public static native boolean PolyTextOut(int hdc, int ppt, int nstrings);

	@NativeImport(library="Gdi32")
	public static native boolean Polygon(int hdc, Point apt, int cpt);

	@NativeImport(library="Gdi32")
	public static native boolean Polyline(int hdc, Point apt, int cpt);

	@NativeImport(library="Gdi32")
	public static native boolean PolylineTo(int hdc, Point apt, int cpt);

	@NativeImport(library="Gdi32")
	public static native boolean PtInRegion(int hrgn, int x, int y);

	@NativeImport(library="Gdi32")
	public static native boolean PtVisible(int hdc, int x, int y);

	/**
	 * Call this after SelectPalette so the palette takes effect. The result is the number of
	 * entries mapped into the system palette.
	 */
	@NativeImport(library="Gdi32")
	public static native int RealizePalette(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean RectInRegion(int hrgn, Rect lprect);

	@NativeImport(library="Gdi32")
	public static native boolean RectVisible(int hdc, Rect lprect);

	@NativeImport(library="Gdi32")
	public static native boolean Rectangle(int hdc, int left, int top, int right, int bottom);

	@NativeImport(library="Gdi32")
	public static native boolean RemoveFontResource(String lpFileName);

	/**
	 * Only valid between pages, that is after EndPage and before the next StartPage.
	 */
	@NativeImport(library="Gdi32")
	public static native int ResetDC(int hdc, DevMode lpdm);

	@NativeImport(library="Gdi32")
	public static native boolean ResizePalette(int hpal, int n);

	/**
	 * nSavedDC is a level returned by SaveDC, or a negative count back from the latest save.
	 * Restoring pops every state saved after it as well: after saves 1, 2 and 3, RestoreDC(hdc, 2)
	 * leaves only level 1 saved.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean RestoreDC(int hdc, int nSavedDC);

	@NativeImport(library="Gdi32")
	public static native boolean RoundRect(int hdc, int left, int top, int right, int bottom, int width, int height);

	@NativeImport(library="Gdi32")
	public static native int SaveDC(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean ScaleViewportExtEx(int hdc, int xn, int xd, int yn, int yd, Size lpsz);

	@NativeImport(library="Gdi32")
	public static native boolean ScaleWindowExtEx(int hdc, int xn, int xd, int yn, int yd, Size lpsz);

	@NativeImport(library="Gdi32")
	public static native boolean SelectClipPath(int hdc, int mode);

	@NativeImport(library="Gdi32")
	public static native int SelectClipRgn(int hdc, int hrgn);

	/**
	 * Returns the object of the same type that was previously selected; keep it and reselect it
	 * before deleting the new object. For a region, the result is a region type instead.
	 */
	@NativeImport(library="Gdi32")
	public static native int SelectObject(int hdc, int h);

	@NativeImport(library="Gdi32")
	public static native int SelectPalette(int hdc, int hPal, boolean bForceBkgd);

	/**
	 * Must be set before StartDoc so the spooler can call it during the job.
	 */
	@NativeImport(library="Gdi32")
	public static native int SetAbortProc(int hdc, Callback proc);

	@NativeImport(library="Gdi32")
	public static native int SetArcDirection(int hdc, int dir);

	@NativeImport(library="Gdi32")
	public static native int SetBitmapBits(int hbm, int cb, int pvBits);

	@NativeImport(library="Gdi32")
	public static native boolean SetBitmapDimensionEx(int hbm, int w, int h, Size lpsz);

	@NativeImport(library="Gdi32")
	public static native int SetBkColor(int hdc, int color);

	@NativeImport(library="Gdi32")
	public static native int SetBkMode(int hdc, int mode);

	@NativeImport(library="Gdi32")
	public static native int SetBoundsRect(int hdc, Rect lprect, int flags);

	@NativeImport(library="Gdi32")
	public static native boolean SetBrushOrgEx(int hdc, int x, int y, Point lppt);

	@NativeImport(library="Gdi32")
	public static native boolean SetColorAdjustment(int hdc, ColorAdjustment lpca);

	@NativeImport(library="Gdi32")
	public static native boolean SetColorSpace(int hdc, int hcs);

	@NativeImport(library="Gdi32")
	public static native int SetDIBColorTable(int hdc, int iStart, int cEntries, RGBQuad prgbq);

	@NativeImport(library="Gdi32")
	public static native int SetDIBits(int hdc, int hbm, int start, int cLines, int[] lpBits, int lpbmi, int ColorUse);

	@NativeImport(library="Gdi32")
	public static native int SetDIBitsToDevice(int hdc, int xDest, int yDest, int w, int h, int xSrc, int ySrc, int StartScan, int cLines, int[] lpvBits, int lpbmi, int ColorUse);

	@NativeImport(library="Gdi32")
	public static native boolean SetDeviceGammaRamp(int hdc, int lpRamp);

	@NativeImport(library="Gdi32")
	public static native int SetEnhMetaFileBits(int nSize, byte[] pb);

	@NativeImport(library="Gdi32")
	public static native int SetGraphicsMode(int hdc, int iMode);

	@NativeImport(library="Gdi32")
	public static native int SetICMMode(int hdc, int mode);

	@NativeImport(library="Gdi32")
	public static native boolean SetICMProfile(int hdc, String lpFileName);

	/**
	 * Returns the previous mode, or 0 on failure. Modes other than MM_TEXT make y grow upward; in
	 * MM_LOMETRIC one logical unit is 0.1 mm.
	 */
	@NativeImport(library="Gdi32")
	public static native int SetMapMode(int hdc, int iMode);

	@NativeImport(library="Gdi32")
	public static native int SetMapperFlags(int hdc, int flags);

	@NativeImport(library="Gdi32")
	public static native int SetMetaFileBitsEx(int cbBuffer, byte[] lpData);

	@NativeImport(library="Gdi32")
	public static native int SetMetaRgn(int hdc);

	/**
	 * old[0] receives the previous miter limit.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean SetMiterLimit(int hdc, float limit, float[] old);

	@NativeImport(library="Gdi32")
	public static native int SetPaletteEntries(int hpal, int iStart, int cEntries, PaletteEntry pPalEntries);

	/**
	 * Returns the color actually set, which may be an approximation of the one asked for.
	 * SetPixelV reports only success or failure.
	 */
	@NativeImport(library="Gdi32")
	public static native int SetPixel(int hdc, int x, int y, int color);

	/**
	 * A window's pixel format can be set only once. The index comes from ChoosePixelFormat.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean SetPixelFormat(int hdc, int format, PixelFormatDescriptor ppfd);

	@NativeImport(library="Gdi32")
	public static native boolean SetPixelV(int hdc, int x, int y, int color);

	@NativeImport(library="Gdi32")
	public static native int SetPolyFillMode(int hdc, int mode);

	@NativeImport(library="Gdi32")
	public static native int SetROP2(int hdc, int rop2);

	@NativeImport(library="Gdi32")
	public static native boolean SetRectRgn(int hrgn, int left, int top, int right, int bottom);

	@NativeImport(library="Gdi32")
	public static native int SetStretchBltMode(int hdc, int mode);

	@NativeImport(library="Gdi32")
	public static native int SetSystemPaletteUse(int hdc, int use);

	@NativeImport(library="Gdi32")
	public static native int SetTextAlign(int hdc, int align);

	@NativeImport(library="Gdi32")
	public static native int SetTextCharacterExtra(int hdc, int extra);

	@NativeImport(library="Gdi32")
	public static native int SetTextColor(int hdc, int color);

	@NativeImport(library="Gdi32")
	public static native boolean SetTextJustification(int hdc, int extra, int count);

	/**
	 * Only honored in MM_ISOTROPIC and MM_ANISOTROPIC. For example, a window extent of 1000 with a
	 * viewport extent of 500 maps logical 200 to device 100.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean SetViewportExtEx(int hdc, int x, int y, Size lpsz);

	@NativeImport(library="Gdi32")
	public static native boolean SetViewportOrgEx(int hdc, int x, int y, Point lppt);

	@NativeImport(library="Gdi32")
	public static native int SetWinMetaFileBits(int nSize, byte[] lpMeta16Data, int hdcRef, MetaFilePict lpMFP);

	@NativeImport(library="Gdi32")
	public static native boolean SetWindowExtEx(int hdc, int x, int y, Size lpsz);

	@NativeImport(library="Gdi32")
	public static native boolean SetWindowOrgEx(int hdc, int x, int y, Point lppt);

	@NativeImport(library="Gdi32")
	public static native boolean SetWorldTransform(int hdc, XForm lpxf);

	/**
	 * Returns a job id above zero on success. Each page then runs StartPage, the drawing calls and
	 * EndPage, and the job ends with EndDoc or AbortDoc.
	 */
	@NativeImport(library="Gdi32")
	public static native int StartDoc(int hdc, DocInfo lpdi);

	@NativeImport(library="Gdi32")
	public static native int StartPage(int hdc);

	/**
	 * Scales the wSrc by hSrc source area into wDest by hDest, and a negative width mirrors the
	 * image. SetStretchBltMode controls how rows and columns are merged when shrinking.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean StretchBlt(int hdcDest, int xDest, int yDest, int wDest, int hDest, int hdcSrc, int xSrc, int ySrc, int wSrc, int hSrc, int rop);

	@NativeImport(library="Gdi32")
	public static native int StretchDIBits(int hdc, int xDest, int yDest, int DestWidth, int DestHeight, int xSrc, int ySrc, int SrcWidth, int SrcHeight, int[] lpBits, int lpbmi, int iUsage, int rop);

	@NativeImport(library="Gdi32")
	public static native boolean StrokeAndFillPath(int hdc);

	@NativeImport(library="Gdi32")
	public static native boolean StrokePath(int hdc);

	/**
	 * Only has an effect when the DC's pixel format is double-buffered.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean SwapBuffers(int hdc);

	/**
	 * c counts characters. Text uses the current color, background mode and alignment, and the
	 * current position only moves when TA_UPDATECP is set.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean TextOut(int hdc, int x, int y, String lpString, int c);

	@NativeImport(library="Gdi32")
	public static native boolean TranslateCharsetInfo(int[] lpSrc, CharSetInfo lpCs, int dwFlags);

	/**
	 * For a palette, this forces a full remap on the next RealizePalette.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean UnrealizeObject(int h);

	@NativeImport(library="Gdi32")
	public static native boolean UpdateColors(int hdc);

	/**
	 * Replaces the path with the area the current pen would paint when stroking it. That only
	 * differs from the plain outline for a geometric pen or a pen wider than 1.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean WidenPath(int hdc);	
}
