package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity
import com.otaliastudios.zoom.internal.matrix.OooO0OO_2
import fade.ViewAlphaHolder

// 按 type 对 target 执行对应动画回调的监听器
class TypedAnimatorListener(
    val type: Int,
    val target: Any
) : AnimatorListenerAdapter() {

    // 移除监听器和动画，动画全部结束时通知回调
    fun removeAnimator(animator: Animator) {
        // The listener detaches itself first, so this animator sends it no more callbacks once it
        // has been dropped from animators.
        animator.removeListener(this)
        val controller = target as OooO0OO_2
        val animators = controller.animators
        animators.remove(animator)
        // onStateChanged(0) runs only when this removal leaves animators empty, so it fires once, after the
        // last tracked animator finishes or is cancelled.
        if (animators.isEmpty()) {
            controller.callback.onStateChanged(0)
        }
    }

    /**
     * Type 2 handles cancel the same way as end, so either outcome clears the same state.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (type) {
            2 -> removeAnimator(animator)

            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (type) {
            // Type 1 shows the view when the animation starts, so it is visible for the whole run.
            // End does not hide it again.
            1 -> {
                super.onAnimationStart(animator)
                (target as View).also {
                    it.visibility = View.VISIBLE
                }
            }

            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (type) {
            1 -> super.onAnimationEnd(animator)

            // 移除动画
            2 -> removeAnimator(animator)

            5 -> (target as ValmeToWorkActivity).let {
                // The field is cleared only while it still holds this animator, so a newer
                // animator stored there is kept.
                if (it.animator == animator) {
                    it.animator = null
                }
            }

            13 -> {
                (target as ViewAlphaHolder).also {
                    // reset runs before start, so the next run begins from the reset state.
                    it.reset()
                    it.animator.start()
                }
            }

            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (type) {
            else -> super.onAnimationRepeat(animator)
        }
    }
}
