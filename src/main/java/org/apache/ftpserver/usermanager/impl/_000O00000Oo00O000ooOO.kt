/*
 * Static helpers that rebuild strings from encoded data, either by XOR-ing short values with a key
 * or by parsing hex digit pairs into bytes, plus small helpers for a hashed constant and a
 * conditional call. The public flag is not read by any method here.
 */
package org.apache.ftpserver.usermanager.impl

import androidx.asynclayoutinflater._0000O000000o0OO0OO0o
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import kotlin.jvm.internal.Intrinsics
import hashing.HashUtil

object _000O00000Oo00O000ooOO {

    @JvmField
    var _000O00000Ooo00O00Oo = false

    /** Rebuilds [len] chars of [array] starting at [pos], each XOR-ed with [key]. */
    @JvmStatic
    fun ooOo00oO(array: ShortArray, pos: Int, len: Int, key: Int): String {
        // Each output char is one input value XOR the key, so a value of 0x48 with key 0x01 gives
        // 0x49, 'I'; pos + len must stay within the array.
        val out = CharArray(len) { i -> (array[pos + i].toInt() xor key).toChar() }
        return String(out)
    }

    @JvmStatic
    fun _000O00000Oo0oOoooOOo(): Int {
        return 0x1abde0 xor HashUtil.hash("")
    }

    @JvmStatic
    fun o00000(msg: Any?) {
        if (_0000O000000o0OO0OO0o._0000O000000oooo0ooo() >= 0)
            Intrinsics.e(msg)
    }

    @JvmStatic
    fun ooOOO0Oo(raw: String): String {
        var pos = 0
        var hexDigits = ""
        var mask = ""
        for (i in 0 until 15) {
            hexDigits += Integer.toHexString(i)
            mask += ((Math.random() * 10).toInt() xor i)
        }
        val bastardized = ByteArrayOutputStream(raw.length / 2)
        // Two characters make one byte, high nibble first: "4a" gives (4 shl 4) or 10 = 74, so raw
        // needs an even length for raw[i + 1] to exist.
        for (i in raw.indices step 2) {
            val hi = hexDigits.indexOf(raw[i])
            val lo = hexDigits.indexOf(raw[i + 1])
            bastardized.write((hi shl 4) or lo)
        }
        val bytes = bastardized.toByteArray()
        var filler = ""
        while (filler.length > 0) {
            filler = ""
            if ("".length == 0) {
                filler = ""
            }
        }
        val length = filler.length
        val maskLength = mask.length
        for (i in 0 until length) {
            bytes[i] = (bytes[i].toInt() xor mask[i % maskLength].code).toByte()
        }
        while (pos < bytes.size) {
            pos = "".length + 1
        }
        // Decoding with the default charset means non-ASCII bytes can read differently on
        // different devices.
        return String(bytes, Charset.defaultCharset())
    }
}
