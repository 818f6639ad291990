package com.Belnofen.WoodenLetter.program.efficiency.print

import androidx.lifecycle.Observer
import blocks.ActionHandler

/**
 * Callbacks of the print tools screen, chosen by [kind]: 1 observes status messages, redraws
 * the screen and shows a waiting crop or output; 4 is a tap on an image thumbnail (its actions,
 * or a new pick for the "+" entry); any other kind is a tap on a page, which shows that page.
 */
class PrintFragmentCallback(private val fragment: PrintToolsFragment, private val kind: Int) :
    ActionHandler, Observer<String> {

    override fun onChanged(value: String) {
        fragment.renderUi()
        fragment.showPending()
    }

    override fun invoke(position: Any?): Any? {
        val index = position as Int
        if (!fragment.isHostAvailable() || fragment.printViewModel.isBusy) return Unit
        when (kind) {
            1 -> fragment.renderUi()
            4 -> if (index in fragment.printViewModel.draft.images.indices) {
                fragment.printViewModel.selectImage(index)
                fragment.showImageActionDialog(index)
            } else fragment.showImageSourceDialog(-1, -1)
            else -> fragment.printViewModel.setCurrentPage(index)
        }
        return Unit
    }
}
