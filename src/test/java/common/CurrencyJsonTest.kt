/*
 * Checks that saved currency JSON is parsed into items with normalised codes, bad or repeated
 * entries dropped, and fallbacks for missing fields.
 */
package common

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyJsonTest {
    @Test
    fun savedCurrenciesAreCheckedAndDeduplicated() {
        val list = parseCurrencyList(JsonParser.parseString(
            """[{"name":"欧元","code":"eur"},{"name":"x","code":"EURO"},{"name":"Euro","value":"EUR"},{"code":"JPY","flag":"j"}]"""))
        // "eur" becomes EUR; the EURO and value-keyed entries are dropped; JPY takes its code as
        // its name.
        assertEquals(listOf("EUR" to "欧元", "JPY" to "JPY"), list.map { it.code to it.name })
        assertEquals("\uD83C\uDDEA\uD83C\uDDFA", list[0].flag)
        assertEquals("USD", parseCurrencyItem(JsonParser.parseString("""{"code":"1"}""")).code)
    }
}
