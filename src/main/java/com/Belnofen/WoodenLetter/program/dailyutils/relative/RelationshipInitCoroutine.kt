/*
 * Loads the relationship script runtime and clears the initializing flag even if loading throws.
 * onReady then runs on the main thread, but only when loading succeeded; otherwise the exception
 * propagates and onReady is not called.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun relationshipInitCoroutine(
    context: Context,
    onReady: Runnable
) {
    try {
        RelationshipScript.initRuntime(context)
    } finally {
        RelationshipScript.initializing = false
    }
    withContext(Dispatchers.Main) { onReady.run() }
}
