/*
 * Reads a positive version number from a cached JSON profile and hex-encodes a message digest of a
 * string. The two helpers share no state and can be called in any order.
 */
package com.Belnofen.WoodenLetter.services.accountstorage

import com.google.gson.JsonParser
import java.security.MessageDigest
import o0O0ooO.o0ooOOo_2

object CacheKeyUtils {
    @o0ooOOo_2.Guarded
    fun parseVersion(profile: String?): Int? {
        // runCatching with getOrNull turns malformed JSON, a missing object or field, or a
        // non-string value into null, and a null profile also yields null.
        return profile?.runCatching {
            // 超过 256 KiB 的内容不解析
            if (length > 262144) return null
            // The false argument makes the prefix check case-sensitive, and leading whitespace is
            // ignored.
            if (!trim().startsWith(o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()), false)) return null

            val rootObj = JsonParser.parseString(this).asJsonObject
            val versionValue = rootObj
                .getAsJsonObject(o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()))
                .get(o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()))
                .asString
            
            // For example, "12" gives 12, while "0", "-3" or "abc" give null.
            versionValue.toIntOrNull()?.takeIf { it > 0 }
        }?.getOrNull()
    }

    @o0ooOOo_2.Guarded
    fun digestHex(value: String): String {
        val digest = MessageDigest.getInstance(o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()))
        val bytes = digest.digest(value.toByteArray(Charsets.UTF_8))
        
        val sb = StringBuilder()
        // Bytes are formatted one at a time in digest order, and the result is their
        // concatenation.
        bytes.forEach { byte ->
            sb.append(String.format(o0ooOOo_2.OooO0O0(byteArrayOf(), byteArrayOf()), byte))
        }
        return sb.toString()
    }
}
