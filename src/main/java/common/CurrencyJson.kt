package common

import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyFlags
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItem
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyListSerializer
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The string under key, or null when it is missing or not a JSON string. */
private fun JsonObject.stringOrNull(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString

/** One saved or picked currency ({name, code, flag}), or null when it has no valid ISO code. */
fun parseCurrencyItemOrNull(element: JsonElement?): CurrencyItem? {
    val json = element as? JsonObject ?: return null
    // Older saves hold the code under "value" only.
    val code = (json.stringOrNull("code") ?: json.stringOrNull("value"))?.trim()?.uppercase()
    if (code == null || !CurrencyItem.CODE_REGEX.matches(code)) return null
    val name = json.stringOrNull("name")?.takeIf { it.isNotBlank() } ?: code
    val flag = json.stringOrNull("flag")?.takeIf { it.isNotBlank() } ?: CurrencyFlags.toFlagEmoji(code)
    return CurrencyItem(name, code, flag)
}

/** Like [parseCurrencyItemOrNull], falling back to the first default currency. */
fun parseCurrencyItem(element: JsonElement?): CurrencyItem =
    parseCurrencyItemOrNull(element) ?: CurrencyListSerializer.currencies.first()

/** The valid items of a JSON array, the first of each code kept; anything else gives an empty list. */
fun parseCurrencyList(element: JsonElement?): List<CurrencyItem> =
    (element as? JsonArray)?.mapNotNull { parseCurrencyItemOrNull(it) }?.distinctBy { it.code }.orEmpty()
