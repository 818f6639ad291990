/*
 * Runs one generate request. It checks the phone, replaces the list with the progress bar and
 * gathers the typed characters, the line length and the two stored types. It then passes the
 * fetchHiddenPoem result either to showResults or to a toast.
 */
package com.Belnofen.WoodenLetter.program.otherutils.cangtou

import android.view.View
import app.error.CommonUtils
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.verifyPhone
import com.Belnofen.WoodenLetter.services.fetchHiddenPoem

suspend fun generateClickCoroutine(generateButton: View, activity: CangtouPoetryActivity) {
    // Blocks repeat taps while the request runs; the finally block re-enables the button even
    // after the early return or an exception.
    generateButton.isEnabled = false
    try {
        if (!activity.verifyPhone()) return
        activity.apply {
            mRecyclerView.visibility = View.GONE
            mProgressBar.show()
            val word = mEdtTxt.text.toString()
            // Any other state, including no button checked, sends "7".
            val line = if (mRadioGroup.checkedRadioButtonId == R.id.five_words_radio) "5" else "7"
            // Stored indices are zero-based but sent one-based, so index 0 is sent as "1".
            val type = (BaseActivity.getShareData("cangtou_type", CangtouPoetryActivity.DEFAULT_INDEX) + 1).toString()
            val yayun = (BaseActivity.getShareData("cangtou_yayun_type", CangtouPoetryActivity.DEFAULT_INDEX) + 1).toString()
            val result: Result<List<String>> = fetchHiddenPoem(word, line, type, yayun)
            result.onSuccess {
                CangtouPoetryActivity.showResults(activity, it)
            }
            result.onFailure {
                CommonUtils.showToastMessage(activity.activity, it.message)
            }
        }
    } finally {
        generateButton.isEnabled = true
        // Needed for the failure and early-return paths, where showResults never hides the bar.
        activity.mProgressBar.hide()
    }
}
