package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.util.Log
import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.util.ClipboardUtil

/**
 * Callback picked by [kind] that, unlike [DispatchFunction], captures no owner, so it only works
 * with its input and the application context.
 */
class ProtractorFunction(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            // The script editor's "copy" action hands over its decoded text. Null copies "".
            18 -> {
                ClipboardUtil.copy(input?.toString())
                Toast.makeText(
                    WoodApplication.appContext,
                    R.string.message_copy_success,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Every other kind is a failure sink: a Throwable is logged with its stack trace and
            // any other input is dropped.
            else -> if (input is Throwable) {
                Log.w(TAG, "task failed (kind $kind)", input)
            }
        }
        return Unit
    }

    companion object {
        private const val TAG = "ProtractorFunction"
    }
}
