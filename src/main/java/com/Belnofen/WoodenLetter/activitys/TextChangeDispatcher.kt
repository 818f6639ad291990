package com.Belnofen.WoodenLetter.activitys

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.lanvarel.DalsaZaFragment
import app.viewmodel.Md5HashFragment
import cn.lanrofen.view.SearchBar
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.search.SearchActivity
import com.Belnofen.WoodenLetter.daily.BodyInputController
import com.Belnofen.WoodenLetter.daily.DailyHabitEditDialog
import com.Belnofen.WoodenLetter.daily.HabitEditorViewModel
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightEntryView
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxActivity
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillsController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEditActivity
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitConverterActivity
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppFragment
import com.Belnofen.WoodenLetter.program.textutils.NamedValue
import com.Belnofen.WoodenLetter.program.textutils.NumberToChineseFragment
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BiliBiliCoverActivity
import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity
import org.json.JSONObject
import records.DeletedRecordList
import textinput.inputLayout
import java.math.BigInteger

/**
 * Routes the text changes of an input to target according to kind. target must be the type that
 * kind casts it to, or the cast throws ClassCastException. Kinds that need the text act once the
 * edit is done, in afterTextChanged.
 */
class TextChangeDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (kind == 5) {
            val controller = target as BodyInputController
            // Edits made by replaceText already carry their style; only the user's own typing
            // makes the note dirty. The offsets bound the range the edit touched.
            if (!controller.isReplacing) {
                controller.dirty = true
                controller.minOffset = start
                controller.maxOffset = start + count
                controller.lastOffset = start + count
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: ""
        when (kind) {
            1 -> (target as SearchActivity).search(text)
            3 -> {
                val dialog = target as DailyHabitEditDialog
                // The name that bindState copies from the state into the box is no edit; the typed
                // name goes into the state, which the done button saves.
                val state = dialog.viewModel.state.value!!
                if (!dialog.updatingFields && HabitEditorViewModel.isPristine(state) && state.name != text) {
                    dialog.viewModel.saveState(state.copy(name = text, error = null))
                }
            }
            6 -> (target as WeightEntryView).onNoteChanged()
            7 -> {
                val activity = target as IncomeTaxActivity
                // Each salary mode keeps its amount under its own key, as the field was filled.
                val key = when (activity.formData.getMode()) {
                    0 -> "income_m"
                    1 -> "income_y"
                    else -> "income_b"
                }
                (activity.formData.payload as JSONObject).put(key, text)
            }
            9 -> {
                val controller = target as BookkeepingBillsController
                // applyFilter writes the query back into the box; that echo is ignored.
                if (!controller.updatingSearchText && text != controller.filter.query) {
                    controller.applyFilter(controller.filter.copy(query = text))
                }
            }
            10 -> (target as BookkeepingEditActivity).model.note = text
            // The clear icon beside the translation input shows only while there is text.
            11 -> (target as ImageView).visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            16 -> (target as WaterMarkActivity).applyWaterMarkSafely()
            17 -> {
                val fragment = target as WebToAppFragment
                fragment.titleBinding.title = text
                // Copies the new name into the app bar of the config.
                fragment.buildConfigModel()
            }
            18 -> convertNumber(target as NumberToChineseFragment, text)
            19 -> (target as BiliBiliCoverActivity).mEditText.inputLayout.isEndIconVisible = text.isNotEmpty()
            22 -> (target as SearchBar).rightIcon.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
            23 -> {
                val viewModel = (target as Md5HashFragment).viewModel
                // The text observer writes back into the input, so equal text is not posted again.
                if (viewModel.textSource.value != text) viewModel.textSource.value = text
                viewModel.countSource.value = com.litesuits.common.utils.HexUtil.encodeHexStr(com.litesuits.common.utils.MD5Util.md5(text))
            }
            24 -> (target as BmiMetabolismActivity).updateResult(false)
            25 -> (target as UnitConverterActivity).convert()
            27 -> (target as DalsaZaFragment).filterByKeyword(text)
            28 -> showBases(target as HexConvertActivity, text)
        }
    }

    /**
     * Fills the four result views with the input read in the chosen base (1 binary, 2 octal,
     * 3 decimal, 4 hexadecimal, as HexModeClickListener selects them). Empty or unreadable input
     * clears them and shows the zero hint.
     */
    private fun showBases(activity: HexConvertActivity, text: String) {
        val radix = when (activity.base) {
            1 -> 2
            2 -> 8
            4 -> 16
            else -> 10
        }
        val value = if (text.isEmpty()) null else runCatching { BigInteger(text, radix) }.getOrNull()
        activity.defaultZeroView.visibility = if (value == null) View.VISIBLE else View.GONE
        activity.binView.text = value?.toString(2) ?: ""
        activity.octView.text = value?.toString(8) ?: ""
        activity.decView.text = value?.toString(10) ?: ""
        activity.hexView.text = value?.toString(16)?.uppercase() ?: ""
    }

    /**
     * Converts the input with the nzh script: in number mode (radio1) into Chinese numerals, small
     * and capital, simplified and traditional, and into money text; in text mode back into digits.
     * Empty or invalid input clears the results.
     */
    private fun convertNumber(fragment: NumberToChineseFragment, text: String) {
        val input = text.trim()
        if (input.isEmpty()) {
            fragment.binding.recyclerView.adapter = null
            return
        }
        val runtime = fragment.runtime
        val results = runCatching {
            val list = DeletedRecordList()
            if (fragment.binding.radioGroup.checkedRadioButtonId == R.id.radio1) {
                list.add(NamedValue(fragment.getString(R.string.ntc_chinese_lower), runtime.encodeNumber(input, true, false)))
                list.add(NamedValue(fragment.getString(R.string.ntc_chinese_upper), runtime.encodeNumber(input, false, false)))
                list.add(NamedValue(fragment.getString(R.string.ntc_money), runtime.toMoney(input)))
                list.add(NamedValue(fragment.getString(R.string.ntc_traditional_lower), runtime.encodeNumber(input, true, true)))
                list.add(NamedValue(fragment.getString(R.string.ntc_traditional_upper), runtime.encodeNumber(input, false, true)))
            } else {
                val script = "Nzh.cn.decodeS(" + JSONObject.quote(input) + ").toString()"
                list.add(NamedValue(fragment.getString(R.string.ntc_digits), (runtime.secondary as com.quaneren.BaseJSContext).executeStringScript(script)))
            }
            list
        }.getOrNull()
        if (results == null) {
            fragment.binding.recyclerView.adapter = null
        } else {
            NumberToChineseFragment.setupAdapter(fragment, results)
        }
    }
}
