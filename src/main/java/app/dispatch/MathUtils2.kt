package app.dispatch

import android.content.pm.ShortcutInfo
import androidx.annotation.RequiresApi

/** On API 33+, the shortcut is excluded from no surface. */
object MathUtils2 {
    @JvmStatic
    @RequiresApi(33)
    fun setLongLived(builder: ShortcutInfo.Builder): ShortcutInfo.Builder = builder.setExcludedFromSurfaces(0)
}
