/*
 * Debug log wrapper around android.util.Log, held as one shared instance. Each message gets a
 * prefix naming the calling thread, its id and the caller's file and line, found by walking the
 * current stack. The static debug flag gates d, i, v, w and error, while e always logs.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.util.Log;

/**
 * 用于记录调试日志
 */
public class Logger {

    /**
     * Tag for every Log call; since there is only one instance, setTag changes it for all callers.
     */
    private String tag = "LuckPan";
    private static boolean debug = true;
    private static Logger instance = new Logger();

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    private Logger() {
    }

    public static Logger getLogger() {
        return instance;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private String createMessage(String message) {
        String functionName = getFunctionName();
        // When no caller frame is found, the message is logged without a prefix.
        if (functionName == null) {
            return message;
        } else {
            return functionName + " - " + message;
        }
    }

    private String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return null;
        }

        // Skips native frames, Thread frames such as getStackTrace itself, and Logger's own
        // frames, so the first frame left is the code that called the logging method.
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (st.getClassName().equals(this.getClass().getName())) {
                continue;
            }

            return "[" + Thread.currentThread().getName() + "("
                    + Thread.currentThread().getId() + "): "
                    + st.getFileName() + ":" + st.getLineNumber() + "]";
        }

        return null;
    }

    public void d(String message) {
        if (debug) {
            message = createMessage(message);
            Log.d(tag, message);
        }
    }

    public void e(String message) {
        message = createMessage(message);
        Log.e(tag, message);
    }

    /**
     * Logs the exception text, then one "[ file:line ]" line per stack frame, at error level but
     * only while debug is true.
     */
    public void error(Exception e) {
        if (debug) {
            StringBuffer sb = new StringBuffer();
            String name = getFunctionName();
            StackTraceElement[] sts = e.getStackTrace();

            if (name != null) {
                sb.append(name + " - " + e + "\r\n");
            } else {
                sb.append(e + "\r\n");
            }
            if (sts != null && sts.length > 0) {
                for (StackTraceElement st : sts) {
                    if (st != null) {
                        sb.append("[ " + st.getFileName() + ":"
                                + st.getLineNumber() + " ]\r\n");
                    }
                }
            }
            Log.e(tag, sb.toString());
        }
    }

    public void i(String message) {
        if (debug) {
            message = createMessage(message);
            Log.i(tag, message);
        }
    }

    public void v(String message) {
        if (debug) {
            message = createMessage(message);
            Log.v(tag, message);
        }
    }

    public void w(String message) {
        if (debug) {
            message = createMessage(message);
            Log.w(tag, message);
        }
    }
}
