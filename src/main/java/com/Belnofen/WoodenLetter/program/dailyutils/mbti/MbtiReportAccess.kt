package com.Belnofen.WoodenLetter.program.dailyutils.mbti

import cipher.StringCipher
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import org.slf4j.helpers.OooOOO0_2
import textutil.isBlankText

object MbtiReportAccess {

    // Without account status the report is masked: line breaks, bullets and
    // whitespace are kept, every other character becomes a full block.
    @StringCipher.Guarded
    fun render(text: String): String {
        if (AccountCache.hasAccountStatus()) return text
        if (text.isBlankText()) return StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        return buildString {
            text.forEach { char ->
                append(
                    when {
                        char == '\n' -> '\n'
                        char == '•' -> '•'
                        OooOOO0_2.isSpace(char) -> ' '
                        else -> '\u2588'
                    }
                )
            }
        }
    }
}
