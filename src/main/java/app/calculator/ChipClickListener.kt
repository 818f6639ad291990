/*
 * Handles clicks for many unrelated screens through a single listener: `kind` picks a branch, and
 * `host` and `data` are cast to the types that branch expects. A mismatched pairing therefore
 * fails with a ClassCastException at click time. Kind 1 is the calculator keypad; it edits the
 * fragment's expression string, tracks whether a finished result is on screen, then recalculates
 * and redraws. The other kinds open dialogs, switch unit categories, copy text, toggle colour
 * favourites or forward the click. Any kind without its own branch, such as 16, falls through to
 * the choice-adapter handler.
 */
package app.calculator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.textfield.TextInputEditText
import androidx.palette.graphics.Palette
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.ShopAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToWorkActivity
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitConverterActivity
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadAdapter
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadColorAdapter
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.adapter.KeyValueAdapter
import app.adapter2.ItemAdapter
import app.capture.CallbackHub
import app.capture.TaskRunnable
import app.callback.BigFileAdapter
import app.callback.BigFileViewHolder
import app.colorpicker.ColorItem
import app.colorpicker.PalettePageFragment
import app.colorpicker.PixelColorPickerFragment
import app.error.CommonUtils
import holder.TypedHolder
import json.JsonUtils as JsonConverter
import extensions.requireBaseActivity
import app.outcome.AccessState
import app.pdf.PdfSource
import app.pdf.PdfToolActivity
import app.tools.ColorConvertFragment
import app.tools.ui.AppGroup
import app.tools.ui.ToolCardAdapter
import app.unitconverter.UnitCategory
import app.unitconverter.UnitItem
import location.AddressQueryFragment
import adapter.choice.BaseChoiceAdapter
import adapter.choice.BaseItemViewHolder
import palette.ColorSwatch
import java.io.File

/** 按类型分派的点击监听. */
class ChipClickListener(
    val host: Any,
    val kind: Int,
    val data: Any
) : View.OnClickListener {

	override fun onClick(v: View) {
	    // The click is routed only by `kind`; the clicked view `v` is used only by kind 14 and the
	    // fallback branch.
	    when (kind) {
	        0 -> {
	            val fragment = host as CalculatorFragment
	            val bigDialog = data as BottomActionDialog
                // Kind 0 empties the stored history list and saves the empty list before closing
                // the dialog that offered the action.
                fragment.history.clear()
                fragment.saveHistory()
                bigDialog.dismiss()
            }
            1 -> {
                val fragment = host as CalculatorFragment
                val key = data as String
                // Keys in none of these three lists, such as "±", "C", "⌫" and "=", pass through
                // the result-showing step below unchanged.
                val isOp = key in listOf("+", "-", "×", "÷", "^", "%")
                val isNum = key in listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "00", ".", "π", "e")
                val isFunc = key in listOf("sin", "cos", "tan", "√", "ln", "log")

                // While a result is shown, the key decides how it is reused. An operator continues
                // from it, a function wraps it, and a digit or "()" discards it.
                if (fragment.isShowingResult) {
                    when {
                        isOp -> fragment.isShowingResult = false
                        isFunc -> {
                            // 处理x的y次方功能
                            val opener = when {
                                key == "√" -> "√("
                                key == "xʸ" -> "^"  // x的y次方功能键的处理
                                else -> "$key("
                            }
                            if (key == "xʸ") {
                                fragment.expression += "^"
                            } else {
                                // Wraps the shown result in the function. For example, result "12"
                                // with key "sin" becomes "sin(12)", and "√" gives "√(12)".
                                fragment.expression = "$opener${fragment.expression})"
                            }
                            fragment.isShowingResult = false
                            fragment.calculateResult()
                            fragment.refreshDisplay()
                            // Returning here skips the key's own branch below, which would
                            // otherwise append a second "sin(" after the wrapped result.
                            return
                        }
                        isNum || key == "()" -> {
                            // The expression is emptied so the digit appended by the else branch
                            // starts a new number: result "12" then "7" gives "7".
                            fragment.expression = ""
                            fragment.isShowingResult = false
                        }
                    }
                }

                when (key) {
                    "." -> {
                        var expr = fragment.expression
                        // When the whole expression matches DOT_BLOCKED, the dot key leaves it
                        // untouched.
                        if (!ExpressionPatterns.DOT_BLOCKED.matches(expr)) {
                            // 取末尾连续的数字和小数点部分
                            var start = expr.lastIndex
                            // Walks back over trailing digits and dots to isolate the last number.
                            // In "3+12", the scan stops at '+', leaving "12", so the result is
                            // "3+12.". In "3+1.5", the number already has a dot and nothing is
                            // added.
                            while (start >= 0 && (expr[start].isDigit() || expr[start] == '.')) start--
                            val lastNumber = expr.substring(start + 1)
                            if (lastNumber.isNotEmpty()) {
                                if ('.' !in lastNumber) expr += "."
                            } else {
                                val lastChar = expr.lastOrNull()
                                // With no trailing number, an empty expression or one ending in an
                                // operator or "(" gets a leading zero, so "3+" becomes "3+0.".
                                if (lastChar == null || lastChar in listOf('+', '-', '×', '÷', '*', '/', '^', '(')) {
                                    expr += "0."
                                } else if (lastChar == ')' || lastChar == '%' || lastChar == 'π' || lastChar == 'e') {
                                    // After a closing bracket, percent or constant, a
                                    // multiplication is inserted, so "(2+3)" becomes "(2+3)×0.".
                                    // Any other last character adds nothing.
                                    expr += "×0."
                                }
                            }
                        }
                        fragment.expression = expr
                    }
                    "()" -> {
                        val openCount = fragment.expression.count { it == '(' }
                        val closeCount = fragment.expression.count { it == ')' }
                        // Closes a bracket only when some "(" is still unmatched and the last
                        // character is a digit or ")". For example, "sin(30" gets ")". Otherwise
                        // it opens one, so "3+" gets "(".
                        fragment.expression += if (openCount > closeCount && fragment.expression.lastOrNull()?.let { it.isDigit() || it == ')' } == true) ")" else "("
                    }
                    "±" -> {
                        // Toggles the sign of the whole expression. "-(5+3)" becomes "5+3", "-7"
                        // becomes "7", and "5+3" becomes "-(5+3)". A blank expression stays as it
                        // is.
                        if (fragment.expression.startsWith("-(")) fragment.expression = fragment.expression.removePrefix("-(").removeSuffix(")")
                        else if (fragment.expression.startsWith("-")) fragment.expression = fragment.expression.removePrefix("-")
                        else if (fragment.expression.isNotBlank()) fragment.expression = "-(${fragment.expression})"
                    }
                    "sin" -> fragment.expression += "sin("
                    "cos" -> fragment.expression += "cos("
                    "tan" -> fragment.expression += "tan("
                    "√" -> fragment.expression += "√("
                    "ln" -> fragment.expression += "ln("
                    "log" -> fragment.expression += "log("
                    "xʸ" -> fragment.expression += "^"
                    "C" -> {
                        fragment.expression = ""
                        // Only the history rows on screen are removed here; the stored `history`
                        // list is kept.
                        fragment.displayHistoryContainer.removeAllViews() // 使用视图方式清空历史记录
                        fragment.result = ""
                        fragment.isShowingResult = false
                    }
                    "⌫" -> {
                        if (fragment.expression.isNotEmpty()) {
                            // Deletes one character at a time, so removing "sin(" takes four
                            // presses.
                            fragment.expression = fragment.expression.dropLast(1)
                        }
                        // Clearing the flag makes the next digit append to the edited text instead
                        // of replacing it.
                        fragment.isShowingResult = false
                    }
                    "=" -> {
                        // A shown result that is still a plain number is not evaluated and recorded again.
                        if (fragment.expression.isNotBlank() && !(fragment.isShowingResult && fragment.expression.toDoubleOrNull() != null)) {
                            // The expression is evaluated with the fragment's degree-mode setting;
                            // a null, NaN or infinite value is treated as an error.
                            val calculatedResult = com.bumptech.glide.OooO0OO_2.evaluateExpression(fragment.expression, fragment.isDegreeMode)
                            if (calculatedResult != null && !calculatedResult.isNaN() && !calculatedResult.isInfinite()) {
                                val formattedResult = CalculatorFragment.formatNumber(calculatedResult)
                                val formattedExpression = CalculatorFragment.formatExpression(fragment.expression)
                                // New entries go to index 0, so the history list stays newest
                                // first; it is saved before the on-screen row is added.
                                fragment.history.add(0, AccessState(formattedExpression, formattedResult))
                                fragment.saveHistory()
                                fragment.addHistoryEntry("$formattedExpression = $formattedResult")
                                // A value within 1e-9 of a whole number is kept without decimals.
                                // For example, 5.0000000001 becomes "5", while 2.5 stays "2.5".
                                // The result can then be edited or reused as the next expression.
                                fragment.expression = if (Math.abs(calculatedResult - calculatedResult.toLong()) < 1e-9) calculatedResult.toLong().toString() else calculatedResult.toString()
                                fragment.result = formattedResult
                                fragment.isShowingResult = true
                            } else {
                                // On error, only the result text changes; the expression and the
                                // result-showing flag keep their previous values.
                                fragment.result = fragment.getString(R.string.calculator_error_invalid)
                            }
                        }
                    }
                    else -> fragment.expression += key
                }
                // Every key except "=" recomputes the live result from the edited expression; "="
                // has already set `result` itself. All keys then redraw.
                if (key != "=") fragment.calculateResult()
                fragment.refreshDisplay()
            }
            2 -> {
                val adapter = host as PerlerBeadColorAdapter
                val holder = data as BaseViewHolder
                // The adapter's `hostActivity` is itself a ChipClickListener. Its `host` supplies
                // the item list and its `data` supplies the fragment; when it is null, the click
                // does nothing.
                val listener = adapter.hostActivity as ChipClickListener?
                if (listener != null) {
                    val position = holder.absoluteAdapterPosition
                    // The tapped item is serialised to JSON and passed to ValmeToWorkActivity as
                    // the "data" extra.
                    val json = JsonConverter.toJson((listener.host as PerlerBeadColorAdapter).data[position])
                    val fragment = listener.data as ValmeToTodoListFragment
                    val context = fragment.requireContext()
                    val intent = Intent(context, ValmeToWorkActivity::class.java)
                    intent.putExtra("data", json)
                    fragment.activity?.startActivity(intent)
                }
            }
            3 -> {
                val activity = host as UnitConverterActivity
                val category = data as UnitCategory
                // An identity check makes a tap on the already selected category chip a no-op.
                if (activity.currentCategory === category) {
                    return
                }
                activity.currentCategory = category
                // The new category id is stored under this key before the chips are rebuilt and
                // the category is selected.
                SettingsStore.getInstance().putString("key_unit_converter_last_cat_id", category.id())
                activity.buildCategoryChips()
                activity.selectCategory(category, true)
            }
            4 -> {
                val activity = host as UnitPickerActivity
                val category = data as UnitCategory
                // Same pattern as kind 3 for the picker screen, without storing the choice.
                if (activity.selectedCategory === category) {
                    return
                }
                activity.selectedCategory = category
                activity.populateChips()
                activity.refreshUnits()
            }
            5 -> {
                val adapter = host as ExpressAdapter
                val item = data as UnitItem
                (adapter.extras as DispatchFunction).invoke(item)
            }
            6 -> {
                val editText = host as TextInputEditText
                val fragment = data as ColorConvertFragment
                // Copies the field's current text and confirms with a toast on the fragment's
                // activity.
                ClipboardUtil.copy(editText.text.toString())
                CommonUtils.showToastResource(fragment.requireActivity(), R.string.message_copy_success)
            }
            7 -> {
                val adapter = host as BigFileAdapter
                val holder = data as BigFileViewHolder
                val activity = adapter.activity.activity
                val bottomActionDialog = BottomActionDialog(activity)
                bottomActionDialog.inflateCustomView(R.layout.big_file_details)
                bottomActionDialog.setTitleRes(R.string.file_details)
                bottomActionDialog.setIconResource(R.drawable.ic_assignment_white_24dp)
                bottomActionDialog.show()
                // The views are looked up after show(). The `!!` operators throw if the
                // big_file_details layout lacks these ids.
                val progressBar = bottomActionDialog.findViewById<ContentLoadingProgressBar>(R.id.progress_bar)!!
                progressBar.show()
                val recyclerView = bottomActionDialog.findViewById<RecyclerView>(R.id.recycler_view)!!
                val recyclerItems = TypedHolder(24)
                // The file under the tapped row is read from the adapter's items. Its name and
                // path are listed at once, before any background work.
                val file = adapter.items[holder.adapterPosition] as File
                recyclerItems.addItem(R.string.file_name, file.name)
                recyclerItems.addItem(R.string.file_path, file.absolutePath)
                val baseActivity = adapter.activity.activity
                val keyValueAdapter = KeyValueAdapter(baseActivity, recyclerItems)
                keyValueAdapter.layoutRes = R.layout.list_item_name_value_wrap
                keyValueAdapter.selectable = true
                recyclerView.layoutManager = LinearLayoutManager(baseActivity)
                recyclerView.adapter = keyValueAdapter
                val taskRunnable = TaskRunnable(adapter, file, keyValueAdapter, progressBar, 8)
                // The remaining work runs as a TaskRunnable on a new thread. It receives the
                // adapter, file, key-value adapter, visible progress bar and code 8.
                Thread(taskRunnable).start()
            }
            8 -> {
                val activity = host as PdfToolActivity
                val data = data as PdfSource
                // Shows the PDF source's thumbnail file in a preview dialog with size 360 and
                // long-press disabled.
                val imagePreviewDialog = ImagePreviewDialog(activity)
                imagePreviewDialog.setSingleImage(File(data.thumbnail))
                imagePreviewDialog.overrideSize = 360
                imagePreviewDialog.longClickEnabled = false
                imagePreviewDialog.show()
                // The preview dialog is kept in the activity's `progressDialog` field.
                activity.progressDialog = imagePreviewDialog
            }
            9 -> {
                val colors = host as List<ColorSwatch>
                val fragment = data as PixelColorPickerFragment
                val k__coordinate_outputs = ArrayList<Any>()
                for (entry in colors) {
                    val color = entry.rgb
                    // Builds the label from the colour's channels, so opaque red gives "RGB
                    // 255,0,0".
                    val colorInfo = "RGB " + Color.red(color) + "," + Color.green(color) + "," + Color.blue(color)
                    // Integer.toHexString keeps the alpha byte and drops leading zeros, so opaque
                    // red gives "ffff0000".
                    val hex = Integer.toHexString(color)
                    // The swatch works out the title and body text colours that read on it.
                    val swatch = Palette.Swatch(color, entry.population)
                    val x = swatch.titleTextColor
                    val y = swatch.bodyTextColor
                    // Each ColorItem holds the colour, the two readable text colours, the hex
                    // string and the RGB label, in the order of the input swatches.
                    k__coordinate_outputs.add(ColorItem(color, x, y, hex, colorInfo))
                }
                val activity = fragment.requireBaseActivity()
                val bottomActionDialog = BottomActionDialog(activity)
                bottomActionDialog.setTitle(R.string.title_afflatus)
                // The collected items are shown as a list in a bottom dialog through
                // ResultItemAdapter(11).
                val resultItemAdapter: ItemAdapter = ResultItemAdapter(11)
                resultItemAdapter.setList(k__coordinate_outputs)
                bottomActionDialog.setRecyclerAdapter(resultItemAdapter)
                bottomActionDialog.show()
            }
            10 -> {
                val fragment = host as PalettePageFragment
                val imageView = data as ImageView
                val color = fragment.color.toString()
                val viewModel = fragment.viewModel
                // The colour's string form is the favourite key. A tap removes it if present,
                // otherwise adds it, and the heart icon and toast follow the new state.
                if (viewModel.favorites.isFavorite(color)) {
                    viewModel.favorites.removeFavorite(color)
                    imageView.setImageResource(R.drawable.ic_favorite_border_24)
                    CommonUtils.showToastResource(fragment.requireBaseActivity(), R.string.prompt_color_favorite_cancelled)
                } else {
                    val favorites = viewModel.favorites
                    val value = favorites.value as MutableList<String>?
                    value?.add(0, color)
                    // Assigning the list back to `value` sends the change through the setter; the
                    // in-place add above does not.
                    favorites.value = favorites.value
                    // The whole favourites list is stored under this key after each addition.
                    SettingsStore.getInstance().putList("color_favorites_list_key", favorites.value as List<String>?)
                    imageView.setImageResource(R.drawable.ic_favorite_24)
                    CommonUtils.showToastResource(fragment.requireBaseActivity(), R.string.prompt_favorite_color_completed)
                }
            }
            11 -> {
                val fragment = host as AddressQueryFragment
                val latLngTextView = data as TextView
                val activity = fragment.requireActivity()
                val latLngSettingsHelper = SingleChoiceDialog(activity)
                latLngSettingsHelper.setTitleRes(R.string.title_coordinate_system)
                val coordinateSystems = ArrayList(fragment.coordinateSystems.toList())
                // The stored preference is an index into `coordinateSystems`, and the entry at
                // that index is preselected. An index outside the list throws.
                val coordinateTypeCode = (fragment.coordinatePref.get() as Number).toInt()
                latLngSettingsHelper.showChoices(
                    coordinateSystems.get(coordinateTypeCode),
                    coordinateSystems
                )
                // CallbackHub with code 9 handles the choice and gets the fragment, the coordinate
                // text view and this dialog.
                latLngSettingsHelper.setItemClickListener(
                    CallbackHub(
                        9,
                        fragment,
                        latLngTextView,
                        latLngSettingsHelper
                    )
                )
                latLngSettingsHelper.show()
            }
            12 -> {
                val adapter = host as PerlerBeadAdapter
                val holder = data as BaseViewHolder
                val activity = adapter.context as Activity
                val imagePreviewDialog = ImagePreviewDialog(activity)
                // The preview pages through all of the adapter's bitmaps, starting at the tapped
                // position.
                val imageList = adapter.data as ArrayList<Bitmap>
                imagePreviewDialog.images = imageList
                imagePreviewDialog.pageCount = imageList.size
                imagePreviewDialog.currentPage = holder.adapterPosition
                imagePreviewDialog.show()
                // The download button is made visible only after show().
                imagePreviewDialog.downloadButton.visibility = View.VISIBLE
            }
            13 -> {
                val activity = host as HexConvertActivity
                val view = data as View
                // The keyboard list and the given view swap visibility, so exactly one of them is
                // shown after each click.
                if (activity.keyboardRecycler.isShown) {
                    activity.keyboardRecycler.visibility = View.GONE
                    view.visibility = View.VISIBLE
                } else {
                    activity.keyboardRecycler.visibility = View.VISIBLE
                    view.visibility = View.GONE
                }
            }
            14 -> {
                val clickListener = host as View.OnClickListener
                val popupWindow = data as PopupWindow
                // The wrapped listener runs first; only the popup dismissal below is guarded, and
                // its failures are logged rather than thrown.
                clickListener.onClick(v)
                try {
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                    }
                } catch (e: Throwable) {
                    CommonUtils.logError(e)
                }
            }
            15 -> {
                val adapter = host as ToolCardAdapter
                val toolData = data as AppGroup
                // Shows the group's description as a toast.
                CommonUtils.showToastMessage(adapter.context, toolData.description)
            }
            17 -> {
                val adapter: ItemAdapter = host as ShopAdapter
                val holder = data as BaseViewHolder
                val listener = adapter.getOnItemClickListener()
                if (listener != null) {
                    // Holder positions count header rows, so the header count is subtracted to get
                    // the data index. For example, with one header, position 3 is item 2. Without
                    // a listener, nothing happens.
                    listener.onItemClick(adapter, holder.itemView, holder.adapterPosition - adapter.headerLayoutCount)
                }
            }
            else -> {
                // Every kind without its own branch ends here, with `host` as the item view holder
                // and `data` as its choice adapter.
                BaseChoiceAdapter.handleItemClick(host as BaseItemViewHolder, data as BaseChoiceAdapter, v)
            }
        }
	}
}
