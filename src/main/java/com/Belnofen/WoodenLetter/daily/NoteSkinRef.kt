/*
 * Validated note skin id and version; bad values throw on construction, and toStorageString writes
 * "v1|id|version".
 */
package com.Belnofen.WoodenLetter.daily

data class NoteSkinRef(
    val id: String,
    val version: Int
) {
    init {
        require(id.matches(Regex("[a-z][a-z0-9_]{0,63}")))
        require(version > 0)
    }

    fun toStorageString(): String = "v1|$id|$version"

    companion object {
        val LINED = NoteSkinRef("lined", 1)
    }
}
