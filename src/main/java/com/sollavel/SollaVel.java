/*
 * Binds the native methods of a binding class to library exports. initialize runs from that
 * class's static initializer: it resolves each method's @NativeImport, opens the library through
 * load, describes the parameters with methodInfo and typeOf, and hands everything to bind. The
 * native part calls callbackInfo and structInfo for Callback and structure classes, so typeOf's
 * codes serve parameters, callbacks and fields alike.
 */
package com.sollavel;

import com.sollavel.engine.ArgType;
import com.sollavel.engine.MethodInfo;
import com.sollavel.engine.StructInfo;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Binds the native methods of the binding classes to the exports of their libraries.
 */
public final class SollaVel
{
	static
	{
		System.loadLibrary("sollavel");
	}

	/**
	 * Matches exact classes only: boxed types and subclasses miss here and fall through to
	 * typeOf's later checks.
	 */
	private static final Map<Class<?>, Integer> TYPES = Map.ofEntries(
		Map.entry(void.class, ArgType.VOID),
		Map.entry(boolean.class, ArgType.BOOL),
		Map.entry(byte.class, ArgType.BYTE),
		Map.entry(char.class, ArgType.CHAR),
		Map.entry(short.class, ArgType.SHORT),
		Map.entry(int.class, ArgType.INT),
		Map.entry(long.class, ArgType.LONG),
		Map.entry(float.class, ArgType.FLOAT),
		Map.entry(double.class, ArgType.DOUBLE),
		Map.entry(String.class, ArgType.STRING),
		Map.entry(StringBuffer.class, ArgType.STRINGBUFFER),
		Map.entry(StringBuilder.class, ArgType.STRINGBUILDER));

	private static final Map<String, Long> libraries = new HashMap<>();

	/**
	 * Caches one StructInfo per class. getDeclaredFields lists only the class's own fields, so
	 * inherited fields are never described.
	 */
	private static final ClassValue<StructInfo> structs = new ClassValue<StructInfo>()
	{
		@Override
		protected StructInfo computeValue(Class<?> type)
		{
			List<Field> fields = new ArrayList<>();
			for (Field field : type.getDeclaredFields())
				if (!Modifier.isStatic(field.getModifiers()))
					fields.add(field);
			int n = fields.size();
			int [] types = new int[n];
			int [] lengths = new int[n];
			Class<?>[] classes = new Class<?>[n];
			for (int i = 0; i < n; i++)
			{
				Field field = fields.get(i);
				Class<?> t = field.getType();
				types[i] = typeOf(t);
				Embedded embedded = field.getAnnotation(Embedded.class);
				lengths[i] = embedded == null ? 0 : embedded.length();
				// Masking off the array bit lets both a structure field and an array of structures
				// record their structure class; all other fields keep null.
				if ((types[i] & ~0x1000) == ArgType.STRUCT)
					classes[i] = t.isArray() ? t.getComponentType() : t;
			}
			return new StructInfo(fields.toArray(new Field[n]), types, lengths, classes);
		}
	};

	private SollaVel()
	{
	}

	/**
	 * Binds every native method of the class whose static initializer calls this, to the export
	 * its @NativeImport (or its class's) names. A method whose library or export cannot be found
	 * throws UnsatisfiedLinkError, naming both, when it is called.
	 */
	public static void initialize()
	{
		// Finds the binding class on the stack instead of taking it as a parameter; getCallerClass
		// requires RETAIN_CLASS_REFERENCE.
		Class<?> type = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		NativeImport common = type.getAnnotation(NativeImport.class);
		for (Method method : type.getDeclaredMethods())
		{
			// A method's own annotation wins over the class's; a native method with neither is
			// left unbound.
			NativeImport in = method.isAnnotationPresent(NativeImport.class) ? method.getAnnotation(NativeImport.class) : common;
			if (!Modifier.isNative(method.getModifiers()) || in == null)
				continue;
			// Lowercasing with ROOT makes Kernel32 and kernel32 share one libraries entry under
			// any default locale.
			String library = in.library().toLowerCase(Locale.ROOT);
			String function = in.function().isEmpty() ? method.getName() : in.function();
			boolean ansi = in.charset() == Charset.ANSI;
			bind(type, method.getName(), methodInfo(method, ansi), load(library), library, function, ansi);
		}
	}

	/**
	 * Synchronized because libraries is a plain HashMap; open runs once per lowercased name, which
	 * mapLibraryName turns into kernel32.dll for kernel32 on Windows.
	 */
	private static synchronized long load(String library)
	{
		return libraries.computeIfAbsent(library, name -> open(System.mapLibraryName(name)));
	}

	/**
	 * Checks in order: exact matches, then any Callback subclass (including anonymous ones), then
	 * structures. An array of primitives or structures gets its element's code with bit 0x1000
	 * set, so int[] gives 0x1000 | INT, while String[] or int[][] throws.
	 */
	private static int typeOf(Class<?> type)
	{
		Integer code = TYPES.get(type);
		if (code != null)
			return code;
		if (Callback.class.isAssignableFrom(type))
			return ArgType.FUNCTION;
		if (type.isAnnotationPresent(NativeStruct.class))
			return ArgType.STRUCT;
		if (type.isArray() && (type.getComponentType().isPrimitive() || type.getComponentType().isAnnotationPresent(NativeStruct.class)))
			return 0x1000 | typeOf(type.getComponentType());
		throw new IllegalArgumentException(type.getName() + " cannot cross to native code");
	}

	private static MethodInfo methodInfo(Method method, boolean ansi)
	{
		Class<?>[] params = method.getParameterTypes();
		int [] types = new int[params.length];
		int jargsize = 0;
		int nargsize = 0;
		for (int i = 0; i < params.length; i++)
		{
			types[i] = typeOf(params[i]);
			// jargsize counts JVM argument slots, two each for long and double. nargsize rounds
			// each native size up to a multiple of four, so 1 or 2 becomes 4 and 6 becomes 8.
			jargsize += params[i] == long.class || params[i] == double.class ? 2 : 1;
			nargsize += (sizeOf(types[i], ansi) + 3) & ~3;
		}
		String signature = MethodType.methodType(method.getReturnType(), params).toMethodDescriptorString();
		return new MethodInfo(signature, jargsize, nargsize, types);
	}

	/**
	 * Called by the native part for a Callback's class: the MethodInfo of its callback method.
	 */
	private static MethodInfo callbackInfo(Class<?> type)
	{
		// getMethods also returns inherited public methods, in no fixed order. Text is sized as
		// UTF-16 here, since ansi is false.
		for (Method method : type.getMethods())
			if (method.getName().equals("callback"))
				return methodInfo(method, false);
		throw new IllegalArgumentException(type.getName() + " has no public callback method");
	}

	/**
	 * Called by the native part for a structure's class.
	 */
	private static StructInfo structInfo(Class<?> type)
	{
		return structs.get(type);
	}

	private static native long open(String name);

	private static native int sizeOf(int type, boolean ansi);

	private static native void bind(Class<?> type, String name, MethodInfo info, long library, String libraryName, String function, boolean ansi);
}
