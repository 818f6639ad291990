/*
 * Logs call traces at debug level under the tag ApiTracer, through one eagerly created shared
 * instance.
 */
package app.tracing

import android.util.Log

/** Traces the sign-in calls in logcat. */
class ApiTracer private constructor() {
    fun trace(name: String, vararg values: Any?) {
        // For example, trace("x", 1, null) logs "x 1, null".
        Log.d("ApiTracer", name + values.joinToString(prefix = " ", separator = ", "))
    }

    companion object {
        private val instance = ApiTracer()

        @JvmStatic
        fun getInstance(): ApiTracer = instance
    }
}
