/*
 * Holds the reflected description of one structure class, built by SollaVel's per-class cache and
 * read by the native part.
 */
package com.sollavel.engine;

import java.lang.reflect.Field;

/**
 * The fields of a structure class that cross to native code, in declaration order: their ArgType
 * codes, their @Embedded lengths (0 when not embedded) and, for structures and arrays of them, the
 * structure class. The native part keeps its layout of the class in layouts, one per charset.
 */
public class StructInfo
{
	public final Field[]    fields;
	public final int []     types;
	public final int []     lengths;
	public final Class<?>[] classes;
	public final long []    layouts = new long[2];

	/**
	 * Keeps the arrays it is given, not copies; index i in every array describes the same field.
	 */
	public StructInfo(Field[] f, int [] t, int [] l, Class<?>[] c)
	{
		fields = f;
		types = t;
		lengths = l;
		classes = c;
	}
}
