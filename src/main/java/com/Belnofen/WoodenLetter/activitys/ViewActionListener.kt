/*
 * Runs one of several dialog or screen actions on click, chosen by an integer code. Each branch
 * casts the four untyped slots (host, input, extra and owner) to the types that code expects, in
 * its own order. The slots a caller fills must therefore match the branch for that code, or the
 * cast fails with ClassCastException at click time. The secondary constructors fix both the code
 * and the slot order for 10, 2 and 9. Any code without its own branch falls into the final
 * matrix-input branch.
 */
package com.Belnofen.WoodenLetter.activitys

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DeletedBillsDialogCoroutine
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionsEditActivity
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.OptionView
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.GameMode
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.GridSize
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteController
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieLightActivity
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitConverterActivity
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.generateGradient
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity
import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable
import com.Belnofen.WoodenLetter.services.sync.SyncSession
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.calculator.CalculatorFragment
import app.learning.LearningActivity
import app.learning.SolutionFormatter
import app.pridetro.ErrorCode
import app.pridetro.MatrixException
import app.pridetro.RowReducer
import app.unitconverter.RecentConversion
import app.unitconverter.UnitItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener whose behaviour is chosen by [actionType]; the other fields hold
 * the objects that the chosen action works on.
 */
class ViewActionListener(
    @JvmField val host: Any?,
    @JvmField val input: Any?,
    @JvmField val extra: Any?,
    @JvmField val owner: Any?,
    @JvmField val actionType: Int,
) : View.OnClickListener {

    /**
     * Code 10: the activity goes in host, the edit text in input, the pattern in extra and the
     * dialog in owner, the layout the final branch reads.
     */
    constructor(dialog: AlertDialog, editText: EditText, pattern: String, activity: LearningActivity) :
        this(activity, editText, pattern, dialog, 10)

    constructor(editText: EditText, activity: DecisionsEditActivity, group: OptionView, dialog: AlertDialog) :
        this(activity, editText, group, dialog, 2)

    /**
     * Code 9: the slot order differs from the argument order, with the input layout in extra and
     * the dialog in owner.
     */
    constructor(
        parser: (String) -> String?,
        editText: TextInputEditText,
        dialog: AlertDialog,
        inputLayout: TextInputLayout
    ) : this(parser, editText, inputLayout, dialog, 9)

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = host as TextBrowseActivity
                val patternInput = input as EditText
                val replacementInput = extra as EditText
                val dialog = owner as AlertDialog
                // Every match in the activity's content is replaced. For example, pattern "a+"
                // with replacement "b" turns "caaat" into "cbt". A bad pattern or group reference
                // throws a RuntimeException, which is shown on the pattern field and leaves the
                // dialog open.
                try {
                    activity.mContentTvw.setText(Regex(patternInput.text.toString()).replace(
                        activity.content,
                        replacementInput.text.toString()
                    ))
                } catch (e: RuntimeException) {
                    patternInput.error = e.message ?: e.toString()
                    return
                }
                dialog.dismiss()
            }

            1 -> {
                val dialog = host as BottomActionDialog
                val activity = input as FragmentActivity
                val sync = extra as SyncSession?
                val refresh = owner as () -> Unit
                dialog.dismiss()
                // Without a sync session the deleted-bills dialog works on the "guest" scope.
                val scope = sync?.scope ?: "guest"
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch(
                    block = DeletedBillsDialogCoroutine(activity, scope, sync, refresh)
                )
            }

            9 -> {
                val parser = host as (String) -> String?
                val editText = input as TextInputEditText
                val dialog = owner as AlertDialog
                val inputLayout = extra as TextInputLayout
                // A null result means the input was accepted, so the dialog closes. Otherwise the
                // returned text becomes the layout's error and the dialog stays open. Null text is
                // parsed as an empty string.
                val result = parser.invoke(editText.text?.toString().orEmpty())
                if (result == null) {
                    dialog.dismiss()
                } else {
                    inputLayout.error = result
                }
            }

            6 -> {
                val activity = host as GradientActivity
                val progress = input as ProgressBar
                val outputView = extra as TextInputEditText
                val imageName = owner as TextInputEditText
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = { generateGradient(activity, progress, outputView, imageName) }
                )
            }

            7 -> {
                val activity = host as CalculatorFragment
                val value = input as String
                val label = extra as String
                val dialog = owner as BottomActionDialog
                // Commas are stripped only from the expression: "1,234.5" becomes "1234.5", while
                // the result and history entry keep "1,234.5".
                activity.expression =
                    value.replace(",", "")
                activity.isShowingResult = true
                activity.addHistoryEntry("$label = $value")
                activity.result = value
                activity.refreshDisplay()
                dialog.dismiss()
            }

            5 -> {
                val parent = host as ViewGroup
                val activity = input as SelfieLightActivity
                val cameraSel = extra as View
                val transImage = owner as ImageView
                val transition = AutoTransition()
                transition.setDuration(250L)
                // The transition must begin before the visibility change so that change is
                // animated over 250 ms.
                TransitionManager.beginDelayedTransition(parent, transition)
                // Toggles auto start. Turning it off hides the camera selector and shows an up
                // arrow, and turning it on does the reverse.
                if (activity.isAutoStart) {
                    cameraSel.visibility = View.GONE
                    transImage.setImageResource(R.drawable.arrow_up)
                    activity.isAutoStart = false
                } else {
                    cameraSel.visibility = View.VISIBLE
                    transImage.setImageResource(R.drawable.arrow_down)
                    activity.isAutoStart = true
                }
            }

            8 -> {
                val activity = host as UnitConverterActivity
                val fromUnit = input as UnitItem
                val toUnit = extra as UnitItem
                val source = owner as RecentConversion
                // The units are assigned before their names are shown, because the target name is
                // read back from activity.toUnit.
                activity.currentCategory = fromUnit.category
                activity.fromUnit = fromUnit
                activity.toUnit = toUnit
                activity.tvFromUnitName.text = fromUnit.name
                activity.tvToUnitName.text = activity.toUnit.name
                // A whole value within 1e-9 is shown without a fraction. For example, 5.0 shows as
                // "5" and 2.5 as "2.5", while NaN or an infinite value shows as "0".
                activity.numberEdt.setText(if (!source.fromValue.isNaN() && !source.fromValue.isInfinite()) {
                    val longVal = source.fromValue.toLong()
                    if (kotlin.math.abs(source.fromValue - longVal) < 1e-9) {
                        longVal.toString()
                    } else {
                        source.fromValue.toString()
                    }
                } else {
                    "0"
                })
                // Chips are rebuilt and the conversion rerun with the newly set category and
                // units.
                activity.buildCategoryChips()
                activity.convert()
            }

            else -> {
                val callback = host as LearningActivity
                val editText = input as EditText
                val pattern = extra as String
                val dialog = owner as AlertDialog
                // runCatching collects every failure below, including parse errors, limit errors
                // and an empty matrix, for the error handler at the end.
                val result = runCatching {
                    val data = if (pattern == "measure") {
                        val matrix = RowReducer.parseMatrix(
                            200,
                            200,
                            editText.text.toString()
                        )
                        // Measures are a single column: every value becomes its own row.
                        val values = ArrayList<String>()
                        matrix.forEach { row -> values.addAll(row.toList()) }
                        // The parse alone allows up to 40000 values (200 by 200), so the flattened
                        // count is checked against 200 separately.
                        if (values.size > 200) {
                            throw MatrixException(
                                ErrorCode.LIMIT,
                                -1,
                                -1
                            )
                        }
                        values.map { mutableListOf(it) }.toMutableList()
                    } else {
                        val text = editText.text.toString()
                        // Each pattern passes its own pair of size limits to the parser: 200 and 2
                        // for "fit", 6 and 7 for "eq", and 6 and 6 for "a", "b" and any other
                        // pattern.
                        val parsed = when (pattern) {
                            "fit" -> RowReducer.parseMatrix(200, 2, text)
                            "eq" -> RowReducer.parseMatrix(6, 7, text)
                            else -> RowReducer.parseMatrix(6, 6, text)
                        }
                        parsed.map { it.toMutableList() }.toMutableList()
                    }
                    // Only the first row is checked. "fit" needs exactly two values there and "eq"
                    // at least two, and measure rows always hold one value. An empty matrix makes
                    // data[0] throw, and runCatching catches it.
                    val invalidShape = when (pattern) {
                        "fit" -> data[0].size != 2
                        "eq" -> data[0].size < 2
                        else -> false
                    }
                    if (invalidShape) {
                        throw MatrixException(
                            ErrorCode.DIMENSIONS,
                            -1,
                            -1
                        )
                    }
                    // Any pattern not named here, including "fit", is stored as pairs.
                    when (pattern) {
                        "measure" -> callback.currentData().measurements = data
                        "a" -> callback.currentData().a = data
                        "b" -> callback.currentData().b = data
                        "eq" -> callback.currentData().equations = data
                        else -> callback.currentData().pairs = data
                    }
                    // These steps run only after the data is stored, and the dialog closes only
                    // when every step above succeeded.
                    callback.clearResults()
                    callback.rebuildViews()
                    dialog.dismiss()
                }
                result.onFailure {
                    // Any failure leaves the dialog open, with the formatted message shown on the
                    // edit text.
                    editText.error = SolutionFormatter.errorMessage(callback, it)
                }
            }
        }
    }
}
