/*
 * Hosts one settings fragment under a toolbar, chosen by the fragment_title extra, with the
 * toolbar title taken from the title extra. createIntent builds the matching Intent, and onCreate
 * reads both extras and installs the fragment.
 */
package com.Belnofen.WoodenLetter.activitys.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import app.language.SettingsFragment

class SettingsActivity : BaseActivity() {

    /**
     * Unknown ids fall back to the same SettingsFragment used for settings.
     */
    private fun createFragment(title: String): Fragment {
        return when (title) {
            "settings" -> SettingsFragment()
            "decision_settings" -> com.Belnofen.WoodenLetter.program.dailyutils.decisions.SettingsFragment()
            else -> SettingsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        var fragmentTitle = "settings"
        intent?.also {
            val title = it.getStringExtra("title")
            // A missing fragment_title yields settings, while a missing title sets the action bar
            // title to null.
            fragmentTitle = it.getStringExtra("fragment_title") ?: "settings"
            supportActionBar?.title = title
        }

        // Runs on every onCreate, including recreation, so a new fragment takes the place of any
        // restored one in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, createFragment(fragmentTitle))
            .commit()
    }

    companion object {
        fun createIntent(context: Context, title: String, fragmentId: String): Intent {
            return Intent().apply {
                setClass(context, SettingsActivity::class.java)
                putExtra("title", title)
                putExtra("fragment_title", fragmentId)
            }
        }
    }
}
