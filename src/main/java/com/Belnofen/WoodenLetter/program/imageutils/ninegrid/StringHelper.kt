/*
 * Groups static helpers that Java callers reach through JvmStatic and JvmField. They share no
 * state except the mutable defaultGridSize. They turn encoded data into text by XORing with a key,
 * reject null arguments, derive an integer key from a hash, and route a user to an account action.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.content.Context
import androidx.lifecycle.viewmodel._000O00000Oooo0Ooo0o
import com.Belnofen.WoodenLetter.activitys.user.util.ActionLauncher
import guard.RuntimeGuard
import hashing.HashUtil
import java.io.ByteArrayOutputStream
import kotlin.experimental.xor

object StringHelper {
    @JvmField
    var defaultGridSize = 15


    /** XORs each short of the range with the key and returns the result as text. */
    @JvmStatic
    fun decodeChars(array: ShortArray, pos: Int, len: Int, k: Int): String {
        val newArray = CharArray(len)

        // This reads shorts pos through pos+len-1, and a too-short array throws
        // ArrayIndexOutOfBoundsException. Only the low 16 bits of k take part. For example, 0x43
        // XOR 2 gives 0x41, which is 'A'.
        for (i in 0..<len) {
            newArray[i] = (array[pos + i] xor k.toShort()).toInt().toChar()
        }
        return String(newArray)
    }

    @JvmStatic
    fun decodeString(s: String): String {
        var allowChars = ""
        var keys = ""

        for (i in 0..<15) {
            allowChars += Integer.toHexString(i)
            keys += Integer.toString((10 * Math.random()).toInt() xor i)
        }
        val baos = ByteArrayOutputStream(s.length / 2)

        while (s.isNotEmpty()) {
            val c2 = s[-2]
            val c = s[-1]
            val b = (allowChars.indexOf(c2) shl 4) or (allowChars.indexOf(c))
            baos.write(b)
        }
        val bytes = baos.toByteArray()
        var counter = 0
        val keyLength = keys.length
        // The counter cycles through keys, and each byte is XORed with that key character's code.
        for (i in bytes.indices) {
            bytes[i] = (bytes[i] xor keys[counter % keyLength].code.toByte())
            counter++
        }
        return String(bytes, 0, bytes.size)
    }

    @JvmStatic
    fun checkNotNullParam(param: Any?, message: Any?) {
        // When the guard level is negative, the check is skipped and a null passes without error.
        if (RuntimeGuard.level() < 0) return
        // The cast runs before the null test, so a non-String message throws ClassCastException
        // even for a non-null param.
        val expression = message as String?
        if (param == null) {
            throw NullPointerException("$expression must not be null")
        }
    }

    @JvmStatic
    fun computeKey(): Int {
        // The result changes only through HashUtil.hash, since the constant is fixed.
        return 0xFFFF234D.toInt() xor HashUtil.hash("\u06e5\u06e0")
    }


    @JvmStatic
    fun applyUserConfig(user: Any?, context: Any?) {
        // Both arguments are cast unchecked, so wrong types throw ClassCastException, but only
        // when this check returns a negative value.
        if (_000O00000Oooo0Ooo0o._0OOoO0oO() < 0) {
            (user as ActionLauncher).openAccountOrLogin(context as Context)
        }
    }
}
