package com.Belnofen.WoodenLetter.program.dailyutils.tran

/**
 * The translation engines' language codes, in the order of the display names in
 * R.array.baidu_translate_language_list and R.array.google_lang; the first entry is automatic
 * detection, which the target-language lists leave out.
 */
object TranslateLanguages {
    @JvmField
    val baiduKeys = arrayOf("auto", "zh", "en", "jp", "kor", "fra", "spa", "ru", "de", "it", "pt", "cht")

    @JvmField
    val googleKeys = arrayOf("auto", "zh-CN", "en", "ja", "ko", "fr", "es", "ru", "de", "it", "pt", "zh-TW")

    /** The codes of the default (Baidu) engine. */
    @JvmField
    val codes = baiduKeys
}
