/*
 * Restarts the app after a language change. Mode 0 only reposts a copy of this task in mode 1 to
 * the activity's UI thread. Mode 1 starts MainActivity in a fresh, cleared task, saves the
 * language as a string in the default preferences and finishes the current activity.
 */
package app.language

import android.content.Intent
import android.preference.PreferenceManager
import com.Belnofen.WoodenLetter.MainActivity

class LanguageRestartTask(
    private val `settingsFragment`: SettingsFragment,
    private val `language`: Any?,
    private val `mode`: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // Any mode other than 0 takes the restart branch below.
            0 -> settingsFragment.activity!!.runOnUiThread(LanguageRestartTask(settingsFragment, language, 1))
            else -> {
                // Restart the app in a fresh task and store the chosen language
                val activity = settingsFragment.activity!!
                val intent = Intent()
                intent.setClass(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // setFlags replaces the flags assigned just above, so the final flags are NEW_TASK
                // together with CLEAR_TASK.
                settingsFragment.startActivity(intent
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                // String.valueOf turns a null language into the text "null".
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(
                    "language", java.lang.String.valueOf(
                        language
                    )
                ).apply()
                activity.finish()
            }
        }
    }
}
