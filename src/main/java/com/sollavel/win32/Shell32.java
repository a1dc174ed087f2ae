package com.sollavel.win32;

import com.sollavel.Charset;
import com.sollavel.SollaVel;
import com.sollavel.NativeImport;
import com.sollavel.win32.structs.AppBarData;
import com.sollavel.win32.structs.BrowseInfo;
import com.sollavel.win32.structs.NotifyIconData;
import com.sollavel.win32.structs.Point;
import com.sollavel.win32.structs.ShFileInfo;
import com.sollavel.win32.structs.ShFileOpStruct;
import com.sollavel.win32.structs.ShQueryRBInfo;
import com.sollavel.win32.structs.ShellExecuteInfo;

/**
 * Provides access to native Shell32 functions/commands.
 */
public class Shell32 {
	/**
	 * Runs once when the class is first used, so SollaVel is initialized before any native method
	 * below is called.
	 */
	static
	{
		SollaVel.initialize();
	}
	
	/**
	 * The result points to an array of pNumArgs[0] argument strings and must be released with
	 * LocalFree. pNumArgs needs at least one element.
	 */
	@NativeImport(library="Shell32")
	public static native int CommandLineToArgvW(String lpCmdLine, int[] pNumArgs);
	
	@NativeImport(library="Shell32")
	public static native void DragAcceptFiles(int hWnd, boolean fAccept);
	
	/**
	 * This releases the drop handle, so call it only after the last DragQueryFile or
	 * DragQueryPoint on hDrop.
	 */
	@NativeImport(library="Shell32")
	public static native void DragFinish(int hDrop);
	
	/**
	 * With iFile set to -1 this returns the number of dropped files. Otherwise it copies that
	 * file's name, and cch gives the buffer size in characters.
	 */
	@NativeImport(library="Shell32")
	public static native int DragQueryFile(int hDrop, int iFile, StringBuffer lpszFile, int cch);
	
	@NativeImport(library="Shell32")
	public static native boolean DragQueryPoint(int hDrop, Point ppt);
	
	@NativeImport(library="Shell32", function="ExtractAssociatedIconW")
	public static native int ExtractAssociatedIcon(int hInst, StringBuffer pszIconPath, short[] piIcon);
	
	/**
	 * With nIconIndex set to -1 and null arrays this returns the icon count. Handles written to
	 * the arrays must be released with DestroyIcon.
	 */
	@NativeImport(library="Shell32", function="ExtractIconExW")
	public static native int ExtractIconEx(String lpszFile, int nIconIndex, int[] phiconLarge, int[] phiconSmall, int nIcons);
	
	@NativeImport(library="Shell32", function="ExtractIconW")
	public static native int ExtractIcon(int h_inst, String p_exe_file_name, int n_icon_index);
	
	/**
	 * A result above 32 means success. lpResult should hold at least MAX_PATH (260) characters.
	 */
	@NativeImport(library="Shell32", function="FindExecutableW")
	public static native int FindExecutable(String lpFile, String lpDirectory, StringBuffer lpResult);
	
	@NativeImport(library="Shell32")
	public static native int SHAppBarMessage(int dwMessage, AppBarData pData);
	
	/**
	 * Returns 0 when the dialog is cancelled. Otherwise it returns an item ID list to pass to
	 * SHGetPathFromIDList and then free with CoTaskMemFree.
	 */
	@NativeImport(library="Shell32", function="SHBrowseForFolderW")
	public static native int SHBrowseForFolder(BrowseInfo p_browse_info);
	
	@NativeImport(library="Shell32", function="SHGetPathFromIDListW")
	public static native boolean SHGetPathFromIDList(int pidl, StringBuffer psz_path);
	
	/**
	 * Zero means success. Other values are not GetLastError codes.
	 */
	@NativeImport(library="Shell32", function="SHFileOperationW")
	public static native int SHFileOperation(ShFileOpStruct lpFileOp);
	
	@NativeImport(library="Shell32")
	public static native void SHFreeNameMappings(int hNameMappings);
	
	@NativeImport(library="Shell32", function="SHGetFileInfoW")
	public static native int SHGetFileInfo(String pszPath, int dwFileAttributes, ShFileInfo psfi, int cbSizeFileInfo, int uFlags);
	
	/**
	 * Binds the ANSI entry point with ANSI strings, unlike SHGetFileInfo above, which names the
	 * wide entry point.
	 */
	@NativeImport(library="shell32", charset=Charset.ANSI)
	public static native int SHGetFileInfoA(String pszPath, int dwFileAttributes, ShFileInfo psfi, int cbSizeFileInfo, int uFlags);	
	
	@NativeImport(library="Shell32", function="ShellAboutW")
	public static native int ShellAbout(int hWnd, String szApp, String szOtherStuff, int hIcon);
	
	@NativeImport(library="Shell32", function="ShellExecuteExW")
	public static native boolean ShellExecuteEx(ShellExecuteInfo lpExecInfo);
	
	/**
	 * As with FindExecutable, a result of 32 or less is an error code.
	 */
	@NativeImport(library="Shell32", function="ShellExecuteW")
	public static native int ShellExecute(int hwnd, String lpOperation, String lpFile, String lpParameters, String lpDirectory, int nShowCmd);
	
	/**
	 * Adds, modifies, or deletes an icon in the status area.
	 * @param dwMessage - Action to be taken.
	 * @param lpData - Address of a {@link NotifyIconData} structure.
	 * @return True if successful.
	 */
	@NativeImport(library="Shell32", function="Shell_NotifyIconW")
	public static native boolean Shell_NotifyIcon(int dwMessage, NotifyIconData lpData);
	
	/**
	 * Undocumented function (imported by ordinal 61):
	 * Displays the Run dialog&mdash;that is, the dialog that a user can open by selecting 
	 * Run from the Start menu.
	 * @param hwnd - Handle to the parent window. The initial size and position of the dialog 
	 * are calculated using this window
	 * @param mode - Reserved for future use. Specify zero.
	 * @param desktop - Handle to the desktop. 
	 * @param title - Title of the dialog. 
	 * @param prompt - Descriptive text to be displayed.
	 * @param create_process - Specifies whether the dialog offers the user a "Create New Process" radio button.
	 * @return Nonzero if the dialog successfully completed the specified operation.
	 */
	@NativeImport(library="Shell32", function="#61")
	public static native int SHRunDialog(int hwnd, int mode, int desktop, String title, String prompt, boolean create_process);
	
	/**
	 * Retrieves the size of the Recycle Bin and the number of items in it for the specified drive.
	 * @param pszRootPath - Root path of the drive whose Recycle Bin is queried.
	 * @param pSHQueryRBInfo - {@link ShQueryRBInfo} structure that receives the information.
	 * @return Zero if successful.
	 */
	@NativeImport(library="shell32", function="SHQueryRecycleBinW")
	public static native int SHQueryRecycleBin(String pszRootPath, ShQueryRBInfo pSHQueryRBInfo);
	
	/**
	 * Empties the Recycle Bin on the specified drive.
	 * @param hwnd - Window handle to the parent window of any dialogs that might be displayed during the course of emptying the Recycle Bin.
	 * @param pszRootPath - Pointer to a string that represents the root path of the drive whose Recycle Bin is to be emptied. If this parameter is not set, all Recycle Bins on all drives will be emptied.
	 * @param dwFlags - Flags that specify the appearance of the user interface used to display the Recycle Bin deletion progress status, including whether a progress dialog box is displayed, and whether a sound is played when the operation is complete. 
	 * @return Zero if successful; >0 if failed; <0 if cancelled.
	 */
	@NativeImport(library="shell32", function="SHEmptyRecycleBinW")
	public static native int SHEmptyRecycleBin(int hwnd, StringBuffer pszRootPath, int dwFlags);
	
	/**
	 * Notifies the system of an event that an application has performed. 
	 * An application should use this function if it performs an action that may affect the Shell.
	 * @param wEventId - <b>int</b> - Describes the event that has occurred. 
	 * @param uFlags - Flags that, when combined bitwise, indicates the meaning of the dwItem1 and dwItem2 parameters.
	 * @param dwItem1 - <b>int</b> - First event-dependent value.
	 * @param dwItem2 - <b>int</b> - Second event-dependent value.
	 */
	@NativeImport(library="shell32")
	public static native void SHChangeNotify(int wEventId, int uFlags, int dwItem1, int dwItem2);
}
