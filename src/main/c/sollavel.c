/*
 * SollaVel's native part: binds Java native methods to library exports through libffi closures,
 * and converts arguments, structure fields and callbacks between Java and native code.
 */
#include <jni.h>
#include <ffi.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#ifdef _WIN32
#include <windows.h>
#else
#include <dlfcn.h>
#endif

#if defined(_WIN32) && !defined(_WIN64)
#define ABI FFI_STDCALL
#else
#define ABI FFI_DEFAULT_ABI
#endif

/* The codes of com.sollavel.engine.ArgType; an array's code is T_ARRAY | its element's. */
enum {
	T_VOID = 0x0, T_BOOL = 0x1, T_BYTE = 0x3, T_CHAR = 0x4, T_SHORT = 0x5, T_INT = 0x6,
	T_LONG = 0x7, T_FLOAT = 0x9, T_DOUBLE = 0xa, T_STRING = 0xb, T_STRINGBUFFER = 0xc,
	T_STRINGBUILDER = 0xd, T_STRUCT = 0xe, T_FUNCTION = 0x10, T_ARRAY = 0x1000
};

typedef struct layout layout;

/* A structure field: where it lies, and its length when @Embedded lays it out inline. */
typedef struct member {
	jfieldID id;
	int type, length;
	size_t offset;
	layout *nested;
} member;

/* A structure class laid out for one charset. */
struct layout {
	jclass cls;
	jmethodID init;
	size_t size, align;
	int count;
	member members[];
};

/* A bound native method. */
typedef struct method {
	void *fn;
	char *missing;
	int ansi, count, result;
	int *types;
	ffi_cif jcif, cif;
	ffi_type **jargs, **args;
} method;

/* A Callback object's thunk. */
typedef struct thunk {
	jobject target;
	jmethodID method;
	int count, result;
	int *types;
	ffi_cif cif;
	ffi_type **args;
} thunk;

/* What must happen to one converted argument or field after the call. */
typedef struct pending {
	int type;
	jobject obj;
	char *mem;
	jsize n;
	layout *l;
} pending;

typedef struct call {
	int ansi, count, cap;
	pending *items;
} call;

static JavaVM *vm;
static jclass engine, string_class, class_class, error_class, link_error_class, memory_error_class;
static jmethodID struct_info, callback_info, get_bytes, new_string, component_type;
static jfieldID info_fields, info_types, info_lengths, info_classes, info_layouts;
static jfieldID method_signature, method_argtypes, callback_thunk;
static jstring encoding;
static struct text_buffer {
	jclass cls;
	jmethodID init, capacity, length, to_string, set_length, append;
} buffers[2];

static void *thunk_of(JNIEnv *env, jobject cb);

static int is_scalar(int type)
{
	return type >= T_BOOL && type <= T_DOUBLE;
}

static ffi_type *native_type(int type, int ansi)
{
	switch (type) {
	case T_VOID: return &ffi_type_void;
	case T_BOOL: return &ffi_type_sint32;
	case T_BYTE: return &ffi_type_sint8;
	case T_CHAR: return ansi ? &ffi_type_uint8 : &ffi_type_uint16;
	case T_SHORT: return &ffi_type_sint16;
	case T_INT: return &ffi_type_sint32;
	case T_LONG: return &ffi_type_sint64;
	case T_FLOAT: return &ffi_type_float;
	case T_DOUBLE: return &ffi_type_double;
	default: return &ffi_type_pointer;
	}
}

static ffi_type *java_type(int type)
{
	switch (type) {
	case T_BOOL: return &ffi_type_uint8;
	case T_CHAR: return &ffi_type_uint16;
	default: return native_type(type, 0);
	}
}

static size_t java_size(int type)
{
	return is_scalar(type) ? java_type(type)->size : sizeof(jobject);
}

/* The code of a signature's result. */
static int result_type(const char *signature)
{
	switch (strchr(signature, ')')[1]) {
	case 'V': return T_VOID;
	case 'Z': return T_BOOL;
	case 'B': return T_BYTE;
	case 'C': return T_CHAR;
	case 'S': return T_SHORT;
	case 'I': return T_INT;
	case 'J': return T_LONG;
	case 'F': return T_FLOAT;
	case 'D': return T_DOUBLE;
	default: return T_STRING;
	}
}

static void *alloc(JNIEnv *env, size_t n, size_t size)
{
	void *p = calloc(n ? n : 1, size ? size : 1);
	if (!p)
		(*env)->ThrowNew(env, memory_error_class, "SollaVel: out of native memory");
	return p;
}

/* The Java value v in native form at p, for the scalar codes. */
static void put_scalar(int type, int ansi, jvalue v, void *p)
{
	switch (type) {
	case T_BOOL: *(int32_t *)p = v.z ? 1 : 0; break;
	case T_BYTE: *(int8_t *)p = v.b; break;
	case T_CHAR: if (ansi) *(uint8_t *)p = (uint8_t)v.c; else *(uint16_t *)p = v.c; break;
	case T_SHORT: *(int16_t *)p = v.s; break;
	case T_INT: *(int32_t *)p = v.i; break;
	case T_LONG: *(int64_t *)p = v.j; break;
	case T_FLOAT: *(float *)p = v.f; break;
	case T_DOUBLE: *(double *)p = v.d; break;
	}
}

/* The native value at p as a Java value, for the scalar codes. */
static jvalue get_scalar(int type, int ansi, const void *p)
{
	jvalue v;
	memset(&v, 0, sizeof v);
	switch (type) {
	case T_BOOL: v.z = *(const int32_t *)p != 0; break;
	case T_BYTE: v.b = *(const int8_t *)p; break;
	case T_CHAR: v.c = ansi ? *(const uint8_t *)p : *(const uint16_t *)p; break;
	case T_SHORT: v.s = *(const int16_t *)p; break;
	case T_INT: v.i = *(const int32_t *)p; break;
	case T_LONG: v.j = *(const int64_t *)p; break;
	case T_FLOAT: v.f = *(const float *)p; break;
	case T_DOUBLE: v.d = *(const double *)p; break;
	}
	return v;
}

/* A result that libffi returned, widened to an ffi_arg where it is a narrower integer. */
static jvalue get_result(int type, int ansi, const void *r)
{
	jvalue v;
	ffi_arg a = *(const ffi_arg *)r;
	if (type == T_LONG || type == T_FLOAT || type == T_DOUBLE)
		return get_scalar(type, ansi, r);
	memset(&v, 0, sizeof v);
	switch (type) {
	case T_BOOL: v.z = (int32_t)a != 0; break;
	case T_BYTE: v.b = (jbyte)a; break;
	case T_CHAR: v.c = ansi ? (uint8_t)a : (uint16_t)a; break;
	case T_SHORT: v.s = (jshort)a; break;
	case T_INT: v.i = (jint)a; break;
	}
	return v;
}

/* A result handed back to libffi, to Java from a bound method or to native code from a thunk:
   BOOL and jboolean are both 1 or 0, and narrower integers go out as an ffi_arg. */
static void put_result(int type, jvalue v, void *r)
{
	switch (type) {
	case T_VOID: break;
	case T_BOOL: *(ffi_arg *)r = v.z ? 1 : 0; break;
	case T_BYTE: *(ffi_sarg *)r = v.b; break;
	case T_CHAR: *(ffi_arg *)r = v.c; break;
	case T_SHORT: *(ffi_sarg *)r = v.s; break;
	case T_INT: *(ffi_sarg *)r = v.i; break;
	case T_LONG: *(jlong *)r = v.j; break;
	case T_FLOAT: *(jfloat *)r = v.f; break;
	case T_DOUBLE: *(jdouble *)r = v.d; break;
	default: *(jobject *)r = v.l;
	}
}

/* The text of s, NUL-terminated, in UTF-16 or (ANSI) the platform's encoding; *count gets its
   length in characters. */
static char *encode(JNIEnv *env, jstring s, int ansi, jsize *count)
{
	char *text;
	if (ansi) {
		jbyteArray bytes = (*env)->CallObjectMethod(env, s, get_bytes, encoding);
		if (!bytes)
			return NULL;
		*count = (*env)->GetArrayLength(env, bytes);
		if ((text = alloc(env, *count + 1, 1)))
			(*env)->GetByteArrayRegion(env, bytes, 0, *count, (jbyte *)text);
		(*env)->DeleteLocalRef(env, bytes);
	} else {
		*count = (*env)->GetStringLength(env, s);
		if ((text = alloc(env, *count + 1, 2)))
			(*env)->GetStringRegion(env, s, 0, *count, (jchar *)text);
	}
	return text;
}

/* The native text at p up to its first NUL, reading at most max characters. */
static jstring decode(JNIEnv *env, const void *p, jsize max, int ansi)
{
	jsize n = 0;
	if (ansi) {
		const char *c = p;
		jbyteArray bytes;
		jstring s;
		while (n < max && c[n])
			n++;
		if (!(bytes = (*env)->NewByteArray(env, n)))
			return NULL;
		(*env)->SetByteArrayRegion(env, bytes, 0, n, (const jbyte *)c);
		s = (*env)->NewObject(env, string_class, new_string, bytes, encoding);
		(*env)->DeleteLocalRef(env, bytes);
		return s;
	} else {
		const jchar *w = p;
		while (n < max && w[n])
			n++;
		return (*env)->NewString(env, w, n);
	}
}

static struct text_buffer *buffer_of(int type)
{
	return &buffers[type == T_STRINGBUILDER];
}

/* Copies a StringBuffer's or StringBuilder's text, at most max characters, to dst. */
static int text_out(JNIEnv *env, int type, jobject sb, int ansi, char *dst, jsize max)
{
	jsize count;
	jstring s = (*env)->CallObjectMethod(env, sb, buffer_of(type)->to_string);
	char *text = s ? encode(env, s, ansi, &count) : NULL;
	if (!text)
		return -1;
	memcpy(dst, text, (size_t)(count < max ? count : max) * (ansi ? 1 : 2));
	free(text);
	(*env)->DeleteLocalRef(env, s);
	return 0;
}

/* Sets a StringBuffer's or StringBuilder's text to the native text at src. */
static void text_in(JNIEnv *env, int type, jobject sb, int ansi, const char *src, jsize max)
{
	struct text_buffer *b = buffer_of(type);
	jstring s = decode(env, src, max, ansi);
	if (!s)
		return;
	(*env)->CallVoidMethod(env, sb, b->set_length, 0);
	(*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, sb, b->append, s));
	(*env)->DeleteLocalRef(env, s);
}

static layout *build_layout(JNIEnv *env, jclass cls, jobject info, int ansi);

/* The layout of a structure class, made once per charset and kept in its StructInfo. */
static layout *layout_of(JNIEnv *env, jclass cls, int ansi)
{
	jobject info = (*env)->CallStaticObjectMethod(env, engine, struct_info, cls);
	jlongArray layouts;
	jlong handle = 0;
	if (!info)
		return NULL;
	layouts = (*env)->GetObjectField(env, info, info_layouts);
	(*env)->MonitorEnter(env, info);
	(*env)->GetLongArrayRegion(env, layouts, ansi, 1, &handle);
	if (!handle && (handle = (jlong)(intptr_t)build_layout(env, cls, info, ansi)))
		(*env)->SetLongArrayRegion(env, layouts, ansi, 1, &handle);
	(*env)->MonitorExit(env, info);
	(*env)->DeleteLocalRef(env, layouts);
	(*env)->DeleteLocalRef(env, info);
	return (layout *)(intptr_t)handle;
}

/* Fields in declaration order, each aligned as the C compiler aligns it, the whole rounded up to
   its widest member. */
static layout *build_layout(JNIEnv *env, jclass cls, jobject info, int ansi)
{
	jobjectArray fields = (*env)->GetObjectField(env, info, info_fields);
	jobjectArray classes = (*env)->GetObjectField(env, info, info_classes);
	jintArray types = (*env)->GetObjectField(env, info, info_types);
	jintArray lengths = (*env)->GetObjectField(env, info, info_lengths);
	int n = (*env)->GetArrayLength(env, fields), i;
	size_t offset = 0;
	layout *l = alloc(env, 1, sizeof *l + n * sizeof(member));
	if (!l)
		return NULL;
	l->cls = (*env)->NewGlobalRef(env, cls);
	l->init = (*env)->GetMethodID(env, cls, "<init>", "()V");
	(*env)->ExceptionClear(env);
	l->count = n;
	l->align = 1;
	for (i = 0; i < n; i++) {
		member *m = &l->members[i];
		jobject field = (*env)->GetObjectArrayElement(env, fields, i);
		size_t size, align;
		ffi_type *t;
		m->id = (*env)->FromReflectedField(env, field);
		(*env)->DeleteLocalRef(env, field);
		(*env)->GetIntArrayRegion(env, types, i, 1, &m->type);
		(*env)->GetIntArrayRegion(env, lengths, i, 1, &m->length);
		if (!(m->type & T_ARRAY) && m->type != T_STRINGBUFFER && m->type != T_STRINGBUILDER)
			m->length = 0;
		if (m->type == T_STRUCT || (m->type == (T_ARRAY | T_STRUCT) && m->length)) {
			jclass nested = (*env)->GetObjectArrayElement(env, classes, i);
			m->nested = layout_of(env, nested, ansi);
			(*env)->DeleteLocalRef(env, nested);
			if (!m->nested) {
				free(l);
				return NULL;
			}
		}
		if (m->nested) {
			size = m->nested->size * (m->length ? m->length : 1);
			align = m->nested->align;
		} else {
			t = native_type(m->length ? m->type & ~T_ARRAY : m->type, ansi);
			if (m->type == T_STRINGBUFFER || m->type == T_STRINGBUILDER)
				t = native_type(m->length ? T_CHAR : T_STRING, ansi);
			size = t->size * (m->length ? m->length : 1);
			align = t->alignment;
		}
		offset = (offset + align - 1) / align * align;
		m->offset = offset;
		offset += size;
		if (align > l->align)
			l->align = align;
	}
	l->size = (offset + l->align - 1) / l->align * l->align;
	return l;
}

static jobject new_struct(JNIEnv *env, layout *l)
{
	return l->init ? (*env)->NewObject(env, l->cls, l->init) : (*env)->AllocObject(env, l->cls);
}

static jarray new_array(JNIEnv *env, int type, jsize n, layout *l)
{
	switch (type) {
	case T_BOOL: return (*env)->NewBooleanArray(env, n);
	case T_BYTE: return (*env)->NewByteArray(env, n);
	case T_CHAR: return (*env)->NewCharArray(env, n);
	case T_SHORT: return (*env)->NewShortArray(env, n);
	case T_INT: return (*env)->NewIntArray(env, n);
	case T_LONG: return (*env)->NewLongArray(env, n);
	case T_FLOAT: return (*env)->NewFloatArray(env, n);
	case T_DOUBLE: return (*env)->NewDoubleArray(env, n);
	default: return (*env)->NewObjectArray(env, n, l->cls, NULL);
	}
}

static jvalue get_field(JNIEnv *env, jobject o, member *m)
{
	jvalue v;
	switch (m->type) {
	case T_BOOL: v.z = (*env)->GetBooleanField(env, o, m->id); break;
	case T_BYTE: v.b = (*env)->GetByteField(env, o, m->id); break;
	case T_CHAR: v.c = (*env)->GetCharField(env, o, m->id); break;
	case T_SHORT: v.s = (*env)->GetShortField(env, o, m->id); break;
	case T_INT: v.i = (*env)->GetIntField(env, o, m->id); break;
	case T_LONG: v.j = (*env)->GetLongField(env, o, m->id); break;
	case T_FLOAT: v.f = (*env)->GetFloatField(env, o, m->id); break;
	case T_DOUBLE: v.d = (*env)->GetDoubleField(env, o, m->id); break;
	default: v.l = (*env)->GetObjectField(env, o, m->id);
	}
	return v;
}

static void set_field(JNIEnv *env, jobject o, member *m, jvalue v)
{
	switch (m->type) {
	case T_BOOL: (*env)->SetBooleanField(env, o, m->id, v.z); break;
	case T_BYTE: (*env)->SetByteField(env, o, m->id, v.b); break;
	case T_CHAR: (*env)->SetCharField(env, o, m->id, v.c); break;
	case T_SHORT: (*env)->SetShortField(env, o, m->id, v.s); break;
	case T_INT: (*env)->SetIntField(env, o, m->id, v.i); break;
	case T_LONG: (*env)->SetLongField(env, o, m->id, v.j); break;
	case T_FLOAT: (*env)->SetFloatField(env, o, m->id, v.f); break;
	case T_DOUBLE: (*env)->SetDoubleField(env, o, m->id, v.d); break;
	default: (*env)->SetObjectField(env, o, m->id, v.l);
	}
}

static int put(JNIEnv *env, int type, int ansi, jvalue v, void *p, call *c);
static int array_out(JNIEnv *env, int type, jarray a, jsize n, char *mem, int ansi, layout *l, call *c);
static void array_in(JNIEnv *env, int type, jarray a, jsize n, const char *mem, int ansi, layout *l);

static int struct_out(JNIEnv *env, layout *l, jobject o, char *mem, int ansi, call *c)
{
	int i, failed = 0;
	for (i = 0; i < l->count && !failed; i++) {
		member *m = &l->members[i];
		char *p = mem + m->offset;
		jvalue v = get_field(env, o, m);
		if (is_scalar(m->type) || !(m->nested || m->length)) {
			failed = put(env, m->type, ansi, v, p, c);
			continue;
		}
		if (!v.l)
			continue;
		if (m->type == T_STRUCT)
			failed = struct_out(env, m->nested, v.l, p, ansi, c);
		else if (m->type == T_STRINGBUFFER || m->type == T_STRINGBUILDER)
			failed = text_out(env, m->type, v.l, ansi, p, m->length);
		else {
			jsize n = (*env)->GetArrayLength(env, v.l);
			failed = array_out(env, m->type & ~T_ARRAY, v.l, n < m->length ? n : m->length, p, ansi, m->nested, c);
		}
		(*env)->DeleteLocalRef(env, v.l);
	}
	return failed;
}

static void struct_in(JNIEnv *env, layout *l, jobject o, const char *mem, int ansi)
{
	int i;
	for (i = 0; i < l->count && !(*env)->ExceptionCheck(env); i++) {
		member *m = &l->members[i];
		const char *p = mem + m->offset;
		jobject v;
		if (is_scalar(m->type)) {
			set_field(env, o, m, get_scalar(m->type, ansi, p));
			continue;
		}
		if (!m->nested && !m->length)
			continue;
		if (!(v = (*env)->GetObjectField(env, o, m->id))) {
			if (m->type == T_STRUCT)
				v = new_struct(env, m->nested);
			else if (m->type == T_STRINGBUFFER || m->type == T_STRINGBUILDER)
				v = (*env)->NewObject(env, buffer_of(m->type)->cls, buffer_of(m->type)->init);
			else
				v = new_array(env, m->type & ~T_ARRAY, m->length, m->nested);
			if (!v)
				return;
			(*env)->SetObjectField(env, o, m->id, v);
		}
		if (m->type == T_STRUCT)
			struct_in(env, m->nested, v, p, ansi);
		else if (m->type == T_STRINGBUFFER || m->type == T_STRINGBUILDER)
			text_in(env, m->type, v, ansi, p, m->length);
		else {
			jsize n = (*env)->GetArrayLength(env, v);
			array_in(env, m->type & ~T_ARRAY, v, n < m->length ? n : m->length, p, ansi, m->nested);
		}
		(*env)->DeleteLocalRef(env, v);
	}
}

/* The first n elements of a Java array to native memory, one after another. */
static int array_out(JNIEnv *env, int type, jarray a, jsize n, char *mem, int ansi, layout *l, call *c)
{
	size_t js = java_size(type), ns = native_type(type, ansi)->size;
	char *elems;
	jsize i;
	if (type == T_STRUCT) {
		for (i = 0; i < n; i++) {
			jobject e = (*env)->GetObjectArrayElement(env, a, i);
			int failed = e ? struct_out(env, l, e, mem + i * l->size, ansi, c) : 0;
			(*env)->DeleteLocalRef(env, e);
			if (failed)
				return -1;
		}
		return 0;
	}
	if (!(elems = (*env)->GetPrimitiveArrayCritical(env, a, NULL)))
		return -1;
	for (i = 0; i < n; i++) {
		jvalue v;
		memset(&v, 0, sizeof v);
		memcpy(&v, elems + i * js, js);
		put_scalar(type, ansi, v, mem + i * ns);
	}
	(*env)->ReleasePrimitiveArrayCritical(env, a, elems, JNI_ABORT);
	return 0;
}

/* Native elements back into the first n elements of a Java array. */
static void array_in(JNIEnv *env, int type, jarray a, jsize n, const char *mem, int ansi, layout *l)
{
	size_t js = java_size(type), ns = native_type(type, ansi)->size;
	char *elems;
	jsize i;
	if (type == T_STRUCT) {
		for (i = 0; i < n && !(*env)->ExceptionCheck(env); i++) {
			jobject e = (*env)->GetObjectArrayElement(env, a, i);
			if (!e && (e = new_struct(env, l)))
				(*env)->SetObjectArrayElement(env, a, i, e);
			if (e)
				struct_in(env, l, e, mem + i * l->size, ansi);
			(*env)->DeleteLocalRef(env, e);
		}
		return;
	}
	if (!(elems = (*env)->GetPrimitiveArrayCritical(env, a, NULL)))
		return;
	for (i = 0; i < n; i++) {
		jvalue v = get_scalar(type, ansi, mem + i * ns);
		memcpy(elems + i * js, &v, js);
	}
	(*env)->ReleasePrimitiveArrayCritical(env, a, elems, 0);
}

static int later(JNIEnv *env, call *c, int type, jobject obj, char *mem, jsize n, layout *l)
{
	if (c->count == c->cap) {
		pending *items = realloc(c->items, (c->cap * 2 + 4) * sizeof *items);
		if (!items) {
			free(mem);
			(*env)->ThrowNew(env, memory_error_class, "SollaVel: out of native memory");
			return -1;
		}
		c->items = items;
		c->cap = c->cap * 2 + 4;
	}
	c->items[c->count++] = (pending){ type, obj, mem, n, l };
	return 0;
}

/* One conversion per type, shared by arguments and structure fields: the Java value v in native
   form at p. What points to native copies is recorded in c for after the call. */
static int put(JNIEnv *env, int type, int ansi, jvalue v, void *p, call *c)
{
	jsize n = 0;
	layout *l = NULL;
	char *mem = NULL;
	if (is_scalar(type)) {
		put_scalar(type, ansi, v, p);
		return 0;
	}
	*(void **)p = NULL;
	if (!v.l)
		return 0;
	if (type == T_FUNCTION)
		return (*(void **)p = thunk_of(env, v.l)) ? 0 : -1;
	if (type == T_STRING) {
		mem = encode(env, v.l, ansi, &n);
	} else if (type == T_STRINGBUFFER || type == T_STRINGBUILDER) {
		struct text_buffer *b = buffer_of(type);
		jint length = (*env)->CallIntMethod(env, v.l, b->length);
		jint capacity = (*env)->CallIntMethod(env, v.l, b->capacity);
		n = (capacity > length ? capacity : length) + 1;
		if ((mem = alloc(env, n, ansi ? 1 : 2)) && text_out(env, type, v.l, ansi, mem, n - 1)) {
			free(mem);
			mem = NULL;
		}
	} else {
		jclass cls = (*env)->GetObjectClass(env, v.l);
		if (type == (T_ARRAY | T_STRUCT)) {
			jclass element = (*env)->CallObjectMethod(env, cls, component_type);
			(*env)->DeleteLocalRef(env, cls);
			cls = element;
		}
		if (type == T_STRUCT || type == (T_ARRAY | T_STRUCT))
			l = layout_of(env, cls, ansi);
		(*env)->DeleteLocalRef(env, cls);
		if (type == T_STRUCT) {
			if (l && (mem = alloc(env, 1, l->size)) && struct_out(env, l, v.l, mem, ansi, c)) {
				free(mem);
				mem = NULL;
			}
		} else if (l || type != (T_ARRAY | T_STRUCT)) {
			n = (*env)->GetArrayLength(env, v.l);
			mem = alloc(env, n, l ? l->size : native_type(type & ~T_ARRAY, ansi)->size);
			if (mem && array_out(env, type & ~T_ARRAY, v.l, n, mem, ansi, l, c)) {
				free(mem);
				mem = NULL;
			}
		}
	}
	if (!mem)
		return -1;
	*(char **)p = mem;
	return later(env, c, type, v.l, mem, n, l);
}

/* After the call: copies back into the Java objects (unless copy is 0) and frees the copies. */
static void finish(JNIEnv *env, call *c, int copy)
{
	int i;
	for (i = 0; i < c->count; i++) {
		pending *q = &c->items[i];
		if (copy && !(*env)->ExceptionCheck(env)) {
			if (q->type == T_STRINGBUFFER || q->type == T_STRINGBUILDER)
				text_in(env, q->type, q->obj, c->ansi, q->mem, q->n);
			else if (q->type == T_STRUCT)
				struct_in(env, q->l, q->obj, q->mem, c->ansi);
			else if (q->type & T_ARRAY)
				array_in(env, q->type & ~T_ARRAY, q->obj, q->n, q->mem, c->ansi, q->l);
		}
		free(q->mem);
	}
	free(c->items);
}

/* The entry of every bound method: converts the arguments, calls the export, copies back. */
static void invoke(ffi_cif *cif, void *ret, void **args, void *data)
{
	method *m = data;
	JNIEnv *env = *(JNIEnv **)args[0];
	call c = { m->ansi, 0, 0, NULL };
	jvalue result;
	memset(&result, 0, sizeof result);
	if (!m->fn) {
		(*env)->ThrowNew(env, link_error_class, m->missing);
	} else {
		union { int64_t i; double d; void *p; } slots[m->count + 1];
		union { ffi_arg a; int64_t i; double d; } r;
		void *values[m->count + 1];
		int i, failed = 0;
		for (i = 0; i < m->count && !failed; i++) {
			jvalue v;
			memset(&v, 0, sizeof v);
			memcpy(&v, args[i + 2], java_size(m->types[i]));
			values[i] = &slots[i];
			failed = put(env, m->types[i], m->ansi, v, &slots[i], &c);
		}
		if (!failed)
			ffi_call(&m->cif, FFI_FN(m->fn), &r, values);
		finish(env, &c, !failed);
		if (!failed)
			result = get_result(m->result, m->ansi, &r);
	}
	put_result(m->result, result, ret);
}

/* The entry of every thunk: calls the Callback's method, attaching the thread when the JVM does
   not know it. While an exception is pending from an earlier call, Java is not called again. */
static void callback_entry(ffi_cif *cif, void *ret, void **args, void *data)
{
	thunk *t = data;
	JNIEnv *env;
	jvalue result;
	int attached = 0, i;
	memset(&result, 0, sizeof result);
	if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) {
		if ((*vm)->AttachCurrentThread(vm, (void **)&env, NULL) != JNI_OK) {
			put_result(t->result, result, ret);
			return;
		}
		attached = 1;
	}
	if (!(*env)->ExceptionCheck(env) && (*env)->PushLocalFrame(env, t->count + 4) == 0) {
		jvalue values[t->count + 1];
		for (i = 0; i < t->count; i++) {
			const char *s = *(const char **)args[i];
			if (t->types[i] == T_STRING)
				values[i].l = s ? decode(env, s, INT32_MAX, 0) : NULL;
			else
				values[i] = get_scalar(t->types[i], 0, args[i]);
		}
		switch (t->result) {
		case T_VOID: (*env)->CallVoidMethodA(env, t->target, t->method, values); break;
		case T_BOOL: result.z = (*env)->CallBooleanMethodA(env, t->target, t->method, values); break;
		case T_BYTE: result.b = (*env)->CallByteMethodA(env, t->target, t->method, values); break;
		case T_CHAR: result.c = (*env)->CallCharMethodA(env, t->target, t->method, values); break;
		case T_SHORT: result.s = (*env)->CallShortMethodA(env, t->target, t->method, values); break;
		case T_INT: result.i = (*env)->CallIntMethodA(env, t->target, t->method, values); break;
		case T_LONG: result.j = (*env)->CallLongMethodA(env, t->target, t->method, values); break;
		case T_FLOAT: result.f = (*env)->CallFloatMethodA(env, t->target, t->method, values); break;
		case T_DOUBLE: result.d = (*env)->CallDoubleMethodA(env, t->target, t->method, values); break;
		}
		(*env)->PopLocalFrame(env, NULL);
	}
	if (attached) {
		if ((*env)->ExceptionCheck(env))
			(*env)->ExceptionDescribe(env);
		(*vm)->DetachCurrentThread(vm);
	}
	put_result(t->result, result, ret);
}

static jint *int_array(JNIEnv *env, jintArray a, int *count)
{
	jint *values;
	*count = (*env)->GetArrayLength(env, a);
	if ((values = alloc(env, *count, sizeof(jint))))
		(*env)->GetIntArrayRegion(env, a, 0, *count, values);
	return values;
}

/* A closure with the given signature that runs entry(..., data); its address, or NULL. */
static void *closure(JNIEnv *env, ffi_cif *cif, int count, ffi_type *result, ffi_type **args,
		void (*entry)(ffi_cif *, void *, void **, void *), void *data)
{
	void *code = NULL;
	ffi_closure *c = NULL;
	if (ffi_prep_cif(cif, ABI, count, result, args) != FFI_OK
			|| !(c = ffi_closure_alloc(sizeof(ffi_closure), &code))
			|| ffi_prep_closure_loc(c, cif, entry, data, code) != FFI_OK) {
		if (c)
			ffi_closure_free(c);
		(*env)->ThrowNew(env, error_class, "SollaVel: libffi cannot make a closure");
		return NULL;
	}
	return code;
}

static jlong make_thunk(JNIEnv *env, jobject cb)
{
	jclass cls = (*env)->GetObjectClass(env, cb);
	jobject info = (*env)->CallStaticObjectMethod(env, engine, callback_info, cls);
	jstring signature;
	const char *s;
	thunk *t;
	void *code;
	int i;
	if (!info || !(t = alloc(env, 1, sizeof *t)))
		return 0;
	signature = (*env)->GetObjectField(env, info, method_signature);
	s = (*env)->GetStringUTFChars(env, signature, NULL);
	t->method = (*env)->GetMethodID(env, cls, "callback", s);
	t->result = result_type(s);
	(*env)->ReleaseStringUTFChars(env, signature, s);
	if (!t->method || !(t->types = int_array(env, (*env)->GetObjectField(env, info, method_argtypes), &t->count))
			|| !(t->args = alloc(env, t->count, sizeof(ffi_type *))))
		return 0;
	for (i = 0; i < t->count; i++)
		t->args[i] = native_type(t->types[i], 0);
	if (!(code = closure(env, &t->cif, t->count, native_type(t->result, 0), t->args, callback_entry, t)))
		return 0;
	t->target = (*env)->NewGlobalRef(env, cb);
	(*env)->SetLongField(env, cb, callback_thunk, (jlong)(intptr_t)code);
	return (jlong)(intptr_t)code;
}

/* The function pointer of a Callback object: one thunk per object, kept while the program runs. */
static void *thunk_of(JNIEnv *env, jobject cb)
{
	jlong code;
	(*env)->MonitorEnter(env, cb);
	if (!(code = (*env)->GetLongField(env, cb, callback_thunk)))
		code = make_thunk(env, cb);
	(*env)->MonitorExit(env, cb);
	return (void *)(intptr_t)code;
}

static void *symbol(jlong library, const char *name)
{
#ifdef _WIN32
	return (void *)GetProcAddress((HMODULE)(intptr_t)library, name);
#else
	return dlsym((void *)(intptr_t)library, name);
#endif
}

/* The export as it is named, else with W (UNICODE) or A (ANSI) appended; "#N" is ordinal N. */
static void *lookup(jlong library, const char *function, int ansi)
{
	size_t n = strlen(function);
	char suffixed[n + 2];
	void *fn;
	if (!library)
		return NULL;
	if (function[0] == '#') {
#ifdef _WIN32
		return (void *)GetProcAddress((HMODULE)(intptr_t)library, MAKEINTRESOURCEA(atoi(function + 1)));
#else
		return NULL;
#endif
	}
	if ((fn = symbol(library, function)))
		return fn;
	memcpy(suffixed, function, n);
	suffixed[n] = ansi ? 'A' : 'W';
	suffixed[n + 1] = 0;
	return symbol(library, suffixed);
}

JNIEXPORT jlong JNICALL Java_com_sollavel_SollaVel_open(JNIEnv *env, jclass self, jstring name)
{
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
#ifdef _WIN32
	void *h = (void *)LoadLibraryA(n);
#else
	void *h = dlopen(n, RTLD_NOW);
#endif
	(*env)->ReleaseStringUTFChars(env, name, n);
	return (jlong)(intptr_t)h;
}

JNIEXPORT jint JNICALL Java_com_sollavel_SollaVel_sizeOf(JNIEnv *env, jclass self, jint type, jboolean ansi)
{
	return (jint)native_type(type, ansi)->size;
}

JNIEXPORT void JNICALL Java_com_sollavel_SollaVel_bind(JNIEnv *env, jclass self, jclass cls, jstring name,
		jobject info, jlong library, jstring library_name, jstring function, jboolean ansi)
{
	jstring signature = (*env)->GetObjectField(env, info, method_signature);
	const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *lib = (*env)->GetStringUTFChars(env, library_name, NULL);
	const char *fn = (*env)->GetStringUTFChars(env, function, NULL);
	method *m = alloc(env, 1, sizeof *m);
	JNINativeMethod native;
	int i;
	if (!m || !(m->types = int_array(env, (*env)->GetObjectField(env, info, method_argtypes), &m->count))
			|| !(m->jargs = alloc(env, m->count + 2, sizeof(ffi_type *)))
			|| !(m->args = alloc(env, m->count, sizeof(ffi_type *))))
		goto out;
	m->ansi = ansi;
	m->result = result_type(s);
	if (!(m->fn = lookup(library, fn, ansi))) {
		if (!(m->missing = alloc(env, strlen(lib) + strlen(fn) + 48, 1)))
			goto out;
		sprintf(m->missing, library ? "%s: no export %s" : "%s: library not found, so no export %s", lib, fn);
	}
	m->jargs[0] = m->jargs[1] = &ffi_type_pointer;
	for (i = 0; i < m->count; i++) {
		m->jargs[i + 2] = java_type(m->types[i]);
		m->args[i] = native_type(m->types[i], ansi);
	}
	if (ffi_prep_cif(&m->cif, ABI, m->count, native_type(m->result, ansi), m->args) != FFI_OK) {
		(*env)->ThrowNew(env, error_class, "SollaVel: libffi cannot describe the call");
		goto out;
	}
	native.name = (char *)n;
	native.signature = (char *)s;
	if ((native.fnPtr = closure(env, &m->jcif, m->count + 2, java_type(m->result), m->jargs, invoke, m)))
		(*env)->RegisterNatives(env, cls, &native, 1);
out:
	(*env)->ReleaseStringUTFChars(env, signature, s);
	(*env)->ReleaseStringUTFChars(env, name, n);
	(*env)->ReleaseStringUTFChars(env, library_name, lib);
	(*env)->ReleaseStringUTFChars(env, function, fn);
}

static jclass global_class(JNIEnv *env, const char *name)
{
	jclass c = (*env)->FindClass(env, name);
	return c ? (*env)->NewGlobalRef(env, c) : NULL;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved)
{
	JNIEnv *env;
	jclass system, info, method, callback;
	jmethodID property;
	const char *names[2] = { "java/lang/StringBuffer", "java/lang/StringBuilder" };
	char append[64];
	int i;
	vm = jvm;
	if ((*jvm)->GetEnv(jvm, (void **)&env, JNI_VERSION_1_6) != JNI_OK)
		return JNI_ERR;
	if (!(engine = global_class(env, "com/sollavel/SollaVel"))
			|| !(string_class = global_class(env, "java/lang/String"))
			|| !(class_class = global_class(env, "java/lang/Class"))
			|| !(error_class = global_class(env, "java/lang/Error"))
			|| !(link_error_class = global_class(env, "java/lang/UnsatisfiedLinkError"))
			|| !(memory_error_class = global_class(env, "java/lang/OutOfMemoryError"))
			|| !(system = (*env)->FindClass(env, "java/lang/System"))
			|| !(info = (*env)->FindClass(env, "com/sollavel/engine/StructInfo"))
			|| !(method = (*env)->FindClass(env, "com/sollavel/engine/MethodInfo"))
			|| !(callback = (*env)->FindClass(env, "com/sollavel/Callback")))
		return JNI_ERR;
	struct_info = (*env)->GetStaticMethodID(env, engine, "structInfo", "(Ljava/lang/Class;)Lcom/sollavel/engine/StructInfo;");
	callback_info = (*env)->GetStaticMethodID(env, engine, "callbackInfo", "(Ljava/lang/Class;)Lcom/sollavel/engine/MethodInfo;");
	get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
	new_string = (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
	component_type = (*env)->GetMethodID(env, class_class, "getComponentType", "()Ljava/lang/Class;");
	info_fields = (*env)->GetFieldID(env, info, "fields", "[Ljava/lang/reflect/Field;");
	info_types = (*env)->GetFieldID(env, info, "types", "[I");
	info_lengths = (*env)->GetFieldID(env, info, "lengths", "[I");
	info_classes = (*env)->GetFieldID(env, info, "classes", "[Ljava/lang/Class;");
	info_layouts = (*env)->GetFieldID(env, info, "layouts", "[J");
	method_signature = (*env)->GetFieldID(env, method, "signature", "Ljava/lang/String;");
	method_argtypes = (*env)->GetFieldID(env, method, "argtypes", "[I");
	callback_thunk = (*env)->GetFieldID(env, callback, "thunk", "J");
	for (i = 0; i < 2; i++) {
		struct text_buffer *b = &buffers[i];
		if (!(b->cls = global_class(env, names[i])))
			return JNI_ERR;
		snprintf(append, sizeof append, "(Ljava/lang/String;)L%s;", names[i]);
		b->init = (*env)->GetMethodID(env, b->cls, "<init>", "()V");
		b->capacity = (*env)->GetMethodID(env, b->cls, "capacity", "()I");
		b->length = (*env)->GetMethodID(env, b->cls, "length", "()I");
		b->to_string = (*env)->GetMethodID(env, b->cls, "toString", "()Ljava/lang/String;");
		b->set_length = (*env)->GetMethodID(env, b->cls, "setLength", "(I)V");
		b->append = (*env)->GetMethodID(env, b->cls, "append", append);
	}
	property = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	encoding = (*env)->CallStaticObjectMethod(env, system, property, (*env)->NewStringUTF(env, "native.encoding"));
	if ((*env)->ExceptionCheck(env) || !encoding)
		return JNI_ERR;
	encoding = (*env)->NewGlobalRef(env, encoding);
	return JNI_VERSION_1_6;
}
