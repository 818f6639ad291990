package app.extras

import app.theme.PreferenceStore

/** The app's "data" preferences; see [PreferenceStore]. */
class SharedPrefs private constructor() : PreferenceStore() {
    companion object {
        private var shared: SharedPrefs? = null

        /** The same store, under the property form that some callers use. */
        @get:JvmName("instanceProperty")
        val instance: SharedPrefs get() = getInstance()

        @JvmStatic
        @Synchronized
        fun getInstance(): SharedPrefs = shared ?: SharedPrefs().also { shared = it }
    }
}
