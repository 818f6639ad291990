/*
 * Tries a cookie-based login and, on failure, shows a long toast with the error message, posting
 * it to the main looper when called off the main thread.
 */
package com.Belnofen.WoodenLetter

import android.content.Context
import android.widget.Toast
import com.Belnofen.WoodenLetter.activitys.user.util.ServiceCompat
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import handler.HandlerFactory
import app.host.DelayedToastRunnable

suspend fun loginCoroutine(main: MainActivity) {
    try {
        val failure = ServiceCompat.loginByCookie().exceptionOrNull()
        if (failure != null) {
            val context: Context = main.activity
            val message = main.getString(R.string.prompt_login_failed, failure.message)
            // Toasts must be shown from the main thread
            if (!ClipboardUtil.isMainThread()) {
                HandlerFactory.create(context.mainLooper).post(DelayedToastRunnable(context, 1, message))
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    } finally {
        // This runs in finally, so the in-progress flag resets and onLoginFinished fires even when
        // login throws or the coroutine is cancelled.
        main.loginInProgress = false
        main.onLoginFinished()
    }
}
