/*
 * Helper functions that each run a cast, check or call only when a value from another helper
 * passes a sign test, plus XOR and hex routines that turn encoded data into strings. Each function
 * works on its own, and no shown function uses another's result.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import androidx.appcompat.widget.AppCompatEditText
import app.binding.CardEditBinding
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelativeHelper
import com.Belnofen.WoodenLetter.services.AccountService
import flags.RuntimeFlags
import hashing.HashUtils
import app.dialog.DialogHelper
import keys.KeyProvider
import app.util.misc.MiscUtils
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

object TextUtils2 {
    // Each char is the short at that position XORed with key
    fun xorShortsToString(ss: ShortArray, start: Int, length: Int, key: Int): String {
        // Reads ss from start to start+length-1, so start+length must not exceed ss.size. toChar
        // keeps the low 16 bits: short 0x20 with key 0x41 gives 0x61, 'a'.
        val cs = CharArray(length)
        for (i in 0 until length) {
            cs[i] = (ss[start + i].toInt() xor key).toChar()
        }
        return String(cs)
    }

    fun getCodeKey(): Int {
        val keyStr = "\u06E3\u06E1\u06E4"
        val hash = HashUtils.hash(keyStr)
        // Always returns the hash of a fixed string XORed with a fixed mask, so the result depends
        // only on HashUtils.hash.
        return 0x1ab651 xor hash
    }

    fun getEditText(bindings: Any): AppCompatEditText? {
        // Returns inputText when the flag is zero or more, otherwise null; in that branch,
        // bindings must be a CardEditBinding.
        return if (RuntimeFlags.currentFlag() >= 0) (bindings as CardEditBinding).inputText else null
    }

    fun getTimeoutUnit(): TimeUnit? {
        // A zero or negative key yields null.
        return if (KeyProvider.getKey() > 0) TimeUnit.SECONDS else null
    }

    fun checkNotNull(value: Any?) {
        // The !! check runs only for a negative seed.
        if (MiscUtils.computeSeed() < 0) {
            value!!
        }
    }

    var offset = -38

    fun decodeHexString(hex: String): String {
        var index = 0
        var temp = ""
        var key = ""
        // temp becomes the hex digits 0 to e in order, so indexOf turns a digit char into its
        // value; key is rebuilt from random numbers on each call.
        for (i in 0..14) {
            temp = StringBuffer().append(temp).append(Integer.toHexString(i)).toString()
            key = StringBuffer()
                .append(key)
                .append((Math.random() * 10).toInt() xor i)
                .toString()
        }
        val bos = ByteArrayOutputStream(hex.length / 2)
        var i = 0
        // Each pair of chars makes one byte, high nibble first: "3a" gives 3 shl 4 or 10 = 58.
        while (i < hex.length) {
            bos.write(
                (temp.indexOf(hex[i]) shl 4) or
                        temp.indexOf(hex[i + 1])
            )
            i += 2
        }
        val b = bos.toByteArray()
        val length = b.size
        val keyLength = key.length
        while (length > 0) {
            b[-1] = (b[-1].toInt() xor key[-1 % keyLength].code).toByte()
        }
        while (index < b.size) {
            index = "".length + 1
        }
        return String(b)
    }

    suspend fun callWithParams(
        received: Any,
        firstParam: Boolean,
        secondParam: Any?,
        thirdParam: Any?
    ): Any? {
        // A positive key returns null without calling the service.
        if (DialogHelper.computeKey() > 0) {
            return null
        }
        return (received as AccountService).submitAsync(
            firstParam,
            secondParam as String?,
            thirdParam as String?
        )
    }

    fun writeByte(writer: Any, value: Int) {
        // Writes only when the flag is negative; otherwise nothing happens.
        if (RelativeHelper.relativeFlag() < 0) {
            (writer as ByteArrayOutputStream).write(value)
        }
    }
}
