/*
 * Acts as one multi-role object whose role is fixed by kind when it is constructed, keeping its
 * state in five untyped slots, v1 to v5, that each method reads back by casting. Kind 5 builds a
 * permission or item dialog from an activity, button listeners and a list of items. Kind 4 reacts
 * to a finished download by updating a progress dialog, showing errors or storing the URL. Kinds 8
 * and 9 start an OkHttp GET aimed at a File or an OutputStream, and the watermark methods tile a
 * scaled image or rendered text over a background bitmap. No method checks kind before casting, so
 * each must be called on an instance built by the matching constructor with its slots filled, or
 * the casts throw.
 */
package app.capture

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.MixedItemAdapter
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.DownloadErrorHelper
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppFragment
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.math.min
import app.crop.model.BitmapHolder
import app.handlers.ProgressHandler
import app.network.DownloadCallback
import app.crop.model.PaintConfig
import app.tool.ThemeSizes
import app.progress.DownloadListener
import app.progress.ProgressInterceptor
import app.progress.StreamDownloadListener
import app.response.DownloadResult

/**
 * The DownloadListener callbacks cast v1, v2, v3 and v5 to the kind-4 types, so they only work on
 * instances built by the five-argument constructor.
 */
class CaptureController : DownloadListener {
    // Selects which of the behaviours below this instance carries; v1..v5 change meaning with it
    @JvmField
    val kind: Int
    /**
     * Holds the progress dialog (kind 4), the Activity (kind 5), the URL string (kinds 8/9) or,
     * for other Int kinds, an empty HashSet.
     */
    @JvmField
    var v1: Any? = null
    /**
     * Holds the error helper (kind 4), the positive-button listener (kind 5), the target File
     * (kind 8), the OutputStream (kind 9) or the watermark background bitmap.
     */
    @JvmField
    var v2: Any? = null
    /**
     * Holds the downloading controller, whose v2 is the downloaded File (kind 4), the item list
     * (kind 5), the ProgressHandler (kinds 8/9) or the latest watermark output.
     */
    @JvmField
    var v3: Any? = null
    /**
     * Holds the URL (kind 4), the built AppDialog (kind 5, null until built), the DownloadCallback
     * passed to enqueue (kinds 8/9) or the bitmap each watermark layer is drawn over.
     */
    @JvmField
    var v4: Any? = null
    /**
     * Holds the bottom dialog (kind 4), the negative-button listener (kind 5) or the download
     * listener (kinds 8/9); setPaintConfig reads it as the WaterMarkActivity.
     */
    @JvmField
    var v5: Any? = null

    // The named slots of the download (8: second, fifth, start; 9: url, outputStream, listener)
    // and watermark (10) kinds
    var second: Any? by SlotDelegate(1)
    var fifth: Any? by SlotDelegate(2)
    var start: Any? by SlotDelegate(5)
    /**
     * Aliases share storage: url and second both live in v1; outputStream, fifth and
     * backgroundBitmap share v2; start, listener and callback share v5. Setting one changes the
     * others.
     */
    var url: Any? by SlotDelegate(1)
    var outputStream: Any? by SlotDelegate(2)
    var listener: Any? by SlotDelegate(5)
    var callback: Any? by SlotDelegate(5)
    var backgroundBitmap: Any? by SlotDelegate(2)
    var paintConfig: Any? by SlotDelegate(1)
    var canvasBitmap: Any? by SlotDelegate(4)
    var outputBitmap: Any? by SlotDelegate(3)

    /**
     * Slots 1 to 4 map to v1 to v4, and any other number maps to v5. The getter and setter use the
     * same mapping, so a property reads back exactly what it last wrote.
     */
    private class SlotDelegate(val slot: Int) {
        operator fun getValue(owner: CaptureController, property: Any?): Any? =
            when (slot) { 1 -> owner.v1; 2 -> owner.v2; 3 -> owner.v3; 4 -> owner.v4; else -> owner.v5 }

        operator fun setValue(owner: CaptureController, property: Any?, value: Any?) {
            when (slot) { 1 -> owner.v1 = value; 2 -> owner.v2 = value; 3 -> owner.v3 = value; 4 -> owner.v4 = value; else -> owner.v5 = value }
        }
    }

    /**
     * Sets only kind and leaves every slot null, so a download kind built this way has no
     * DownloadCallback in v4 for startDownload to enqueue.
     */
    constructor(kind: Int, aKind: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 8 and 9 prebuild, in v3 and v4, the handler and callback bound to this instance
        // that startDownload relies on. Every other kind starts with an empty HashSet in v1.
        when (kind) {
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

    constructor(activity: Activity?) {
        this.kind = 5
        // A null activity is accepted here but fails later, when showPermissionDialog casts v1 to
        // a non-null Activity.
        v1 = activity
    }

    /** Kind 6 is the splice settings: v1 the application's listener, v2..v5 the splice preferences. */
    constructor(
        owner: com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener?,
        stackHorizontallyPref: com.afollestad.rxkprefs.StoredPref<Boolean>,
        scalePriorityPref: com.afollestad.rxkprefs.StoredPref<Boolean>,
        spacingVerticalPref: com.afollestad.rxkprefs.StoredPref<Int>,
        spacingHorizontalPref: com.afollestad.rxkprefs.StoredPref<Int>
    ) {
        // The slot order differs from the parameter order: scale priority goes to v5 and the two
        // spacings go to v3 and v4.
        this.kind = 6
        v1 = owner
        v2 = stackHorizontallyPref
        v5 = scalePriorityPref
        v3 = spacingVerticalPref
        v4 = spacingHorizontalPref
    }

    constructor(
        progressDialog: ProgressDialogHolder?,
        errorHelper: DownloadErrorHelper?,
        dialog: BottomActionDialog?,
        downloader: CaptureController?,
        url: String?
    ) {
        // The dialog goes to v5 and the downloader to v3. onDownloadComplete and onError depend on
        // this layout.
        this.kind = 4
        v1 = progressDialog
        v2 = errorHelper
        v5 = dialog
        v3 = downloader
        v4 = url
    }

    override fun onDownloadComplete(response: DownloadResult) {
        val controller = v3 as CaptureController
        val errorHelper = v2 as DownloadErrorHelper
        val dialog = v5 as BottomActionDialog
        // The bottom dialog is dismissed on both the text and the non-text path.
        dialog.dismiss()
        // contentType is cast to non-null String, so a response without one throws. The match is
        // case-sensitive, so "Text/html" takes the other branch.
        if ((response.contentType as String).contains("text", false)) {
            val file = controller.v2 as File
            // The whole body saved in the downloader's File is read as text and shown as the error
            // message, and then the file is deleted.
            DownloadErrorHelper.showDownloadError(errorHelper, FileHelper.readText(file))
            val target = controller.v2 as File?
            target?.delete()
        } else {
            val url = v4 as String
            // Any other content type stores the URL under this settings key.
            SettingsStore.getInstance().putString2("web_to_app_down_apk_url", url)
            val callback = errorHelper.listener
            if (callback != null) {
                // Only when the helper has a listener: the .webapp_base.apk file in the download
                // directory is deleted and the fragment's save button is disabled.
                val baseApk = FileHelper.getDownloadDir()
                    .getAbsolutePath() + File.separatorChar + ".webapp_base.apk"
                File(baseApk).delete()
                val button: MaterialButton = (callback.target as WebToAppFragment).binding.saveButton
                button.isEnabled = false
            }
        }
    }

    /**
     * Forwards each progress value unchanged to the kind-4 progress dialog.
     */
    override fun onProgress(progress: Int) {
        (v1 as ProgressDialogHolder).setProgress(progress)
    }

    /**
     * Shows the throwable's toString (class name plus message) through the error helper. Unlike
     * completion, this leaves the bottom dialog open.
     */
    override fun onError(throwable: Throwable) {
        val errorHelper = v2 as DownloadErrorHelper
        DownloadErrorHelper.showDownloadError(errorHelper, throwable.toString())
    }

    /**
     * Builds the dialog without showing it and keeps it in v4 for showDialog. Each call creates a
     * fresh AppDialog that replaces the previous one. The v2 listener goes to the positive button
     * and the v5 listener to the negative one.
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
            v3 as ArrayList<ThemeSizes?>,
            R.layout.list_item_permission,
            2
        )
        val textSpace = activity.resources.getDimensionPixelOffset(R.dimen.small_size)
        val bindView: View = (v4 as AppDialog).recyclerView
        // Horizontal padding is four times small_size, top is twice and bottom is once; for
        // example, 8px gives 32, 16, 32, 8.
        bindView.setPadding(textSpace * 4, textSpace * 2, textSpace * 4, textSpace * 1)
        (v4 as AppDialog).setRecyclerAdapter(adapter)
    }

    /**
     * Adds one tiled image layer and returns silently if either params or the v2 background is
     * null. Both v4 and params.bitmap must be non-null bitmaps.
     */
    fun setBitmapHolder(params: BitmapHolder?) {
        val backgroundBitmap = v2 as Bitmap?
        if (params == null) {
            return
        }
        val config = params.scale
        if (backgroundBitmap == null) {
            return
        }
        val Paint = Paint()
        Paint.alpha = params.alpha
        // The output matches the background's size and config. A background with a null config
        // throws at the !! operator.
        val output = Bitmap.createBitmap(
            backgroundBitmap.width,
            backgroundBitmap.height,
            backgroundBitmap.config!!
        )
        val canvas = Canvas(output)
        // Draws the previous composite from v4 first, so earlier layers stay under the new tile.
        canvas.drawBitmap(v4 as Bitmap, 0f, 0f, null)
        val image = params.bitmap
        val scale = params.zoom.toFloat()
        val imageWidth = image.width
        val imageHeight = image.height
        // Makes one tile's width equal to the background width times zoom; for example, background
        // 1000, zoom 0.2 and image 400 give factor 0.5, which is a 200px tile.
        val scaleFactor = backgroundBitmap.width * scale / imageWidth
        val matrix = Matrix()
        matrix.postScale(scaleFactor, scaleFactor)
        val scaledImage = Bitmap.createBitmap(image, 0, 0, imageWidth, imageHeight, matrix, true)
        // Rotates each tile by params.scale.value, truncated to whole degrees, about its centre.
        val rotated = rotateBitmap(scaledImage, config.value.toInt())
        val shader = BitmapShader(
            rotated,
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
        Paint.setShader(shader)
        // No clip is set on this canvas, so clipBounds is the whole output and the REPEAT shader
        // covers it edge to edge with the paint's alpha.
        canvas.drawRect(canvas.clipBounds, Paint)
        // Storing the result in both v3 and v4 makes the next layer call draw over this one.
        v3 = output
        v4 = output
    }

    /**
     * Adds one tiled text layer; like setBitmapHolder, it needs v4 and a non-null
     * WaterMarkActivity in v5.
     */
    fun setPaintConfig(params: PaintConfig?) {
        val backgroundBitmap = v2 as Bitmap?
        if (params == null) {
            return
        }
        val text = params.text
        val config = params.offset
        if (backgroundBitmap == null) {
            return
        }
        val paint = Paint()
        // params.color is used as the layer alpha here and below, while params.alpha supplies the
        // text colour.
        paint.alpha = params.color
        val output = Bitmap.createBitmap(
            backgroundBitmap.width,
            backgroundBitmap.height,
            backgroundBitmap.config!!
        )
        val canvas = Canvas(output)
        canvas.drawBitmap(v4 as Bitmap, 0f, 0f, null)
        val host = v5 as WaterMarkActivity?
        val textPaint = TextPaint()
        textPaint.color = params.alpha
        textPaint.style = params.style
        val alpha = params.color
        // Values outside 0 to 255 leave the text alpha taken from the colour.
        if (alpha in 0..255) {
            textPaint.alpha = alpha
        }
        // Converts params.strokeWidth from dp to whole pixels; for example, 20dp at density 3
        // gives 60px.
        textPaint.setTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                params.strokeWidth.toFloat(),
                host!!.resources.displayMetrics
            )
                .toInt().toFloat())
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.setStrokeWidth(5f)
        val offSize = 1
        // ascent() is negative, so this is the height above the baseline plus 1px, truncated.
        val ascent = (-textPaint.ascent() + offSize).toInt()
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        var bitmapWidth = bounds.width() + 20
        val maxMeasure = textPaint.measureText(text).toInt()
        // The tile is as wide as the text's bounds plus 20px, but never wider than its measured
        // advance.
        bitmapWidth = min(bitmapWidth, maxMeasure)
        // The layout width is the full advance, with line spacing doubled plus 2px. lineCount
        // scales the tile height.
        val staticLayout = StaticLayout(
            text, 0,
            text.length, textPaint, maxMeasure, Layout.Alignment.ALIGN_NORMAL, 2f, 2f, false
        )
        val lineCount = staticLayout.lineCount
        // Each line is descent plus the rounded ascent plus 3px, truncated; for example, 15.2 + 56
        // + 3 = 74.2, giving 74px.
        val bitmapHeight =
            (textPaint.descent() + ascent + 3f).toInt() * lineCount
        // Empty text gives zero width, so a 1×1 tile is kept instead of an invalid createBitmap
        // size.
        var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight, Bitmap.Config.ARGB_8888
            )
        }
        val textCanvas = Canvas(bitmap)
        // Clears the tile to transparent so only the glyphs show once it is tiled.
        textCanvas.drawColor(0)
        staticLayout.draw(textCanvas)
        val rotated = rotateBitmap(bitmap, config.value.toInt())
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

    /**
     * Storing the list immediately builds the dialog from it.
     */
    fun setItems(items: ArrayList<ThemeSizes?>?) {
        v3 = items
        this.showPermissionDialog()
    }

    fun showDialog() {
        // Builds the dialog on first use. Without an Activity in v1 the cast inside
        // showPermissionDialog throws.
        if (v4 == null) {
            this.showPermissionDialog()
        }

        val dialog = v4 as AppDialog?
        dialog!!.show()
    }

    /**
     * Kind 8 checks for a File target and kind 9, or any other kind, for an OutputStream. Both
     * then run the same GET request.
     */
    fun startDownload() {
        when (kind) {
            8 -> {
                // A missing listener throws, because there is nothing to report onError to. Later
                // problems are reported through the listener and return early.
                if ((v5 as DownloadListener?) == null) {
                    throw Exception("callback is null!")
                }

                val path = v1 as String?
                if (path == null || path.isEmpty()) {
                    (v5 as DownloadListener?)?.onError(Exception("url is empty!"))
                    return
                }

                val file = v2 as File?
                if (file == null || file.toString().isEmpty()) {
                    (v5 as DownloadListener?)?.onError(Exception("file is empty!"))
                    return
                }

                val builder = okhttp3.OkHttpClient.Builder()
                // Connect, read and write each time out after 60 seconds.
                builder.connectTimeout(60, TimeUnit.SECONDS)
                builder.readTimeout(60, TimeUnit.SECONDS)
                builder.writeTimeout(60, TimeUnit.SECONDS)

                // The interceptor is a network interceptor and receives this instance; its first
                // argument differs between the two kinds.
                builder.networkInterceptors().add(ProgressInterceptor(0, this))

                val client = builder.build()

                val rBuilder = okhttp3.Request.Builder()
                // A malformed but non-empty URL makes OkHttp's url() throw here rather than reach
                // onError.
                rBuilder.url((v1 as String?).toString())
                rBuilder.get()

                // enqueue returns at once; the response or failure arrives later on OkHttp's
                // dispatcher thread through the DownloadCallback in v4.
                client.newCall(rBuilder.build()).enqueue(v4 as DownloadCallback)
                return
            }
            else -> {
                if ((v5 as StreamDownloadListener?) == null) {
                    throw Exception("callback is null!")
                }

                val path = v1 as String?
                if (path == null || path.isEmpty()) {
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

    companion object {
        @JvmField
        var sharedInstance: CaptureController? = null

        @JvmStatic
        fun createReadStoragePermissionDialog(
            activity: Activity?,
            listener: DialogInterface.OnClickListener?
        ): CaptureController {
            // Each item carries a drawable id in third, a title string id in first and a summary
            // string id in second.
            val list = ArrayList<ThemeSizes?>()
            val item = ThemeSizes()
            item.third = R.drawable.ic_image_gray_24dp
            item.first = R.string.title_read_storage
            item.second = R.string.prompt_permission_read_storage
            list.add(item)
            val controller = CaptureController(activity)
            // This listener becomes the positive button's handler.
            controller.v2 = listener
            controller.setItems(list)
            controller.showPermissionDialog()
            // The dialog is built but not shown; callers show it with showDialog.
            return controller
        }

        @JvmStatic
        fun createWriteStoragePermissionDialog(
            activity: Activity?,
            listener: DialogInterface.OnClickListener?
        ): CaptureController {
            val list = ArrayList<ThemeSizes?>()
            val item = ThemeSizes()
            item.third = R.drawable.ic_save_black_32dp
            item.first = R.string.title_permission_read_write
            item.second = R.string.permission_storage_summary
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
            val list = ArrayList<ThemeSizes?>()
            val item = ThemeSizes()
            // Null resource ids become 0.
            item.third = icon ?: 0
            item.first = title ?: 0
            item.second = content ?: 0
            list.add(item)

            val controller = CaptureController(activity)
            controller.v5 = confirmListener
            controller.v2 = cancelListener
            // Builds the dialog but does not show it; the caller shows it with showDialog.
            controller.setItems(list)
            return controller
        }

        @JvmStatic
        fun rotateBitmap(source: Bitmap, angle: Int): Bitmap {
            val matrix = Matrix()
            matrix.setRotate(angle.toFloat(), source.getWidth() / 2f, source.getHeight() / 2f)
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true)
        }
    }
}
