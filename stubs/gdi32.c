/*
 * Stand-in for Windows' gdi32.dll that does the work for real on Linux: memory device contexts
 * that keep their own state (the miter limit), polygon regions tested point by point with integer
 * geometry, and the line walk of LineDDA, with handles from a mutex-guarded table.
 */
#include "win.h"
#include <pthread.h>

typedef float FLOAT;
typedef void (*LINEDDAPROC)(int, int, LPARAM);

#define WINDING 2

/* Handle h is objs[h - 1]; a deleted one keeps its slot as FREE, so handles are never reused. */
enum { FREE, DC, RGN };
typedef struct { int kind; FLOAT miter; POINT *pts; int n, mode; } Obj;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Obj *objs;
static int nobjs;

static HANDLE add(Obj o)
{
	pthread_mutex_lock(&lock);
	objs = realloc(objs, (nobjs + 1) * sizeof *objs);
	objs[nobjs++] = o;
	HANDLE h = nobjs;
	pthread_mutex_unlock(&lock);
	return h;
}

/* The object behind h if it is of that kind, else NULL. Call with the lock held. */
static Obj *get(HANDLE h, int kind)
{
	return h > 0 && h <= nobjs && objs[h - 1].kind == kind ? &objs[h - 1] : NULL;
}

/* ---- device contexts ---- */

HDC CreateCompatibleDC(HDC hdc)
{
	return add((Obj){ .kind = DC, .miter = 10.0f });
}

BOOL DeleteDC(HDC hdc)
{
	pthread_mutex_lock(&lock);
	Obj *o = get(hdc, DC);
	if (o) o->kind = FREE;
	pthread_mutex_unlock(&lock);
	return o != NULL;
}

BOOL SetMiterLimit(HDC hdc, FLOAT eNewLimit, FLOAT *peOldLimit)
{
	pthread_mutex_lock(&lock);
	Obj *o = get(hdc, DC);
	if (o && peOldLimit) *peOldLimit = o->miter;
	if (o) o->miter = eNewLimit;
	pthread_mutex_unlock(&lock);
	return o != NULL;
}

BOOL GetMiterLimit(HDC hdc, FLOAT *peLimit)
{
	pthread_mutex_lock(&lock);
	Obj *o = get(hdc, DC);
	if (o) *peLimit = o->miter;
	pthread_mutex_unlock(&lock);
	return o != NULL;
}

/* ---- polygon regions ---- */

HRGN CreatePolygonRgn(const POINT *pptl, int cPoint, int iMode)
{
	POINT *pts = malloc(cPoint * sizeof *pts);
	memcpy(pts, pptl, cPoint * sizeof *pts);
	return add((Obj){ .kind = RGN, .pts = pts, .n = cPoint, .mode = iMode });
}

/* The box around the vertices. NULLREGION (1) when it is empty, SIMPLEREGION (2) for four
   vertices joined by horizontal and vertical edges, else COMPLEXREGION (3); 0 for a bad handle. */
int GetRgnBox(HRGN hrgn, RECT *lprc)
{
	int i, r = 0;
	pthread_mutex_lock(&lock);
	Obj *o = get(hrgn, RGN);
	if (o) {
		const POINT *p = o->pts;
		RECT b = { p[0].x, p[0].y, p[0].x, p[0].y };
		for (i = 1; i < o->n; i++) {
			if (p[i].x < b.left) b.left = p[i].x;
			if (p[i].x > b.right) b.right = p[i].x;
			if (p[i].y < b.top) b.top = p[i].y;
			if (p[i].y > b.bottom) b.bottom = p[i].y;
		}
		*lprc = b;
		if (b.right <= b.left || b.bottom <= b.top) r = 1;
		else if (o->n == 4 && ((p[0].x == p[1].x && p[1].y == p[2].y && p[2].x == p[3].x && p[3].y == p[0].y)
				|| (p[0].y == p[1].y && p[1].x == p[2].x && p[2].y == p[3].y && p[3].x == p[0].x))) r = 2;
		else r = 3;
	}
	pthread_mutex_unlock(&lock);
	return r;
}

/* The pixel (x, y) is in the region when its centre (x + 0.5, y + 0.5) is inside the polygon by
   the fill mode. Everything is doubled, so the centre (2x + 1, 2y + 1) is never on a vertex's row
   and the arithmetic stays in integers. An edge counts when it crosses the centre's row to the
   right of the centre: the sign of the cross product (b - a) x (p - a), by the edge's direction. */
BOOL PtInRegion(HRGN hrgn, int x, int y)
{
	int64_t px = 2 * (int64_t)x + 1, py = 2 * (int64_t)y + 1;
	int i, crossings = 0, winding = 0;
	pthread_mutex_lock(&lock);
	Obj *o = get(hrgn, RGN);
	for (i = 0; o && i < o->n; i++) {
		POINT a = o->pts[i], b = o->pts[(i + 1) % o->n];
		int64_t ax = 2 * (int64_t)a.x, ay = 2 * (int64_t)a.y, bx = 2 * (int64_t)b.x, by = 2 * (int64_t)b.y;
		if ((ay < py) == (by < py)) continue;	/* the edge does not cross the centre's row */
		int64_t cross = (bx - ax) * (py - ay) - (by - ay) * (px - ax);
		if (by > ay ? cross > 0 : cross < 0) {
			crossings++;
			winding += by > ay ? 1 : -1;
		}
	}
	BOOL in = o && (o->mode == WINDING ? winding != 0 : crossings % 2);
	pthread_mutex_unlock(&lock);
	return in;
}

BOOL DeleteObject(HGDIOBJ ho)
{
	pthread_mutex_lock(&lock);
	Obj *o = get(ho, RGN);
	if (o) {
		free(o->pts);
		o->kind = FREE;
	}
	pthread_mutex_unlock(&lock);
	return o != NULL;
}

/* ---- lines ---- */

/* One call per step along the longer axis from (x1, y1), the end point excluded. Step i of n is
   i/n of the way; each coordinate is rounded to the nearest integer, an exact half towards the
   start point, so (0,0)->(4,2) gives y = 0,0,1,1. */
BOOL LineDDA(int x1, int y1, int x2, int y2, LINEDDAPROC lpProc, LPARAM data)
{
	int64_t dx = x2 - x1, dy = y2 - y1, ax = dx < 0 ? -dx : dx, ay = dy < 0 ? -dy : dy;
	int64_t i, n = ax > ay ? ax : ay;
	for (i = 0; i < n; i++)
		lpProc(x1 + (dx < 0 ? -1 : 1) * (int)((2 * i * ax + n - 1) / (2 * n)),
			y1 + (dy < 0 ? -1 : 1) * (int)((2 * i * ay + n - 1) / (2 * n)), data);
	return TRUE;
}
