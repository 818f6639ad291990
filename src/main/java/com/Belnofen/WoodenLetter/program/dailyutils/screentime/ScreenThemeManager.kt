/*
 * Holds the fixed list of screen-time themes and works out which one to show from the id stored
 * under SCREEN_THEME_ID. Lookups fall back to the first entry, the default white theme, when no
 * title matches or when PremiumGate.isPremiumActive rejects the entry's enabled flag.
 * getCurrentTheme first lets resetInvalidTheme overwrite a stored id that fails that check. It
 * then reads the id and, in dark mode, swaps the default theme for a dark one. The reading methods
 * lock on AccountCache, and because the lock is reentrant their nested calls don't block.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

object ScreenThemeManager {
    const val defaultThemeId = "white"
    const val themeIdKey = "SCREEN_THEME_ID"
    /**
     * Order matters: the first entry is the fallback everywhere, and it is the only entry built
     * with the false flag.
     */
    private val themes = ArrayList<ScreenTimeItem>()
        .apply {
            add(ScreenTimeItem(-197902, -16777216, -1,
                defaultThemeId,"White", false
            ))
            add(ScreenTimeItem(-1313040, -8864358, -13342919,
                "green","WoodBox Green", true
            ))
            add(ScreenTimeItem(-200502, -12303292, -604843,
                "cheese","CHEESE", true
            ))
            add(ScreenTimeItem(-1969415, -10964260, -11821655,
                "sora","SORA", true
            ))
            add(ScreenTimeItem(-3853, -682326, -682326,
                "momo","MOMO", true
            ))
            add(ScreenTimeItem(-1316362, -7634493, -3166783,
                "fuji","FUJI", true
            ))
            add(ScreenTimeItem(-3612, -221363, -221363,
                "kanzo","KANZO", true
            ))
            add(
                ScreenTimeItem(-1, -11700, -7162644,
                    "seasalt", "SEA SALT", true
                )
            )
        }

    private fun findThemeById(str: String): ScreenTimeItem {
        return themes.firstOrNull { it.title == str } ?: themes.first()
    }

    fun darkTheme(): ScreenTimeItem {
        // Builds a new item on each call. It is not in themes, so findThemeById never returns it.
        return ScreenTimeItem(-13487566, -1, -16777216,
            "dark", "Dark", false)
    }

    fun getThemeById(id: String): ScreenTimeItem {
        synchronized(AccountCache) {
            val foundTheme = findThemeById(id)
            if (PremiumGate.isPremiumActive(foundTheme.enabled)) {
                return foundTheme
            } else {
                return themes.first()
            }
        }
    }

    fun getCurrentTheme(darkMode: Boolean = false): ScreenTimeItem {
        synchronized(AccountCache) {
            resetInvalidTheme()
            val themeId = SettingsStore
                .getInstance().prefs.getString(themeIdKey, defaultThemeId)
            var theme = getThemeById(themeId ?: defaultThemeId)
            if (darkMode && theme.title == defaultThemeId) {
                theme = darkTheme() // 使用深色主题
            }
            return theme
        }
    }


    /**
     * Returns the live list, so any change a caller makes affects every later lookup.
     */
    fun getThemes(): ArrayList<ScreenTimeItem> {
        return themes
    }

    fun resetInvalidTheme(): Boolean {
        synchronized(AccountCache) {
            // While AccountCache reports that it needs a refresh, the stored id is left alone and
            // false is returned.
            if (AccountCache.needsRefresh()) return false
            val savedTheme = SettingsStore.getInstance()
                .prefs.getString(themeIdKey, defaultThemeId)
            var theme = findThemeById(savedTheme ?: defaultThemeId)
            if (!(PremiumGate.isPremiumActive(theme.enabled))) {
                saveThemeId(defaultThemeId)
                return true
            } else {
                return false
            }
        }
    }

    fun saveThemeId(id: String) {
        SettingsStore.getInstance().putString2(themeIdKey, id)
    }
}
