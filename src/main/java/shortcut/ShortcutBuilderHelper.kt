package shortcut

import android.content.Context
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.os.PersistableBundle
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi

/** Steps of building a launcher shortcut (API 25+), in the order the shortcut code calls them. */
@RequiresApi(Build.VERSION_CODES.N_MR1)
object ShortcutBuilderHelper {
    /** Fails early where the platform has no shortcut builder. */
    @JvmStatic
    fun prepare() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) { "Shortcuts need API 25" }
    }

    @JvmStatic
    fun createBuilder(context: Context, id: String): ShortcutInfo.Builder = ShortcutInfo.Builder(context, id)

    @JvmStatic
    fun setIcon(builder: ShortcutInfo.Builder, icon: Icon): ShortcutInfo.Builder = builder.setIcon(icon)

    /** Sets the long label when one is given. */
    @JvmStatic
    fun applyLongLabel(builder: ShortcutInfo.Builder, label: CharSequence? = null): ShortcutInfo.Builder =
        if (TextUtils.isEmpty(label)) builder else builder.setLongLabel(label!!)

    /** Sets the message shown when the shortcut is disabled, when one is given. */
    @JvmStatic
    fun applyDisabledMessage(builder: ShortcutInfo.Builder, message: CharSequence? = null): ShortcutInfo.Builder =
        if (TextUtils.isEmpty(message)) builder else builder.setDisabledMessage(message!!)

    /** Puts the shortcut first among the app's shortcuts. */
    @JvmStatic
    fun finishBuilder(builder: ShortcutInfo.Builder): ShortcutInfo.Builder = builder.setRank(0)

    @JvmStatic
    fun setExtras(builder: ShortcutInfo.Builder, extras: PersistableBundle): ShortcutInfo.Builder = builder.setExtras(extras)
}
