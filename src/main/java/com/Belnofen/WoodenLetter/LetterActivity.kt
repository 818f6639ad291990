/*
 * Acts as a launch step that opens MainActivity and then closes itself.
 */
package com.Belnofen.WoodenLetter

import android.content.Intent
import android.os.Bundle
import com.Belnofen.WoodenLetter.util.WoodUtils
import preference.AppPreferences

class LetterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // When this activity is not the root of its task, it only closes, so no second
        // MainActivity is started.
        if (!isTaskRoot) {
            finish()
            return
        }
        
        WoodUtils.setSystemBarsLight(window, true)

        val prefs = AppPreferences.getDefaultPrefs()
        prefs.getBoolean("splash_ad_disable", false)

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
