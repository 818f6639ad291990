/*
 * Exposes PreferenceStore's typed access to the "data" preferences through one shared instance.
 */
package app.ui

import app.theme.PreferenceStore

/** The app's "data" preferences; see [PreferenceStore]. */
class SpHelper private constructor() : PreferenceStore() {
    companion object {
        private var instance: SpHelper? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): SpHelper = instance ?: SpHelper().also { instance = it }
    }
}
