/*
 * Handles the translate dialog's two buttons: action 0 starts translating every source text, any
 * other value flips whether translations are shown, and both hide the dialog.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DialogButtonClickListener(
    private val fragment: OcrTranslateDialogFragment,
    private val dialog: Dialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Swaps the OCR activity's translate control for its progress bar;
                // TranslateAllCoroutine.run swaps them back at its end.
                fragment.ocrActivityHolder?.let { holder ->
                    val activity = holder.target as OCRActivity
                    WoodUtils.setVisibilityAnimated(activity.translate, false)
                    WoodUtils.setVisibilityAnimated(activity.translateProgressbar, true)
                }
                // The translation runs on the main thread in the fragment's lifecycleScope, so it
                // is cancelled if the fragment is destroyed, and the dialog hides without waiting
                // for it.
                fragment.sourceTexts?.let { texts ->
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        TranslateAllCoroutine(texts, fragment).run()
                    }
                }
                dialog.hide()
            }
            else -> {
                fragment.setShowTranslation(!fragment.showTranslation)
                dialog.hide()
            }
        }
    }
}
