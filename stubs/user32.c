/*
 * Stand-in for Windows' user32.dll that does the work for real on Linux: character tests and case
 * mapping through the C library's wide-character functions, rectangle arithmetic, and a plain window
 * manager for one process (classes, windows, one posted-message queue) kept in mutex-guarded tables.
 */
#include "win.h"
#include <pthread.h>
#include <wctype.h>

#define WM_CREATE 0x0001
#define WM_DESTROY 0x0002
#define WM_CLOSE 0x0010
#define WM_QUIT 0x0012
#define PM_REMOVE 1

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

BOOL IsCharAlphaW(WCHAR ch)
{
	return iswalpha(ch) != 0;
}

DWORD CharUpperBuffW(LPWSTR lpsz, DWORD cchLength)
{
	DWORD i;
	for (i = 0; i < cchLength; i++) lpsz[i] = towupper(lpsz[i]);
	return cchLength;
}

/* ---- rectangles: right and bottom exclusive; empty when right <= left or bottom <= top ---- */

static int rect_empty(const RECT *r) { return r->right <= r->left || r->bottom <= r->top; }
static LONG lmin(LONG a, LONG b) { return a < b ? a : b; }
static LONG lmax(LONG a, LONG b) { return a > b ? a : b; }

BOOL SetRect(RECT *lprc, int xLeft, int yTop, int xRight, int yBottom)
{
	*lprc = (RECT){ xLeft, yTop, xRight, yBottom };
	return TRUE;
}

BOOL OffsetRect(RECT *lprc, int dx, int dy)
{
	*lprc = (RECT){ lprc->left + dx, lprc->top + dy, lprc->right + dx, lprc->bottom + dy };
	return TRUE;
}

BOOL IntersectRect(RECT *dst, const RECT *a, const RECT *b)
{
	RECT r = { lmax(a->left, b->left), lmax(a->top, b->top), lmin(a->right, b->right), lmin(a->bottom, b->bottom) };
	if (rect_empty(&r)) r = (RECT){ 0, 0, 0, 0 };
	*dst = r;
	return !rect_empty(&r);
}

/* An empty rectangle adds nothing; both empty give FALSE and an empty result. */
BOOL UnionRect(RECT *dst, const RECT *a, const RECT *b)
{
	RECT ra = *a, rb = *b;
	if (rect_empty(&ra)) ra = rb;
	if (rect_empty(&rb)) rb = ra;
	if (rect_empty(&ra)) ra = rb = (RECT){ 0, 0, 0, 0 };
	*dst = (RECT){ lmin(ra.left, rb.left), lmin(ra.top, rb.top), lmax(ra.right, rb.right), lmax(ra.bottom, rb.bottom) };
	return !rect_empty(dst);
}

/* Windows takes a POINT by value; it arrives here split into x and y, as 32-bit Windows' stack
   lays it out, which is how the Java binding declares and calls it. */
BOOL PtInRect(const RECT *lprc, LONG x, LONG y)
{
	return x >= lprc->left && x < lprc->right && y >= lprc->top && y < lprc->bottom;
}

/* ---- window manager: one lock for classes, windows and the queue; never held across a call
   into a window procedure or an enumeration callback ---- */

typedef struct { WCHAR *name; WNDPROC proc; } Class;
typedef struct { HWND h, parent; int cls, destroying; WCHAR *title; } Window;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t posted = PTHREAD_COND_INITIALIZER;
static Class *classes;
static int nclasses;
static Window *wins;	/* in creation order */
static int nwins;
static HWND next_hwnd = 1;	/* handles are never reused */
static MSG *queue;
static int nqueue;

/* These three: call with the lock held. */
static int find_class(LPCWSTR name)
{
	int i;
	for (i = 0; i < nclasses && !wieq(classes[i].name, name, wlen(name)); i++);
	return i < nclasses ? i : -1;
}

static int find_win(HWND h)
{
	int i;
	for (i = 0; i < nwins && wins[i].h != h; i++);
	return i < nwins ? i : -1;
}

static void remove_win(HWND h)
{
	int i = find_win(h);
	if (i < 0) return;
	free(wins[i].title);
	memmove(wins + i, wins + i + 1, (--nwins - i) * sizeof *wins);
}

static WNDPROC proc_of(HWND h)
{
	pthread_mutex_lock(&lock);
	int i = find_win(h);
	WNDPROC proc = i < 0 ? NULL : classes[wins[i].cls].proc;
	pthread_mutex_unlock(&lock);
	return proc;
}

ATOM RegisterClassW(const WNDCLASSW *wc)
{
	ATOM atom = 0;
	pthread_mutex_lock(&lock);
	if (find_class(wc->lpszClassName) >= 0) {
		SetLastError(1410);	/* ERROR_CLASS_ALREADY_EXISTS */
	} else {
		classes = realloc(classes, (nclasses + 1) * sizeof *classes);
		classes[nclasses] = (Class){ wdup(wc->lpszClassName, wlen(wc->lpszClassName)), wc->lpfnWndProc };
		atom = 0xC000 + nclasses++;
	}
	pthread_mutex_unlock(&lock);
	return atom;
}

HWND CreateWindowExW(DWORD dwExStyle, LPCWSTR lpClassName, LPCWSTR lpWindowName, DWORD dwStyle, int x, int y,
	int nWidth, int nHeight, HWND hWndParent, HMENU hMenu, HINSTANCE hInstance, LPVOID lpParam)
{
	HWND h = 0;
	WNDPROC proc = NULL;
	pthread_mutex_lock(&lock);
	int c = find_class(lpClassName);
	if (c >= 0) {
		h = next_hwnd++;
		proc = classes[c].proc;
		wins = realloc(wins, (nwins + 1) * sizeof *wins);
		wins[nwins++] = (Window){ h, hWndParent, c, 0, wdup(lpWindowName, wlen(lpWindowName)) };
	}
	pthread_mutex_unlock(&lock);
	if (!h) {
		SetLastError(1407);	/* ERROR_CANNOT_FIND_WND_CLASS */
		return 0;
	}
	CREATESTRUCTW cs = { lpParam, hInstance, hMenu, hWndParent, nHeight, nWidth, y, x, dwStyle,
		lpWindowName, lpClassName, dwExStyle };
	/* Only the low 32 bits: a procedure written in Java returns an int. */
	if ((INT)proc(h, WM_CREATE, 0, (LPARAM)&cs) == -1) {
		pthread_mutex_lock(&lock);
		remove_win(h);
		pthread_mutex_unlock(&lock);
		return 0;
	}
	return h;
}

BOOL IsWindow(HWND hWnd)
{
	return proc_of(hWnd) != NULL;
}

/* A second DestroyWindow from inside WM_DESTROY returns at once instead of recursing. */
BOOL DestroyWindow(HWND hWnd)
{
	pthread_mutex_lock(&lock);
	int i = find_win(hWnd);
	WNDPROC proc = i < 0 || wins[i].destroying++ ? NULL : classes[wins[i].cls].proc;
	pthread_mutex_unlock(&lock);
	if (i < 0) {
		SetLastError(1400);	/* ERROR_INVALID_WINDOW_HANDLE */
		return FALSE;
	}
	if (proc) {
		proc(hWnd, WM_DESTROY, 0, 0);
		pthread_mutex_lock(&lock);
		remove_win(hWnd);
		pthread_mutex_unlock(&lock);
	}
	return TRUE;
}

BOOL SetWindowTextW(HWND hWnd, LPCWSTR lpString)
{
	pthread_mutex_lock(&lock);
	int i = find_win(hWnd);
	if (i >= 0) {
		free(wins[i].title);
		wins[i].title = wdup(lpString, wlen(lpString));
	}
	pthread_mutex_unlock(&lock);
	return i >= 0;
}

int GetWindowTextW(HWND hWnd, LPWSTR lpString, int nMaxCount)
{
	int n = 0;
	pthread_mutex_lock(&lock);
	int i = find_win(hWnd);
	if (i >= 0 && nMaxCount > 0) {
		n = lmin(wlen(wins[i].title), nMaxCount - 1);
		memcpy(lpString, wins[i].title, n * sizeof *lpString);
		lpString[n] = 0;
	}
	pthread_mutex_unlock(&lock);
	return n;
}

int GetWindowTextLengthW(HWND hWnd)
{
	pthread_mutex_lock(&lock);
	int i = find_win(hWnd), n = i < 0 ? 0 : wlen(wins[i].title);
	pthread_mutex_unlock(&lock);
	return n;
}

/* Among top-level windows; both names are compared ignoring ASCII case. */
HWND FindWindowW(LPCWSTR lpClassName, LPCWSTR lpWindowName)
{
	HWND found = 0;
	int i, c;
	pthread_mutex_lock(&lock);
	c = lpClassName ? find_class(lpClassName) : -1;
	for (i = 0; i < nwins && !found; i++)
		if (!wins[i].parent && (!lpClassName || wins[i].cls == c)
			&& (!lpWindowName || wieq(wins[i].title, lpWindowName, wlen(lpWindowName))))
			found = wins[i].h;
	pthread_mutex_unlock(&lock);
	return found;
}

BOOL EnumWindows(WNDENUMPROC lpEnumFunc, LPARAM lParam)
{
	int i, n = 0;
	pthread_mutex_lock(&lock);
	HWND *snap = malloc((nwins + 1) * sizeof *snap);
	for (i = 0; i < nwins; i++)
		if (!wins[i].parent) snap[n++] = wins[i].h;
	pthread_mutex_unlock(&lock);
	for (i = 0; i < n && lpEnumFunc(snap[i], lParam); i++);
	free(snap);
	return i == n;
}

LRESULT SendMessageW(HWND hWnd, UINT Msg, WPARAM wParam, LPARAM lParam)
{
	WNDPROC proc = proc_of(hWnd);
	return proc ? proc(hWnd, Msg, wParam, lParam) : 0;
}

BOOL PostMessageW(HWND hWnd, UINT Msg, WPARAM wParam, LPARAM lParam)
{
	pthread_mutex_lock(&lock);
	queue = realloc(queue, (nqueue + 1) * sizeof *queue);
	queue[nqueue++] = (MSG){ hWnd, Msg, wParam, lParam, GetTickCount(), { 0, 0 } };
	pthread_cond_broadcast(&posted);
	pthread_mutex_unlock(&lock);
	return TRUE;
}

void PostQuitMessage(int nExitCode)
{
	PostMessageW(0, WM_QUIT, nExitCode, 0);
}

/* The first message for hWnd (0: any) with a number in [lo, hi] (both 0: any), copied out and
   removed when asked. Call with the lock held. */
static BOOL take(MSG *out, HWND hWnd, UINT lo, UINT hi, int remove)
{
	int i;
	for (i = 0; i < nqueue; i++) {
		if ((hWnd && queue[i].hwnd != hWnd) || ((lo || hi) && (queue[i].message < lo || queue[i].message > hi)))
			continue;
		*out = queue[i];
		if (remove) memmove(queue + i, queue + i + 1, (--nqueue - i) * sizeof *queue);
		return TRUE;
	}
	return FALSE;
}

BOOL PeekMessageW(MSG *lpMsg, HWND hWnd, UINT wMsgFilterMin, UINT wMsgFilterMax, UINT wRemoveMsg)
{
	pthread_mutex_lock(&lock);
	BOOL r = take(lpMsg, hWnd, wMsgFilterMin, wMsgFilterMax, wRemoveMsg & PM_REMOVE);
	pthread_mutex_unlock(&lock);
	return r;
}

BOOL GetMessageW(MSG *lpMsg, HWND hWnd, UINT wMsgFilterMin, UINT wMsgFilterMax)
{
	pthread_mutex_lock(&lock);
	while (!take(lpMsg, hWnd, wMsgFilterMin, wMsgFilterMax, 1)) pthread_cond_wait(&posted, &lock);
	pthread_mutex_unlock(&lock);
	return lpMsg->message != WM_QUIT;
}

LRESULT DispatchMessageW(const MSG *lpMsg)
{
	return SendMessageW(lpMsg->hwnd, lpMsg->message, lpMsg->wParam, lpMsg->lParam);
}

/* Never reads lParam: from Java it is only the low 32 bits of whatever was passed. */
LRESULT DefWindowProcW(HWND hWnd, UINT Msg, WPARAM wParam, LPARAM lParam)
{
	if (Msg == WM_CLOSE) DestroyWindow(hWnd);
	return 0;
}
