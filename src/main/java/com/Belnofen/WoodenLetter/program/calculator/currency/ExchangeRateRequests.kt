package com.Belnofen.WoodenLetter.program.calculator.currency

import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.parseCurrencyList
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The app backend's currency endpoints. */
const val CURRENCY_API = "https://uapi.app.example/v2/app/currency"

/** The backend's {code, data, message} envelope: data when code is 200, else the message as error. */
fun currencyResponseData(body: String): com.google.gson.JsonElement {
    val json = JsonParser.parseString(body).asJsonObject
    val code = json.get("code")?.takeIf { it.isJsonPrimitive }?.asInt
    if (code != 200) throw Exception(json.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        ?: json.get("error_msg")?.takeIf { it.isJsonPrimitive }?.asString ?: "Request failed")
    return json.get("data")
}

/** GET CURRENCY_API/list: every currency the backend quotes, as {name, code, flag} items. */
suspend fun fetchCurrencies(): Result<List<CurrencyItem>> = withContext(ResponseUtils.IO_DISPATCHER) {
    runCatching {
        val call = ApiClient.buildCall { it.url("$CURRENCY_API/list").get() }
        parseCurrencyList(currencyResponseData(ResponseUtils.executeAsString(call)))
    }
}

/** GET CURRENCY_API/rate?from=&to=: units of [to] for one unit of [from]; fails on a non-positive rate. */
suspend fun requestExchangeRate(from: String, to: String): Double = withContext(ResponseUtils.IO_DISPATCHER) {
    val url = "$CURRENCY_API/rate".toHttpUrl().newBuilder()
        .addQueryParameter("from", from).addQueryParameter("to", to).build()
    val call = ApiClient.buildCall { it.url(url).get() }
    val rate = (currencyResponseData(ResponseUtils.executeAsString(call)) as JsonObject).get("rate").asDouble
    if (!rate.isFinite() || rate <= 0.0) throw Exception("Invalid exchange rate")
    rate
}
