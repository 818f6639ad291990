package cipher

/**
 * The code's hidden strings. They stay hidden: nothing is decrypted, and each text member
 * returns the hexadecimal digits of the data bytes (empty for no bytes), never plain text.
 * The annotations only mark the declarations that use hidden strings.
 */
object StringCipher {
    annotation class EncryptedStrings

    annotation class Encrypted

    annotation class Guarded

    annotation class Description

    annotation class ObfuscatedName

    annotation class BootCalibration

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = hex(data)

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = hex(data)

    @JvmStatic
    fun encrypt(data: ByteArray, key: ByteArray): String = hex(data)

    @JvmStatic
    fun encode(data: ByteArray, key: ByteArray): String = hex(data)

    @JvmStatic
    fun fromBytes(data: ByteArray, key: ByteArray): String = hex(data)

    private fun hex(data: ByteArray): String = data.joinToString("") { "%02x".format(it) }
}
