/*
 * Runs the screen that switches an FTP share on and off and shows its address. In onCreate the
 * activity adds itself to FtpService.callbacks and to NetworkHub, and onDestroy stops the service
 * and removes both registrations. The service outcomes onStarted, onFinished and onFailed each
 * re-enable the switch and set the status text, the status panel's alpha and the info panel's
 * visibility. The two network callbacks do nothing.
 */
package com.Belnofen.WoodenLetter.program.filetools

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import app.util4.AppContext
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.anniversary.CheckedChangeDispatcher
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.databinding.ActivityFtpShareBinding
import com.Belnofen.WoodenLetter.program.filetools.services.FtpService
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.setVisibilityAnimated
import app.util2.AppHelper
import app.storage.paths.FtpShareClickListener
import app.network.NetworkHub
import app.network.NetworkListener
import app.tasks2.ServiceCallback
import views.ViewAlphaUtils

class FtpShareActivity : BaseActivity(), ServiceCallback, NetworkListener {
    lateinit var binding: ActivityFtpShareBinding

    override fun onConnectivityChanged() {
        //不做改变
    }

    override fun onWifiApChanged() {
        //不做改变
    }


    override fun onStarted() {
        // A callback can arrive after the screen is gone, and then its views must not be touched.
        if (activity.isDestroyed) return
        binding.switchCompat.isEnabled = true
        binding.info.text = AppHelper.getFtpAddress(activity)
        // Full alpha marks the share as running, and the 0.1f in the other outcomes dims the
        // panel.
        ViewAlphaUtils.applyAlpha(binding.statusLayout, 1.0f)
        binding.infoLayout.setVisibilityAnimated(true)
    }

    override fun onFinished() {
        binding.switchCompat.isEnabled = true
        binding.info.text = resources.getString(R.string.ftp_status_not_running)
        ViewAlphaUtils.applyAlpha(binding.statusLayout, 0.1f)
        binding.infoLayout.setVisibilityAnimated(false)
    }

    override fun onFailed() {
        if (activity.isDestroyed) return
        // Only a failure unchecks the switch, so that the toggle no longer shows a share that
        // never started. onFinished leaves the checked state as it is.
        binding.switchCompat.isChecked = false
        binding.switchCompat.isEnabled = true
        binding.info.text = resources.getString(R.string.ftp_status_not_running)
        ViewAlphaUtils.applyAlpha(binding.statusLayout, 0.1f)
        binding.infoLayout.setVisibilityAnimated(false)
    }

    init {
        val sharedPreferences = AppContext.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
        sharedPreferences.edit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locking on the FtpService class guards the shared callbacks list, and the contains check
        // keeps this instance from being listed twice.
        synchronized(FtpService::class.java) {
            val callbacks = FtpService.callbacks
            if (!callbacks.contains(this)) {
                callbacks.add(this)
            }
        }
        NetworkHub.addListener(this)
        val window = window
        WoodUtils.setSystemBarsLight(window, true)
        binding = ActivityFtpShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.switchCompat.setOnCheckedChangeListener(CheckedChangeDispatcher(8, this))
        binding.copy.setOnClickListener(FtpShareClickListener(this, 0))
        var item = binding.toolbar.menu.add(R.string.help)
        val drawable = activity.getDrawable(R.drawable.ic_help_white_24dp)
        // getDrawable can return null, and then the help item simply gets no icon.
        drawable?.setTint(activity.getColor(R.color.black))
        item.setIcon(drawable)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener(MenuActionHandler(10, this))
        binding.toolbar.setNavigationOnClickListener(FtpShareClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // An exception from any step is only printed, and the steps after it do not run.
        try {
            FtpService.stop()
            synchronized(FtpService::class.java) {
                FtpService.callbacks.remove(this)
            }
            NetworkHub.removeListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
