package com.Belnofen.WoodenLetter.program.imageutils.stitch

import android.graphics.Bitmap
import androidx.fragment.app.o0000Ooo_2
import app.dispatch.DialogCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toolcontext.ToolDependencies

class ScopeAttachedBlock(
    private val kind: o0000Ooo_2,
    private val model: DialogCallback,
    private val dateTimeInput: ToolDependencies,
    private val symbol: Double,
    private val opacityValue: Int,
    private val execute: Int,
    private val format: Bitmap.CompressFormat
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // The launched coroutine uses the scope's own context, so it runs as a child of the
        // scope's job and is cancelled with the scope.
        scope.launch(scope.coroutineContext) {
            shareSpliceResult(kind, model, dateTimeInput, symbol, opacityValue, execute, format)
        }
    }
}
