/*
 * Collects unrelated helpers behind one abstract base class. Instance methods build a Typeface by
 * copying a stream or raw resource into a temporary file, loading it and then deleting the file.
 * The companion object holds static helpers: null-safe string checks, a pre-API-28 fallback for
 * dispatching key events, gzip plus Base64 packing, SHA-1 hex hashing, mm:ss formatting, currency
 * item construction, EdgeEffect compatibility, TextView binding, window setup, launching programs
 * in a container activity and display-listener registration. The only shared mutable state is four
 * companion fields that cache reflection lookups for the key dispatch path. The currency builder
 * relies on the code normalizer defined beside it.
 */
package com.bumptech.glide

import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EdgeEffect
import android.widget.TextView
import ui.binding.MultiTextWatcher
import ui.binding.SparseDefaults
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.CacheFactory
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyItem
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.DisplayListenerRemover
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenModel
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import app.util.AppUtils
import app.ui.listeners.DisplayListenerCallback
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi31
import androidx.core.widget.EdgeEffectCompat
import blocks.ResultSupplier
import app.text.StringUtils
import app.error.CommonUtils
import accessibility.AccessibilityUtils
import insets.Api26InsetsController
import insets.Api30InsetsController
import insets.Api35InsetsController
import androidx.core.view.KeyEventDispatcher.Component as KeyEventDispatcher
import insets.LegacyInsetsController
import viewcompat.UnhandledKeyState
import app.codec.TypedWrapper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream
import kotlin.math.abs

/**
 * Subclasses supply the abstract list and path builders and may override the typeface loaders; the
 * companion object stands on its own and needs no instance.
 */
abstract class OooO_2 {
    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    /**
     * Returns null if no temp file can be created, the copy reports failure, or Typeface creation
     * throws a RuntimeException. The finally block deletes the temp file on every path after it
     * exists, including success.
     */
    open fun OooO(context: Context, stream: InputStream): Typeface? {
        val file: File? = CommonUtils.createTempFontFile(context)
        if (file == null) {
            return null
        }
        try {
            if (!CommonUtils.copyStreamToFile(stream, file)) {
                return null
            }
            val typeface: Typeface? = Typeface.createFromFile(file.path)
            return typeface
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * Same temp-file flow as the stream loader, but the bytes come from the raw resource
     * resourceId; path and style do not affect the result.
     */
    open fun OooOO0(
        context: Context,
        resources: Resources,
        resourceId: Int,
        path: String?,
        style: Int
    ): Typeface? {
        val file: File? = CommonUtils.createTempFontFile(context)
        if (file == null) {
            return null
        }
        try {
            if (!CommonUtils.copyRawResource(file, resources, resourceId)) {
                return null
            }
            val typeface: Typeface? = Typeface.createFromFile(file.path)
            return typeface
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * This base version always throws IllegalStateException, whatever the arguments.
     */
    open fun OooO0oo(
        style: Int,
        context: Context?,
        fonts: List<*>?
    ): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun OooO0o0(name: String, items: List<*>): List<*>

    abstract fun OooOo0(x1: Float, y1: Float, x2: Float, y2: Float): Path?

    companion object {
        @JvmStatic
        fun OooO00o(key: String?, map: Map<String?, String?>?): String {
            // A null map, a missing key and a key mapped to null all collapse to the empty string,
            // so callers never receive null.
            if (map != null) {
                val value: String?  = map[key]
                if (value != null) {
                    return value
                }
            }
            return ""
        }

        @JvmStatic
        fun isBlank(str: String?): Boolean {
            if (str != null) {
                val length: Int  = str.length
                var i: Int  = 0
                while (i < length) {
                    if (!Character.isWhitespace(str[i])) {
                        return false
                    }
                    i++
                }
            }
            return true
        }

        @JvmStatic
        fun OooO0OO(a: String?, b: String?): Boolean {
            if (a == null) {
                return b == null
            }
            return a == b
        }

        @JvmStatic
        fun isNotBlank(value: String?): Boolean {
            return !isBlank(value)
        }

        // On API 28 and above it defers entirely to the component. Below that it reproduces
        // dispatch by hand for an Activity or a Dialog, and for any other callback it tries the
        // view's unhandled-key pre-dispatch before falling back to the component.
        @JvmStatic
        fun OooOO0o(
            context: KeyEventDispatcher?, view: View?, activity: Window.Callback,
            event: KeyEvent
        ): Boolean {
            if (context == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return context.superDispatchKeyEvent(event)
            }
            if (activity is Activity) {
                // The Activity path runs in this order: the action bar menu-key hook, then the
                // window, then unhandled-key pre-dispatch on the decor view, then
                // KeyEvent.dispatch with the activity as receiver. The first step that reports the
                // event handled ends the search.
                activity.onUserInteraction()
                val window: Window = activity.getWindow()
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar: ActionBar? = activity.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The reflective lookup runs only once per process; the flag is set even
                        // when the method is missing, so a failed lookup leaves OooO0OO null and
                        // is not retried.
                        if (!OooO0O0) {
                            run {
                                try {
                                    OooO0OO = actionBar.javaClass.getMethod(
                                        "onMenuKeyEvent",
                                        KeyEvent::class.java
                                    )
                                } catch (e: NoSuchMethodException) {
                                }
                            }
                            OooO0O0 = true
                        }
                        // Reflection failures are swallowed so the event still falls through to
                        // the window.
                        if (OooO0OO != null) {
                            try {
                                val handled =
                                    OooO0OO!!.invoke(actionBar, event) as Boolean?
                                if (handled == true) {
                                    return true
                                }
                            } catch (ex: IllegalAccessException) {
                                // Ignore
                            } catch (ex: InvocationTargetException) {
                            }
                        }
                    }
                }
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decor: View? = window.getDecorView()
                return if (AccessibilityUtils.dispatchUnhandledKeyEventPre(decor, event)) {
                    true
                } else event.dispatch(
                    activity, decor?.keyDispatcherState, activity
                )
            }
            if (activity is Dialog) {
                // Reads the dialog's private key listener through a cached Field, looked up once
                // with the same flag scheme as the action bar method. The listener gets the first
                // chance at the event, ahead of the window.
                if (!OooO0Oo) {
                    run {
                        try {
                            OooO0o0 = Dialog::class.java.getDeclaredField("mOnKeyListener")
                            OooO0o0!!.setAccessible(true)
                        } catch (e: NoSuchFieldException) {
                        }
                    }
                    OooO0Oo = true
                }
                val listener: DialogInterface.OnKeyListener? =
                    if (OooO0o0 == null) null else try {
                        // An IllegalAccessException yields a null listener, so dispatch continues
                        // to the window.
                        OooO0o0!!.get(activity) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                if (listener != null && listener.onKey(activity, event.keyCode, event)) {
                    return true
                }
                val window: Window = activity.getWindow()!!
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decor: View? = window.getDecorView()
                return if (AccessibilityUtils.dispatchUnhandledKeyEventPre(decor, event)) {
                    true
                } else event.dispatch(activity, decor?.keyDispatcherState, activity)
            }
            return if (view != null && AccessibilityUtils.dispatchUnhandledKeyEventPre(
                    view, event
                )
            ) {
                true
            } else context.superDispatchKeyEvent(event)
        }

        // Prefixes the gzipped UTF-8 bytes with the text length (4 bytes, little-endian).
        @JvmStatic
        fun OooOOO(data: String?): String {
            // Any failure, including a null input hitting the non-null assertion, is caught and
            // yields "". The gzip stream is closed before its bytes are read so the gzip trailer
            // is written. Because URL_SAFE is passed without NO_PADDING or NO_WRAP, the output
            // keeps '=' padding and line breaks. For example, "abc" gives a prefix of 03 00 00 00
            // followed by the gzip bytes.
            return try {
                val sizeBuffer: ByteBuffer =
                    ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN)

                val dataBytes: ByteArray = data!!.toByteArray(Charsets.UTF_8)
                val bos: ByteArrayOutputStream = ByteArrayOutputStream(data.length)
                val gzos: GZIPOutputStream = GZIPOutputStream(bos)
                gzos.write(dataBytes)
                gzos.close()
                bos.close()
                sizeBuffer.putInt(data.length)

                val result: ByteArray = ByteArray(Integer.BYTES + bos.toByteArray().size)
                System.arraycopy(sizeBuffer.array(), 0, result, 0, Integer.BYTES)
                System.arraycopy(bos.toByteArray(), 0, result, Integer.BYTES, bos.toByteArray().size)

                Base64.encodeToString(result, Base64.URL_SAFE)
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun OooOOO0(value: String?): String? {
            return try {
                if (isBlank(value)) {
                    null
                } else {
                    val digest: MessageDigest = MessageDigest.getInstance("SHA-1")
                    digest.update(value!!.toByteArray(Charsets.UTF_8))
                    val messageDigest: ByteArray = digest.digest()
                    val hexString: StringBuilder = StringBuilder()
                    for (b in messageDigest) {
                        hexString.append(String.format("%02x", b))
                    }
                    hexString.toString()
                }
            } catch (e: Exception) {
                null
            }
        }


        @JvmStatic
        fun Oooo00o(k: Long): String {
            return if (k < 10) "0$k" else k.toString()
        }

        @JvmStatic
        fun OooOOOo(k: Long): String {
            if (k < 0) {
                return "-" + OooOOOo(StringUtils.replace(k.toString(), "-", "").toLong())
            }

            val minute: Long = k / 60
            val second: Long = k % 60
            return Oooo00o(minute) + ":" + Oooo00o(second)
        }

        @JvmStatic
        fun OooOOo(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(effect)
            }
            return 0f
        }


        // Becomes true once the action bar "onMenuKeyEvent" lookup has been tried, whether or not
        // it succeeded.
        @JvmField
        var OooO0O0: Boolean = false

        // Cached result of that lookup; it stays null when the method does not exist.
        @JvmField
        var OooO0OO: Method? = null

        // Becomes true once the dialog "mOnKeyListener" field lookup has been tried.
        @JvmField
        var OooO0Oo: Boolean = false

        // Cached, accessible Field for the dialog key listener, or null if the lookup failed.
        @JvmField
        var OooO0o0: Field? = null

        @JvmStatic
        fun OooOOo0(name: String?, currencyCode: String?, countryCode: String?, iso3166Alpha2: String?): CurrencyItem? {
            val code: String? = OooOoO0(currencyCode) ?: OooOoO0(countryCode)
            if (code == null) {
                return null
            }

            var simpleIso3166Alpha2: String? = iso3166Alpha2
            if (simpleIso3166Alpha2 == null || StringUtils.isBlank(simpleIso3166Alpha2)) {
                // 简单的emoji国旗转换，或者根据国家代码映射emoji
                simpleIso3166Alpha2 = if (CurrencyItem.CODE_REGEX.matches(code)) {
                    val upperCode: String = code.uppercase()
                    // The table maps each uppercase letter A to Z to its regional indicator symbol
                    // and is rebuilt on every call.
                    val flag: HashMap<String?, String?> = HashMap()
                    flag["A"] = "🇦"
                    flag["B"] = "🇧"
                    flag["C"] = "🇨"
                    flag["D"] = "🇩"
                    flag["E"] = "🇪"
                    flag["F"] = "🇫"
                    flag["G"] = "🇬"
                    flag["H"] = "🇭"
                    flag["I"] = "🇮"
                    flag["J"] = "🇯"
                    flag["K"] = "🇰"
                    flag["L"] = "🇱"
                    flag["M"] = "🇲"
                    flag["N"] = "🇳"
                    flag["O"] = "🇴"
                    flag["P"] = "🇵"
                    flag["Q"] = "🇶"
                    flag["R"] = "🇷"
                    flag["S"] = "🇸"
                    flag["T"] = "🇹"
                    flag["U"] = "🇺"
                    flag["V"] = "🇻"
                    flag["W"] = "🇼"
                    flag["X"] = "🇽"
                    flag["Y"] = "🇾"
                    flag["Z"] = "🇿"
                    when (upperCode) {
                        "BTC" -> "🪙"
                        "TWD" -> "🇨🇳"
                        "XAF", "XAG", "XAU", "XCD", "XDR", "XOF", "XPD", "XPF", "XPT" -> "💰"
                        else -> {
                            // Every letter except the last one becomes a regional indicator.
                            val builder = StringBuilder()
                            // For "EUR", the indices 0 and 1 pass the check, so the result is the
                            // indicators for E and U.
                            for ((index, char) in upperCode.withIndex()) {
                                if (index + 1 < upperCode.length) {
                                    builder.append(flag[char.toString()])
                                }
                            }
                            builder.toString()
                        }
                    }
                } else ""
            }

            // The name is trimmed, and a null or empty result falls back to the code. For example,
            // "  Euro " gives "Euro", while null with code "EUR" gives "EUR".
            val currencyName = name?.let { StringUtils.trim(it).toString() }?.takeIf { it.isNotEmpty() } ?: code
            return CurrencyItem(currencyName, code, simpleIso3166Alpha2)
        }

        @JvmStatic
        fun OooOoO0(currencyCode: String?): String? {
            val normalized: String? = currencyCode?.let { StringUtils.trim(it).toString() }
            return if (normalized != null &&
                CurrencyItem.ALPHANUMERIC_REGEX.matches(normalized) &&
                !normalized.equals("null", ignoreCase = true) &&
                normalized.any { it.isLetter() }
            ) {
                normalized.uppercase()
            } else {
                null
            }
        }


        @JvmStatic
        fun OooOoOO(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            } else {
                EdgeEffectCompat.onPull(effect, deltaDistance, displacement)
                return deltaDistance
            }
        }

        @JvmStatic
        fun setTextIfChanged(view: TextView, text: String?) {
            val currentText: CharSequence = view.getText()
            if (text !== currentText && (text != null || currentText.length != 0)) {
                if ((text as Any?) is Spanned) {
                    if (text == currentText) {
                        return  // No change in the spans, so don't set anything.
                    }
                } else {
                    if (text == null == (currentText == null)) {
                        if (text == null) {
                            return  // Both the same -> null.
                        }
                        val length = text.length
                        if (length == currentText.length) {
                            for (i in 0 until length) {
                                if (text[i] != currentText[i]) {
                                    view.setText(text)
                                    return
                                }
                            }
                            return  // It is the same CharSequence content, so don't set anything.
                        }
                    }
                }
                view.setText(text)
            }
        }

        @JvmStatic
        fun setUpCaliperWindow(activity: BaseActivity) {
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            activity.window.setBackgroundDrawable(ColorDrawable(activity.getColor(R.color.caliper_surface)))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The attributes are modified and then assigned back, because the reassignment is
                // what pushes the change to the window.
                val attrs = activity.window.attributes
                androidx.emoji2.text.Api28Helper.layoutInShortEdgesCutout(attrs)
                activity.window.attributes = attrs
            }
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        @JvmStatic
        fun screenModels(): ArrayList<ScreenModel> {
            val iphone12ProMax: ScreenModel = ScreenModel()
            iphone12ProMax.params.apply {
                scale = 0.893
                rotation = 0.958
                blurRadius = -0.0012f
                alpha = 0.001f
                width = 1284
                height = 2778
                quality = 50
            }
            iphone12ProMax.type = R.drawable.ic_model_12promax_material
            iphone12ProMax.modelId = "iphone_12_pro_max"
            iphone12ProMax.name = "Apple iPhone 12 Pro Max"

            val pixel3a: ScreenModel = ScreenModel().apply {
                params.apply {
                    scale = 0.94
                    rotation = 0.8735
                    blurRadius = 0.011f
                    alpha = -0.007f
                    quality = 1
                    width = 1080
                    height = 2160
                }
                type = R.drawable.ic_model_pixel3_material
                modelId = "pixel_3a"
                name = "Google Pixel 3a"
            }

            return arrayListOf(iphone12ProMax, pixel3a)
        }


        @JvmStatic
        fun textOf(view: TextView): String {
            return view.text.toString()
        }

        @JvmStatic
        fun hideSystemBars(activity: BaseActivity, root: View) {
            val controls: LegacyInsetsController
            val activityWindow: Window = activity.window
            val system: TypedWrapper = TypedWrapper(root)

            if (Build.VERSION.SDK_INT >= 35) {
                controls = Api35InsetsController(activityWindow, system)
            } else if (Build.VERSION.SDK_INT >= 30) {
                controls = Api30InsetsController(activityWindow, system)
            } else if (Build.VERSION.SDK_INT >= 26) {
                controls = Api26InsetsController(activityWindow, system)
            } else {
                controls = LegacyInsetsController(activityWindow, system)
            }
            controls.setSystemBarsBehavior(2)
            controls.hideSystemBars()
        }

        @JvmStatic
        fun setTextWatcher(view: TextView, callback: androidx.databinding.InverseChangeListener?) {
            val newWatcher: TextWatcher? =
                if (callback == null) null else MultiTextWatcher(0, callback)
            SparseDefaults.DEFAULT
            val tag = view.getTag(R.id.textWatcher)
            view.setTag(R.id.textWatcher, newWatcher)
            val oldWatcher: TextWatcher? = tag as TextWatcher?
            if (oldWatcher != null) {
                view.removeTextChangedListener(oldWatcher)
            }
            if (newWatcher != null) {
                view.addTextChangedListener(newWatcher)
            }
        }

        @JvmStatic
        fun startProgram(context: Context, program: Int) {
            context.startActivity(programIntent(context, program, null))
        }

        @JvmStatic
        fun startProgramWith(context: Context, program: Int, bundle: Bundle?) {
            context.startActivity(programIntent(context, program, bundle))
        }

        @JvmStatic
        fun programIntent(context: Context, program: Int, bundle: Bundle?): Intent {
            val intent: Intent = Intent()
            intent.setClass(context, MaterialContainerActivity::class.java)
            intent.putExtra("program", program)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            return intent
        }

        @JvmStatic
        fun OooOoO(activity: BaseActivity, supplier: ResultSupplier): ResultSupplier {
            val displayManager: DisplayManager? =
                activity.getSystemService(DisplayManager::class.java)
            if (displayManager == null) {
                return CacheFactory(12)
            }
            val listener: DisplayListenerCallback = DisplayListenerCallback(1, supplier)
            displayManager
                .registerDisplayListener(listener, Handler(Looper.getMainLooper()))
            return DisplayListenerRemover(displayManager, listener)
        }
    }
}
