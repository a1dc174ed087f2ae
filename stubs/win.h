/*
 * Shared header of the stand-ins for Windows' DLLs (stubs/<dll>.c). The types are the ones the
 * bindings pass: Java int for handles (small numbers from each stand-in's own tables), DWORD,
 * UINT and LONG; WCHAR is UTF-16. WPARAM, LPARAM and LRESULT are pointer-sized, as a String or
 * buffer may travel in them.
 */
#ifndef STUBS_WIN_H
#define STUBS_WIN_H

#include <stdint.h>
#include <stdlib.h>
#include <string.h>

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

/* ---- text helpers ---- */

static inline size_t wlen(LPCWSTR s)
{
	size_t n = 0;
	while (s[n]) n++;
	return n;
}

/* A malloc'd NUL-terminated copy of the n units at s. */
static inline WCHAR *wdup(LPCWSTR s, size_t n)
{
	WCHAR *d = malloc((n + 1) * sizeof *d);
	memcpy(d, s, n * sizeof *d);
	d[n] = 0;
	return d;
}

static inline WCHAR wlower(WCHAR c) { return c >= 'A' && c <= 'Z' ? c + 32 : c; }

/* Whether the NUL-terminated a equals the n units at b, ignoring ASCII case. */
static inline int wieq(LPCWSTR a, LPCWSTR b, size_t n)
{
	size_t i;
	for (i = 0; i < n; i++)
		if (wlower(a[i]) != wlower(b[i])) return 0;
	return a[n] == 0;
}

/* A malloc'd UTF-8 copy of s; surrogate pairs become one character. */
static inline char *to_utf8(LPCWSTR s)
{
	size_t n = wlen(s), i;
	char *r = malloc(3 * n + 1), *o = r;
	for (i = 0; i < n; i++) {
		uint32_t c = s[i];
		if (c >= 0xD800 && c < 0xDC00 && s[i + 1] >= 0xDC00 && s[i + 1] < 0xE000)
			c = 0x10000 + ((c - 0xD800) << 10) + (s[++i] - 0xDC00);
		if (c < 0x80) {
			*o++ = c;
		} else if (c < 0x800) {
			*o++ = 0xC0 | (c >> 6);
			*o++ = 0x80 | (c & 0x3F);
		} else if (c < 0x10000) {
			*o++ = 0xE0 | (c >> 12);
			*o++ = 0x80 | ((c >> 6) & 0x3F);
			*o++ = 0x80 | (c & 0x3F);
		} else {
			*o++ = 0xF0 | (c >> 18);
			*o++ = 0x80 | ((c >> 12) & 0x3F);
			*o++ = 0x80 | ((c >> 6) & 0x3F);
			*o++ = 0x80 | (c & 0x3F);
		}
	}
	*o = 0;
	return r;
}

/* Decodes UTF-8 into out, writing at most max units and no NUL (out may be NULL when max is 0);
   returns the units the whole text takes. */
static inline size_t from_utf8(const char *s, WCHAR *out, size_t max)
{
	const unsigned char *p = (const unsigned char *)s;
	size_t n = 0;
	while (*p) {
		uint32_t c = *p++;
		int more = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
		if (more) c &= 0x3F >> more;
		for (; more && (*p & 0xC0) == 0x80; more--) c = (c << 6) | (*p++ & 0x3F);
		if (c >= 0x10000) {
			if (n + 1 < max) {
				out[n] = 0xD800 | ((c - 0x10000) >> 10);
				out[n + 1] = 0xDC00 | (c & 0x3FF);
			}
			n += 2;
		} else {
			if (n < max) out[n] = c;
			n++;
		}
	}
	return n;
}

#endif
