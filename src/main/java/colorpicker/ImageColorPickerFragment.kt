package colorpicker

import android.view.View
import androidx.core.view.OneShotPreDrawListener

/** Runs work once a view has been laid out. */
object ImageColorPickerFragment {
    /** Runs the action once, just before the view is next drawn (its size is known then). */
    @JvmStatic
    fun onLayoutReady(view: View, action: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, action)
}
