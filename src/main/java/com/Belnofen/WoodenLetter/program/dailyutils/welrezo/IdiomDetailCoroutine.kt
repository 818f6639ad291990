/*
 * Queries the service by the idiom label and, on success, turns the returned record's fields into
 * key-value rows for a bottom dialog titled with the record's word. On failure it shows the error
 * message in a toast. Because invoke suspends, callers run it inside a coroutine.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo

import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import app.adapter.KeyValueAdapter
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import common.CommonUtils
import holder.TypedHolder
import com.Belnofen.WoodenLetter.services.PostalCodeService

/** Loads the details of [idiom] and shows them in a bottom dialog. */
class IdiomDetailCoroutine(
    private val idiom: String,
    val fragment: WelreZoFragment
) {
    suspend operator fun invoke() {
        PostalCodeService.queryByLabel(idiom).onSuccess { data ->
            val formatData = data!!
            val holder = TypedHolder(24)
            // Rows are added in this order, so the dialog lists pinyin, paraphrase, derivation,
            // then example.
            holder.addItem(R.string.pinyin, formatData.pinyin)
            holder.addItem(R.string.paraphrase, formatData.explanation)
            holder.addItem(R.string.derivation, formatData.derivation)
            holder.addItem(R.string.example, formatData.example)
            val bottomAdapter = KeyValueAdapter(fragment.requireActivity(), holder)

            BottomActionDialog(fragment.requireActivity()).apply {
                titleView.text = formatData.word
                setRecyclerAdapter(bottomAdapter)
                // The copy button's listener receives the whole record, not only its title.
                setPositiveButton(R.string.copy, DialogClickListener(fragment, 10, formatData))
            }.show()
        }.onFailure {
            CommonUtils.showToast(fragment.requireActivity(), it.message)
        }
    }
}
