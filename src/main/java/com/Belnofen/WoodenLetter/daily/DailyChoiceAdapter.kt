/*
 * Turns three parallel arrays (titles, subtitle string resource ids and icon drawable resource
 * ids) into rows built from a data-bound choice item layout. Row n reads index n of each array.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.ChoiceItemBinding
import com.Belnofen.WoodenLetter.R

/**
 * The three arrays are read by the same position, so subtitleIds and iconIds need at least as many
 * entries as titles, or getView throws.
 */
class DailyChoiceAdapter(
    private val context: ContextThemeWrapper,
    private val titles: Array<String>,
    private val subtitleIds: IntArray,
    private val iconIds: IntArray,
) : ArrayAdapter<String>(context, R.layout.item_daily_new_choice, titles) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused through the binding already attached to it. A new binding is
        // inflated only when there is no convertView or it has no binding, and it is not attached
        // to parent so the list can lay it out.
        val binding = convertView?.let { DataBindingUtil.getBinding<ChoiceItemBinding>(it) } ?: DataBindingUtil.inflate<ChoiceItemBinding>(
            LayoutInflater.from(context),
            R.layout.item_daily_new_choice,
            parent,
            false,
        )
        binding.choiceTitle.text = titles[position]
        // Both setText and setImageResource here take resource ids, not literal values.
        binding.choiceSubtitle.setText(subtitleIds[position])
        binding.choiceIcon.setImageResource(iconIds[position])
        return binding.root
    }
}
