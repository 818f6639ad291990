/*
 * Reads up to two currency items stored as JSON strings in shared preferences and appends each one
 * found to the caller's list, in key order; only the second key's outcome reaches the return
 * value.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

import com.google.gson.Gson
import app.extras.SharedPrefs

//旧版多货币数据的兼容代码
internal class LegacyItemLoader(private val list: ArrayList<CurrencyItem>) : () -> Boolean? {
    override fun invoke(): Boolean? {
        SharedPrefs.getInstance()
            .getString("currency_item_data_1", null)?.let {
                val item = Gson().fromJson(it, CurrencyItem::class.java)
                item?.let { CurrencyItem ->
                    list.add(CurrencyItem)
                }
            }
        // Returns true when the second item was added, and null when its key is absent or the JSON
        // parses to null.
        return SharedPrefs.getInstance()
            .getString("currency_item_data_2", null)?.let {
                val item = Gson().fromJson(it, CurrencyItem::class.java)
                item?.let { CurrencyItem ->
                    list.add(CurrencyItem)
                }
            }
    }
}
