package utils

import android.content.Context
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.util.ClipboardUtil

/** Application context and version code for the member and courier screens. */
object AppUtils {
    @JvmStatic
    fun getAppContext(): Context = WoodApplication.appContext

    @JvmStatic
    fun getVersionCode(context: Context): Long = ClipboardUtil.getVersionCode(context)
}
