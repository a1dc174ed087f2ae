/* Stand-in for Windows' advapi32.dll that does the work for real on Linux: the user name comes from
 * the password database (getpwuid_r), and the registry is a tree of keys kept in memory for the life
 * of the process, under the four predefined root keys, with open keys as handles from a table here. */
#include "win.h"
#include <pthread.h>
#include <pwd.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define ERROR_SUCCESS 0
#define ERROR_FILE_NOT_FOUND 2
#define ERROR_NOT_ENOUGH_MEMORY 8
#define ERROR_MORE_DATA 234
#define ERROR_NONE_MAPPED 1332

/* UTF-8 to UTF-16; writes at most cap units (no NUL) and returns the units the whole text needs. */
static size_t utf8_to_utf16(const char *s, WCHAR *out, size_t cap)
{
	const unsigned char *p = (const unsigned char *)s;
	size_t n = 0;
	while (*p) {
		uint32_t c = *p++;
		int more = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
		if (more) c &= 0x3F >> more;
		for (; more && (*p & 0xC0) == 0x80; more--) c = (c << 6) | (*p++ & 0x3F);
		if (more || c > 0x10FFFF) c = 0xFFFD;
		if (c >= 0x10000) {
			if (n + 1 < cap) { out[n] = 0xD800 | ((c - 0x10000) >> 10); out[n + 1] = 0xDC00 | (c & 0x3FF); }
			n += 2;
		} else {
			if (n < cap) out[n] = c;
			n++;
		}
	}
	return n;
}

BOOL GetUserNameW(LPWSTR lpBuffer, DWORD *lpnSize)
{
	struct passwd pw, *res = NULL;
	char buf[4096];
	if (!lpnSize) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	if (getpwuid_r(geteuid(), &pw, buf, sizeof buf, &res) != 0 || !res) { SetLastError(ERROR_NONE_MAPPED); return FALSE; }
	size_t need = utf8_to_utf16(res->pw_name, NULL, 0) + 1;
	if (lpnSize[0] < need) { lpnSize[0] = need; SetLastError(ERROR_INSUFFICIENT_BUFFER); return FALSE; }
	if (!lpBuffer) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	utf8_to_utf16(res->pw_name, lpBuffer, need - 1);
	lpBuffer[need - 1] = 0;
	lpnSize[0] = need;
	return TRUE;
}

/* ---- registry ---- */

typedef struct Value { WCHAR *name; DWORD type, size; BYTE *data; struct Value *next; } Value;
typedef struct Key { WCHAR *name; struct Key *children, *next; Value *values; } Key;

static pthread_mutex_t reg_lock = PTHREAD_MUTEX_INITIALIZER;
static Key roots[4]; /* HKEY_CLASSES_ROOT, HKEY_CURRENT_USER, HKEY_LOCAL_MACHINE, HKEY_USERS */
static Key **handles; /* handle h is handles[h - 1]; NULL when free */
static size_t nhandles;

static size_t wlen(const WCHAR *s) { size_t n = 0; if (s) while (s[n]) n++; return n; }

static WCHAR *wdup(const WCHAR *s, size_t n)
{
	WCHAR *d = malloc((n + 1) * sizeof(WCHAR));
	if (d) { memcpy(d, s, n * sizeof(WCHAR)); d[n] = 0; }
	return d;
}

static WCHAR lower(WCHAR c) { return c >= 'A' && c <= 'Z' ? c + 32 : c; }

/* Compares the NUL-terminated a with the n units at b, ignoring ASCII case. */
static int name_eq(const WCHAR *a, const WCHAR *b, size_t n)
{
	size_t i;
	for (i = 0; i < n; i++) if (!a[i] || lower(a[i]) != lower(b[i])) return 0;
	return a[n] == 0;
}

/* The key behind a handle or predefined root key, or NULL. Call with reg_lock held. */
static Key *key_of(HKEY h)
{
	uint32_t u = (uint32_t)h;
	if (u >= 0x80000000u && u <= 0x80000003u) return &roots[u - 0x80000000u];
	if (h > 0 && (size_t)h <= nhandles) return handles[h - 1];
	return NULL;
}

/* A new handle for k, or 0 when out of memory. Call with reg_lock held. */
static HKEY new_handle(Key *k)
{
	size_t i;
	for (i = 0; i < nhandles; i++) if (!handles[i]) { handles[i] = k; return i + 1; }
	if (nhandles >= 0x7FFFFFF0) return 0;
	size_t n = nhandles ? nhandles * 2 : 16;
	Key **t = realloc(handles, n * sizeof *t);
	if (!t) return 0;
	memset(t + nhandles, 0, (n - nhandles) * sizeof *t);
	handles = t;
	handles[nhandles] = k;
	return ++nhandles;
}

/* Walks the backslash-separated path below k (empty components are skipped). With create set,
   missing keys are made and *created tells whether any was. Returns NULL when a key is absent
   (or on out of memory, with *oom set). Call with reg_lock held. */
static Key *walk(Key *k, LPCWSTR path, int create, int *created, int *oom)
{
	const WCHAR *p = path;
	while (p && *p) {
		const WCHAR *e = p;
		while (*e && *e != '\\') e++;
		if (e > p) {
			size_t n = e - p;
			Key *c;
			for (c = k->children; c && !name_eq(c->name, p, n); c = c->next) ;
			if (!c) {
				if (!create) return NULL;
				if (!(c = calloc(1, sizeof *c)) || !(c->name = wdup(p, n))) { free(c); *oom = 1; return NULL; }
				c->next = k->children;
				k->children = c;
				*created = 1;
			}
			k = c;
		}
		p = *e ? e + 1 : e;
	}
	return k;
}

LONG RegCreateKeyExW(HKEY hKey, LPCWSTR lpSubKey, DWORD Reserved, LPWSTR lpClass, DWORD dwOptions, DWORD samDesired,
	void *lpSecurityAttributes, HKEY *phkResult, DWORD *lpdwDisposition)
{
	int created = 0, oom = 0;
	LONG rc = ERROR_SUCCESS;
	if (!phkResult) return ERROR_INVALID_PARAMETER;
	pthread_mutex_lock(&reg_lock);
	Key *k = key_of(hKey);
	if (!k) rc = ERROR_INVALID_HANDLE;
	else if (!(k = walk(k, lpSubKey, 1, &created, &oom))) rc = ERROR_NOT_ENOUGH_MEMORY;
	else if (!(*phkResult = new_handle(k))) rc = ERROR_NOT_ENOUGH_MEMORY;
	else if (lpdwDisposition) *lpdwDisposition = created ? 1 : 2;
	pthread_mutex_unlock(&reg_lock);
	return rc;
}

LONG RegOpenKeyExW(HKEY hKey, LPCWSTR lpSubKey, DWORD ulOptions, DWORD samDesired, HKEY *phkResult)
{
	int created = 0, oom = 0;
	LONG rc = ERROR_SUCCESS;
	if (!phkResult) return ERROR_INVALID_PARAMETER;
	pthread_mutex_lock(&reg_lock);
	Key *k = key_of(hKey);
	if (!k) rc = ERROR_INVALID_HANDLE;
	else if (!(k = walk(k, lpSubKey, 0, &created, &oom))) rc = ERROR_FILE_NOT_FOUND;
	else if (!(*phkResult = new_handle(k))) rc = ERROR_NOT_ENOUGH_MEMORY;
	pthread_mutex_unlock(&reg_lock);
	return rc;
}

static const WCHAR empty_name[1];

/* The value named name (NULL or "" = the default value) of k, or NULL. */
static Value *find_value(Key *k, LPCWSTR name)
{
	Value *v;
	if (!name) name = empty_name;
	for (v = k->values; v && !name_eq(v->name, name, wlen(name)); v = v->next) ;
	return v;
}

LONG RegSetValueExW(HKEY hKey, LPCWSTR lpValueName, DWORD Reserved, DWORD dwType, const BYTE *lpData, DWORD cbData)
{
	LONG rc = ERROR_SUCCESS;
	if (!lpData && cbData) return ERROR_INVALID_PARAMETER;
	BYTE *copy = malloc(cbData ? cbData : 1);
	if (!copy) return ERROR_NOT_ENOUGH_MEMORY;
	if (cbData) memcpy(copy, lpData, cbData);
	pthread_mutex_lock(&reg_lock);
	Key *k = key_of(hKey);
	Value *v = NULL;
	if (!k) rc = ERROR_INVALID_HANDLE;
	else if (!(v = find_value(k, lpValueName))) {
		const WCHAR *nm = lpValueName ? lpValueName : empty_name;
		if (!(v = calloc(1, sizeof *v)) || !(v->name = wdup(nm, wlen(nm)))) { free(v); v = NULL; rc = ERROR_NOT_ENOUGH_MEMORY; }
		else { v->next = k->values; k->values = v; }
	} else free(v->data);
	if (v) { v->type = dwType; v->size = cbData; v->data = copy; copy = NULL; }
	pthread_mutex_unlock(&reg_lock);
	free(copy);
	return rc;
}

LONG RegQueryValueExW(HKEY hKey, LPCWSTR lpValueName, DWORD *lpReserved, DWORD *lpType, BYTE *lpData, DWORD *lpcbData)
{
	LONG rc = ERROR_SUCCESS;
	if (lpData && !lpcbData) return ERROR_INVALID_PARAMETER;
	pthread_mutex_lock(&reg_lock);
	Key *k = key_of(hKey);
	Value *v;
	if (!k) rc = ERROR_INVALID_HANDLE;
	else if (!(v = find_value(k, lpValueName))) rc = ERROR_FILE_NOT_FOUND;
	else {
		if (lpType) *lpType = v->type;
		if (lpData && *lpcbData < v->size) rc = ERROR_MORE_DATA;
		else if (lpData) memcpy(lpData, v->data, v->size);
		if (lpcbData) *lpcbData = v->size;
	}
	pthread_mutex_unlock(&reg_lock);
	return rc;
}

LONG RegCloseKey(HKEY hKey)
{
	uint32_t u = (uint32_t)hKey;
	LONG rc = ERROR_SUCCESS;
	if (u >= 0x80000000u && u <= 0x80000003u) return ERROR_SUCCESS;
	pthread_mutex_lock(&reg_lock);
	if (hKey > 0 && (size_t)hKey <= nhandles && handles[hKey - 1]) handles[hKey - 1] = NULL;
	else rc = ERROR_INVALID_HANDLE;
	pthread_mutex_unlock(&reg_lock);
	return rc;
}
