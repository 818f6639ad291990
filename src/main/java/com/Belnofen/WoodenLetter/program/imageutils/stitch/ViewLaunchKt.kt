/*
 * Ties a coroutine scope to a View, cancelling work started in it when the View leaves its window.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * 在由 [context] 与一个 SupervisorJob 组成的作用域中执行 [exec]，View 从窗口分离时取消该 Job。
 * @param context 传递给协程的上下文
 */
inline fun View.launchOnAttach(
    context: CoroutineContext,
    crossinline exec: (CoroutineScope) -> Unit
) {
    // Cancelling the Job in context also cancels this one, since it is this one's parent; as a
    // SupervisorJob, one failed child doesn't cancel the others.
    val job = SupervisorJob(context[Job])
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            job.cancel()
        }
    })
    exec(CoroutineScope(context + job))
}
