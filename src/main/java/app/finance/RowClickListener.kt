/*
 * Dispatches a list-dialog click by mode, casting owner and data to what each mode needs and using
 * the clicked index i. The modes open a saved plan's details, choose PDF pages, call a page screen
 * with an item, save a group of result files, copy a slider value into the color picker's zoom,
 * flip a crop view, edit a learning instrument's uncertainty, or apply a saved learning result. A
 * mismatched owner or data type throws ClassCastException, and an index past a list throws.
 */
package app.finance

import android.content.DialogInterface
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.widget.EditText
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyLambda
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import com.google.android.material.slider.Slider
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import kotlin.jvm.internal.Ref
import app.learning.DialogShowListener
import app.learning.LearnDialogBuilder
import app.learning.LearningActivity
import app.learning.MeasurementUncertainty
import app.learning.LearningDatabase.Saved as SavedResult
import app.learning.SolutionFormatter
import app.pdf.PageScreen
import app.pdf.PdfSource
import app.pdf.PdfToolActivity
import app.util.CommonUtils2

// Click handler shared by several list dialogs; mode selects which dialog it serves.
class RowClickListener(private val owner: Any, private val mode: Int, private val data: Any) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int
    ) {
        when (mode) {
            0 -> {
                val fragment = owner as FinancialCalculatorFragment
                @Suppress("UNCHECKED_CAST")
                val plan = (data as List<FinancialSavedPlan>)[i]
                fragment.showPlanDetails(plan)
            }
            1 -> {
                val activity = owner as PdfToolActivity
                val source = data as PdfSource
                // Row 0 clears the selection with an empty list; any other row opens a text dialog
                // prefilled with the current selection as page ranges and hinting the page count,
                // with a DailyLambda that carries the source.
                if (i == 0) activity.model.setSelection(source.id, emptyList())
                else activity.showTextInputDialog(R.string.pdf_custom_pages, CommonUtils2.formatPageRanges(source.selection), activity.getString(R.string.pdf_page_hint, source.pages), DailyLambda(activity, 26, source))
            }
            2 -> {
                val tool = owner as PageScreen
                @Suppress("UNCHECKED_CAST")
                tool((data as ArrayList<Any>)[i])
            }
            3 -> {
                val activity = owner as PdfToolActivity
                @Suppress("UNCHECKED_CAST")
                activity.saveResults((data as ArrayList<List<File>>)[i])
            }
            4 -> {
                // Roles are swapped here: data is the activity and owner is a Ref to a slider,
                // which may still be null, in which case the click does nothing.
                val activity = data as ColorPickerActivity
                @Suppress("UNCHECKED_CAST")
                val simpleSlider = (owner as Ref.ObjectRef<Slider?>).element
                if (simpleSlider != null) {
                    val currentValue = simpleSlider.value
                    activity.imageColorPickerFragment.zoomSizePref.set(currentValue)
                    activity.imageColorPickerFragment.updatePixelColor()
                }
            }
            5 -> {
                val activity = owner as WoodboxCropActivity
                val cropImageView = data as CropImageView
                // Row 0 toggles the horizontal flip and every other row the vertical one, and the
                // crop info refreshes after either.
                if (i == 0) cropImageView.setFlippedHorizontally(!cropImageView.isFlippedHorizontally)
                else cropImageView.setFlippedVertically(!cropImageView.isFlippedVertically)
                activity.updateCropInfo()
            }
            6 -> {
                val activity = owner as LearningActivity
                val ids = data as IntArray
                // The list dialog is closed before any follow-up dialog opens.
                di.dismiss()
                if (i == 0) {
                    // Row 0 stores -1 as the instrument kind, then clears results and rebuilds the
                    // views to match.
                    activity.currentData().instrumentKind = -1
                    activity.clearResults()
                    activity.rebuildViews()
                } else {
                    val layout = activity.createColumn().apply {
                        setPadding(activity.dp(20), 0, activity.dp(20), 0)
                    }
                    val value = EditText(activity).apply {
                        hint = activity.getStr(R.string.learn_instrument_value)
                        setText(activity.currentData().instrumentValue)
                        // Both fields accept only digits and the characters . + - / e E, up to 160
                        // characters.
                        keyListener = DigitsKeyListener.getInstance("0123456789.+-/eE")
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(160))
                    }
                    layout.addView(value)
                    // The coverage field is built for every row, so the show listener always
                    // receives it, even when it is not added to the layout.
                    val coverage = EditText(activity).apply {
                        hint = activity.getStr(R.string.learn_coverage)
                        setText(activity.currentData().coverage)
                        keyListener = DigitsKeyListener.getInstance("0123456789.+-/eE")
                        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(160))
                    }
                    // The coverage field only applies to the third option.
                    if (i == 3) layout.addView(coverage)
                    // Row i maps to UncertaintyKind entry i - 1, because row 0 is the reset; for
                    // example, row 1 describes the first kind.
                    layout.addView(activity.createText(14f, activity.skin.mutedColor, SolutionFormatter.describeKind(activity, MeasurementUncertainty.UncertaintyKind.entries[i - 1]), false))
                    layout.addView(activity.createText(14f, activity.skin.mutedColor, activity.getStr(R.string.learn_combination), false))
                    val dialog = LearnDialogBuilder(activity).apply {
                        // The title is the string resource at the same index in ids as the clicked
                        // row.
                        setTitle(ids[i])
                        setView(layout)
                        setNegativeButton(R.string.learn_cancel, null)
                        // Both buttons get null listeners here; the show listener receives the
                        // row, the dialog, both fields and the activity once it appears.
                        setPositiveButton(R.string.learn_ok, null)
                    }.create().apply {
                        setOnShowListener(DialogShowListener(i, this, value, coverage, activity))
                    }
                    dialog.show()
                }
            }
            else -> {
                val activity = owner as LearningActivity
                @Suppress("UNCHECKED_CAST")
                activity.model.applySavedDraft((data as List<SavedResult>)[i])
                activity.scroll.scrollTo(0, 0)
            }
        }
    }
}
