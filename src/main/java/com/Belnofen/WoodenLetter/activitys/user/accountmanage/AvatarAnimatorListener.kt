/*
 * When the avatar's flip-out animation ends, this makes a random seed and shows the progress bar.
 * It then loads the avatar bitmap for that seed into the avatar view through ImageLoadListener and
 * starts the flip-in animator it was given.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.animation.Animator
import android.view.View
import com.bumptech.glide.Glide

class AvatarAnimatorListener(private val fragment: AvatarDialogFragment,
                             private val animator: Animator) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val seedBuilder = StringBuilder()
        val charCollect="abcdefghijklmnopqrstuvwxyz1234567890"+"QWERTYUIOPASDFGHJKLZXCVBNM"
        // Builds 16 characters drawn from the 62-character alphabet. The result is stored on the
        // fragment so the confirm button can apply it later.
        for (i in 1..16) {
            val rand=(0..charCollect.lastIndex).random()
            seedBuilder.append(charCollect[rand])
        }
        fragment.seed=seedBuilder.toString()
        fragment.progressBar.visibility= View.VISIBLE
        Glide.with(fragment.requireActivity())
            .asBitmap()
            .load("https://avatar.example/7.x/bottts/png?seed=${fragment.seed}")
            .into(ImageLoadListener(fragment,fragment.avatar,0))
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
