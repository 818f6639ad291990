/*
 * Handles the avatar dialog's buttons by type. Type 0 flips the avatar out, and
 * AvatarAnimatorListener then loads a new seed's image and plays the flip-in. Any other type
 * applies the current seed through setUpAccount, in a coroutine on the fragment's lifecycle scope.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.animation.AnimatorInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AvatarClickListener(private val fragment: AvatarDialogFragment,
                          private val type: Int):View.OnClickListener{
    override fun onClick(v: View) {
        when(type){
            0->{
                val animatorOut = AnimatorInflater.loadAnimator(fragment.requireContext(), R.animator.flip_out)
                val animatorIn = AnimatorInflater.loadAnimator(fragment.requireContext(), R.animator.flip_in)
                animatorOut.setTarget(fragment.avatar)
                animatorIn.setTarget(fragment.avatar)
                // Only the out animator gets the listener that starts the in animator, so the two
                // flips play one after the other.
                animatorOut.addListener(AvatarAnimatorListener(fragment, animatorIn))
                animatorIn.addListener(NoOpAnimatorListener())
                animatorOut.start()
            }
            else->{
                if (fragment.seed.isNotBlank()){
                    // The seed is copied before launching, so the coroutine uses the value from
                    // the moment of the click even if a later flip changes fragment.seed.
                    val seed = fragment.seed
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        setUpAccount(fragment, seed)
                    }
                }
            }
        }
    }
}
