/*
 * Runs a block in a coroutine scope and cancels the scope when its owner goes away: when a view
 * detaches from its window, or when an activity reaches ON_DESTROY. Each helper creates the Job,
 * registers the cancel hook, and only then builds the scope and calls exec synchronously.
 */
package com.Belnofen.WoodenLetter.app.ext

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

inline fun View.bindScopeToView(context: CoroutineContext, crossinline exec: CoroutineScope.() -> Unit) {
    // If context holds no Job, the new Job has no parent, so only the detach listener can cancel
    // it.
    val job = Job(context[Job])
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            job.cancel()
        }
        override fun onViewAttachedToWindow(v: View) {}
    })
    CoroutineScope(context + job).exec()
}

inline fun AppCompatActivity.bindScopeToActivity(context: CoroutineContext, crossinline exec: CoroutineScope.() -> Unit) {
    val job = Job(context[Job])  // 以context中的Job为父创建子Job

    // 监听生命周期，销毁时取消协程
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            job.cancel()  // 取消协程
        }
    })

    CoroutineScope(context + job).exec()  // 将Job添加到context中并执行exec
}
