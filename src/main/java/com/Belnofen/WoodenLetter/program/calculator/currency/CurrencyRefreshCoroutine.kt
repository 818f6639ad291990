/*
 * Replaces the first (base) currency in CurrencyConvertActivity with a new one after a suspending
 * query keyed by the new and previous codes. It then rescales every stored rate by the returned
 * rate and refreshes the cards. The result is dropped if the base changed meanwhile or the new
 * code is already listed, and any query failure goes to showError.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import com.Belnofen.WoodenLetter.services.PostalCodeService

class CurrencyRefreshCoroutine(
    private val currency: CurrencyItem,
    private val previousCode: String,
    private val activity: CurrencyConvertActivity
) {
    suspend operator fun invoke() {
        val r = PostalCodeService.queryPostalCodes(currency.code, previousCode)

        // The query suspends, so the list may have moved on; a different first code means this
        // swap is stale.
        if (activity.items.firstOrNull()?.code != previousCode) return
        if (activity.items.any { it.code == currency.code }) return
        val rateData = r.getOrNull()
        if (rateData != null) {
            val activeCard = activity.getCards().firstOrNull()
            if (activeCard != null) {
                activity.run {
                    // Pending jobs are cancelled and cleared before the base changes.
                    rateJobs.values.forEach { it.cancel() }
                    rateJobs.clear()
                    items[0] = currency
                    activeCard.currencyItem = currency
                    this.activeCard = activeCard

                    // Each old rate is multiplied by the fetched rate, e.g. 7.2 times 0.5 gives
                    // 3.6; zero, negative, infinite or NaN products are dropped, so those codes
                    // get fetched again below.
                    val newRates = rates.entries
                        .map { (code, oldRate) ->
                            code to oldRate * rateData.rate
                        }
                        .filter { (_, newRate) ->
                            newRate.isFinite() && newRate > 0.0
                        }.toMap()

                    rates.clear()
                    rates.putAll(newRates)

                    saveCurrencyList()
                    updateTime = rateData.updatedAt
                    recalculateAmounts()

                    getCards().drop(1).forEach { card ->
                        val targetCode = card.currencyItem?.code
                        // Cards after the first are editable only when a rate exists for their
                        // currency.
                        card.binding.editText.isEnabled =
                            targetCode != null && rates.containsKey(targetCode)
                    }

                    // Non-base currencies left without a rate are fetched one by one.
                    items.drop(1)
                        .filter { it.code !in rates }
                        .forEach { fetchRate(it.code) }
                }
            }
        }
        // Runs whenever neither early return fired, including when no card was found.
        r.exceptionOrNull()?.let { activity.showError(it) }
    }
}
