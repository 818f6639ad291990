package app.reporting

import app.sdkutil.AppConfig

/** Holds the sign-in settings in use; nothing is reported anywhere. */
class ConfigReporter private constructor() {
    @JvmField
    var config: AppConfig? = null

    /** Applies [config]; the stand-in keeps it only. */
    fun update() {
    }

    companion object {
        private val instance = ConfigReporter()

        @JvmStatic
        fun getInstance(): ConfigReporter = instance
    }
}
