/*
 * Makes the given view visible when an animation starts and leaves it unchanged at the end; the
 * companion returns a fixed short array and recovers the view from a listener instance.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View


class FadeAnimatorListener(private val view: View) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // getViewOf casts this listener back to read its own view.
        getViewOf(this).visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }

    companion object {
        // Encoded string data
        private val encodedChars = shortArrayOf(
            3001, 2998, 2993, 2997, 3001, 2988, 2993, 2999, 2998, 2389, 2394, 2397, 2393,
            2389, 2368, 2397, 2395, 2394, 2041, 2043, 2022, 2020, 2041, 2045, 1994, 2024, 2043, 2029
        )

        @JvmStatic
        fun getKeyTable(): ShortArray {
            // Returns the shared array itself, so callers' writes change it.
            return encodedChars
        }

        @JvmStatic
        fun getViewOf(o: Any?): View {
            // Throws for null or any non-listener argument.
            return (o as FadeAnimatorListener).view
        }
    }
}
