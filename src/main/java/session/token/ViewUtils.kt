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
import androidx.lifecycle.Lifecycle.State as o000oOoO_2
import androidx.navigation.NavBackStackEntry as OooOOO0_2
import androidx.navigation.NavDestination as o0000O0_2
import androidx.navigation.NavViewModelStoreProvider as o0OOO0o_2
import androidx.navigation.internal.NavContext
import app.animation.AnimatorProvider
import bitmap.ByteBufferDataSource
import bitmap.DownsampleStrategy
import bitmap.MediaInitializer
import bitmap.ScaleTransformation
import bytes.ByteString
import charset.AppCharsets
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.PresetStore2
import com.bumptech.glide.Glide
import evaluator.BookkeepingDialogs
import evaluator.CountCallback
import evaluator.FadeEvaluator
import evaluator.FitEvaluator
import event.EventCallback
import app.finance.FinanceTool
import gestures.UIGestureRecognizer
import hex.HexUtil
import keys.AnnualReportSnapshot
import keystore.cipher.KeyWrapper
import app.compat.NotchAdapter
import probes.ProbeRuntime
import request.RequestOptions
import scroll.ScrollListener
import transition.DailyItemRow
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.KeyStore
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ViewUtils :
    ScrollListener,
    MediaInitializer,
    NotchAdapter,
    AnimatorProvider,
    FadeEvaluator,
    FitEvaluator,
    EventCallback,
    KeyWrapper {

    companion object {

        /**
         * Synchronized so that concurrent first calls create a single instance. The instance field
         * is public and can also be set directly.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ViewUtils? {
            if (instance == null) {
                val utils = ViewUtils()
                Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
                instance = utils
            }
            return instance
        }

        @JvmStatic
        fun fromName(name: String): FinanceTool? {
            // Linear scan by key. The first match wins, and null is returned when nothing matches.
            for (tool in FinanceTool.values()) {
                if (tool.key == name) {
                    return tool
                }
            }
            return null
        }

        @JvmStatic
        fun getProbes(): BooleanArray {
            // Built on the first call with 20 entries and cached in flags. Later calls return the
            // same array.
            var probes = flags
            if (probes == null) {
                probes = ProbeRuntime.getProbes(20, 6238272727890919930L,
                    "it/sephiroth/android/library/uigestures/UIGestureRecognizer\$Companion"
                )
                flags = probes
            }
            return probes
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context,
            destination: o0000O0_2,
            bundle: Bundle?,
            hostLifecycleState: o000oOoO_2,
            viewModel: o0OOO0o_2?
        ): OooOOO0_2 {
            // Each entry gets a fresh random UUID as its id, and the trailing saved state is null.
            val uuid: String = UUID.randomUUID().toString()
            return OooOOO0_2.create(
                NavContext(context),
                destination,
                bundle,
                hostLifecycleState,
                viewModel,
                uuid,
                null as Bundle?
            )
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Each byte needs two digits, so odd lengths are rejected. Example: "4f" gives (4 shl
            // 4) + 15 = 79.
            if (hex.length % 2 != 0) {
                val plus = "Unexpected hex string: ".plus(hex)
                throw IllegalArgumentException(plus)
            }
            val count = hex.length / 2
            val bytes = ByteArray(count)
            for (index in 0 until count) {
                val pos = index * 2
                val high = HexUtil.digitValue(hex[pos]) shl 4
                bytes[index] = (HexUtil.digitValue(hex[pos + 1]) + high).toByte()
            }
            return ByteString(bytes)
        }

        @JvmStatic
        fun encodeUtf8(string: String): ByteString {
            val byteString = ByteString(string.toByteArray(AppCharsets.UTF_8))
            // The source string is kept on the result so it need not be decoded back from the
            // bytes.
            byteString.utf8 = string
            return byteString
        }

        @JvmField
        var instance: ViewUtils? = null

        @JvmField
        @Transient
        var flags: BooleanArray? = null

        @JvmStatic
        fun initFlags() {
            val probes = getProbes()
            UIGestureRecognizer.Companion.javaClass
            val probes2 = getProbes()
            // Indexes into this class's array must stay below its size of 20.
            UIGestureRecognizer.getProbes()[150] = true
            probes2[3] = true
            probes[8] = true
        }

        @JvmStatic
        fun loadImage(mContext: Context, size: Int, placeHolder: Drawable, imageView: ImageView, url: Uri) {
            val requestBuilder = Glide.with(mContext).asBitmap().load(url)
            // 设置图片大小与占位符
            val requestOptions = RequestOptions().size(size, size).placeholder(placeHolder)
            // The same size is used for width and height, so the request is square. The default
            // downsampling runs before the scale transform.
            requestBuilder
                .apply(requestOptions.transform(DownsampleStrategy.DEFAULT, ScaleTransformation()))
                .into(imageView)
        }

        @JvmStatic
        fun getElapsedTime(): Long {
            // Marks probe slots, then returns the recognizer's elapsed time unchanged.
            val probes = getProbes()
            val recognizerProbes = UIGestureRecognizer.getProbes()
            val elapsed = UIGestureRecognizer.elapsedTime
            recognizerProbes[153] = true
            probes[6] = true
            return elapsed
        }
    }

    override fun setDataSourceFromBuffer(
        retriever: MediaMetadataRetriever,
        source: Any?
    ) {
       // source must be a ByteBuffer; any other type throws ClassCastException.
       retriever.setDataSource(ByteBufferDataSource(source as ByteBuffer))
    }

    override fun deliver(kind: Int, payload: Any?) {

    }

    override fun finish() {
    }

    /**
     * Matches wrapKey and unwrapKey, which return their input bytes unchanged.
     */
    override fun getAlgorithm(): String {
        return "None"
    }

    override fun isFull(row: DailyItemRow): Boolean {
       // Equal sizes count as not full.
       return row.startSize > row.endSize
    }

    override fun createFadeParams(progress: Float, start: Float, end: Float): BookkeepingDialogs {
        // Only the second value follows progress; the first stays 255.
        val alpha = CountCallback.lerp(start, end, progress, 0, 255)
        return BookkeepingDialogs(255, alpha, true)
    }

    override fun applyInset(bounds: RectF, multiplier: Float, row: DailyItemRow) {
        // Half the size difference times multiplier is taken from each side. Example: sizes 100
        // and 60 with multiplier 1 give an inset of 20, so the width shrinks by 40.
        val diff = Math.abs(row.endSize - row.startSize)
        val inset = diff / 2.0f * multiplier
        bounds.left = bounds.left + inset
        bounds.right -= inset
    }

    override fun createAnimators(view: View): Array<Animator> {
        // Fades in from transparent to opaque over 300 ms at constant speed.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        animator.duration = 300L
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

    override fun onBindContext(snapshot: AnnualReportSnapshot, name: String, context: Context) {
    }

    fun getIoManager(context: Context): PresetStore2 {
        // The second null check inside the lock stops two threads from both creating a store. The
        // application context is passed so the store holds no activity.
        return PresetStore2.instance ?: synchronized(this) {
            PresetStore2.instance ?: PresetStore2(context.applicationContext, 0).also {
                PresetStore2.instance = it
            }
        }
    }

    override fun adjustWindow(window: Window?) {
        // A null window does nothing. If the class or method is missing, the exception is logged
        // and ignored.
        if (window != null) {
            val attributes: WindowManager.LayoutParams = window.attributes
            // 通过反射为华为设备添加刘海屏标志
            try {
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

    override fun computeScale(
        progress: Float, progressFrom: Float, progressTo: Float,
        startHeight: Float, startWidth: Float, endHeight: Float, endWidth: Float
    ): DailyItemRow {
        val width = CountCallback.interpolateSize(startWidth, endWidth, progressFrom, progressTo, progress, true)
        // startWidth and endWidth must be non-zero, or the scale becomes infinite or NaN. Example:
        // width 50 with start 100 and end 200 gives scales 0.5 and 0.25. Heights use the same
        // scales, so each aspect ratio is kept.
        val startScale = width / startWidth
        val endScale = width / endWidth
        return DailyItemRow(startScale, endScale, startHeight * startScale, width, endHeight * endScale, width)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature> {
        // Throws NameNotFoundException when the package is not installed.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    override fun wrapKey(
        snapshot: AnnualReportSnapshot, mode: Int, entry: KeyStore.Entry, bytes: ByteArray
    ): ByteArray {
        return bytes
    }

    override fun unwrapKey(
        snapshot: AnnualReportSnapshot, mode: Int, entry: KeyStore.Entry, bytes: ByteArray
    ): ByteArray {
        return bytes
    }

    @Synchronized
    fun flush() {

    }

    public override fun onScrollProgress(x: Int, y: Int, deltaX: Int, deltaY: Int) { }
    public override fun onScrollLimit(x: Int, y: Int, direction: Int, reached: Boolean) {
    }

}
