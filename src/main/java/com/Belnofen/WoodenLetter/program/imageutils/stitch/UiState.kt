/*
 * Holds one shared set of stitch-layout preferences, created on the first default() call. Each
 * property is bound once, in init, to a key in the store that PrefsHolder returns.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import com.afollestad.rxkprefs.Pref
import app.notice.PrefsHolder

class UiState private constructor() {
    var scalePriority: Pref<Boolean>? = null; private set
    var stackHorizontally: Pref<Boolean>? = null; private set
    var spacingHorizontal: Pref<Int>? = null; private set
    var spacingVertical: Pref<Int>? = null; private set
    var bgFillColor: Pref<Int>? = null; private set

    /**
     * If getPrefs() returns null, nothing is assigned and every property stays null for the life
     * of the instance, because default() never rebuilds it.
     */
    init {
        PrefsHolder.getPrefs()?.apply {
            scalePriority = boolean("scalePriorityPref", false)
            stackHorizontally = boolean("stackHorizontally", true)
            spacingHorizontal = integer("spacingHorizontal", 0)
            spacingVertical = integer("spacingVertical", 0)
            bgFillColor = integer("bgFillColorPref", -1)
        }
    }

    companion object {
        private var instance: UiState? = null

        @JvmStatic
        fun default(): UiState? {
            if (instance == null) {
                instance = UiState()
            }
            return instance
        }
    }

}
