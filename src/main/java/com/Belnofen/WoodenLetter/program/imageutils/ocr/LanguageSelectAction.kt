/*
 * Applies a menu pick by its position: mode 0 sets the target key, any other mode sets the source
 * key, and both then refresh the translate button and the clicked label.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.view.View
import android.widget.TextView

internal class LanguageSelectAction(
    private val fragment: OcrTranslateDialogFragment,
    private val view: View,
    private val mode: Int
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        when (mode) {
            0 -> {
                // The menu position into baiduLanguages also indexes baiduLanguageKeys, so the two
                // lists must keep the same order. A target equal to the current source key is
                // ignored.
                val newKey = fragment.baiduLanguageKeys[index]
                if (newKey != fragment.fromLangauge) {
                    fragment.toLangaugeKey = newKey
                    fragment.updateTranslateButton()
                    (view as TextView).setText(fragment.baiduLanguages[index])
                }
            }
            else -> {
                val newKey = fragment.ocrTranslateLanguageKeys[index]
                // Re-picking the current source key changes nothing.
                if (newKey != fragment.fromLangauge) {
                    fragment.fromLangauge = newKey
                    fragment.updateTranslateButton()
                    (view as TextView).setText(fragment.ocrTranslateLanguages[index])
                }
            }
        }
    }
}
