/*
 * Logs messages at five levels with a tag built from the calling class, method and line. Each
 * public method first checks its level flag. It then formats the tag from the stack element that
 * StackTraceUtils.getCallerStackTraceElement returns. The call goes to logListener when one is set
 * and to android.util.Log otherwise, never both. The flags, prefix and listener are static and
 * shared by all callers.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

@Deprecated
public class Logger {
	/**
	 * When not empty, prepended with a colon to every tag; see formatTag.
	 */
	public static String tagPrefix = "";
	public static boolean debugEnabled = true;
	public static boolean errorEnabled = true;
	public static boolean infoEnabled = true;
	public static boolean verboseEnabled = true;
	public static boolean warnEnabled = true;
	public static boolean assertEnabled = true;

	/**
	 * Receives the formatted tag in place of android.util.Log. The method called depends on the
	 * level and on whether a throwable is passed; for example, error with a throwable calls e(tag,
	 * message, throwable).
	 */
	public static interface LogListener {
		void warnThrowable(String tag, Throwable throwable);

		void debugWithThrowable(String tag, String message, Throwable throwable);

		void verboseWithThrowable(String tag, String message, Throwable throwable);

		void d(String tag, String message);

		void d(String tag, String message, Throwable throwable);

		void e(String tag, String message);

		void e(String tag, String message, Throwable throwable);

		void logMessage(String tag, String message);

		void logThrowable(String tag, Throwable ex);

		void logMessageThrowable(String tag, String message, Throwable ex);

		void i(String tag, String message);

		void v(String tag, String message);

		void w(String tag, String message);

		void w(String tag, String message, Throwable throwable);
	}

	/**
	 * Null by default, which routes all output to android.util.Log.
	 */
	public static LogListener logListener;

	private Logger() {
	}

	public static void debug(String message) {
		if (!debugEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.d(tag, message);
		} else {
			Log.d(tag, message);
		}
	}

	public static void debug(String message, Throwable tr) {
		if (!debugEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.debugWithThrowable(tag, message, tr);
		} else {
			Log.d(tag, message, tr);
		}
	}

	public static void error(String message) {
		if (!errorEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.e(tag, message);
		} else {
			Log.e(tag, message);
		}
	}

	public static void error(String message, Throwable tr) {
		if (!errorEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.e(tag, message, tr);
		} else {
			Log.e(tag, message, tr);
		}
	}

	private static String formatTag(StackTraceElement caller) {
		String className = caller.getClassName();
		className = className.substring(className.lastIndexOf(".") + 1);
		className = String.format("%s.%s(L:%d)", className,
				caller.getMethodName(), caller.getLineNumber());
		if (!TextUtils.isEmpty(tagPrefix)) {
			className = tagPrefix + ":" + className;
		}
		return className;
	}

	public static void info(String message) {
		if (!infoEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.i(tag, message);
		} else {
			Log.i(tag, message);
		}
	}

	public static void info(String message, Throwable tr) {
		if (!infoEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			// The listener has no info method that takes a throwable, so the stack trace text is
			// appended to the message after a newline.
			logListener.i(tag, message + '\n' + Log.getStackTraceString(tr));
		} else {
			Log.i(tag, message, tr);
		}
	}

	public static void verbose(String message) {
		if (!verboseEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.v(tag, message);
		} else {
			Log.v(tag, message);
		}
	}

	public static void verbose(String message, Throwable tr) {
		if (!verboseEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.verboseWithThrowable(tag, message, tr);
		} else {
			Log.v(tag, message, tr);
		}
	}

	public static void warn(String message) {
		if (!warnEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.w(tag, message);
		} else {
			Log.w(tag, message);
		}
	}

	public static void warn(String message, Throwable tr) {
		if (!warnEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.w(tag, message, tr);
		} else {
			Log.w(tag, message, tr);
		}
	}

	/**
	 * Logs only the throwable: the listener gets warnThrowable, and android.util.Log gets the tag
	 * and throwable.
	 */
	public static void warn(Throwable tr) {
		if (!warnEnabled)
			return;
		String tag = formatTag(StackTraceUtils.getCallerStackTraceElement());
		if (logListener != null) {
			logListener.warnThrowable(tag, tr);
		} else {
			Log.w(tag, tr);
		}
	}
}
