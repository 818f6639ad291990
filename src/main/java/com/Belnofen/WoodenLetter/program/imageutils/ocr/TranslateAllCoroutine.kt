/*
 * DialogButtonClickListener launches this on the main thread in the fragment's lifecycleScope.
 * After the loop it records the language pair, shows translations and restores the activity's
 * translate control and progress bar.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import com.Belnofen.WoodenLetter.model.TranslateResultModel
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.util.WoodUtils

/**
 * 在协程中依次翻译每段文本（跳过只含标点和数字的文本），并将译文写入对应的 [FreedomCheckBox]。
 */
internal class TranslateAllCoroutine(
    private val texts: List<String>,
    private val fragment: OcrTranslateDialogFragment
) {

    suspend fun run() {
        val translated = ArrayList<String>()
        // Java regex rules apply: the whole text must be ASCII punctuation or digits to be
        // skipped, so "12.5" and "--" are skipped while "ab1", a full-width comma and an empty
        // string are sent.
        texts.forEachIndexed { index, text ->
            if (!Regex("[\\p{Punct}\\d]+").matches(text)) {
                // Texts are queried one at a time, in list order.
                val result = fragment.fromLangauge.let { from ->
                    fragment.toLangaugeKey.let { to ->
                        PostalCodeService.queryTown(from, to, text)
                    }
                }
                // Only successes are handled; a failed query leaves that overlay's text unchanged
                // and is not reported.
                result.onSuccess { model: TranslateResultModel ->
                    val data = model.data
                    val translatedText = data.transResult.dst
                    fragment.ocrActivityHolder?.let { holder ->
                        val activity = holder.target as OCRActivity
                        // The cast fails if checkViewsGroup has no child at this index, so texts
                        // and overlays must match in count and order.
                        val overlay = activity.checkViewsGroup.getChildAt(index) as FreedomCheckBox
                        overlay.setText(translatedText)
                    }
                    translated.add(text)
                }
            }
        }

        // translated only counts successes. If every query failed, the last pair stays unchanged,
        // so updateTranslateButton keeps offering the same pair.
        if (translated.isNotEmpty()) {
            fragment.lastFromLanguage = fragment.fromLangauge
            fragment.lastToLanguage = fragment.toLangaugeKey
        }
        fragment.updateTranslateButton()
        fragment.setShowTranslation(true)
        fragment.ocrActivityHolder?.let { holder ->
            val activity = holder.target as OCRActivity
            WoodUtils.setVisibilityAnimated(activity.translate, true)
            WoodUtils.setVisibilityAnimated(activity.translateProgressbar, false)
        }
    }
}
