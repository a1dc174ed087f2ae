package com.sollavel.win32;

import com.sollavel.SollaVel;
import com.sollavel.NativeImport;
import com.sollavel.win32.structs.FileTime;
import com.sollavel.win32.structs.HwProfileInfo;
import com.sollavel.win32.structs.ProcessInformation;
import com.sollavel.win32.structs.SecurityAttributes;
import com.sollavel.win32.structs.ServiceStatus;
import com.sollavel.win32.structs.StartupInfo;

/**
 * The <code>Advapi32</code> class is the interface to
 * the native API <code>advapi32.dll</code>.
 */
@NativeImport(library="Advapi32")
public class Advapi32
{
    /**
     * Runs on the first use of the class, so SollaVel.initialize() has run before any native method
     * here is called.
     */
    static
    {
        SollaVel.initialize();
    }

    //-------------------------------------------------------------------------
    // API: EventLog
    //-------------------------------------------------------------------------
    @NativeImport(library="Advapi32")
    public static native boolean GetNumberOfEventLogRecords(int hEventLog,
                                                            int[] pNumRecords);

    /**
     * Used with GetNumberOfEventLogRecords, this gives the record range. If the oldest is 100 and
     * the count is 5, records 100 through 104 exist.
     */
    @NativeImport(library="Advapi32")
    public static native boolean GetOldestEventLogRecord(int hEventLog,
                                                         int[] pOldestRecordNumber);

    //-------------------------------------------------------------------------
    // API
    //-------------------------------------------------------------------------
    /**
     * <p>Copies the name of the user associated with the current thread to
     *    a specified buffer.</p>
     *
     * <p>If the user is impersonating a client. GetUserName returns the
     *    name of the client.</p>
     *
     * @param lpBuffer Buffer to store the name of the user
     *
     * @return   If the function succeeds, the return value is a nonzero
     * value.<br>If the function fails, the return value is zero.<br>To get
     * extended error information, call GetLastError.
     */
    @NativeImport(library="Advapi32")
    public static native boolean GetUserName(StringBuffer lpBuffer, int [] lpnSize);

    //-------------------------------------------------------------------------
    // API
    //-------------------------------------------------------------------------
    /**
     * <p>Attempts to log a user on to the local computer.</p>
     *
     * <p>The user can be logged on using the credentials of the local
     *    computer, a domain trusted by the local domain, or an untrusted
     *    domain that has a trust relationship with the local domain,
     *    also named as across forest trust.</p>
     *
     * @param lpszUsername String that specifies the name of the user.
     * This is the name of the user account to log on to. If you use
     * the UPN format, user\@DNS_domain_name, the lpszDomain parameter
     * must be NULL.
     *
     * @param lpszDomain String that specifies the name of the domain or
     * server whose account database contains the lpszUsername account.
     * If this parameter is NULL, the user name must be specified in UPN format.
     * If this parameter is ., the function validates the account using only
     * the local account database.
     *
     * @param lpszPassword String that specifies the clear-text password
     * for the lpszUsername account.
     *
     * @param dwLogonType Specifies the type of logon operation to perform.
     *
     * @param dwLogonProvider Specifies the logon provider.
     *
     * @param phToken A pointer to a handle variable that receives a handle
     * to a token that represents the specified user.
     *
     * @return
     */
    @NativeImport(library="Advapi32")
    public static native boolean LogonUser(String lpszUsername,
                                           String lpszDomain,
                                           String lpszPassword,
                                           int dwLogonType,
                                           int dwLogonProvider,
                                           int[] phToken);


    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    @NativeImport(library="Advapi32")
    public static native boolean ImpersonateLoggedOnUser(int hToken);

    //-------------------------------------------------------------------------
    //------------------------------------------------------------------------- 
    @NativeImport(library="Advapi32")
    public static native boolean SetThreadToken(int [] phThread,
                                                int hToken);

    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    @NativeImport(library="Advapi32")
    public static native boolean CreateProcessAsUser(int hToken,
                                                     String lpApplicationName,
                                                     String lpCommandLine,
                                                     SecurityAttributes lpProcessAttributes,
                                                     SecurityAttributes lpThreadAttributes,
                                                     boolean bInheritHandles,
                                                     int dwCreationFlags,
                                                     int lpEnvironment,
                                                     String lpCurrentDirectory,
                                                     StartupInfo lpStartupInfo,
                                                     ProcessInformation lpProcessInformation);

    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    @NativeImport(library="Advapi32")
    public static native boolean GetCurrentHwProfile(HwProfileInfo lpHwProfileInfo);

    //-------------------------------------------------------------------------
    // API: Crypt
    //-------------------------------------------------------------------------
    @NativeImport(library="Advapi32")
    public static native boolean CryptAcquireContext(int[] phProv,
                                                     String pszContainer,
                                                     String pszProvider,
                                                     int dwProvType,
                                                     int dwFlags);

    /**
     * phHash[0] receives the new hash handle; release it with CryptDestroyHash. hKey is 0 for
     * algorithms that take no key.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptCreateHash(int hProv,
                                                 int Algid,
                                                 int hKey,
                                                 int dwFlags,
                                                 int[] phHash);

    /**
     * Decrypts pbData in place. pdwDataLen[0] holds the ciphertext length on entry and the
     * plaintext length on return, which may be shorter.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptDecrypt(int hKey,
                                              int hHash,
                                              boolean Final,
                                              int dwFlags,
                                              byte[] pbData,
                                              int[] pdwDataLen);

    /**
     * hBaseData is a hash handle that has already been fed data through CryptHashData. phKey[0]
     * receives the key.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptDeriveKey(int hProv,
                                                int Algid,
                                                int hBaseData,
                                                int dwFlags,
                                                int[] phKey);

    /**
     * Takes the handle written by CryptCreateHash; the handle is invalid afterwards.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptDestroyHash(int hHash);

    /**
     * Releases keys from CryptGenKey, CryptDeriveKey, CryptImportKey or CryptGetUserKey.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptDestroyKey(int hKey);

    /**
     * Encryption can grow the data, so pbData must hold dwBufLen bytes. With an 8-byte block
     * cipher and Final set, 10 bytes of input become 16.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptEncrypt(int hKey,
                                              int hHash,
                                              boolean Final,
                                              int dwFlags,
                                              byte[] pbData,
                                              int[] pdwDataLen,
                                              int dwBufLen);

    /**
     * pdwDataLen[0] carries the buffer size in and the blob length out.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptExportKey(int hKey,
                                                int hExpKey,
                                                int dwBlobType,
                                                int dwFlags,
                                                byte[] pbData,
                                                int[] pdwDataLen);

    /**
     * phKey[0] receives the generated key handle.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptGenKey(int hProv,
                                             int Algid,
                                             int dwFlags,
                                             int[] phKey);

    /**
     * Writes dwLen bytes into pbBuffer, so dwLen must not exceed pbBuffer.length.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptGenRandom(int hProv,
                                                int dwLen,
                                                byte[] pbBuffer);

    /**
     * pdwDataLen[0] is the size of pbData on entry and the bytes written on return.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptGetHashParam(int hHash,
                                                   int dwParam,
                                                   byte[] pbData,
                                                   int[] pdwDataLen,
                                                   int dwFlags);

    /**
     * Same in/out length rule as CryptGetHashParam.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptGetKeyParam(int hKey,
                                                  int dwParam,
                                                  byte[] pbData,
                                                  int[] pdwDataLen,
                                                  int dwFlags);

    /**
     * Same in/out length rule as CryptGetHashParam.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptGetProvParam(int hProv,
                                                   int dwParam,
                                                   byte[] pbData,
                                                   int[] pdwDataLen,
                                                   int dwFlags);

    /**
     * phUserKey[0] receives the key handle; release it with CryptDestroyKey.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptGetUserKey(int hProv,
                                                 int dwKeySpec,
                                                 int[] phUserKey);

    /**
     * Hashes the first dwDataLen bytes of pbData; dwDataLen must not exceed its length.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptHashData(int hHash,
                                               byte[] pbData,
                                               int dwDataLen,
                                               int dwFlags);

    /**
     * Adds the session key hKey to the hash.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptHashSessionKey(int hHash,
                                                     int hKey,
                                                     int dwFlags);

    /**
     * Reads dwDataLen bytes of blob from pbData; phKey[0] receives the imported key.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptImportKey(int hProv,
                                                byte[] pbData,
                                                int dwDataLen,
                                                int hPubKey,
                                                int dwFlags,
                                                int[] phKey);

    /**
     * Releases the handle written to phProv[0] by CryptAcquireContext. Hash and key handles made
     * from it are destroyed separately.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptReleaseContext(int hProv,
                                                     int dwFlags);

    /**
     * pbData's expected layout depends on dwParam.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptSetHashParam(int hHash,
                                                   int dwParam,
                                                   byte[] pbData,
                                                   int dwFlags);

    /**
     * pbData's expected layout depends on dwParam.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptSetKeyParam(int hKey,
                                                  int dwParam,
                                                  byte[] pbData,
                                                  int dwFlags);

    /**
     * pbData's expected layout depends on dwParam.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptSetProvParam(int hProv,
                                                   int dwParam,
                                                   byte[] pbData,
                                                   int dwFlags);

    /**
     * Takes no handle and affects later CryptAcquireContext calls for dwProvType.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptSetProvider(String pszProvName,
                                                  int dwProvType);

    /**
     * pdwSigLen[0] holds the size of pbSignature on entry and the signature length on return.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptSignHash(int hHash,
                                               int dwKeySpec,
                                               String sDescription,
                                               int dwFlags,
                                               byte[] pbSignature,
                                               int[] pdwSigLen);

    /**
     * Checks the first dwSigLen bytes of pbSignature against the hash, using the public key
     * hPubKey.
     */
    @NativeImport(library="Advapi32")
    public static native boolean CryptVerifySignature(int hHash,
                                                      byte[] pbSignature,
                                                      int dwSigLen,
                                                      int hPubKey,
                                                      String sDescription,
                                                      int dwFlags);

    //-------------------------------------------------------------------------
    // Event Log
    //-------------------------------------------------------------------------
    /** 
     * Specifies the event to be signaled when there is a change to the 
     * specified event log.
     * 
     * @param hEventLog
     * @param hEvent
     * @return
     */
    @NativeImport(library="Advapi32")
    public static native boolean NotifyChangeEventLog(int hEventLog, 
                                                      int hEvent);
    
    /** 
     * Opens a new handle to the specified backup event log. 
     * @param lpUNCServerName
     * @param lpFileName
     * @return
     **/
    @NativeImport(library="Advapi32")
    public static native int OpenBackupEventLog(String lpUNCServerName, 
                                                String lpFileName);

    /** 
     * Opens a handle to the specified event log.  
     * @param lpUNCServerName
     * @param lpSourceName
     * @return
     */
    @NativeImport(library="Advapi32")  
    public static native int OpenEventLog(String lpUNCServerName,
                                          String lpSourceName);

    /**
     * lpBuffer is a native address, not a Java array. If nNumberOfBytesToRead is too small, the
     * call fails and pnMinNumberOfBytesNeeded[0] reports the size required. The byte[] overload
     * below takes a Java buffer instead.
     */
    @NativeImport(library="Advapi32")
    public static native boolean ReadEventLog(int hEventLog, 
                                              int dwReadFlags, 
                                              int dwRecordOffset,
                                              int lpBuffer,
                                              int nNumberOfBytesToRead,
                                              int [] pnBytesRead, 
                                              int [] pnMinNumberOfBytesNeeded);
    
    
    //-------------------------------------------------------------------------
    // API
    //-------------------------------------------------------------------------
    /** 
     * The RegisterEventSource function returns a handle to the specified 
     * event log. 
     * @param lpServerName NULL terminated string that specifies the 
     * UNC (Universal Naming Convention) name of the server on
     *  which this function is to be executed. If this parameter is NULL, the 
     *  local computer is used.
     * @param lpEventSourceName Is the name of the event source whose handle 
     * is to be returned. The name specified by lpSourceName must be a 
     * subidiary key of one of the keys under 
     * HKEY_LOCAL_MACHINE\System\CurrentControlSet\Services\EventLog\Application or
     * HKEY_LOCAL_MACHINE\System\CurrentControlSet\Services\EventLog
     * \System. 
     * 
     * @return If the function succeeds, the return value is a handle 
     * to the event log.<br>
     * If the function fails, the return value is NULL. To get extended 
     * information, call GetLastError. 
     **/ 
    @NativeImport(library="Advapi32")
    public static native int RegisterEventSource(String lpServerName,
                                                 String lpEventSourceName);

    /**
     * This annotation applies to ReportEvent, even though the doc comment comes after it.
     * lpStrings and lpRawData are native addresses, and wNumStrings counts the entries at
     * lpStrings.
     */
    @NativeImport(library="Advapi32")
    //API
    /**
     * <p>The ReportEvent function writes an entry at the end of the 
     * specified event log.</p>
     *
     * <p><b>Windows NT:</b> The system must be running the Eventlog 
     * service.</p>
     *
     * @param hEventLog A handle returned by the RegisterEventSource 
     * function.
     * @param wType The type of event to be logged. This parameter can be 
     * one of the following values. The event types are fixed values 
     * understood by the event viewer.
     * @param wCategory The event category. This is a value specific to the 
     * source. If the source does not specify event categories, use zero
     *
     * @param dwEventID The event identifier. You are free to specify any 
     * event identifier. The lpSourceName and dwEventID parameters together 
     * identify the message to be used to display the event in the 
     * event viewer. See GetLastError and FormatMessage for further information. 
     * The Event Viewer has an event identifier file that is used to 
     * obtain an RVA for a message in the message file identified by 
     * this module.<br><br>
     * 
     * If an RVA is found in the event identifier file, it is used as an 
     * offset in the message file. The message stored at that offset is 
     * used to construct the message description. If an RVA is not found in the
     * event identifier file, dwEventID is used to index the message table 
     * in the message file identified by lpSourceName. You can optionally 
     * include an event identifier file in the application's resources. 
     * The file can have any name with an RES extension and can include any 
     * Win32 string resources of the form shown below.<br><br>
     *            
     * [0xWWWWXXXX] <br><b>where:</b><br><br>
     *             
     * <ul>WWWW is the event identifier WITHOUT severity or facility bits.</ul>
     * <ul>Severity bits are the two most significant bits in the identifier.
     * <br>Facility bits are the two bits following the severity bits.</ul>
     *
     * For example, consider the following message definition: //
     *            
     * <ul>
     * #define FOO_NOTIFY_CONFIG_ERROR 0xc0000001 = 11000000000000000000000000000001-binary<br>
     * where: <br>
     * Severity is 100<br>
     * Facility is 00<br>
     * Event identifier is 0000000000000000000000000000001.<br><br>
     * 0xWWWWXXXX is represented by the following concatenation: <br>
     *            0000000000000001<br>
     *            00<br>
     *            00 <br>
     *            0001 <br>
     * The string resource for the example is:<br>
     * [0x0001-0001]<br>Error found in %FID systemfile.&nbsp; =<br>
     *                         00000001-00000001-Hexadecimal<br>
     *            where:<br>
     *                   WWWW = 0001-0001h, to represent the
     *                   concatenation without severity or
     *                   facility bits<br>
     *                   XXXX = 00000001h<br><br>
     * </ul>
     * 0xWWWWXXXX is passed as an argument to RegisterMessageFile. 
     * Note that within the resource starting with 0x0001, the value does 
     * not conflict with the header name or the $ includes statement. 
     * Also note tha a name embedded within a string as in %FID results in 
     * a replacement string of the FORM %wx!format!name. For information 
     * on how to create resources for message tables, see the Message Compiler 
     * documentation.
     *
     * @param wNumStrings The number of insert strings in the lpStrings array. 
     * A value of zero is valid and means that none of the strings in the 
     * insertion buffer are used. (See lpStrings.)
     *
     * @param dwDataSize The size of the binary data to be logged, 
     * in bytes. A value of zero is valid and means that there is no 
     * binary data to log.
     *
     * @param lpStrings An array of null-terminated strings to be merged 
     * into the message before displaying to the user. To allow these 
     * strings to be inserted into the message text, there must be placeholders 
     * in the format strings passed in the lpMessageFile parameter. 
     * The values passed in lpStrings are inserted in place of the 
     * placeholders.<br><br>
     *            
     * <ul>
     *      <b>NOTE: </b>When replacement strings are inserted (when FormatMessage 
     *      is called on a Win32 system), any place holders in a string (for example, 
     *      "%2") are not replaced; they are always interpreted literally. 
     *      Message file processors like Registry Editor and Event Viewer 
     *      always interpret embedded placeholders. The only way place 
     *      holders are removed when FormatMessage is called is if the string 
     *      is inserted at the end of an array, and there are not enough strings 
     *      to fill in placeholders that are present.
     * </ul>
     *
     * @param lpRawData A pointer to the buffer containing the binary data to be 
     * logged. If dwDataSize is zero, set this parameter to NULL
     *
     * @return
     */
    public static native boolean ReportEvent(int hEventLog,
                                             short wType,
                                             short wCategory,
                                             int dwEventID,
                                             int lpUserSid,
                                             short wNumStrings,
                                             int dwDataSize,
                                             int lpStrings,
                                             int lpRawData);


    //-------------------------------------------------------------------------
    // API
    //-------------------------------------------------------------------------
    /** 
     * Closes the specified event log.
     * 
     * @param hEventLog Handle to the event log to be closed.
     * @return
     */
    @NativeImport(library="Advapi32")
    public static native boolean CloseEventLog(int hEventLog);

    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    @NativeImport(library="Advapi32")
    public static native boolean DeregisterEventSource(int hEventLog);


    //-------------------------------------------------------------------------
    //------------------------------------------------------------------------- 
    @NativeImport(library="Advapi32")
    public static native boolean IsTextUnicode(int lpBuffer, int cb, int [] lpi);

    /**
     * Empties the log, writing it first to lpBackupFileName when one is named.
     */
    @NativeImport(library="Advapi32")
    public static native boolean ClearEventLog(int hEventLog,
                                               String lpBackupFileName);

    /**
     * Copies the log to a file without clearing it.
     */
    @NativeImport(library="Advapi32")
    public static native boolean BackupEventLog(int hEventLog,
                                                String lpBackupFileName);

    /**
     * phNewToken[0] receives the duplicate, a separate handle from hExistingToken that is closed
     * separately.
     */
    @NativeImport(library="Advapi32")
    public static native boolean DuplicateTokenEx(int hExistingToken,
                                                  int dwDesiredAccess,
                                                  SecurityAttributes lpTokenAttributes,
                                                  int ImpersonationLevel,
                                                  int TokenType,
                                                  int [] phNewToken);

    
    // Service control functions
    public static native int OpenSCManager(String machineName,
                                           String databaseName,
                                           int access);

    /**
     * resumeHandle[0] starts at 0; the call updates it so a repeat call continues where the
     * previous one stopped.
     */
    public static native boolean EnumServicesStatus(int scHandle,
                                                    int serviceType,
                                                    int serviceState,
                                                    int bufferSize,
                                                    int bytesNeeded,
                                                    int [] servicesReturned,
                                                    int [] resumeHandle,
                                                    int [] bufferPtr);

    /**
     * Accepts handles from both OpenSCManager and OpenService.
     */
    public static native boolean CloseServiceHandle(int scHandle);

    /**
     * Returns 0 on failure; otherwise the handle must be closed with CloseServiceHandle.
     */
    public static native int OpenService(int scHandle,
                                         String serviceName,
                                         int access);

    /**
     * Fills serviceStatus from the handle returned by OpenService.
     */
    public static native boolean QueryServiceStatus(int serviceHandle,
                                                    ServiceStatus serviceStatus);

    /**
     * lpServiceConfig is a native address of cbBufSize bytes. If it is too small,
     * pcbBytesNeeded[0] gives the size required.
     */
    public static native boolean QueryServiceConfig(int hService,
                                                    int lpServiceConfig,
                                                    int cbBufSize,
                                                    int [] pcbBytesNeeded);

    /**
     * Registry calls return a Win32 error code, 0 on success, instead of a boolean.
     */
    public static native int RegCloseKey(int handle);

    /**
     * result[0] receives the handle to the remote predefined key.
     */
    public static native int RegConnectRegistry(String machineName,
            int key, int[] result);

    /**
     * result[0] receives the key. disposition[0] reports whether the key was created or an
     * existing one was opened.
     */
    public static native int RegCreateKeyEx(int hkey, String subKey,
            int reserved, StringBuffer keyClass, int options, int access,
            SecurityAttributes security, int[] result, int[] disposition);

    /**
     * Deletes only a key that has no subkeys.
     */
    public static native int RegDeleteKey(int hKey, String sSubKey);

    /**
     * nameSize is passed by value here, unlike the in/out array in RegEnumKeyEx.
     */
    public static native int RegEnumKey(int rootKey, int index, StringBuffer subKey,
            int nameSize);

    /**
     * Start index at 0 and raise it by one per call. Reset nameSize[0] and classSize[0] before
     * each call, since each call overwrites them.
     */
    public static native int RegEnumKeyEx(int key, int index, StringBuffer name,
            int[] nameSize, int reserved,
            StringBuffer keyClass, int[] classSize,
            FileTime lastWriteTime);

    /**
     * lNameSize[0] counts characters and lBufSize[0] counts bytes; reset both before each call.
     */
    public static native int RegEnumValue(int hkey, int dwIndex,
            StringBuffer sValueNameBuf, int[] lNameSize, int[] iReserved,
            int[] lValueType, byte[] pValueBuf, int[] lBufSize);

    /**
     * Writes the key's changes to disk before returning.
     */
    public static native int RegFlushKey(int hKey);

    /**
     * Loads the hive file as a subkey of hKey; undo it with RegUnLoadKey.
     */
    public static native int RegLoadKey(int hKey, String sSubKey, String sFileName);

    /**
     * With fAsynchronous true, the call returns at once and hEvent is signalled on change. With it
     * false, the call blocks until a change occurs.
     */
    public static native int RegNotifyChangeKeyValue(int hKey,
            boolean bWatchSubtree, int dwNotifyFilter, int hEvent,
            boolean fAsynchronous);

    /**
     * phkResult[0] receives the key; close it with RegCloseKey.
     */
    public static native int RegOpenCurrentUser(int samDesired, int [] phkResult);

    /**
     * phkResult[0] receives the opened key; close it with RegCloseKey.
     */
    public static native int RegOpenKeyEx(int hkey, String sSubKey, int iReserved,
            int samDesired, int[] phkResult);

    /**
     * phkResult[0] receives the key for the token's user; close it with RegCloseKey.
     */
    public static native int RegOpenUserClassesRoot(int hToken, int dwOptions,
            int samDesired, int [] phkResult);

    /**
     * Redirects the predefined key hkey to hNewHKey for this process.
     */
    public static native int RegOverridePredefKey(int hkey, int hNewHKey);

    /**
     * Each int[] argument receives a single value in element 0.
     */
    public static native int RegQueryInfoKey(int hKey, StringBuffer classBuf,
            int[] classLen, int[] iReserved, int[] iSubKeys, int[] maxSName,
            int[] maxClass, int[] iValues, int[] maxLValName, int[] maxValueName,
            int[] iSecDescriptor, FileTime filetimeLastWrite);

    //NOTE:
    //
    //To retrieve the size of a value, that is, the size to be
    //passed to the lpData parameter in a buffer of adequate size:
    //
    //1. Call RegQueryValueEx with the data parameter as NULL and
    //   the lpcbData parameter as zero.
    //2. RegQueryValueEx will then return ERROR_SUCCESS and in the
    //   DWORD pointed to by lpcbData will be the numeric value of
    //   the number of bytes to be passed into the lpData buffer to
    //   perform successfully a second call to RegQueryValueEx with
    //   the same value in the lpValueName parameter.
    //
    //NOTE:
    //
    //Strings retrieved from the registry may be of variable length.
    //The string may be stored with a terminating null character
    //(REG_SZ), in which case, the string can be treated in C as a
    //regular string. On the other hand, some strings saved in the
    //registry have no terminating null character (for example, if
    //the string was saved as REG_BINARY data, rather than REG_SZ).
    //In this case, you cannot use C string functions on the string
    //until it is copied and terminated with a null character.
    public static native int RegQueryValueEx(int hkey, String sLpValueName,
            int[] iReserved, int[] lValueType, byte[] lpData, int[] lDataSize);

    /**
     * Same native RegQueryValueEx, with the data buffer typed as StringBuffer. lBufSize[0] counts
     * bytes, not characters.
     */
    @NativeImport(library = "advapi32", function="RegQueryValueEx")
    public static native int RegQueryValueExStr(int hkey, String sLpValueName, int[] iReserved, int[] lValueType, StringBuffer sBuffer, int[] lBufSize);
    
    
    /**
     * Same native RegQueryValueEx, reading into an int array. Each element is 4 bytes, so a
     * one-element array needs lBufSize[0] of 4.
     */
    @NativeImport(library = "advapi32", function="RegQueryValueEx")
    public static native int RegQueryValueExInt(int hkey, String sLpValueName, int[] iReserved, int[] lValueType, int[] sBuffer, int[] lBufSize);

    /**
     * Same native RegQueryValueEx, reading into a byte array. lBufSize[0] carries the size in and
     * the length read out.
     */
    @NativeImport(library = "advapi32", function="RegQueryValueEx")
    public static native int RegQueryValueExByte(int hkey, String sLpValueName, int[] iReserved, int[] lValueType, byte[] sBuffer, int[] lBufSize);

    /**
     * Swaps the hive file behind sSubKey; sOldFile receives a copy of the previous file.
     */
    public static native int RegReplaceKey(int hKey, String sSubKey, String sNewFile, String sOldFile);

    /**
     * Reads the hive saved in sFileName over the key hKey.
     */
    public static native int RegRestoreKey(int hKey, String sFileName, int dFlags);

    /**
     * Writes hKey and its subkeys to sFileName.
     */
    public static native int RegSaveKey(int hKey, String sFileName,
            SecurityAttributes saSecurity);

    /**
     * Same as RegSaveKey, with a flags argument.
     */
    public static native int RegSaveKeyEx(int hKey, String sFileName,
            SecurityAttributes saSecurity, int flags);

    /**
     * Stores the first cbData bytes of data.
     */
    public static native int RegSetValueEx(int hKey, String valueName, int reserved,
            int dwType, byte[] data, int cbData);

    /**
     * cbData is a byte count, not a character count, so it depends on the character width used to
     * pass the string.
     */
    public static native int RegSetValueEx(int hKey, String valueName, int reserved,
            int dwType, String data, int cbData);

    /**
     * Sets the unnamed default value of subKey.
     */
    public static native int RegSetValue(int hKey,
            String subKey,
            int dwType,
            String data,
            int cbData);

    /**
     * Removes a hive loaded with RegLoadKey.
     */
    public static native int RegUnLoadKey(int hkey, String sSubKey);

    /**
     * If lpBuffer is too small, pcbBytesNeeded[0] reports the size required; cbBufSize must not
     * exceed lpBuffer.length.
     */
    public static native boolean GetEventLogInformation(int hEventLog,
                                                        int dwInfoLevel,
                                                        byte[] lpBuffer,
                                                        int cbBufSize,
                                                        int[] pcbBytesNeeded);

    /**
     * Overload that reads into a Java byte array; nMaxBufSize must not exceed pBuffer.length.
     */
    public static native boolean ReadEventLog(int hEventLog,
                                              int dwReadFlags,
                                              int dwRecordOffset,
                                              byte[] pBuffer,
                                              int nMaxBufSize,
                                              int[] pnBytesRead,
                                              int[] pnMinBufSizeNeeded);

    /**
     * cbSid[0] is in bytes, while Sid holds 4 bytes per element. A 17-element array gives 68
     * bytes, the largest SID size.
     */
    public static native boolean LookupAccountName(String lpSystemName,
                                                   String lpAccountName,
                                                   int[] Sid,
                                                   int[] cbSid,
                                                   StringBuffer ReferencedDomainName,
                                                   int[] cbReferencedDomainName,
                                                   int[] peUse);

    /**
     * Sid is a native address. The cb arguments carry buffer sizes in and name lengths out.
     */
    public static native boolean LookupAccountSid(String lpSystemName,
                                                  int Sid,
                                                  StringBuffer lpName,
                                                  int[] cbName,
                                                  StringBuffer lpReferencedDomainName,
                                                  int[] cbReferencedDomainName,
                                                  int[] peUse); 
 }
