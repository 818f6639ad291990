/*
 * Wraps an activity and an intent as a function of a coroutine scope, so invoking it launches a
 * coroutine built from both.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegisterActivityLaunchBlock(
    private val activity: RegisterActivity,
    private val intent: Intent
) : (CoroutineScope) -> Unit {
    companion object {
        fun extractIntent(value: Any): Intent =
            (value as RegisterActivityLaunchBlock).intent

        fun extractActivity(value: Any): RegisterActivity =
            (value as RegisterActivityLaunchBlock).activity

        /**
         * Both arguments are cast unchecked, so any other types throw ClassCastException.
         */
        fun runBlock(instance: Any, scope: Any) {
            (instance as RegisterActivityLaunchBlock).launchRegistration(scope as CoroutineScope)
        }
    }

    // Starts the registration coroutine with the captured activity and intent.
    fun launchRegistration(scope: CoroutineScope) {
        // The returned Job is discarded, so the caller cannot cancel or await it.
        scope.launch(
            block = ResultCoroutine(extractActivity(this), extractIntent(this), null)
        )
    }

    /**
     * Calling the object as a function routes through runBlock.
     */
    override fun invoke(p1: CoroutineScope) = runBlock(this, p1)
}
