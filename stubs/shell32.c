/* Stand-in for Windows' shell32.dll that does the work for real on Linux: SHGetFileInfo stat()s the
 * path and derives the display name (last path component) and type name (extension) from it. */
#include "win.h"
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#define SHGFI_USEFILEATTRIBUTES 0x10
#define SHGFI_DISPLAYNAME 0x200
#define SHGFI_TYPENAME 0x400
#define FILE_ATTRIBUTE_DIRECTORY 0x10

typedef struct { HICON hIcon; int iIcon; DWORD dwAttributes; WCHAR szDisplayName[260]; WCHAR szTypeName[80]; } SHFILEINFOW;
typedef struct { HICON hIcon; int iIcon; DWORD dwAttributes; char szDisplayName[260]; char szTypeName[80]; } SHFILEINFOA;

/* UTF-16 to a malloc'ed UTF-8 string (unpaired surrogates become U+FFFD). */
static char *utf16_to_utf8(const WCHAR *s)
{
	size_t n = 0, i = 0;
	while (s[n]) n++;
	char *out = malloc(n * 3 + 1), *o = out;
	if (!out) return NULL;
	while (i < n) {
		uint32_t c = s[i++];
		if (c >= 0xD800 && c < 0xDC00 && i < n && s[i] >= 0xDC00 && s[i] < 0xE000) c = 0x10000 + ((c - 0xD800) << 10) + (s[i++] - 0xDC00);
		else if (c >= 0xD800 && c < 0xE000) c = 0xFFFD;
		if (c < 0x80) *o++ = c;
		else if (c < 0x800) { *o++ = 0xC0 | c >> 6; *o++ = 0x80 | (c & 0x3F); }
		else if (c < 0x10000) { *o++ = 0xE0 | c >> 12; *o++ = 0x80 | ((c >> 6) & 0x3F); *o++ = 0x80 | (c & 0x3F); }
		else { *o++ = 0xF0 | c >> 18; *o++ = 0x80 | ((c >> 12) & 0x3F); *o++ = 0x80 | ((c >> 6) & 0x3F); *o++ = 0x80 | (c & 0x3F); }
	}
	*o = 0;
	return out;
}

/* UTF-8 to UTF-16 into out[cap] with a NUL, truncated without splitting a surrogate pair. */
static void utf8_to_utf16(const char *s, WCHAR *out, size_t cap)
{
	const unsigned char *p = (const unsigned char *)s;
	size_t n = 0;
	while (*p) {
		uint32_t c = *p++;
		int more = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
		if (more) c &= 0x3F >> more;
		for (; more && (*p & 0xC0) == 0x80; more--) c = (c << 6) | (*p++ & 0x3F);
		if (more || c > 0x10FFFF) c = 0xFFFD;
		if (n + (c >= 0x10000) + 1 >= cap) break;
		if (c >= 0x10000) { out[n++] = 0xD800 | ((c - 0x10000) >> 10); out[n++] = 0xDC00 | (c & 0x3FF); }
		else out[n++] = c;
	}
	out[n] = 0;
}

/* Fills name (the last path component, at most 259 bytes) and type (80 bytes) for the UTF-8 path;
   returns 0 when the path does not exist (unless flags has SHGFI_USEFILEATTRIBUTES). */
static int file_info(const char *path, DWORD attrs, UINT flags, char *name, char *type)
{
	struct stat st;
	int dir;
	if (!path) return 0;
	if (flags & SHGFI_USEFILEATTRIBUTES) dir = (attrs & FILE_ATTRIBUTE_DIRECTORY) != 0;
	else if (stat(path, &st) != 0) return 0;
	else dir = S_ISDIR(st.st_mode);
	size_t end = strlen(path), start;
	while (end > 1 && path[end - 1] == '/') end--;
	for (start = end; start > 0 && path[start - 1] != '/'; start--) ;
	if (start == end && end > 0) start = end - 1; /* the root "/" */
	size_t n = end - start < 259 ? end - start : 259;
	memcpy(name, path + start, n);
	name[n] = 0;
	const char *dot = strrchr(name, '.');
	if (dir) strcpy(type, "File folder");
	else if (!dot || !dot[1]) strcpy(type, "File");
	else {
		size_t i, m = strlen(dot + 1) < 74 ? strlen(dot + 1) : 74;
		for (i = 0; i < m; i++) type[i] = dot[1 + i] >= 'a' && dot[1 + i] <= 'z' ? dot[1 + i] - 32 : dot[1 + i];
		strcpy(type + m, " File");
	}
	return 1;
}

intptr_t SHGetFileInfoA(LPCSTR pszPath, DWORD dwFileAttributes, SHFILEINFOA *psfi, UINT cbFileInfo, UINT uFlags)
{
	char name[260], type[80];
	if (!psfi && (uFlags & (SHGFI_DISPLAYNAME | SHGFI_TYPENAME))) return 0;
	if (!file_info(pszPath, dwFileAttributes, uFlags, name, type)) return 0;
	if (uFlags & SHGFI_DISPLAYNAME) strcpy(psfi->szDisplayName, name);
	if (uFlags & SHGFI_TYPENAME) strcpy(psfi->szTypeName, type);
	return 1;
}

intptr_t SHGetFileInfoW(LPCWSTR pszPath, DWORD dwFileAttributes, SHFILEINFOW *psfi, UINT cbFileInfo, UINT uFlags)
{
	char name[260], type[80];
	if (!pszPath || (!psfi && (uFlags & (SHGFI_DISPLAYNAME | SHGFI_TYPENAME)))) return 0;
	char *path = utf16_to_utf8(pszPath);
	int ok = path && file_info(path, dwFileAttributes, uFlags, name, type);
	free(path);
	if (!ok) return 0;
	if (uFlags & SHGFI_DISPLAYNAME) utf8_to_utf16(name, psfi->szDisplayName, 260);
	if (uFlags & SHGFI_TYPENAME) utf8_to_utf16(type, psfi->szTypeName, 80);
	return 1;
}
