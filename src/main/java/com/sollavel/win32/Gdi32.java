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
	
	@NativeImport(library="Gdi32")
	public static native int AbortDoc(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean AbortPath(int someParam);

	/**
	 * Returns how many fonts were added, 0 on failure; each add is paired with RemoveFontResource.
	 */
	@NativeImport(library="Gdi32")
	public static native int AddFontResource(String someParam);

	@NativeImport(library="Gdi32")
	public static native boolean AngleArc(int someParam, int someParam2, int someParam3, int someParam4, float someParam5, float someParam6);

	/**
	 * Only entries created with PC_RESERVED change.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean AnimatePalette(int someParam, int someParam2, int someParam3, PaletteEntry someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean Arc(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9);

	@NativeImport(library="Gdi32")
	public static native boolean ArcTo(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9);

	/**
	 * Drawing calls between BeginPath and EndPath build the path instead of painting; FillPath,
	 * StrokePath and StrokeAndFillPath then consume it.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean BeginPath(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean BitBlt(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9);

	@NativeImport(library="Gdi32")
	public static native boolean CancelDC(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean CheckColorsInGamut(int someParam, int someParam2, int someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native int ChoosePixelFormat(int someParam, PixelFormatDescriptor someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean Chord(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9);

	/**
	 * The returned handle belongs to the caller and is freed with DeleteEnhMetaFile.
	 */
	@NativeImport(library="Gdi32")
	public static native int CloseEnhMetaFile(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean CloseFigure(int someParam);

	@NativeImport(library="Gdi32")
	public static native int CloseMetaFile(int param);

	@NativeImport(library="Gdi32")
	public static native boolean ColorMatchToTarget(int someParam, int someParam2, int someParam3);

	/**
	 * The destination region must already exist; the result is 0 on error, 1 for an empty region,
	 * 2 for a single rectangle and 3 for anything more complex.
	 */
	@NativeImport(library="Gdi32")
	public static native int CombineRgn(int someParam, int someParam2, int someParam3, int someParam4);

	/**
	 * The first XForm receives the result, which applies the second transform and then the third.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean CombineTransform(XForm someParam, XForm someParam2, XForm someParam3);

	@NativeImport(library="Gdi32")
	public static native int CopyEnhMetaFile(int someParam, String someParam2);

	@NativeImport(library="Gdi32")
	public static native int CopyMetaFile(int someParam, String someParam2);
	
	/**
	 * Pixel data comes from a Java array whose rows are padded to 16 bits: width 10 at 1 bit per
	 * pixel is 10 bits, stored as 2 bytes per row.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateBitmap(int width, int height, int planes, int bitsPerPixel, byte[] bits);

	/**
	 * Same call with the bits as a plain int, so 0 can be passed to leave the bitmap contents
	 * undefined.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateBitmap(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native int CreateBitmapIndirect(Bitmap someParam);

	@NativeImport(library="Gdi32")
	public static native int CreateBrushIndirect(LogBrush someParam);

	@NativeImport(library="Gdi32")
	public static native int CreateColorSpace(LogColorSpace someParam);

	/**
	 * A bitmap made from a fresh memory DC takes that DC's 1 by 1 monochrome format, so the window
	 * or screen DC goes here.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateCompatibleBitmap(int someParam, int someParam2, int someParam3);

	/**
	 * With 0 the memory DC matches the screen and starts with a 1 by 1 monochrome bitmap selected,
	 * so a real bitmap has to be selected in before drawing.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateCompatibleDC(int someParam);

	@NativeImport(library="Gdi32")
	public static native int CreateDC(String someParam, String someParam2, String someParam3, DevMode someParam4);

	@NativeImport(library="Gdi32")
	public static native int CreateDIBPatternBrush(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int CreateDIBPatternBrushPt(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int CreateDIBSection(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6);

	@NativeImport(library="Gdi32")
	public static native int CreateDIBitmap(int someParam, int someParam2, int someParam3, int[] someParam4, int someParam5, int someParam6);

	@NativeImport(library="Gdi32")
	public static native int CreateDiscardableBitmap(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int CreateEllipticRgn(int someParam, int someParam2, int someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native int CreateEllipticRgnIndirect(Rect someParam);

	/**
	 * The bounds Rect is in hundredths of a millimeter, so a 210 mm wide picture spans 21000.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateEnhMetaFile(int someParam, String someParam2, Rect someParam3, String someParam4);

	@NativeImport(library="Gdi32")
	public static native int CreateFontIndirect(LogFont someParam);

	/**
	 * A negative height asks for character height without internal leading; 12 points at 96 dots
	 * per inch gives -(12 * 96 / 72) = -16. Escapement and orientation are in tenths of a degree,
	 * so 900 is 90 degrees.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateFont(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9, int someParam10, int someParam11, int someParam12, int someParam13, String someParam14);

	@NativeImport(library="Gdi32")
	public static native int CreateHalftonePalette(int someParam);

	@NativeImport(library="Gdi32")
	public static native int CreateHatchBrush(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int CreateIC(String someParam, String someParam2, String someParam3, DevMode someParam4);

	@NativeImport(library="Gdi32")
	public static native int CreateMetaFile(String someParam);

	@NativeImport(library="Gdi32")
	public static native int CreatePalette(LogPalette someParam);

	/**
	 * Deleting the brush leaves the bitmap alive; it needs its own DeleteObject.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreatePatternBrush(int someParam);

	/**
	 * A width of 0 always draws one pixel wide, whatever the mapping mode.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreatePen(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int CreatePenIndirect(LogPen someParam);

	/**
	 * Counts work as in PolyPolygon; the last argument is the fill mode.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreatePolyPolygonRgn(Point[] someParam, int[] someParam2, int someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native int CreatePolygonRgn(Point[] someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int CreateRectRgn(int someParam, int someParam2, int someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native int CreateRectRgnIndirect(Rect someParam);

	@NativeImport(library="Gdi32")
	public static native int CreateRoundRectRgn(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6);

	@NativeImport(library="Gdi32")
	public static native boolean CreateScalableFontResource(int someParam, String someParam2, String someParam3, String someParam4);

	/**
	 * The color is a COLORREF laid out as 0x00BBGGRR, so pure red is 0x000000FF and (255, 128, 0)
	 * is 0x000080FF.
	 */
	@NativeImport(library="Gdi32")
	public static native int CreateSolidBrush(int someParam);

	/**
	 * Converts the points in place; the int says how many.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean DPtoLP(int someParam, Point someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean DeleteColorSpace(int someParam);

	/**
	 * For DCs from CreateDC, CreateIC and CreateCompatibleDC; objects selected into it are not
	 * deleted with it.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean DeleteDC(int someParam);

	/**
	 * Frees only the handle; a metafile written to disk stays.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean DeleteEnhMetaFile(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean DeleteMetaFile(int someParam);

	/**
	 * For pens, brushes, fonts, bitmaps, regions and palettes the caller created; an object still
	 * selected into a DC is not freed, and stock objects need no deleting.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean DeleteObject(int someParam);

	@NativeImport(library="Gdi32")
	public static native int DescribePixelFormat(int someParam, int someParam2, int someParam3, PixelFormatDescriptor someParam4);
	
	/**
	 * Declared with the ANSI charset, as are Escape and ExtEscape, unlike the rest of the class.
	 */
	@NativeImport(library = "Gdi32", charset = Charset.ANSI)
	public static native int DrawEscape(int someParam, int someParam2, int someParam3, String someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean Ellipse(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native int EndDoc(int someParam);

	@NativeImport(library="Gdi32")
	public static native int EndPage(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean EndPath(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean EnumEnhMetaFile(int someParam, int someParam2, Callback someParam3, int someParam4, Rect someParam5);

	/**
	 * The LogFont picks the face and charset to list; the next int reaches the callback unchanged,
	 * and the last must be 0.
	 */
	@NativeImport(library="Gdi32")
	public static native int EnumFontFamiliesEx(int someParam, LogFont someParam2, Callback someParam3, int someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native int EnumFontFamilies(int someParam, String someParam2, Callback someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native int EnumFonts(int someParam, String someParam2, Callback someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native int EnumICMProfiles(int someParam, Callback someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean EnumMetaFile(int someParam, int someParam2, Callback someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native int EnumObjects(int someParam, int someParam2, Callback someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean EqualRgn(int someParam, int someParam2);

	@NativeImport(library="Gdi32", charset = Charset.ANSI)
	public static native int Escape(int someParam, int someParam2, int someParam3, String someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native int ExcludeClipRect(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	/**
	 * The style count and int array are read only for PS_USERSTYLE pens.
	 */
	@NativeImport(library="Gdi32")
	public static native int ExtCreatePen(int someParam, int someParam2, LogBrush someParam3, int someParam4, int[] someParam5);

	@NativeImport(library="Gdi32", charset = Charset.ANSI)
	public static native int ExtEscape(int someParam, int someParam2, int someParam3, byte[] someParam4, int someParam5, byte[] someParam6);

	@NativeImport(library="Gdi32")
	public static native boolean ExtFloodFill(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	/**
	 * Like SelectClipRgn, GDI copies the region; with RGN_COPY a 0 handle removes the clip region.
	 */
	@NativeImport(library="Gdi32")
	public static native int ExtSelectClipRgn(int someParam, int someParam2, int someParam3);

	/**
	 * The count is characters in the string; the int array, when given, holds one advance per
	 * character.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean ExtTextOut(int someParam, int someParam2, int someParam3, int someParam4, Rect someParam5, String someParam6, int someParam7, int[] someParam8);

	@NativeImport(library="Gdi32")
	public static native boolean FillPath(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean FillRgn(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean FixBrushOrgEx(int someParam, int someParam2, int someParam3, Point someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean FlattenPath(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean FloodFill(int someParam, int someParam2, int someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean FrameRgn(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native boolean GdiComment(int someParam, int someParam2, byte[] someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean GdiFlush();

	@NativeImport(library="Gdi32")
	public static native int GdiGetBatchLimit();

	/**
	 * A limit of 1 turns batching off; returns the previous limit, or 0 on error.
	 */
	@NativeImport(library="Gdi32")
	public static native int GdiSetBatchLimit(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetArcDirection(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean GetAspectRatioFilterEx(int someParam, Size someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetBitmapBits(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean GetBitmapDimensionEx(int someParam, Size someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetBkColor(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetBkMode(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetBoundsRect(int someParam, Rect someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean GetBrushOrgEx(int someParam, Point someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetCharABCWidthsFloat(int someParam, int someParam2, int someParam3, ABCFloat someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean GetCharABCWidths(int someParam, int someParam2, int someParam3, ABC someParam4);

	/**
	 * The character range is inclusive, so the array needs last minus first plus one entries: 'A'
	 * to 'Z' takes 26.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean GetCharWidth32(int someParam, int someParam2, int someParam3, int[] someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean GetCharWidthFloat(int someParam, int someParam2, int someParam3, float[] someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean GetCharWidth(int someParam, int someParam2, int someParam3, int[] someParam4);

	@NativeImport(library="Gdi32")
	public static native int GetCharacterPlacement(int someParam, String someParam2, int someParam3, int someParam4, GCPResults someParam5, int someParam6);

	@NativeImport(library="Gdi32")
	public static native int GetClipBox(int someParam, Rect someParam2);

	/**
	 * The second handle must be an existing region, which receives a copy of the clip region; the
	 * result is 1 on success, 0 when the DC has no clip region, and -1 on error.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetClipRgn(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetColorAdjustment(int someParam, ColorAdjustment someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetColorSpace(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetCurrentObject(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetCurrentPositionEx(int someParam, Point someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetDCOrgEx(int someParam, Point someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetDIBColorTable(int someParam, int someParam2, int someParam3, RGBQuad someParam4);

	/**
	 * Overload with every buffer passed as an int.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetDIBits(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7);

	/**
	 * A positive height in the BitmapInfo header means rows come bottom-up, a negative one
	 * top-down. At 32 bits per pixel one int holds one pixel, so 640 by 480 needs 307200 ints.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetDIBits(int someParam, int someParam2, int someParam3, int someParam4, int[] someParam5, BitmapInfo someParam6, int someParam7);

	@NativeImport(library="Gdi32")
	public static native int GetDeviceCaps(int someParam, int someParam2);

	/**
	 * The int points to three arrays of 256 16-bit values for red, green and blue: 3 * 256 * 2 =
	 * 1536 bytes.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean GetDeviceGammaRamp(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFileBits(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFileDescription(int someParam, int someParam2, StringBuffer someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFileHeader(int someParam, int someParam2, ENHMetaHeader someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFilePaletteEntries(int someParam, int someParam2, PaletteEntry someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFilePixelFormat(int someParam, int someParam2, PixelFormatDescriptor someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetEnhMetaFile(String someParam);

	/**
	 * A table tag of 0 reads from the start of the font file, and a buffer size of 0 returns the
	 * size needed.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetFontData(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native int GetFontLanguageInfo(int someParam);

	/**
	 * With a buffer size of 0 the result is the size the outline needs; GDI_ERROR comes back as
	 * -1.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetGlyphOutline(int someParam, int someParam2, int someParam3, GlyphMetrics someParam4, int someParam5, int someParam6, Mat2 someParam7);

	@NativeImport(library="Gdi32")
	public static native int GetGraphicsMode(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean GetICMProfile(int someParam, int[] someParam2, StringBuffer someParam3);

	/**
	 * With a count of 0 it returns the number of pairs, so the buffer can be sized first.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetKerningPairs(int someParam, int someParam2, KerningPair someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean GetLogColorSpace(int someParam, LogColorSpace someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetMapMode(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetMetaFileBitsEx(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetMetaFile(String someParam);

	@NativeImport(library="Gdi32")
	public static native int GetMetaRgn(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetMiterLimit(int someParam, float[] someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetNearestColor(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetNearestPaletteIndex(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetObjectType(int someParam);

	/**
	 * The second argument is the buffer size in bytes.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetObject(int someParam, int someParam2, int[] someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetObject(int someParam, int someParam2, Bitmap someParam3);

	/**
	 * With a size of 0 the result is the bytes needed for the structure plus its trailing strings.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetOutlineTextMetrics(int someParam, int someParam2, OutlineTextMetric someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetPaletteEntries(int someParam, int someParam2, int someParam3, PaletteEntry someParam4);

	/**
	 * With a count of 0 it returns the number of points, so the arrays can be sized before a
	 * second call; each point takes two ints, so 5 points need 10.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetPath(int someParam, int[] someParam2, byte[] someParam3, int someParam4);

	/**
	 * Outside the clip region the result is CLR_INVALID, 0xFFFFFFFF, which arrives here as -1.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetPixel(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetPixelFormat(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetPolyFillMode(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetROP2(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean GetRasterizerCaps(RasterizerStatus someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetRgnBox(int someParam, Rect someParam2);

	/**
	 * Stock objects are shared by the system and need no DeleteObject.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetStockObject(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetStretchBltMode(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetSystemPaletteEntries(int someParam, int someParam2, int someParam3, PaletteEntry someParam4);

	@NativeImport(library="Gdi32")
	public static native int GetSystemPaletteUse(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetTextAlign(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetTextCharacterExtra(int someParam);

	@NativeImport(library="Gdi32")
	public static native int GetTextCharset(int someParam);

	/**
	 * The flags must be 0; the result is the charset, or DEFAULT_CHARSET on failure.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetTextCharsetInfo(int someParam, FontSignature someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int GetTextColor(int someParam);

	/**
	 * The first int array receives how many characters fit within the max extent, the second the
	 * extent of each leading substring.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean GetTextExtentExPoint(int someParam, String someParam2, int someParam3, int someParam4, int[] someParam5, int[] someParam6, Size someParam7);

	@NativeImport(library="Gdi32")
	public static native boolean GetTextExtentPoint32(int someParam, String someParam2, int someParam3, Size someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean GetTextExtentPoint(int someParam, String someParam2, int someParam3, Size someParam4);

	/**
	 * The count is the buffer size in characters, including the terminating null.
	 */
	@NativeImport(library="Gdi32")
	public static native int GetTextFace(int someParam, int someParam2, StringBuffer someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean GetTextMetrics(int someParam, TextMetric someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetViewportExtEx(int someParam, Size someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetViewportOrgEx(int someParam, Point someParam2);

	@NativeImport(library="Gdi32")
	public static native int GetWinMetaFileBits(int someParam, int someParam2, byte[] someParam3, int someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native boolean GetWindowExtEx(int someParam, Size someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetWindowOrgEx(int someParam, Point someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean GetWorldTransform(int someParam, XForm someParam2);

	@NativeImport(library="Gdi32")
	public static native int IntersectClipRect(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native boolean InvertRgn(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean LPtoDP(int someParam, Point someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean LineDDA(int someParam, int someParam2, int someParam3, int someParam4, Callback someParam5, int someParam6);

	/**
	 * The end point itself is not drawn, and the current position moves to it, so chained calls
	 * draw each joint once.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean LineTo(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean MaskBlt(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9, int someParam10, int someParam11, int someParam12);

	@NativeImport(library="Gdi32")
	public static native boolean ModifyWorldTransform(int someParam, XForm someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean MoveToEx(int someParam, int someParam2, int someParam3, Point someParam4);

	@NativeImport(library="Gdi32")
	public static native int OffsetClipRgn(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int OffsetRgn(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean OffsetViewportOrgEx(int someParam, int someParam2, int someParam3, Point someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean OffsetWindowOrgEx(int someParam, int someParam2, int someParam3, Point someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean PaintRgn(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean PatBlt(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6);

	/**
	 * Turns the closed path into a region owned by the caller, who must delete it; the path is
	 * discarded.
	 */
	@NativeImport(library="Gdi32")
	public static native int PathToRegion(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean Pie(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9);

	@NativeImport(library="Gdi32")
	public static native boolean PlayEnhMetaFile(int someParam, int someParam2, Rect someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean PlayMetaFile(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean PlgBlt(int someParam, Point someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9, int someParam10);

	@NativeImport(library="Gdi32")
	public static native boolean PolyBezier(int someParam, Point someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean PolyBezierTo(int someParam, Point someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean PolyDraw(int someParam, Point someParam2, byte[] someParam3, int someParam4);

	/**
	 * The int array holds points per polygon and the last argument the number of polygons: two
	 * triangles give counts {3, 3}, six points and a final 2.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean PolyPolygon(int someParam, Point someParam2, int[] someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean PolyPolyline(int someParam, Point someParam2, int[] someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean PolyTextOut(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean Polygon(int someParam, Point someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean Polyline(int someParam, Point someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean PolylineTo(int someParam, Point someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean PtInRegion(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean PtVisible(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native int RealizePalette(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean RectInRegion(int someParam, Rect someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean RectVisible(int someParam, Rect someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean Rectangle(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native boolean RemoveFontResource(String someParam);

	@NativeImport(library="Gdi32")
	public static native int ResetDC(int someParam, DevMode someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean ResizePalette(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean RestoreDC(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean RoundRect(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7);

	/**
	 * Returns the saved state number, or 0 on failure; RestoreDC takes that number, or -1 for the
	 * latest save, and drops every state saved after it.
	 */
	@NativeImport(library="Gdi32")
	public static native int SaveDC(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean ScaleViewportExtEx(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, Size someParam6);

	@NativeImport(library="Gdi32")
	public static native boolean ScaleWindowExtEx(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, Size someParam6);

	@NativeImport(library="Gdi32")
	public static native boolean SelectClipPath(int someParam, int someParam2);

	/**
	 * GDI keeps its own copy of the region, so the caller still owns the handle passed in and may
	 * delete it right after the call.
	 */
	@NativeImport(library="Gdi32")
	public static native int SelectClipRgn(int someParam, int someParam2);

	/**
	 * Returns the object that was selected before; selecting it back frees the new one for
	 * DeleteObject, since GDI will not delete an object still selected into a DC.
	 */
	@NativeImport(library="Gdi32")
	public static native int SelectObject(int someParam, int someParam2);

	/**
	 * The boolean forces the palette into the background; RealizePalette has to follow before the
	 * colors are mapped.
	 */
	@NativeImport(library="Gdi32")
	public static native int SelectPalette(int someParam, int someParam2, boolean someParam3);

	/**
	 * Installed before StartDoc so GDI can call back during spooling.
	 */
	@NativeImport(library="Gdi32")
	public static native int SetAbortProc(int someParam, Callback someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetArcDirection(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetBitmapBits(int someParam, int someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean SetBitmapDimensionEx(int someParam, int someParam2, int someParam3, Size someParam4);

	@NativeImport(library="Gdi32")
	public static native int SetBkColor(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetBkMode(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetBoundsRect(int someParam, Rect someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean SetBrushOrgEx(int someParam, int someParam2, int someParam3, Point someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean SetColorAdjustment(int someParam, ColorAdjustment someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean SetColorSpace(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetDIBColorTable(int someParam, int someParam2, int someParam3, RGBQuad someParam4);

	@NativeImport(library="Gdi32")
	public static native int SetDIBits(int someParam, int someParam2, int someParam3, int someParam4, int[] someParam5, int someParam6, int someParam7);

	/**
	 * Start scan and scan count pick which rows of the array are written; in a bottom-up DIB row 0
	 * is the bottom line.
	 */
	@NativeImport(library="Gdi32")
	public static native int SetDIBitsToDevice(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9, int[] someParam10, int someParam11, int someParam12);

	@NativeImport(library="Gdi32")
	public static native boolean SetDeviceGammaRamp(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetEnhMetaFileBits(int someParam, byte[] someParam2);

	/**
	 * World transforms need GM_ADVANCED; in the default compatible mode SetWorldTransform and
	 * ModifyWorldTransform fail.
	 */
	@NativeImport(library="Gdi32")
	public static native int SetGraphicsMode(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetICMMode(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean SetICMProfile(int someParam, String someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetMapMode(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetMapperFlags(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetMetaFileBitsEx(int someParam, byte[] someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetMetaRgn(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean SetMiterLimit(int someParam, float someParam2, float[] someParam3);

	@NativeImport(library="Gdi32")
	public static native int SetPaletteEntries(int someParam, int someParam2, int someParam3, PaletteEntry someParam4);

	@NativeImport(library="Gdi32")
	public static native int SetPixel(int someParam, int someParam2, int someParam3, int someParam4);

	/**
	 * A window's pixel format can be set only once, so ChoosePixelFormat or DescribePixelFormat
	 * comes before this.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean SetPixelFormat(int someParam, int someParam2, PixelFormatDescriptor someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean SetPixelV(int someParam, int someParam2, int someParam3, int someParam4);

	@NativeImport(library="Gdi32")
	public static native int SetPolyFillMode(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetROP2(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean SetRectRgn(int someParam, int someParam2, int someParam3, int someParam4, int someParam5);

	/**
	 * After choosing HALFTONE, SetBrushOrgEx has to be called again or the brush origin is left
	 * misaligned.
	 */
	@NativeImport(library="Gdi32")
	public static native int SetStretchBltMode(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetSystemPaletteUse(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetTextAlign(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetTextCharacterExtra(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native int SetTextColor(int someParam, int someParam2);

	@NativeImport(library="Gdi32")
	public static native boolean SetTextJustification(int someParam, int someParam2, int someParam3);

	/**
	 * Ignored unless the map mode is MM_ISOTROPIC or MM_ANISOTROPIC; in isotropic mode the window
	 * extent is set first.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean SetViewportExtEx(int someParam, int someParam2, int someParam3, Size someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean SetViewportOrgEx(int someParam, int someParam2, int someParam3, Point someParam4);

	@NativeImport(library="Gdi32")
	public static native int SetWinMetaFileBits(int someParam, byte[] someParam2, int someParam3, MetaFilePict someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean SetWindowExtEx(int someParam, int someParam2, int someParam3, Size someParam4);

	@NativeImport(library="Gdi32")
	public static native boolean SetWindowOrgEx(int someParam, int someParam2, int someParam3, Point someParam4);

	/**
	 * Fails unless SetGraphicsMode has put the DC in GM_ADVANCED first.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean SetWorldTransform(int someParam, XForm someParam2);

	/**
	 * Starts a print job; each page is wrapped in StartPage and EndPage, and the job ends with
	 * EndDoc, or AbortDoc on failure.
	 */
	@NativeImport(library="Gdi32")
	public static native int StartDoc(int someParam, DocInfo someParam2);

	@NativeImport(library="Gdi32")
	public static native int StartPage(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean StretchBlt(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9, int someParam10, int someParam11);

	/**
	 * Rows follow DIB layout, each scan line padded to a multiple of 4 bytes: 24 bits per pixel at
	 * width 10 is 30 bytes, padded to 32, while 32 bits per pixel needs no padding.
	 */
	@NativeImport(library="Gdi32")
	public static native int StretchDIBits(int someParam, int someParam2, int someParam3, int someParam4, int someParam5, int someParam6, int someParam7, int someParam8, int someParam9, int[] someParam10, int someParam11, int someParam12, int someParam13);

	@NativeImport(library="Gdi32")
	public static native boolean StrokeAndFillPath(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean StrokePath(int someParam);

	/**
	 * Needs a double-buffered pixel format already set on the DC.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean SwapBuffers(int someParam);

	/**
	 * The last argument is the number of characters, such as s.length(), not a byte count.
	 */
	@NativeImport(library="Gdi32")
	public static native boolean TextOut(int someParam, int someParam2, int someParam3, String someParam4, int someParam5);

	@NativeImport(library="Gdi32")
	public static native boolean TranslateCharsetInfo(int[] someParam, CharSetInfo someParam2, int someParam3);

	@NativeImport(library="Gdi32")
	public static native boolean UnrealizeObject(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean UpdateColors(int someParam);

	@NativeImport(library="Gdi32")
	public static native boolean WidenPath(int someParam);	
}
