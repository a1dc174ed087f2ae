/* Stand-in for Windows' shell32.dll that does the work for real on Linux: SHGetFileInfo stat()s the
 * path and derives the display name (last path component) and type name (extension) from it. */
#include "win.h"
#include <stdio.h>
#include <sys/stat.h>

#define SHGFI_DISPLAYNAME 0x200
#define SHGFI_TYPENAME 0x400

typedef struct { HICON hIcon; int iIcon; DWORD dwAttributes; WCHAR szDisplayName[260]; WCHAR szTypeName[80]; } SHFILEINFOW;
typedef struct { HICON hIcon; int iIcon; DWORD dwAttributes; char szDisplayName[260]; char szTypeName[80]; } SHFILEINFOA;

/* Fills name and type for the UTF-8 path, as the A structure holds them; 0 when the path does not exist. */
static int file_info(const char *path, char name[260], char type[80])
{
	struct stat st;
	const char *base = strrchr(path, '/'), *dot;
	char *c;
	if (stat(path, &st)) return 0;
	snprintf(name, 260, "%s", base ? base + 1 : path);
	dot = strrchr(name, '.');
	if (S_ISDIR(st.st_mode)) {
		strcpy(type, "File folder");
	} else if (dot && dot[1]) {
		snprintf(type, 75, "%s", dot + 1);
		for (c = type; *c; c++) if (*c >= 'a' && *c <= 'z') *c -= 32;
		strcat(type, " File");
	} else {
		strcpy(type, "File");
	}
	return 1;
}

intptr_t SHGetFileInfoA(LPCSTR pszPath, DWORD dwFileAttributes, SHFILEINFOA *psfi, UINT cbFileInfo, UINT uFlags)
{
	char name[260], type[80];
	if (!file_info(pszPath, name, type)) return 0;
	if (uFlags & SHGFI_DISPLAYNAME) strcpy(psfi->szDisplayName, name);
	if (uFlags & SHGFI_TYPENAME) strcpy(psfi->szTypeName, type);
	return 1;
}

/* The UTF-16 forms never take more units than the UTF-8 ones take bytes, so they fit. */
intptr_t SHGetFileInfoW(LPCWSTR pszPath, DWORD dwFileAttributes, SHFILEINFOW *psfi, UINT cbFileInfo, UINT uFlags)
{
	char name[260], type[80], *path = to_utf8(pszPath);
	int ok = file_info(path, name, type);
	free(path);
	if (!ok) return 0;
	if (uFlags & SHGFI_DISPLAYNAME) psfi->szDisplayName[from_utf8(name, psfi->szDisplayName, 259)] = 0;
	if (uFlags & SHGFI_TYPENAME) psfi->szTypeName[from_utf8(type, psfi->szTypeName, 79)] = 0;
	return 1;
}
