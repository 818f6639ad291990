/*
 * Wraps share settings as a function of CoroutineScope. Invoking it launches a coroutine in that
 * scope's own context, which builds a ShareSpliceResultAction from the stored values and calls it.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.dispatch.DialogCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toolcontext.ToolDependencies

class ScopeAttachedBlock(
    private val kind: FragmentActivity,
    private val model: DialogCallback,
    private val dateTimeInput: ToolDependencies,
    private val symbol: Double,
    private val opacityValue: Int,
    private val execute: Int,
    private val format: Bitmap.CompressFormat
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // The scope's context is passed explicitly, so the launched coroutine inherits its
        // dispatcher and job.
        scope.launch(scope.coroutineContext) {
            ShareSpliceResultAction(kind, model, dateTimeInput, symbol, opacityValue, execute, format)()
        }
    }
}
