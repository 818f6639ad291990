/*
 * Turns a currency code into an emoji string, matching the code in any case. A few special codes
 * get a fixed symbol. Every other code gets regional indicator letters built from all but its last
 * letter, which a font may show as a flag.
 */
package com.Belnofen.WoodenLetter.program.calculator.currency

object CurrencyFlags {
    fun toFlagEmoji(code: String): String {
        val builder = StringBuilder()
        val data = code.uppercase()
        // Regional indicator symbols for the letters A to Z
        val flagLetters = HashMap<String, String>()
        flagLetters["A"] = "\uD83C\uDDE6"
        flagLetters["B"] = "\uD83C\uDDE7"
        flagLetters["C"] = "\uD83C\uDDE8"
        flagLetters["D"] = "\uD83C\uDDE9"
        flagLetters["E"] = "\uD83C\uDDEA"
        flagLetters["F"] = "\uD83C\uDDEB"
        flagLetters["G"] = "\uD83C\uDDEC"
        flagLetters["H"] = "\uD83C\uDDED"
        flagLetters["I"] = "\uD83C\uDDEE"
        flagLetters["J"] = "\uD83C\uDDEF"
        flagLetters["K"] = "\uD83C\uDDF0"
        flagLetters["L"] = "\uD83C\uDDF1"
        flagLetters["M"] = "\uD83C\uDDF2"
        flagLetters["N"] = "\uD83C\uDDF3"
        flagLetters["O"] = "\uD83C\uDDF4"
        flagLetters["P"] = "\uD83C\uDDF5"
        flagLetters["Q"] = "\uD83C\uDDF6"
        flagLetters["R"] = "\uD83C\uDDF7"
        flagLetters["S"] = "\uD83C\uDDF8"
        flagLetters["T"] = "\uD83C\uDDF9"
        flagLetters["U"] = "\uD83C\uDDFA"
        flagLetters["V"] = "\uD83C\uDDFB"
        flagLetters["W"] = "\uD83C\uDDFC"
        flagLetters["X"] = "\uD83C\uDDFD"
        flagLetters["Y"] = "\uD83C\uDDFE"
        flagLetters["Z"] = "\uD83C\uDDFF"
        // Special codes return before the letter loop. TWD uses the indicators for C and N, and
        // the listed X codes share one symbol.
        when (data) {
            "BTC" -> return "\uD83E\uDE99"
            "TWD" -> return "${flagLetters["C"]}${flagLetters["N"]}"
            "XAF", "XAG", "XAU", "XCD", "XDR", "XOF", "XPD", "XPF", "XPT" -> return "\uD83D\uDCB0"
        }
        // The country code is the currency code without its last letter
        var i = 1
        data.forEach {
            // The counter runs one ahead of the index, so the last character is dropped. USD
            // yields U and S, and a one-letter or empty code yields an empty string.
            if (i < data.length) {
                builder.append(flagLetters[it.toString()])
            }
            i++
        }
        return builder.toString()
    }
}
