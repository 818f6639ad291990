package app.holder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Pair
import android.util.Range
import android.util.Size
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.core.impl.OooO00o_2
import androidx.camera.core.impl.OooOO0O_2
import androidx.camera.core.impl.OooOO0_2
import androidx.camera.core.impl.OooOOO0_2
import androidx.camera.core.impl.o00000OO_2
import androidx.camera.core.impl.o0000Ooo_2
import androidx.camera.core.impl.o000O0o_2
import androidx.camera.core.impl.o000_2
import androidx.camera.core.impl.o00O00o0_2
import androidx.camera.core.impl.oOO00O_2
import androidx.emoji2.text.o000OOo_2
import androidx.emoji2.text.o00Oo0_2
import androidx.emoji2.text.o0OO00O_2
import androidx.emoji2.text.oo0o0Oo_2
import androidx.fragment.app.Fragment
import app.action.PendingAction
import app.actionmode.ModeCallback
import app.actionmode.SupportActionMode
import app.adapter.AppInfoItem
import app.adapter.ItemClickListener
import app.bitmap.BitmapCache
import app.bridge.JsonCallback
import app.camera.CameraInitException
import app.camera.RangeSpec
import app.camera.SurfaceResult
import app.cameraid.CameraIdInfo
import app.characteristics.CameraManagerSupport
import app.characteristics.CameraTraits
import app.characteristics.SessionHandler
import app.compare.AreaComparator
import app.core.CameraQuirks
import app.core.Logger
import app.diag.Diagnostics
import app.dispatch.CompatCallback
import app.dispatch.CompatDelegate
import app.dispatch.FadeEndListener
import app.emoji.SpanFactory
import app.future.ResultCallback
import app.handler.MainHandlers
import app.resource.ValueHolder
import app.io.LogFiles
import app.list.BaseListAdapter
import app.loader.SourceLoader
import app.model.LoadEntry
import app.livedata.NoticeInfo
import app.options.ImplOptions
import app.permission.PermissionCallback
import app.profile.ProfileHelper
import app.quirks.ExcludedSizesQuirk
import app.quirks.ExtraSizesQuirk
import app.quirks.KnownQuirks
import app.quirks.PriorityResolutionQuirk
import app.quirks.ResolutionQuirk
import app.quirks.SensorSizeQuirk
import app.range.RangeProfiles
import app.seekbar.SeekBarListener
import app.sharing.SharingUseCase
import app.support.Checks
import app.support.SessionCaptureCallback
import app.surface.SurfaceRequestInfo
import app.tasks.JsonArrays
import app.tools2.ToolsHelper
import app.touch.ItemMoveListener
import app.ui.listeners.SurfaceTextureCallback
import app.util.CaptureCallbackAdapter
import app.util.FeatureSettings
import app.util.NoticeCloseAction
import app.util.PendingRequestHolder
import app.util.RangeResolver
import app.util.RecommendedRanges
import app.util.RepeatingCallback
import app.util.StreamUseCases
import app.util.SurfaceCombinationTable
import app.util.Texts
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.DismissListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.SettingsClickListener
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.activitys.about.ViewClickListener
import com.Belnofen.WoodenLetter.app.dialog.ActionClickListener
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.DialogCancelListener
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ScoreBoardAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardData
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.alipay.android.phone.mrpc.core.aa
import com.alipay.android.phone.mrpc.core.h
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.bumptech.glide.load.data.OooO0o_2
import com.gelitenight.waveview.library.WaveView
import com.google.gson.Gson
import java.io.File
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Objects
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaggedHolder : ModeCallback, ResultCallback, o00Oo0_2, ItemClickListener, PermissionCallback, SeekBarListener, ItemMoveListener, OooO0o_2 {
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(count: Int, bool: Boolean) {
        kind = count
    }

    constructor(context: Context, appName: String) {
        kind = 0
        primary = null
        secondary = null
        val config = aa()
        config.a(appName)
        val factory = h(context)
        primary = factory.a(BugTrackMessageService::class.java, config) as BugTrackMessageService?
        secondary = factory.a(DataReportService::class.java, config) as DataReportService?
    }

    constructor(obj: Any?, pos: Int, obj1: Any?) {
        kind = pos
        secondary = obj
        primary = obj1
    }

    constructor(view: Any?, `object`: Any?, boolean: Boolean, count: Int) {
        kind = count
        primary = view
        secondary = `object`
    }

    /**
     * The set is built but not started here. Shift runs from 0 to 1 every second and repeats
     * without end (-1). Amplitude runs from 0.0001 to 0.06 over 5 s and reverses each cycle (mode
     * 2).
     */
    constructor(view: WaveView) {
        kind = 21
        primary = view
        val animations = ArrayList<Animator>()
        val objectAnimator =
            ObjectAnimator.ofFloat(view, "waveShiftRatio", 0.0f, 1.0f)
        objectAnimator.setRepeatCount(-1)
        objectAnimator.setDuration(1000L)
        objectAnimator.setInterpolator(LinearInterpolator())
        animations.add(objectAnimator)
        val ampAnim =
            ObjectAnimator.ofFloat(
                view, "amplitudeRatio", 0.0001f,
                0.06f,
            )
        ampAnim.setRepeatCount(-1)
        ampAnim.setRepeatMode(2)
        ampAnim.setDuration(5000L)
        ampAnim.setInterpolator(LinearInterpolator())
        animations.add(ampAnim)
        val animatorSet = AnimatorSet()
        secondary = animatorSet
        animatorSet.playTogether(animations)
    }

    constructor(obj: Any?) {
        kind = 13
        primary = obj
    }

    constructor(session: CameraCaptureSession, handler: SessionHandler?) {
        kind = 3
        primary = session
        secondary = handler
    }

    constructor(activity: BaseActivity?) {
        kind = 24
        val application = WoodApplication.instance
        val path = FileHelper.filesPath(Checks.appContext()) + "/dialog_id.json"
        secondary = File(path)
        primary = activity
    }

    constructor(cameraId: String) {
        kind = 4
        primary = KnownQuirks.quirks.get(ExtraSizesQuirk::class.java) as ExtraSizesQuirk?
        secondary = CameraIdInfo(cameraId)
    }

    /**
     * Kind 26 holds a synchronized LinkedList plus a separate plain object. Any other count holds
     * a HashMap.
     */
    constructor(count: Int) {
        kind = count
        when (kind) {
            26 -> {
                secondary = Any()
                primary = Collections.synchronizedList(LinkedList<Any>())
            }
            else -> {
                primary = androidx.lifecycle.o00000_2()
                secondary = HashMap<Any, Any>()
            }
        }
    }

    /**
     * Creates one SurfaceCombinationTable per camera id, all sharing one ProfileHelper. A manager
     * that is not a CameraManagerSupport is replaced by one built with the main handler.
     */
    @Throws(CameraInitException::class)
    constructor(context: Context, manager: Any?, cameraIds: LinkedHashSet<*>) {
        kind = 2
        val profileHelper = ProfileHelper()
        primary = HashMap<Any?, Any?>()
        secondary = profileHelper
        val cameraManager =
            if (manager is CameraManagerSupport) manager
            else CameraManagerSupport.from(context, MainHandlers.get())
        for (id in cameraIds as LinkedHashSet<String>) {
            (primary as HashMap<Any?, Any?>)[id] =
                SurfaceCombinationTable(context, id, cameraManager, secondary as ProfileHelper)
        }
    }

    /**
     * Only the two bounds are kept. total is not stored.
     */
    constructor(lower: BigDecimal, upper: BigDecimal, total: BigDecimal) {
        kind = 14
        primary = lower
        secondary = upper
        total.subtract(lower)
        total.subtract(upper)
    }

    /**
     * colors and positions are paired by index, so positions must be at least as long as colors.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 8
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (secondary as FloatArray)[i] = positions[i] as Float
        }
    }

    constructor(startColor: Int, endColor: Int) {
        kind = 8
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 8
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(adapter: androidx.viewpager2.adapter.OooO0o_2?, fragment: Fragment?, layout: FrameLayout?) {
        kind = 12
        primary = fragment
        secondary = layout
    }

    override fun onStartTracking(seekBar: DiscreteSeekBar?) {}
    override fun OooO00o(): Any? {
        return primary as o000OOo_2?
    }

    override fun OooO0O0(
        text: CharSequence,
        start: Int,
        end: Int,
        glyph: o0OO00O_2,
    ): Boolean {
        // Glyphs with bit 4 set in OooO0OO get no span, but the result is still true.
        if ((glyph.OooO0OO and 4) > 0) {
            return true
        }
        // The wrapper is created lazily around the first matched text. A Spannable is reused, and
        // any other text is copied into a SpannableString.
        if (null === primary as o000OOo_2?) {
            primary =
                o000OOo_2(if (text is Spannable) text else SpannableString(text))
        }
        Objects.requireNonNull(secondary as SpanFactory?)
        (primary as o000OOo_2?)!!.setSpan(
            oo0o0Oo_2(glyph),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return true
    }

    override fun onFailure(th: Throwable?) {
        when (kind) {
            5 -> {
                Diagnostics.trace()
                val request = primary as SurfaceRequestInfo?
                val holder = secondary as PendingRequestHolder?
                if (request === holder!!.pendingRequest as SurfaceRequestInfo?) {
                    holder.pendingRequest = null
                }
            }
            else -> {
                // Any kind other than 5 treats failure as fatal and rethrows the cause wrapped in
                // IllegalStateException.
                throw IllegalStateException(
                    "SurfaceReleaseFuture did not complete nicely.",
                    th,
                )
            }
        }
    }

    override fun onCreateMode(mode: SupportActionMode, menu: Menu?): Boolean {
        return (primary as ModeCallback?)!!.onCreateMode(mode, menu)
    }

    override fun onItemClick(
        adapter: BaseListAdapter,
        view: View?,
        pos: Int,
    ) {
        ClipboardUtil.copy(((primary as ArrayList<*>?)!![pos] as AppInfoItem).toString())
        (secondary as AppManagerActivity?)!!.toast(R.string.message_copy_success)
    }

    override fun OooO0o0(th: Exception?) {
        val loader = secondary as SourceLoader?
        val entry = primary as LoadEntry?
        val current = loader!!.loadingEntry
        // Results for an entry that is no longer the loader's current one are ignored.
        if (null != current && current === entry) {
            val fetcher = entry!!.fetcher
            loader.callback.onFetchFailed(
                loader.originalKey, th, fetcher,
                fetcher.OooO0OO()
            )
        }
    }

    /**
     * The item is read before removal and removed from both the adapter and the list. The whole
     * list is then rewritten to "score_data".
     */
    override fun onItemRemoved(position: Int) {
        val list = primary as ArrayList<Any?>?
        val data = list!![position] as ScoreBoardData
        (secondary as ScoreBoardAdapter?)!!.remove(data)
        list.remove(data)
        val preferences = SettingsStore.getInstance()
        val array = JsonArrays.newList()
        for (info in list) array.add(Gson().toJson(info as ScoreBoardData))
        preferences.putString("score_data", array.toJsonString())
    }

    override fun onModeItemClicked(mode: SupportActionMode, menuItem: MenuItem): Boolean {
        return (primary as ModeCallback?)!!.onModeItemClicked(mode, menuItem)
    }

    override fun OooOO0(value: Any?) {
        val loader = secondary as SourceLoader?
        val entry = primary as LoadEntry?
        val current = loader!!.loadingEntry
        if (null != current && current === entry) {
            val strategy = loader.helper.cacheStrategy
            // Cacheable non-null data is stored and the work rescheduled, instead of being
            // delivered straight away.
            if (null != value && strategy.isDataCacheable(entry!!.fetcher.OooO0OO())) {
                loader.dataToCache = value
                loader.callback.reschedule()
                return
            }
            val fetcher = entry!!.fetcher
            loader.callback.onFetchReady(
                entry.sourceKey, value, fetcher,
                fetcher.OooO0OO(), loader
                    .originalKey,
            )
        }
    }

    override fun onPrepareMode(mode: SupportActionMode, menu: Menu?): Boolean {
        val subDecor = (secondary as CompatDelegate?)!!.subDecor
        val map = app.viewcompat.ViewSupport.animatorMap
        app.viewcompat.InsetsSupport.requestApplyInsets(subDecor)
        return (primary as ModeCallback?)!!.onPrepareMode(mode, menu)
    }

    override fun onStopTracking(seekBar: DiscreteSeekBar?) {}
    override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int) {
        (primary as TextView?)!!.text = (
            value.toString() + " " +
                (secondary as GifActivity?)!!.activity.getString(R.string.ms)
            )
    }

    /**
     * The wrapped callback runs first. Then any queued popup show is cancelled, and a running fade
     * is cancelled before a new one replaces it, because only one fade is tracked.
     */
    override fun onDestroyMode(mode: SupportActionMode) {
        (primary as ModeCallback?)!!.onDestroyMode(mode)
        val delegate = secondary as CompatDelegate?
        if (null != delegate!!.actionModePopup) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (null != delegate.actionModeView) {
            val fadeAnimation = delegate.fadeAnimation
            if (null != fadeAnimation) {
                fadeAnimation.cancel()
            }
            val animator = app.viewcompat.ViewSupport.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimation = animator
            animator.setListener(FadeEndListener(2, this))
        }
        (delegate.appCompatCallback as CompatCallback?)!!.onSupportActionModeFinished(
            delegate
                .actionMode,
        )
        // actionMode is cleared only after the app callback has received it.
        delegate.actionMode = null
        val subDecor = delegate.subDecor
        val map = app.viewcompat.ViewSupport.animatorMap
        app.viewcompat.InsetsSupport.requestApplyInsets(subDecor)
        delegate.updateBackCallback()
    }

    override fun onGranted(
        permissions: ArrayList<*>?,
        all: Boolean,
    ) {
        // Kind 19 opens the tool whose id is held in primary. Any other kind runs the pending
        // action.
        when (kind) {
            19 -> {
                (secondary as ToolRouter?)!!.openTool(primary as Int?)
            }
            else -> {
                (primary as PendingAction?)!!.invoke()
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
                val v = result as Void?
            }
            else -> {
                // A result code of 3 fails the check, then the texture is released and the pending
                // reference is cleared.
                Checks.checkState(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceResult?)!!.code != 3,
                )
                Logger.d("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (primary as SurfaceTexture?)!!.release()
                val preview = (secondary as SurfaceTextureCallback?)!!.preview
                if (null != preview.pendingTexture) {
                    preview.pendingTexture = null
                }
            }
        }
    }

    /**
     * If building the JSON fails, nothing is sent. "random" echoes the value held in secondary.
     */
    fun sendResult(success: Boolean, obj: JSONObject?, message: String?) {
        try {
            (primary as JsonCallback?)!!.send(
                JSONObject()
                    .put(
                        "success",
                        success,
                    )
                    .put("random", secondary as String?)
                    .put("code", obj)
                    .put("status", message),
            )
        } catch (ignore: JSONException) {
        }
    }

    /**
     * Both sources are scaled to width x height, and pixels are read one at a time, so the cost
     * grows with the area.
     */
    fun blendColor(
        width: Int,
        height: Int,
        isChessboard: Boolean,
        contrast1: Float,
        contrast2: Float,
        blend1: Float,
        blend2: Float,
    ): Bitmap {
        val mask1 =
            Bitmap.createScaledBitmap((primary as Bitmap?)!!, width, height, true)
        val mask2 =
            Bitmap.createScaledBitmap((secondary as Bitmap?)!!, width, height, true)
        val result =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                var pixel1 = mask1.getPixel(x, y)
                var pixel2 = mask2.getPixel(x, y)
                // In chessboard mode, even cells force image 2 to -1 (0xFFFFFFFF, opaque white)
                // and odd cells force image 1 to -16777216 (0xFF000000, opaque black).
                if (isChessboard) {
                    if ((x + y) % 2 == 0) {
                        pixel2 = -1
                    } else {
                        pixel1 = -16777216
                    }
                }
                // Channels are scaled to 0..1 and then multiplied by the contrast factor.
                val color1 = DoubleArray(3)
                color1[0] = contrast1 * (Color.red(pixel1) / 255.0)
                color1[1] = contrast1 * (Color.green(pixel1) / 255.0)
                color1[2] = contrast1 * (Color.blue(pixel1) / 255.0)
                val color2 = DoubleArray(3)
                color2[0] = contrast2 * (Color.red(pixel2) / 255.0)
                color2[1] = contrast2 * (Color.green(pixel2) / 255.0)
                color2[2] = contrast2 * (Color.blue(pixel2) / 255.0)
                val gray1 = (color1[0] + color1[1] + color1[2]) / 3.0
                val gray2 = (color2[0] + color2[1] + color2[2]) / 3.0
                // blend 1 keeps each channel, and blend 0 replaces it with the mean of the three
                // channels.
                for (i in 0..2) {
                    color1[i] = (
                        color1[i] * blend1 +
                            gray1 * (1.0 - blend1)
                        )
                    color2[i] = (
                        color2[i] * blend2 +
                            gray2 * (1.0 - blend2)
                        )
                }
                val rev2 =
                    doubleArrayOf(
                        1.0 - color1[0] + color2[0],
                        1.0 - color1[1] + color2[
                            1,
                        ],
                        1.0 - color1[2] + color2[2],
                    )
                // Alpha is the luma of 1 - color1 + color2, computed with weights 0.2126, 0.7152
                // and 0.0722 and clamped to 0..1.
                val gray =
                    (
                        rev2[0] * 0.2126 +
                            rev2[1] * 0.7152 +
                            rev2[2] * 0.0722
                        )
                        .coerceIn(0.0, 1.0)
                // For gray pixels this alpha makes the output show color1 over white and color2
                // over black. Over white, color2 + (1 - alpha) = color1; over black, the result is
                // color2. The identity holds only while 1 - c1 + c2 stays within 0..1, that is
                // while c2 <= c1. The two contrast factors set those ranges.
                val alpha = gray
                // Dividing by alpha un-premultiplies color2. When alpha is 0 the quotient is
                // infinite or NaN; clamping and toInt do not throw, and the pixel is fully
                // transparent anyway.
                val red = (color2[0] / alpha * 255).coerceIn(0.0, 255.0)
                val green = (color2[1] / alpha * 255).coerceIn(0.0, 255.0)
                val blue = (color2[2] / alpha * 255).coerceIn(0.0, 255.0)
                result.setPixel(
                    x,
                    y,
                    Color.argb(
                        (alpha * 255).toInt(),
                        red.toInt(),
                        green.toInt(),
                        blue.toInt(),
                    ),
                )
            }
        }
        return result
    }

    /**
     * Extra sizes are added only for format 34 on one device model. Sizes listed for the current
     * device, camera id and format are then removed by exact width and height. An empty result is
     * only logged and returned as is.
     */
    fun correctOutputSizes(sizes: Array<Size>, imageFormat: Int): Array<Size> {
        val outputSizes = ArrayList(sizes.asList())
        if (null != primary as ExtraSizesQuirk?) {
            val extraSizes =
                if (34 == imageFormat &&
                    "motorola".equals(Build.BRAND, ignoreCase = true) &&
                    "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                ) {
                    arrayOf(
                        Size(1920, 1080), Size(1440, 1080), Size(1280, 720), Size(960, 720),
                        Size(864, 480), Size(720, 480),
                    )
                } else {
                    arrayOf<Size>()
                }
            if (extraSizes.size > 0) {
                outputSizes.addAll(extraSizes.asList())
            }
        }
        val idInfo = secondary as CameraIdInfo?
        Objects.requireNonNull(idInfo)
        val problematicSizes: List<Size>
        val quirk = KnownQuirks.quirks.get(ExcludedSizesQuirk::class.java) as ExcludedSizesQuirk?
        problematicSizes =
            if (null == quirk) {
                ArrayList()
            } else {
                // This value is the camera id ("0" or "1" below), compared as a string.
                val lensFacing: String? = idInfo!!.cameraId
                if ("OnePlus".equals(Build.BRAND, ignoreCase = true) &&
                    "OnePlus6".equals(
                        Build.DEVICE,
                        ignoreCase = true,
                    )
                ) {
                    val sizes: MutableList<Size> = ArrayList()
                    if ("0" == lensFacing) {
                        if (256 == imageFormat) {
                            sizes.add(Size(4160, 3120))
                            sizes.add(Size(4000, 3000))
                        }
                    }
                    sizes
                } else if ("OnePlus".equals(Build.BRAND, ignoreCase = true) &&
                    "OnePlus6T".equals(
                        Build.DEVICE,
                        ignoreCase = true,
                    )
                ) {
                    val sizes: MutableList<Size> = ArrayList()
                    if ("0" == lensFacing) {
                        if (256 == imageFormat) {
                            sizes.add(Size(4160, 3120))
                            sizes.add(Size(4000, 3000))
                        }
                    }
                    sizes
                } else if ("HUAWEI".equals(
                        Build.BRAND,
                        ignoreCase = true,
                    ) && "HWANE".equals(Build.DEVICE, ignoreCase = true)
                ) {
                    val sizes: MutableList<Size> = ArrayList()
                    if ("0" == lensFacing) {
                        if (34 == imageFormat || 35 == imageFormat) {
                            sizes.add(Size(720, 720))
                            sizes.add(Size(400, 400))
                        }
                    }
                    sizes
                } else if (ExcludedSizesQuirk.matchesPrimaryModels()) {
                    val sizes: MutableList<Size> = ArrayList()
                    if ("0" == lensFacing) {
                        if (34 == imageFormat) {
                            sizes.add(Size(4128, 3096))
                            sizes.add(Size(4128, 2322))
                            sizes.add(Size(3088, 3088))
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        } else if (35 == imageFormat) {
                            sizes.add(Size(4128, 2322))
                            sizes.add(Size(3088, 3088))
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    } else if ("1" == lensFacing) {
                        if (34 == imageFormat || 35 == imageFormat) {
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2448, 2448))
                            sizes.add(Size(1920, 1920))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    }
                    sizes
                } else if (ExcludedSizesQuirk.matchesSecondaryModels()) {
                    val sizes: MutableList<Size> = ArrayList()
                    if ("0" == lensFacing) {
                        if (34 == imageFormat) {
                            sizes.add(Size(4128, 3096))
                            sizes.add(Size(4128, 2322))
                            sizes.add(Size(3088, 3088))
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        } else if (35 == imageFormat) {
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    } else if ("1" == lensFacing) {
                        if (34 == imageFormat || 35 == imageFormat) {
                            sizes.add(Size(2576, 1932))
                            sizes.add(Size(2560, 1440))
                            sizes.add(Size(1920, 1920))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    }
                    sizes
                } else if ("REDMI".equals(Build.BRAND, ignoreCase = true) &&
                    "joyeuse".equals(Build.DEVICE, ignoreCase = true)
                ) {
                    val sizes: MutableList<Size> = ArrayList()
                    if ("0" == lensFacing) {
                        if (256 == imageFormat) {
                            sizes.add(Size(9280, 6944))
                        }
                    }
                    sizes
                } else {
                    Logger.w(
                        "ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device.",
                    )
                    Collections.emptyList<Size>()
                }
            }
        if (!problematicSizes.isEmpty()) {
            outputSizes.removeAll(problematicSizes)
        }
        if (outputSizes.isEmpty()) {
            Logger.w(
                "OutputSizesCorrector",
                "Sizes array becomes empty after excluding problematic output sizes.",
            )
        }
        return outputSizes.toTypedArray()
    }

    /**
     * Keeps the list ascending by Oooo0o. An entry with an equal Oooo0o is replaced, so each value
     * appears once.
     */
    fun addFullSpanItem(item: androidx.recyclerview.widget.o00OOO0_2) {
        if (secondary as ArrayList<Any?>? == null) {
            secondary = ArrayList<Any?>()
        }
        val items = secondary as ArrayList<Any?>
        var i = 0
        val count = items.size
        while (i < count) {
            val existing =
                items[i] as androidx.recyclerview.widget.o00OOO0_2
            if (existing.Oooo0o == item.Oooo0o) {
                items.removeAt(i)
            }
            if (existing.Oooo0o >= item.Oooo0o) {
                items.add(i, item)
                return
            }
            i++
        }
        items.add(item)
    }

    @Throws(CameraAccessException::class)
    fun captureBurst(
        requests: ArrayList<*>,
        callback: SessionCaptureCallback?,
        callback2: CaptureCallbackAdapter?,
    ): Int {
        // Both callbacks are merged into one adapter. Results arrive on the session handler's
        // handler, and the session's sequence id is returned.
        val wrappedCallback = CaptureCallbackAdapter(callback, callback2)
        val info = secondary as SessionHandler?
        return (primary as CameraCaptureSession?)!!.captureBurst(
            requests as List<CaptureRequest>,
            wrappedCallback,
            info!!.handler,
        )
    }

    /**
     * Refills the array with -1 instead of dropping it, so its capacity is kept. The full-span
     * list is discarded.
     */
    fun clear() {
        val keyArray = primary as IntArray?
        if (null != keyArray) {
            Arrays.fill(keyArray, -1)
        }
        secondary = null
    }

    /**
     * Grows the key array so that index fits, and fills new slots with -1. Example: with no array
     * and index 4, 11 slots are created (max(4,10)+1). With 11 slots and index 30, capacity
     * doubles to 22, then 44.
     */
    fun ensureSize(index: Int) {
        val value = primary as IntArray?
        if (value == null) {
            primary =
                IntArray(Math.max(index, 10) + 1)
                    .apply { Arrays.fill(this, -1) }
            return
        }

        val currentCapacity = value.size
        if (index < currentCapacity) {
            return
        }

        var newCapacity = currentCapacity
        while (newCapacity <= index) {
            newCapacity *= 2
        }

        val newValue = IntArray(newCapacity)
        primary = newValue
        System.arraycopy(value, 0, newValue, 0, value.size)
        Arrays.fill(newValue, value.size, newValue.size, -1)
    }

    fun encodeNumber(number: String, chinese: Boolean, trad: Boolean): String {
        val nzh =
            "Nzh." +
                (if (trad) "hk" else "cn") + ".encode" +
                (if (chinese) "S" else "B")
        // JSONObject.quote turns the input into a script string literal, so quotes or backslashes
        // in it can't alter the script. trad selects "hk" instead of "cn", and chinese selects
        // encodeS instead of encodeB.
        return (secondary as com.quaneren.Oooo000_2?)!!.Oooo0o0(nzh + "(" + JSONObject.quote(number) + ").toString()")
    }

    /**
     * Dropping every item at or after pos first means invalidateAfter always clears through the
     * end of the array.
     */
    fun forceInvalidateAfter(pos: Int) {
        val items = secondary as ArrayList<Any?>?
        if (null != items) {
            for (i in items.size - 1 downTo 0) {
                if ((
                        items[i]
                            as
                            androidx
                                .recyclerview
                                .widget
                                .o00OOO0_2
                    )
                        .Oooo0o >= pos
                ) {
                    items.removeAt(i)
                }
            }
        }
        this.invalidateAfter(pos)
    }

    /**
     * Relies on the ascending order kept by addFullSpanItem to stop at the first entry at or past
     * endExclusive. itemViewType 0 accepts any entry. Otherwise an entry matches on Oooo0oO or
     * when its Oooo flag is set.
     */
    fun firstFullSpanItemBetween(
        start: Int,
        endExclusive: Int,
        itemViewType: Int,
    ): androidx.recyclerview.widget.o00OOO0_2? {
        val items = secondary as ArrayList<Any?>?
        if (null != items) {
            val count: Int = items.size
            for (i in 0 until count) {
                val info =
                    items[i]
                        as androidx.recyclerview.widget.o00OOO0_2
                val position = info.Oooo0o
                if (position >= endExclusive) {
                    return null
                }
                if (position >= start) {
                    if (0 == itemViewType ||
                        info.Oooo0oO == itemViewType ||
                        info.Oooo
                    ) {
                        return info
                    }
                }
            }
            return null
        }
        return null
    }

    /**
     * Creates the file with "[]" when missing. Unreadable content or malformed JSON yields an
     * empty array.
     */
    fun readRecords(): JSONArray {
        val records = secondary as File
        if (!records.exists()) FileHelper.writeText(records, "[]")
        val content = FileHelper.readText(records) ?: return JSONArray()
        try {
            return JSONArray(content)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return JSONArray()
    }

    /**
     * Linear scan from the end. Returns null when no list has been created yet.
     */
    fun getFullSpanItem(position: Int): androidx.recyclerview.widget.o00OOO0_2? {
        val items = secondary as ArrayList<Any?>?
        if (null != items) {
            var i = items.size - 1
            while (i >= 0) {
                val info =
                    items[i]
                        as androidx.recyclerview.widget.o00OOO0_2
                if (info.Oooo0o == position) {
                    return info
                }
                i--
            }
        }
        return null
    }

    /**
     * Resolves a stream spec for each new use case and, where stream use cases apply, new specs
     * for attached surfaces. Throws IllegalArgumentException for an unknown camera id, an
     * unresolvable dynamic range, an unsupported surface combination, or 10-bit output outside
     * mode 0.
     */
    fun resolveSpecs(
        cameraMode: Int,
        cameraId: String?,
        attachedSurfaces: ArrayList<*>,
        useCaseSizes: HashMap<*, *>,
    ): Pair<*, *> {
        // At least one new use case is required. An unknown camera id is rejected below, because
        // the table holds only the ids passed to the constructor.
        Checks.checkArgument(
            "No new use cases to be bound.",
            !useCaseSizes.isEmpty(),
        )
        val combination = (primary as HashMap<*, *>?)!![cameraId] as SurfaceCombinationTable?
        if (combination == null) {
            val message = Texts.concat("No such camera id in supported combination list: ", cameraId)
            throw IllegalArgumentException(message)
        }
        val displaySizes = combination.displaySizes
        // The preview size is recomputed on every call before the size definition is refreshed or
        // rebuilt.
        displaySizes.cachedPreviewSize = displaySizes.computePreviewSize()
        if (combination.sizeDefinition == null) {
            combination.refreshSizeDefinition()
        } else {
            val previewSize = combination.displaySizes.currentPreviewSize()
            val definition = combination.sizeDefinition
            // Rebuilds the definition with the current preview size and keeps every other field.
            combination.sizeDefinition = OooOOO0_2(
                definition.OooO00o, definition.OooO0O0, previewSize, definition.OooO0Oo,
                definition.OooO0o0, definition.OooO0o, definition.OooO0oO,
            )
        }

        // Order the new use cases by descending surface occupancy priority.
        val newConfigs = ArrayList<Any?>(useCaseSizes.keys)
        val orderedIndices = ArrayList<Int>()
        val priorities = ArrayList<Int>()
        for (o in newConfigs) {
            // Priorities are collected without duplicates, then sorted in descending order.
            // Configs that share a priority keep their order in the key set.
            val priority = (o as oOO00O_2).OoooO0()
            if (!priorities.contains(priority)) {
                priorities.add(priority)
            }
        }
        Collections.sort(priorities)
        Collections.reverse(priorities)
        for (priority in priorities) {
            for (o in newConfigs) {
                val config = o as oOO00O_2
                if (priority == config.OoooO0()) {
                    orderedIndices.add(newConfigs.indexOf(config))
                }
            }
        }

        val resolver = combination.rangeResolver
        val resolverQuirks = resolver.quirkHolder as ValueHolder
        val attachedRanges = LinkedHashSet<RangeSpec>()
        for (o in attachedSurfaces) {
            attachedRanges.add((o as OooO00o_2).OooO0Oo)
        }
        val supportedRanges = (resolverQuirks.value as RangeProfiles).supportedRanges()
        // Starts from every supported range, then narrows by each range held by an attached
        // surface.
        val constrainedRanges = HashSet<RangeSpec>(supportedRanges as Set<RangeSpec>)
        val attachedIterator = attachedRanges.iterator()
        while (attachedIterator.hasNext()) {
            RangeResolver.constrain(constrainedRanges, attachedIterator.next(), resolverQuirks)
        }
        val specifiedConfigs = ArrayList<Any?>()
        val partialConfigs = ArrayList<Any?>()
        val unspecifiedConfigs = ArrayList<Any?>()
        for (index in orderedIndices) {
            val config = newConfigs[index] as oOO00O_2
            val range = config.OooO0oO()
            if (range == RangeSpec.UNSPECIFIED) {
                unspecifiedConfigs.add(config)
            } else {
                val encoding = range.encoding
                val bitDepth = range.bitDepth
                // Counts as fully specified when encoding is not 2 and either encoding and
                // bitDepth are both 0 or both non-zero. Anything else is treated as partial.
                if (encoding != 2 && (encoding == 0 || bitDepth != 0) && (encoding != 0 || bitDepth == 0)) {
                    specifiedConfigs.add(config)
                } else {
                    partialConfigs.add(config)
                }
            }
        }
        val resolvedRanges = HashMap<Any?, RangeSpec>()
        val newRanges = LinkedHashSet<RangeSpec>()
        // Fully specified requests resolve first, then partial ones, then unspecified ones. Each
        // range resolved below narrows constrainedRanges, so the earlier groups claim their ranges
        // before looser requests can take a conflicting one.
        val sortedConfigs = ArrayList<Any?>()
        sortedConfigs.addAll(specifiedConfigs)
        sortedConfigs.addAll(partialConfigs)
        sortedConfigs.addAll(unspecifiedConfigs)
        for (o in sortedConfigs) {
            val config = o as oOO00O_2
            val requested = config.OooO0oO()
            val name = config.Oooo0o()
            val sdr = RangeSpec.SDR
            var resolved: RangeSpec? = null
            run resolve@{
                if (!requested.isFullySpecified()) {
                    val encoding = requested.encoding
                    val bitDepth = requested.bitDepth
                    // A request with encoding 1 and bit depth 0 resolves only to SDR, and only
                    // while SDR is still in the constrained set.
                    if (encoding == 1 && bitDepth == 0) {
                        resolved = if (!constrainedRanges.contains(sdr)) null else sdr
                    } else {
                        // Reuses a range first from an attached surface, then from a config
                        // resolved earlier in this call, before looking at any other range.
                        resolved = RangeResolver.findMatch(requested, attachedRanges, constrainedRanges)
                        if (resolved != null) {
                            Logger.d(
                                "DynamicRangeResolver",
                                "Resolved dynamic range for use case " + name + " from existing attached surface.\n" +
                                    requested + "\n->\n" + resolved,
                            )
                        } else {
                            resolved = RangeResolver.findMatch(requested, newRanges, constrainedRanges)
                            if (resolved != null) {
                                Logger.d(
                                    "DynamicRangeResolver",
                                    "Resolved dynamic range for use case " + name +
                                        " from concurrently bound use case.\n" + requested + "\n->\n" + resolved,
                                )
                            } else if (!RangeResolver.resolvesToSdrOnly(requested, sdr, constrainedRanges)) {
                                // For encoding 2 with 10 or unspecified bits, the range
                                // recommended by the camera traits is tried first on API 33+, then
                                // TEN_BIT. The log line reports which of the two matched.
                                if (encoding == 2 && (bitDepth == 10 || bitDepth == 0)) {
                                    val candidates = LinkedHashSet<RangeSpec>()
                                    val recommended: RangeSpec?
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        recommended = RecommendedRanges.tenBitRange(resolver.characteristics as CameraTraits?)
                                        if (recommended != null) {
                                            candidates.add(recommended)
                                        }
                                    } else {
                                        recommended = null
                                    }
                                    candidates.add(RangeSpec.TEN_BIT)
                                    resolved = RangeResolver.findMatch(requested, candidates, constrainedRanges)
                                    if (resolved != null) {
                                        Logger.d(
                                            "DynamicRangeResolver",
                                            "Resolved dynamic range for use case " + name + " from " +
                                                (if (resolved == recommended) "recommended" else "required") +
                                                " 10-bit supported dynamic range.\n" + requested + "\n->\n" + resolved,
                                        )
                                        return@resolve
                                    }
                                }
                                // constrainedRanges is a HashSet, so "first compatible" follows
                                // hash iteration order. SDR is never picked here. If nothing
                                // matches, resolved is reset to null after the loop, which ends in
                                // the exception below.
                                for (candidate in constrainedRanges) {
                                    resolved = candidate
                                    Checks.checkState(
                                        "Candidate dynamic range must be fully specified.",
                                        candidate.isFullySpecified(),
                                    )
                                    if (candidate != sdr && RangeResolver.isCompatible(requested, candidate)) {
                                        Logger.d(
                                            "DynamicRangeResolver",
                                            "Resolved dynamic range for use case " + name +
                                                " from validated dynamic range constraints or supported HDR dynamic ranges.\n" +
                                                requested + "\n->\n" + candidate,
                                        )
                                        return@resolve
                                    }
                                }
                                resolved = null
                            } else {
                                Logger.d(
                                    "DynamicRangeResolver",
                                    "Resolved dynamic range for use case " + name +
                                        " to no compatible HDR dynamic ranges.\n" + requested + "\n->\n" + sdr,
                                )
                                // When the constraints allow only SDR for this request, SDR is
                                // used instead of failing.
                                resolved = sdr
                            }
                        }
                    }
                } else if (constrainedRanges.contains(requested)) {
                    // A fully specified request is accepted only if the ranges resolved so far
                    // still allow it. It is never altered.
                    resolved = requested
                } else {
                    resolved = null
                }
            }
            val result = resolved
            if (result != null) {
                // Every resolved range further narrows the set allowed for the remaining configs.
                // Ranges not already held by an attached surface are added to newRanges, so later
                // configs can match against them.
                RangeResolver.constrain(constrainedRanges, result, resolverQuirks)
                resolvedRanges[config] = result
                if (!attachedRanges.contains(result)) {
                    newRanges.add(result)
                }
                continue
            }
            val useCaseName = config.Oooo0o()
            val supportedText = TextUtils.join("\n  ", supportedRanges)
            val constrainedText = TextUtils.join("\n  ", constrainedRanges)
            throw IllegalArgumentException(
                "Unable to resolve supported dynamic range. The dynamic range may not be supported on the device or may not be allowed concurrently with other attached use cases.\nUse case:\n  " +
                    useCaseName + "\nRequested dynamic range:\n  " + requested + "\nSupported dynamic ranges:\n  " +
                    supportedText + "\nConstrained set of concurrent dynamic ranges:\n  " + constrainedText,
            )
        }
        // A single 10-bit range among the resolved ones makes the whole binding 10-bit.
        var bitDepth = 8
        for (range in resolvedRanges.values) {
            if (range.bitDepth == 10) {
                bitDepth = 10
                break
            }
        }
        // 10-bit output is allowed only in camera mode 0. The message names mode 1 as
        // CONCURRENT_CAMERA and mode 2 as ULTRA_HIGH_RESOLUTION_CAMERA.
        if (cameraMode != 0 && bitDepth == 10) {
            throw IllegalArgumentException(
                "Camera device id is " + combination.cameraId + ". 10 bit dynamic range is not currently supported in " +
                    (if (cameraMode != 1) (if (cameraMode != 2) "DEFAULT" else "ULTRA_HIGH_RESOLUTION_CAMERA") else "CONCURRENT_CAMERA") +
                    " camera mode.",
            )
        }
        val features = FeatureSettings(cameraMode, bitDepth)
        val surfaceConfigs = ArrayList<Any?>()
        for (o in attachedSurfaces) {
            surfaceConfigs.add((o as OooO00o_2).OooO00o)
        }
        // A quick feasibility check that uses each use case's smallest size by area. If even the
        // smallest sizes can't be combined with the attached surfaces, no larger choice is tried.
        val comparator = AreaComparator(false)
        val keyIterator = useCaseSizes.keys.iterator()
        while (keyIterator.hasNext()) {
            val config = keyIterator.next() as oOO00O_2
            val sizes = useCaseSizes[config] as List<Size>?
            val hasSizes = sizes != null && !sizes.isEmpty()
            Checks.checkArgument("No available output size is found for $config.", hasSizes)
            val minSize = Collections.min(sizes!!, comparator) as Size
            val format = config.OooOOOO()
            surfaceConfigs.add(OooOO0O_2.OooO00o(features.cameraMode, format, minSize, combination.maxSizeFor(format)))
        }
        val supported = combination.checkSupported(features, surfaceConfigs)
        if (!supported) {
            throw IllegalArgumentException(
                "No supported surface combination is found for camera device - Id : " + combination.cameraId +
                    ".  May be attempting to bind too many use cases. Existing surfaces: " + attachedSurfaces +
                    " New configs: " + newConfigs,
            )
        }

        // Intersect the target frame rates of the attached surfaces and the new use cases.
        var targetRange: Range<Int>? = null
        // Intersects the target ranges of the attached surfaces. A null range is skipped. A
        // disjoint range makes intersect throw, so it is ignored and the previous result is kept.
        // A null first range leaves targetRange null until the next surface supplies one.
        for (o in attachedSurfaces) {
            val range = (o as OooO00o_2).OooO0oO as Range<Int>?
            if (targetRange == null) {
                targetRange = range
                continue
            }
            if (range != null) {
                try {
                    targetRange = targetRange.intersect(range)
                } catch (e: IllegalArgumentException) {
                }
            }
        }
        // New use cases narrow the range in priority order. Once a range exists, a config with no
        // range or with a disjoint range leaves it unchanged.
        for (index in orderedIndices) {
            var range = (newConfigs[index] as oOO00O_2).OooOOO() as Range<Int>?
            if (targetRange != null) {
                if (range == null) {
                    continue
                }
                try {
                    range = targetRange.intersect(range)
                } catch (e: IllegalArgumentException) {
                    continue
                }
            }
            targetRange = range
        }

        // Keep one size per config size and max frame rate.
        val filteredSizes = HashMap<Any?, Any?>()
        val filterIterator = useCaseSizes.keys.iterator()
        while (filterIterator.hasNext()) {
            val config = filterIterator.next() as oOO00O_2
            val kept = ArrayList<Size>()
            // Keeps the first size for each pair of config size and max fps, preserving the input
            // order. Later sizes that share both values add no new choice.
            val seen = HashMap<Any?, MutableSet<Int>>()
            for (size in useCaseSizes[config] as List<Size>) {
                val format = config.OooOOOO()
                val configSize = OooOO0O_2.OooO00o(
                    features.cameraMode, format, size,
                    combination.maxSizeFor(format),
                ).OooO0O0
                var maxFps: Int
                if (targetRange != null) {
                    val traits = combination.characteristics
                    try {
                        // Max fps is 1e9 divided by the minimum frame duration in nanoseconds.
                        // Example: 33,333,333 ns gives 30. If the lookup fails, the size counts as
                        // 0 fps.
                        maxFps = (
                            1E09 /
                                (traits.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) as StreamConfigurationMap)
                                    .getOutputMinFrameDuration(format, size)
                            ).toInt()
                    } catch (e: Exception) {
                        maxFps = 0
                    }
                } else {
                    // With no target range, every size gets the same value, so only the first size
                    // per config size survives the filter below.
                    maxFps = Int.MAX_VALUE
                }
                var fpsSet = seen[configSize]
                if (fpsSet == null) {
                    fpsSet = HashSet()
                    seen[configSize] = fpsSet
                }
                if (!fpsSet.contains(maxFps)) {
                    kept.add(size)
                    fpsSet.add(maxFps)
                }
            }
            filteredSizes[config] = kept
        }
        val candidateLists = ArrayList<List<Size>>()
        for (index in orderedIndices) {
            val config = newConfigs[index] as oOO00O_2
            var sizes = filteredSizes[config] as List<Size>
            val format = config.OooOOOO()
            val helper = combination.resolutionHelper
            val traits = combination.characteristics
            Objects.requireNonNull(helper)
            val resolutionQuirk = KnownQuirks.quirks.get(ResolutionQuirk::class.java) as ResolutionQuirk?
            val sensorQuirk = CameraQuirks.of(traits).get(SensorSizeQuirk::class.java) as SensorSizeQuirk?
            val quirkHolder = combination.quirkHolder
            // Maps format 35 to group 2, 256 to group 3, 32 to group 4 and any other format to
            // group 1, as input for PriorityResolutionQuirk.sizeFor.
            val formatGroup = if (format == 35) 2 else if (format == 256) 3 else if (format == 32) 4 else 1
            // Moves the quirk's preferred size to the front so it appears in the earliest
            // combinations. A duplicate of it later in the list is dropped.
            if (quirkHolder.value as PriorityResolutionQuirk? != null) {
                val preferred = PriorityResolutionQuirk.sizeFor(formatGroup)
                if (preferred != null) {
                    val reordered = ArrayList<Size>()
                    reordered.add(preferred)
                    for (size in sizes) {
                        if (!size.equals(preferred)) {
                            reordered.add(size)
                        }
                    }
                    sizes = reordered
                }
            }
            candidateLists.add(sizes)
        }

        // Build every combination of candidate sizes.
        var total = 1
        for (sizes in candidateLists) {
            total *= sizes.size
        }
        // A zero product means at least one use case has no candidate size left after filtering.
        // This check also guarantees that the divisions by list size below never divide by zero.
        if (total == 0) {
            throw IllegalArgumentException("Failed to find supported resolutions.")
        }
        val combinations = ArrayList<MutableList<Size>>()
        for (n in 0 until total) {
            combinations.add(ArrayList())
        }
        // Builds every combination as a mixed-radix count in which the first list varies slowest.
        // Example: list sizes 2 and 3 give total 6; step starts at 6/2 = 3, so list 0 takes
        // indices 0,0,0,1,1,1; step then becomes 3/3 = 1 with span 3, so list 1 takes 0,1,2,0,1,2.
        // Each list's earlier entries therefore appear in earlier combinations.
        var step = total / candidateLists[0].size
        var span = total
        for (listIndex in 0 until candidateLists.size) {
            val sizes = candidateLists[listIndex]
            for (n in 0 until total) {
                combinations[n].add(sizes[n % span / step])
            }
            val previous = step
            if (listIndex < candidateLists.size - 1) {
                step = previous / candidateLists[listIndex + 1].size
                span = previous
            } else {
                step = previous
            }
        }
        val attachedSpecs = HashMap<Any?, Any?>()
        val useCaseSpecs = HashMap<Any?, Any?>()
        val surfaceToAttached = HashMap<Int, Any?>()
        val surfaceToUseCase = HashMap<Int, Any?>()
        val streamOption = StreamUseCases.streamUseCaseOption
        var containsRestricted = false
        // If any attached or new surface is restricted, the stream use-case search is skipped. For
        // attached surfaces only the first capture type is checked.
        for (o in attachedSurfaces) {
            val attached = o as OooO00o_2
            val captureType = attached.OooO0o0[0] as o00O00o0_2
            if (StreamUseCases.isRestricted(attached.OooO0o, captureType)) {
                containsRestricted = true
                break
            }
        }
        if (!containsRestricted) {
            for (o in newConfigs) {
                val config = o as oOO00O_2
                if (StreamUseCases.isRestricted(config, config.Oooo00O())) {
                    containsRestricted = true
                    break
                }
            }
        }
        // The lowest max fps among attached surfaces. A failed lookup counts as 0. The value stays
        // Int.MAX_VALUE when nothing is attached.
        var existingMaxFps = Int.MAX_VALUE
        for (o in attachedSurfaces) {
            val attached = o as OooO00o_2
            val format = attached.OooO0O0
            val size = attached.OooO0OO
            val traits = combination.characteristics
            var fps = 0
            try {
                fps = (
                    1E09 /
                        (traits.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) as StreamConfigurationMap)
                            .getOutputMinFrameDuration(format, size)
                    ).toInt()
            } catch (e: Exception) {
            }
            existingMaxFps = Math.min(existingMaxFps, fps)
        }
        var streamUseCaseConfigs: List<*>?
        if (combination.streamUseCaseSupported && !containsRestricted) {
            streamUseCaseConfigs = null
            for (sizes in combinations) {
                streamUseCaseConfigs = combination.streamUseCaseConfigs(
                    features,
                    combination.collectSurfaceConfigs(
                        cameraMode, attachedSurfaces, sizes, newConfigs, orderedIndices, existingMaxFps,
                        surfaceToAttached, surfaceToUseCase,
                    ).first as List<*>,
                )
                if (streamUseCaseConfigs != null) {
                    val sharing = o00O00o0_2.STREAM_SHARING
                    // Each surface's assigned stream use case must be valid for its capture types.
                    // An attached surface with more than one type is checked as STREAM_SHARING
                    // against its full list. A sharing use case supplies its list from its config.
                    for (n in 0 until streamUseCaseConfigs.size) {
                        val useCase = (streamUseCaseConfigs[n] as OooOO0O_2).OooO0OO
                        if (surfaceToAttached.containsKey(n)) {
                            val captureTypes = (surfaceToAttached[n] as OooO00o_2).OooO0o0 as ArrayList<*>
                            if (StreamUseCases.isValid(
                                    if (captureTypes.size == 1) captureTypes[0] as o00O00o0_2 else sharing,
                                    useCase,
                                    captureTypes,
                                )
                            ) {
                                continue
                            }
                        } else {
                            if (!surfaceToUseCase.containsKey(n)) {
                                throw AssertionError("SurfaceConfig does not map to any use case")
                            }
                            val config = surfaceToUseCase[n] as oOO00O_2
                            val captureType = config.Oooo00O()
                            val sharedTypes: List<*>
                            if (config.Oooo00O() == sharing) {
                                val sharingCase = config as SharingUseCase
                                val option = SharingUseCase.CAPTURE_TYPES_OPTION
                                sharedTypes = (sharingCase.getConfig() as o000O0o_2).OooOo00(option) as List<*>
                            } else {
                                sharedTypes = Collections.EMPTY_LIST
                            }
                            if (StreamUseCases.isValid(captureType, useCase, sharedTypes)) {
                                continue
                            }
                        }
                        streamUseCaseConfigs = null
                        break
                    }
                }
                if (streamUseCaseConfigs != null) {
                    val traits = combination.characteristics
                    // Below API 33 the result is always discarded, so stream use cases are applied
                    // only on API 33+ and only when every assigned use case is in the camera's
                    // available set.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val available = traits.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                        if (available != null && available.size != 0) {
                            val availableSet = HashSet<Long>()
                            for (l in available) {
                                availableSet.add(l)
                            }
                            var allAvailable = true
                            for (c in streamUseCaseConfigs) {
                                if (!availableSet.contains((c as OooOO0O_2).OooO0OO)) {
                                    allAvailable = false
                                    break
                                }
                            }
                            if (allAvailable) {
                                break
                            }
                        }
                    }
                    streamUseCaseConfigs = null
                }
                // The maps are cleared after every rejected combination. A break skips this clear,
                // so after the loop they hold the mapping for the accepted combination, which is
                // used at the end. Without a break, streamUseCaseConfigs ends up null.
                surfaceToAttached.clear()
                surfaceToUseCase.clear()
            }
            if (streamUseCaseConfigs == null && !supported) {
                throw IllegalArgumentException(
                    "No supported surface combination is found for camera device - Id : " + combination.cameraId +
                        ".  May be attempting to bind too many use cases. Existing surfaces: " + attachedSurfaces +
                        " New configs: " + newConfigs,
                )
            }
        } else {
            streamUseCaseConfigs = null
        }

        // Pick the supported combination with the best frame rate.
        var bestFps = Int.MAX_VALUE
        var bestStreamFps = Int.MAX_VALUE
        var found = false
        var foundStream = false
        var bestSizes: List<Size>? = null
        var bestStreamSizes: List<Size>? = null
        for (sizes in combinations) {
            val pair = combination.collectSurfaceConfigs(
                cameraMode, attachedSurfaces, sizes, newConfigs, orderedIndices, existingMaxFps, null, null,
            )
            val first = pair.first as List<*>
            val fps = pair.second as Int
            // A combination misses the target only when a target exists, the attached surfaces
            // could run faster than this combination, and its fps falls below the target's lower
            // bound.
            val meetsTarget = !(targetRange != null && existingMaxFps > fps && fps < targetRange.lower)
            if (!found && combination.checkSupported(features, first)) {
                // Keeps the first supported combination, or a later one with higher fps, until one
                // meets the target.
                if (bestFps == Int.MAX_VALUE || bestFps < fps) {
                    bestFps = fps
                    bestSizes = sizes
                }
                if (meetsTarget) {
                    if (foundStream) {
                        bestFps = fps
                        bestSizes = sizes
                        break
                    }
                    bestFps = fps
                    bestSizes = sizes
                    found = true
                }
            }
            if (streamUseCaseConfigs != null && !foundStream && combination.streamUseCaseConfigs(features, first) != null) {
                if (bestStreamFps == Int.MAX_VALUE || bestStreamFps < fps) {
                    bestStreamFps = fps
                    bestStreamSizes = sizes
                }
                if (meetsTarget) {
                    if (found) {
                        bestStreamFps = fps
                        bestStreamSizes = sizes
                        break
                    }
                    bestStreamFps = fps
                    bestStreamSizes = sizes
                    foundStream = true
                }
            }
        }
        if (bestSizes == null) {
            throw IllegalArgumentException(
                "No supported surface combination is found for camera device - Id : " + combination.cameraId +
                    " and Hardware level: " + combination.hardwareLevel +
                    ". May be the specified resolution is too large and not supported. Existing surfaces: " +
                    attachedSurfaces + " New configs: " + newConfigs,
            )
        }

        // Choose the available AE target fps range closest to the requested one.
        val frameRange: Range<Int>?
        if (targetRange != null) {
            var chosen = OooOO0_2.OooO0o0 as Range<Int>
            if (!targetRange.equals(chosen)) {
                val ranges =
                    combination.characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) as Array<Range<Int>>?
                if (ranges != null) {
                    // The target is capped at the chosen sizes' fps. Example: target 30..60 with
                    // bestFps 30 gives 30..30.
                    val lower = Math.min(targetRange.lower, bestFps)
                    val upper = Math.min(targetRange.upper, bestFps)
                    val capped = Range(lower, upper)
                    var bestOverlap = 0
                    for (available in ranges) {
                        var candidate = available
                        // AE ranges whose lower bound exceeds what the chosen sizes can reach are
                        // skipped. The first eligible range replaces the unspecified default.
                        if (bestFps >= candidate.lower) {
                            if (chosen.equals(OooOO0_2.OooO0o0)) {
                                chosen = candidate
                            }
                            // An exact match with the capped range wins immediately.
                            if (candidate.equals(capped)) {
                                chosen = candidate
                                break
                            }
                            var useDistance = false
                            run compare@{
                                try {
                                    // Prefers the range with more overlap with the capped range. A
                                    // candidate with less overlap than the best so far is dropped.
                                    // A disjoint candidate falls through to the distance test.
                                    val overlap = SurfaceCombinationTable.rangeLength(candidate.intersect(capped))
                                    if (bestOverlap == 0) {
                                        bestOverlap = overlap
                                        return@compare
                                    }
                                    if (overlap < bestOverlap) {
                                        candidate = chosen
                                        return@compare
                                    }
                                } catch (e: IllegalArgumentException) {
                                    useDistance = true
                                    return@compare
                                }
                                try {
                                    val chosenOverlap = SurfaceCombinationTable.rangeLength(chosen.intersect(capped)).toDouble()
                                    val candidateOverlap = SurfaceCombinationTable.rangeLength(candidate.intersect(capped)).toDouble()
                                    val candidateLength = SurfaceCombinationTable.rangeLength(candidate)
                                    val chosenLength = SurfaceCombinationTable.rangeLength(chosen)
                                    val candidateRatio = candidateOverlap / candidateLength
                                    val chosenRatio = chosenOverlap / chosenLength
                                    // A candidate with more overlap wins if at least half of it
                                    // overlaps, or if its overlap share is not lower than the
                                    // current one. At equal overlap, the higher share wins, then
                                    // the higher lower bound.
                                    if (candidateOverlap > chosenOverlap) {
                                        if (candidateRatio >= 0.5 || candidateRatio >= chosenRatio) {
                                            chosen = candidate
                                        }
                                    } else if (candidateOverlap == chosenOverlap) {
                                        if (!(candidateRatio > chosenRatio)) {
                                            if (candidateRatio == chosenRatio && candidate.lower > chosen.lower) {
                                                chosen = candidate
                                            }
                                        } else {
                                            chosen = candidate
                                        }
                                    } else if (chosenRatio < 0.5 && candidateRatio > chosenRatio) {
                                        chosen = candidate
                                    }
                                } catch (e: IllegalArgumentException) {
                                    useDistance = true
                                    return@compare
                                }
                                try {
                                    bestOverlap = SurfaceCombinationTable.rangeLength(capped.intersect(chosen))
                                    candidate = chosen
                                    return@compare
                                } catch (e: IllegalArgumentException) {
                                    useDistance = true
                                }
                            }
                            // Disjoint candidates lose once any overlapping range has been seen.
                            // Otherwise the nearer one wins. At equal distance a candidate wins
                            // only if it lies wholly above the current choice or is shorter.
                            if (useDistance && (
                                    bestOverlap != 0 ||
                                        SurfaceCombinationTable.rangeDistance(candidate, capped) >=
                                        SurfaceCombinationTable.rangeDistance(chosen, capped) &&
                                        (
                                            SurfaceCombinationTable.rangeDistance(candidate, capped) !=
                                                SurfaceCombinationTable.rangeDistance(chosen, capped) ||
                                                candidate.lower <= chosen.upper &&
                                                SurfaceCombinationTable.rangeLength(candidate) >=
                                                SurfaceCombinationTable.rangeLength(chosen)
                                            )
                                    )
                            ) {
                                continue
                            }
                            chosen = candidate
                        }
                    }
                }
            }
            frameRange = chosen
        } else {
            frameRange = null
        }
        for (o in newConfigs) {
            val config = o as oOO00O_2
            // bestSizes follows orderedIndices, not newConfigs. Example: newConfigs [A, B] with B
            // at higher priority gives orderedIndices [1, 0]. For A, newConfigs.indexOf(A) = 0 and
            // orderedIndices.indexOf(0) = 1, so A gets bestSizes[1].
            val size = bestSizes[orderedIndices.indexOf(newConfigs.indexOf(config))]
            val unspecifiedRange = OooOO0_2.OooO0o0
            if (size == null) {
                throw NullPointerException("Null resolution")
            }
            val expectedRange = OooOO0_2.OooO0o0
            if (expectedRange == null) {
                throw NullPointerException("Null expectedFrameRateRange")
            }
            val range = resolvedRanges[config]!!
            val options = o000_2.OooO0O0()
            val useCaseOption = ImplOptions.STREAM_USE_CASE_OPTION
            // Only these four options, when set on the config, are carried into the spec's
            // implementation options.
            if (config.OooO0o0(useCaseOption)) {
                options.OooO0oo(useCaseOption, config.OooOo00(useCaseOption) as Long?)
            }
            val zslOption = oOO00O_2.OooOoo0
            if (config.OooO0o0(zslOption)) {
                options.OooO0oo(zslOption, config.OooOo00(zslOption) as Boolean?)
            }
            val formatOption = o00000OO_2.Oooo0oO
            if (config.OooO0o0(formatOption)) {
                options.OooO0oo(formatOption, config.OooOo00(formatOption) as Int?)
            }
            val inputOption = o0000Ooo_2.OooO
            if (config.OooO0o0(inputOption)) {
                options.OooO0oo(inputOption, config.OooOo00(inputOption) as Int?)
            }
            val implOptions = ImplOptions(17, options)
            // Without a target range, the spec gets the default expected frame rate range.
            val specRange = frameRange ?: expectedRange
            useCaseSpecs[config] = OooOO0_2(size, range, specRange, implOptions)
        }

        // Apply stream use cases when both searches chose the same sizes.
        if (streamUseCaseConfigs != null && bestFps == bestStreamFps && bestSizes.size == bestStreamSizes!!.size) {
            // Stream use cases are applied only when both searches settled on the same fps and the
            // same sizes in the same order.
            var sameSizes = true
            for (n in 0 until bestSizes.size) {
                if (!bestSizes[n].equals(bestStreamSizes[n])) {
                    sameSizes = false
                    break
                }
            }
            if (sameSizes) {
                val traits = combination.characteristics
                var appliedFromUseCases = false
                if (Build.VERSION.SDK_INT >= 33) {
                    val useCaseConfigs = ArrayList<Any?>(useCaseSpecs.keys)
                    for (o in attachedSurfaces) {
                        Objects.requireNonNull((o as OooO00o_2).OooO0o)
                    }
                    for (o in useCaseConfigs) {
                        val spec = useCaseSpecs[o as oOO00O_2] as OooOO0_2?
                        Objects.requireNonNull(spec)
                        Objects.requireNonNull(spec!!.OooO0Oo)
                    }
                    val available = traits.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (available != null && available.size != 0) {
                        val availableSet = HashSet<Long>()
                        for (l in available) {
                            availableSet.add(l)
                        }
                        val requestedUseCases = HashSet<Long>()
                        val iterator = attachedSurfaces.iterator()
                        var hasDefault: Boolean
                        var hasNonDefault: Boolean
                        // The first attached surface sets the starting state. An absent option or
                        // a value of 0 counts as default.
                        if (iterator.hasNext()) {
                            val first = iterator.next() as OooO00o_2
                            val options = first.OooO0o
                            val option = ImplOptions.STREAM_USE_CASE_OPTION
                            if (!options.OooO0o0(option) || (first.OooO0o.OooOo00(option) as Long) == 0L) {
                                hasNonDefault = false
                                hasDefault = true
                            } else {
                                hasDefault = false
                                hasNonDefault = true
                            }
                        } else {
                            hasNonDefault = false
                            hasDefault = false
                        }
                        // Either every use case carries a non-default stream use case or none
                        // does. Mixing them throws.
                        for (o in useCaseConfigs) {
                            val config = o as oOO00O_2
                            val option = ImplOptions.STREAM_USE_CASE_OPTION
                            if (!config.OooO0o0(option)) {
                                if (hasNonDefault) {
                                    throw IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it")
                                }
                            } else {
                                val useCase = config.OooOo00(option) as Long
                                if (useCase != 0L) {
                                    if (hasDefault) {
                                        throw IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it")
                                    }
                                    requestedUseCases.add(useCase)
                                    hasNonDefault = true
                                    continue
                                }
                                if (hasNonDefault) {
                                    throw IllegalArgumentException("Either all use cases must have non-default stream use case assigned or none should have it")
                                }
                            }
                            hasDefault = true
                        }
                        // User-assigned stream use cases are applied only if every one is in the
                        // camera's available set. Otherwise the use cases computed by the search
                        // are used below.
                        if (!hasDefault) {
                            var allAvailable = true
                            for (useCase in requestedUseCases) {
                                if (!availableSet.contains(useCase)) {
                                    allAvailable = false
                                    break
                                }
                            }
                            if (allAvailable) {
                                for (o in attachedSurfaces) {
                                    val attached = o as OooO00o_2
                                    val options = attached.OooO0o
                                    val implOptions = StreamUseCases.withStreamUseCase(
                                        options,
                                        options.OooOo00(ImplOptions.STREAM_USE_CASE_OPTION) as Long?,
                                    )
                                    if (implOptions != null) {
                                        val size = attached.OooO0OO
                                        val unspecifiedRange = OooOO0_2.OooO0o0
                                        if (size == null) {
                                            throw NullPointerException("Null resolution")
                                        }
                                        var expectedRange = OooOO0_2.OooO0o0
                                        if (expectedRange == null) {
                                            throw NullPointerException("Null expectedFrameRateRange")
                                        }
                                        val range = attached.OooO0Oo
                                        if (range == null) {
                                            throw NullPointerException("Null dynamicRange")
                                        }
                                        val targetFrameRate = attached.OooO0oO
                                        if (targetFrameRate != null) {
                                            expectedRange = targetFrameRate
                                        }
                                        attachedSpecs[attached] = OooOO0_2(size, range, expectedRange, implOptions)
                                    }
                                }
                                for (o in useCaseConfigs) {
                                    val config = o as oOO00O_2
                                    val spec = useCaseSpecs[config] as OooOO0_2
                                    val options = spec.OooO0Oo
                                    val implOptions = StreamUseCases.withStreamUseCase(
                                        options,
                                        options.OooOo00(ImplOptions.STREAM_USE_CASE_OPTION) as Long?,
                                    )
                                    if (implOptions != null) {
                                        val builder = spec.OooO00o()
                                        builder.implOptions = implOptions
                                        useCaseSpecs[config] = builder.build()
                                    }
                                }
                                appliedFromUseCases = true
                            }
                        }
                    }
                }
                // Applies the stream use case computed for each surface. The surface maps were
                // left filled by the accepted combination in the search above.
                if (!appliedFromUseCases) {
                    for (n in 0 until streamUseCaseConfigs.size) {
                        val useCase = (streamUseCaseConfigs[n] as OooOO0O_2).OooO0OO
                        if (surfaceToAttached.containsKey(n)) {
                            val attached = surfaceToAttached[n] as OooO00o_2
                            val implOptions = StreamUseCases.withStreamUseCase(attached.OooO0o, useCase)
                            if (implOptions != null) {
                                val size = attached.OooO0OO
                                val unspecifiedRange = OooOO0_2.OooO0o0
                                if (size == null) {
                                    throw NullPointerException("Null resolution")
                                }
                                var expectedRange = OooOO0_2.OooO0o0
                                if (expectedRange == null) {
                                    throw NullPointerException("Null expectedFrameRateRange")
                                }
                                val range = attached.OooO0Oo
                                if (range == null) {
                                    throw NullPointerException("Null dynamicRange")
                                }
                                val targetFrameRate = attached.OooO0oO
                                if (targetFrameRate != null) {
                                    expectedRange = targetFrameRate
                                }
                                attachedSpecs[attached] = OooOO0_2(size, range, expectedRange, implOptions)
                            }
                        } else {
                            if (!surfaceToUseCase.containsKey(n)) {
                                throw AssertionError("SurfaceConfig does not map to any use case")
                            }
                            val config = surfaceToUseCase[n] as oOO00O_2
                            val spec = useCaseSpecs[config] as OooOO0_2
                            val implOptions = StreamUseCases.withStreamUseCase(spec.OooO0Oo, useCase)
                            if (implOptions != null) {
                                val builder = spec.OooO00o()
                                builder.implOptions = implOptions
                                useCaseSpecs[config] = builder.build()
                            }
                        }
                    }
                }
            }
        }
        // First holds the specs for new use cases. Second holds only those attached surfaces whose
        // options changed.
        return Pair(useCaseSpecs, attachedSpecs)
    }

    /**
     * Shifts entries after the removed block down by count and fills the freed tail with -1. Items
     * inside the block are dropped, and later items move down. Nothing happens if the array is
     * null or fromIndex is past its end.
     */
    fun offsetForRemoval(fromIndex: Int, count: Int) {
        val value = primary as IntArray?
        if (value == null || fromIndex >= value.size) {
            return
        }
        val toIndex = fromIndex + count
        // Growing first keeps the copy length non-negative when the block reaches past the end.
        ensureSize(toIndex)
        val moved = primary as IntArray
        // Example: 12 slots, fromIndex 2, count 3. Slots 5..11 move to 2..8 and slots 9..11 become
        // -1. An item at 3 is removed, an item at 7 becomes 4, and an item at 1 stays.
        System.arraycopy(
            moved,
            toIndex,
            moved,
            fromIndex,
            moved.size - fromIndex - count,
        )
        val filled = primary as IntArray
        Arrays.fill(
            filled,
            filled.size - count,
            filled.size,
            -1,
        )
        val items = secondary as ArrayList<Any?>?
        if (null != items) {
            for (i in items.size - 1 downTo 0) {
                val info =
                    items[i]
                        as androidx.recyclerview.widget.o00OOO0_2
                val pos = info.Oooo0o
                if (pos >= fromIndex) {
                    if (pos < toIndex) {
                        items.removeAt(i)
                    } else {
                        info.Oooo0o = pos - count
                    }
                }
            }
        }
    }

    fun blendGray(
        width: Int,
        height: Int,
        isChessboard: Boolean,
        contrast: Float,
        blend: Float,
    ): Bitmap {
        val image =
            Bitmap.createScaledBitmap((primary as Bitmap?)!!, width, height, true)
        val mask =
            Bitmap.createScaledBitmap((secondary as Bitmap?)!!, width, height, true)
        val result =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                var pixel1 = image.getPixel(x, y)
                var pixel2 = mask.getPixel(x, y)
                if (isChessboard) {
                    if ((x + y) % 2 == 0) {
                        pixel2 = -1
                    } else {
                        pixel1 = -16777216
                    }
                }
                // Luma with weights 0.299, 0.587 and 0.114. The first image is scaled by contrast
                // and the mask by blend.
                val gray1 = (
                    (Color.red(pixel1) * 0.299 + Color.green(pixel1) * 0.587 + Color.blue(pixel1) * 0.114) *
                        contrast
                    )
                val gray2 = (
                    (Color.red(pixel2) * 0.299 + Color.green(pixel2) * 0.587 + Color.blue(pixel2) * 0.114) *
                        blend
                    )
                // Same identity as blendColor on a 0..255 scale. Over white, r*gray/255 + 255 -
                // gray = gray1; over black, it shows gray2. This holds only while gray1 >= gray2
                // and no clamping occurs.
                val gray =
                    (255 - gray1 + gray2).coerceIn(0.0, 255.0).toInt()
                // When gray is 0 the pixel is fully transparent, so the infinite or NaN scale
                // never shows. Clamping and toInt do not throw.
                val scale = gray2 / gray
                val r = (scale * 255).coerceIn(0.0, 255.0).toInt()
                result.setPixel(
                    x,
                    y,
                    Color.argb(gray, r, r, r),
                )
            }
        }
        return result
    }

    /**
     * Clears keys from position up to and including the next full-span item at or after it, and
     * removes that item. Returns the end index of the cleared span, or -1 if the array is null or
     * position is past its end.
     */
    fun invalidateAfter(position: Int): Int {
        val value = primary as IntArray?
        if (value == null || position >= value.size) {
            return -1
        }
        var gapEnd = -1
        val items = secondary as ArrayList<Any?>?
        if (null != items) {
            val exact = getFullSpanItem(position)
            if (null != exact) {
                items.remove(exact)
            }
            var index = -1
            val count = items.size
            for (i in 0 until count) {
                if ((items[i] as androidx.recyclerview.widget.o00OOO0_2).Oooo0o >= position) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                val next = items[index] as androidx.recyclerview.widget.o00OOO0_2
                items.removeAt(index)
                gapEnd = next.Oooo0o
            }
        }
        if (gapEnd == -1) {
            Arrays.fill(primary as IntArray, position, (primary as IntArray).size, -1)
            return (primary as IntArray).size
        } else {
            // Example: items at 3 and 8, 12 slots, position 5. The item at 8 is removed and slots
            // 5..8 are cleared; the method returns 9. With no later item, it clears to the end and
            // returns 12.
            val newSize =
                Math.min(
                    gapEnd + 1,
                    (primary as IntArray).size,
                )
            Arrays.fill(primary as IntArray, position, newSize, -1)
            return newSize
        }
    }

    /**
     * Opens count empty (-1) slots at fromIndex. The last count entries fall off the end. Items at
     * or after fromIndex move up by count.
     */
    fun offsetForAddition(fromIndex: Int, count: Int) {
        val value = primary as IntArray? ?: return
        if (fromIndex >= value.size) {
            return
        }
        val toIndex = fromIndex + count
        ensureSize(toIndex)
        val moved = primary as IntArray
        // Example: 12 slots, fromIndex 2, count 3. Slots 2..8 move to 5..11 and slots 2..4 become
        // -1.
        System.arraycopy(
            moved,
            fromIndex,
            moved,
            toIndex,
            moved.size - fromIndex - count,
        )
        Arrays.fill(primary as IntArray, fromIndex, toIndex, -1)
        val items = secondary as ArrayList<Any?>?
        if (null != items) {
            for (i in items.size - 1 downTo 0) {
                val holder =
                    items[i]
                        as androidx.recyclerview.widget.o00OOO0_2
                val pos = holder.Oooo0o
                if (pos >= fromIndex) {
                    holder.Oooo0o = pos + count
                }
            }
        }
    }

    @Throws(CameraAccessException::class)
    fun setRepeatingRequest(
        request: CaptureRequest?,
        callback: SessionCaptureCallback?,
        callback2: RepeatingCallback?,
    ): Int {
        // A null request throws before reaching the session.
        val wrappedCallback = CaptureCallbackAdapter(callback, callback2)
        val info = secondary as SessionHandler?
        return (primary as CameraCaptureSession?)!!.setRepeatingRequest(request!!, wrappedCallback, info!!.handler)
    }

    /**
     * A null number becomes the string "null". The call builds, for example,
     * Nzh.cn.toMoney("12",{complete: false, outSymbol: false}).toString().
     */
    fun toMoney(number: String?, traditional: Boolean = false, complete: Boolean = false): String {
        return (secondary as com.quaneren.Oooo000_2?)!!.Oooo0o0(
            (
                "Nzh." +
                    (if (traditional) "hk" else "cn") + ".toMoney(" +
                    JSONObject.quote(number.toString()) + ",{complete: " + complete + "," +
                    " outSymbol: " +
                    false + "})" + ".toString()"
                ),
        )
    }

    override fun onDenied(permissions: ArrayList<*>?, all: Boolean) {
        when (kind) {
            19 -> {
                val router = secondary as ToolRouter?
                val dialog = BottomActionDialog(router!!.activity)
                dialog.titleView.setText(R.string.point)
                dialog.setMessageText(
                    dialog.activityContext.getString(
                        R.string.
                        message_go_to_the_setting_page_to_grant_permission,
                    ),
                )
                dialog.setConfirmButton(
                    R.string.
                    manual_authorization,
                    SettingsClickListener(20, this),
                )
                dialog.show()
            }
            else -> {
                val activity = secondary as Activity?
                val builder = AppDialogBuilder(activity)
                builder.setTitleRes(R.string.point)
                builder.setMessageRes(
                    R.string.
                    message_go_to_the_setting_page_to_grant_permission,
                )
                builder.setPositiveButton(
                    R.string.
                    manual_authorization,
                    ViewClickListener(
                        (activity),
                        6,
                    ),
                )
                builder.display()
            }
        }
    }

    /**
     * The list, the adapter and the stored "score_data" are kept in the same order after each
     * move.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        val list = primary as ArrayList<Any?>?
        val item = list!!.removeAt(fromPosition)
        list.add(toPosition, item)
        (secondary as ScoreBoardAdapter?)!!.notifyItemMoved(fromPosition, toPosition)
        val preferences = SettingsStore.getInstance()
        val array = JsonArrays.newList()
        for (info in list) array.add(Gson().toJson(info as ScoreBoardData))
        preferences.putString("score_data", array.toJsonString())
    }

    companion object {
        @JvmField
        var sLastReport: DataReportResult? = null

        @JvmField
        var sSharedInstance: TaggedHolder? = null

        @JvmStatic
        fun showNotice(holder: TaggedHolder, info: NoticeInfo) {
            val dialog = BottomActionDialog(holder.primary as BaseActivity?)
            dialog.setTitleText(info.title)
            // The subtitle view is shown only when a subtitle is given.
            info.subTitle?.let { msg ->
                dialog.subTitleView.apply {
                    text = msg
                    if (visibility == View.GONE) {
                        visibility = View.VISIBLE
                    }
                }
            }
            dialog.setMessageText("")
            dialog.setPositiveText(
                info.positiveText,
                DialogClickListener(
                    holder,
                    28,
                    info,
                ),
            )
            // The negative button gets its text only when negativeText is set. A click action is
            // attached only if negativeIntent is also present.
            info.negativeText?.let { negText ->
                dialog.setNegative(null)
                dialog.negativeButton().text = negText
                info.negativeIntent?.let {
                    dialog.setNegative(
                        DialogClickListener(holder, 29, it),
                    )
                }
            }
            val checkText = dialog.activityContext.getString(R.string.not_displayed_anymore)
            dialog.checkView.apply {
                setText(checkText)
                visibility = View.VISIBLE
                setOnClickListener(
                    ActionClickListener(
                        1,
                    ),
                )
            }

            dialog.show()
            // LinkMovementMethod makes links in the HTML message clickable.
            dialog.messageView.apply {
                movementMethod = LinkMovementMethod.getInstance()
                text = Html.fromHtml(info.message)
            }
            val callback =
                NoticeCloseAction(
                    29,
                    holder,
                    dialog,
                    info,
                )
            // Cancel and dismiss both lead to the same close action.
            dialog.setOnCancelListener(DialogCancelListener(1, callback))
            dialog.setOnDismissListener(DismissListener(9, callback))
        }

        // Uploads the newest finished log file and deletes the older ones.
        @JvmStatic
        @Throws(JSONException::class)
        fun uploadLogs(holder: TaggedHolder) {
            // Serialized on the holder, so two uploads can't read or delete the same files at
            // once.
            synchronized(holder) {
                val directory = holder.primary as File?
                if (null != directory) {
                    if (directory.exists() && (holder.primary as File).isDirectory &&
                        (holder.primary as File).list()!!.size != 0
                    ) {
                        val files = ArrayList<String>()
                        val pathArray = (holder.primary as File).list()
                        for (p in pathArray!!) {
                            files.add(p)
                        }
                        // Sorting the names orders yyyyMMdd.log files by date. Today's file is
                        // never uploaded or deleted here. If it is the only file, nothing happens.
                        Collections.sort(files)
                        var lastDateLog = files[files.size - 1]
                        var count = files.size
                        val today = Calendar.getInstance().time
                        if (lastDateLog == SimpleDateFormat("yyyyMMdd").format(today) + ".log") {
                            if (files.size < 2) {
                                return
                            }
                            lastDateLog = files[files.size - 2]
                            count--
                        }
                        val text =
                            LogFiles.read(
                                (holder.primary as File).absolutePath,
                                lastDateLog,
                            )
                        val json = JSONObject()
                        var report: String
                        try {
                            json.put("type", "id")
                            json.put("error", text)
                            report = json.toString()
                        } catch (ignored: Exception) {
                            report = ""
                        }
                        Objects.requireNonNull(holder.secondary as ToolsHelper?)
                        val client = ToolsHelper.secondaryInstance!!
                        val success: Boolean
                        // An empty report counts as a failed upload, as does a missing service, a
                        // thrown call or an empty response.
                        if (!com.bumptech.glide.OooO_2.OooO0O0(report)) {
                            val service = client.primary as BugTrackMessageService?
                            if (null != service) {
                                var response: String?
                                try {
                                    response = service.logCollect(com.bumptech.glide.OooO_2.OooOOO(report))
                                } catch (e: Throwable) {
                                    response = null
                                }
                                if (!com.bumptech.glide.OooO_2.OooO0O0(response)) {
                                    // The reply must carry a boolean "success" field. Anything
                                    // else makes the cast throw.
                                    success = JSONObject(response).get("success") as Boolean
                                } else {
                                    success = false
                                }
                            } else {
                                success = false
                            }
                        } else {
                            success = false
                        }
                        // Files before the uploaded one are always deleted. The uploaded file is
                        // deleted too only on success. Example: three files with today's last
                        // gives count 2; success deletes the first two, failure deletes only the
                        // first.
                        if (!success) {
                            count--
                        }
                        for (i in 0 until count) {
                            val name = files[i]
                            File(holder.primary as File?, name).delete()
                        }
                        return
                    }
                    return
                }
            }
        }

        @JvmStatic
        fun recycleBitmap(bitmap: Bitmap) {
            val list =
                BitmapCache.holder
                    .primary as MutableList<Any?>?
            if (!bitmap.isRecycled && null != list) {
                // Immutable bitmaps are recycled at once.
                if (!bitmap.isMutable) {
                    bitmap.recycle()
                }
                // The list is capped at 16 entries. At 16, the last one added is dropped before
                // the new reference is appended.
                if (list.size > 15) {
                    list.removeAt(list.size - 1)
                }
                list.add(WeakReference(bitmap))
            }
        }
    }
}
