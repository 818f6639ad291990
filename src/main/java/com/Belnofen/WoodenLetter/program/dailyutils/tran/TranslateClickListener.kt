/*
 * Maps each translation-screen button to one action, chosen by the integer `value` given at
 * construction: 0 and 1 open language selection, 2 starts a translation, 3 speaks the output, 4
 * clears both fields, and any other value swaps the languages. The listener reads and writes the
 * activity's fields directly through `activity.apply`. A translation begins with a short shrink
 * animation on the floating button, and the captured input text is handed to
 * `TranslateAnimationListener`.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.Belnofen.WoodenLetter.R
import messagebar.MessageBar

/**
 * `value` picks the branch in `onClick`; anything other than 0 to 4, negatives included, falls
 * into the language swap.
 */
class TranslateClickListener(
    val activity: TranslateActivity,
    val value: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {

        activity.apply {
            when (value) {
                0 -> {
                    // Cases 0 and 1 share request code 1 and differ only in the "to" extra: false
                    // here, true in case 1.
                    activity.startActivityForResult(
                        Intent().setClass(activity, LangSelectActivity::class.java)
                            .putExtra("to", false),
                        1
                    )
                }

                1 -> {
                    activity.startActivityForResult(
                        Intent().setClass(activity, LangSelectActivity::class.java)
                            .putExtra("to", true),
                        1
                    )
                }

                // Only an empty string is rejected, so input made only of spaces still goes on to
                // translation.
                2 -> if (mInputEdtTxt.text.toString().isNotEmpty()) {
                    //隐藏软键盘
                    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // With no focused view, the keyboard is left as it is.
                    activity.currentFocus?.let {
                        manager.hideSoftInputFromWindow(
                            it.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                    // The text is read once here, and this copy is what
                    // `TranslateAnimationListener` receives.
                    val word = mInputEdtTxt.text.toString()

                    // Shrinks the button to 60% around its centre over 50 ms; `fillAfter` keeps it
                    // shrunk after the animation ends.
                    val anim =
                        ScaleAnimation(
                            1f,
                            0.6f,
                            1f,
                            0.6f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            fillAfter = true
                            duration = 50
                            setAnimationListener(
                                TranslateAnimationListener(this@TranslateClickListener.activity, word)
                            )
                        }
                    mFltBtn.startAnimation(anim)
                } else {
                    // The -2 passed here is replaced by the 2000 ms duration set before `show`.
                    val messageBar = MessageBar.make(
                        mFltBtn,
                        mFltBtn.resources.getText(R.string.prompt_not_entered),
                        -2
                    )
                    messageBar.duration = 2000
                    messageBar.show()
                }

                // Speech happens only while `isAutoDetect` is true, and `TranslateTtsInitListener`
                // clears it when the language is unsupported; `QUEUE_ADD` queues after any ongoing
                // speech.
                3 -> if (isAutoDetect) textToSpeech.speak(
                    mOutputEdtTxt.text.toString(),
                    TextToSpeech.QUEUE_ADD,
                    null
                ) else {
                    Toast.makeText(activity, R.string.not_tts, Toast.LENGTH_SHORT).show()
                }

                4 -> {
                    mOutputEdtTxt.setText("")
                    mInputEdtTxt.setText("")
                }

                else -> {
                    // Codes and label texts are both swapped, so the labels keep matching the
                    // codes.
                    val temp = toLangCode
                    toLangCode = fromLangCode
                    fromLangCode = temp
                    val fromTip = fromLangTvw.text.toString()
                    val toTip = toLangTvw.text.toString()
                    fromLangTvw.text = toTip
                    toLangTvw.text = fromTip
                }

            }
        }
    }

}
