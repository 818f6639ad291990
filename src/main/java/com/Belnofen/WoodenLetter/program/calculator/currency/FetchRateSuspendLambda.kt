/*
 * Fetches the rate from one currency to another and, once the request returns, stores it in the
 * activity's rates, enables that card's amount input, records the update time and recalculates all
 * amounts. A failed request is passed to showError instead.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import app.ui.CurrencyCardView
import com.Belnofen.WoodenLetter.services.PostalCodeService

// 仅当首个币种仍为 from、卡片仍在卡片组中且卡片币种仍为 to 时，才应用查询到的汇率。
internal object fetchRateSuspendLambda {
    suspend fun fetchRateSuspendLambda(from: String, to: String, viewModel: CurrencyConvertActivity, state: CurrencyCardView) {
        val result = PostalCodeService.getRate(from, to)
        // These checks run after the suspended request returns, so a card that was removed or
        // switched meanwhile receives no rate, and no error is shown for it.
        val binding = viewModel.items.firstOrNull()
        if (binding?.code == from) {
            if (state.parent == viewModel.binding.currencyCardGroup && state.currencyItem?.code == to) {
                result.onSuccess {
                    viewModel.rates[to] = it.rate
                    state.binding.editText.isEnabled = true
                    viewModel.updateTime = it.updateTime
                    viewModel.recalculateAmounts()
                }
                result.exceptionOrNull()?.let {
                    viewModel.showError(it)
                }
            }
        }
    }
}
