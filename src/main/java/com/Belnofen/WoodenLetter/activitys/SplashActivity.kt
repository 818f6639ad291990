/*
 * Shows the splash layout and hides the app logo when the "need_logo" extra is false; a missing
 * extra counts as true. It then sets light system bars and posts an IndexedRunnable, built with 27
 * and this activity, to the splash container.
 */
package com.Belnofen.WoodenLetter.activitys

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils

import app.capture.DispatchRunnable as IndexedRunnable

class SplashActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var container: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        container = findViewById<View>(R.id.splash_container) as ViewGroup

        val splashHolder = findViewById<View>(R.id.splash_holder) as ImageView

        val needLogo = intent.getBooleanExtra("need_logo", true)

        val prompt: TextView = findViewById(R.id.prompt)
        if (!needLogo) {
            findViewById<View>(R.id.app_logo).visibility = View.GONE
        }
        WoodUtils.setSystemBarsLight(window, true)

        // Posting queues the runnable on the main thread, so it runs after onCreate returns rather
        // than inline.
        container.post(IndexedRunnable(27, this))
    }
}
