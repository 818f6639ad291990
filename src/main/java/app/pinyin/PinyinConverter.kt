package app.pinyin

import android.icu.text.Transliterator
import android.os.Build

/** Pinyin of one character without tone marks, e.g. '中' gives "zhong"; other characters stay as they are. */
object PinyinConverter {
    private val transliterator: Transliterator? by lazy {
        if (Build.VERSION.SDK_INT >= 29) Transliterator.getInstance("Han-Latin; Latin-ASCII") else null
    }

    @JvmStatic
    fun toPinyin(c: Char): String {
        if (Character.UnicodeScript.of(c.code) != Character.UnicodeScript.HAN) return c.toString()
        val latin = transliterator?.transliterate(c.toString())?.trim()
        return if (latin.isNullOrEmpty()) c.toString() else latin
    }
}
