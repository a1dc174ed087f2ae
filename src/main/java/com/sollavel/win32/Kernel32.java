/*
 * Declares static Java entry points bound to Kernel32 functions through the SollaVel NativeImport
 * annotation. Win32 handles, addresses and DWORD values travel as Java int, and output slots
 * travel as arrays, mutable structure objects or StringBuffer. The static block calls
 * SollaVel.initialize when the class loads, and the JVM completes that before any of these native
 * methods can run. The class keeps no state of its own, so state such as the last-error code and
 * open handles lives in Kernel32. Call order therefore follows Win32 rules: handles returned by
 * creation and open calls go back to a matching close call, and GetLastError is read straight
 * after a failure. A few entries set the ANSI character set, while the rest take the annotation's
 * default.
 */
package com.sollavel.win32;

import com.sollavel.Callback;
import com.sollavel.Charset;
import com.sollavel.SollaVel;
import com.sollavel.NativeImport;
import com.sollavel.win32.structs.ByHandleFileInformation;
import com.sollavel.win32.structs.CPInfo;
import com.sollavel.win32.structs.ComStat;
import com.sollavel.win32.structs.CommTimeouts;
import com.sollavel.win32.structs.ConsoleCursorInfo;
import com.sollavel.win32.structs.ConsoleScreenBufferInfo;
import com.sollavel.win32.structs.CurrencyFmt;
import com.sollavel.win32.structs.DCB;
import com.sollavel.win32.structs.FileTime;
import com.sollavel.win32.structs.MemoryBasicInformation;
import com.sollavel.win32.structs.MemoryStatus;
import com.sollavel.win32.structs.NumberFmt;
import com.sollavel.win32.structs.OFStruct;
import com.sollavel.win32.structs.OSVersionInfo;
import com.sollavel.win32.structs.Overlapped;
import com.sollavel.win32.structs.ProcessInformation;
import com.sollavel.win32.structs.SecurityAttributes;
import com.sollavel.win32.structs.SmallRect;
import com.sollavel.win32.structs.StartupInfo;
import com.sollavel.win32.structs.SystemInfo;
import com.sollavel.win32.structs.SystemPowerStatus;
import com.sollavel.win32.structs.SystemTime;
import com.sollavel.win32.structs.TimeZoneInformation;
import com.sollavel.win32.structs.Win32FindData;

/**
 * Holds only static native methods, with no fields or instance members, so every caller reaches
 * Kernel32 through the class name. All callers share the process-wide Win32 state, such as the
 * calling thread's last-error code and the current directory.
 */
public class Kernel32
{
	/**
	 * Runs once when the class is first initialised. The JVM finishes static initialisation before
	 * any static method of the class can execute, so SollaVel is set up before the first native
	 * call here binds.
	 */
	static
	{
		// If this throws, class initialisation fails and later uses of Kernel32 raise
		// NoClassDefFoundError, so none of the native methods below can be reached without it.
		SollaVel.initialize();
	}

	/**
	 * Returns the 16-bit atom as a Java short, and string atoms fall in 0xC000 to 0xFFFF, so they
	 * read as negative: 0xC001 reads as -16383. Mask with 0xFFFF before treating one as a number.
	 * Zero means failure. Adding the same string again returns the same atom with a raised
	 * reference count, which DeleteAtom must undo once per add.
	 */
	@NativeImport(library = "Kernel32")
	public static native short AddAtom(final String lpString);

	/**
	 * Fails when the process already has a console; FreeConsole detaches it again.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean AllocConsole();

	@NativeImport(library = "Kernel32")
	public static native boolean AreFileApisANSI();

	/**
	 * Reads a file's data plus its backup stream headers over a series of calls that share
	 * lpContext. Element 0 must start at 0 and be handed back unchanged on every later call, and a
	 * final call with bAbort true releases the context. A true result with 0 bytes read means
	 * everything has been read.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean BackupRead(final int hFile,
											final byte[] lpBuffer,
											final int nNumberOfBytesToRead,
											final int[] lpNumberOfBytesRead,
											final boolean bAbort,
											final boolean bProcessSecurity,
											final int[] lpContext);

	/**
	 * Same call as the byte[] form, but the buffer is a raw native address that the caller owns
	 * and keeps at least nNumberOfBytesToRead bytes long. Java chooses between the two overloads
	 * at compile time from the static type of the second argument.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean BackupRead(final int hFile,
											final int lpBuffer,
											final int nNumberOfBytesToRead,
											final int[] lpNumberOfBytesRead,
											final boolean bAbort,
											final boolean bProcessSecurity,
											final int[] lpContext);

	/**
	 * Moves forward within the current stream by a 64-bit distance split into two ints: 5 GiB
	 * (0x140000000) is low 0x40000000 and high 1. The distance actually moved comes back split the
	 * same way, so compare it with the request.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean BackupSeek(final int hFile,
											final int dwLowBytesToSeek,
											final int dwHighBytesToSeek,
											final int[] lpdwLowBytesSeeked,
											final int[] lpdwHighBytesSeeked,
											final int[] lpContext);

	/**
	 * Restores data produced by BackupRead and uses the same lpContext protocol: start at 0, hand
	 * the value back on every call, and finish with bAbort true.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean BackupWrite(final int hFile,
											 final byte[] lpBuffer,
											 final int nNumberOfBytesToWrite,
											 final int[] lpNumberOfBytesWritten,
											 final boolean bAbort,
											 final boolean bProcessSecurity,
											 final int[] lpContext);

	/**
	 * Raw-address overload of BackupWrite; the int is read as a native pointer to
	 * nNumberOfBytesToWrite bytes that the caller keeps valid for the duration of the call.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean BackupWrite(final int hFile,
											 final int lpBuffer,
											 final int nNumberOfBytesToWrite,
											 final int[] lpNumberOfBytesWritten,
											 final boolean bAbort,
											 final boolean bProcessSecurity,
											 final int[] lpContext);

	/**
	 * Blocks the calling thread for dwDuration milliseconds. dwFreq is in hertz, and Kernel32
	 * accepts 37 to 32767, so Beep(440, 500) sounds half a second at 440 Hz.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean Beep(final int dwFreq, final int dwDuration);

	/**
	 * Returns an update handle, 0 on failure, which UpdateResource calls add to and which only
	 * EndUpdateResource closes. With bDeleteExistingResources true, the file's current resources
	 * are dropped when the update is committed.
	 */
	@NativeImport(library = "Kernel32")
	public static native int BeginUpdateResource(final String pFileName,
												 final boolean bDeleteExistingResources);

	/**
	 * Parses a mode-style definition such as "baud=9600 parity=N data=8 stop=1" into the DCB and,
	 * as the text directs, the timeouts. The filled structures then go to SetCommState and
	 * SetCommTimeouts.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean BuildCommDCBAndTimeouts(final String lpDef,
														 final DCB lpDCB,
														 final CommTimeouts lpCommTimeouts);

	/**
	 * Adjusts only the DCB members that the definition string names and leaves the rest as passed
	 * in, so starting from GetCommState's result keeps the port's other settings.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean BuildCommDCB(final String lpDef, final DCB lpDCB);

	/**
	 * Connects to a message-type pipe, writes nInBufferSize bytes from the address lpInBuffer,
	 * reads the reply into lpOutBuffer and closes the pipe, all in one call. nTimeOut is in
	 * milliseconds, with -1 waiting forever and 0 using the pipe's default.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean CallNamedPipe(final String lpNamedPipeName,
											   final int lpInBuffer,
											   final int nInBufferSize,
											   final int lpOutBuffer,
											   final int nOutBufferSize,
											   final int[] lpBytesRead,
											   final int nTimeOut);

	/**
	 * Cancels only the overlapped operations that the calling thread issued on hFile; their
	 * completions still arrive, reporting ERROR_OPERATION_ABORTED (995).
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean CancelIo(final int hFile);

	@NativeImport(library = "Kernel32")
	public static native boolean CancelWaitableTimer(final int hTimer);

	@NativeImport(library = "Kernel32")
	public static native boolean ClearCommBreak(final int hFile);

	/**
	 * Clears the port's error flags so that I/O can resume after a communications error. The flags
	 * that were set come back in lpErrors[0], and the queue counts come back in lpStat.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ClearCommError(final int hFile,
												final int[] lpErrors,
												final ComStat lpStat);

	/**
	 * Closes handles from calls such as CreateFile, CreateEvent, OpenProcess and both handles in
	 * ProcessInformation. Search handles from FindFirstFile go to FindClose instead, and change
	 * handles go to FindCloseChangeNotification. The pseudo-handles from GetCurrentProcess and
	 * GetCurrentThread need no close.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean CloseHandle(final int hObject);

	/**
	 * Returns -1, 0 or 1 as the first time is earlier than, equal to or later than the second,
	 * comparing the full 64-bit counts of 100-nanosecond intervals.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CompareFileTime(final FileTime lpFileTime1,
											 final FileTime lpFileTime2);

	/**
	 * Returns 1, 2 or 3 for less, equal or greater, not a signed difference, and 0 on failure.
	 * Subtracting 2 gives the -1/0/1 form that Java comparators use. A count of -1 compares up to
	 * the terminating null.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CompareString(final int Locale,
										   final int dwCmpFlags,
										   final String lpString1,
										   final int nCount1,
										   final String lpString2,
										   final int nCount2);

	/**
	 * Waits for a client on the server end of a pipe. A false result with GetLastError 535
	 * (ERROR_PIPE_CONNECTED) means a client connected between CreateNamedPipe and this call, and
	 * that counts as success. With an Overlapped, false plus 997 (ERROR_IO_PENDING) means the wait
	 * goes on in the background.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ConnectNamedPipe(final int hNamedPipe,
												  final Overlapped lpOverlapped);

	/**
	 * Resumes the thread that reported the last debug event. It applies only after
	 * DebugActiveProcess has made this process the debugger, and the two ids must match that
	 * event.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ContinueDebugEvent(final int dwProcessId,
													final int dwThreadId,
													final int dwContinueStatus);

	@NativeImport(library = "Kernel32")
	public static native int ConvertDefaultLocale(final int Locale);

	/**
	 * Must run before SwitchToFiber on this thread, since only a fiber can switch to another
	 * fiber. The result is the fiber address for the current thread, or 0 on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int ConvertThreadToFiber(final int lpParam);

	/**
	 * Calls lpProgressRoutine as chunks are copied, passing lpData through unchanged. The
	 * routine's return value selects continue (0), cancel (1), stop (2) or quiet (3). A nonzero
	 * value stored in the cancel flag aborts the copy.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean CopyFileEx(final String lpExistingFileName,
											final String lpNewFileName,
											final Callback lpProgressRoutine,
											final int lpData,
											final int[] pbCancel,
											final int dwCopyFlags);

	/**
	 * With bFailIfExists true the call fails if lpNewFileName already exists; with false it
	 * overwrites, so this flag is the only guard against replacing a file.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean CopyFile(final String lpExistingFileName,
										  final String lpNewFileName,
										  final boolean bFailIfExists);

	/**
	 * Returns -1 (INVALID_HANDLE_VALUE) on failure. The new buffer stays hidden until it is passed
	 * to SetConsoleActiveScreenBuffer. lpScreenBufferData is reserved and passed as 0.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateConsoleScreenBuffer(final int dwDesiredAccess,
													   final int dwShareMode,
													   final SecurityAttributes lpSecurityAttributes,
													   final int dwFlags,
													   final int lpScreenBufferData);

	@NativeImport(library = "Kernel32")
	public static native boolean CreateDirectoryEx(final String lpTemplateDirectory,
												   final String lpNewDirectory,
												   final SecurityAttributes lpSecurityAttributes);

	/**
	 * Creates one directory level only, so it fails when a parent is missing. It fails with 183
	 * (ERROR_ALREADY_EXISTS) when the directory is already there, which callers building a path
	 * often treat as success.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean CreateDirectory(final String lpPathName,
												 final SecurityAttributes lpSecurityAttributes);

	/**
	 * Returns 0 on failure. When lpName names an existing event, the handle to that event comes
	 * back, GetLastError reads 183, and bManualReset and bInitialState are ignored.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateEvent(final SecurityAttributes lpSecurityAttributes,
										 final boolean bManualReset,
										 final boolean bInitialState,
										 final String lpName);

	/**
	 * lpStartAddress is a raw function address, not a Callback, and a dwStackSize of 0 takes the
	 * executable's default. The fiber runs only after SwitchToFiber and is released with
	 * DeleteFiber.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateFiber(final int dwStackSize,
										 final int lpStartAddress,
										 final int lpParameter);

	/**
	 * Returns 0 on failure, not -1 as CreateFile does. The maximum size is split across two ints:
	 * 6 GiB (0x180000000) is high 1 and low 0x80000000, which is Integer.MIN_VALUE as a Java int.
	 * Both parts at 0 mean the file's current size. hFile -1 backs the mapping with the paging
	 * file, which then needs a nonzero size.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateFileMapping(final int hFile,
											   final SecurityAttributes lpFileMappingAttributes,
											   final int flProtect,
											   final int dwMaximumSizeHigh,
											   final int dwMaximumSizeLow,
											   final String lpName);

	/**
	 * Returns -1 (INVALID_HANDLE_VALUE) on failure, not 0, so test against -1. With disposition
	 * OPEN_ALWAYS or CREATE_ALWAYS an existing file still opens, and GetLastError 183 tells that
	 * case apart from a new file.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateFile(final String lpFileName,
										final int dwDesiredAccess,
										final int dwShareMode,
										final SecurityAttributes lpSecurityAttributes,
										final int dwCreationDisposition,
										final int dwFlagsAndAttributes,
										final int hTemplateFile);

	/**
	 * Serves two roles. With FileHandle -1 and ExistingCompletionPort 0 it creates a port. With a
	 * file handle and an existing port it associates the file and returns that same port.
	 * CompletionKey comes back from GetQueuedCompletionStatus for each completion on that file,
	 * and 0 concurrent threads means one per processor.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateIoCompletionPort(final int FileHandle,
													final int ExistingCompletionPort,
													final int CompletionKey,
													final int NumberOfConcurrentThreads);

	/**
	 * Returns -1 on failure. lReadTimeout is how long ReadFile waits for a message, in
	 * milliseconds: 0 returns at once and -1 waits forever. nMaxMessageSize 0 allows messages of
	 * any size.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateMailslot(final String lpName,
											final int nMaxMessageSize,
											final int lReadTimeout,
											final SecurityAttributes lpSecurityAttributes);

	/**
	 * Returns 0 on failure. If GetLastError reports 183, an existing mutex was opened and
	 * bInitialOwner was ignored, so ownership then has to be taken with a wait.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateMutex(final SecurityAttributes lpMutexAttributes,
										 final boolean bInitialOwner,
										 final String lpName);

	/**
	 * Returns -1 on failure. Each call adds one instance, up to nMaxInstances, where 255 means
	 * unlimited. The buffer sizes are advisory, and nDefaultTimeOut is what WaitNamedPipe uses
	 * when the client passes 0.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateNamedPipe(final String lpName,
											 final int dwOpenMode,
											 final int dwPipeMode,
											 final int nMaxInstances,
											 final int nOutBufferSize,
											 final int nInBufferSize,
											 final int nDefaultTimeOut,
											 final SecurityAttributes lpSecurityAttributes);

	/**
	 * Returns the read end in hReadPipe[0] and the write end in hWritePipe[0], and both need
	 * CloseHandle. A reader sees end of file only after every write-end handle, including
	 * inherited copies, is closed. nSize 0 picks the default buffer size.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean CreatePipe(final int[] hReadPipe,
											final int[] hWritePipe,
											final SecurityAttributes lpPipeAttributes,
											final int nSize);

	/**
	 * On success, ProcessInformation receives a process handle and a primary thread handle, and
	 * both need CloseHandle even if the caller never uses them. When lpApplicationName is null,
	 * the first token of lpCommandLine names the program, so quote paths that contain spaces.
	 * StartupInfo's size field must hold the structure size.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean CreateProcess(final String lpApplicationName,
											   final String lpCommandLine,
											   final SecurityAttributes lpProcessAttributes,
											   final SecurityAttributes lpThreadAttributes,
											   final boolean bInheritHandles,
											   final int dwCreationFlags,
											   final int lpEnvironment,
											   final String lpCurrentDirectory,
											   final StartupInfo lpStartupInfo,
											   final ProcessInformation lpProcessInformation);

	/**
	 * Starts a thread in the process behind hProcess, which needs thread-creation access to it.
	 * The returned handle is 0 on failure, and the new thread's id lands in lpThreadId[0].
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateRemoteThread(final int hProcess,
												final SecurityAttributes lpThreadAttributes,
												final int dwStackSize,
												final Callback lpStartAddress,
												final int lpParameter,
												final int dwCreationFlags,
												final int[] lpThreadId);

	/**
	 * lInitialCount must lie between 0 and lMaximumCount, and lMaximumCount must be positive, or
	 * the call fails. Each wait takes one count, and ReleaseSemaphore gives counts back without
	 * exceeding the maximum.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateSemaphore(final SecurityAttributes lpSemaphoreAttributes,
											 final int lInitialCount,
											 final int lMaximumCount,
											 final String lpName);

	/**
	 * Like the other tape calls here, it returns a Win32 error code directly, with 0 for success,
	 * instead of a boolean plus GetLastError.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateTapePartition(final int hDevice,
												 final int dwPartitionMethod,
												 final int dwCount,
												 final int dwSize);

	/**
	 * Returns the thread handle, or 0 on failure, with the id in lpThreadId[0]. dwStackSize 0
	 * takes the executable's default, and creation flag 4 (CREATE_SUSPENDED) holds the thread
	 * until ResumeThread. The handle stays valid after the thread ends, until CloseHandle.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateThread(final SecurityAttributes lpThreadAttributes,
										  final int dwStackSize,
										  final Callback lpStartAddress,
										  final int lpParameter,
										  final int dwCreationFlags,
										  final int[] lpThreadId);

	/**
	 * The timer starts unsignalled and fires only after SetWaitableTimer. A manual-reset timer
	 * stays signalled for every waiter until it is set again, while a synchronization timer
	 * releases one waiter per expiry.
	 */
	@NativeImport(library = "Kernel32")
	public static native int CreateWaitableTimer(final SecurityAttributes lpTimerAttributes,
												 final boolean bManualReset,
												 final String lpTimerName);

	/**
	 * Makes this process the debugger of dwProcessId, after which each debug event it receives is
	 * answered with ContinueDebugEvent before the debuggee runs on.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean DebugActiveProcess(final int dwProcessId);

	@NativeImport(library = "Kernel32")
	public static native void DebugBreak();

	@NativeImport(library = "Kernel32")
	public static native boolean DefineDosDevice(final int dwFlags,
												 final String lpDeviceName,
												 final String lpTargetPath);

	/**
	 * Returns 0 on success and the atom itself on failure, the reverse of most calls here. Each
	 * call drops one reference, and the string is removed only when the count reaches zero.
	 */
	@NativeImport(library = "Kernel32")
	public static native short DeleteAtom(final short nAtom);

	@NativeImport(library = "Kernel32")
	public static native void DeleteFiber(final int lpFiber);

	/**
	 * Fails for directories, which RemoveDirectory handles, and for read-only files until that
	 * attribute is cleared with SetFileAttributes.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean DeleteFile(final String lpFileName);

	/**
	 * Buffers are raw addresses with sizes in bytes. The control code decides which buffers are
	 * read or written, and the count in lpBytesReturned[0] tells how much of lpOutBuffer is valid.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean DeviceIoControl(final int hDevice,
												 final int dwIoControlCode,
												 final int lpInBuffer,
												 final int nInBufferSize,
												 final int lpOutBuffer,
												 final int nOutBufferSize,
												 final int[] lpBytesReturned,
												 final Overlapped lpOverlapped);

	@NativeImport(library = "Kernel32")
	public static native boolean DisableThreadLibraryCalls(final int hLibModule);

	@NativeImport(library = "Kernel32")
	public static native boolean DisconnectNamedPipe(final int hNamedPipe);

	/**
	 * FAT times pack the hour into bits 11 to 15, the minute into bits 5 to 10 and the seconds
	 * divided by two into bits 0 to 4, so 13:45:30 is (13<<11)|(45<<5)|15 = 28079. Hours of 16 or
	 * more set bit 15, so the value reads as a negative short but carries the same bits.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean DosDateTimeToFileTime(final short wFatDate,
													   final short wFatTime,
													   final FileTime lpFileTime);

	/**
	 * The copy is meaningful only inside hTargetProcessHandle's process and lands in
	 * lpTargetHandle[0]. Option 1 (DUPLICATE_CLOSE_SOURCE) closes the source handle even when the
	 * call fails. Option 2 (DUPLICATE_SAME_ACCESS) ignores dwDesiredAccess.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean DuplicateHandle(final int hSourceProcessHandle,
												 final int hSourceHandle,
												 final int hTargetProcessHandle,
												 final int[] lpTargetHandle,
												 final int dwDesiredAccess,
												 final boolean bInheritHandle,
												 final int dwOptions);

	/**
	 * Commits every UpdateResource change to the file when fDiscard is false and throws them away
	 * when it is true. Either way hUpdate is closed afterwards and cannot be reused.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean EndUpdateResource(final int hUpdate,
												   final boolean fDiscard);

	/**
	 * Like the other Enum calls that take a Callback, Kernel32 calls back once per item and stops
	 * early when the callback returns false. The call returns only after the last callback.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean EnumCalendarInfo(final Callback lpCalInfoEnumProc,
												  final int Locale,
												  final int Calendar,
												  final int CalType);

	@NativeImport(library = "Kernel32")
	public static native boolean EnumDateFormats(final Callback lpDateFmtEnumProc,
												 final int Locale,
												 final int dwFlags);

	/**
	 * lParam is passed unchanged to every callback invocation, which gives the callback a value
	 * for carrying state from one item to the next.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean EnumResourceLanguages(final int hModule,
													   final String lpType,
													   final String lpName,
													   final Callback lpEnumFunc,
													   final int lParam);

	@NativeImport(library = "Kernel32")
	public static native boolean EnumResourceNames(final int hModule,
												   final String lpType,
												   final Callback lpEnumFunc,
												   final int lParam);

	@NativeImport(library = "Kernel32")
	public static native boolean EnumResourceTypes(final int hModule,
												   final Callback lpEnumFunc,
												   final int lParam);

	@NativeImport(library = "Kernel32")
	public static native boolean EnumSystemCodePages(final Callback lpCodePageEnumProc,
													 final int dwFlags);

	@NativeImport(library = "Kernel32")
	public static native boolean EnumSystemLocales(final Callback lpLocaleEnumProc,
												   final int dwFlags);

	@NativeImport(library = "Kernel32")
	public static native boolean EnumTimeFormats(final Callback lpTimeFmtEnumProc,
												 final int Locale,
												 final int dwFlags);

	/**
	 * Returns a Win32 error code, 0 on success. With bImmediate true it returns as soon as the
	 * operation starts instead of when the erase finishes.
	 */
	@NativeImport(library = "Kernel32")
	public static native int EraseTape(final int hDevice,
									   final int dwEraseType,
									   final boolean bImmediate);

	@NativeImport(library = "Kernel32")
	public static native boolean EscapeCommFunction(final int hFile, final int dwFunc);

	/**
	 * Does not return: it ends every thread in the process, including the JVM's own, so Java code
	 * after the call, finally blocks included, never runs.
	 */
	@NativeImport(library = "Kernel32")
	public static native void ExitProcess(final int uExitCode);

	/**
	 * Ends the calling thread at once; Java code after the call on that thread never executes.
	 */
	@NativeImport(library = "Kernel32")
	public static native void ExitThread(final int dwExitCode);

	/**
	 * Replaces each %NAME% with that variable's value and returns the size needed, including the
	 * terminating null. When that size exceeds nSize the buffer is not filled, so call again with
	 * the returned size. 0 means failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int ExpandEnvironmentStrings(final String lpSrc,
													  final StringBuffer lpDst,
													  final int nSize);

	/**
	 * Shows a message box with lpMessageText and then ends the process; the call does not return.
	 */
	@NativeImport(library = "Kernel32")
	public static native void FatalAppExit(final int uAction, final String lpMessageText);

	@NativeImport(library = "Kernel32")
	public static native void FatalExit(final int ExitCode);

	/**
	 * Fails for times that the FAT format cannot hold. Seconds lose their lowest bit because FAT
	 * stores them halved, so 13:45:31 comes back as 13:45:30.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean FileTimeToDosDateTime(final FileTime lpFileTime,
													   final short[] lpFatDate,
													   final short[] lpFatTime);

	/**
	 * Applies the bias in effect now, including current daylight saving, rather than the rule that
	 * held at the given time. Converting a past time across a daylight boundary is therefore off
	 * by an hour, while SystemTimeToTzSpecificLocalTime applies the rule for the given time.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean FileTimeToLocalFileTime(final FileTime lpFileTime,
														 final FileTime lpLocalFileTime);

	@NativeImport(library = "Kernel32")
	public static native boolean FileTimeToSystemTime(final FileTime lpFileTime,
													  final SystemTime lpSystemTime);

	/**
	 * Looks up the string without adding it or changing its reference count; 0 means the string is
	 * not in this process's local table.
	 */
	@NativeImport(library = "Kernel32")
	public static native short FindAtom(final String lpString);

	@NativeImport(library = "Kernel32")
	public static native boolean FindClose(final int hFindFile);

	@NativeImport(library = "Kernel32")
	public static native boolean FindCloseChangeNotification(final int hChangeHandle);

	/**
	 * Returns -1 on failure, or else a waitable handle that becomes signalled on a matching
	 * change. After each wait, FindNextChangeNotification re-arms it, and
	 * FindCloseChangeNotification releases it at the end.
	 */
	@NativeImport(library = "Kernel32")
	public static native int FindFirstChangeNotification(final String lpPathName,
														 final boolean bWatchSubtree,
														 final int dwNotifyFilter);

	/**
	 * lpFindFileData is a raw address to a buffer whose layout fInfoLevelId selects. The returned
	 * handle follows the FindFirstFile rules: -1 on failure and FindClose when done.
	 */
	@NativeImport(library = "Kernel32")
	public static native int FindFirstFileEx(final String lpFileName,
											 final int fInfoLevelId,
											 final int lpFindFileData,
											 final int fSearchOp,
											 final int lpSearchFilter,
											 final int dwAdditionalFlags);

	/**
	 * Returns -1 on failure, and GetLastError 2 (ERROR_FILE_NOT_FOUND) when nothing matches. The
	 * first match is already in lpFindFileData, so process it before calling FindNextFile, which
	 * returns false with 18 (ERROR_NO_MORE_FILES) after the last match. Then close with FindClose.
	 * Directory listings include the . and .. entries.
	 */
	@NativeImport(library = "Kernel32")
	public static native int FindFirstFile(final String lpFileName,
										   final Win32FindData lpFindFileData);

	/**
	 * Must be called after each signalled wait on the handle; otherwise the handle stays signalled
	 * and later waits return at once.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean FindNextChangeNotification(final int hChangeHandle);

	@NativeImport(library = "Kernel32")
	public static native boolean FindNextFile(final int hFindFile,
											  final Win32FindData lpFindFileData);

	/**
	 * Win32 also accepts integer identifiers for type and name, which a String parameter can carry
	 * only in the "#123" textual form. The result is 0 on failure and goes on to LoadResource.
	 */
	@NativeImport(library = "Kernel32")
	public static native int FindResourceEx(final int hModule,
											final String lpType,
											final String lpName,
											final short wLanguage);

	/**
	 * Kernel32 reads the second argument as the resource name and the third as its type. The
	 * handle returned, 0 on failure, goes to LoadResource and SizeofResource.
	 */
	@NativeImport(library = "Kernel32")
	public static native int FindResource(final int hModule,
										  final String lpFileName,
										  final String lpType);

	@NativeImport(library = "Kernel32")
	public static native boolean FlushConsoleInputBuffer(final int hConsoleInput);

	@NativeImport(library = "Kernel32")
	public static native boolean FlushFileBuffers(final int hFile);

	/**
	 * Needed after code bytes are written into memory, for example with WriteProcessMemory, so the
	 * processor does not run stale instructions from that range.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean FlushInstructionCache(final int hProcess,
													   final int lpBaseAddress,
													   final int dwSize);

	/**
	 * Writes the dirty pages of a mapped view to the file, starting at lpBaseAddress; a count of 0
	 * flushes to the end of the view.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean FlushViewOfFile(final int lpBaseAddress,
												 final int dwNumberOfBytesToFlush);

	/**
	 * With cchDest 0 it writes nothing and returns the size needed. A cchSrc of -1 treats the
	 * source as null-terminated and counts that null in the result.
	 */
	@NativeImport(library = "Kernel32")
	public static native int FoldString(final int dwMapFlags,
										final String lpSrcStr,
										final int cchSrc,
										final StringBuffer lpDestStr,
										final int cchDest);

	@NativeImport(library = "Kernel32")
	public static native boolean FreeConsole();

	/**
	 * Frees only a block returned by GetEnvironmentStrings, passed back as the same address.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean FreeEnvironmentStrings(final int lpszEnvironmentBlock);

	/**
	 * Drops one reference taken by LoadLibrary or LoadLibraryEx. The module unloads when the count
	 * reaches zero, and addresses into it are invalid after that.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean FreeLibrary(final int hLibModule);

	/**
	 * Unloads the library and ends the thread in one step, so code running inside the library can
	 * unload it without returning into freed code. It does not return.
	 */
	@NativeImport(library = "Kernel32")
	public static native void FreeLibraryAndExitThread(final int hLibModule,
													   final int dwExitCode);

	@NativeImport(library = "Kernel32")
	public static native boolean FreeResource(final int hResData);

	/**
	 * dwCtrlEvent 0 is Ctrl+C and 1 is Ctrl+Break. A process group id of 0 sends the event to
	 * every process sharing this console, this one included.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GenerateConsoleCtrlEvent(final int dwCtrlEvent,
														  final int dwProcessGroupId);

	@NativeImport(library = "Kernel32")
	public static native int GetACP();

	/**
	 * Returns the number of characters copied, not counting the null, or 0 on failure; a buffer
	 * that is too small truncates the name.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetAtomName(final short nAtom,
										 final StringBuffer lpBuffer,
										 final int nSize);

	/**
	 * Succeeds only for executable files and puts a type code in lpBinaryType[0], for example 0
	 * for a 32-bit Windows program.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetBinaryType(final String lpApplicationName,
											   final int[] lpBinaryType);

	@NativeImport(library = "Kernel32")
	public static native boolean GetCPInfo(final int CodePage, final CPInfo lpCPInfo);

	@NativeImport(library = "Kernel32")
	public static native boolean GetCommMask(final int hFile, final int[] lpEvtMask);

	@NativeImport(library = "Kernel32")
	public static native boolean GetCommModemStatus(final int hFile,
													final int[] lpModemStat);

	@NativeImport(library = "Kernel32")
	public static native boolean GetCommState(final int hFile,
											  final DCB lpDCB);

	@NativeImport(library = "Kernel32")
	public static native boolean GetCommTimeouts(final int hFile,
												 final CommTimeouts lpCommTimeouts);

	/**
	 * Returns the address of the process's command-line string, not a Java String; that memory
	 * belongs to the process and is not freed by the caller.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetCommandLine();

	/**
	 * Returns the low 32 bits of the size the file takes on disk, with the high bits in
	 * lpFileSizeHigh[0]. A low part of -1 is an error only when GetLastError is nonzero.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetCompressedFileSize(final String lpFileName,
												   final int[] lpFileSizeHigh);

	/**
	 * nSize[0] is both input and output. Pass the capacity in characters including the null; on
	 * success it holds the length without the null. When the buffer is too small, the call fails
	 * with 111 (ERROR_BUFFER_OVERFLOW) and nSize[0] gives the size needed.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetComputerName(final StringBuffer lpBuffer,
												 final int[] nSize);

	@NativeImport(library = "Kernel32")
	public static native int GetConsoleCP();

	@NativeImport(library = "Kernel32")
	public static native boolean GetConsoleCursorInfo(final int hConsoleOutput,
													  final ConsoleCursorInfo lpConsoleCursorInfo);

	/**
	 * Mode bits mean different things for input and output buffers. The call fails when the handle
	 * refers to a file or pipe rather than a console, which lets callers detect redirection.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetConsoleMode(final int hConsoleHandle, final int[] dwMode);

	@NativeImport(library = "Kernel32")
	public static native int GetConsoleOutputCP();

	@NativeImport(library = "Kernel32")
	public static native boolean GetConsoleScreenBufferInfo(final int hConsoleOutput,
															final ConsoleScreenBufferInfo lpConsoleScreenBufferInfo);

	@NativeImport(library = "Kernel32")
	public static native int GetConsoleTitle(final StringBuffer lpConsoleTitle,
											 final int nSize);

	/**
	 * lpValue must be a plain decimal string such as "-1234.5", and a null lpFormat uses the
	 * locale's rules. With cchCurrency 0 the call writes nothing and returns the size needed.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetCurrencyFormat(final int Locale,
											   final int dwFlags,
											   final String lpValue,
											   final CurrencyFmt lpFormat,
											   final StringBuffer lpCurrencyStr,
											   final int cchCurrency);

	/**
	 * Returns the length written, without the null. When nBufferLength is too small, it instead
	 * returns the size needed including the null: a 20-character path with a buffer of 10 returns
	 * 21. A result of at least nBufferLength therefore means calling again with that size.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetCurrentDirectory(final int nBufferLength,
												 final StringBuffer lpBuffer);

	/**
	 * Returns the pseudo-handle -1, which means "this process" only inside the current process.
	 * DuplicateHandle turns it into a real handle that another process can use or that can later
	 * be closed.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetCurrentProcess();

	@NativeImport(library = "Kernel32")
	public static native int GetCurrentProcessId();

	/**
	 * Returns the pseudo-handle -2, which always means whichever thread uses it, so it cannot be
	 * handed to another thread to refer back to this one.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetCurrentThread();

	@NativeImport(library = "Kernel32")
	public static native int GetCurrentThreadId();

	/**
	 * A null lpDate formats the current local date. A non-null picture such as "yyyy-MM-dd"
	 * overrides the format chosen by dwFlags. cchDate 0 asks for the needed size.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetDateFormat(final int Locale,
										   final int dwFlags,
										   final SystemTime lpDate,
										   final String lpFormat,
										   final StringBuffer lpDateStr,
										   final int cchDate);

	/**
	 * Reports 64-bit byte counts directly in element 0 of each long array. The first value is
	 * limited by per-user quotas and can be smaller than the total free bytes.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetDiskFreeSpaceEx(final String lpDirectoryName,
													final long[] lpFreeBytesAvailableToCaller,
													final long[] lpTotalNumberOfBytes,
													final long[] lpTotalNumberOfFreeBytes);

	/**
	 * Free bytes are sectors per cluster times bytes per sector times free clusters, computed in
	 * long: 8 × 512 × 1,000,000 = 4,096,000,000, which overflows int. The counts are capped on
	 * large volumes, so GetDiskFreeSpaceEx gives exact totals.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetDiskFreeSpace(final String lpRootPathName,
												  final int[] lpSectorsPerCluster,
												  final int[] lpBytesPerSector,
												  final int[] lpNumberOfFreeClusters,
												  final int[] lpTotalNumberOfClusters);

	/**
	 * lpRootPathName needs its trailing backslash, as in "C:\\"; a path without it yields 1
	 * (DRIVE_NO_ROOT_DIR).
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetDriveType(final String lpRootPathName);

	/**
	 * Returns the address of a block of NAME=value strings, each null-terminated, with an extra
	 * null at the end. The block is released with FreeEnvironmentStrings.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetEnvironmentStrings();

	/**
	 * Returns the value's length without the null or, when nSize is too small, the size needed
	 * including it. A result of 0 with GetLastError 203 (ERROR_ENVVAR_NOT_FOUND) means the
	 * variable is unset, as opposed to empty.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetEnvironmentVariable(final String lpName,
													final StringBuffer lpBuffer,
													final int nSize);

	/**
	 * While the process runs, lpExitCode[0] reads 259 (STILL_ACTIVE), which a process could also
	 * return as its real exit code; waiting on the handle first settles which case holds.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetExitCodeProcess(final int hProcess,
													final int[] lpExitCode);

	@NativeImport(library = "Kernel32")
	public static native boolean GetExitCodeThread(final int hThread,
												   final int[] lpExitCode);

	/**
	 * lpFileInformation is a raw address to a structure that fInfoLevelId selects. Unlike
	 * FindFirstFile, this call leaves no handle to close.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetFileAttributesEx(final String lpFileName,
													 final int fInfoLevelId,
													 final int lpFileInformation);

	/**
	 * Returns -1 (INVALID_FILE_ATTRIBUTES) when the path is missing or unreadable, so test for -1
	 * before testing bits such as 0x10 for a directory.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetFileAttributes(final String lpFileName);

	/**
	 * The volume serial number together with the 64-bit file index in the structure identifies a
	 * file, so two paths that reach the same file can be recognised.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetFileInformationByHandle(final int hFile,
															final ByHandleFileInformation lpFileInformation);

	/**
	 * Returns the low 32 bits, with the high bits in lpFileSizeHigh[0]; combine them as ((long)
	 * high << 32) | (low & 0xFFFFFFFFL). A 5 GiB file gives high 1 and low 0x40000000. Low -1
	 * signals failure only when GetLastError is nonzero, because a size whose low part is
	 * 0xFFFFFFFF also reads as -1.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetFileSize(final int hFile, final int[] lpFileSizeHigh);

	@NativeImport(library = "Kernel32")
	public static native boolean GetFileTime(final int hFile,
											 final FileTime lpCreationTime,
											 final FileTime lpLastAccessTime,
											 final FileTime lpLastWriteTime);

	/**
	 * Returns 1 for a disk file, 2 for a character device such as a console, 3 for a pipe and 0
	 * for unknown, with GetLastError telling unknown apart from an error.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetFileType(final int hFile);

	/**
	 * Resolves the name against the current directory without checking that the path exists.
	 * lpFilePart is a raw address that receives a pointer into the buffer at the final component.
	 * The size protocol matches GetCurrentDirectory.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetFullPathName(final String lpFileName,
											 final int nBufferLength,
											 final StringBuffer lpBuffer,
											 final int lpFilePart);

	@NativeImport(library = "Kernel32")
	public static native boolean GetHandleInformation(final int hObject,
													  final int[] lpdwFlags);

	/**
	 * Reads the calling thread's last-error code, which later Kernel32 calls may overwrite. Read
	 * it straight after the failing call, before any other call through this class.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetLastError();

	@NativeImport(library = "Kernel32")
	public static native void GetLocalTime(final SystemTime lpSystemTime);

	/**
	 * cchData 0 returns the size needed, including the null, without writing anything. Otherwise
	 * the result is the number of characters written including the null, or 0 on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetLocaleInfo(final int Locale,
										   final int LCType,
										   final StringBuffer lpLCData,
										   final int cchData);

	/**
	 * Fills the raw address lpBuffer with root strings such as "C:\", each followed by a null, and
	 * then a final null. Returns the length without that last null, or the size needed when it
	 * exceeds nBufferLength.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetLogicalDriveStrings(final int nBufferLength,
													final int lpBuffer);

	/**
	 * Returns a bitmask with bit 0 for A:, bit 1 for B: and so on, so 12 (binary 1100) means C:
	 * and D: exist. 0 means failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetLogicalDrives();

	/**
	 * lpNextSize[0] is -1 (MAILSLOT_NO_MESSAGE) when no message is waiting, and otherwise the size
	 * of the next message.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetMailslotInfo(final int hMailslot,
												 final int[] lpMaxMessageSize,
												 final int[] lpNextSize,
												 final int[] lpMessageCount,
												 final int[] lpReadTimeout);

	/**
	 * Truncates to nSize characters when the buffer is short and then returns nSize, so a result
	 * equal to nSize means retry with a larger buffer. hModule 0 names the executable that started
	 * this process.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetModuleFileName(final int hModule,
											   final StringBuffer lpFilename,
											   final int nSize);

	/**
	 * Returns the base of an already loaded module without adding a reference, so no FreeLibrary
	 * follows; 0 means the module is not loaded.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetModuleHandle(final String lpModuleName);

	@NativeImport(library = "Kernel32")
	public static native boolean GetNamedPipeHandleState(final int hNamedPipe,
														 final int[] lpState,
														 final int[] lpCurInstances,
														 final int[] lpMaxCollectionCount,
														 final int[] lpCollectDataTimeout,
														 final StringBuffer lpUserName,
														 final int nMaxUserNameSize);

	@NativeImport(library = "Kernel32")
	public static native boolean GetNamedPipeInfo(final int hNamedPipe,
												  final int[] lpFlags,
												  final int[] lpOutBufferSize,
												  final int[] lpInBufferSize,
												  final int[] lpMaxInstances);

	/**
	 * Follows GetCurrencyFormat's rules: a plain decimal lpValue, locale defaults when lpFormat is
	 * null, and cchNumber 0 to learn the needed size.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetNumberFormat(final int Locale,
											 final int dwFlags,
											 final String lpValue,
											 final NumberFmt lpFormat,
											 final StringBuffer lpNumberStr,
											 final int cchNumber);

	@NativeImport(library = "Kernel32")
	public static native boolean GetNumberOfConsoleInputEvents(final int hConsoleInput,
															   final int[] lpNumberOfEvents);

	@NativeImport(library = "Kernel32")
	public static native boolean GetNumberOfConsoleMouseButtons(final int[] lpNumberOfMouseButtons);

	@NativeImport(library = "Kernel32")
	public static native int GetOEMCP();

	/**
	 * With bWait true, blocks until the operation in lpOverlapped completes. With false, it
	 * returns false and 996 (ERROR_IO_INCOMPLETE) while the I/O is still running. The Overlapped
	 * must be the one passed to the original read or write.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetOverlappedResult(final int hFile,
													 final Overlapped lpOverlapped,
													 final int[] lpNumberOfBytesTransferred,
													 final boolean bWait);

	@NativeImport(library = "Kernel32")
	public static native int GetPriorityClass(final int hProcess);

	/**
	 * Returns nDefault when the key is missing. A relative lpFileName is looked up in the Windows
	 * directory, not the current directory.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetPrivateProfileInt(final String lpApplicationName,
												   final String lpKeyName,
												   final int nDefault,
												   final String lpFileName);

	/**
	 * Writes section names at the raw address lpszReturnBuffer, each null-terminated, with an
	 * extra null at the end. Returns the characters copied excluding the final null; a result of
	 * nSize - 2 signals truncation.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetPrivateProfileSectionNames(final int lpszReturnBuffer,
														   final int nSize,
														   final String lpFileName);

	/**
	 * Writes the section's key=value lines in the same double-null list form; a result of nSize -
	 * 2 means the buffer was too small.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetPrivateProfileSection(final String lpAppName,
													  final int lpReturnedString,
													  final int nSize,
													  final String lpFileName);

	/**
	 * Returns the characters copied, without the null. A value that does not fit is truncated and
	 * nSize - 1 is returned. When lpAppName or lpKeyName is null, the call lists names instead of
	 * reading a value.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetPrivateProfileString(final String lpAppName,
													 final String lpKeyName,
													 final String lpDefault,
													 final StringBuffer lpReturnedString,
													 final int nSize,
													 final String lpFileName);

	@NativeImport(library = "Kernel32")
	public static native boolean GetPrivateProfileStruct(final String lpszSection,
														 final String lpszKey,
														 final int pStruct,
														 final int uSizeStruct,
														 final String szFile);

	/**
	 * Masks carry one bit per processor, bit 0 for the first, so 5 (binary 101) allows processors
	 * 0 and 2. The process mask is a subset of the system mask.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetProcessAffinityMask(final int hProcess,
														final int[] lpProcessAffinityMask,
														final int[] lpSystemAffinityMask);

	/**
	 * Returns this process's default heap, which HeapAlloc, HeapFree and the other heap calls
	 * accept; it is never passed to HeapDestroy.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetProcessHeap();

	/**
	 * Returns the total number of heaps. When that exceeds NumberOfHeaps, only that many handles
	 * were stored, so retry with an array at least as large as the result.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetProcessHeaps(final int NumberOfHeaps,
											 final int[] ProcessHeaps);

	@NativeImport(library = "Kernel32")
	public static native boolean GetProcessPriorityBoost(final int hProcess,
														 final int[] pDisablePriorityBoost);

	@NativeImport(library = "Kernel32")
	public static native boolean GetProcessShutdownParameters(final int[] lpdwLevel,
															  final int[] lpdwFlags);

	/**
	 * Kernel and user times are durations in 100-nanosecond units rather than points in time: low
	 * 20,000,000 with high 0 is 2 seconds. The exit time is undefined while the process is still
	 * running.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetProcessTimes(final int hProcess,
												 final FileTime lpCreationTime,
												 final FileTime lpExitTime,
												 final FileTime lpKernelTime,
												 final FileTime lpUserTime);

	@NativeImport(library = "Kernel32")
	public static native int GetProcessVersion(final int ProcessId);

	@NativeImport(library = "Kernel32")
	public static native boolean GetProcessWorkingSetSize(final int hProcess,
														  final int[] lpMinimumWorkingSetSize,
														  final int[] lpMaximumWorkingSetSize);

	/**
	 * The profile variants read the system profile instead of a named file, and otherwise follow
	 * the private-profile rules above.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetProfileInt(final String lpAppName,
										   final String lpKeyName,
										   final int nDefault);

	@NativeImport(library = "Kernel32")
	public static native int GetProfileSection(final String lpAppName,
											   final int lpReturnedString,
											   final int nSize);

	@NativeImport(library = "Kernel32")
	public static native int GetProfileString(final String lpAppName,
											  final String lpKeyName,
											  final String lpDefault,
											  final StringBuffer lpReturnedString,
											  final int nSize);

	/**
	 * Blocks for up to dwMilliseconds (-1 waits forever) for a completion on the port, returning
	 * its byte count and the key set by CreateIoCompletionPort. False with 258 (WAIT_TIMEOUT)
	 * means nothing arrived in time.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetQueuedCompletionStatus(final int CompletionPort,
														   final int[] lpNumberOfBytes,
														   final int[] lpCompletionKey,
														   final Overlapped lpOverlapped,
														   final int dwMilliseconds);

	/**
	 * Needs the file to exist. Returns the size needed, including the null, when cchBuffer is too
	 * small, and 0 on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetShortPathName(final String lpszLongPath,
											  final StringBuffer lpszShortPath,
											  final int cchBuffer);

	@NativeImport(library = "Kernel32")
	public static native int GetStartupInfo(final StartupInfo lpStartupInfo);

	/**
	 * nStdHandle is -10 for input, -11 for output and -12 for error. The result is -1 on failure
	 * and 0 when the process has no such handle. Closing it closes that stream for the whole
	 * process.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetStdHandle(final int nStdHandle);

	/**
	 * lpCharType needs one short per source character. Each short holds bit flags for its
	 * character, such as 1 for upper case under the first information type.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetStringTypeEx(final int Locale,
												 final int dwInfoType,
												 final String lpSrcStr,
												 final int cchSrc,
												 final short[] lpCharType);

	@NativeImport(library = "Kernel32")
	public static native boolean GetStringType(final int dwInfoType,
											   final String lpSrcStr,
											   final int cchSrc,
											   final short[] lpCharType);

	@NativeImport(library = "Kernel32")
	public static native int GetSystemDefaultLCID();

	/**
	 * Returns a 16-bit language id whose low 10 bits are the primary language and whose high 6
	 * bits are the sublanguage, so 0x0409 is primary 0x09 with sublanguage 1.
	 */
	@NativeImport(library = "Kernel32")
	public static native short GetSystemDefaultLangID();

	@NativeImport(library = "Kernel32")
	public static native int GetSystemDirectory(final StringBuffer lpBuffer,
												final int uSize);

	@NativeImport(library = "Kernel32")
	public static native void GetSystemInfo(final SystemInfo lpSystemInfo);

	@NativeImport(library = "Kernel32")
	public static native boolean GetSystemPowerStatus(final SystemPowerStatus lpSystemPowerStatus);

	@NativeImport(library = "Kernel32")
	public static native void GetSystemTime(final SystemTime lpSystemTime);

	@NativeImport(library = "Kernel32")
	public static native boolean GetSystemTimeAdjustment(final int[] lpTimeAdjustment,
														 final int[] lpTimeIncrement,
														 final int[] lpTimeAdjustmentDisabled);

	/**
	 * Gives the current UTC time as a count of 100-nanosecond intervals from the FILETIME epoch.
	 * Subtracting 116444736000000000 moves the count to the Unix epoch, and dividing by 10,000
	 * then gives the milliseconds that Java time uses.
	 */
	@NativeImport(library = "Kernel32")
	public static native void GetSystemTimeAsFileTime(final FileTime lpSystemTimeAsFileTime);

	@NativeImport(library = "Kernel32")
	public static native int GetTapeParameters(final int hDevice,
											   final int dwOperation,
											   final int[] lpdwSize,
											   final int lpTapeInformation);

	@NativeImport(library = "Kernel32")
	public static native int GetTapePosition(final int hDevice,
											 final int dwPositionType,
											 final int[] lpdwPartition,
											 final int[] lpdwOffsetLow,
											 final int[] lpdwOffsetHigh);

	/**
	 * Returns 0 when the drive is ready, and otherwise a Win32 error code describing its state.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetTapeStatus(final int hDevice);

	/**
	 * With uUnique 0 it picks a number, creates an empty file and returns that number. With a
	 * nonzero value it only builds the name and creates nothing. Only the first three characters
	 * of the prefix are used, and lpTempFileName needs room for a full path.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetTempFileName(final String lpPathName,
											 final String lpPrefixString,
											 final int uUnique,
											 final StringBuffer lpTempFileName);

	/**
	 * Uses the same size protocol as GetCurrentDirectory, and the returned path ends with a
	 * backslash.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetTempPath(final int nBufferLength,
										 final StringBuffer lpBuffer);

	@NativeImport(library = "Kernel32")
	public static native int GetThreadLocale();

	/**
	 * Returns 2147483647 (THREAD_PRIORITY_ERROR_RETURN) on failure, because small negative and
	 * positive values are all valid priorities.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetThreadPriority(final int hThread);

	@NativeImport(library = "Kernel32")
	public static native boolean GetThreadPriorityBoost(final int hThread,
														final int[] pDisablePriorityBoost);

	@NativeImport(library = "Kernel32")
	public static native boolean GetThreadTimes(final int hThread,
												final FileTime lpCreationTime,
												final FileTime lpExitTime,
												final FileTime lpKernelTime,
												final FileTime lpUserTime);

	/**
	 * Counts milliseconds since start-up as an unsigned 32-bit value that wraps after about 49.7
	 * days and turns negative as a Java int after about 24.9 days. Subtracting two readings in int
	 * arithmetic still yields the elapsed time across the wrap: -2147483000 - 2147483000 wraps to
	 * 1296.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetTickCount();

	/**
	 * Follows GetDateFormat's conventions: a null lpTime uses the current local time, a picture
	 * string overrides dwFlags, and cchTime 0 asks for the size.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetTimeFormat(final int Locale,
										   final int dwFlags,
										   final SystemTime lpTime,
										   final String lpFormat,
										   final StringBuffer lpTimeStr,
										   final int cchTime);

	/**
	 * Returns 0 when the zone has no daylight saving, 1 while standard time applies, 2 while
	 * daylight time applies, and -1 on failure. The bias is in minutes, and UTC equals local time
	 * plus the bias.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetTimeZoneInformation(final TimeZoneInformation lpTimeZoneInformation);

	@NativeImport(library = "Kernel32")
	public static native int GetUserDefaultLCID();

	@NativeImport(library = "Kernel32")
	public static native short GetUserDefaultLangID();

	/**
	 * Packs the version into one int, with the major version in the low byte and the minor version
	 * in the next byte: major = v & 0xFF, minor = (v >> 8) & 0xFF.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GetVersion();

	/**
	 * The structure's size field must hold the structure size before the call, or the call fails.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetVersionEx(final OSVersionInfo lpVersionInfo);

	/**
	 * Each buffer size is given in characters. The volume serial number and the file-system flags
	 * come back in element 0 of their arrays.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GetVolumeInformation(final String lpRootPathName,
													  final StringBuffer lpVolumeNameBuffer,
													  final int nVolumeNameSize,
													  final int[] lpVolumeSerialNumber,
													  final int[] lpMaximumComponentLength,
													  final int[] lpFileSystemFlags,
													  final StringBuffer lpFileSystemNameBuffer,
													  final int nFileSystemNameSize);

	@NativeImport(library = "Kernel32")
	public static native int GetWindowsDirectory(final StringBuffer lpBuffer,
												 final int uSize);

	/**
	 * Uses the system-wide atom table shared with other processes rather than this process's own
	 * table. Reference counting works as for AddAtom, and GlobalDeleteAtom balances each add.
	 */
	@NativeImport(library = "Kernel32")
	public static native short GlobalAddAtom(final String lpString);

	/**
	 * Returns 0 on failure. With the movable flag, the result is a handle rather than an address
	 * and must go through GlobalLock. With the fixed flag, the handle already is the address.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GlobalAlloc(final int uFlags, final int dwBytes);

	@NativeImport(library = "Kernel32")
	public static native int GlobalCompact(final int dwMinFree);

	@NativeImport(library = "Kernel32")
	public static native short GlobalDeleteAtom(final short nAtom);

	@NativeImport(library = "Kernel32")
	public static native short GlobalFindAtom(final String lpString);

	@NativeImport(library = "Kernel32")
	public static native void GlobalFix(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native int GlobalFlags(final int hMem);

	/**
	 * Returns 0 on success and the handle on failure, so success is tested against 0.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GlobalFree(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native int GlobalGetAtomName(final short nAtom,
											   final StringBuffer lpBuffer,
											   final int nSize);

	@NativeImport(library = "Kernel32")
	public static native int GlobalHandle(final int pMem);

	/**
	 * Each lock raises a movable block's lock count and pins the block in place. Each lock is
	 * matched by GlobalUnlock before GlobalFree.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GlobalLock(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native void GlobalMemoryStatus(final MemoryStatus lpBuffer);

	/**
	 * On failure, returns 0 and leaves the original block intact, so keep the old handle until the
	 * result has been checked.
	 */
	@NativeImport(library = "Kernel32")
	public static native int GlobalReAlloc(final int hMem,
										   final int dwBytes,
										   final int uFlags);

	@NativeImport(library = "Kernel32")
	public static native int GlobalSize(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native boolean GlobalUnWire(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native void GlobalUnfix(final int hMem);

	/**
	 * Returns false both on error and when the lock count reaches zero; GetLastError 0 (NO_ERROR)
	 * marks the second case.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean GlobalUnlock(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native int GlobalWire(final int hMem);

	/**
	 * Returns 0 on failure, unless the heap was created to raise exceptions. The block is
	 * uninitialised unless 8 (HEAP_ZERO_MEMORY) is in dwFlags.
	 */
	@NativeImport(library = "Kernel32")
	public static native int HeapAlloc(final int hHeap,
									   final int dwFlags,
									   final int dwBytes);

	@NativeImport(library = "Kernel32")
	public static native int HeapCompact(final int hHeap, final int dwFlags);

	/**
	 * dwMaximumSize 0 makes a heap that grows as needed, while a nonzero maximum caps its total
	 * size. Returns 0 on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int HeapCreate(final int flOptions,
										final int dwInitialSize,
										final int dwMaximumSize);

	/**
	 * Frees every block in the heap at once, so every address that HeapAlloc returned from it
	 * becomes invalid.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean HeapDestroy(final int hHeap);

	/**
	 * lpMem must have come from HeapAlloc or HeapReAlloc on this same heap.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean HeapFree(final int hHeap,
										  final int dwFlags,
										  final int lpMem);

	@NativeImport(library = "Kernel32")
	public static native boolean HeapLock(final int hHeap);

	/**
	 * May move the block and return a new address, which leaves the old address invalid. On
	 * failure, returns 0 and keeps the old block.
	 */
	@NativeImport(library = "Kernel32")
	public static native int HeapReAlloc(final int hHeap,
										 final int dwFlags,
										 final int lpMem,
										 final int dwBytes);

	/**
	 * Returns the block's size in bytes, or -1 on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int HeapSize(final int hHeap,
									  final int dwFlags,
									  final int lpMem);

	@NativeImport(library = "Kernel32")
	public static native boolean HeapUnlock(final int hHeap);

	/**
	 * With lpMem 0 the whole heap is checked; otherwise only that block is checked.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean HeapValidate(final int hHeap,
											  final int dwFlags,
											  final int lpMem);

	/**
	 * Sets the number of buckets in the local atom table and only has an effect before the first
	 * local atom call.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean InitAtomTable(final int nSize);

	/**
	 * Win32 returns the destination's prior value and stores exchange only when that value equals
	 * comperand. With the destination at 5, exchange 9 and comperand 5, the call returns 5 and
	 * stores 9. With comperand 4, it returns 5 and stores nothing.
	 */
	@NativeImport(library = "Kernel32")
	public static native int InterlockedCompareExchange(final int[] destination,
														final int exchange,
														final int comperand);

	/**
	 * Returns the value after decrementing, so 1 yields 0.
	 */
	@NativeImport(library = "Kernel32")
	public static native int InterlockedDecrement(final int[] addend);

	/**
	 * Stores value and returns the destination's previous contents.
	 */
	@NativeImport(library = "Kernel32")
	public static native int InterlockedExchange(final int[] target, final int value);

	/**
	 * Returns the value before the addition: a destination of 10 with value 3 returns 10 and
	 * leaves 13.
	 */
	@NativeImport(library = "Kernel32")
	public static native int InterlockedExchangeAdd(final int[] addend, final int value);

	/**
	 * Returns the value after incrementing, so 7 yields 8. It wraps from 2147483647 to -2147483648
	 * as Java int arithmetic does.
	 */
	@NativeImport(library = "Kernel32")
	public static native int InterlockedIncrement(final int[] addend);

	@NativeImport(library = "Kernel32")
	public static native boolean IsBadCodePtr(final int lpfn);

	@NativeImport(library = "Kernel32")
	public static native boolean IsBadHugeReadPtr(final int lp, final int ucb);

	@NativeImport(library = "Kernel32")
	public static native boolean IsBadHugeWritePtr(final int lp, final int ucb);

	@NativeImport(library = "Kernel32")
	public static native boolean IsBadReadPtr(final int lp, final int ucb);

	@NativeImport(library = "Kernel32")
	public static native boolean IsBadStringPtr(final int lpsz,
												final int ucchMax);

	@NativeImport(library = "Kernel32")
	public static native boolean IsBadWritePtr(final int lp, final int ucb);

	/**
	 * Uses the ANSI code page, whereas IsDBCSLeadByteEx names the code page explicitly. A lead
	 * byte means the following byte belongs to the same character.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean IsDBCSLeadByte(final byte TestChar);

	@NativeImport(library = "Kernel32")
	public static native boolean IsDBCSLeadByteEx(final int CodePage, final byte TestChar);

	@NativeImport(library = "Kernel32")
	public static native boolean IsProcessorFeaturePresent(final int ProcessorFeature);

	@NativeImport(library = "Kernel32")
	public static native boolean IsValidCodePage(final int CodePage);

	@NativeImport(library = "Kernel32")
	public static native boolean IsValidLocale(final int Locale, final int dwFlags);

	/**
	 * cchDest 0 returns the size needed. With the sort-key flag the output is a byte sequence
	 * rather than characters.
	 */
	@NativeImport(library = "Kernel32")
	public static native int LCMapString(final int Locale,
										 final int dwMapFlags,
										 final String lpSrcStr,
										 final int cchSrc,
										 final StringBuffer lpDestStr,
										 final int cchDest);

	/**
	 * hFile is reserved and passed as 0. The flags choose how the file is loaded, and the handle
	 * still needs FreeLibrary, like LoadLibrary's.
	 */
	@NativeImport(library = "Kernel32")
	public static native int LoadLibraryEx(final String lpLibFileName,
										   final int hFile,
										   final int dwFlags);

	/**
	 * Returns the module base, or 0 on failure. It raises the module's reference count even when
	 * the module is already loaded, so each success needs one FreeLibrary.
	 */
	@NativeImport(library = "Kernel32")
	public static native int LoadLibrary(final String lpLibFileName);

	/**
	 * Set to the ANSI character set because Kernel32 offers only an ANSI form. Like WinExec, it
	 * returns a value above 31 on success and a small error code otherwise.
	 */
	@NativeImport(library = "Kernel32", charset = Charset.ANSI)
	public static native int LoadModule(final String lpModuleName, final int lpParameterBlock);

	/**
	 * The result is not freed by the caller. LockResource turns it into the address of the
	 * resource bytes, whose length comes from SizeofResource.
	 */
	@NativeImport(library = "Kernel32")
	public static native int LoadResource(final int hModule, final int hResInfo);

	@NativeImport(library = "Kernel32")
	public static native int LocalAlloc(final int uFlags, final int uBytes);

	@NativeImport(library = "Kernel32")
	public static native int LocalCompact(final int uMinFree);

	@NativeImport(library = "Kernel32")
	public static native boolean LocalFileTimeToFileTime(final FileTime lpLocalFileTime,
														 final FileTime lpFileTime);

	@NativeImport(library = "Kernel32")
	public static native int LocalFlags(final int hMem);

	/**
	 * Like GlobalFree, returns 0 on success and the handle on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int LocalFree(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native int LocalHandle(final int pMem);

	@NativeImport(library = "Kernel32")
	public static native int LocalLock(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native int LocalReAlloc(final int hMem,
										  final int uBytes,
										  final int uFlags);

	@NativeImport(library = "Kernel32")
	public static native int LocalShrink(final int hMem, final int cbNewSize);

	@NativeImport(library = "Kernel32")
	public static native int LocalSize(final int hMem);

	@NativeImport(library = "Kernel32")
	public static native boolean LocalUnlock(final int hMem);

	/**
	 * Locks a byte range whose offset and length are each split into low and high ints; a 4 GiB
	 * length is low 0 and high 1. The range may extend past end of file. Each lock is released by
	 * UnlockFile with exactly the same range.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean LockFile(final int hFile,
										  final int dwFileOffsetLow,
										  final int dwFileOffsetHigh,
										  final int nNumberOfBytesToLockLow,
										  final int nNumberOfBytesToLockHigh);

	/**
	 * dwReserved must be 0. The offset travels in lpOverlapped, and the flags choose exclusive or
	 * shared access and whether to fail at once instead of waiting.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean LockFileEx(final int hFile,
											final int dwFlags,
											final int dwReserved,
											final int nNumberOfBytesToLockLow,
											final int nNumberOfBytesToLockHigh,
											final Overlapped lpOverlapped);

	/**
	 * Returns an address into the loaded module's resource data; no matching unlock or free call
	 * exists for it.
	 */
	@NativeImport(library = "Kernel32")
	public static native int LockResource(final int hResData);

	/**
	 * The offset must be a multiple of the allocation granularity from GetSystemInfo, often 65536.
	 * Reaching byte 70000 therefore means mapping from 65536 and reading 4464 bytes into the view.
	 * A count of 0 maps to the end of the mapping. Returns 0 on failure, and UnmapViewOfFile
	 * undoes a successful mapping.
	 */
	@NativeImport(library = "Kernel32")
	public static native int MapViewOfFile(final int hFileMappingObject,
										   final int dwDesiredAccess,
										   final int dwFileOffsetHigh,
										   final int dwFileOffsetLow,
										   final int dwNumberOfBytesToMap);

	/**
	 * Maps at lpBaseAddress when that range is free and aligned to the granularity, and fails
	 * otherwise; 0 lets the system choose the address.
	 */
	@NativeImport(library = "Kernel32")
	public static native int MapViewOfFileEx(final int hFileMappingObject,
											 final int dwDesiredAccess,
											 final int dwFileOffsetHigh,
											 final int dwFileOffsetLow,
											 final int dwNumberOfBytesToMap,
											 final int lpBaseAddress);

	/**
	 * Flags combine: 1 replaces an existing target, 2 allows copy-and-delete across volumes, and 4
	 * defers the move until restart, which needs administrator rights.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean MoveFileEx(final String lpExistingFileName,
											final String lpNewFileName,
											final int dwFlags);

	/**
	 * Fails if lpNewFileName exists. Across volumes it moves files but not directories.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean MoveFile(final String lpExistingFileName,
										  final String lpNewFileName);

	/**
	 * Multiplies into a 64-bit intermediate before dividing, so the product may exceed int, and
	 * rounds to nearest: MulDiv(10, 3, 4) is 30 / 4 = 7.5, giving 8. It returns -1 on overflow or
	 * when nDenominator is 0, which a caller cannot tell apart from a true result of -1.
	 */
	@NativeImport(library = "Kernel32")
	public static native int MulDiv(final int nNumber,
									final int nNumerator,
									final int nDenominator);

	/**
	 * Returns 0 when no event has that name. The access mask needs SYNCHRONIZE to wait on the
	 * event and EVENT_MODIFY_STATE to set or reset it.
	 */
	@NativeImport(library = "Kernel32")
	public static native int OpenEvent(final int dwDesiredAccess,
									   final boolean bInheritHandle,
									   final String lpName);

	/**
	 * ANSI only, and the path is limited to the 128 characters that OFStruct's buffer holds.
	 * Returns -1 (HFILE_ERROR) on failure, with the reason in the structure's error field.
	 */
	@NativeImport(library = "Kernel32", charset = Charset.ANSI)
	public static native int OpenFile(final String lpFileName, final OFStruct lpReOpenBuff, final int uStyle);

	@NativeImport(library = "Kernel32")
	public static native int OpenFileMapping(final int dwDesiredAccess,
											 final boolean bInheritHandle,
											 final String lpName);

	@NativeImport(library = "Kernel32")
	public static native int OpenMutex(final int dwDesiredAccess,
									   final boolean bInheritHandle,
									   final String lpName);

	/**
	 * Returns 0 on failure, not -1. The handle grants only the access requested in
	 * dwDesiredAccess.
	 */
	@NativeImport(library = "Kernel32")
	public static native int OpenProcess(final int dwDesiredAccess,
										 final boolean bInheritHandle,
										 final int dwProcessId);

	@NativeImport(library = "Kernel32")
	public static native int OpenSemaphore(final int dwDesiredAccess,
										   final boolean bInheritHandle,
										   final String lpName);

	@NativeImport(library = "Kernel32")
	public static native int OpenWaitableTimer(final int dwDesiredAccess,
											   final boolean bInheritHandle,
											   final String lpTimerName);

	@NativeImport(library = "Kernel32")
	public static native void OutputDebugString(final String lpOutputString);

	/**
	 * Copies data without removing it from the pipe, with the counts in element 0 of each array. A
	 * total of 0 means nothing is waiting, which lets a reader avoid a blocking ReadFile.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean PeekNamedPipe(final int hNamedPipe,
											   final int lpBuffer,
											   final int nBufferSize,
											   final int[] lpBytesRead,
											   final int[] lpTotalBytesAvail,
											   final int[] lpBytesLeftThisMessage);

	/**
	 * Queues a completion packet that one GetQueuedCompletionStatus caller receives with exactly
	 * these three values, which is useful for waking worker threads.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean PostQueuedCompletionStatus(final int CompletionPort,
															final int dwNumberOfBytesTransferred,
															final int dwCompletionKey,
															final Overlapped lpOverlapped);

	@NativeImport(library = "Kernel32")
	public static native int PrepareTape(final int hDevice,
										 final int dwOperation,
										 final boolean bImmediate);

	@NativeImport(library = "Kernel32")
	public static native boolean PulseEvent(final int hEvent);

	@NativeImport(library = "Kernel32")
	public static native boolean PurgeComm(final int hFile, final int dwFlags);

	/**
	 * lpTargetPath is a raw address that receives null-terminated strings followed by an extra
	 * null; with no device name given, the list holds every device name instead.
	 */
	@NativeImport(library = "Kernel32")
	public static native int QueryDosDevice(final String lpDeviceName,
										    final int lpTargetPath,
										    final int ucchMax);

	/**
	 * Elapsed seconds are (end - start) / frequency, with the frequency from
	 * QueryPerformanceFrequency. A frequency of 10,000,000 and a difference of 25,000,000 give 2.5
	 * seconds. Both values land in element 0 of the long arrays.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean QueryPerformanceCounter(final long[] lpPerformanceCount);

	@NativeImport(library = "Kernel32")
	public static native boolean QueryPerformanceFrequency(final long[] lpFrequency);

	/**
	 * The callback runs in hThread only when that thread enters an alertable wait, such as SleepEx
	 * or WaitForSingleObjectEx with bAlertable true. Returns 0 on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int QueueUserAPC(final Callback pfnAPC,
										  final int hThread,
										  final int dwData);

	/**
	 * Kernel32 reads nNumberOfArguments elements from lpArguments, at most 15, and passes them to
	 * the handler with the code and flags.
	 */
	@NativeImport(library = "Kernel32")
	public static native void RaiseException(final int dwExceptionCode,
											  final int dwExceptionFlags,
											  final int nNumberOfArguments,
											  final int[] lpArguments);

	/**
	 * Reads characters from the console input buffer into the raw address lpBuffer. In line-input
	 * mode it blocks until the line ends.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ReadConsole(final int hConsoleInput,
											 final int lpBuffer,
											 final int nNumberOfCharsToRead,
											 final int[] lpNumberOfCharsRead,
											 final int pInputControl);

	/**
	 * Fills lpBuffer with variable-length records. Each record starts with the byte offset to the
	 * next record (0 marks the last), followed by the action, the name length in bytes and a
	 * UTF-16 file name. A return of 0 bytes means the buffer overflowed and changes were lost.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ReadDirectoryChangesW(final int hDirectory,
													   final byte[] lpBuffer,
													   final int nBufferLength,
													   final boolean bWatchSubtree,
													   final int dwNotifyFilter,
													   final int[] lpBytesReturned,
													   final Overlapped lpOverlapped,
													   final Callback lpCompletionRoutine);

	/**
	 * A synchronous read that returns true with 0 bytes read is end of file. On an overlapped
	 * handle the call usually returns false with 997 (ERROR_IO_PENDING), and the count arrives
	 * later through GetOverlappedResult or a completion port.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ReadFile(final int hFile,
										   final int lpBuffer,
										   final int nNumberOfBytesToRead,
										   final int[] lpNumberOfBytesRead,
										   final Overlapped lpOverlapped);

	/**
	 * The completion callback runs only when the issuing thread is in an alertable wait, and the
	 * Overlapped must stay in place until then.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ReadFileEx(final int hFile,
											final int lpBuffer,
											final int nNumberOfBytesToRead,
											final Overlapped lpOverlapped,
											final Callback lpCompletionRoutine);

	/**
	 * Fails if any byte in the range cannot be read; lpNumberOfBytesRead[0] tells how much was
	 * copied.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ReadProcessMemory(final int hProcess,
												   final int lpBaseAddress,
												   final int lpBuffer,
												   final int nSize,
												   final int[] lpNumberOfBytesRead);

	/**
	 * Fails unless the calling thread owns the mutex. A thread that acquired it n times releases
	 * it n times.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ReleaseMutex(final int hMutex);

	/**
	 * Fails and changes nothing if the count would pass the maximum: with the count at 2 and a
	 * maximum of 3, releasing 2 fails. The count before the release lands in lpPreviousCount[0].
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean ReleaseSemaphore(final int hSemaphore,
												  final int lReleaseCount,
												  final int[] lpPreviousCount);

	@NativeImport(library = "Kernel32")
	public static native boolean RemoveDirectory(final String lpPathName);

	@NativeImport(library = "Kernel32")
	public static native boolean ResetEvent(final int hEvent);

	/**
	 * Returns the suspend count before the call, or -1 on failure. The thread runs only when the
	 * count reaches 0, so a thread suspended twice needs two resumes, returning 2 and then 1.
	 */
	@NativeImport(library = "Kernel32")
	public static native int ResumeThread(final int hThread);

	/**
	 * lpExtension is appended only when the name has no extension of its own. The size protocol
	 * matches GetCurrentDirectory.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SearchPath(final String lpPath,
										final String lpFileName,
										final String lpExtension,
										final int nBufferLength,
										final StringBuffer lpBuffer,
										final int lpFilePart);

	@NativeImport(library = "Kernel32")
	public static native boolean SetCommBreak(final int hFile);

	/**
	 * Chooses which events WaitCommEvent reports; changing the mask while a WaitCommEvent is
	 * pending ends that wait.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetCommMask(final int hFile, final int dwEvtMask);

	/**
	 * Applies the whole DCB, including fields the caller never set, so reading the current state
	 * with GetCommState first keeps those fields unchanged.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetCommState(final int hFile, final DCB lpDCB);

	/**
	 * All-zero timeouts make reads wait until the requested number of bytes has arrived.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetCommTimeouts(final int hFile,
												 final CommTimeouts lpCommTimeouts);

	@NativeImport(library = "Kernel32")
	public static native boolean SetComputerName(final String lpComputerName);

	@NativeImport(library = "Kernel32")
	public static native boolean SetConsoleActiveScreenBuffer(final int hConsoleOutput);

	@NativeImport(library = "Kernel32")
	public static native boolean SetConsoleCP(final int wCodePageID);

	/**
	 * Handlers registered later run first, and a handler returning true stops the chain for that
	 * event. Passing the same Callback with add false removes it.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetConsoleCtrlHandler(final Callback handlerRoutine,
													   final boolean add);

	@NativeImport(library = "Kernel32")
	public static native boolean SetConsoleCursorInfo(final int hConsoleOutput,
													  final ConsoleCursorInfo lpConsoleCursorInfo);

	/**
	 * The low four bits select the foreground colour (blue 1, green 2, red 4, intensity 8), and
	 * the next four bits select the background in the same way, so bright white on blue is 0x0F |
	 * 0x10 = 0x1F (31).
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetConsoleTextAttribute(final int hConsoleOutput,
														 final short wAttributes);

	@NativeImport(library = "Kernel32")
	public static native boolean SetConsoleTitle(final String lpConsoleTitle);

	/**
	 * With bAbsolute false, the rectangle holds offsets from the current window. The window cannot
	 * exceed the buffer's size, or the call fails.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetConsoleWindowInfo(final int hConsoleOutput,
													  final boolean bAbsolute,
													  final SmallRect lpConsoleWindow);

	@NativeImport(library = "Kernel32")
	public static native boolean SetCurrentDirectory(final String lpPathName);

	@NativeImport(library = "Kernel32")
	public static native boolean SetEndOfFile(final int hFile);

	/**
	 * Changes only this process's environment block, which child processes then inherit.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetEnvironmentVariable(final String lpName,
														final String lpValue);

	/**
	 * Returns the previous mode, so a caller can restore it afterwards.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SetErrorMode(final int uMode);

	@NativeImport(library = "Kernel32")
	public static native boolean SetEvent(final int hEvent);

	/**
	 * Changes how the file functions read 8-bit names for the whole process, not only for the
	 * calling thread.
	 */
	@NativeImport(library = "Kernel32")
	public static native void SetFileApisToANSI();

	@NativeImport(library = "Kernel32")
	public static native void SetFileApisToOEM();

	@NativeImport(library = "Kernel32")
	public static native boolean SetFileAttributes(final String lpFileName,
												   final int dwFileAttributes);

	/**
	 * Returns the new low 32 bits, with the high part passed in and out through
	 * lpDistanceToMoveHigh[0]. Position 0x1FFFFFFFF has a low part of -1, so failure is -1
	 * together with a nonzero GetLastError.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SetFilePointer(final int hFile,
											final int dwDistanceToMoveLow,
											final int[] lpDistanceToMoveHigh,
											final int dwMoveMethod);

	@NativeImport(library = "Kernel32")
	public static native boolean SetFileTime(final int hFile,
											 final FileTime lpCreationTime,
											 final FileTime lpLastAccessTime,
											 final FileTime lpLastWriteTime);

	@NativeImport(library = "Kernel32")
	public static native int SetHandleCount(final int Number);

	@NativeImport(library = "Kernel32")
	public static native boolean SetHandleInformation(final int hObject,
													  final int dwMask,
													  final int dwFlags);

	/**
	 * Sets the calling thread's code that GetLastError reads next.
	 */
	@NativeImport(library = "Kernel32")
	public static native void SetLastError(final int dwErrCode);

	@NativeImport(library = "Kernel32")
	public static native boolean SetLocalTime(final SystemTime lpSystemTime);

	@NativeImport(library = "Kernel32")
	public static native boolean SetLocaleInfo(final int Locale,
											   final int LCType,
											   final String lpLCData);

	@NativeImport(library = "Kernel32")
	public static native boolean SetMailslotInfo(final int hMailslot,
												 final int lReadTimeout);

	/**
	 * lpMode[0] switches between byte and message read mode and between blocking and nonblocking
	 * waits. The collection values apply only to client ends of a remote pipe.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetNamedPipeHandleState(final int hNamedPipe,
														 final int[] lpMode,
														 final int[] lpMaxCollectionCount,
														 final int[] lpCollectDataTimeout);
	@NativeImport(library = "Kernel32")
	public static native boolean SetPriorityClass(final int hProcess,
												  final int dwPriorityClass);

	/**
	 * The mask must be a subset of the system mask from GetProcessAffinityMask.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetProcessAffinityMask(final int hProcess,
														final int dwProcessAffinityMask);

	@NativeImport(library = "Kernel32")
	public static native boolean SetProcessPriorityBoost(final int hProcess,
														 final boolean pDisablePriorityBoost);

	@NativeImport(library = "Kernel32")
	public static native boolean SetProcessShutdownParameters(final int dwLevel,
															  final int dwFlags);

	/**
	 * Passing -1 for both sizes trims the process's working set.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetProcessWorkingSetSize(final int hProcess,
														  final int dwMinimumWorkingSetSize,
														  final int dwMaximumWorkingSetSize);

	/**
	 * Replaces the handle that GetStdHandle returns for that slot from then on in this process.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetStdHandle(final int nStdHandle,
											  final int hHandle);

	@NativeImport(library = "Kernel32")
	public static native boolean SetSystemPowerState(final boolean fSuspend,
													 final boolean fForce);

	/**
	 * Takes UTC and needs the system-time privilege.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetSystemTime(final SystemTime lpSystemTime);

	@NativeImport(library = "Kernel32")
	public static native boolean SetSystemTimeAdjustment(final int dwTimeAdjustment,
														 final boolean bTimeAdjustmentDisabled);

	@NativeImport(library = "Kernel32")
	public static native int SetTapeParameters(final int hDevice,
											   final int dwOperation,
											   final int lpTapeInformation);

	/**
	 * Returns a Win32 error code, 0 on success, with the offset split across two ints as in the
	 * file calls.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SetTapePosition(final int hDevice,
											 final int dwPositionMethod,
											 final int dwPartition,
											 final int dwOffsetLow,
											 final int dwOffsetHigh,
											 final boolean bImmediate);

	/**
	 * Returns the previous mask, or 0 on failure. The mask must be a subset of the process mask.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SetThreadAffinityMask(final int hThread,
												   final int dwThreadAffinityMask);

	/**
	 * Returns the previous ideal processor, or -1 on failure; the value is a scheduling hint, not
	 * a binding.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SetThreadIdealProcessor(final int hThread,
													 final int dwIdealProcessor);

	@NativeImport(library = "Kernel32")
	public static native boolean SetThreadLocale(final int Locale);

	@NativeImport(library = "Kernel32")
	public static native boolean SetThreadPriority(final int hThread,
												   final int nPriority);

	@NativeImport(library = "Kernel32")
	public static native boolean SetThreadPriorityBoost(final int hThread,
														final boolean pDisablePriorityBoost);

	@NativeImport(library = "Kernel32")
	public static native boolean SetTimeZoneInformation(final TimeZoneInformation lpTimeZoneInformation);

	@NativeImport(library = "Kernel32")
	public static native boolean SetVolumeLabel(final String lpRootPathName,
												final String lpVolumeName);

	/**
	 * pDueTime[0] is an absolute UTC time in 100-nanosecond units when positive and a relative
	 * delay when negative, so -50,000,000 fires after 5 seconds. lPeriod in milliseconds repeats
	 * the timer, while 0 fires once. The completion routine runs only in an alertable wait of the
	 * setting thread.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetWaitableTimer(final int hTimer,
												  final long[] pDueTime,
												  final int lPeriod,
												  final Callback pfnCompletionRoutine,
												  final int lpArgToCompletionRoutine,
												  final boolean fResume);

	/**
	 * The queue sizes are requests, and the driver may choose others.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SetupComm(final int hFile,
										   final int dwInQueue,
										   final int dwOutQueue);

	/**
	 * Signals one object and starts waiting on the other as a single step, so no other thread can
	 * slip in between. Return codes match WaitForSingleObjectEx.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SignalObjectAndWait(final int hObjectToSignal,
												 final int hObjectToWaitOn,
												 final int dwMilliseconds,
												 final boolean bAlertable);

	@NativeImport(library = "Kernel32")
	public static native int SizeofResource(final int hModule, final int hResInfo);

	/**
	 * dwMilliseconds 0 gives up the rest of the time slice to ready threads, and -1 sleeps
	 * forever.
	 */
	@NativeImport(library = "Kernel32")
	public static native void Sleep(final int dwMilliseconds);

	/**
	 * Returns 0 after the full time, or 192 (WAIT_IO_COMPLETION) when bAlertable is true and a
	 * queued APC or completion routine ran and ended the sleep early.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SleepEx(final int dwMilliseconds,
									 final boolean bAlertable);

	/**
	 * Returns the previous suspend count, or -1 on failure. A thread suspended while holding a
	 * lock blocks every thread waiting for that lock until it resumes.
	 */
	@NativeImport(library = "Kernel32")
	public static native int SuspendThread(final int hThread);

	@NativeImport(library = "Kernel32")
	public static native void SwitchToFiber(final int lpFiber);

	/**
	 * Returns false when no other thread was ready to run on this processor.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SwitchToThread();

	/**
	 * Fails for fields out of range, such as month 13; the day-of-week field is ignored.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean SystemTimeToFileTime(final SystemTime lpSystemTime,
													  final FileTime lpFileTime);

	@NativeImport(library = "Kernel32")
	public static native boolean SystemTimeToTzSpecificLocalTime(final TimeZoneInformation lpTimeZoneInformation,
																 final SystemTime lpUniversalTime,
																 final SystemTime lpLocalTime);

	/**
	 * Ends the process without notifying its loaded DLLs. The call returns before the process has
	 * fully exited, so wait on hProcess to be sure it has.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean TerminateProcess(final int hProcess,
												  final int uExitCode);

	@NativeImport(library = "Kernel32")
	public static native boolean TerminateThread(final int hThread,
												 final int dwExitCode);

	/**
	 * Returns -1 (TLS_OUT_OF_INDEXES) on failure. The new slot holds 0 in every thread until that
	 * thread sets it.
	 */
	@NativeImport(library = "Kernel32")
	public static native int TlsAlloc();

	@NativeImport(library = "Kernel32")
	public static native boolean TlsFree(final int dwTlsIndex);

	/**
	 * 0 is both a valid stored value and the error result; a GetLastError of 0 means the stored
	 * value really was 0.
	 */
	@NativeImport(library = "Kernel32")
	public static native int TlsGetValue(final int dwTlsIndex);

	@NativeImport(library = "Kernel32")
	public static native boolean TlsSetValue(final int dwTlsIndex,
											 final int lpTlsValue);

	/**
	 * Requires a pipe in message read mode. If the reply exceeds nOutBufferSize, the call returns
	 * false with 234 (ERROR_MORE_DATA), and ReadFile reads the rest.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean TransactNamedPipe(final int hNamedPipe,
												   final int lpInBuffer,
												   final int nInBufferSize,
												   final int lpOutBuffer,
												   final int nOutBufferSize,
												   final int[] lpBytesRead,
												   final Overlapped lpOverlapped);

	/**
	 * Sends one character ahead of any pending output, which suits flow-control characters; the
	 * ANSI setting makes it travel as one byte.
	 */
	@NativeImport(library = "Kernel32", charset = Charset.ANSI)
	public static native boolean TransmitCommChar(final int hFile, final char cChar);

	/**
	 * The offset and length must match an earlier LockFile range exactly, or the call fails.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean UnlockFile(final int hFile,
											final int dwFileOffsetLow,
											final int dwFileOffsetHigh,
											final int nNumberOfBytesToUnlockLow,
											final int nNumberOfBytesToUnlockHigh);

	@NativeImport(library = "Kernel32")
	public static native boolean UnlockFileEx(final int hFile,
											  final int dwReserved,
											  final int nNumberOfBytesToUnlockLow,
											  final int nNumberOfBytesToUnlockHigh,
											  final Overlapped lpOverlapped);

	/**
	 * lpBaseAddress must be the exact value MapViewOfFile returned. The mapping object itself
	 * remains until its handle is closed as well.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean UnmapViewOfFile(final int lpBaseAddress);

	/**
	 * lpData 0 with cbData 0 deletes the resource. Changes reach the file only at
	 * EndUpdateResource.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean UpdateResource(final int hUpdate,
												final String lpType,
												final String lpName,
												final short wLanguage,
												final int lpData,
												final int cbData);

	@NativeImport(library = "Kernel32")
	public static native int VerLanguageName(final int wLang,
											 final StringBuffer szLang,
											 final int cchLang);

	/**
	 * Sizes round up to whole pages and reserved addresses round down to the allocation
	 * granularity, so 5000 bytes on 4096-byte pages takes 8192. Returns 0 on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int VirtualAlloc(final int lpAddress,
										  final int dwSize,
										  final int flAllocationType,
										  final int flProtect);

	@NativeImport(library = "Kernel32")
	public static native int VirtualAllocEx(final int hProcess,
											final int lpAddress,
											final int dwSize,
											final int flAllocationType,
											final int flProtect);

	/**
	 * With 0x8000 (MEM_RELEASE), dwSize must be 0 and lpAddress must be the base that VirtualAlloc
	 * returned; decommit accepts any page range.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean VirtualFree(final int lpAddress,
											 final int dwSize,
											 final int dwFreeType);

	@NativeImport(library = "Kernel32")
	public static native boolean VirtualFreeEx(final int hProcess,
											   final int lpAddress,
											   final int dwSize,
											   final int dwFreeType);

	@NativeImport(library = "Kernel32")
	public static native boolean VirtualLock(final int lpAddress, final int dwSize);

	/**
	 * Win32 fails the call when the old-protection pointer is null. The previous protection lets a
	 * second call restore it.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean VirtualProtect(final int lpAddress,
												final int dwSize,
												final int flNewProtect,
												final int[] lpflOldProtect);

	@NativeImport(library = "Kernel32")
	public static native boolean VirtualProtectEx(final int hProcess,
												  final int lpAddress,
												  final int dwSize,
												  final int flNewProtect,
												  final int[] lpflOldProtect);

	/**
	 * Returns the number of bytes written into the structure, or 0 on failure, for example for an
	 * address beyond the user range. dwLength is the structure's size.
	 */
	@NativeImport(library = "Kernel32")
	public static native int VirtualQuery(final int lpAddress,
										  final MemoryBasicInformation lpBuffer,
										  final int dwLength);

	@NativeImport(library = "Kernel32")
	public static native int VirtualQueryEx(final int hProcess,
											final int lpAddress,
											final MemoryBasicInformation lpBuffer,
											final int dwLength);

	@NativeImport(library = "Kernel32")
	public static native boolean VirtualUnlock(final int lpAddress, final int dwSize);

	/**
	 * Reports, in lpEvtMask[0], which event from SetCommMask occurred. On an overlapped handle it
	 * returns false with 997 while waiting.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WaitCommEvent(final int hFile,
											   final int[] lpEvtMask,
											   final Overlapped lpOverlapped);

	/**
	 * When bWaitAll is false, returns the index of the signalled handle, so 2 means lpHandles[2].
	 * 128 plus an index reports an abandoned mutex, 258 a timeout and -1 a failure. nCount is at
	 * most 64.
	 */
	@NativeImport(library = "Kernel32")
	public static native int WaitForMultipleObjects(final int nCount,
													final int[] lpHandles,
													final boolean bWaitAll,
													final int dwMilliseconds);

	@NativeImport(library = "Kernel32")
	public static native int WaitForMultipleObjectsEx(final int nCount,
													  final int[] lpHandles,
													  final boolean bWaitAll,
													  final int dwMilliseconds,
													  final boolean bAlertable);

	/**
	 * Returns 0 when signalled, 128 when a mutex's owner exited without releasing it, 258 on
	 * timeout and -1 on failure. dwMilliseconds -1 waits forever, and 0 only tests the current
	 * state.
	 */
	@NativeImport(library = "Kernel32")
	public static native int WaitForSingleObject(final int hHandle,
												 final int dwMilliseconds);

	/**
	 * Same codes as WaitForSingleObject, plus 192 when bAlertable is true and an APC or completion
	 * routine ended the wait.
	 */
	@NativeImport(library = "Kernel32")
	public static native int WaitForSingleObjectEx(final int hHandle,
												   final int dwMilliseconds,
												   final boolean bAlertable);

	/**
	 * Returns true only if an instance was free at that moment. Another client can take it before
	 * CreateFile, so clients open the pipe in a loop.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WaitNamedPipe(final String lpNamedPipeName,
											   final int nTimeOut);

	/**
	 * Returns a value above 31 on success. The command line is ANSI, and uCmdShow is a window show
	 * value.
	 */
	@NativeImport(library = "Kernel32", charset = Charset.ANSI)
	public static native int WinExec(final String lpCmdLine, final int uCmdShow);

	/**
	 * dwWriteCoord carries a COORD by value, with X in the low 16 bits and Y in the high 16, so
	 * column 10 of row 3 is (3 << 16) | 10 = 196618.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WriteConsoleOutputAttribute(final int hConsoleOutput,
															 final short[] lpAttribute,
															 final int nLength,
															 final int dwWriteCoord,
															 final int[] lpNumberOfAttrsWritten);

	/**
	 * Packs dwWriteCoord the same way, and writes characters without changing the cells'
	 * attributes.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WriteConsoleOutputCharacter(final int hConsoleOutput,
															 final String lpCharacter,
															 final int nLength,
															 final int dwWriteCoord,
															 final int[] lpNumberOfCharsWritten);

	/**
	 * Works only on console handles and fails once output is redirected to a file or pipe, while
	 * WriteFile serves both.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WriteConsole(final int hConsoleOutput,
											   final char[] lpBuffer,
											   final int nNumberOfCharsToWrite,
											   final int[] lpNumberOfCharsWritten,
											   final int pReserved);

	/**
	 * A write can finish with fewer bytes than requested on pipes and some devices, so check
	 * lpNumberOfBytesWritten[0].
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WriteFile(final int hFile,
										   final int lpBuffer,
										   final int nNumberOfBytesToWrite,
										   final int[] lpNumberOfBytesWritten,
										   final Overlapped lpOverlapped);

	/**
	 * As with ReadFileEx, the callback runs only in an alertable wait, and the Overlapped must
	 * stay in place until then.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WriteFileEx(final int hFile,
											 final int lpBuffer,
											 final int nNumberOfBytesToWrite,
											 final Overlapped lpOverlapped,
											 final Callback lpCompletionRoutine);

	/**
	 * The string holds key=value entries, each followed by a null and ending with an extra null,
	 * and it replaces the whole section.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WritePrivateProfileSection(final String appName,
															final String string,
															final String szFile);

	/**
	 * Creates the file, the section and the key as needed.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WritePrivateProfileString(final String lpAppName,
														   final String lpKeyName,
														   final String lpString,
														   final String lpFileName);

	/**
	 * Stores the bytes as hexadecimal text with a checksum that GetPrivateProfileStruct verifies,
	 * so both sides must use the same size.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WritePrivateProfileStruct(final String lpszSection,
														   final String lpszKey,
														   final int pStruct,
														   final int uSizeStruct,
														   final String szFile);

	/**
	 * Fails if any target byte cannot be written; lpNumberOfBytesWritten[0] tells how much was
	 * copied.
	 */
	@NativeImport(library = "Kernel32")
	public static native boolean WriteProcessMemory(final int hProcess,
													final int lpBaseAddress,
													final int lpBuffer,
													final int nSize,
													final int[] lpNumberOfBytesWritten);

	@NativeImport(library = "Kernel32")
	public static native boolean WriteProfileSection(final String lpAppName,
													 final String lpString);

	@NativeImport(library = "Kernel32")
	public static native boolean WriteProfileString(final String lpAppName,
													final String lpKeyName,
													final String lpString);

	/**
	 * Returns a Win32 error code, 0 on success, like the other tape calls.
	 */
	@NativeImport(library = "Kernel32")
	public static native int WriteTapemark(final int hDevice,
										   final int dwTapemarkType,
										   final int dwTapemarkCount,
										   final boolean bImmediate);

	/**
	 * Returns the number of bytes read, or -1 (HFILE_ERROR) on failure. These HFILE values come
	 * from _lopen, _lcreat or OpenFile and are closed with _lclose.
	 */
	@NativeImport(library = "Kernel32")
	public static native int _hread(final int hFile, final int lpBuffer, int lBytes);

	@NativeImport(library = "Kernel32", charset = Charset.ANSI)
	public static native int _hwrite(final int hFile, final String lpBuffer, int lBytes);

	@NativeImport(library = "Kernel32")
	public static native int _lclose(final int hFile);

	@NativeImport(library = "Kernel32", charset = Charset.ANSI)
	public static native int _lcreat(final String lpPathName, final int iAttribute);

	/**
	 * iOrigin 0, 1 or 2 measures from the start, the current position or the end. Returns the new
	 * offset, or -1 on failure.
	 */
	@NativeImport(library = "Kernel32")
	public static native int _llseek(final int hFile, final int lOffset, final int iOrigin);

	@NativeImport(library = "Kernel32", charset = Charset.ANSI)
	public static native int _lopen(final String lpPathName, final int iReadWrite);

	@NativeImport(library = "Kernel32")
	public static native int _lread(final int hFile, final int lpBuffer, final int uBytes);

	@NativeImport(library = "Kernel32", charset = Charset.ANSI)
	public static native int _lwrite(final int hFile, final String lpBuffer, final int uBytes);

	/**
	 * Returns the destination's address, or 0 on failure. The destination needs room for both
	 * strings plus the null.
	 */
	@NativeImport(library = "Kernel32")
	public static native int lstrcat(final StringBuffer lpString1,
									 final String lpString2);

	/**
	 * Compares by the locale's word sort rather than code-unit order, returning a negative value,
	 * 0 or a positive value.
	 */
	@NativeImport(library = "Kernel32")
	public static native int lstrcmp(final String lpString1,
									 final String lpString2);

	@NativeImport(library = "Kernel32")
	public static native int lstrcmpi(final String lpString1,
									  final String lpString2);

	@NativeImport(library = "Kernel32")
	public static native int lstrcpy(final StringBuffer lpString1,
									 final String lpString2);

	/**
	 * iMaxLength counts the terminating null, so 5 copies at most 4 characters and still
	 * terminates the result.
	 */
	@NativeImport(library = "Kernel32")
	public static native int lstrcpyn(final StringBuffer lpString1,
									  final String lpString2,
									  final int iMaxLength);

	/**
	 * Counts characters up to the first null, not including that null.
	 */
	@NativeImport(library = "Kernel32")
	public static native int lstrlen(final String lpString);
}
