/*
 * Gathers unrelated helpers behind a lazily created singleton that also implements the notch,
 * animator and key-wrapping interfaces. Key wrapping passes bytes through unchanged, the animator
 * provider yields a single fade-in, and the window adjustment sets a Huawei-specific flag by
 * reflection, which on other devices ends in a log line. Companion helpers look up a FinanceTool
 * by key and build navigation back stack entries with fresh ids, and getIoManager shares one
 * PresetStore2 per process.
 */
package session.token

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.Lifecycle.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext
import app.animation.AnimatorProvider
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetStore2
import com.bumptech.glide.Glide
import app.finance.FinanceTool
import app.compat.CacheSlot as AnnualReportSnapshot
import keystore.cipher.KeyWrapper
import app.compat.NotchAdapter
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.KeyStore
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ViewUtils :
    NotchAdapter,
    AnimatorProvider,
    KeyWrapper {

    companion object {

        @JvmStatic
        @Synchronized
        fun getInstance(): ViewUtils? {
            // Synchronized, so concurrent first calls create only one instance; the public
            // instance field can still be assigned directly.
            if (instance == null) {
                val utils = ViewUtils()
                Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
                instance = utils
            }
            return instance
        }

        @JvmStatic
        fun fromName(name: String): FinanceTool? {
            // Scans in declaration order, so with duplicate keys the first match wins, and an
            // unknown name returns null.
            for (tool in FinanceTool.values()) {
                if (tool.key == name) {
                    return tool
                }
            }
            return null
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context,
            destination: NavDestination,
            bundle: Bundle?,
            hostLifecycleState: State,
            viewModel: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            // Each call gets a new random id, so two entries for the same destination and
            // arguments stay distinct; no saved state is restored.
            val uuid: String = UUID.randomUUID().toString()
            return NavBackStackEntry.create(
                NavContext(context),
                destination,
                bundle,
                hostLifecycleState,
                viewModel,
                uuid,
                null as Bundle?
            )
        }

        @JvmField
        var instance: ViewUtils? = null

    }

    fun deliver(kind: Int, payload: Any?) {

    }

    fun finish() {
    }

    /**
     * Matches wrap and unwrap, which return their input bytes unchanged.
     */
    override fun getAlgorithm(): String {
        return "None"
    }

    override fun createAnimators(view: View): Array<Animator> {
        // Fades the view from fully transparent to opaque over 300 ms at constant speed, returned
        // as the only animator in the array.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        animator.duration = 300L
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

    override fun init(snapshot: AnnualReportSnapshot, name: String, context: Context) {
    }

    fun getIoManager(context: Context): PresetStore2 {
        // Double-checked: the unlocked read serves the common case, and the second read inside the
        // lock stops two threads that both saw null from creating two stores.
        return PresetStore2.instance ?: synchronized(this) {
            // Handing the store the application context keeps it from holding on to a short-lived
            // context such as an Activity.
            PresetStore2.instance ?: PresetStore2(context.applicationContext, 0).also {
                PresetStore2.instance = it
            }
        }
    }

    override fun adjustWindow(window: Window?) {
        // A null window is left alone.
        if (window != null) {
            val attributes: WindowManager.LayoutParams = window.attributes
            // 通过反射为华为设备添加刘海屏标志
            try {
                // On devices without this class, forName throws ClassNotFoundException, which
                // lands in the catch below, so other vendors only get a logged error.
                val layoutParamsExCls: Class<*> =
                    Class.forName("com.huawei.android.view.LayoutParamsEx")
                val layoutParamsExCon: Constructor<*> =
                    layoutParamsExCls.getConstructor(WindowManager.LayoutParams::class.java)
                val layoutParamsExObj: Any =
                    layoutParamsExCon.newInstance(attributes)
                val addHwFlags: Method = layoutParamsExCls.getMethod(
                    "addHwFlags",
                    Int::class.javaPrimitiveType
                )
                addHwFlags.invoke(
                    layoutParamsExObj,
                    0x00010000
                )
            } catch (e: Exception) {
                Log.e("BangScreenTools", "exception:" + e.message)
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature> {
        // Throws NameNotFoundException if no package with that name is installed.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    override fun wrap(
        snapshot: AnnualReportSnapshot, mode: Int, entry: KeyStore.Entry, bytes: ByteArray
    ): ByteArray {
        // Returns the same array instance, not a copy, whatever the snapshot, mode or entry;
        // unwrap mirrors this.
        return bytes
    }

    override fun unwrap(
        snapshot: AnnualReportSnapshot, mode: Int, entry: KeyStore.Entry, bytes: ByteArray
    ): ByteArray {
        return bytes
    }

    @Synchronized
    fun flush() {

    }

    fun onScrollProgress(x: Int, y: Int, deltaX: Int, deltaY: Int) { }
    fun onScrollLimit(x: Int, y: Int, direction: Int, reached: Boolean) {
    }

}
