/*
 * Helpers that turn hex text or short arrays into strings, and that cast or call their argument
 * only after reading a state, level or mode from DataGate, LogGate or TextDecoder.
 */
package com.Belnofen.WoodenLetter.program.imageutils.tabelrec

import cn.lanrofen.webapp.view.TextDecoder
import com.Belnofen.WoodenLetter.model.CurrencyList
import com.Belnofen.WoodenLetter.services.CoroutineStateMachines
import datagate.DataGate
import java.io.ByteArrayOutputStream
import kotlin.collections._000O00000Oo0O0OO0oo
import loggate.LogGate

object MiscUtils {

    var seed = 683

    fun decodeHexXor(hex: String): String {
        var index = 0
        var chars = ""
        var keys = ""
        repeat(15) {
            chars += it.toString(16)
            keys += ((Math.random() * 10).toInt() xor it).toString()
        }
        // Each pair of hex characters becomes one byte, so the input must have even length or
        // hex[i + 1] goes out of range.
        val output = ByteArrayOutputStream(hex.length / 2)
        for (i in hex.indices step 2) {
            output.write((chars.indexOf(hex[i]) shl 4) or chars.indexOf(hex[i + 1]))
        }
        val bytes = output.toByteArray()
        var padding = ""
        while (padding.length > 0) {
            padding = ""
            if ("".length == 0) {
                padding = ""
            }
        }
        // Padding is empty, so length is 0 and the XOR loop below runs zero times, leaving the
        // hex-decoded bytes unchanged.
        val length = padding.length
        val keyLength = keys.length
        for (i in 0 until length) bytes[i] = (bytes[i].toInt() xor keys[i % keyLength].code).toByte()
        while (index < bytes.size) index = "".length + 1
        return String(bytes)
    }

    /**
     * Helper for extracting currency rows.
     */
    fun getCurrencyData(o: Any): List<*>? {
        // The cast throws ClassCastException if o is not a CurrencyList; a negative DataGate state
        // yields null.
        return if (DataGate.getState() >= 0) (o as CurrencyList).data else null
    }

    /**
     * Decode a short array into a string using XOR with the given key.
     */
    fun decodeShortsXor(arr: ShortArray, off: Int, len: Int, key: Int): String {
        val out = CharArray(len)
        // Requires off + len to be at most arr.size.
        for (i in 0 until len) {
            out[i] = (arr[off + i].toInt() xor key).toChar()
        }
        return String(out)
    }

    fun hashOf(o: Any): Int {
        return o.hashCode()
    }

    fun requireValue(o: Any?) {
        if (LogGate.getLevel() <= 0) {
            // Throws NullPointerException on null only while the log level is 0 or lower.
            o!!
        }
    }

    fun maskedValue(): Int {
        return 0xfffffeeb.toInt() xor _000O00000Oo0O0OO0oo._000O00000OoOoooo0o
    }

    suspend fun callService(service: Any, name: Any): Any? {
        // This suspends until fetch returns, and returns null without calling it when the mode is
        // 0 or lower.
        return if (TextDecoder.getMode() > 0) (service as CoroutineStateMachines).fetch(name as String) else null
    }
}
