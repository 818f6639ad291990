package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.focus.FocusRingDrawable
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.otaliastudios.zoom.internal.matrix.OooO0OO_2
import com.robinhood.ticker.TickerView
import dispatch.DispatchTarget
import fade.ViewAlphaHolder
import handler.AnimationHandler
import holder.ListenerHolder
import indexing.IndexCallback
import indicator.ListenerCallback
import indicator.PagerRotator
import itemgroup.ItemGroupView
import lookup.ViewLookup
import navigation.TabNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import slide.SlideHolder
import ticker.TickerCharacter
import wave.WaveDrawable

// 按 type 对 target 执行对应动画回调的监听器
class TypedAnimatorListener(
    val type: Int,
    val target: Any
) : AnimatorListenerAdapter() {

    // 移除监听器和动画，动画全部结束时通知回调
    fun removeAnimator(animator: Animator) {
        // The listener detaches itself first, so this animator sends it no more callbacks once it
        // has been dropped from OooOOOO.
        animator.removeListener(this)
        val controller = target as OooO0OO_2
        val animators = controller.OooOOOO
        animators.remove(animator)
        // OooO0O0(0) runs only when this removal leaves OooOOOO empty, so it fires once, after the
        // last tracked animator finishes or is cancelled.
        if (animators.isEmpty()) {
            controller.OooO0OO.OooO0O0(0)
        }
    }

    /**
     * Types 0 and 2 handle cancel the same way as end, so either outcome clears the same state.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (type) {
            0 -> {
                val holder = target as ActionBarOverlayLayout
                holder.ooOO = null
                holder.o000oOoO = false
            }

            // 移除动画
            2 -> removeAnimator(animator)

            7 -> (target as AnimationHandler).onCancelAnim()

            // On cancel, OoooOOO is forced to 1F and the drawable redrawn, whatever value the
            // cancelled run had reached.
            8 -> {
                super.onAnimationCancel(animator)
                (target as FocusRingDrawable).also {
                    it.OoooOOO = 1F
                    it.invalidateSelf()
                }
            }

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

            // 通知所有回调动画开始
            3 -> (target as ListenerHolder).let { listenerHolder ->
                listenerHolder.listeners.toList().forEach {
                    (it as ListenerCallback).onStart(listenerHolder)
                }
            }

            7 -> (target as AnimationHandler).onStartAnim(animator)

            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                val holder = target as ActionBarOverlayLayout
                holder.ooOO = null
                holder.o000oOoO = false
            }

            1 -> super.onAnimationEnd(animator)

            // 移除动画
            2 -> removeAnimator(animator)

            // 通知所有回调动画结束
            3 -> (target as ListenerHolder).let { listenerHolder ->
                listenerHolder.listeners.toList().forEach {
                    (it as ListenerCallback).onEnd(listenerHolder)
                }
            }

            // After release the listener detaches, so a later run of the same animator does not
            // release the target again.
            4 -> (target as DispatchTarget).release().also {
                animator.removeListener(this)
            }

            // 移除对动画器的引用
            5 -> (target as ValmeToWorkActivity).let {
                // The field is cleared only while it still holds this animator, so a newer
                // animator stored there is kept.
                if (it.animator == animator) {
                    it.animator = null
                }
            }

            // 让它恢复隐藏状态
            6 -> (target as BottomSheetBehavior<*>).let {
                it.OoooO00(BottomSheetBehavior.STATE_HIDDEN)
                // A layout request is made only when o00000Oo is set and get() returns non-null.
                it.o00000Oo?.apply {
                    if (get() != null) {
                        (get() as View).requestLayout()
                    }
                }
            }

            7 -> (target as AnimationHandler).onEndAnim()

            9 -> (target as SlideHolder).let {
                it.view.translationY = 0F
                it.setOffset(0F)
            }

            // Same handling as type 6, but for the side sheet.
            11 -> {
                (target as SideSheetBehavior<*>).let {
                    it.OooOoo0(SideSheetBehavior.STATE_HIDDEN)
                    it.Ooooo00?.apply {
                        if (get() != null) {
                            (get() as View).requestLayout()
                        }
                    }
                }
            }

            12 -> {
                super.onAnimationEnd(animator)
                (target as ItemGroupView).apply {
                    // If findView gives no view or no overlay, nothing is removed. overlayItems
                    // itself is never changed here.
                    ViewLookup.findView(this)?.overlay?.let {
                        overlayItems.forEach { wave ->
                            it.remove(wave as WaveDrawable)
                        }
                    }
                }
            }

            13 -> {
                (target as ViewAlphaHolder).also {
                    // reset runs before start, so the next run begins from the reset state.
                    it.reset()
                    it.animator.start()
                }
            }

            14 -> (target as ExpandableTransformationBehavior).Oooo0oO = null

            15 -> (target as TickerView).also {
                // The unchecked cast throws ClassCastException if the list is not an ArrayList.
                // Each character is prepared and then jumps straight to targetIndex.
                val list = it.Oooo0oo.Oooo0o
                for (tick in (list as ArrayList<TickerCharacter>)) {
                    tick.prepare()
                    tick.index = tick.targetIndex
                }
                it.OooO00o()
                it.invalidate()
            }

            16 -> (target as IndexCallback).also {
                val items = it.items
                for (item in (items as ArrayList<MagicIndicator>)) {
                    item.navigator?.let { navigator ->
                        val tabNavigator = navigator as TabNavigator
                        // scrollState is reset only for navigators with a viewPager. pending is
                        // cleared after every item has been visited.
                        if (tabNavigator.viewPager != null) {
                            tabNavigator.titleContainer.scrollState = 0
                        }
                    }
                }
                it.pending = null
            }

            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (type) {
            // 循环到下一项并标记需要刷新
            10 -> {
                super.onAnimationRepeat(animator)
                (target as PagerRotator).also {
                    // The index wraps around: with 3 entries it goes 1, 2, 0. With zero entries
                    // the modulo throws ArithmeticException.
                    it.index = (it.index + 1) % it.spec.entries.size
                    it.dirty = true
                }
            }

            else -> super.onAnimationRepeat(animator)
        }
    }
}
