package startup

import android.app.Application
import favorites.ShellHelper

/** Process-start set-up of the main process that the shell needs before its first screen. */
object StartupInitializer {
    /**
     * Hooks favourite saves to the shell's refresh (ShellHelper), so lists and search results
     * follow a favourite toggled anywhere in the app.
     */
    @JvmStatic
    fun init(application: Application) {
        ShellHelper.init()
    }
}
