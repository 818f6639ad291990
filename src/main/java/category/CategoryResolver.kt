package category

import android.util.Log
import android.view.Window
import app.compat.NotchAdapter

/**
 * The notch strategy on MIUI (kind 25): the window is asked, through MIUI's own Window method, to
 * lay out into the cutout in portrait and landscape. Elsewhere the method is missing and nothing
 * changes.
 */
class CategoryResolver(val kind: Int) : NotchAdapter {
    override fun adjustWindow(window: Window?) {
        if (window == null) return
        try {
            Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType)
                .invoke(window, 0x100 or 0x200 or 0x400)
        } catch (e: Exception) {
            Log.i("CategoryResolver", "addExtraFlags: $e")
        }
    }
}
