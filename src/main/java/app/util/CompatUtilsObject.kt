package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import kotlin.coroutines.Continuation
import java.util.Locale
import app.util.getLocale as localeOf
import app.util.getWhiteNoiseSounds as whiteNoiseSounds
import app.util.interceptedOrSelf as intercepted
import app.util.toColorStateList as colorStateListOf
import app.util.startBookkeepingActivity as startBookkeeping
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter

/**
 * The helpers of CompatUtils.kt (the file's functions), callable as members of one object, from
 * Kotlin and Java alike.
 */
object CompatUtils {

    /** The locale chosen in the app's language setting; the system's when none is chosen. */
    @JvmStatic
    fun getAppLocale(context: Context): Locale = context.localeOf()

    @JvmStatic
    fun getLocale(context: Context): Locale = context.localeOf()

    /** The HTML text as styled text. */
    @JvmStatic
    fun toSpanned(html: String): Spanned = html.toSpanted()

    @JvmStatic
    fun fromHtml(html: String): Spanned = html.toSpanted()

    @JvmStatic
    fun getHtmlText(html: String): Spanned = html.toSpanted()

    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = color.colorStateListOf()

    @JvmStatic
    fun getWhiteNoiseSounds() = whiteNoiseSounds()

    @JvmStatic
    fun startBookkeepingActivity(context: Context, draft: RecordsFilter) = context.startBookkeeping(draft)

    @JvmStatic
    fun interceptedOrSelf(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

}
