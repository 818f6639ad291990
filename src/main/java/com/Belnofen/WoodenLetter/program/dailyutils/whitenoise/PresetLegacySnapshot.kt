package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import java.security.MessageDigest

/**
 * The presets text as the older version stored it ([raw], null when there was none), kept as the
 * backup that a converted preset document is checked against.
 */
class PresetLegacySnapshot(val raw: String?) {

    /** SHA-256 of the stored text in lowercase hex; an absent text hashes as the empty string. */
    fun fingerprint(): String =
        MessageDigest.getInstance("SHA-256").digest((raw ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xFF) }
}
