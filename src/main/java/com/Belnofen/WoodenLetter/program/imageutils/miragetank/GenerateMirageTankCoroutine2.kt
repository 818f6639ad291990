/*
 * Runs mirage-tank generation as a suspend function value that takes a CoroutineScope, so an
 * instance can be passed wherever such a suspending block is expected. Both entry points run
 * generateMirageTank on ResponseUtils.IO_DISPATCHER.
 */
package com.Belnofen.WoodenLetter.program.imageutils.miragetank

import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.databinding.DialogMiragetankGenerateBinding
import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GenerateMirageTankCoroutine2(
    private val fragment: MirageTankFragment,
    private val width: Int,
    private val height: Int,
    private val binding: DialogMiragetankGenerateBinding,
    private val dialog: BottomActionDialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is not used; run switches context itself.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(ResponseUtils.IO_DISPATCHER) {
            generateMirageTank(
                fragment, width, height, binding, dialog
            )
        }
    }
}
