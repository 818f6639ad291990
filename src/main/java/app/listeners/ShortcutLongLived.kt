package app.listeners

import android.content.pm.ShortcutInfo
import androidx.annotation.RequiresApi

/** The shortcut stays a plain (not long-lived) one, as the legacy "extraLongLived" extra says below API 29. */
object ShortcutLongLived {
    @JvmStatic
    @RequiresApi(29)
    fun markLongLived(builder: ShortcutInfo.Builder): ShortcutInfo.Builder = builder.setLongLived(false)
}
