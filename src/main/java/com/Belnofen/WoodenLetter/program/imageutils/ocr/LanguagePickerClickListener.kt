/*
 * Opens a language menu under the clicked source button (mode 0) or target button (other modes).
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.view.View

internal class LanguagePickerClickListener(
    private val fragment: OcrTranslateDialogFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            // LanguageSelectAction uses reversed modes: 1 sets the source key and 0 the target
            // key. A null view throws here, because the view anchors the menu and later shows the
            // chosen label.
            0 -> {
                fragment.showLanguageMenu(
                    view!!,
                    fragment.ocrTranslateLanguages,
                    action = LanguageSelectAction(fragment, view, 1)
                )
            }
            else -> {
                fragment.showLanguageMenu(
                    view!!,
                    fragment.baiduLanguages,
                    action = LanguageSelectAction(fragment, view, 0)
                )
            }
        }
    }
}
