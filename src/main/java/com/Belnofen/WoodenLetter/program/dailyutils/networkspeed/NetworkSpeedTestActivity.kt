/*
 * Shows a web speed-test page inside this screen. onCreate inflates the layout, lightens the
 * system bars, then adds a WebFragment whose arguments carry the page address and a share flag set
 * to false. It also hands the activity's progress bar to that fragment and makes it the primary
 * navigation fragment.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.networkspeed

import android.os.Bundle
import android.widget.ProgressBar
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ui.web.WebFragment
import com.Belnofen.WoodenLetter.util.WoodUtils

class NetworkSpeedTestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_speed)
        WoodUtils.setSystemBarsLight(window, true)
        supportFragmentManager.beginTransaction().apply {
            val fragment = WebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", "https://myplugin.speedtest.cn/#")
                    putBoolean("share_user", false)
                }
            }.apply {
                // This findViewById is the activity's own, so it works only because setContentView
                // ran above. The fragment's view does not exist yet at this point.
                val bar = findViewById<ProgressBar>(R.id.web_view_progress)
                progressBar = bar
                // The safe call skips this hookup when webView is still null; progressBar is set
                // in either case.
                webView?.setProgressBar(bar)
            }
            add(R.id.fragment_container_view, fragment, null)
            setPrimaryNavigationFragment(fragment)
            commit()
        }
    }
}
