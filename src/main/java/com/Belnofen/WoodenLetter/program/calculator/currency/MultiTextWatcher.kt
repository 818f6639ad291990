/*
 * Serves as a single TextWatcher for several screens. The constructor arguments are stored as
 * owner and target, and each callback casts them according to kind. afterTextChanged handles kinds
 * 0, 1, 3 and 5, while onTextChanged handles 2, 4, 6, 7 and every other value. A wrong owner or
 * target for a kind fails with a ClassCastException at the first text change, not at construction.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.learning.LearningActivity
import app.ui.CurrencyCardView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBillEditor
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingBudgetActivity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.MixedListAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.tran.LangSelectActivity
import com.Belnofen.WoodenLetter.program.textutils.tts.TextToSpeechFragment
import com.Belnofen.WoodenLetter.program.transcodeutils.Rc4Activity
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

// 多用途 TextWatcher：kind 决定各调用处的行为，owner/target 按对应 kind 的类型解释。
class MultiTextWatcher : TextWatcher {
    val owner: Any
    val target: Any
    val kind: Int

    /**
     * Stores field as owner and activity as target, the reverse of the argument order, so any kind
     * built this way must cast owner to the view.
     */
    constructor(activity: BaseActivity, field: View, kind: Int) {
        this.owner = field
        this.target = activity
        this.kind = kind
    }

    constructor(owner: Any, kind: Int, target: Any) {
        this.owner = owner
        this.target = target
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val activity = owner as CurrencyConvertActivity
                // Edits made while isUpdating is set leave the active card unchanged and trigger
                // no recalculation.
                if (!activity.isUpdating) {
                    activity.activeCard = target as CurrencyCardView
                    activity.recalculateAmounts()
                }
            }
            1 -> {
                val adapter = owner as CurrencyItemAdapter
                val items = target as Ref.ObjectRef<List<CurrencyItem>>
                // Null text becomes an empty keyword, which makes filterCurrencies show every
                // item.
                val keyword = s?.toString().orEmpty()
                CurrencySelectFragment.filterCurrencies(adapter, items, keyword)
            }
            3 -> {
                val nameView = owner as BookkeepingBudgetActivity
                nameView.amount = s?.toString() ?: ""
                val layout = target as TextInputLayout
                layout.error = null
            }
            5 -> {
                val fragment = target as TextToSpeechFragment
                val countView = owner as TextView
                // Counts against a limit of 500 characters: exactly 500 stays gray, and 501 or
                // more turns the counter red.
                countView.text = "${s?.length}/500"
                if (s.toString().length > 500) {
                    countView.setTextColor(fragment.requireContext().getColor(R.color.light_red))
                } else {
                    countView.setTextColor(fragment.requireContext().getColor(R.color.dk_gray))
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            // These kinds act in afterTextChanged instead.
            0, 1, 3, 5 -> {
            }
            2 -> {
                val binding = owner as BookkeepingBillEditor
                // Text is passed to the callback only while the editor reports its keyboard as
                // hidden.
                if (!binding.keyboardVisible) {
                    val activity = target as (String) -> Unit
                    activity.invoke(s.toString())
                }
            }
            4 -> {
                val levels = ArrayList<String>()
                val languages = ArrayList<String>()
                val adapter = target as LangSelectActivity
                var index = 0
                for (level in adapter.languageList) {
                    // lastIndexOf is used here as a case-sensitive containment test, so an empty
                    // query keeps every entry. The index advances with the loop, so each kept
                    // language comes from the same position in selectedLanguages.
                    if (level.lastIndexOf(s.toString()) != -1) {
                        levels.add(level)
                        languages.add(adapter.selectedLanguages[index])
                    }
                    index++
                }
                MixedListAdapter(
                    adapter,
                    levels.toArray(arrayOfNulls<String>(0)),
                    languages.toArray(arrayOfNulls<String>(0))
                ).let {
                    // The filtered result is shown by replacing the list's adapter with a new one,
                    // not by updating the existing adapter.
                    val recyclerView = owner as RecyclerView
                    recyclerView.adapter = it
                    return
                }
            }
            6 -> {
                val screen = owner as (String) -> Unit
                screen.invoke(s.toString())
                val activity = target as LearningActivity
                activity.clearResults()
            }
            7 -> {
                val clearButton = owner as View
                val activity = target as ConvertActivity
                // Visibility follows the activity's input field rather than s, so the button shows
                // whenever that field holds text.
                clearButton.visibility = if (activity.inputEdit.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                // Any kind not matched above, such as 8, ends up here and treats owner as the
                // clear button of an Rc4Activity.
                val clearButton = owner as View
                val activity = target as Rc4Activity
                clearButton.visibility = if (activity.textInput.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
