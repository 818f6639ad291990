/*
 * Turns currency items into a JSON array string with one object per item carrying name, code,
 * value and flag, and holds a fixed two-entry default list.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object CurrencyListSerializer {
    val currencies = listOf(
        CurrencyItem("美元", "USD", "🇺🇸"),
        CurrencyItem("人民币", "CNY", "🇨🇳"),
    )

    /**
     * Sizes the array to the input; an empty list gives an empty JSON array string.
     */
    fun toJson(items: List<CurrencyItem>) = JsonArray(items.size).apply {
        items.forEach { item ->
            add(
                JsonObject().apply {
                    addProperty("name", item.name)
                    addProperty("code", item.code)
                    addProperty("value", item.code)
                    addProperty("flag", item.flag)
                }
            )
        }
    }.toString()
}
