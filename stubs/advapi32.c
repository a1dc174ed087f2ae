/* Stand-in for Windows' advapi32.dll that does the work for real on Linux: the user name comes from
 * the password database, and the registry is a tree of keys kept in memory for the life of the
 * process, under the four predefined root keys, with open keys as handles from a table here. */
#include "win.h"
#include <pthread.h>
#include <pwd.h>
#include <unistd.h>

#define ERROR_SUCCESS 0
#define ERROR_FILE_NOT_FOUND 2
#define ERROR_MORE_DATA 234

BOOL GetUserNameW(LPWSTR lpBuffer, DWORD *lpnSize)
{
	struct passwd *pw = getpwuid(geteuid());
	if (!pw) {
		SetLastError(1332);	/* ERROR_NONE_MAPPED: the user has no name */
		return FALSE;
	}
	size_t n = from_utf8(pw->pw_name, NULL, 0);
	if (*lpnSize < n + 1) {
		*lpnSize = n + 1;
		SetLastError(ERROR_INSUFFICIENT_BUFFER);
		return FALSE;
	}
	lpBuffer[from_utf8(pw->pw_name, lpBuffer, n)] = 0;
	*lpnSize = n + 1;
	return TRUE;
}

/* ---- registry: names compare ignoring ASCII case ---- */

typedef struct Value { WCHAR *name; DWORD type, size; BYTE *data; struct Value *next; } Value;
typedef struct Key { WCHAR *name; struct Key *children, *next; Value *values; } Key;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Key roots[4];	/* HKEY_CLASSES_ROOT, HKEY_CURRENT_USER, HKEY_LOCAL_MACHINE, HKEY_USERS */
static Key **handles;	/* handle h is handles[h - 1]; NULL once closed */
static int nhandles;

/* The key behind a root key or handle, or NULL. Call with the lock held. */
static Key *key_of(HKEY h)
{
	if ((uint32_t)h >= 0x80000000u && (uint32_t)h <= 0x80000003u) return &roots[(uint32_t)h - 0x80000000u];
	return h > 0 && h <= nhandles ? handles[h - 1] : NULL;
}

/* Walks the backslash-separated path below k; with create, missing keys are made and *created
   set. NULL when a key is absent. Call with the lock held. */
static Key *walk(Key *k, LPCWSTR p, int create, int *created)
{
	while (k && *p) {
		size_t n = 0;
		Key *c;
		while (p[n] && p[n] != '\\') n++;
		for (c = k->children; c && !wieq(c->name, p, n); c = c->next);
		if (!c && create) {
			c = calloc(1, sizeof *c);
			c->name = wdup(p, n);
			c->next = k->children;
			k->children = c;
			*created = 1;
		}
		k = c;
		p += p[n] ? n + 1 : n;
	}
	return k;
}

/* Opens or creates lpSubKey below hKey into *phkResult. Call with the lock held. */
static LONG open_key(HKEY hKey, LPCWSTR lpSubKey, int create, int *created, HKEY *phkResult)
{
	Key *k = key_of(hKey);
	if (!k) return ERROR_INVALID_HANDLE;
	if (!(k = walk(k, lpSubKey, create, created))) return ERROR_FILE_NOT_FOUND;
	handles = realloc(handles, (nhandles + 1) * sizeof *handles);
	handles[nhandles++] = k;
	*phkResult = nhandles;
	return ERROR_SUCCESS;
}

LONG RegCreateKeyExW(HKEY hKey, LPCWSTR lpSubKey, DWORD Reserved, LPWSTR lpClass, DWORD dwOptions, DWORD samDesired,
	void *lpSecurityAttributes, HKEY *phkResult, DWORD *lpdwDisposition)
{
	int created = 0;
	pthread_mutex_lock(&lock);
	LONG rc = open_key(hKey, lpSubKey, 1, &created, phkResult);
	pthread_mutex_unlock(&lock);
	if (!rc && lpdwDisposition) *lpdwDisposition = created ? 1 : 2;	/* REG_CREATED_NEW_KEY, REG_OPENED_EXISTING_KEY */
	return rc;
}

LONG RegOpenKeyExW(HKEY hKey, LPCWSTR lpSubKey, DWORD ulOptions, DWORD samDesired, HKEY *phkResult)
{
	int created = 0;
	pthread_mutex_lock(&lock);
	LONG rc = open_key(hKey, lpSubKey, 0, &created, phkResult);
	pthread_mutex_unlock(&lock);
	return rc;
}

static Value *find_value(Key *k, LPCWSTR name)
{
	Value *v;
	for (v = k->values; v && !wieq(v->name, name, wlen(name)); v = v->next);
	return v;
}

LONG RegSetValueExW(HKEY hKey, LPCWSTR lpValueName, DWORD Reserved, DWORD dwType, const BYTE *lpData, DWORD cbData)
{
	LONG rc = ERROR_SUCCESS;
	pthread_mutex_lock(&lock);
	Key *k = key_of(hKey);
	Value *v = k ? find_value(k, lpValueName) : NULL;
	if (!k) {
		rc = ERROR_INVALID_HANDLE;
	} else {
		if (!v) {
			v = calloc(1, sizeof *v);
			v->name = wdup(lpValueName, wlen(lpValueName));
			v->next = k->values;
			k->values = v;
		}
		v->type = dwType;
		v->size = cbData;
		v->data = realloc(v->data, cbData);
		memcpy(v->data, lpData, cbData);
	}
	pthread_mutex_unlock(&lock);
	return rc;
}

LONG RegQueryValueExW(HKEY hKey, LPCWSTR lpValueName, DWORD *lpReserved, DWORD *lpType, BYTE *lpData, DWORD *lpcbData)
{
	LONG rc = ERROR_SUCCESS;
	pthread_mutex_lock(&lock);
	Key *k = key_of(hKey);
	Value *v = k ? find_value(k, lpValueName) : NULL;
	if (!k) {
		rc = ERROR_INVALID_HANDLE;
	} else if (!v) {
		rc = ERROR_FILE_NOT_FOUND;
	} else {
		if (lpType) *lpType = v->type;
		if (lpData && *lpcbData < v->size) rc = ERROR_MORE_DATA;
		else if (lpData) memcpy(lpData, v->data, v->size);
		*lpcbData = v->size;
	}
	pthread_mutex_unlock(&lock);
	return rc;
}

LONG RegCloseKey(HKEY hKey)
{
	LONG rc = ERROR_INVALID_HANDLE;
	pthread_mutex_lock(&lock);
	if (hKey > 0 && hKey <= nhandles && handles[hKey - 1]) {
		handles[hKey - 1] = NULL;
		rc = ERROR_SUCCESS;
	}
	pthread_mutex_unlock(&lock);
	return rc;
}
