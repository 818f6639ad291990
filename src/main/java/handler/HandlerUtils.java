package handler;

import android.os.Handler;
import android.os.Looper;

/** Handlers for posting work to a thread's looper. */
public final class HandlerUtils {
    private HandlerUtils() {
    }

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
