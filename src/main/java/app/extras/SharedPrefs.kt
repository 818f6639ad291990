package app.extras

import app.theme.PreferenceStore

/** The app's "data" preferences; see [PreferenceStore]. */
class SharedPrefs private constructor() : PreferenceStore() {
    companion object {
        private var instance: SharedPrefs? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SharedPrefs = instance ?: SharedPrefs().also { instance = it }
    }
}
