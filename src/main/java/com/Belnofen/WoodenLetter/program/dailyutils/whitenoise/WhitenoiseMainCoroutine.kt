/*
 * Suspending step that asks the activity to update its active count.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

class WhitenoiseMainCoroutine(
    private val activity: WhitenoiseMainActivity
) {
    suspend fun run() {
        activity.updateActiveCount()
    }
}
