/*
 * Handles the two buttons on a currency card. The currency label opens the picker for that card's
 * code. The close button removes a non-base card together with its cached rate, its pending rate
 * request and its view, then saves the list.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import android.view.View
import com.Belnofen.WoodenLetter.R
import common.showToastResource
import app.ui.CurrencyCardView

class CurrencyCardClickListener private constructor(
    private val kind: Int,
    private val activity: CurrencyConvertActivity,
    private val card: CurrencyCardView
) : View.OnClickListener {

    /**
     * Argument order picks the action. Activity first means close (kind 1), and card first means
     * open the picker (kind 0).
     */
    constructor(activity: CurrencyConvertActivity, card: CurrencyCardView) : this(1, activity, card)
    constructor(card: CurrencyCardView, activity: CurrencyConvertActivity) : this(0, activity, card)

    override fun onClick(v: View) {
        when (kind) {
            0 -> card.currencyItem?.code?.let { activity.launchCurrencyPicker(it) }
            else -> {
                val items = activity.items
                if (items.size <= 2) {
                    showToastResource(activity.activity, R.string.prompt_least_two_are_required_for_exchange)
                    return
                }
                val index = activity.getCards().indexOf(card)
                // Index 0 is the base card and is never removed. Items and card views share the
                // same order, so one index addresses both.
                if (index > 0) {
                    val currencyItem = items.removeAt(index)
                    activity.rateJobs.remove(currencyItem.code)?.cancel()
                    activity.rates.remove(currencyItem.code)
                    activity.binding.currencyCardGroup.removeView(card)
                    if (activity.activeCard == card) {
                        activity.activeCard = activity.getCards().first()
                        activity.recalculateAmounts()
                    }
                    activity.saveCurrencyList()
                }
            }
        }
    }
}
