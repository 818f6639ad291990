package app.capture

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.SurfaceTexture
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.MixedItemAdapter
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.app.dialog.AppProgressDialog
import com.Belnofen.WoodenLetter.program.dailyutils.tran.CallbackHolder
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.DownloadErrorHelper
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppFragment
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.math.min
import androidx.camera.core.DynamicRange
import app.camera.FixedSurface
import app.camera.ViewUtils
import app.common.ClassMapping
import app.config.ConfigHolder
import app.crop.model.BitmapHolder
import app.crop.model.TextWatermark
import app.fileio.FileTexts
import app.filesystem.FileOps
import app.functions.Producer
import app.futures.FutureCallbackRunnable
import app.futures.FutureUtils
import app.handlers.ProgressHandler
import app.lazyvalue.CurrencyConverter
import app.lifecycle.SurfaceCloser
import app.lifecycle.ViewModelProvider
import app.network.DownloadCallback
import app.permission.PermissionItem
import app.progress.DownloadListener
import app.progress.ProgressInterceptor
import app.progress.StreamDownloadListener
import app.quirks.SizeQuirks
import app.response.DownloadResult
import app.shapes.ShapeDefaults
import app.text.StringChecks
import app.text.StringSearch
import app.util.CommonUtils2
import app.util.ExecutorUtils
import app.viewmodel.CreationExtras

/**
 * Each constructor fixes kind and fills v1..v5 with the objects that this kind's methods cast
 * back. Calling a method that belongs to another kind fails at its first cast.
 */
class CaptureController : DownloadListener, CurrencyConverter {
    // Selects which of the behaviours below this instance carries; v1..v5 change meaning with it
    @JvmField
    val kind: Int
    @JvmField
    var v1: Any? = null
    @JvmField
    var v2: Any? = null
    @JvmField
    var v3: Any? = null
    @JvmField
    var v4: Any? = null
    @JvmField
    var v5: Any? = null

    /**
     * Sets only kind. All slots stay null until the caller fills them.
     */
    constructor(kind: Int, aKind: Boolean) {
        this.kind = kind
    }

    /**
     * Kinds 8 and 9 wire a handler and a callback back to this instance. Every other kind gets an
     * empty set of pending stage ids in v1, with v2 null meaning no request is in flight.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                v1 = Path()
                v2 = Path()
                v5 = Path()
                v3 = ShapeDefaults.DEFAULT
            }
            8 -> {
                v3 = ProgressHandler(26, this)
                v4 = DownloadCallback(2, this)
            }
            9 -> {
                v3 = ProgressHandler(27, this)
                v4 = DownloadCallback(3, this)
            }
            else -> {
                v1 = HashSet<Any>()
                v2 = null
            }
        }
    }

    /**
     * Kind 5 is the permission dialog. v2 and v5 hold the button listeners, v3 the items and v4
     * the built dialog.
     */
    constructor(activity: Activity?) {
        this.kind = 5
        v1 = activity
    }

    constructor(
        owner: CallbackHolder?,
        stackHorizontallyPref: com.afollestad.rxkprefs.OooO00o_2,
        scalePriorityPref: com.afollestad.rxkprefs.OooO00o_2,
        spacingVerticalPref: com.afollestad.rxkprefs.OooO00o_2,
        spacingHorizontalPref: com.afollestad.rxkprefs.OooO00o_2
    ) {
        this.kind = 6
        v1 = owner
        v2 = stackHorizontallyPref
        v5 = scalePriorityPref
        v3 = spacingVerticalPref
        v4 = spacingHorizontalPref
    }

    constructor(
        kClass: kotlin.jvm.internal.OooOO0O_2?,
        storeProducer: Producer?,
        factoryProducer: Producer?,
        extrasProducer: Producer?
    ) {
        this.kind = 2
        v1 = kClass
        v2 = storeProducer
        v5 = factoryProducer
        v3 = extrasProducer
    }

    constructor(
        progressDialog: AppProgressDialog?,
        errorHelper: DownloadErrorHelper?,
        dialog: AppDialog?,
        downloader: CaptureController?,
        url: String?
    ) {
        this.kind = 4
        v1 = progressDialog
        v2 = errorHelper
        v5 = dialog
        v3 = downloader
        v4 = url
    }

    /**
     * Kind 0 picks the metering surface size. The target is the preview area, capped at 640×480.
     * The first exact match wins; otherwise the largest size below the first larger size is
     * chosen. For example, a 1920×1080 preview caps at 307200 px. From 320×240, 800×600 it picks
     * 320×240, and from 320×240, 640×480 it picks 640×480.
     */
    constructor(
        characteristics: ConfigHolder,
        previewSizeSource: PreviewSizeSource?,
        resetListener: SessionResetListener?
    ) {
        this.kind = 0
        val quirks = SizeQuirks()
        v5 = MeteringConfig()
        v4 = resetListener

        var outputSizesAll = characteristics.getStreamConfig().getOutputSizes(34)

        val size: Size
        if (outputSizesAll != null) {
            // On one specific brand and model, and only when the quirk is present, sizes whose
            // area is below SizeQuirks.MIN_SIZE are dropped before the choice is made.
            val cropSizeQuirk = quirks.quirk
            if (cropSizeQuirk != null &&
                "Huawei".equals(Build.BRAND, ignoreCase = true) &&
                "mha-l29".equals(Build.MODEL, ignoreCase = true)
            ) {
                val filteredSizes: MutableList<Size> = ArrayList()
                for (outputSize in outputSizesAll) {
                    if (SizeQuirks.AREA_COMPARATOR.compare(outputSize, SizeQuirks.MIN_SIZE) >= 0) {
                        filteredSizes.add(outputSize)
                    }
                }

                outputSizesAll = filteredSizes.toTypedArray<Size>()
            }
            // Backed by the array, so sorting the list also sorts outputSizesAll
            val outputSizes = outputSizesAll.asList()
            Collections.sort(
                outputSizes,
                SizeAreaComparator(0)
            )
            // The size source is required only when an output size list exists. A null source
            // throws here.
            val aspectRatio = previewSizeSource!!.getPreviewSize()
            val targetPixels =
                min((aspectRatio.width.toLong() * aspectRatio.height), 640L * 480L)

            var previousSize: Size? = null
            var chosenSize: Size? = null

            for (i in outputSizesAll.indices) {
                val candidate = outputSizesAll[i]
                val pixels = candidate.width.toLong() * candidate.height

                if (pixels == targetPixels) {
                    chosenSize = candidate
                    break
                } else if (pixels > targetPixels) {
                    if (previousSize != null) {
                        chosenSize = previousSize
                    }
                    break
                } else {
                    previousSize = candidate
                }
            }
            // The fallback applies when the smallest size already exceeds the target and also when
            // the loop ends without a break. An empty size list throws here.
            chosenSize = chosenSize ?: outputSizes[0]
            size = chosenSize!!
        } else {
            CommonUtils2.error("MeteringRepeating", "Can not get output size list.")
            // With no size list, the surface below is still built, at 0×0.
            size = Size(0, 0)
        }

        // buildSurfaceUseCase reads the size from v3 and the config from v5, so both must be set
        // before it runs.
        v3 = size
        CommonUtils2.debug("MeteringRepeating", "MeteringSession SurfaceTexture size: $size")
        v2 = buildSurfaceUseCase()
    }

    /**
     * A response whose content type contains "text" is treated as an error message. The downloaded
     * file's text is shown and the file is deleted. Any other response stores the URL, removes the
     * cached base package and disables the save button. A null content type throws at the cast.
     */
    override fun onDownloadComplete(response: DownloadResult) {
        val controller = v3 as CaptureController
        val errorHelper = v2 as DownloadErrorHelper
        val dialog = v5 as AppDialog
        dialog.dismiss()
        if (StringSearch.contains(response.contentType as String, "text", false)) {
            val file = controller.v2 as File
            DownloadErrorHelper.showDownloadError(errorHelper, FileTexts.readText(file))
            val target = controller.v2 as File?
            target?.delete()
        } else {
            val url = v4 as String
            SettingsStore.getInstance().putString2("web_to_app_down_apk_url", url)
            val callback = errorHelper.listener
            if (callback != null) {
                val baseApk = FileHelper.getDownloadDir()
                    .getAbsolutePath() + File.separatorChar + ".webapp_base.apk"
                FileOps.deleteFile(baseApk)
                val button: MaterialButton = (callback.target as WebToAppFragment).binding.saveButton
                ViewUtils.disable(button)
            }
        }
    }

    override fun onProgress(progress: Int) {
        (v1 as AppProgressDialog).setProgress(progress)
    }

    override fun onError(throwable: Throwable) {
        val errorHelper = v2 as DownloadErrorHelper
        DownloadErrorHelper.showDownloadError(errorHelper, throwable.toString())
    }

    /**
     * Each call builds a new dialog and replaces v4. v3 must already hold the items.
     */
    fun showPermissionDialog() {
        val activity = v1 as Activity
        val builder = AppDialog(activity)
        v4 = builder
        builder.setTitleRes(R.string.permission_request)
        (v4 as AppDialog).setPositiveButton(R.string.agree, v2 as android.content.DialogInterface.OnClickListener?)
        (v4 as AppDialog).setNegativeButton(R.string.label_talk_later, v5 as android.content.DialogInterface.OnClickListener?)
        val adapter = MixedItemAdapter(
            activity,
            v3 as ArrayList<PermissionItem?>,
            R.layout.list_item_permission,
            2
        )
        val textSpace = activity.resources.getDimensionPixelOffset(R.dimen.small_size)
        val bindView: View = (v4 as AppDialog).recyclerView
        // The padding is 4, 2, 4 and 1 times small_size. For example, 4 px gives 16, 8, 16 and 4.
        bindView.setPadding(textSpace * 4, textSpace * 2, textSpace * 4, textSpace * 1)
        (v4 as AppDialog).addCustomView(adapter)
    }

    /**
     * Builds the repeating session config around a SurfaceTexture sized from v3 and stores the
     * wrapping surface in v1. The closer is registered on the surface's future. Because the
     * executor is direct, it runs on whichever thread completes that future.
     */
    fun buildSurfaceUseCase(): androidx.camera.core.impl.o00 {
        val surface = SurfaceTexture(0)
        val size = v3 as Size
        surface.setDefaultBufferSize(size.getWidth(), size.getHeight())
        val request = Surface(surface)
        val repeatingConfigBuilder = androidx.camera.core.impl.o000O_2.OooO0OO(v5 as MeteringConfig, size)
        val repeatingConfig = repeatingConfigBuilder.OooO0O0
        repeatingConfig.OooO0OO = 1
        v1 = FixedSurface(request)
        val immediateSurface = v1 as FixedSurface
        val deferrableSurface = immediateSurface.OooO0o0
        val closeableSurface = FutureUtils.wrap(deferrableSurface)
        val textureSurface = SurfaceCloser(request, surface, false, 2)
        val successCallback = ExecutorUtils.directExecutor()
        closeableSurface.addListener(FutureCallbackRunnable(closeableSurface, 0, textureSurface), successCallback)
        val outputSurface = v1 as FixedSurface
        val builder = androidx.camera.core.impl.OooO_2.OooO00o(outputSurface)
        builder.dynamicRange = DynamicRange.DEFAULT
        repeatingConfigBuilder.OooO00o.add(builder.build())
        repeatingConfig.OooO00o.add(outputSurface)
        repeatingConfigBuilder.OooO0o0.add(
            SessionErrorListener(this)
        )
        return repeatingConfigBuilder.OooO0O0()
    }

    /**
     * The background in v2 fixes the output size and config, and the bitmap in v4 is drawn
     * underneath. The result goes into both v3 and v4, so each call tiles on top of the previous
     * result. A null background or null params returns without any change.
     */
    fun applyImageWatermark(params: BitmapHolder?) {
        val backgroundBitmap = v2 as Bitmap?
        if (params == null) {
            return
        }
        val config = params.rotation
        if (backgroundBitmap == null) {
            return
        }
        val Paint = Paint()
        Paint.alpha = params.alpha
        val output = Bitmap.createBitmap(
            backgroundBitmap.width,
            backgroundBitmap.height,
            backgroundBitmap.config!!
        )
        val canvas = Canvas(output)
        canvas.drawBitmap(v4 as Bitmap, 0f, 0f, null)
        val image = params.bitmap
        val scale = params.scale.toFloat()
        val imageWidth = image.width
        val imageHeight = image.height
        // Each tile's width becomes the background width × scale, and its height keeps the image's
        // aspect ratio. For example, a 1000 px background with scale 0.2 and a 400 px image gives
        // a factor of 0.5, so tiles are 200 px wide.
        val scaleFactor = backgroundBitmap.width * scale / imageWidth
        val matrix = Matrix()
        matrix.postScale(scaleFactor, scaleFactor)
        val scaledImage = Bitmap.createBitmap(image, 0, 0, imageWidth, imageHeight, matrix, true)
        val rotated = rotateBitmap(scaledImage, config.degrees.toInt())
        val shader = BitmapShader(
            rotated,
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
        Paint.setShader(shader)
        // REPEAT tiling covers the whole canvas. Rotation applies to each tile, not to the pattern
        // as a whole.
        canvas.drawRect(canvas.clipBounds, Paint)
        v3 = output
        v4 = output
    }

    fun applyTextWatermark(params: TextWatermark?) {
        val backgroundBitmap = v2 as Bitmap?
        if (params == null) {
            return
        }
        val text = params.text
        val config = params.rotation
        if (backgroundBitmap == null) {
            return
        }
        val paint = Paint()
        paint.alpha = params.alpha
        val output = Bitmap.createBitmap(
            backgroundBitmap.width,
            backgroundBitmap.height,
            backgroundBitmap.config!!
        )
        val canvas = Canvas(output)
        canvas.drawBitmap(v4 as Bitmap, 0f, 0f, null)
        val host = v5 as WaterMarkActivity?
        val textPaint = TextPaint()
        // Alpha is set after the color, so a value in 0..255 replaces the color's own alpha. An
        // out-of-range value leaves the color's alpha as it is.
        textPaint.color = params.color
        textPaint.style = params.style
        val alpha = params.alpha
        if (alpha in 0..255) {
            textPaint.alpha = alpha
        }
        // The size is given in dp, converted to pixels and truncated to a whole pixel. The
        // activity in v5 must be set.
        textPaint.setTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                params.textSize.toFloat(),
                host!!.resources.displayMetrics
            )
                .toInt().toFloat())
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.setStrokeWidth(5f)
        val offSize = 1
        val ascent = (-textPaint.ascent() + offSize).toInt()
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        var bitmapWidth = bounds.width() + 20
        val maxMeasure = textPaint.measureText(text).toInt()
        // The bitmap width is the smaller of the bounds plus 20 and the measured advance. For
        // example, bounds 180 with a measure of 190 gives 190.
        bitmapWidth = min(bitmapWidth, maxMeasure)
        val staticLayout = StaticLayout(
            text, 0,
            text.length, textPaint, maxMeasure, Layout.Alignment.ALIGN_NORMAL, 2f, 2f, false
        )
        val lineCount = staticLayout.lineCount
        // Each line takes descent + ascent + 1 + 3 pixels, truncated. For example, an ascent of
        // -30 and a descent of 8 give 42 per line.
        val bitmapHeight =
            (textPaint.descent() + ascent + 3f).toInt() * lineCount
        // Empty text yields a zero dimension, which createBitmap rejects, so a 1×1 bitmap is used
        // instead.
        var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight, Bitmap.Config.ARGB_8888
            )
        }
        val textCanvas = Canvas(bitmap)
        textCanvas.drawColor(0)
        staticLayout.draw(textCanvas)
        val rotated = rotateBitmap(bitmap, config.degrees.toInt())
        val shader = BitmapShader(
            rotated,
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
        paint.setShader(shader)
        canvas.drawRect(canvas.clipBounds, paint)
        v3 = output
        v4 = output
    }

    fun setItems(items: ArrayList<PermissionItem?>?) {
        v3 = items
        this.showPermissionDialog()
    }

    /**
     * Builds the dialog first if none exists yet.
     */
    fun showDialog() {
        if (v4 == null) {
            this.showPermissionDialog()
        }

        val dialog = v4 as AppDialog?
        dialog!!.show()
    }

    /**
     * Kind 8 downloads to the file in v2; other kinds write to the stream in v2. A missing
     * callback throws. An empty URL or a missing target is reported through onError instead.
     * Progress is reported back through this instance, and the result goes to the DownloadCallback
     * in v4.
     */
    fun startDownload() {
        when (kind) {
            8 -> {
                if ((v5 as DownloadListener?) == null) {
                    throw Exception("callback is null!")
                }

                val path = v1 as String?
                if (path == null || StringChecks.isEmptyText(path)) {
                    (v5 as DownloadListener?)?.onError(Exception("url is empty!"))
                    return
                }

                val file = v2 as File?
                if (file == null || StringChecks.isEmptyText(file.toString())) {
                    (v5 as DownloadListener?)?.onError(Exception("file is empty!"))
                    return
                }

                val builder = okhttp3.OkHttpClient.Builder()
                builder.connectTimeout(60, TimeUnit.SECONDS)
                builder.readTimeout(60, TimeUnit.SECONDS)
                builder.writeTimeout(60, TimeUnit.SECONDS)

                builder.networkInterceptors().add(ProgressInterceptor(0, this))

                val client = builder.build()

                val rBuilder = okhttp3.Request.Builder()
                rBuilder.url((v1 as String?).toString())
                rBuilder.get()

                client.newCall(rBuilder.build()).enqueue(v4 as DownloadCallback)
                return
            }
            else -> {
                if ((v5 as StreamDownloadListener?) == null) {
                    throw Exception("callback is null!")
                }

                val path = v1 as String?
                if (path == null || StringChecks.isEmptyText(path)) {
                    (v5 as StreamDownloadListener?)?.onError(Exception("url is empty!"))
                    return
                }

                val stream = v2 as OutputStream?
                if (stream == null) {
                    (v5 as StreamDownloadListener?)?.onError(Exception("stream is empty!"))
                    return
                }

                val builder = okhttp3.OkHttpClient.Builder()
                builder.connectTimeout(60, TimeUnit.SECONDS)
                builder.readTimeout(60, TimeUnit.SECONDS)
                builder.writeTimeout(60, TimeUnit.SECONDS)

                builder.networkInterceptors().add(ProgressInterceptor(1, this))

                val client = builder.build()

                val rBuilder = okhttp3.Request.Builder()
                rBuilder.url((v1 as String?).toString())
                rBuilder.get()

                client.newCall(rBuilder.build()).enqueue(v4 as DownloadCallback)
            }
        }
    }

    // Creates the view model on first access and caches it in v4
    override fun getValue(): Any? {
        var vModel = v4 as androidx.lifecycle.ViewModel?
        if (vModel == null) {
            val factory = (v5 as Producer).invoke() as androidx.lifecycle.o00
            val ownerProducer = (v2 as Producer).invoke() as androidx.lifecycle.o0O0ooO_2
            vModel = ViewModelProvider(
                ownerProducer,
                factory,
                (v3 as Producer).invoke() as CreationExtras
            ).get(ClassMapping.javaClassOf(v1 as kotlin.jvm.internal.OooOO0O_2))
            v4 = vModel
        }
        return vModel
    }

    companion object {
        @JvmField
        var sharedInstance: CaptureController? = null

        @JvmStatic
        fun createReadStoragePermissionDialog(
            activity: Activity?,
            listener: DialogInterface.OnClickListener?
        ): CaptureController {
            val list = ArrayList<PermissionItem?>()
            val item = PermissionItem()
            item.icon = R.drawable.ic_image_gray_24dp
            item.title = R.string.title_read_storage
            item.summary = R.string.prompt_permission_read_storage
            list.add(item)
            // setItems already builds the dialog, and the following call rebuilds it, so v4 holds
            // the second one. The dialog is returned unshown.
            val controller = CaptureController(activity)
            controller.v2 = listener
            controller.setItems(list)
            controller.showPermissionDialog()
            return controller
        }

        @JvmStatic
        fun createWriteStoragePermissionDialog(
            activity: Activity?,
            listener: DialogInterface.OnClickListener?
        ): CaptureController {
            val list = ArrayList<PermissionItem?>()
            val item = PermissionItem()
            item.icon = R.drawable.ic_save_black_32dp
            item.title = R.string.title_permission_read_write
            item.summary = R.string.permission_storage_summary
            list.add(item)
            val controller = CaptureController(activity)
            controller.v2 = listener
            controller.setItems(list)
            controller.showPermissionDialog()
            return controller
        }

        @JvmStatic
        fun createItemDialog(
            activity: Activity?,
            icon: Int?,
            title: Int?,
            content: Int?,
            confirmListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnClickListener?
        ): CaptureController {
            val list = ArrayList<PermissionItem?>()
            val item = PermissionItem()
            item.icon = icon
            item.title = title
            item.summary = content
            list.add(item)

            val controller = CaptureController(activity)
            controller.v5 = confirmListener
            controller.v2 = cancelListener
            controller.setItems(list)
            return controller
        }

        /**
         * The result is sized to the rotated bounding box. For example, 100×50 at 90° gives
         * 50×100, and at 45° about 106×106, so rotated tiles also space further apart.
         */
        @JvmStatic
        fun rotateBitmap(source: Bitmap, angle: Int): Bitmap {
            val matrix = Matrix()
            matrix.setRotate(angle.toFloat(), source.getWidth() / 2f, source.getHeight() / 2f)
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true)
        }
    }
}
