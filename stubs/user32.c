/*
 * Stand-in for Windows' user32.dll that does the work for real on Linux: character tests and case
 * mapping through glibc's C.UTF-8 wide-character tables, rectangle arithmetic, and a plain window
 * manager for one process (classes, windows, one posted-message queue) kept in mutex-guarded tables.
 */
#include "win.h"
#include <locale.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <wctype.h>

#define ERROR_FILE_NOT_FOUND 2
#define ERROR_INVALID_WINDOW_HANDLE 1400
#define ERROR_CANNOT_FIND_WND_CLASS 1407
#define ERROR_CLASS_ALREADY_EXISTS 1410
#define WM_CREATE 0x0001
#define WM_DESTROY 0x0002
#define WM_CLOSE 0x0010
#define WM_QUIT 0x0012
#define PM_REMOVE 1
#define HWND_MESSAGE (-3)	/* parent of a message-only window: neither top-level nor a child */

typedef LRESULT (*WNDPROC)(HWND, UINT, WPARAM, LPARAM);
typedef BOOL (*WNDENUMPROC)(HWND, LPARAM);
typedef void *LPVOID;

typedef struct {
	UINT style; WNDPROC lpfnWndProc; INT cbClsExtra; INT cbWndExtra; HINSTANCE hInstance;
	HICON hIcon; HCURSOR hCursor; HBRUSH hbrBackground; LPCWSTR lpszMenuName; LPCWSTR lpszClassName;
} WNDCLASSW;

typedef struct {
	LPVOID lpCreateParams; HINSTANCE hInstance; HMENU hMenu; HWND hwndParent;
	int cy, cx, y, x; LONG style; LPCWSTR lpszName; LPCWSTR lpszClass; DWORD dwExStyle;
} CREATESTRUCTW;

/* Matches the Java Msg class: wParam and lParam are 32-bit there; 28 bytes. */
typedef struct { HWND hwnd; UINT message; INT wParam; INT lParam; DWORD time; POINT pt; } MSG;

/* ---- characters ---- */

static locale_t utf8_loc;
static pthread_once_t loc_once = PTHREAD_ONCE_INIT;
static void loc_init(void) { utf8_loc = newlocale(LC_CTYPE_MASK, "C.UTF-8", (locale_t)0); }

/* Surrogate halves are not characters on their own: left as they are. */
static WCHAR wupper(WCHAR c)
{
	if (c < 0x80) return c >= 'a' && c <= 'z' ? c - 32 : c;
	if (c >= 0xD800 && c <= 0xDFFF) return c;
	pthread_once(&loc_once, loc_init);
	wint_t u = utf8_loc ? towupper_l(c, utf8_loc) : towupper(c);
	return u <= 0xFFFF ? (WCHAR)u : c;
}

BOOL IsCharAlphaW(WCHAR ch)
{
	if (ch < 0x80) return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
	if (ch >= 0xD800 && ch <= 0xDFFF) return FALSE;
	pthread_once(&loc_once, loc_init);
	return (utf8_loc ? iswalpha_l(ch, utf8_loc) : iswalpha(ch)) != 0;
}

DWORD CharUpperBuffW(LPWSTR lpsz, DWORD cchLength)
{
	if (!lpsz) return 0;
	for (DWORD i = 0; i < cchLength; i++) lpsz[i] = wupper(lpsz[i]);
	return cchLength;
}

/* ---- rectangles: right and bottom exclusive; empty when right <= left or bottom <= top ---- */

#define NULL_CHECK(p) do { if (!(p)) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; } } while (0)
static int rect_empty(const RECT *r) { return r->right <= r->left || r->bottom <= r->top; }

BOOL SetRect(RECT *lprc, int xLeft, int yTop, int xRight, int yBottom)
{
	NULL_CHECK(lprc);
	lprc->left = xLeft; lprc->top = yTop; lprc->right = xRight; lprc->bottom = yBottom;
	return TRUE;
}

BOOL OffsetRect(RECT *lprc, int dx, int dy)
{
	NULL_CHECK(lprc);
	lprc->left += dx; lprc->right += dx; lprc->top += dy; lprc->bottom += dy;
	return TRUE;
}

BOOL IntersectRect(RECT *dst, const RECT *a, const RECT *b)
{
	NULL_CHECK(dst); NULL_CHECK(a); NULL_CHECK(b);
	RECT r = { a->left > b->left ? a->left : b->left, a->top > b->top ? a->top : b->top,
		a->right < b->right ? a->right : b->right, a->bottom < b->bottom ? a->bottom : b->bottom };
	if (rect_empty(a) || rect_empty(b) || rect_empty(&r)) { memset(dst, 0, sizeof *dst); return FALSE; }
	*dst = r;
	return TRUE;
}

BOOL UnionRect(RECT *dst, const RECT *a, const RECT *b)
{
	NULL_CHECK(dst); NULL_CHECK(a); NULL_CHECK(b);
	RECT ra = *a, rb = *b;
	int ea = rect_empty(&ra), eb = rect_empty(&rb);
	if (ea && eb) { memset(dst, 0, sizeof *dst); return FALSE; }
	if (ea) { *dst = rb; return TRUE; }
	if (eb) { *dst = ra; return TRUE; }
	dst->left = ra.left < rb.left ? ra.left : rb.left;
	dst->top = ra.top < rb.top ? ra.top : rb.top;
	dst->right = ra.right > rb.right ? ra.right : rb.right;
	dst->bottom = ra.bottom > rb.bottom ? ra.bottom : rb.bottom;
	return TRUE;
}

/* Windows takes a POINT by value; it arrives here split into x and y, as 32-bit Windows' stack
   lays it out, which is how the Java binding declares and calls it. */
BOOL PtInRect(const RECT *lprc, LONG x, LONG y)
{
	NULL_CHECK(lprc);
	return x >= lprc->left && x < lprc->right && y >= lprc->top && y < lprc->bottom;
}

/* ---- window manager: one lock for classes, windows and the queue; never held across a call
   into a window procedure or an enumeration callback ---- */

typedef struct { WCHAR *name; WNDPROC proc; ATOM atom; } Class;
typedef struct { HWND h; int cls; WNDPROC proc; WCHAR *title; HWND parent; int destroying; } Window;
typedef struct Node { MSG m; struct Node *next; } Node;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t posted = PTHREAD_COND_INITIALIZER;
static Class *classes; static int nclasses, capclasses;
static Window **wins; static int nwins, capwins;	/* in creation order */
static HWND next_hwnd = 1;	/* handles are never reused */
static Node *qhead, *qtail;

static size_t wlen(LPCWSTR s) { size_t n = 0; if (s) while (s[n]) n++; return n; }

static WCHAR *wdup(LPCWSTR s)
{
	size_t n = wlen(s);
	WCHAR *d = malloc((n + 1) * sizeof(WCHAR));
	if (d) { if (n) memcpy(d, s, n * sizeof(WCHAR)); d[n] = 0; }
	return d;
}

static WCHAR fold(WCHAR c) { return c >= 'a' && c <= 'z' ? c - 32 : c; }
static int wieq(LPCWSTR a, LPCWSTR b)
{
	while (*a && fold(*a) == fold(*b)) a++, b++;
	return fold(*a) == fold(*b);
}
static int weq(LPCWSTR a, LPCWSTR b)
{
	while (*a && *a == *b) a++, b++;
	return *a == *b;
}

/* A class named by text, or by its atom in the low word of the pointer (MAKEINTATOM). */
static int find_class(LPCWSTR name)
{
	for (int i = 0; i < nclasses; i++)
		if ((uintptr_t)name < 0x10000 ? classes[i].atom == (ATOM)(uintptr_t)name : wieq(classes[i].name, name))
			return i;
	return -1;
}

static int find_win(HWND h)
{
	if (h == 0) return -1;
	for (int i = 0; i < nwins; i++) if (wins[i]->h == h) return i;
	return -1;
}

static Window *get_win(HWND h) { int i = find_win(h); return i < 0 ? NULL : wins[i]; }

ATOM RegisterClassW(const WNDCLASSW *wc)
{
	if (!wc || !wc->lpszClassName || !wc->lpfnWndProc || (uintptr_t)wc->lpszClassName < 0x10000) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return 0;
	}
	pthread_mutex_lock(&lock);
	ATOM atom = 0;
	WCHAR *name = NULL;
	if (find_class(wc->lpszClassName) >= 0) SetLastError(ERROR_CLASS_ALREADY_EXISTS);
	else if (nclasses >= 0x3FFF) SetLastError(ERROR_INVALID_PARAMETER);
	else {
		if (nclasses == capclasses) {
			Class *grown = realloc(classes, (capclasses ? capclasses * 2 : 16) * sizeof *grown);
			if (grown) { classes = grown; capclasses = capclasses ? capclasses * 2 : 16; }
		}
		if (nclasses < capclasses && (name = wdup(wc->lpszClassName))) {
			atom = (ATOM)(0xC000 + nclasses);
			classes[nclasses++] = (Class){ name, wc->lpfnWndProc, atom };
		} else SetLastError(8);	/* ERROR_NOT_ENOUGH_MEMORY */
	}
	pthread_mutex_unlock(&lock);
	return atom;
}

/* Takes the window out of the table and drops the messages still queued for it. Locked. */
static void unlink_win(HWND h)
{
	int i = find_win(h);
	if (i < 0) return;
	Window *w = wins[i];
	memmove(wins + i, wins + i + 1, (nwins - i - 1) * sizeof *wins);
	nwins--;
	free(w->title);
	free(w);
	for (Node **pp = &qhead, *prev = NULL; *pp; ) {
		Node *n = *pp;
		if (n->m.hwnd == h) { *pp = n->next; if (qtail == n) qtail = prev; free(n); }
		else { prev = n; pp = &n->next; }
	}
}

HWND CreateWindowExW(DWORD dwExStyle, LPCWSTR lpClassName, LPCWSTR lpWindowName, DWORD dwStyle, int x, int y,
	int nWidth, int nHeight, HWND hWndParent, HMENU hMenu, HINSTANCE hInstance, LPVOID lpParam)
{
	pthread_mutex_lock(&lock);
	int c = lpClassName ? find_class(lpClassName) : -1;
	if (c < 0) { pthread_mutex_unlock(&lock); SetLastError(ERROR_CANNOT_FIND_WND_CLASS); return 0; }
	if (hWndParent != 0 && hWndParent != HWND_MESSAGE && find_win(hWndParent) < 0) {
		pthread_mutex_unlock(&lock);
		SetLastError(ERROR_INVALID_WINDOW_HANDLE);
		return 0;
	}
	if (nwins == capwins) {
		Window **grown = realloc(wins, (capwins ? capwins * 2 : 16) * sizeof *wins);
		if (grown) { wins = grown; capwins = capwins ? capwins * 2 : 16; }
	}
	Window *w = calloc(1, sizeof *w);
	WCHAR *title = wdup(lpWindowName);
	if (!w || !title || nwins == capwins) {
		pthread_mutex_unlock(&lock);
		free(w); free(title);
		SetLastError(8);	/* ERROR_NOT_ENOUGH_MEMORY */
		return 0;
	}
	*w = (Window){ next_hwnd++, c, classes[c].proc, title, hWndParent, 0 };
	wins[nwins++] = w;
	HWND h = w->h;
	WNDPROC proc = w->proc;
	pthread_mutex_unlock(&lock);

	CREATESTRUCTW cs = { lpParam, hInstance, hMenu, hWndParent, nHeight, nWidth, y, x, (LONG)dwStyle,
		lpWindowName, lpClassName, dwExStyle };
	/* Only the low 32 bits: a procedure written in Java returns an int. */
	INT r = (INT)proc(h, WM_CREATE, 0, (LPARAM)&cs);
	pthread_mutex_lock(&lock);
	int alive = find_win(h) >= 0;
	if (alive && r == -1) { unlink_win(h); alive = 0; }
	pthread_mutex_unlock(&lock);
	return alive ? h : 0;
}

BOOL IsWindow(HWND hWnd)
{
	pthread_mutex_lock(&lock);
	BOOL r = find_win(hWnd) >= 0;
	pthread_mutex_unlock(&lock);
	return r;
}

BOOL DestroyWindow(HWND hWnd)
{
	pthread_mutex_lock(&lock);
	Window *w = get_win(hWnd);
	if (!w) { pthread_mutex_unlock(&lock); SetLastError(ERROR_INVALID_WINDOW_HANDLE); return FALSE; }
	if (w->destroying) { pthread_mutex_unlock(&lock); return TRUE; }	/* already on its way out */
	w->destroying = 1;
	WNDPROC proc = w->proc;
	pthread_mutex_unlock(&lock);

	proc(hWnd, WM_DESTROY, 0, 0);
	/* Then its child windows, as Windows does. */
	for (;;) {
		HWND child = 0;
		pthread_mutex_lock(&lock);
		for (int i = 0; i < nwins && !child; i++)
			if (wins[i]->parent == hWnd && !wins[i]->destroying) child = wins[i]->h;
		pthread_mutex_unlock(&lock);
		if (!child) break;
		DestroyWindow(child);
	}
	pthread_mutex_lock(&lock);
	unlink_win(hWnd);
	pthread_mutex_unlock(&lock);
	return TRUE;
}

BOOL SetWindowTextW(HWND hWnd, LPCWSTR lpString)
{
	WCHAR *t = wdup(lpString);
	if (!t) { SetLastError(8); return FALSE; }
	pthread_mutex_lock(&lock);
	Window *w = get_win(hWnd);
	if (w) { WCHAR *old = w->title; w->title = t; t = old; }
	pthread_mutex_unlock(&lock);
	free(t);
	if (!w) { SetLastError(ERROR_INVALID_WINDOW_HANDLE); return FALSE; }
	return TRUE;
}

int GetWindowTextW(HWND hWnd, LPWSTR lpString, int nMaxCount)
{
	pthread_mutex_lock(&lock);
	Window *w = get_win(hWnd);
	int n = 0;
	if (w && lpString && nMaxCount > 0) {
		size_t len = wlen(w->title);
		n = len < (size_t)nMaxCount - 1 ? (int)len : nMaxCount - 1;
		memcpy(lpString, w->title, n * sizeof(WCHAR));
		lpString[n] = 0;
	} else if (!w && lpString && nMaxCount > 0) lpString[0] = 0;
	pthread_mutex_unlock(&lock);
	if (!w) SetLastError(ERROR_INVALID_WINDOW_HANDLE);
	return n;
}

int GetWindowTextLengthW(HWND hWnd)
{
	pthread_mutex_lock(&lock);
	Window *w = get_win(hWnd);
	int n = w ? (int)wlen(w->title) : 0;
	pthread_mutex_unlock(&lock);
	if (!w) SetLastError(ERROR_INVALID_WINDOW_HANDLE);
	return n;
}

HWND FindWindowW(LPCWSTR lpClassName, LPCWSTR lpWindowName)
{
	HWND found = 0;
	pthread_mutex_lock(&lock);
	for (int i = 0; i < nwins && !found; i++) {
		Window *w = wins[i];
		if (w->parent != 0) continue;
		if (lpClassName && ((uintptr_t)lpClassName < 0x10000 ? classes[w->cls].atom != (ATOM)(uintptr_t)lpClassName
				: !wieq(classes[w->cls].name, lpClassName))) continue;
		if (lpWindowName && !weq(w->title, lpWindowName)) continue;
		found = w->h;
	}
	pthread_mutex_unlock(&lock);
	if (!found) SetLastError(ERROR_FILE_NOT_FOUND);
	return found;
}

BOOL EnumWindows(WNDENUMPROC lpEnumFunc, LPARAM lParam)
{
	if (!lpEnumFunc) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	pthread_mutex_lock(&lock);
	HWND *snap = malloc((nwins ? nwins : 1) * sizeof *snap);
	int n = 0;
	if (snap) for (int i = 0; i < nwins; i++) if (wins[i]->parent == 0) snap[n++] = wins[i]->h;
	pthread_mutex_unlock(&lock);
	if (!snap) { SetLastError(8); return FALSE; }
	BOOL r = TRUE;
	for (int i = 0; i < n && r; i++)
		if (IsWindow(snap[i]) && !lpEnumFunc(snap[i], lParam)) r = FALSE;
	free(snap);
	return r;
}

LRESULT SendMessageW(HWND hWnd, UINT Msg, WPARAM wParam, LPARAM lParam)
{
	pthread_mutex_lock(&lock);
	Window *w = get_win(hWnd);
	WNDPROC proc = w ? w->proc : NULL;
	pthread_mutex_unlock(&lock);
	if (!proc) { SetLastError(ERROR_INVALID_WINDOW_HANDLE); return 0; }
	return proc(hWnd, Msg, wParam, lParam);
}

/* Appends to the queue. Locked. */
static BOOL post(HWND hWnd, UINT Msg, WPARAM wParam, LPARAM lParam)
{
	Node *n = malloc(sizeof *n);
	if (!n) { SetLastError(8); return FALSE; }
	n->m = (MSG){ hWnd, Msg, (INT)wParam, (INT)lParam, GetTickCount(), { 0, 0 } };
	n->next = NULL;
	if (qtail) qtail->next = n; else qhead = n;
	qtail = n;
	pthread_cond_broadcast(&posted);
	return TRUE;
}

BOOL PostMessageW(HWND hWnd, UINT Msg, WPARAM wParam, LPARAM lParam)
{
	pthread_mutex_lock(&lock);
	BOOL r;
	if (hWnd != 0 && find_win(hWnd) < 0) { SetLastError(ERROR_INVALID_WINDOW_HANDLE); r = FALSE; }
	else r = post(hWnd, Msg, wParam, lParam);
	pthread_mutex_unlock(&lock);
	return r;
}

void PostQuitMessage(int nExitCode)
{
	pthread_mutex_lock(&lock);
	post(0, WM_QUIT, nExitCode, 0);
	pthread_mutex_unlock(&lock);
}

/* hWnd 0: any message; -1: only those posted with hwnd 0; else that window's. min = max = 0: any
   message number, else [min, max]; WM_QUIT passes every number range, as in Windows. */
static int matches(const MSG *m, HWND hWnd, UINT lo, UINT hi)
{
	if (hWnd == -1 ? m->hwnd != 0 : hWnd != 0 && m->hwnd != hWnd) return 0;
	return (lo == 0 && hi == 0) || m->message == WM_QUIT || (m->message >= lo && m->message <= hi);
}

/* Finds the first match, copies it out and unlinks it when asked. Locked. */
static int take(MSG *out, HWND hWnd, UINT lo, UINT hi, int remove)
{
	Node *prev = NULL;
	for (Node *n = qhead; n; prev = n, n = n->next) {
		if (!matches(&n->m, hWnd, lo, hi)) continue;
		*out = n->m;
		if (remove) {
			if (prev) prev->next = n->next; else qhead = n->next;
			if (qtail == n) qtail = prev;
			free(n);
		}
		return 1;
	}
	return 0;
}

BOOL PeekMessageW(MSG *lpMsg, HWND hWnd, UINT wMsgFilterMin, UINT wMsgFilterMax, UINT wRemoveMsg)
{
	if (!lpMsg) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	pthread_mutex_lock(&lock);
	BOOL r = FALSE;
	if (hWnd != 0 && hWnd != -1 && find_win(hWnd) < 0) SetLastError(ERROR_INVALID_WINDOW_HANDLE);
	else r = take(lpMsg, hWnd, wMsgFilterMin, wMsgFilterMax, wRemoveMsg & PM_REMOVE);
	pthread_mutex_unlock(&lock);
	return r;
}

BOOL GetMessageW(MSG *lpMsg, HWND hWnd, UINT wMsgFilterMin, UINT wMsgFilterMax)
{
	if (!lpMsg) { SetLastError(ERROR_INVALID_PARAMETER); return -1; }
	pthread_mutex_lock(&lock);
	if (hWnd != 0 && hWnd != -1 && find_win(hWnd) < 0) {
		pthread_mutex_unlock(&lock);
		SetLastError(ERROR_INVALID_WINDOW_HANDLE);
		return -1;
	}
	while (!take(lpMsg, hWnd, wMsgFilterMin, wMsgFilterMax, 1)) pthread_cond_wait(&posted, &lock);
	pthread_mutex_unlock(&lock);
	return lpMsg->message != WM_QUIT;
}

LRESULT DispatchMessageW(const MSG *lpMsg)
{
	if (!lpMsg || lpMsg->hwnd == 0) return 0;
	pthread_mutex_lock(&lock);
	Window *w = get_win(lpMsg->hwnd);
	WNDPROC proc = w ? w->proc : NULL;
	pthread_mutex_unlock(&lock);
	if (!proc) { SetLastError(ERROR_INVALID_WINDOW_HANDLE); return 0; }
	return proc(lpMsg->hwnd, lpMsg->message, lpMsg->wParam, lpMsg->lParam);
}

/* Never reads lParam: from Java it is only the low 32 bits of whatever was passed. */
LRESULT DefWindowProcW(HWND hWnd, UINT Msg, WPARAM wParam, LPARAM lParam)
{
	if (Msg == WM_CLOSE) DestroyWindow(hWnd);
	return 0;
}
