/*
 * Starts a grid cut of the fragment's bitmap or opens the image picker, depending on the action
 * code given at construction. For action 0 the cut button is disabled and the progress bar shown.
 * A coroutine on the main dispatcher then moves the cutting onto ResponseUtils.IO_DISPATCHER and
 * comes back to report the outcome. Success and failure both re-enable the button and hide the
 * progress bar. Every other action code launches the picker through the fragment's
 * pickImageLauncher.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.disableButton
import ui.enableButton

class CutButtonClickListener(
    private val fragment: CutGridFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                disableButton(fragment.binding.cut)
                fragment.progressBar.visibility = View.VISIBLE
                // The grid size is read once here, before the coroutine starts.
                val size = fragment.gridSize
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val cutter = GridImageCutter()
                    cutter.bitmap = fragment.bitmap
                    // Cutting runs off the main thread; the outcome is handled back on it
                    val r = withContext(ResponseUtils.IO_DISPATCHER) {
                        // runCatching turns any failure into a failed result instead of crashing
                        // the coroutine, including a null bitmap hitting the !! below.
                        runCatching {
                            val width = fragment.bitmap!!.width
                            cutter.cutSquares(
                                fragment.requireContext(),
                                size,
                                width / fragment.gridSize
                            )
                        }
                    }
                    if (r.isSuccess) {
                        WoodUtils.showImagesSaved(
                            fragment.requireActivity(),
                            r.getOrNull() as ArrayList<android.net.Uri>
                        )
                        enableButton(fragment.binding.cut)
                        fragment.progressBar.visibility = View.GONE
                    }
                    r.exceptionOrNull()?.run {
                        val context = fragment.requireContext()
                        // The failure is passed to o0000O0_2.OooOOoo together with the context,
                        // which is given twice.
                        o0000O0_2.OooOOoo(context, "requireContext(...)", this, context)
                        enableButton(fragment.binding.cut)
                        fragment.progressBar.visibility = View.GONE
                    }
                }
            }
            1 -> {
                WoodUtils.startMatisseWithCallback(
                    fragment.requireActivity(),
                    fragment.pickImageLauncher
                )
            }
            else -> {
                WoodUtils.startMatisseWithCallback(
                    fragment.requireActivity(),
                    fragment.pickImageLauncher
                )
            }
        }
    }
}
