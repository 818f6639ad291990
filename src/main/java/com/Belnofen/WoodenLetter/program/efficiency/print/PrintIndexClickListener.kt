package com.Belnofen.WoodenLetter.program.efficiency.print

import android.view.View

/**
 * mode 0 applies value as the draft alignment; any other mode opens or picks the image for value.
 */
internal class PrintIndexClickListener(private val fragment: PrintToolsFragment, private val value: Int, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Apply the value to the current draft
            0 -> {
                // copy keeps every other draft field unchanged.
                if (fragment.isHostAvailable()) fragment.printViewModel.draft.let { draft ->
                    fragment.printViewModel.updateDraft(draft.copy(slots = value))
                }
            }
            // Open the image for the value, or pick one if it has none yet
            else -> {
                if (fragment.isHostAvailable()) {
                    val position = fragment.printViewModel.findImagePosition(value)
                    // A negative position means value has no image yet, so the source dialog gets
                    // -1 as its position.
                    if (position < 0) {
                        fragment.showImageSourceDialog(-1, value)
                    } else {
                        fragment.printViewModel.selectImage(position)
                        fragment.showImageActionDialog(position)
                    }
                }
            }
        }
    }
}
