/*
 * Wraps android.util.Log with a global isPrint switch and a replaceable default tag. Each level
 * (d, e, i, v, w) has overloads that take a tag from an object's simple class name, an explicit
 * tag, a tag with a throwable, or varargs joined into one message. When printing is off, or a
 * String message is null in the tagged overloads, the call returns -1 without logging. Otherwise
 * it returns whatever android.util.Log returns.
 */
package com.litesuits.android.log;

/**
 * Log, 可以自动将一些对象转化为文本，在控制台输出。可指定打印输出开关，默认为打开。
 */
public final class Log
{
	/**
	 * 全局打印输出的开关
	 */
	public static boolean isPrint = true;
	/**
	 * Read only by i(Object) and i(String); every other overload takes its tag from its arguments.
	 */
	private static String defaultTag = "Log";

	private Log() { }

	public static void setTag(String tag)
	{
		defaultTag = tag;
	}

	public static int d(Object t, String message)
	{
		// Unlike the String-tag overloads, this one skips the null check on message, and a null t
		// throws on getClass.
		return isPrint ? android.util.Log.d(t.getClass().getSimpleName(), message) : -1;
	}

	public static int d(String tag, String message)
	{
		// A call such as d("T", "x") resolves here rather than to the varargs overload, so the
		// null check applies.
		return isPrint && message != null ? android.util.Log.d(tag, message) : -1;
	}

	public static int d(String tag, String message, Throwable tr)
	{
		return isPrint && message != null ? android.util.Log.d(tag, message, tr) : -1;
	}

	public static int d(String tag, Object... message)
	{
		return isPrint ? android.util.Log.d(tag, getLogMessage(message)) : -1;
	}

	public static int e(Object t, String message)
	{
		return isPrint ? android.util.Log.e(t.getClass().getSimpleName(), message) : -1;
	}

	public static int e(String tag, String message)
	{
		return isPrint && message != null ? android.util.Log.e(tag, message) : -1;
	}

	public static int e(String tag, String message, Throwable tr)
	{
		return isPrint && message != null ? android.util.Log.e(tag, message, tr) : -1;
	}

	public static int e(String tag, Object... message)
	{
		return isPrint ? android.util.Log.e(tag, getLogMessage(message)) : -1;
	}

	private static String getLogMessage(Object... message)
	{
		// Null or empty varargs still log, with an empty message.
		if (message == null || message.length <= 0)
			return "";

		StringBuilder sb = new StringBuilder();
		for (Object msg : message)
		{
			// Null elements are dropped and the rest are joined with no separator, so ("a", null,
			// 1) gives "a1".
			if (msg != null)
			{
				sb.append(msg.toString());
			}
		}
		return sb.toString();
	}

	public static int i(Object message)
	{
		// Any object is logged through its toString under defaultTag; a String argument resolves
		// to i(String) instead.
		return isPrint && message != null ? android.util.Log.i(defaultTag, message.toString()) : -1;
	}

	public static int i(Object t, String message)
	{
		return isPrint ? android.util.Log.i(t.getClass().getSimpleName(), message) : -1;
	}

	public static int i(String message)
	{
		return isPrint && message != null ? android.util.Log.i(defaultTag, message) : -1;
	}

	public static int i(String tag, String message)
	{
		return isPrint && message != null ? android.util.Log.i(tag, message) : -1;
	}

	public static int i(String tag, String message, Throwable tr)
	{
		return isPrint && message != null ? android.util.Log.i(tag, message, tr) : -1;
	}

	public static int i(String tag, Object... message)
	{
		return isPrint ? android.util.Log.i(tag, getLogMessage(message)) : -1;
	}

	public static int v(Object t, String message)
	{
		return isPrint ? android.util.Log.v(t.getClass().getSimpleName(), message) : -1;
	}

	public static int v(String tag, String message)
	{
		return isPrint && message != null ? android.util.Log.v(tag, message) : -1;
	}

	public static int v(String tag, String message, Throwable throwable)
	{
		return isPrint && message != null ? android.util.Log.v(tag, message, throwable) : -1;
	}

	public static int v(String tag, Object... message)
	{
		return isPrint ? android.util.Log.v(tag, getLogMessage(message)) : -1;
	}

	public static int w(Object t, String message)
	{
		return isPrint ? android.util.Log.w(t.getClass().getSimpleName(), message) : -1;
	}

	public static int w(String tag, String message)
	{
		return isPrint && message != null ? android.util.Log.w(tag, message) : -1;
	}

	public static int w(String tag, String message, Throwable throwable)
	{
		return isPrint && message != null ? android.util.Log.w(tag, message, throwable) : -1;
	}

	public static int w(String tag, Object... message)
	{
		return isPrint ? android.util.Log.w(tag, getLogMessage(message)) : -1;
	}
}
