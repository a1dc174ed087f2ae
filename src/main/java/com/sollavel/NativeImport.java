/*
 * SollaVel.initialize reads this annotation. It lowercases library, falls back to the method's
 * name when function is empty, and passes on whether charset is ANSI.
 */
package com.sollavel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the library and export behind a native method. On a class, it serves every native method
 * there that has no annotation of its own.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface NativeImport
{
	String library();

	/**
	 * The export; "" takes the method's name, and "#N" is the ordinal N.
	 */
	String function() default "";

	Charset charset() default Charset.UNICODE;
}
