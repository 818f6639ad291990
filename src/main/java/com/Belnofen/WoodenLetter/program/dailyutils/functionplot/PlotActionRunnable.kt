/*
 * Runs one of several deferred UI actions, picked by the integer mode set at construction. Each
 * constructor fills the untyped target, payload and callback slots with the objects its mode
 * expects, and run() casts them back to those types. Mode 0 reports an exception on an
 * FvHomeActivity layout, mode 1 sizes and places a Game2048 dialog window, and mode 2 starts an
 * app uninstall.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import app.math.PremiumConfigHelper
import app.learning.LearningDraftViewModel
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppActionListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppListAdapter as AppManagerListener
import com.litesuits.common.utils.PackageUtil

class PlotActionRunnable : Runnable {
    /**
     * Only 0, 1 and 2 have branches in run().
     */
    @JvmField
    val mode: Int
    @JvmField
    val extra: Int
    @JvmField
    val payload: Any?
    @JvmField
    val callback: Any?
    @JvmField
    val target: Any?

    internal constructor(extra: Int, target: LearningDraftViewModel, payload: Any?, callback: CallbackHolder.Callback) {
        this.mode = 3
        this.extra = extra
        this.target = target
        this.payload = payload
        this.callback = callback
    }

    /**
     * Mode 0: payload holds the layout and callback holds the exception passed to showError.
     */
    constructor(activity: FvHomeActivity, extra: Int, layout: LinearLayout, e: Exception) {
        mode = 0
        target = activity
        this.extra = extra
        this.payload = layout
        this.callback = e
    }

    /**
     * Mode 1: payload is the message, callback is the window, and extra is the requested window
     * height in pixels.
     */
    constructor(activity: Game2048Activity, payload: String, callback: Window, extra: Int) {
        mode = 1
        target = activity
        this.payload = payload
        this.callback = callback
        this.extra = extra
    }

    /**
     * Mode 2 expects an AppActionListener target, an AppInfo payload and an AppListAdapter
     * callback.
     */
    constructor(target: Any?, payload: Any?, extra: Int, callback: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.payload = payload
        this.extra = extra
        this.callback = callback
    }

    // mode selects which deferred action runs; other modes do nothing
    override fun run() {
        val mode = this.mode
        return if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return
                }
                val listener = target as AppActionListener?
                val appInfo = payload as AppInfo?
                val managerListener = callback as AppManagerListener?
                val activity = listener!!.appManagerActivity
                // Starts the uninstall, then stores the list position and adapter on the app
                // manager activity.
                PackageUtil.uninstallApk(activity.hostActivity, appInfo!!.packageName)
                activity.uninstallPosition = extra
                activity.uninstallListener = managerListener
                return
            }
            val activity = target as Game2048Activity?
            val message = payload as String?
            val window = callback as Window?
            val formType = if ("win" == message) {
                PremiumConfigHelper.roundFloat(activity!!.dpToPx(264.0f))
            } else if ("over" == message) {
                PremiumConfigHelper.roundFloat(activity!!.dpToPx(245.33333f))
            } else {
                PremiumConfigHelper.roundFloat(activity!!.dpToPx(256.0f))
            }
            val root = activity.findViewById<View>(R.id.game2048_root)
            val maxh = root.height
            // The width is fixed at 288dp, and the height is capped at the root view's height.
            window!!.setLayout(PremiumConfigHelper.roundFloat(activity.dpToPx(288.0f)), if (extra > maxh) maxh else extra)
            val attr = window.attributes
            attr.dimAmount = 0.3f
            attr.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            // This keeps the window bottom inside the root: with maxh 1000, extra 900 and an
            // offset of 660, y becomes 100; with extra 1200, y is -200, which the next line raises
            // to 0.
            attr.y = if (formType > maxh - extra) maxh - extra else formType
            attr.y = if (attr.y < 0) 0 else attr.y
            if (!activity.areAnimationsEnabled()) attr.windowAnimations = 0
            // Assigns the attributes back so that the window applies the changes.
            window.attributes = attr
            return
        } else {
            FvHomeActivity.showError(target as FvHomeActivity?, extra, payload as LinearLayout?, callback as Exception?)
            return
        }
    }
}
