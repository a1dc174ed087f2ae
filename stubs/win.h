/*
 * Shared header of the stand-ins for Windows' DLLs (stubs/<dll>.c). The types are the ones the
 * bindings pass: Java int for handles (small numbers from each stand-in's own tables), DWORD,
 * UINT and LONG; WCHAR is UTF-16. WPARAM, LPARAM and LRESULT are pointer-sized, as a String or
 * buffer may travel in them.
 */
#ifndef STUBS_WIN_H
#define STUBS_WIN_H

#include <stdint.h>

typedef int32_t BOOL;
typedef int32_t INT;
typedef int32_t LONG;
typedef uint32_t UINT;
typedef uint32_t DWORD;
typedef uint16_t WORD;
typedef uint16_t WCHAR;
typedef uint16_t ATOM;
typedef uint8_t BYTE;
typedef int64_t LONGLONG;
typedef int32_t HANDLE;
typedef HANDLE HWND, HDC, HRGN, HGDIOBJ, HKEY, HMODULE, HINSTANCE, HICON, HCURSOR, HBRUSH, HMENU, HINTERNET;
typedef intptr_t WPARAM, LPARAM, LRESULT;
typedef WCHAR *LPWSTR;
typedef const WCHAR *LPCWSTR;
typedef char *LPSTR;
typedef const char *LPCSTR;

#define TRUE 1
#define FALSE 0

#define ERROR_INVALID_HANDLE 6
#define ERROR_INVALID_PARAMETER 87
#define ERROR_BUFFER_OVERFLOW 111
#define ERROR_INSUFFICIENT_BUFFER 122

typedef struct { LONG x, y; } POINT;
typedef struct { LONG left, top, right, bottom; } RECT;

/* kernel32.c: the last error, one value per thread, which every stand-in sets. */
void SetLastError(DWORD dwErrCode);
DWORD GetLastError(void);
DWORD GetTickCount(void);
/* kernel32.c, for the other stand-ins: the process id behind a process handle (the
   pseudo-handle -1 or one from OpenProcess), or -1 for a handle it never gave out. */
int stub_process_id(HANDLE hProcess);

#endif
