/*
 * Fetches the account data and reports a failed result: an ApiException as a long toast, any other
 * error through CommonUtils.showErrorMessage. Whether the fetch succeeds, fails or throws, the
 * finally block clears isLoadingAccount and refreshes the account views.
 */
package com.Belnofen.WoodenLetter

import android.content.Context
import android.widget.Toast
import app.error.CommonUtils
import app.host.DelayedToastRunnable
import app.payment.AlipayCashier
import com.Belnofen.WoodenLetter.services.ApiException
import com.Belnofen.WoodenLetter.services.AccountRepository
import com.Belnofen.WoodenLetter.util.ClipboardUtil

suspend fun loadAccountContinuation(activity: MainActivity) {
    try {
        val result = AccountRepository.fetchAccountData()
        val error = result.exceptionOrNull()
        if (error != null) {
            if (error is ApiException) {
                val context: Context = activity.activity
                val message = error.message
                // Toasts are shown on the main thread
                if (!ClipboardUtil.isMainThread()) {
                    // Off the main thread, the toast is posted to a handler on the context's main
                    // looper rather than shown directly.
                    AlipayCashier.createAsyncHandler(context.mainLooper)
                        .post(DelayedToastRunnable(context, 1, message))
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            } else {
                CommonUtils.showErrorMessage(activity.activity, error.message)
            }
        }
        result.onSuccess { accountData ->
            accountData.profile
        }
    } finally {
        // This runs on thrown exceptions and cancellation too, so the loading flag is cleared
        // before the exception propagates.
        activity.isLoadingAccount = false
        activity.updateAccountViews()
    }
}
