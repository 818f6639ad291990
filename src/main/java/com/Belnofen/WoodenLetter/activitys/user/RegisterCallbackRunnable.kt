/*
 * Runs one of three UI tasks chosen from the constructor's code: sliding a view in on a register
 * screen, passing an error to a login screen, or parsing a JSON notice reply. Payload and context
 * change meaning per task, so the casts throw if a caller pairs a code with the wrong types.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.listeners.TypedAnimatorListener
import org.json.JSONException
import org.json.JSONObject

class RegisterCallbackRunnable(
    val payload: Any?,
    val code: Int,
    val context: Any?
) : Runnable {

    override fun run() {
        // The encoded code picks the task: arrow animation, login error, or notice handling by default
        val selector: Int = ((code xor 0x40a) * 27899 - 29751) xor -4252
        // Any selector matching neither constant falls to the notice branch.
        when (selector) {
            -28849674 -> {
                val view = payload as View
                val activity = context as RegisterActivity
                val set = AnimatorSet()
                // Animates from 270 dp left of the current offset back to it; at translationX 0,
                // it goes from -270 dp, in pixels, to 0.
                val animator: Animator = ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    -with(WoodUtils) { activity.dpToPx(270.0f) }.toFloat(),
                    view.translationX
                )
                animator.interpolator = OvershootInterpolator()
                set.setDuration(450L)
                set.play(animator)
                set.addListener(TypedAnimatorListener(1, view))
                set.start()
            }

            -28813581 -> (payload as LoginActivity).showLoginError(context as Throwable)

            else -> {
                val s = payload as String
                val activity = context as RegisterActivity
                try {
                    val noticeObj = JSONObject(s)
                    // A nonzero code hides the notice view. Bad JSON or a missing key is only
                    // printed, leaving the view unchanged.
                    if (noticeObj.getInt("code") != 0) {
                        activity.notifyTvw.visibility = View.GONE
                    } else {
                        val data = noticeObj.getJSONObject("data")
                        RegisterActivity.showNotice(activity, data)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
