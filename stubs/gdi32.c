/*
 * Stand-in for Windows' gdi32.dll that does the work for real on Linux: memory device contexts
 * that keep their own state (the miter limit), polygon regions tested point by point with exact
 * integer geometry, and Bresenham's line walk, with handles from a mutex-guarded table.
 */
#include "win.h"
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

typedef float FLOAT;
typedef void (*LINEDDAPROC)(int, int, LPARAM);

#define ALTERNATE 1
#define WINDING 2
#define NULLREGION 1
#define SIMPLEREGION 2
#define COMPLEXREGION 3

enum { OBJ_FREE, OBJ_DC, OBJ_RGN };
typedef struct { int kind; HANDLE h; FLOAT miter; POINT *pts; int n, mode; } Obj;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Obj *objs; static int nobjs, capobjs;
static HANDLE next_handle = 1;	/* handles are never reused */

/* A free slot holding a new handle of that kind, or NULL. Locked. */
static Obj *new_obj(int kind)
{
	for (int i = 0; i < nobjs; i++)
		if (objs[i].kind == OBJ_FREE) { memset(&objs[i], 0, sizeof *objs); objs[i].kind = kind; objs[i].h = next_handle++; return &objs[i]; }
	if (nobjs == capobjs) {
		Obj *grown = realloc(objs, (capobjs ? capobjs * 2 : 16) * sizeof *grown);
		if (!grown) return NULL;
		objs = grown; capobjs = capobjs ? capobjs * 2 : 16;
	}
	Obj *o = &objs[nobjs++];
	memset(o, 0, sizeof *o);
	o->kind = kind; o->h = next_handle++;
	return o;
}

static Obj *get_obj(HANDLE h, int kind)
{
	if (h == 0) return NULL;
	for (int i = 0; i < nobjs; i++) if (objs[i].kind == kind && objs[i].h == h) return &objs[i];
	return NULL;
}

/* ---- device contexts ---- */

HDC CreateCompatibleDC(HDC hdc)
{
	pthread_mutex_lock(&lock);
	Obj *o = hdc == 0 || get_obj(hdc, OBJ_DC) ? new_obj(OBJ_DC) : NULL;
	HDC h = o ? o->h : 0;
	if (o) o->miter = 10.0f;
	pthread_mutex_unlock(&lock);
	if (!h) SetLastError(hdc != 0 ? ERROR_INVALID_HANDLE : 8 /* ERROR_NOT_ENOUGH_MEMORY */);
	return h;
}

BOOL DeleteDC(HDC hdc)
{
	pthread_mutex_lock(&lock);
	Obj *o = get_obj(hdc, OBJ_DC);
	if (o) o->kind = OBJ_FREE;
	pthread_mutex_unlock(&lock);
	if (!o) SetLastError(ERROR_INVALID_HANDLE);
	return o != NULL;
}

BOOL SetMiterLimit(HDC hdc, FLOAT eNewLimit, FLOAT *peOldLimit)
{
	pthread_mutex_lock(&lock);
	Obj *o = get_obj(hdc, OBJ_DC);
	DWORD err = !o ? ERROR_INVALID_HANDLE : !(eNewLimit >= 1.0f) ? ERROR_INVALID_PARAMETER : 0;
	if (!err) {
		if (peOldLimit) *peOldLimit = o->miter;
		o->miter = eNewLimit;
	}
	pthread_mutex_unlock(&lock);
	if (err) { SetLastError(err); return FALSE; }
	return TRUE;
}

BOOL GetMiterLimit(HDC hdc, FLOAT *peLimit)
{
	pthread_mutex_lock(&lock);
	Obj *o = get_obj(hdc, OBJ_DC);
	DWORD err = !o ? ERROR_INVALID_HANDLE : !peLimit ? ERROR_INVALID_PARAMETER : 0;
	if (!err) *peLimit = o->miter;
	pthread_mutex_unlock(&lock);
	if (err) { SetLastError(err); return FALSE; }
	return TRUE;
}

/* ---- polygon regions ---- */

HRGN CreatePolygonRgn(const POINT *pptl, int cPoint, int iMode)
{
	if (!pptl || cPoint < 3 || (iMode != ALTERNATE && iMode != WINDING)) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return 0;
	}
	POINT *copy = malloc(cPoint * sizeof *copy);
	if (!copy) { SetLastError(8); return 0; }
	memcpy(copy, pptl, cPoint * sizeof *copy);
	pthread_mutex_lock(&lock);
	Obj *o = new_obj(OBJ_RGN);
	HRGN h = 0;
	if (o) { o->pts = copy; o->n = cPoint; o->mode = iMode; h = o->h; }
	pthread_mutex_unlock(&lock);
	if (!h) { free(copy); SetLastError(8); }
	return h;
}

/* True when the polygon, once repeated vertices are dropped, is four vertices joined by edges
   that are alternately horizontal and vertical: an axis-aligned rectangle. */
static int is_rectangle(const POINT *p, int n)
{
	POINT v[5];
	int k = 0;
	for (int i = 0; i < n; i++) {
		if (k && p[i].x == v[k - 1].x && p[i].y == v[k - 1].y) continue;
		if (k == 5) return 0;
		v[k++] = p[i];
	}
	if (k > 1 && v[k - 1].x == v[0].x && v[k - 1].y == v[0].y) k--;
	if (k != 4) return 0;
	int h0 = v[0].y == v[1].y;
	for (int i = 0; i < 4; i++) {
		POINT a = v[i], b = v[(i + 1) % 4];
		int horizontal = (i % 2 == 0) == h0;
		if (horizontal ? a.y != b.y : a.x != b.x) return 0;
	}
	return 1;
}

int GetRgnBox(HRGN hrgn, RECT *lprc)
{
	pthread_mutex_lock(&lock);
	Obj *o = get_obj(hrgn, OBJ_RGN);
	int r = 0;
	if (o && lprc) {
		RECT b = { o->pts[0].x, o->pts[0].y, o->pts[0].x, o->pts[0].y };
		for (int i = 1; i < o->n; i++) {
			const POINT *p = &o->pts[i];
			if (p->x < b.left) b.left = p->x;
			if (p->x > b.right) b.right = p->x;
			if (p->y < b.top) b.top = p->y;
			if (p->y > b.bottom) b.bottom = p->y;
		}
		if (b.right <= b.left || b.bottom <= b.top) { memset(&b, 0, sizeof b); r = NULLREGION; }
		else r = is_rectangle(o->pts, o->n) ? SIMPLEREGION : COMPLEXREGION;
		*lprc = b;
	}
	pthread_mutex_unlock(&lock);
	if (!r) SetLastError(o ? ERROR_INVALID_PARAMETER : ERROR_INVALID_HANDLE);
	return r;
}

/* The pixel (x, y) is in the region when its centre (x + 0.5, y + 0.5) is inside the polygon by
   the fill mode. Everything is doubled, so the centre (2x + 1, 2y + 1) has odd coordinates and the
   vertices even ones: it is never on a vertex's row, and the arithmetic is exact (128-bit
   products). A centre on a slanted edge counts only for edges strictly to its right, so a left
   edge is inside and a right edge outside, as with Windows' right/bottom-exclusive filling. */
BOOL PtInRegion(HRGN hrgn, int x, int y)
{
	pthread_mutex_lock(&lock);
	Obj *o = get_obj(hrgn, OBJ_RGN);
	int winding = 0, crossings = 0, mode = o ? o->mode : 0;
	if (o) {
		int64_t px = 2 * (int64_t)x + 1, py = 2 * (int64_t)y + 1;
		for (int i = 0; i < o->n; i++) {
			const POINT *a = &o->pts[i], *b = &o->pts[(i + 1) % o->n];
			int64_t ax = 2 * (int64_t)a->x, ay = 2 * (int64_t)a->y, bx = 2 * (int64_t)b->x, by = 2 * (int64_t)b->y;
			if ((ay < py) == (by < py)) continue;	/* the edge does not straddle the centre's row */
			/* Where the edge crosses that row, compared with px: the sign of the cross product
			   (b - a) x (p - a), oriented by the edge's direction, tells the side. */
			__int128 cross = (__int128)(bx - ax) * (py - ay) - (__int128)(by - ay) * (px - ax);
			int up = by > ay;
			if (up ? cross > 0 : cross < 0) { crossings++; winding += up ? 1 : -1; }
		}
	}
	pthread_mutex_unlock(&lock);
	if (!o) { SetLastError(ERROR_INVALID_HANDLE); return FALSE; }
	return mode == WINDING ? winding != 0 : crossings % 2;
}

BOOL DeleteObject(HGDIOBJ ho)
{
	pthread_mutex_lock(&lock);
	Obj *o = get_obj(ho, OBJ_RGN);
	POINT *pts = NULL;
	if (o) { pts = o->pts; o->kind = OBJ_FREE; o->pts = NULL; }
	pthread_mutex_unlock(&lock);
	free(pts);
	if (!o) SetLastError(ERROR_INVALID_HANDLE);
	return o != NULL;
}

/* ---- lines ---- */

/* One call per step along the major axis from (x1, y1), the end point excluded. The minor
   coordinate is the true line's value rounded to the nearest integer with Bresenham's integer
   error term; an exact half rounds towards the start point, so (0,0)->(4,2) gives y = 0,0,1,1. */
BOOL LineDDA(int x1, int y1, int x2, int y2, LINEDDAPROC lpProc, LPARAM data)
{
	if (!lpProc) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	int64_t dx = (int64_t)x2 - x1, dy = (int64_t)y2 - y1;
	int64_t adx = dx < 0 ? -dx : dx, ady = dy < 0 ? -dy : dy;
	int xmajor = adx >= ady;
	int64_t n = xmajor ? adx : ady, m = xmajor ? ady : adx;
	int smaj = (xmajor ? dx : dy) < 0 ? -1 : 1, smin = (xmajor ? dy : dx) < 0 ? -1 : 1;
	int64_t major = xmajor ? x1 : y1, minor = xmajor ? y1 : x1;
	/* err = 2*i*m - (2*k + 1)*n with k the minor offset so far; step when it is above 0. */
	int64_t err = -n;
	for (int64_t i = 0; i < n; i++) {
		if (xmajor) lpProc((int)major, (int)minor, data);
		else lpProc((int)minor, (int)major, data);
		major += smaj;
		err += 2 * m;
		if (err > 0) { minor += smin; err -= 2 * n; }
	}
	return TRUE;
}
