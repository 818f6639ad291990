/*
 * Identifies a cached skin image by combining an app resource signature with the skin reference,
 * the image part and an installation version. The digest method feeds the signature first and then
 * a versioned string of the other three fields. equals and hashCode compare the same four fields,
 * so key identity and the digest agree.
 */
package com.Belnofen.WoodenLetter.daily

import java.security.MessageDigest

class DailyNoteSkinCacheKey(
    val resourceSignature: app.signature.OooO0OO_2,
    val skin: NoteSkinRef,
    val part: String,
    val installationVersion: String,
) : o00OO0o.o0OOO0o_2 {
    override fun OooO00o(messageDigest: MessageDigest) {
        resourceSignature.OooO00o(messageDigest)
        // The string is encoded with the charset constant from the implemented interface. Changing
        // its prefix or field order changes every digest.
        messageDigest.update(
            "DailyNoteSkin:v1|${skin.toStorageString()}|$part|$installationVersion"
                .toByteArray(o00OO0o.o0OOO0o_2.OooO00o),
        )
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
            other is DailyNoteSkinCacheKey &&
            resourceSignature == other.resourceSignature &&
            skin == other.skin &&
            part == other.part &&
            installationVersion == other.installationVersion

    /**
     * A 31-multiplier fold over the four fields, in the same order that equals checks them.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * resourceSignature.hashCode() + skin.hashCode()) + part.hashCode()) +
            installationVersion.hashCode()

    override fun toString(): String =
        "DailyNoteSkinCacheKey(resourceSignature=$resourceSignature, skin=$skin, part=$part, " +
            "installationVersion=$installationVersion)"
}
