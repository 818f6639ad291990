package app.locale

import java.util.Locale

/** The locales of a configuration, most preferred first. */
class LocaleHolder(@JvmField val locales: List<Locale>) {
    companion object {
        @JvmStatic
        fun of(locale: Locale): LocaleHolder = LocaleHolder(listOf(locale))
    }
}
