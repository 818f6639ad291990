package app.ui.listeners

import android.hardware.display.DisplayManager

/**
 * Runs [action] (a function without arguments or a Runnable) whenever a display changes, for
 * example its size or density; [kind] tells the users apart.
 */
class DisplayListenerCallback(@JvmField val kind: Int, @JvmField val action: Any?) : DisplayManager.DisplayListener {

    override fun onDisplayAdded(displayId: Int) {}

    override fun onDisplayRemoved(displayId: Int) {}

    override fun onDisplayChanged(displayId: Int) {
        when (val run = action) {
            is Function0<*> -> run()
            is Runnable -> run.run()
        }
    }
}
