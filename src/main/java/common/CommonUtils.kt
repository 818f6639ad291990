package common

import android.content.Context
import com.google.gson.Gson

/** Toast and JSON helpers shared by the tools. */
object CommonUtils {
    @JvmStatic
    fun showToastMessage(context: Context, message: CharSequence?) = context.showToastMessage(message)

    @JvmStatic
    fun showToastResource(context: Context, resId: Int) = context.showToastMessage(context.getString(resId))

    @JvmStatic
    fun showToast(context: Context, message: CharSequence?) = context.showToastMessage(message)

    @JvmStatic
    fun showToast(context: Context, resId: Int) = showToastResource(context, resId)

    /** Parses the JSON text into the given class with Gson; malformed text throws. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = Gson().fromJson(json, type)
}
