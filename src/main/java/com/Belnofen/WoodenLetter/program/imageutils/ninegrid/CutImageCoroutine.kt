/*
 * Cuts the image for a CutImageByCustomFragment. It copies the fragment's bitmap into a new
 * GridImageCutter and runs splitImage on the IO dispatcher. Back on the caller's context it shows
 * the saved images or hands over the error. Both branches re-enable the cut button and hide the
 * progress bar, so the busy state is undone either way.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.net.Uri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.o0000O0_2
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.WoodUtils.showImagesSaved
import kotlinx.coroutines.withContext
import ui.CommonUtils

class CutImageCoroutine(private val fragment: CutImageByCustomFragment) {

    suspend fun run() {
        val result: Result<ArrayList<Uri?>> = GridImageCutter()
            .apply { bitmap = fragment.bitmap }
            .let {
                withContext(ResponseUtils.IO_DISPATCHER) {
                    splitImage(it, fragment)
                }
            }

        result.onSuccess { list ->
            fragment.requireActivity().showImagesSaved(list as ArrayList<Uri>)
            CommonUtils.enableButton(fragment.binding.cut)
            fragment.progressBar.isVisible = false
        }

        result.onFailure { e ->
            val context = fragment.requireContext()
            // hands the failure to the shared error handling
            o0000O0_2.OooOOoo(context, "requireContext(...)", e, context)
            CommonUtils.enableButton(fragment.binding.cut)
            fragment.progressBar.isVisible = false
        }
    }
}
