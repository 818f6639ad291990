package app.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapRegionDecoder
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.crop.async.CropResultParcel
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.app.widget.common.WeekRange
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import kotlinx.coroutines.CoroutineScope
import okhttp3.TlsVersion
import java.io.File
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext

/** The top-level functions of AppUtils.kt under the class name that their callers use. */
object AppUtils {
    /** The AppCenter preferences; they are opened on first use. */
    @JvmStatic
    val preferences: SharedPreferences
        get() = app.payment.preferences ?: run {
            initPreferences(WoodApplication.appContext)
            app.payment.preferences!!
        }

    @JvmStatic
    fun createRegionDecoder(file: File): BitmapRegionDecoder = app.payment.createRegionDecoder(file)

    /** Rounds to an Int, giving 1 instead of 0. */
    @JvmStatic
    fun doubleToPositiveInt(value: Double): Int = value.roundToPositiveInt()

    @JvmStatic
    fun getCropResult(data: Intent?): CropResultParcel? = app.payment.getCropResult(data)

    @JvmStatic
    fun getWeekRange(timestamp: Long, timeZone: TimeZone): WeekRange = app.payment.getWeekRange(timestamp, timeZone)

    @JvmStatic
    fun startOfDay(timestamp: Long, timeZone: TimeZone): Long = app.payment.startOfDay(timestamp, timeZone)

    @JvmStatic
    fun startOfMonth(timestamp: Long, timeZone: TimeZone): Long = app.payment.startOfMonth(timestamp, timeZone)

    @JvmStatic
    fun parseTlsVersion(javaName: String): TlsVersion = app.payment.parseTlsVersion(javaName)

    @JvmStatic
    fun requireThemeAttribute(context: Context, @AttrRes attr: Int, componentName: String?): TypedValue =
        app.payment.requireThemeAttribute(context, attr, componentName)

    /** The theme value of [attr] for [view]; throws when the theme lacks it. */
    @JvmStatic
    fun resolveAccentColor(@AttrRes attr: Int, view: View): TypedValue = resolveViewAttribute(attr, view)

    @JvmStatic
    fun needsCameraPermission(activity: WoodboxCropActivity): Boolean = activity.lacksCameraPermission()

    @JvmStatic
    fun startPickImageActivity(activity: WoodboxCropActivity) = activity.startImagePicker()

    @JvmStatic
    fun showToastMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /** Runs [block] in a scope on [context] that is cancelled when [owner]'s lifecycle ends. */
    @JvmStatic
    fun launchWhenAttached(owner: LifecycleOwner, context: CoroutineContext, block: CoroutineScope.() -> Unit) {
        CoroutineScope(owner.lifecycleScope.coroutineContext + context).block()
    }
}
