/*
 * Copies the text of the income field (mode 0) or the cost field (any other mode) into
 * caller.jobInfo after each edit. Only afterTextChanged does any work; the other callbacks and
 * private helpers are empty.
 */
package com.Belnofen.WoodenLetter.program.calculator.jobscore

import android.text.Editable
import android.text.TextWatcher

class JobInfoTextWatcher(private val caller: JobScoreInputFragment,
                         private val mode: Int) : TextWatcher {
    private fun onTextChangeStart(
        @Suppress("UNUSED_PARAMETER") s: CharSequence?, @Suppress(
            "UNUSED_PARAMETER"
        ) start: Int,
        @Suppress("UNUSED_PARAMETER") before: Int, @Suppress("UNUSED_PARAMETER") count: Int
    ) {
    }

    private fun onTextChangeEnd(
        @Suppress("UNUSED_PARAMETER") s: CharSequence?, @Suppress(
            "UNUSED_PARAMETER"
        ) start: Int,
        @Suppress("UNUSED_PARAMETER") before: Int, @Suppress("UNUSED_PARAMETER") count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // Empty text stores 0. A null Editable makes this test false, so it reaches the
                // else branch, where s.toString() gives "null"; parsing fails and runCatching
                // discards the error.
                if (s?.isEmpty() == true) {
                    caller.jobInfo.income = 0
                } else {
                    // runCatching discards the NumberFormatException for text that isn't an Int,
                    // such as "12a" or "3000000000", which is beyond Int range. In that case the
                    // previous income stays as it was.
                    runCatching {
                        caller.jobInfo.income = s.toString().toInt()
                    }
                }
            }
            else -> {
                // Same rules as the income branch: empty text stores 0, and text that won't parse
                // leaves the previous cost unchanged.
                if (s?.isEmpty() == true) {
                    caller.jobInfo.cost = 0
                } else {
                    runCatching {
                        caller.jobInfo.cost = s.toString().toInt()
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0, 1 -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
        }
    }

    private fun onPreTextChange(
        @Suppress("UNUSED_PARAMETER") s: CharSequence?, @Suppress(
            "UNUSED_PARAMETER"
        ) start: Int,
        @Suppress("UNUSED_PARAMETER") before: Int, @Suppress("UNUSED_PARAMETER") count: Int
    ) {
    }

    private fun onPostTextChange(
        @Suppress("UNUSED_PARAMETER") s: CharSequence?, @Suppress(
            "UNUSED_PARAMETER"
        ) start: Int,
        @Suppress("UNUSED_PARAMETER") before: Int, @Suppress("UNUSED_PARAMETER") count: Int
    ) {
    }
}
