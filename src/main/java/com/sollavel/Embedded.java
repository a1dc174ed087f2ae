/*
 * SollaVel reads this when it describes a structure. Fields without it are recorded with length 0,
 * and length counts characters or elements, not bytes.
 */
package com.sollavel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lays a StringBuffer, StringBuilder or array field out inline in its structure, as length
 * characters or elements, instead of as a pointer.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Embedded
{
	int length();
}
