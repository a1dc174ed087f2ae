package com.sollavel.win32;

import com.sollavel.SollaVel;
import com.sollavel.NativeImport;
import com.sollavel.win32.structs.ProcessMemoryCounters;

/**
 * <p>The <code>Psapi</code> class is the interface to
 * the native API <code>psapi.dll</code>.</p>
 */
@NativeImport(library="Psapi")
public class Psapi
{
    /**
     * Runs on the first use of the class, so SollaVel.initialize() has run before any native method
     * here is called.
     */
    static
    {
        SollaVel.initialize();
    }

    /**
     * Retrieves the process identifier for each process object
     * in the system.
     *
     * @param lpidProcess Pointer to an array that receives the list of
     * process identifiers.
     *
     * @param cb The size of the pProcessIds array, in bytes.
     *
     * @param cbNeeded The number of bytes returned in the pProcessIds array.
     *
     * @return If the function succeeds, the return value is nonzero.
     * <p>
     * If the function fails, the return value is zero. To get extended error
     * information, call GetLastError.
     */
    public static native boolean EnumProcesses(int [] lpidProcess,
                                               int cb,
                                               int [] cbNeeded);

    /**
     * nSize is the capacity of lpFilename in characters. The return value is the number copied,
     * and 0 means failure.
     */
    public static native int GetModuleFileNameEx(int hProcess, int hModule, 
                                                 StringBuffer lpFilename,
                                                 int nSize);

    /**
     * Same size and return rule as GetModuleFileNameEx, giving only the base name.
     */
    public static native int GetModuleBaseName(int hProcess,
                                                  int hModule,
                                                  StringBuffer lpBasename,
                                                  int nSize);

    /**
     * cb is the size of lphModule in bytes, so 256 ints give 1024. If lpcbNeeded[0] exceeds cb,
     * the array was too small.
     */
    public static native boolean EnumProcessModules(int hProcess,
                                                    int[] lphModule,
                                                    int cb,
                                                    int [] lpcbNeeded);
    
    /**
     * cb gives the size of pmc in bytes.
     */
    public static native boolean GetProcessMemoryInfo(int hProcess,
                                                    ProcessMemoryCounters pmc,
                                                    int cb);
}
