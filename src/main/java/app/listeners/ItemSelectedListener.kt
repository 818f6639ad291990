/*
 * Routes a dropdown selection to one of five screens, chosen by the integer type, and applies the
 * selected position to it. The target is cast to that screen's class, so a target that does not
 * match its type throws ClassCastException. Type 1 swaps the feedback input hint, 2 sets the
 * gradient orientation and refreshes the preview, 3 restyles the sticker text, 4 picks PNG or JPEG
 * output, and any other type sets a watermark text mode and reapplies it.
 */
package app.listeners

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.AdapterView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.about.FeedbackFragment
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity
import com.Belnofen.WoodenLetter.program.imageutils.stitch.SpliceSettingsDialogFragment
import com.Belnofen.WoodenLetter.program.imageutils.watermark.TextMode
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity

// 按 type 对 target 处理下拉选择的监听器
class ItemSelectedListener(
    val type: Int,
    val target: Any
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        i: Int,
        j: Long
    ) {
        // Any type other than 1 to 4 falls through to the watermark branch.
        when (type) {
            1 -> (target as FeedbackFragment).let {
                // The hint is changed only when isReport is false; position 1 gives the verse hint
                // and every other position gives the feedback prompt.
                if (!it.isReport) {
                    it.requireBinding.contentInput.setHint(
                        it.getString(
                            if (i == 1) {
                                R.string.hint_enter_the_verse
                            } else {
                                R.string.prompt_feedback_content
                            }
                        )
                    )
                }
            }

            2 -> (target as GradientActivity).also {
                // The raw position is stored as the orientation, so the order of the dropdown
                // entries decides the value.
                it.selectedOrientation = i
                it.refreshPreview()
            }

            3 -> (target as StickerMakerActivity).also {
                // All paint flags are cleared first, so a strike-through set by position 4 does
                // not stay after another style is picked.
                it.stickerTextImageView.paintFlags = 0
                when (i) {
                    0 -> {
                        it.stickerTextImageView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }

                    1 -> {
                        it.stickerTextImageView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }

                    2 -> {
                        it.stickerTextImageView.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
                    }

                    3 -> {
                        it.stickerTextImageView.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
                    }

                    4 -> {
                        it.stickerTextImageView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        it.stickerTextImageView.paintFlags =
                            it.stickerTextImageView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }

                    else -> Unit
                }
                // Anti-aliasing is added back after every selection because it was cleared above;
                // for an unmatched position the typeface is kept and only this flag is set.
                it.stickerTextImageView.paintFlags =
                    it.stickerTextImageView.paintFlags or Paint.ANTI_ALIAS_FLAG
            }

            4 -> (target as SpliceSettingsDialogFragment).let {
                // Positions other than 0 and 1 leave outputFormat unchanged.
                if (i == 0) {
                    it.outputFormat = Bitmap.CompressFormat.PNG
                } else if (i == 1) {
                    it.outputFormat = Bitmap.CompressFormat.JPEG
                }
            }

            else -> (target as WaterMarkActivity).let {
                when (i) {
                    0 -> {
                        it.textMode = TextMode.NONE
                    }

                    1 -> {
                        it.textMode = TextMode.NORMAL
                    }

                    2 -> {
                        it.textMode = TextMode.BIG
                    }

                    else -> Unit
                }
                // The watermark is reapplied for every position, even unmatched ones where
                // textMode keeps its old value.
                it.applyWaterMark()
            }
        }
    }

    /**
     * When nothing is selected, every target keeps its current state.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {
        // 无需处理
    }
}
