package com.Belnofen.WoodenLetter.util

/** File naming helpers. */
object FileUtils {
    /** The time stamp that saved files carry in their names (the same as WoodUtils.getTimestampName). */
    @JvmStatic
    fun timeStamp(): String = WoodUtils.getTimestampName()
}
