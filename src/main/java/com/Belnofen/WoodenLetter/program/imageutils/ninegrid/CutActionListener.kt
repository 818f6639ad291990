/*
 * Handles clicks on the custom cut screen. Action 0 cuts the image unless the grid is 1x1: it
 * disables the cut button, shows the progress bar, then runs CutImageCoroutine on the fragment's
 * lifecycle scope. Every other action opens the image picker through the fragment's pickLauncher.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.camera.CommonUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CutActionListener(private val fragment: CutImageByCustomFragment, private val action:Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.let {
                    // A 1x1 grid has nothing to cut
                    if (it.getColumns() != 1 || it.getRows() != 1) {
                        CommonUtils.disableButton(it.binding.cut)
                        it.progressBar.visibility = View.VISIBLE
                        // Runs on Main so the coroutine can touch views, and it is cancelled when
                        // the fragment's lifecycle is destroyed.
                        it.lifecycleScope.launch(Dispatchers.Main) {
                            CutImageCoroutine(it).run()
                        }
                    }
                }
            }

            1 -> {
                WoodUtils.startMatisseWithCallback(
                    fragment.requireActivity(),
                    fragment.pickLauncher,
                )
            }

            else -> {
                WoodUtils.startMatisseWithCallback(
                    fragment.requireActivity(),
                    fragment.pickLauncher,
                )
            }
        }
    }
}
