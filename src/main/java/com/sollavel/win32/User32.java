/*
 * Declares static Java entry points for functions exported by the Windows User32 library, covering
 * windows, message loops, painting, menus, dialogs, the clipboard, carets, cursors, keyboard and
 * mouse input, rectangle arithmetic and system settings. Each native method carries a NativeImport
 * annotation naming "User32", and some also request the ANSI charset. The static initializer calls
 * SollaVel.initialize() when the class is first initialized, which Java does before any static
 * method here can run. Window, menu, device-context and other handles travel as plain ints, and
 * struct classes from the structs package are passed for fields that Win32 reads or fills. Methods
 * that take a point as separate x and y ints are private, and a public overload taking a Point
 * unpacks its fields.
 */
package com.sollavel.win32;

import com.sollavel.Callback;
import com.sollavel.Charset;
import com.sollavel.SollaVel;
import com.sollavel.NativeImport;
import com.sollavel.win32.structs.Accel;
import com.sollavel.win32.structs.AccessTimeOut;
import com.sollavel.win32.structs.AnimationInfo;
import com.sollavel.win32.structs.DevMode;
import com.sollavel.win32.structs.DlgTemplate;
import com.sollavel.win32.structs.DrawTextParams;
import com.sollavel.win32.structs.FilterKeys;
import com.sollavel.win32.structs.IconInfo;
import com.sollavel.win32.structs.IconMetrics;
import com.sollavel.win32.structs.MenuItemInfo;
import com.sollavel.win32.structs.MinimizedMetrics;
import com.sollavel.win32.structs.MouseKeys;
import com.sollavel.win32.structs.Msg;
import com.sollavel.win32.structs.MsgBoxParams;
import com.sollavel.win32.structs.NonClientMetrics;
import com.sollavel.win32.structs.PaintStruct;
import com.sollavel.win32.structs.Point;
import com.sollavel.win32.structs.Rect;
import com.sollavel.win32.structs.ScrollInfo;
import com.sollavel.win32.structs.SecurityAttributes;
import com.sollavel.win32.structs.SerialKeys;
import com.sollavel.win32.structs.SoundSentry;
import com.sollavel.win32.structs.StickyKeys;
import com.sollavel.win32.structs.ToggleKeys;
import com.sollavel.win32.structs.TpmParams;
import com.sollavel.win32.structs.TrackMouseEvent;
import com.sollavel.win32.structs.WindowPlacement;
import com.sollavel.win32.structs.WndClass;
import com.sollavel.win32.structs.WndClassEx;

/**
 * Static bindings to User32 exports, resolved through SollaVel from each NativeImport annotation.
 * Handles of every kind are carried as int.
 */
public class User32
{
    /**
     * Java initializes the class before the first call to any static method, so this block runs
     * ahead of every User32 binding that is invoked through this class.
     */
    static 
    {
        SollaVel.initialize();
    }
    
	/**
	 * Win32 returns the previously active keyboard layout handle, or 0 on failure, so the old
	 * layout can be restored later by passing the result back in.
	 */
	@NativeImport(library = "User32")
	public static native int ActivateKeyboardLayout(int hkl, int flags);

	/**
	 * The Rect is in and out: fill it with the wanted client area, and Win32 enlarges it to the
	 * whole window size for the given style and menu flag. A client rect of 0,0,640,480 comes back
	 * with its left and top edges typically negative and its right and bottom larger, and the
	 * difference is the border, caption and menu space.
	 */
	@NativeImport(library = "User32")
	public static native boolean AdjustWindowRect(Rect lpRect, int dwStyle, boolean bMenu);

	@NativeImport(library = "User32")
	public static native boolean AdjustWindowRectEx(Rect lpRect, int dwStyle, boolean bMenu, int dwExStyle);

	@NativeImport(library = "User32")
	public static native boolean AnyPopup();

	@NativeImport(library = "User32")
	public static native boolean AppendMenu(int hMenu, int uFlags, int uIDNewItem, String lpNewItem);

	@NativeImport(library = "User32")
	public static native int ArrangeIconicWindows(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean AttachThreadInput(int idAttach, int idAttachTo, boolean fAttach);

	/**
	 * Starts a batched move. The handle it returns must go to DeferWindowPos, and each
	 * DeferWindowPos call returns the handle for the next step. The final handle goes to
	 * EndDeferWindowPos, which applies every queued change at once. nNumWindows only sizes the
	 * first allocation, and Win32 grows it if more windows are queued.
	 */
	@NativeImport(library = "User32")
	public static native int BeginDeferWindowPos(int nNumWindows);

	/**
	 * Used while handling WM_PAINT. It fills the PaintStruct and returns a device context clipped
	 * to the update region. Each call must be matched by EndPaint with the same window and the
	 * same PaintStruct, or the region stays invalid and WM_PAINT keeps arriving.
	 */
	@NativeImport(library = "User32")
	public static native int BeginPaint(int hWnd, PaintStruct lpPaint);

	@NativeImport(library = "User32")
	public static native boolean BringWindowToTop(int hWnd);

	/**
	 * lpInfo is read and written by Win32: it holds the recipient flags on entry and, on return,
	 * the recipients that received the message, so the array needs at least one element.
	 */
	@NativeImport(library = "User32")
	public static native int BroadcastSystemMessage(int flags, int[] lpInfo, int Msg, int wParam, int lParam);

	@NativeImport(library = "User32")
	public static native boolean CallMsgFilter(Msg lpMsg, int nCode);

	/**
	 * Forwards a message to an earlier window procedure, given here as a Callback, and returns
	 * that procedure's result unchanged to the caller.
	 */
	@NativeImport(library = "User32")
	public static native int CallWindowProc(Callback lpPrevWndFunc, int hWnd, int Msg, int wParam, int lParam);

	/**
	 * The count of arranged windows comes back as a short. cKids gives how many handles of lpKids
	 * Win32 reads.
	 */
	@NativeImport(library = "User32")
	public static native short CascadeWindows(int hwndParent, int wHow, Rect lpRect, int cKids, int[] lpKids);

	@NativeImport(library = "User32")
	public static native boolean ChangeClipboardChain(int hWndRemove, int hWndNewNext);

	@NativeImport(library = "User32")
	public static native int ChangeDisplaySettingsEx(String lpszDeviceName, DevMode lpDevMode, int hwnd, int dwflags, int lParam);

	@NativeImport(library = "User32")
	public static native int ChangeDisplaySettings(DevMode lpDevMode, int dwFlags);

	@NativeImport(library = "User32")
	public static native boolean ChangeMenu(int hMenu, int cmd, String lpszNewItem, int cmdInsert, int flags);

	/**
	 * Converts the first cchLength characters of the buffer in place and returns how many it
	 * processed. A length larger than the buffer's content is not checked on the Java side.
	 */
	@NativeImport(library = "User32")
	public static native int CharLowerBuff(StringBuffer lpsz, int cchLength);

	@NativeImport(library = "User32")
	public static native int CharLower(StringBuffer lpsz);

	/**
	 * Bound with the ANSI charset and an explicit code page. Win32 returns a pointer into the
	 * string it received, which arrives here as an int and not as an index into the Java String.
	 */
	@NativeImport(library = "User32", charset = Charset.ANSI)
	public static native int CharNextExA(short codepage, String lpCurrentChar, int dwFlags);

	@NativeImport(library = "User32")
	public static native int CharNext(String lpsz);

	@NativeImport(library = "User32", charset = Charset.ANSI)
	public static native int CharPrevExA(short CodePage, String lpStart, String lpCurrentChar, int dwFlags);

	@NativeImport(library = "User32")
	public static native int CharPrev(String lpszStart, String lpszCurrent);

	/**
	 * Declared with the ANSI charset. lpszDst receives the text converted to the OEM code page,
	 * and cchDstLength limits how many characters Win32 writes.
	 */
	@NativeImport(library = "User32", charset = Charset.ANSI)
	public static native boolean CharToOemBuff(String lpszSrc, StringBuffer lpszDst, int cchDstLength);

	@NativeImport(library = "User32", charset = Charset.ANSI)
	public static native boolean CharToOem(String lpszSrc, StringBuffer lpszDst);

	@NativeImport(library = "User32")
	public static native int CharUpperBuff(StringBuffer lpsz, int cchLength);

	@NativeImport(library = "User32")
	public static native int CharUpper(StringBuffer lpsz);

	@NativeImport(library = "User32")
	public static native boolean CheckDlgButton(int hDlg, int nIDButton, int uCheck);

	@NativeImport(library = "User32")
	public static native int CheckMenuItem(int hMenu, int uIDCheckItem, int uCheck);

	/**
	 * Checks the item at position or ID check and clears the check on every other item from first
	 * to last, giving radio-button behaviour within that range.
	 */
	@NativeImport(library = "User32")
	public static native boolean CheckMenuRadioItem(int hmenu, int first, int last, int check, int flags);

	@NativeImport(library = "User32")
	public static native boolean CheckRadioButton(int hDlg, int nIDFirstButton, int nIDLastButton, int nIDCheckButton);

	/**
	 * The point is in the parent's client coordinates. Win32 returns the parent itself when the
	 * point is inside the parent but over no child, and 0 when it lies outside the parent.
	 */
	@NativeImport(library = "User32")
	public static native int ChildWindowFromPoint(int hWndParent, int x, int y);

	@NativeImport(library = "User32")
	public static native int ChildWindowFromPointEx(int hwndParent, int x, int y, int uFlags);

	/**
	 * Converts the Point in place from client to screen coordinates. For a window whose client
	 * origin sits at screen 100,50, the point 10,10 becomes 110,60.
	 */
	@NativeImport(library = "User32")
	public static native boolean ClientToScreen(int hWnd, Point lpPoint);

	@NativeImport(library = "User32")
	public static native boolean ClipCursor(Rect lpRect);

	@NativeImport(library = "User32")
	public static native boolean CloseClipboard();

	@NativeImport(library = "User32")
	public static native boolean CloseDesktop(int hDesktop);

	@NativeImport(library = "User32")
	public static native boolean CloseWindow(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean CloseWindowStation(int hWinSta);

	@NativeImport(library = "User32")
	public static native int CopyAcceleratorTable(int hacc, Accel lpAccelDst, int cAccelEntries);

	@NativeImport(library = "User32")
	public static native int CopyIcon(int hIcon);

	@NativeImport(library = "User32")
	public static native int CopyImage(int handle, int type, int cx, int cy, int flags);

	@NativeImport(library = "User32")
	public static native boolean CopyRect(Rect lprcDst, Rect lprcSrc);

	@NativeImport(library = "User32")
	public static native int CountClipboardFormats();

	/**
	 * The returned accelerator handle is the one TranslateAccelerator expects, and it stays valid
	 * until DestroyAcceleratorTable releases it.
	 */
	@NativeImport(library = "User32")
	public static native int CreateAcceleratorTable(Accel lpaccl, int cEntries);

	@NativeImport(library = "User32")
	public static native boolean CreateCaret(int hWnd, int hBitmap, int nWidth, int nHeight);

	/**
	 * Each plane is a one-bit-per-pixel bitmap with rows padded to 16 bits. A 32 by 32 cursor
	 * needs 4 bytes per row and 128 bytes per plane. The cursor is released with DestroyCursor.
	 */
	@NativeImport(library = "User32")
	public static native int CreateCursor(int hInst, int xHotSpot, int yHotSpot, int nWidth, int nHeight, byte[] pvANDPlane, byte[] pvXORPlane);

	@NativeImport(library = "User32")
	public static native int CreateDesktop(String lpszDesktop, String lpszDevice, DevMode pDevmode, int dwFlags, int dwDesiredAccess, SecurityAttributes lpsa);

	@NativeImport(library = "User32")
	public static native int CreateDialogIndirectParam(int hInstance, DlgTemplate lpTemplate, int hWndParent, Callback lpDialogFunc, int dwInitParam);

	@NativeImport(library = "User32")
	public static native int CreateDialogParam(int hInstance, String lpTemplateName, int hWndParent, Callback lpDialogFunc, int dwInitParam);

	/**
	 * The planes and bits-per-pixel counts are single bytes, as in the Win32 signature, and the
	 * two arrays hold the mask bitmap followed by the colour bitmap.
	 */
	@NativeImport(library = "User32")
	public static native int CreateIcon(int hInstance, int nWidth, int nHeight, byte cPlanes, byte cBitsPixel, byte[] lpbANDbits, byte[] lpbXORbits);

	/**
	 * presbits is an address of resource bits carried as an int, not a Java array, so the caller
	 * must supply memory that Win32 can read directly.
	 */
	@NativeImport(library = "User32")
	public static native int CreateIconFromResource(int presbits, int dwResSize, boolean fIcon, int dwVer);

	@NativeImport(library = "User32")
	public static native int CreateIconFromResourceEx(int presbits, int dwResSize, boolean fIcon, int dwVer, int cxDesired, int cyDesired, int Flags);

	@NativeImport(library = "User32")
	public static native int CreateIconIndirect(IconInfo piconinfo);

	@NativeImport(library = "User32")
	public static native int CreateMDIWindow(String lpClassName, String lpWindowName, int dwStyle, int x, int y, int nWidth, int nHeight, int hWndParent, int hInstance, int lParam);

	@NativeImport(library = "User32")
	public static native int CreateMenu();

	@NativeImport(library = "User32")
	public static native int CreatePopupMenu();

	/**
	 * Returns the new window handle, or 0 on failure. The class must already be registered through
	 * RegisterClass, RegisterClassEx or a system class. For a child window, hMenu carries the
	 * child control ID instead of a menu handle.
	 */
	@NativeImport(library = "User32")
	public static native int CreateWindowEx(int dwExStyle, String lpClassName, String lpWindowName, int dwStyle, int x, int y, int nWidth, int nHeight, int hWndParent, int hMenu, int hInstance, int lpParam);

	@NativeImport(library = "User32")
	public static native int CreateWindowStation(String lpwinsta, int dwFlags, int dwDesiredAccess, SecurityAttributes lpsa);

	@NativeImport(library = "User32")
	public static native int DefDlgProc(int hDlg, int uMsg, int wParam, int lParam);

	@NativeImport(library = "User32")
	public static native int DefFrameProc(int hWnd, int hWndMDIClient, int uMsg, int wParam, int lParam);

	@NativeImport(library = "User32")
	public static native int DefMDIChildProc(int hWnd, int uMsg, int wParam, int lParam);

	/**
	 * A window procedure passes every message it does not handle here and returns this result as
	 * its own, so the default behaviour still runs, including moving, sizing and closing.
	 */
	@NativeImport(library = "User32")
	public static native int DefWindowProc(int hWnd, int Msg, int wParam, int lParam);

	/**
	 * The returned handle may differ from hWinPosInfo and must replace it for the next call. A
	 * return of 0 means the whole batch was discarded, and EndDeferWindowPos must not be called
	 * with the old handle.
	 */
	@NativeImport(library = "User32")
	public static native int DeferWindowPos(int hWinPosInfo, int hWnd, int hWndInsertAfter, int x, int y, int cx, int cy, int uFlags);

	@NativeImport(library = "User32")
	public static native boolean DeleteMenu(int hMenu, int uPosition, int uFlags);

	@NativeImport(library = "User32")
	public static native boolean DestroyAcceleratorTable(int hAccel);

	@NativeImport(library = "User32")
	public static native boolean DestroyCaret();

	@NativeImport(library = "User32")
	public static native boolean DestroyCursor(int hCursor);

	@NativeImport(library = "User32")
	public static native boolean DestroyIcon(int hIcon);

	@NativeImport(library = "User32")
	public static native boolean DestroyMenu(int hMenu);

	@NativeImport(library = "User32")
	public static native boolean DestroyWindow(int hWnd);

	/**
	 * Runs a modal dialog from an in-memory template and does not return until EndDialog is
	 * called. dwInitParam reaches the dialog procedure as the lParam of WM_INITDIALOG.
	 */
	@NativeImport(library = "User32")
	public static native int DialogBoxIndirectParam(int hInstance, DlgTemplate hDialogTemplate, int hWndParent, Callback lpDialogFunc, int dwInitParam);

	@NativeImport(library = "User32")
	public static native int DialogBoxParam(int hInstance, String lpTemplateName, int hWndParent, Callback lpDialogFunc, int dwInitParam);

	/**
	 * The last step of the standard loop of GetMessage, TranslateMessage and DispatchMessage. It
	 * calls the window procedure of the message's target and returns that procedure's result.
	 */
	@NativeImport(library = "User32")
	public static native int DispatchMessage(Msg lpmsg);

	/**
	 * The path spec is a StringBuffer because Win32 may rewrite it, removing the drive and
	 * directory once the control has been filled.
	 */
	@NativeImport(library = "User32")
	public static native int DlgDirListComboBox(int hDlg, StringBuffer lpPathSpec, int nIDComboBox, int nIDStaticPath, int uFiletype);

	@NativeImport(library = "User32")
	public static native int DlgDirList(int hDlg, StringBuffer lpPathSpec, int nIDListBox, int nIDStaticPath, int uFileType);

	@NativeImport(library = "User32")
	public static native boolean DlgDirSelectComboBoxEx(int hDlg, StringBuffer lpString, int nIDComboBox, int cchOut);

	@NativeImport(library = "User32")
	public static native boolean DlgDirSelectEx(int hDlg, StringBuffer lpString, int cchOut, int nIDListBox);

	/**
	 * Win32 takes a POINT by value. This declaration passes its x and y as two separate ints, and
	 * the public overload below supplies them.
	 */
	@NativeImport(library = "User32")
	private static native boolean DragDetect(int hwnd, int x, int y);

	/**
	 * Unpacks the Point into the private native. Win32 returns true if the user, holding the left
	 * button, moves the mouse outside the drag rectangle around pt before releasing it. A null
	 * Point throws NullPointerException before any native call.
	 */
	public static boolean DragDetect(int hwnd, Point pt)
	{
		return DragDetect(hwnd, pt.x, pt.y);
	}

	@NativeImport(library = "User32")
	public static native int DragObject(int hwndParent, int hwndFrom, int fmt, int data, int hcur);

	@NativeImport(library = "User32")
	public static native boolean DrawAnimatedRects(int hWndClip, int idAni, Rect lprcFrom, Rect lprcTo);

	@NativeImport(library = "User32")
	public static native boolean DrawCaption(int hwnd, int hdc, Rect lprect, int flags);

	@NativeImport(library = "User32")
	public static native boolean DrawEdge(int hdc, Rect qrc, int edge, int grfFlags);

	@NativeImport(library = "User32")
	public static native boolean DrawFocusRect(int hDC, Rect lprc);

	@NativeImport(library = "User32")
	public static native boolean DrawFrameControl(int hdc, Rect lprc, int uType, int uState);

	@NativeImport(library = "User32")
	public static native boolean DrawIcon(int hdc, int x, int y, int hIcon);

	/**
	 * istepIfAniCur selects the frame of an animated cursor and is ignored for plain icons.
	 * hbrFlickerFreeDraw, when nonzero, makes Win32 draw into an off-screen bitmap filled with
	 * that brush before copying the result.
	 */
	@NativeImport(library = "User32")
	public static native boolean DrawIconEx(int hdc, int xLeft, int yTop, int hIcon, int cxWidth, int cyWidth, int istepIfAniCur, int hbrFlickerFreeDraw, int diFlags);

	@NativeImport(library = "User32")
	public static native boolean DrawMenuBar(int hWnd);

	/**
	 * The Callback is called only when uFlags asks for complex drawing. lData and wData are
	 * forwarded to it, and cx and cy give the size of the drawn image.
	 */
	@NativeImport(library = "User32")
	public static native boolean DrawState(int hdc, int hBrushFore, Callback qfnCallBack, int lData, int wData, int x, int y, int cx, int cy, int uFlags);

	/**
	 * A cchText of -1 tells Win32 the text ends at its terminator. With the calculate-rect format
	 * flag, nothing is drawn and lprc is shrunk or grown to fit the text.
	 */
	@NativeImport(library = "User32")
	public static native int DrawTextEx(int hdc, String lpchText, int cchText, Rect lprc, int dwDTFormat, DrawTextParams lpDTParams);

	@NativeImport(library = "User32")
	public static native int DrawText(int hDC, String lpString, int nCount, Rect lpRect, int uFormat);

	@NativeImport(library = "User32")
	public static native boolean EmptyClipboard();

	@NativeImport(library = "User32")
	public static native boolean EnableMenuItem(int hMenu, int uIDEnableItem, int uEnable);

	@NativeImport(library = "User32")
	public static native boolean EnableScrollBar(int hWnd, int wSBflags, int wArrows);

	@NativeImport(library = "User32")
	public static native boolean EnableWindow(int hWnd, boolean bEnable);

	@NativeImport(library = "User32")
	public static native boolean EndDeferWindowPos(int hWinPosInfo);

	/**
	 * nResult becomes the return value of DialogBoxParam or DialogBoxIndirectParam. The dialog is
	 * destroyed only after its procedure returns to the dialog manager, not during this call.
	 */
	@NativeImport(library = "User32")
	public static native boolean EndDialog(int hDlg, int nResult);

	@NativeImport(library = "User32")
	public static native boolean EndPaint(int hWnd, PaintStruct lpPaint);

	/**
	 * Win32 calls lpEnumFunc once per child, passing the child handle and lParam unchanged, and
	 * stops as soon as the callback returns false.
	 */
	@NativeImport(library = "User32")
	public static native boolean EnumChildWindows(int hWndParent, Callback lpEnumFunc, int lParam);

	@NativeImport(library = "User32")
	public static native int EnumClipboardFormats(int format);

	@NativeImport(library = "User32")
	public static native boolean EnumDesktopWindows(int hDesktop, Callback lpfn, int lParam);

	@NativeImport(library = "User32")
	public static native boolean EnumDesktops(int hwinsta, Callback lpEnumFunc, int lParam);

	@NativeImport(library = "User32")
	public static native boolean EnumDisplaySettings(String lpszDeviceName, int iModeNum, DevMode lpDevMode);

	@NativeImport(library = "User32")
	public static native int EnumPropsEx(int hWnd, Callback lpEnumFunc, int lParam);

	@NativeImport(library = "User32")
	public static native int EnumProps(int hWnd, Callback lpEnumFunc);

	@NativeImport(library = "User32")
	public static native boolean EnumThreadWindows(int dwThreadId, Callback lpfn, int lParam);

	@NativeImport(library = "User32")
	public static native boolean EnumWindowStations(Callback lpEnumFunc, int lParam);

	@NativeImport(library = "User32")
	public static native boolean EnumWindows(Callback lpEnumFunc, int lParam);

	/**
	 * The same native export as the int overload. Here the String supplies the value handed to
	 * each callback invocation as its second argument.
	 */
	@NativeImport(library = "User32")
	public static native boolean EnumWindows(Callback lpEnumFunc, String lParam);

	@NativeImport(library = "User32")
	public static native boolean EqualRect(Rect lprc1, Rect lprc2);

	@NativeImport(library = "User32")
	public static native int ExcludeUpdateRgn(int hdc, int hWnd);

	@NativeImport(library = "User32")
	public static native boolean ExitWindowsEx(int uOptions, int dwReserved);

	@NativeImport(library = "User32")
	public static native int FillRect(int hDC, Rect lpRect, int hBrush);

	/**
	 * Searching begins after hwndChildAfter. Passing each result back in as hwndChildAfter walks
	 * through every matching window in turn until 0 is returned.
	 */
	@NativeImport(library = "User32")
	public static native int FindWindowEx(int hwndParent, int hwndChildAfter, String lpszClass, String lpszWindow);

	@NativeImport(library = "User32")
	public static native int FindWindow(String className, String windowName);

	@NativeImport(library = "User32")
	public static native boolean FlashWindow(int hWnd, boolean bInvert);

	@NativeImport(library = "User32")
	public static native int FrameRect(int hDC, Rect lpRect, int hBrush);

	@NativeImport(library = "User32")
	public static native int GetActiveWindow();

	/**
	 * A negative result means the key is down at the moment of the call, because the top bit of
	 * the short is set. Bit 0 is set if the key was pressed since the previous query, but that bit
	 * is not reliable across processes.
	 */
	@NativeImport(library = "User32")
	public static native short GetAsyncKeyState(int vKey);

	@NativeImport(library = "User32")
	public static native int GetCapture();

	@NativeImport(library = "User32")
	public static native int GetCaretBlinkTime();

	@NativeImport(library = "User32")
	public static native boolean GetCaretPos(Point lpPoint);

	@NativeImport(library = "User32")
	public static native int GetClassLong(int hWnd, int nIndex);

	/**
	 * Returns the number of characters copied, not counting the terminator. nMaxCount should not
	 * exceed the capacity the buffer can take.
	 */
	@NativeImport(library = "User32")
	public static native int GetClassName(int hWnd, StringBuffer lpClassName, int nMaxCount);

	@NativeImport(library = "User32")
	public static native short GetClassWord(int hWnd, int nIndex);

	@NativeImport(library = "User32")
	public static native boolean GetClientRect(int hWnd, Rect lpRect);

	@NativeImport(library = "User32")
	public static native boolean GetClipCursor(Rect lpRect);

	@NativeImport(library = "User32")
	public static native int GetClipboardData(int uFormat);

	@NativeImport(library = "User32")
	public static native int GetClipboardFormatName(int format, StringBuffer lpszFormatName, int cchMaxCount);

	@NativeImport(library = "User32")
	public static native int GetClipboardOwner();

	@NativeImport(library = "User32")
	public static native int GetClipboardViewer();

	@NativeImport(library = "User32")
	public static native int GetCursor();

	@NativeImport(library = "User32")
	public static native boolean GetCursorPos(Point lpPoint);

	/**
	 * Each device context obtained here must be returned with ReleaseDC using the same hWnd.
	 * Common device contexts are a shared resource.
	 */
	@NativeImport(library = "User32")
	public static native int GetDC(int hWnd);

	@NativeImport(library = "User32")
	public static native int GetDCEx(int hWnd, int hrgnClip, int flags);

	@NativeImport(library = "User32")
	public static native int GetDesktopWindow();

	/**
	 * Packs two values into one int. The horizontal unit is result & 0xFFFF and the vertical unit
	 * is result >>> 16, so 0x00100008 gives 8 and 16.
	 */
	@NativeImport(library = "User32")
	public static native int GetDialogBaseUnits();

	@NativeImport(library = "User32")
	public static native int GetDlgCtrlID(int hWnd);

	@NativeImport(library = "User32")
	public static native int GetDlgItem(int hDlg, int nIDDlgItem);

	@NativeImport(library = "User32")
	public static native int GetDlgItemInt(int hDlg, int nIDDlgItem, int lpTranslated, boolean bSigned);

	@NativeImport(library = "User32")
	public static native int GetDlgItemText(int hDlg, int nIDDlgItem, StringBuffer lpString, int cchMax);

	@NativeImport(library = "User32")
	public static native int GetDoubleClickTime();

	@NativeImport(library = "User32")
	public static native int GetFocus();

	@NativeImport(library = "User32")
	public static native int GetForegroundWindow();

	@NativeImport(library = "User32")
	public static native boolean GetIconInfo(int hIcon, IconInfo iconinfo);

	@NativeImport(library = "User32")
	public static native boolean GetInputState();

	@NativeImport(library = "User32")
	public static native int GetKBCodePage();

	/**
	 * lParam uses the layout of a key message's lParam, with the scan code in bits 16 to 23 and
	 * the extended-key flag in bit 24.
	 */
	@NativeImport(library = "User32")
	public static native int GetKeyNameText(int lParam, StringBuffer lpString, int nSize);

	/**
	 * Reflects the state when the current message was queued, not the live hardware state. Bit 0
	 * of the short is the toggle state, for example a toggle key that is on.
	 */
	@NativeImport(library = "User32")
	public static native short GetKeyState(int vKey);

	@NativeImport(library = "User32")
	public static native int GetKeyboardLayout(int idThread);

	/**
	 * Calling with nBuff of 0 returns how many layouts exist without writing to the array, so
	 * callers can size lpList and call again.
	 */
	@NativeImport(library = "User32")
	public static native int GetKeyboardLayoutList(int nBuff, int[] lpList);

	@NativeImport(library = "User32")
	public static native boolean GetKeyboardLayoutName(StringBuffer lpName);

	/**
	 * The array must hold 256 bytes, one per virtual key. A byte with its top bit set is a key
	 * that is down, and bit 0 is the toggle state.
	 */
	@NativeImport(library = "User32")
	public static native boolean GetKeyboardState(byte[] lpKeyState);

	@NativeImport(library = "User32")
	public static native int GetKeyboardType(int nTypeFlag);

	@NativeImport(library = "User32")
	public static native int GetLastActivePopup(int hWnd);

	@NativeImport(library = "User32")
	public static native int GetMenu(int hWnd);

	@NativeImport(library = "User32")
	public static native int GetMenuCheckMarkDimensions();

	@NativeImport(library = "User32")
	public static native int GetMenuContextHelpId(int hMenu);

	@NativeImport(library = "User32")
	public static native int GetMenuDefaultItem(int hMenu, int fByPos, int gmdiFlags);

	@NativeImport(library = "User32")
	public static native int GetMenuItemCount(int hMenu);

	@NativeImport(library = "User32")
	public static native int GetMenuItemID(int hMenu, int nPos);

	/**
	 * Win32 reads the structure's size and mask members before filling anything, so these must be
	 * set on the MenuItemInfo before the call.
	 */
	@NativeImport(library = "User32")
	public static native boolean GetMenuItemInfo(int menu, int item, boolean fByPosition, MenuItemInfo lpmii);

	@NativeImport(library = "User32")
	public static native boolean GetMenuItemRect(int hWnd, int hMenu, int uItem, Rect lprcItem);

	@NativeImport(library = "User32")
	public static native int GetMenuState(int hMenu, int uId, int uFlags);

	@NativeImport(library = "User32")
	public static native int GetMenuString(int hMenu, int uIDItem, StringBuffer lpString, int nMaxCount, int uFlag);

	@NativeImport(library = "User32")
	public static native int GetMessageExtraInfo();

	/**
	 * x is (short)(pos & 0xFFFF) and y is (short)(pos >> 16). The casts keep negative coordinates
	 * on monitors left of or above the primary. 0x00C80064 gives x 100 and y 200.
	 */
	@NativeImport(library = "User32")
	public static native int GetMessagePos();

	@NativeImport(library = "User32")
	public static native int GetMessageTime();

	/**
	 * Blocks until a message arrives and returns false once WM_QUIT is retrieved, which is the
	 * usual signal to leave the message loop.
	 */
	@NativeImport(library = "User32")
	public static native boolean GetMessage(Msg lpMsg, int hWnd, int wMsgFilterMin, int wMsgFilterMax);

	@NativeImport(library = "User32")
	public static native int GetNextDlgGroupItem(int hDlg, int hCtl, boolean bPrevious);

	@NativeImport(library = "User32")
	public static native int GetNextDlgTabItem(int hDlg, int hCtl, boolean bPrevious);

	@NativeImport(library = "User32")
	public static native int GetOpenClipboardWindow();

	@NativeImport(library = "User32")
	public static native int GetParent(int hWnd);

	/**
	 * Returns the first format in the list that the clipboard holds, 0 if the clipboard is empty,
	 * or -1 if it has data but none of the listed formats.
	 */
	@NativeImport(library = "User32")
	public static native int GetPriorityClipboardFormat(int[] paFormatPriorityList, int cFormats);

	@NativeImport(library = "User32")
	public static native int GetProp(int hWnd, String lpString);

	@NativeImport(library = "User32")
	public static native int GetQueueStatus(int flags);

	@NativeImport(library = "User32")
	public static native boolean GetScrollInfo(int hwnd, int nBar, ScrollInfo lpsi);

	@NativeImport(library = "User32")
	public static native int GetScrollPos(int hwnd, int nBar);

	/**
	 * Both arrays receive a result in their element 0, so each must have at least one element.
	 */
	@NativeImport(library = "User32")
	public static native boolean GetScrollRange(int hwnd, int nBar, int[] lpMinPos, int[] lpMaxPos);

	@NativeImport(library = "User32")
	public static native int GetSubMenu(int hMenu, int nPos);

	@NativeImport(library = "User32")
	public static native int GetSysColor(int nIndex);

	@NativeImport(library = "User32")
	public static native int GetSysColorBrush(int nIndex);

	@NativeImport(library = "User32")
	public static native int GetSystemMenu(int hWnd, boolean bRevert);

	@NativeImport(library = "User32")
	public static native int GetSystemMetrics(int nIndex);

	/**
	 * Packs the result: width is result & 0xFFFF and height is result >>> 16. nTabPositions counts
	 * the entries read from lpnTabStopPositions.
	 */
	@NativeImport(library = "User32")
	public static native int GetTabbedTextExtent(int hdc, String lpString, int nCount, int nTabPositions, int[] lpnTabStopPositions);

	@NativeImport(library = "User32")
	public static native int GetTopWindow(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean GetUpdateRect(int hWnd, Rect lpRect, boolean bErase);

	@NativeImport(library = "User32")
	public static native int GetUpdateRgn(int hWnd, int hRgn, boolean bErase);

	/**
	 * pvInfo is an address carried as an int. When nLength is too small, lpnLengthNeeded[0]
	 * receives the size required, so a second call can retry.
	 */
	@NativeImport(library = "User32")
	public static native boolean GetUserObjectInformation(int hObj, int nIndex, int pvInfo, int nLength, int[] lpnLengthNeeded);

	@NativeImport(library = "User32")
	public static native int GetWindow(int hWnd, int uCmd);

	@NativeImport(library = "User32")
	public static native int GetWindowContextHelpId(int hWnd);

	@NativeImport(library = "User32")
	public static native int GetWindowDC(int hWnd);

	@NativeImport(library = "User32")
	public static native int GetWindowLong(int hWnd, int nIndex);

	@NativeImport(library = "User32")
	public static native boolean GetWindowPlacement(int hWnd, WindowPlacement lpwndpl);

	@NativeImport(library = "User32")
	public static native boolean GetWindowRect(int hWnd, Rect lpRect);

	@NativeImport(library = "User32")
	public static native int GetWindowRgn(int hWnd, int hRgn);

	/**
	 * A buffer for GetWindowText needs this length plus one for the terminator. For a 5-character
	 * title, pass nMaxCount 6.
	 */
	@NativeImport(library = "User32")
	public static native int GetWindowTextLength(int hWnd);

	@NativeImport(library = "User32")
	public static native int GetWindowText(int hWnd, StringBuffer lpString, int nMaxCount);

	/**
	 * Returns the creating thread's ID and writes the process ID into lpdwProcessId[0].
	 */
	@NativeImport(library = "User32")
	public static native int GetWindowThreadProcessId(int hWnd, int[] lpdwProcessId);

	@NativeImport(library = "User32")
	public static native short GetWindowWord(int hWnd, int nIndex);

	@NativeImport(library = "User32")
	public static native boolean GrayString(int hDC, int hBrush, Callback lpOutputFunc, int lpData, int nCount, int X, int Y, int nWidth, int nHeight);

	@NativeImport(library = "User32")
	public static native boolean HideCaret(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean HiliteMenuItem(int hWnd, int hMenu, int uItemHilite, int uHilite);

	@NativeImport(library = "User32")
	public static native boolean InSendMessage();

	/**
	 * Moves each side outward by dx or dy. 10,10,20,20 inflated by 2 and 3 becomes 8,7,22,23, and
	 * negative amounts shrink the rectangle.
	 */
	@NativeImport(library = "User32")
	public static native boolean InflateRect(Rect lprc, int dx, int dy);

	@NativeImport(library = "User32")
	public static native boolean InsertMenuItem(int hMenu, int uItem, boolean fByPosition, MenuItemInfo lpmii);

	@NativeImport(library = "User32")
	public static native boolean InsertMenu(int hMenu, int uPosition, int uFlags, int uIDNewItem, String lpNewItem);

	/**
	 * Writes the overlap into lprcDst. 0,0,10,10 and 5,5,15,15 give 5,5,10,10, while rectangles
	 * that do not overlap give an empty rect and false.
	 */
	@NativeImport(library = "User32")
	public static native boolean IntersectRect(Rect lprcDst, Rect lprcSrc1, Rect lprcSrc2);

	/**
	 * Only adds the area to the update region. The repaint happens later when WM_PAINT is
	 * processed, or at once through UpdateWindow.
	 */
	@NativeImport(library = "User32")
	public static native boolean InvalidateRect(int hWnd, Rect lpRect, boolean bErase);

	@NativeImport(library = "User32")
	public static native boolean InvalidateRgn(int hWnd, int hRgn, boolean bErase);

	@NativeImport(library = "User32")
	public static native boolean InvertRect(int hDC, Rect lpRect);

	@NativeImport(library = "User32")
	public static native boolean IsCharAlphaNumeric(char ch);

	@NativeImport(library = "User32")
	public static native boolean IsCharAlpha(char ch);

	@NativeImport(library = "User32")
	public static native boolean IsCharLower(char ch);

	@NativeImport(library = "User32")
	public static native boolean IsCharUpper(char ch);

	@NativeImport(library = "User32")
	public static native boolean IsChild(int hWndParent, int hWnd);

	@NativeImport(library = "User32")
	public static native boolean IsClipboardFormatAvailable(int format);

	@NativeImport(library = "User32")
	public static native boolean IsDialogMessage(int hDlg, Msg lpMsg);

	/**
	 * Returns the button state rather than a boolean, because a three-state button can also be
	 * indeterminate.
	 */
	@NativeImport(library = "User32")
	public static native int IsDlgButtonChecked(int hDlg, int nIDButton);

	@NativeImport(library = "User32")
	public static native boolean IsIconic(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean IsMenu(int hMenu);

	@NativeImport(library = "User32")
	public static native boolean IsRectEmpty(Rect lprc);

	@NativeImport(library = "User32")
	public static native boolean IsWindow(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean IsWindowEnabled(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean IsWindowUnicode(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean IsWindowVisible(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean IsZoomed(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean KillTimer(int hWnd, int uIDEvent);

	/**
	 * The int overloads of LoadAccelerators, LoadBitmap, LoadCursor, LoadIcon and LoadMenu pass a
	 * numeric resource ID where Win32 accepts either an ID or a name. With hInstance 0, LoadCursor
	 * and LoadIcon return the predefined system cursors and icons.
	 */
	@NativeImport(library = "User32")
	public static native int LoadAccelerators(int hInstance, int lpTableName);

	@NativeImport(library = "User32")
	public static native int LoadAccelerators(int hInstance, String lpTableName);

	@NativeImport(library = "User32")
	public static native int LoadBitmap(int hInstance, int lpBitmapName);

	@NativeImport(library = "User32")
	public static native int LoadBitmap(int hInstance, String lpBitmapName);

	@NativeImport(library = "User32")
	public static native int LoadCursorFromFile(String lpFileName);

	@NativeImport(library = "User32")
	public static native int LoadCursor(int hInstance, int lpCursorName);

	@NativeImport(library = "User32")
	public static native int LoadCursor(int hInstance, String lpCursorName);

	@NativeImport(library = "User32")
	public static native int LoadIcon(int hInstance, int lpIconName);

	@NativeImport(library = "User32")
	public static native int LoadIcon(int hInstance, String lpIconName);

	@NativeImport(library = "User32")
	public static native int LoadImage(int hinst, String lpszName, int uType, int cxDesired, int cyDesired, int fuLoad);

	@NativeImport(library = "User32")
	public static native int LoadKeyboardLayout(String pwszKLID, int Flags);

	@NativeImport(library = "User32")
	public static native int LoadMenuIndirect(int lpMenuTemplate);

	@NativeImport(library = "User32")
	public static native int LoadMenu(int hInstance, int lpMenuName);

	@NativeImport(library = "User32")
	public static native int LoadMenu(int hInstance, String lpMenuName);

	@NativeImport(library = "User32")
	public static native int LoadString(int hInstance, int uID, StringBuffer lpBuffer, int nBufferMax);

	@NativeImport(library = "User32")
	public static native boolean LockWindowUpdate(int hWndLock);

	@NativeImport(library = "User32")
	public static native int LookupIconIdFromDirectory(int presbits, boolean fIcon);

	@NativeImport(library = "User32")
	public static native int LookupIconIdFromDirectoryEx(int presbits, boolean fIcon, int cxDesired, int cyDesired, int Flags);

	@NativeImport(library = "User32")
	public static native boolean MapDialogRect(int hDlg, Rect lpRect);

	@NativeImport(library = "User32")
	public static native int MapVirtualKeyEx(int uCode, int uMapType, int dwhkl);

	@NativeImport(library = "User32")
	public static native int MapVirtualKey(int uCode, int uMapType);

	/**
	 * Converts coordinates from one window's space to another. The result packs the horizontal
	 * offset in its low word and the vertical offset in its high word.
	 */
	@NativeImport(library = "User32")
	public static native int MapWindowPoints(int hWndFrom, int hWndTo, Point lpPoints, int cPoints);

	/**
	 * Receives the screen point as two ints and returns the zero-based index of the menu item
	 * there, or -1 if none is under it.
	 */
	@NativeImport(library = "User32")
	private static native int MenuItemFromPoint(int hWnd, int hMenu, int ptScreenX, int ptScreenY);

	/**
	 * Unpacks ptScreen into the private native. The point must be in screen coordinates.
	 */
	public static int MenuItemFromPoint(int hWnd, int hMenu, Point ptScreen)
	{
		return MenuItemFromPoint(hWnd, hMenu, ptScreen.x, ptScreen.y);
	}

	@NativeImport(library = "User32")
	public static native boolean MessageBeep(int uType);

	@NativeImport(library = "User32")
	public static native int MessageBoxEx(int hWnd, String lpText, String lpCaption, int uType, short wLanguageId);

	@NativeImport(library = "User32")
	public static native int MessageBoxIndirect(MsgBoxParams lpMsgBoxParams);

	/**
	 * Returns the ID of the button the user pressed, or 0 if the box could not be created.
	 */
	@NativeImport(library = "User32")
	public static native int MessageBox(int hWnd, String lpText, String lpCaption, int uType);

	@NativeImport(library = "User32")
	public static native boolean ModifyMenu(int hMnu, int uPosition, int uFlags, int uIDNewItem, String lpNewItem);

	@NativeImport(library = "User32")
	public static native boolean MoveWindow(int hWnd, int X, int Y, int nWidth, int nHeight, boolean bRepaint);

	/**
	 * Returns an index of the signalled handle, counted from zero. A result equal to nCount means
	 * input arrived in the message queue instead: with two handles, a return of 2 means a message
	 * is waiting.
	 */
	@NativeImport(library = "User32")
	public static native int MsgWaitForMultipleObjects(int nCount, int[] pHandles, boolean fWaitAll, int dwMilliseconds, int dwWakeMask);

	@NativeImport(library = "User32")
	public static native int MsgWaitForMultipleObjectsEx(int dwCount, int[] pHandles, int dwMilliseconds, int dwWakeMask, int dwFlags);

	@NativeImport(library = "User32")
	public static native int OemKeyScan(short wOemChar);

	@NativeImport(library = "User32", charset = Charset.ANSI)
	public static native boolean OemToCharBuff(String lpszSrc, StringBuffer lpszDst, int cchDstLength);

	@NativeImport(library = "User32", charset = Charset.ANSI)
	public static native boolean OemToChar(String lpszSrc, StringBuffer lpszDst);

	/**
	 * Shifts the whole rectangle: 0,0,10,10 offset by 5 and -2 becomes 5,-2,15,8.
	 */
	@NativeImport(library = "User32")
	public static native boolean OffsetRect(Rect lprc, int dx, int dy);

	/**
	 * Clipboard writes follow a fixed order: OpenClipboard, EmptyClipboard to take ownership,
	 * SetClipboardData for each format, then CloseClipboard. Other windows cannot open the
	 * clipboard until it is closed.
	 */
	@NativeImport(library = "User32")
	public static native boolean OpenClipboard(int hWndNewOwner);

	@NativeImport(library = "User32")
	public static native int OpenDesktop(String lpszDesktop, int dwFlags, boolean fInherit, int dwDesiredAccess);

	@NativeImport(library = "User32")
	public static native boolean OpenIcon(int hWnd);

	@NativeImport(library = "User32")
	public static native int OpenInputDesktop(int dwFlags, boolean fInherit, int dwDesiredAccess);

	@NativeImport(library = "User32")
	public static native int OpenWindowStation(String lpszWinSta, boolean fInherit, int dwDesiredAccess);

	@NativeImport(library = "User32")
	public static native boolean PaintDesktop(int hdc);

	/**
	 * Unlike GetMessage it returns at once, with false when nothing matches. wRemoveMsg chooses
	 * whether the message is taken off the queue or left for a later call.
	 */
	@NativeImport(library = "User32")
	public static native boolean PeekMessage(Msg lpMsg, int hWnd, int wMsgFilterMin, int wMsgFilterMax, int wRemoveMsg);

	/**
	 * Queues the message and returns without waiting. The overloads that follow differ only in the
	 * Java type supplying lParam.
	 */
	@NativeImport(library = "User32")
	public static native boolean PostMessage(int hWnd, int Msg, int wParam, int lParam);

	@NativeImport(library = "User32")
	public static native boolean PostMessage(int hWnd, int Msg, int wParam, byte[] lParam);

	@NativeImport(library = "User32")
	public static native boolean PostMessage(int hWnd, int Msg, int wParam, String lParam);

	@NativeImport(library = "User32")
	public static native boolean PostMessage(int hWnd, int Msg, int wParam, StringBuffer lParam);

	/**
	 * Posts WM_QUIT with nExitCode as its wParam. GetMessage then returns false, ending the loop.
	 */
	@NativeImport(library = "User32")
	public static native void PostQuitMessage(int nExitCode);

	@NativeImport(library = "User32")
	public static native boolean PostThreadMessage(int idThread, int Msg, int wParam, int lParam);

	/**
	 * Takes the point as two ints. The right and bottom edges are exclusive: for 0,0,10,10 the
	 * point 9,9 is inside, while 10,5 is outside.
	 */
	@NativeImport(library = "User32")
	private static native boolean PtInRect(Rect lprc, int ptX, int ptY);

	/**
	 * Unpacks pt into the private native and so follows the same edge rule.
	 */
	public static boolean PtInRect(Rect lprc, Point pt)
	{
		return PtInRect(lprc, pt.x, pt.y);
	}

	@NativeImport(library = "User32")
	public static native boolean RedrawWindow(int hWnd, Rect lprcUpdate, int hrgnUpdate, int flags);

	/**
	 * The class atom is an unsigned 16-bit value returned in a signed short. Atoms above 32767
	 * arrive negative, so mask with 0xFFFF to compare them: 0xC001 shows up as -16383. A return of
	 * 0 means registration failed.
	 */
	@NativeImport(library = "User32")
	public static native short RegisterClassEx(WndClassEx lpwcx);

	@NativeImport(library = "User32")
	public static native short RegisterClass(WndClass lpWndClass);

	@NativeImport(library = "User32")
	public static native int RegisterClipboardFormat(String lpszFormat);

	@NativeImport(library = "User32")
	public static native boolean RegisterHotKey(int hWnd, int id, int fsModifiers, int vk);

	/**
	 * Every process that registers the same name gets the same message ID, which is how unrelated
	 * windows agree on a private message.
	 */
	@NativeImport(library = "User32")
	public static native int RegisterWindowMessage(String lpString);

	@NativeImport(library = "User32")
	public static native boolean ReleaseCapture();

	@NativeImport(library = "User32")
	public static native int ReleaseDC(int hWnd, int hDC);

	@NativeImport(library = "User32")
	public static native boolean RemoveMenu(int hMenu, int uPosition, int uFlags);

	@NativeImport(library = "User32")
	public static native int RemoveProp(int hWnd, String lpString);

	@NativeImport(library = "User32")
	public static native boolean ReplyMessage(int lResult);

	@NativeImport(library = "User32")
	public static native boolean ScreenToClient(int hWnd, Point lpPoint);

	@NativeImport(library = "User32")
	public static native boolean ScrollDC(int hDC, int dx, int dy, Rect lprcScroll, Rect lprcClip, int hrgnUpdate, Rect lprcUpdate);

	@NativeImport(library = "User32")
	public static native boolean ScrollWindow(int hWnd, int XAmount, int YAmount, Rect lpRect, Rect lpClipRect);

	@NativeImport(library = "User32")
	public static native int ScrollWindowEx(int hWnd, int dx, int dy, Rect prcScroll, Rect prcClip, int hrgnUpdate, Rect prcUpdate, int flags);

	/**
	 * Equivalent to calling SendMessage on the handle returned by GetDlgItem for nIDDlgItem.
	 */
	@NativeImport(library = "User32")
	public static native int SendDlgItemMessage(int hDlg, int nIDDlgItem, int Msg, int wParam, int lParam);

	@NativeImport(library = "User32")
	public static native boolean SendMessageCallback(int hWnd, int Msg, int wParam, int lParam, Callback lpResultCallBack, int dwData);

	/**
	 * Returns 0 on failure or timeout, and the target's result is then not meaningful. On success,
	 * the window procedure's return value is in lpdwResult[0].
	 */
	@NativeImport(library = "User32")
	public static native int SendMessageTimeout(int hWnd, int Msg, int wParam, int lParam, int fuFlags, int uTimeout, int[] lpdwResult);

	/**
	 * Runs the target window procedure before returning and hands back its result. The overloads
	 * that follow differ only in the Java type supplying lParam.
	 */
	@NativeImport(library = "User32")
	public static native int SendMessage(int hWnd, int Msg, int wParam, int lParam);

	@NativeImport(library = "User32")
	public static native int SendMessage(int hWnd, int Msg, int wParam, byte[] lParam);

	@NativeImport(library = "User32")
	public static native int SendMessage(int hWnd, int Msg, int wParam, String lParam);

	@NativeImport(library = "User32")
	public static native int SendMessage(int hWnd, int Msg, int wParam, StringBuffer lParam);

	@NativeImport(library = "User32")
	public static native boolean SendNotifyMessage(int hWnd, int Msg, int wParam, int lParam);

	@NativeImport(library = "User32")
	public static native int SetActiveWindow(int hWnd);

	@NativeImport(library = "User32")
	public static native int SetCapture(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean SetCaretBlinkTime(int uMSeconds);

	@NativeImport(library = "User32")
	public static native boolean SetCaretPos(int X, int Y);

	@NativeImport(library = "User32")
	public static native int SetClassLong(int hWnd, int nIndex, int dwNewLong);

	@NativeImport(library = "User32")
	public static native short SetClassWord(int hWnd, int nIndex, short wNewWord);

	/**
	 * Valid only between OpenClipboard and CloseClipboard. After success, the system owns the
	 * memory handle and the caller must not free it.
	 */
	@NativeImport(library = "User32")
	public static native int SetClipboardData(int uFormat, int hMem);

	@NativeImport(library = "User32")
	public static native int SetClipboardViewer(int hWndNewViewer);

	@NativeImport(library = "User32")
	public static native int SetCursor(int hCursor);

	@NativeImport(library = "User32")
	public static native boolean SetCursorPos(int X, int Y);

	@NativeImport(library = "User32")
	public static native void SetDebugErrorLevel(int dwLevel);

	@NativeImport(library = "User32")
	public static native boolean SetDlgItemInt(int hDlg, int nIDDlgItem, int uValue, boolean bSigned);

	@NativeImport(library = "User32")
	public static native boolean SetDlgItemText(int hDlg, int nIDDlgItem, String lpString);

	@NativeImport(library = "User32")
	public static native boolean SetDoubleClickTime(int interval);

	@NativeImport(library = "User32")
	public static native int SetFocus(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean SetForegroundWindow(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean SetKeyboardState(byte[] lpKeyState);

	@NativeImport(library = "User32")
	public static native void SetLastErrorEx(int dwErrCode, int dwType);

	@NativeImport(library = "User32")
	public static native boolean SetMenu(int hWnd, int hMenu);

	@NativeImport(library = "User32")
	public static native boolean SetMenuContextHelpId(int hMenu, int dwContextHelpId);

	@NativeImport(library = "User32")
	public static native boolean SetMenuDefaultItem(int hMenu, int uItem, int fByPos);

	@NativeImport(library = "User32")
	public static native boolean SetMenuItemBitmaps(int hMenu, int uPosition, int uFlags, int hBitmapUnchecked, int hBitmapChecked);

	@NativeImport(library = "User32")
	public static native boolean SetMenuItemInfo(int hMenu, int uItem, boolean fByPosition, MenuItemInfo lpmii);

	@NativeImport(library = "User32")
	public static native int SetMessageExtraInfo(int lParam);

	@NativeImport(library = "User32")
	public static native boolean SetMessageQueue(int cMessagesMax);

	@NativeImport(library = "User32")
	public static native int SetParent(int hWndChild, int hWndNewParent);

	@NativeImport(library = "User32")
	public static native boolean SetProcessWindowStation(int hWinSta);

	@NativeImport(library = "User32")
	public static native boolean SetProp(int hWnd, String lpString, int hData);

	@NativeImport(library = "User32")
	public static native boolean SetRect(Rect lprc, int xLeft, int yTop, int xRight, int yBottom);

	@NativeImport(library = "User32")
	public static native boolean SetRectEmpty(Rect lprc);

	@NativeImport(library = "User32")
	public static native int SetScrollInfo(int hwnd, int nBar, ScrollInfo lpsi, boolean fRedraw);

	@NativeImport(library = "User32")
	public static native int SetScrollPos(int hWnd, int nBar, int nPos, boolean bRedraw);

	@NativeImport(library = "User32")
	public static native boolean SetScrollRange(int hWnd, int nBar, int nMinPos, int nMaxPos, boolean bRedraw);

	/**
	 * The two arrays run in parallel: entry i of lpaElements names a display element and entry i
	 * of lpaRgbValues gives its colour, for cElements entries.
	 */
	@NativeImport(library = "User32")
	public static native boolean SetSysColors(int cElements, int[] lpaElements, int[] lpaRgbValues);

	@NativeImport(library = "User32")
	public static native boolean SetSystemCursor(int hcur, int id);

	@NativeImport(library = "User32")
	public static native boolean SetThreadDesktop(int hDesktop);

	/**
	 * Returns the timer ID. When hWnd is 0, Win32 chooses its own ID and ignores nIDEvent, so
	 * KillTimer must be given the returned value.
	 */
	@NativeImport(library = "User32")
	public static native int SetTimer(int hWnd, int nIDEvent, int uElapse, Callback lpTimerFunc);

	@NativeImport(library = "User32")
	public static native boolean SetUserObjectInformation(int hObj, int nIndex, int pvInfo, int nLength);

	@NativeImport(library = "User32")
	public static native boolean SetWindowContextHelpId(int hWnd, int dwContextHelpId);

	/**
	 * Returns the previous value at nIndex, so a replaced value, such as an earlier window
	 * procedure, can be kept and restored.
	 */
	@NativeImport(library = "User32")
	public static native int SetWindowLong(int hWnd, int nIndex, int dwNewLong);

	@NativeImport(library = "User32")
	public static native boolean SetWindowPlacement(int hWnd, WindowPlacement lpwndpl);

	@NativeImport(library = "User32")
	public static native boolean SetWindowPos(int hWnd, int hWndInsertAfter, int X, int Y, int cx, int cy, int uFlags);

	@NativeImport(library = "User32")
	public static native int SetWindowRgn(int hWnd, int hRgn, boolean bRedraw);

	@NativeImport(library = "User32")
	public static native boolean SetWindowText(int hWnd, String lpString);

	@NativeImport(library = "User32")
	public static native short SetWindowWord(int hWnd, int nIndex, short wNewWord);

	@NativeImport(library = "User32")
	public static native boolean ShowCaret(int hWnd);

	/**
	 * Adjusts a display counter instead of setting visibility directly. The cursor shows while the
	 * counter is 0 or more: starting at 0, ShowCursor(false) returns -1 and hides it, and a
	 * following ShowCursor(true) returns 0.
	 */
	@NativeImport(library = "User32")
	public static native int ShowCursor(boolean bShow);

	@NativeImport(library = "User32")
	public static native boolean ShowOwnedPopups(int hWnd, boolean fShow);

	@NativeImport(library = "User32")
	public static native boolean ShowScrollBar(int hWnd, int wBar, boolean bShow);

	/**
	 * The result says whether the window was visible before the call, not whether the call
	 * succeeded.
	 */
	@NativeImport(library = "User32")
	public static native boolean ShowWindow(int hWnd, int nCmdShow);

	@NativeImport(library = "User32")
	public static native boolean ShowWindowAsync(int hWnd, int nCmdShow);

	@NativeImport(library = "User32")
	public static native boolean SubtractRect(Rect lprcDst, Rect lprcSrc1, Rect lprcSrc2);

	@NativeImport(library = "User32")
	public static native boolean SwapMouseButton(boolean fSwap);

	@NativeImport(library = "User32")
	public static native boolean SwitchDesktop(int hDesktop);

	/**
	 * Every overload binds the same export. uiAction decides which struct type pvParam must be,
	 * and the struct's size member must be set before getting or setting.
	 */
	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, int[] pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, AccessTimeOut pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, AnimationInfo pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, FilterKeys pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, IconMetrics pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, MinimizedMetrics pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, MouseKeys pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, NonClientMetrics pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, SerialKeys pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, SoundSentry pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, StickyKeys pvParam, int fWinIni);

	@NativeImport(library = "User32")
	public static native boolean SystemParametersInfo(int uiAction, int uiParam, ToggleKeys pvParam, int fWinIni);

	/**
	 * Returns the drawn text's width in the low word and its height in the high word, the same
	 * packing as GetTabbedTextExtent.
	 */
	@NativeImport(library = "User32")
	public static native int TabbedTextOut(int hdc, int x, int y, String lpString, int nCount, int nTabPositions, int[] lpnTabStopPositions, int nTabOrigin);

	@NativeImport(library = "User32")
	public static native short TileWindows(int hwndParent, int wHow, Rect lpRect, int cKids, int[] lpKids);

	/**
	 * Returns how many characters were written to lpwTransKey, which is 0, 1 or 2. lpKeyState uses
	 * the 256-byte layout of GetKeyboardState.
	 */
	@NativeImport(library = "User32", charset = Charset.ANSI)
	public static native int ToAscii(int uVirtKey, int uScanCode, byte[] lpKeyState, short[] lpwTransKey, int uState);

	@NativeImport(library = "User32", charset = Charset.ANSI)
	public static native int ToAsciiEx(int uVirtKey, int uScanCode, byte[] lpKeyState, short[] lpwTransKey, int uState, int dwhkl);

	/**
	 * A negative result marks a dead key whose accent waits for the next key. A positive result
	 * counts the characters written to lpwszBuff, within cchBuff.
	 */
	@NativeImport(library = "User32")
	public static native int ToUnicode(int wVirtKey, int wScanCode, byte[] lpKeyState, StringBuffer lpwszBuff, int cchBuff, int wFlags);

	@NativeImport(library = "User32")
	public static native int ToUnicodeEx(int wVirtKey, int wScanCode, byte[] lpKeyState, StringBuffer lpwszBuff, int cchBuff, int wFlags, int dwhkl);

	/**
	 * Tracking ends after each WM_MOUSELEAVE or WM_MOUSEHOVER, so it must be requested again to
	 * get the next notification.
	 */
	@NativeImport(library = "User32")
	public static native boolean TrackMouseEvent(TrackMouseEvent lpEventTrack);

	@NativeImport(library = "User32")
	public static native boolean TrackPopupMenu(int hMenu, int uFlags, int x, int y, int nReserved, int hWnd, Rect prcRect);

	@NativeImport(library = "User32")
	public static native boolean TrackPopupMenuEx(int hMenu, int uFlags, int x, int y, int hWnd, TpmParams lptpm);

	/**
	 * A nonzero result means the message became a command and was sent. The loop must then skip
	 * TranslateMessage and DispatchMessage for it.
	 */
	@NativeImport(library = "User32")
	public static native int TranslateAccelerator(int hWnd, int hAccTable, Msg lpMsg);

	@NativeImport(library = "User32")
	public static native boolean TranslateMDISysAccel(int hWndClient, Msg lpMsg);

	/**
	 * Turns key-down messages into character messages posted to the queue. It has to run before
	 * DispatchMessage so the character arrives after its key.
	 */
	@NativeImport(library = "User32")
	public static native boolean TranslateMessage(Msg lpMsg);

	/**
	 * Writes the smallest rectangle containing both: 0,0,10,10 and 5,5,20,8 give 0,0,20,10.
	 */
	@NativeImport(library = "User32")
	public static native boolean UnionRect(Rect lprcDst, Rect lprcSrc1, Rect lprcSrc2);

	@NativeImport(library = "User32")
	public static native boolean UnloadKeyboardLayout(int hkl);

	@NativeImport(library = "User32")
	public static native boolean UnregisterClass(String lpClassName, int hInstance);

	@NativeImport(library = "User32")
	public static native boolean UnregisterHotKey(int hWnd, int id);

	@NativeImport(library = "User32")
	public static native boolean UpdateWindow(int hWnd);

	@NativeImport(library = "User32")
	public static native boolean ValidateRect(int hWnd, Rect lpRect);

	@NativeImport(library = "User32")
	public static native boolean ValidateRgn(int hWnd, int hRgn);

	/**
	 * The low byte is the virtual-key code and the high byte the shift state, with bit 0 meaning
	 * Shift. 0x0141 gives code 0x41 with Shift, and -1 means no key produces the character.
	 */
	@NativeImport(library = "User32")
	public static native short VkKeyScanEx(char ch, int dwhkl);

	@NativeImport(library = "User32")
	public static native short VkKeyScan(char ch);

	@NativeImport(library = "User32")
	public static native int WaitForInputIdle(int hProcess, int dwMilliseconds);

	@NativeImport(library = "User32")
	public static native boolean WaitMessage();

	@NativeImport(library = "User32")
	public static native boolean WinHelp(int hWndMain, String lpszHelp, int uCommand, int dwData);

	@NativeImport(library = "User32")
	public static native int WindowFromDC(int hDC);

	/**
	 * Takes the point as two ints directly, without a Point wrapper, and returns the window at
	 * that screen location.
	 */
	@NativeImport(library = "User32")
	public static native int WindowFromPoint(int xPoint, int yPoint);

	@NativeImport(library = "User32")
	public static native void keybd_event(byte bVk, byte bScan, int dwFlags, int dwExtraInfo);

	/**
	 * dx and dy are relative movements unless the absolute flag is set. In that case they are
	 * normalized so 0 to 65535 spans the primary screen, and on 1920 pixels, x 960 is about 32768.
	 */
	@NativeImport(library = "User32")
	public static native void mouse_event(int dwFlags, int dx, int dy, int dwData, int dwExtraInfo);
}
