/*
 * Stand-in for Windows' kernel32.dll that does the work for real on Linux: clocks, the process
 * environment, processes and files through POSIX calls, with handles from one table of its own.
 */
#define _GNU_SOURCE
#include "win.h"
#include <errno.h>
#include <fcntl.h>
#include <limits.h>
#include <pthread.h>
#include <signal.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/utsname.h>
#include <time.h>
#include <unistd.h>

#define ERROR_FILE_NOT_FOUND 2
#define ERROR_PATH_NOT_FOUND 3
#define ERROR_TOO_MANY_OPEN_FILES 4
#define ERROR_ACCESS_DENIED 5
#define ERROR_NOT_ENOUGH_MEMORY 8
#define ERROR_SHARING_VIOLATION 32
#define ERROR_FILE_EXISTS 80
#define ERROR_DISK_FULL 112
#define ERROR_ENVVAR_NOT_FOUND 203
#define ERROR_FILENAME_EXCED_RANGE 206
#define ERROR_NOACCESS 998
#define ERROR_GEN_FAILURE 31

typedef struct { WORD wYear, wMonth, wDayOfWeek, wDay, wHour, wMinute, wSecond, wMilliseconds; } SYSTEMTIME;
typedef struct { DWORD dwLowDateTime, dwHighDateTime; } FILETIME;
typedef struct {
	DWORD dwOSVersionInfoSize, dwMajorVersion, dwMinorVersion, dwBuildNumber, dwPlatformId;
	WCHAR szCSDVersion[128];
} OSVERSIONINFOW;
typedef struct {
	UINT NumDigits, LeadingZero, Grouping;
	LPWSTR lpDecimalSep, lpThousandSep;
	UINT NegativeOrder;
} NUMBERFMTW;
typedef BOOL (*PHANDLER_ROUTINE)(DWORD);

/* ---- last error, clocks, process ---- */

static __thread DWORD last_error;

void SetLastError(DWORD dwErrCode) { last_error = dwErrCode; }
DWORD GetLastError(void) { return last_error; }

DWORD GetTickCount(void)
{
	struct timespec ts;
	if (clock_gettime(CLOCK_BOOTTIME, &ts)) clock_gettime(CLOCK_MONOTONIC, &ts);
	return (DWORD)((uint64_t)ts.tv_sec * 1000 + ts.tv_nsec / 1000000);
}

BOOL QueryPerformanceFrequency(LONGLONG *f)
{
	if (!f) { SetLastError(ERROR_NOACCESS); return FALSE; }
	*f = 1000000000LL;
	return TRUE;
}

BOOL QueryPerformanceCounter(LONGLONG *c)
{
	struct timespec ts;
	if (!c) { SetLastError(ERROR_NOACCESS); return FALSE; }
	clock_gettime(CLOCK_MONOTONIC, &ts);
	*c = (LONGLONG)ts.tv_sec * 1000000000LL + ts.tv_nsec;
	return TRUE;
}

DWORD GetCurrentProcessId(void) { return (DWORD)getpid(); }
HANDLE GetCurrentProcess(void) { return -1; }

int MulDiv(int nNumber, int nNumerator, int nDenominator)
{
	int64_t p = (int64_t)nNumber * nNumerator, d = nDenominator;
	uint64_t ap, ad, q;
	if (!d) return -1;
	ap = p < 0 ? (uint64_t)-p : (uint64_t)p;
	ad = d < 0 ? (uint64_t)-d : (uint64_t)d;
	q = (2 * ap + ad) / (2 * ad);	/* |p|/|d| rounded half up, i.e. away from zero */
	if ((p < 0) != (d < 0)) return q > (uint64_t)INT32_MAX + 1 ? -1 : (int)-(int64_t)q;
	return q > INT32_MAX ? -1 : (int)q;
}

/* ---- handle table: process handles and files, each entry knows its kind ---- */

enum { H_FREE, H_PROCESS, H_FILE };
typedef struct { int kind, val; } entry;
static entry *table;
static int table_len;
static pthread_mutex_t table_lock = PTHREAD_MUTEX_INITIALIZER;

/* Handles are 4, 8, 12, ... (slot + 1) * 4; returns 0 when out of memory. */
static HANDLE handle_new(int kind, int val)
{
	int i;
	pthread_mutex_lock(&table_lock);
	for (i = 0; i < table_len && table[i].kind != H_FREE; i++);
	if (i == table_len) {
		int n = table_len ? table_len * 2 : 16;
		entry *t = realloc(table, n * sizeof *t);
		if (!t) { pthread_mutex_unlock(&table_lock); return 0; }
		memset(t + table_len, 0, (n - table_len) * sizeof *t);
		table = t, table_len = n;
	}
	table[i].kind = kind, table[i].val = val;
	pthread_mutex_unlock(&table_lock);
	return (i + 1) * 4;
}

static int slot_of(HANDLE h) { return h > 0 && h % 4 == 0 ? h / 4 - 1 : -1; }

/* The entry's value if h is a live handle of that kind (any kind if kind is H_FREE), else -1;
   with drop, the slot is freed as well. */
static int handle_get(HANDLE h, int kind, int drop, int *kind_out)
{
	int i = slot_of(h), v = -1;
	pthread_mutex_lock(&table_lock);
	if (i >= 0 && i < table_len && table[i].kind != H_FREE && (kind == H_FREE || table[i].kind == kind)) {
		v = table[i].val;
		if (kind_out) *kind_out = table[i].kind;
		if (drop) table[i].kind = H_FREE;
	}
	pthread_mutex_unlock(&table_lock);
	return v;
}

HANDLE OpenProcess(DWORD access, BOOL inherit, DWORD pid)
{
	HANDLE h;
	(void)access, (void)inherit;
	if (pid == 0 || pid > INT_MAX || (kill((pid_t)pid, 0) && errno != EPERM)) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return 0;
	}
	if (!(h = handle_new(H_PROCESS, (int)pid))) SetLastError(ERROR_NOT_ENOUGH_MEMORY);
	return h;
}

int stub_process_id(HANDLE hProcess)
{
	return hProcess == -1 ? (int)getpid() : handle_get(hProcess, H_PROCESS, 0, NULL);
}

BOOL CloseHandle(HANDLE h)
{
	int kind, v;
	if (h == -1) return TRUE;	/* the current-process pseudo-handle: nothing to free */
	if ((v = handle_get(h, H_FREE, 1, &kind)) < 0) { SetLastError(ERROR_INVALID_HANDLE); return FALSE; }
	if (kind == H_FILE) close(v);
	return TRUE;
}

/* ---- ANSI file calls ---- */

static DWORD errno_to_error(int e, const char *path)
{
	switch (e) {
	case ENOENT:
		if (path) {	/* the file itself missing, or a directory on the way? */
			char *dir = strdup(path), *slash = dir ? strrchr(dir, '/') : NULL;
			struct stat st;
			int ok;
			if (!dir) return ERROR_NOT_ENOUGH_MEMORY;
			if (slash) slash[slash == dir] = 0;
			ok = *path && (!slash || (stat(dir, &st) == 0 && S_ISDIR(st.st_mode)));
			free(dir);
			return ok ? ERROR_FILE_NOT_FOUND : ERROR_PATH_NOT_FOUND;
		}
		return ERROR_FILE_NOT_FOUND;
	case ENOTDIR: return ERROR_PATH_NOT_FOUND;
	case EACCES: case EPERM: case EROFS: case EISDIR: return ERROR_ACCESS_DENIED;
	case EMFILE: case ENFILE: return ERROR_TOO_MANY_OPEN_FILES;
	case ENOMEM: return ERROR_NOT_ENOUGH_MEMORY;
	case EEXIST: return ERROR_FILE_EXISTS;
	case ENAMETOOLONG: return ERROR_FILENAME_EXCED_RANGE;
	case ENOSPC: case EDQUOT: case EFBIG: return ERROR_DISK_FULL;
	case EBADF: return ERROR_INVALID_HANDLE;
	case EINVAL: return ERROR_INVALID_PARAMETER;
	case EFAULT: return ERROR_NOACCESS;
	case ETXTBSY: case EBUSY: return ERROR_SHARING_VIOLATION;
	default: return ERROR_GEN_FAILURE;
	}
}

/* attribute bit 1 (read-only) makes a new file read-only; the handle may still write to it. */
int _lcreat(LPCSTR path, int attribute)
{
	int fd, e;
	HANDLE h;
	mode_t mode = attribute & 1 ? 0444 : 0666;
	if (!path) { SetLastError(ERROR_INVALID_PARAMETER); return -1; }
	fd = open(path, O_RDWR | O_CREAT | O_TRUNC | O_CLOEXEC, mode);
	if (fd < 0 && errno == EACCES) fd = open(path, O_WRONLY | O_CREAT | O_TRUNC | O_CLOEXEC, mode);
	if (fd < 0) { e = errno; SetLastError(errno_to_error(e, path)); return -1; }
	if (!(h = handle_new(H_FILE, fd))) { close(fd); SetLastError(ERROR_NOT_ENOUGH_MEMORY); return -1; }
	return h;
}

UINT _lwrite(int hFile, LPCSTR buffer, UINT bytes)
{
	int fd = handle_get(hFile, H_FILE, 0, NULL);
	UINT done = 0;
	if (fd < 0) { SetLastError(ERROR_INVALID_HANDLE); return (UINT)-1; }
	while (done < bytes) {
		ssize_t n = write(fd, buffer + done, bytes - done);
		if (n < 0 && errno == EINTR) continue;
		if (n <= 0) { SetLastError(n < 0 ? errno_to_error(errno, NULL) : ERROR_DISK_FULL); return (UINT)-1; }
		done += (UINT)n;
	}
	return done;
}

int _lclose(int hFile)
{
	int fd = handle_get(hFile, H_FILE, 1, NULL);
	if (fd < 0) { SetLastError(ERROR_INVALID_HANDLE); return -1; }
	close(fd);
	return 0;
}

/* ---- UTF-16 <-> UTF-8 ---- */

static size_t wlen(LPCWSTR s) { size_t n = 0; while (s[n]) n++; return n; }

/* A malloc'd UTF-8 copy; unpaired surrogates become U+FFFD. */
static char *to_utf8(LPCWSTR s)
{
	size_t n = wlen(s), i, o = 0;
	char *r = malloc(3 * n + 1);
	if (!r) return NULL;
	for (i = 0; i < n; i++) {
		uint32_t c = s[i];
		if (c >= 0xD800 && c < 0xDC00 && s[i + 1] >= 0xDC00 && s[i + 1] < 0xE000)
			c = 0x10000 + ((c - 0xD800) << 10) + (s[++i] - 0xDC00);
		else if (c >= 0xD800 && c < 0xE000)
			c = 0xFFFD;
		if (c < 0x80) r[o++] = (char)c;
		else if (c < 0x800) r[o++] = (char)(0xC0 | c >> 6), r[o++] = (char)(0x80 | (c & 0x3F));
		else if (c < 0x10000) r[o++] = (char)(0xE0 | c >> 12), r[o++] = (char)(0x80 | (c >> 6 & 0x3F)), r[o++] = (char)(0x80 | (c & 0x3F));
		else r[o++] = (char)(0xF0 | c >> 18), r[o++] = (char)(0x80 | (c >> 12 & 0x3F)), r[o++] = (char)(0x80 | (c >> 6 & 0x3F)), r[o++] = (char)(0x80 | (c & 0x3F));
	}
	r[o] = 0;
	return r;
}

/* Decodes UTF-8 (bad bytes become U+FFFD), storing at most max units in out (which may be
   NULL); returns the number of units of the whole text, without a NUL. */
static size_t from_utf8(const char *s, WCHAR *out, size_t max)
{
	const unsigned char *p = (const unsigned char *)s;
	size_t o = 0;
	while (*p) {
		uint32_t c = *p, min;
		int k, j;
		if (c < 0x80) k = 0, min = 0;
		else if ((c & 0xE0) == 0xC0) k = 1, c &= 0x1F, min = 0x80;
		else if ((c & 0xF0) == 0xE0) k = 2, c &= 0x0F, min = 0x800;
		else if ((c & 0xF8) == 0xF0) k = 3, c &= 0x07, min = 0x10000;
		else k = -1, min = 0;
		for (j = 1; k > 0 && j <= k; j++) {
			if ((p[j] & 0xC0) != 0x80) { k = -1; break; }
			c = c << 6 | (p[j] & 0x3F);
		}
		if (k < 0 || c < min || c > 0x10FFFF || (c >= 0xD800 && c < 0xE000)) c = 0xFFFD, k = 0;
		p += k + 1;
		if (c >= 0x10000) {
			if (out && o < max) out[o] = (WCHAR)(0xD800 + ((c - 0x10000) >> 10));
			if (out && o + 1 < max) out[o + 1] = (WCHAR)(0xDC00 + ((c - 0x10000) & 0x3FF));
			o += 2;
		} else {
			if (out && o < max) out[o] = (WCHAR)c;
			o++;
		}
	}
	return o;
}

/* ---- computer name, environment, strings ---- */

BOOL GetComputerNameW(LPWSTR lpBuffer, DWORD *nSize)
{
	char name[HOST_NAME_MAX + 1] = "";
	size_t n;
	if (!nSize) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	if (gethostname(name, sizeof name - 1)) {
		struct utsname u;
		if (uname(&u)) { SetLastError(errno_to_error(errno, NULL)); return FALSE; }
		memcpy(name, u.nodename, strnlen(u.nodename, sizeof name - 1));
	}
	n = from_utf8(name, NULL, 0);
	if (*nSize < n + 1) { *nSize = (DWORD)(n + 1); SetLastError(ERROR_BUFFER_OVERFLOW); return FALSE; }
	if (!lpBuffer) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	from_utf8(name, lpBuffer, n);
	lpBuffer[n] = 0;
	*nSize = (DWORD)n;
	return TRUE;
}

static pthread_mutex_t env_lock = PTHREAD_MUTEX_INITIALIZER;

/* An empty value found returns 0 with last error 0, which tells it apart from an absent name. */
DWORD GetEnvironmentVariableW(LPCWSTR name, LPWSTR buf, DWORD nSize)
{
	char *n8;
	const char *v;
	size_t n;
	if (!name) { SetLastError(ERROR_INVALID_PARAMETER); return 0; }
	if (!(n8 = to_utf8(name))) { SetLastError(ERROR_NOT_ENOUGH_MEMORY); return 0; }
	pthread_mutex_lock(&env_lock);
	v = *n8 && !strchr(n8, '=') ? getenv(n8) : NULL;
	if (!v) {
		pthread_mutex_unlock(&env_lock);
		free(n8);
		SetLastError(ERROR_ENVVAR_NOT_FOUND);
		return 0;
	}
	n = from_utf8(v, NULL, 0);
	if (!buf || nSize < n + 1) n++;
	else from_utf8(v, buf, n), buf[n] = 0;
	pthread_mutex_unlock(&env_lock);
	free(n8);
	if (n == 0) SetLastError(0);
	return (DWORD)n;
}

BOOL SetEnvironmentVariableW(LPCWSTR name, LPCWSTR value)
{
	char *n8, *v8 = NULL;
	int r, e = 0;
	if (!name || !*name) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	if (!(n8 = to_utf8(name)) || (value && !(v8 = to_utf8(value)))) {
		free(n8);
		SetLastError(ERROR_NOT_ENOUGH_MEMORY);
		return FALSE;
	}
	pthread_mutex_lock(&env_lock);
	r = strchr(n8, '=') ? (errno = EINVAL, -1) : v8 ? setenv(n8, v8, 1) : unsetenv(n8);
	if (r) e = errno;
	pthread_mutex_unlock(&env_lock);
	free(n8);
	free(v8);
	if (r) { SetLastError(errno_to_error(e, NULL)); return FALSE; }
	return TRUE;
}

LPWSTR lstrcpynW(LPWSTR dst, LPCWSTR src, int iMaxLength)
{
	int i;
	if (!dst || !src) return NULL;
	if (iMaxLength <= 0) return dst;
	for (i = 0; i < iMaxLength - 1 && src[i]; i++) dst[i] = src[i];
	dst[i] = 0;
	return dst;
}

/* ---- time: SYSTEMTIME and FILETIME (100 ns since 1601-01-01 UTC, proleptic Gregorian) ---- */

static const int cum_days[12] = { 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334 };

static int is_leap(int y) { return (y % 4 == 0 && y % 100 != 0) || y % 400 == 0; }
static int leaps_through(int y) { return y / 4 - y / 100 + y / 400; }

static void ticks_to_systemtime(uint64_t t, SYSTEMTIME *st)
{
	uint64_t days = t / 864000000000ULL, rem = t % 864000000000ULL;
	int n400, n100, n4, n1, yday, leap, m;
	st->wMilliseconds = (WORD)(rem / 10000 % 1000);
	rem /= 10000000;
	st->wSecond = (WORD)(rem % 60);
	st->wMinute = (WORD)(rem / 60 % 60);
	st->wHour = (WORD)(rem / 3600);
	st->wDayOfWeek = (WORD)((days + 1) % 7);	/* 1601-01-01 was a Monday */
	n400 = (int)(days / 146097), days %= 146097;
	n100 = (int)(days / 36524); if (n100 > 3) n100 = 3; days -= n100 * 36524ULL;
	n4 = (int)(days / 1461), days %= 1461;
	n1 = (int)(days / 365); if (n1 > 3) n1 = 3; days -= n1 * 365ULL;
	st->wYear = (WORD)(1601 + 400 * n400 + 100 * n100 + 4 * n4 + n1);
	yday = (int)days;
	leap = is_leap(st->wYear);
	for (m = 11; m > 0 && yday < cum_days[m] + (m >= 2 && leap); m--);
	st->wMonth = (WORD)(m + 1);
	st->wDay = (WORD)(yday - cum_days[m] - (m >= 2 && leap) + 1);
}

void GetSystemTime(SYSTEMTIME *st)
{
	struct timespec ts;
	if (!st) return;
	clock_gettime(CLOCK_REALTIME, &ts);
	ticks_to_systemtime(((uint64_t)ts.tv_sec + 11644473600ULL) * 10000000ULL + ts.tv_nsec / 100, st);
}

BOOL SystemTimeToFileTime(const SYSTEMTIME *st, FILETIME *ft)
{
	static const int mdays[12] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	uint64_t days, t;
	int y;
	if (!st || !ft || st->wYear < 1601 || st->wYear > 30827 || st->wMonth < 1 || st->wMonth > 12
		|| st->wDay < 1 || st->wDay > mdays[st->wMonth - 1] + (st->wMonth == 2 && is_leap(st->wYear))
		|| st->wHour > 23 || st->wMinute > 59 || st->wSecond > 59 || st->wMilliseconds > 999) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return FALSE;
	}
	y = st->wYear;
	days = 365ULL * (y - 1601) + (leaps_through(y - 1) - leaps_through(1600))
		+ cum_days[st->wMonth - 1] + (st->wMonth > 2 && is_leap(y)) + st->wDay - 1;
	t = (((days * 24 + st->wHour) * 60 + st->wMinute) * 60 + st->wSecond) * 10000000ULL + st->wMilliseconds * 10000ULL;
	ft->dwLowDateTime = (DWORD)t;
	ft->dwHighDateTime = (DWORD)(t >> 32);
	return TRUE;
}

BOOL FileTimeToSystemTime(const FILETIME *ft, SYSTEMTIME *st)
{
	if (!ft || !st || (ft->dwHighDateTime & 0x80000000u)) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	ticks_to_systemtime((uint64_t)ft->dwHighDateTime << 32 | ft->dwLowDateTime, st);
	return TRUE;
}

/* ---- version ---- */

BOOL GetVersionExW(OSVERSIONINFOW *vi)
{
	struct utsname u;
	DWORD v[3] = { 0, 0, 0 };
	const char *p;
	size_t n;
	int i;
	if (!vi) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	if (vi->dwOSVersionInfoSize != sizeof *vi) { SetLastError(ERROR_INSUFFICIENT_BUFFER); return FALSE; }
	if (uname(&u)) { SetLastError(errno_to_error(errno, NULL)); return FALSE; }
	for (p = u.release, i = 0; i < 3 && *p >= '0' && *p <= '9'; i++) {
		v[i] = (DWORD)strtoul(p, (char **)&p, 10);
		if (*p != '.') break;
		p++;
	}
	vi->dwMajorVersion = v[0], vi->dwMinorVersion = v[1], vi->dwBuildNumber = v[2];
	vi->dwPlatformId = 2;	/* VER_PLATFORM_WIN32_NT */
	memset(vi->szCSDVersion, 0, sizeof vi->szCSDVersion);
	n = from_utf8(u.version, vi->szCSDVersion, 127);
	if (n > 127 && vi->szCSDVersion[126] >= 0xD800 && vi->szCSDVersion[126] < 0xDC00) vi->szCSDVersion[126] = 0;
	return TRUE;
}

/* ---- GetNumberFormat ---- */

typedef struct { WCHAR *s; size_t n, cap; int oom; } wbuf;

static void put(wbuf *b, LPCWSTR s, size_t n)
{
	if (b->n + n > b->cap) {
		size_t cap = (b->n + n) * 2 + 16;
		WCHAR *t = realloc(b->s, cap * sizeof *t);
		if (!t) { b->oom = 1; return; }
		b->s = t, b->cap = cap;
	}
	memcpy(b->s + b->n, s, n * sizeof *s);
	b->n += n;
}
static void putc16(wbuf *b, WCHAR c) { put(b, &c, 1); }

int GetNumberFormatW(DWORD Locale, DWORD dwFlags, LPCWSTR lpValue, const NUMBERFMTW *lpFormat,
	LPWSTR lpNumberStr, int cchNumber)
{
	static const WCHAR dot[] = { '.', 0 }, comma[] = { ',', 0 };
	NUMBERFMTW f = { 2, 1, 3, (LPWSTR)dot, (LPWSTR)comma, 1 };
	const WCHAR *p;
	char *d;	/* the digits: integer part (no leading zeros), then NumDigits decimals */
	size_t ni = 0, nf = 0, i, len, gi;
	int neg = 0, seen_dot = 0, ngroups = 0, groups[10], g, zero = 1;
	wbuf b = { NULL, 0, 0, 0 };
	(void)Locale;
	if (lpFormat) {
		if (dwFlags) { SetLastError(ERROR_INVALID_PARAMETER); return 0; }
		f = *lpFormat;
	}
	if (!lpValue || !f.lpDecimalSep || !f.lpThousandSep || f.NumDigits > 9 || f.NegativeOrder > 4
		|| cchNumber < 0 || (cchNumber > 0 && !lpNumberStr)) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return 0;
	}
	/* parse: optional '-', digits, at most one '.', digits; at least one digit */
	p = lpValue;
	if (*p == '-') neg = 1, p++;
	for (; *p; p++) {
		if (*p == '.' && !seen_dot) seen_dot = 1;
		else if (*p >= '0' && *p <= '9') { if (seen_dot) nf++; else ni++; }
		else { SetLastError(ERROR_INVALID_PARAMETER); return 0; }
	}
	if (ni + nf == 0) { SetLastError(ERROR_INVALID_PARAMETER); return 0; }
	p = lpValue + neg;
	while (ni > 0 && *p == '0') p++, ni--;
	if (!(d = malloc(ni + f.NumDigits + 2))) { SetLastError(ERROR_NOT_ENOUGH_MEMORY); return 0; }
	d[0] = '0';	/* room for a carry out of the integer part */
	for (i = 0; i < ni; i++) d[1 + i] = (char)*p++;
	if (*p == '.') p++;
	for (i = 0; i < f.NumDigits; i++) d[1 + ni + i] = i < nf ? (char)p[i] : '0';
	len = 1 + ni + f.NumDigits;
	if (nf > f.NumDigits && p[f.NumDigits] >= '5') {	/* round half away from zero, with carries */
		for (i = len; i-- > 0 && d[i] == '9';) d[i] = '0';
		d[i]++;
	}
	if (d[0] == '1') ni++;
	else memmove(d, d + 1, --len);
	for (i = 0; i < len; i++) if (d[i] != '0') zero = 0;
	if (zero) neg = 0;
	/* grouping: the decimal digits of Grouping, first group first; a final 0 stops the repetition */
	for (g = f.Grouping; g && ngroups < 10; g /= 10) groups[ngroups++] = g % 10;
	if (neg && f.NegativeOrder == 0) putc16(&b, '(');
	if (neg && f.NegativeOrder == 1) putc16(&b, '-');
	if (neg && f.NegativeOrder == 2) put(&b, (const WCHAR[]){ '-', ' ' }, 2);
	if (ni == 0 && (f.LeadingZero || f.NumDigits == 0)) putc16(&b, '0');
	for (i = 0; i < ni; i++) {
		/* is there a group boundary between digit i and i+1, counting from the right? */
		size_t left = ni - i - 1, edge = 0;
		putc16(&b, (WCHAR)d[i]);
		if (!left) continue;
		for (gi = ngroups; gi-- > 0;) {	/* groups[] is reversed: groups[ngroups-1] is the first group */
			if (!groups[gi]) break;
			edge += groups[gi];
			if (edge == left) { put(&b, f.lpThousandSep, wlen(f.lpThousandSep)); break; }
			if (edge > left) break;
			if (gi == 0) {	/* the last group repeats */
				if ((left - edge) % groups[0] == 0) put(&b, f.lpThousandSep, wlen(f.lpThousandSep));
				break;
			}
		}
	}
	if (f.NumDigits) {
		put(&b, f.lpDecimalSep, wlen(f.lpDecimalSep));
		for (i = 0; i < f.NumDigits; i++) putc16(&b, (WCHAR)d[ni + i]);
	}
	if (neg && f.NegativeOrder == 0) putc16(&b, ')');
	if (neg && f.NegativeOrder == 3) putc16(&b, '-');
	if (neg && f.NegativeOrder == 4) put(&b, (const WCHAR[]){ ' ', '-' }, 2);
	putc16(&b, 0);
	free(d);
	if (b.oom) { free(b.s); SetLastError(ERROR_NOT_ENOUGH_MEMORY); return 0; }
	if (cchNumber == 0) { free(b.s); return (int)b.n; }
	if ((size_t)cchNumber < b.n) { free(b.s); SetLastError(ERROR_INSUFFICIENT_BUFFER); return 0; }
	memcpy(lpNumberStr, b.s, b.n * sizeof *b.s);
	free(b.s);
	return (int)b.n;
}

/* ---- console control handlers ---- */

static PHANDLER_ROUTINE *handlers;
static int nhandlers, handlers_cap, ignore_ctrl_c;
static pthread_mutex_t handlers_lock = PTHREAD_MUTEX_INITIALIZER;

BOOL SetConsoleCtrlHandler(PHANDLER_ROUTINE handler, BOOL add)
{
	int i;
	pthread_mutex_lock(&handlers_lock);
	if (!handler) ignore_ctrl_c = add != 0;
	else if (add) {
		if (nhandlers == handlers_cap) {
			int cap = handlers_cap ? handlers_cap * 2 : 8;
			PHANDLER_ROUTINE *t = realloc(handlers, cap * sizeof *t);
			if (!t) { pthread_mutex_unlock(&handlers_lock); SetLastError(ERROR_NOT_ENOUGH_MEMORY); return FALSE; }
			handlers = t, handlers_cap = cap;
		}
		handlers[nhandlers++] = handler;
	} else {
		for (i = nhandlers; i-- > 0 && handlers[i] != handler;);
		if (i < 0) { pthread_mutex_unlock(&handlers_lock); SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
		memmove(handlers + i, handlers + i + 1, (nhandlers - i - 1) * sizeof *handlers);
		nhandlers--;
	}
	pthread_mutex_unlock(&handlers_lock);
	return TRUE;
}

typedef struct { DWORD event; int n; PHANDLER_ROUTINE h[]; } ctrl_job;

static void *ctrl_thread(void *arg)
{
	ctrl_job *job = arg;
	int i;
	for (i = job->n; i-- > 0;) if (job->h[i](job->event)) break;
	free(job);
	return NULL;
}

/* The process group is not looked at: the handlers of this process get the event. While CTRL+C is
   ignored (SetConsoleCtrlHandler(NULL, TRUE)), a CTRL_C_EVENT reaches no handler. */
BOOL GenerateConsoleCtrlEvent(DWORD dwCtrlEvent, DWORD dwProcessGroupId)
{
	ctrl_job *job;
	pthread_t t;
	pthread_attr_t a;
	int r;
	(void)dwProcessGroupId;
	if (dwCtrlEvent > 1) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	pthread_mutex_lock(&handlers_lock);
	job = malloc(sizeof *job + nhandlers * sizeof *handlers);
	if (job) {
		job->event = dwCtrlEvent;
		job->n = dwCtrlEvent == 0 && ignore_ctrl_c ? 0 : nhandlers;
		if (job->n) memcpy(job->h, handlers, job->n * sizeof *handlers);
	}
	pthread_mutex_unlock(&handlers_lock);
	if (!job) { SetLastError(ERROR_NOT_ENOUGH_MEMORY); return FALSE; }
	pthread_attr_init(&a);
	pthread_attr_setdetachstate(&a, PTHREAD_CREATE_DETACHED);
	r = pthread_create(&t, &a, ctrl_thread, job);
	pthread_attr_destroy(&a);
	if (r) { free(job); SetLastError(ERROR_NOT_ENOUGH_MEMORY); return FALSE; }
	return TRUE;
}
