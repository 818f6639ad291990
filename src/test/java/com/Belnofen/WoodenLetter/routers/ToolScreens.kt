package com.Belnofen.WoodenLetter.routers

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.Belnofen.WoodenLetter.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Opens a tool as the shell does: ToolRouter.openTool from MainActivity, then the started screen. */
object ToolScreens {
    fun shell(): MainActivity {
        // Robolectric's storage has no external volume; Environment.isExternalStorageManager needs one.
        ShadowEnvironment.addExternalDir("sdcard")
        // The user agreement was accepted on an earlier start.
        com.Belnofen.WoodenLetter.util.helper.SettingsStore.getInstance().putBoolean("key_agreement_ok", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun started(from: Activity): Activity? {
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    fun open(titleId: Int): Activity {
        val shell = shell()
        ToolRouter(shell).openTool(titleId)
        return started(shell)!!
    }

    /** Whether [view] is shown with room of its own and stands whole, top to bottom, in its window. */
    fun fitsWindow(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && view.width > 0 && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
    }
}
