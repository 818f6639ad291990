package app.camera.task

import actions.PendingAction
import analysis.AnalysisFuture
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo as o000O000_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o00OO00O_2
import androidx.recyclerview.widget.o00OOOOo

import async.ResultCallback

import barcode.LocalBinarizer
import barcode.PixelMatrix
import barcode.PixelRow

import bitmaps.BitmapStore

import cameramanager.AvailabilityCallbackWrapper
import cameramanager.CallbackRegistry
import cameramanager.CameraAccessFailure
import cameramanager.DeviceCloser
import cameramanager.StateCallbackWrapper

import collection.LongArrayMap
import collection.Sentinels
import collection.SimpleMap

import com.Belnofen.WoodenLetter.BaseActivity as AppActivity
import com.Belnofen.WoodenLetter.DialogAction
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.RequestCallback
import com.Belnofen.WoodenLetter.activitys.about.AboutActivity
import com.Belnofen.WoodenLetter.app.dialog.MessageDialog
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonResultRunnable
import com.Belnofen.WoodenLetter.program.otherutils.random.`RandomStringFragment$onViewCreated$7$fromJSON$1`
import com.Belnofen.WoodenLetter.routers.PermissionRouter
import com.Belnofen.WoodenLetter.util.CachePaths
import com.Belnofen.WoodenLetter.util.ImagePicker
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson

import completion.ResultCompleter

import connection.Connector

import constraints.ConstraintEntry
import constraints.ConstraintGroup
import constraints.CustomAttributes

import consumers.ResultConsumer

import core.CameraAvailabilityCallback
import core.CameraController
import core.CaptureSession
import core.FrameReader
import core.StateMapping
import core.TaskRunnable

import decode.BufferedImageStream
import decode.DecodeCallbacks

import errors.FailureRunnable

import factories.InstanceFactory

import fileio.TextFiles

import holders.TaskHolder

import imageutil.ExceptionCatchingStream
import imageutil.HexChars
import imageutil.LruMap

import insets.InsetsValue

import keys.CacheKey

import listeners.ConnectionListener

import menus.ItemClickListener

import okhttp3.Call
import app.resource.Callback
import okhttp3.Response

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import permissions.PermissionCallback

import pooling.PoolFactory

import pools.ObjectPool

import remote.SocketConnection

import scanning.CodeNotFoundException

import status.StatusTracker

import support.DigestContainer
import support.SizeCallbacks

import surface.RequestCancelledException
import surface.SurfaceResult
import surface.SurfaceValue

import threads.ThreadChecks

import transport.FrameWriter
import transport.TransportConfig

import utils.CameraExecutor
import utils.Checks

import workers.WorkerRunnable

import java.io.File
import java.io.IOException
import java.net.Socket
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ScheduledFuture

/**
 * The kind chosen by the constructor decides what first and second hold, and each method casts
 * them to the types its branch expects. Calling a method whose casts do not match the instance's
 * kind throws ClassCastException.
 */
class MultiTask : ExtendedFabSize, ResultCallback, Callback, PermissionCallback, ItemClickListener, DecodeCallbacks, Connector {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    private fun onError(e: Throwable) {
    }

    private fun onPermissionsSkipped(list: ArrayList<*>, z: Boolean) {
    }

    private fun onExchangeFailed(call: Call, e: IOException) {
    }

    private fun onCallFailed(call: Call, e: IOException) {
    }

    override fun getFabMinWidth(): Int = (second as ExtendedFloatingActionButton).o00000o0

    override fun measureHeight(): Int {
        val viewParent = (first as SizeCallbacks).first as ExtendedFloatingActionButton
        val button = second as ExtendedFloatingActionButton
        val i = button.o0000oO
        // An o0000oO of -1 sizes the button from its parent. For 0 and -2 it uses the measured
        // height of the view in first. Any other value is returned as a fixed height.
        if (i == -1) {
            if (button.parent is View) {
                val view = button.parent as View
                val layoutParams = view.layoutParams
                // -2 is WRAP_CONTENT. When the parent wraps its content, using the parent's height
                // would depend on this view's own size, so the measured height is used instead.
                return if (layoutParams != null && layoutParams.height == -2) {
                    viewParent.measuredHeight
                } else {
                    // Otherwise the height is the parent's height minus its vertical padding and
                    // this button's vertical margins. Margins count as 0 when the layout params
                    // have none.
                    view.height - (view.paddingTop + view.paddingBottom) -
                            ((button.layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0)
                }
            }
            return viewParent.measuredHeight
        } else {
            if (i != 0 && i != -2) {
                return i
            }
        }
        return viewParent.measuredHeight
    }

    override fun measureWidth(): Int {
        val sizes = first as SizeCallbacks
        val view = second as ExtendedFloatingActionButton
        if (view.parent as? View == null) return sizes.measureWidth()
        val parent = view.parent as View
        val layoutParams = parent.layoutParams
        // Same rule as measureHeight, applied horizontally with left and right padding and
        // margins.
        return if (layoutParams != null && layoutParams.width == -2) {
            sizes.measureWidth()
        } else {
            parent.width - (parent.paddingLeft + parent.paddingRight) -
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.run { leftMargin + rightMargin } ?: 0)
        }
    }

    override fun onFailure(throwable: Throwable) {
        when (kind) {
            1 -> {
            }
            // kind 4 accepts only RequestCancelledException. It then reports result code 1 with
            // the surface, while onSuccess reports code 0.
            2 -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", throwable)
            4 -> {
                val isRequestCancellation = throwable is RequestCancelledException
                Checks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$throwable",
                    isRequestCancellation
                )
                val consumer = first as ResultConsumer
                val surface = second as Surface?
                consumer.accept(SurfaceResult(1, surface))
            }
            5 -> {
                // Must run on the main thread. holder.first is cleared only while it still refers
                // to this future, so a newer future registered later is left alone.
                ThreadChecks.checkMainThread()
                val iaAnalyzerCompleter = first as AnalysisFuture?
                val holder = second as TaskHolder
                if (iaAnalyzerCompleter === holder.first as AnalysisFuture?) holder.first = null
            }
            // On failure kind 8 completes with an empty list instead of an exception, and cancels
            // the scheduled future just as onSuccess does.
            8 -> {
                (first as ResultCompleter).set(Collections.unmodifiableList(Collections.EMPTY_LIST))
                (second as ScheduledFuture<*>).cancel(true)
            }
            else -> {
                (first as ResultCompleter).setException(throwable)
            }
        }
    }

    override fun onTextClick(view: View, name: String) {
    }

    override fun onTextLongClick(view: View, i: Int, name: String) {
        val it = first as DetectActivity
        if (i == 0) {
            ImagePicker.pickImage(it.activity, 0, 1, null)
        } else {
            // The file gets a timestamped name and is stored on photoFile before the capture
            // starts. The camera intent is sent only if the permission check passes.
            val file = File(CachePaths.pathOf("${System.currentTimeMillis()}.jpg"))
            it.photoFile = file
            val activity = it.activity
            val requestCode = it.captureRequestCode
            if (ImagePicker.checkCameraPermission(requestCode, activity, null, file)) {
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                // "output" is the extra the capture app writes the image to. The FileProvider
                // authority string must match the provider declared for this package.
                intent.putExtra("output", FileProvider.OooO0Oo(file, activity, "com.Belnofen.WoodenLetter.fileprovider"))
                activity.startActivityForResult(intent, requestCode)
            }
        }
        (second as MessageDialog).dismiss()
    }

    override fun resetPosition() {
        val apk = first as BufferedImageStream
        synchronized(apk) {
            apk.markLimit = apk.buffer.size
        }
    }

    override fun deliverResult(bitmap: Bitmap?, pool: BitmapStore) {
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            // The decoded bitmap goes back to the pool before the stored exception is rethrown, so
            // it is not lost.
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    fun setPostLayoutListener(holder: o00OO00O_2, info: o000O000_2) {
        val map = first as SimpleMap
        val record = map.get(holder) as o00OOOOo? ?: run {
            o00OOOOo.OooO00o().also { map.put(holder, it) }
        }
        // Stores info in OooO0OO and sets flag 8. consumeTransition reads it back when asked for
        // flag 8.
        record.OooO0OO = info
        record.OooO00o = record.OooO00o or 8
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            12 -> {
                // The body is read and the response closed on the network thread. Only the
                // resulting string is passed to the UI thread.
                val res = response.body!!.string()
                response.close()
                val about = (second as AboutActivity).activity
                val data = first as View?
                about.runOnUiThread(TaskRunnable(12, this, res, data))
            }
            19 -> {
                val s = response.body!!.string()
                response.close()
                val it = second as AppActivity
                it.runOnUiThread(TaskRunnable(26, this, it, s))
            }
            else -> {
                val requestCallback = first as RequestCallback?
                val holder = second as TaskHolder
                val it = holder.first as AppActivity
                val res = try {
                    // use closes the response even when reading fails. A missing body becomes an
                    // empty string.
                    response.use { r -> r.body?.string() ?: "" }
                } catch (e: IOException) {
                    // Read errors are reported with code 1, while onFailure reports call errors
                    // with code 0. Both go through the same UI-thread runnable.
                    val ep = FailureRunnable(this, e, 1)
                    it.runOnUiThread(TaskRunnable(28, holder, ep, requestCallback))
                    return
                }
                val t2 = ArgonResultRunnable(this, 21, res)
                val t1 = second
                it.runOnUiThread(TaskRunnable(28, t1, t2, requestCallback))
            }
        }
    }

    fun computeDigestHex(key: CacheKey): String {
        // The digest container comes from the pool and is always released in finally, even when
        // updateDigest throws.
        val container = (second as ObjectPool).acquire() as DigestContainer
        try {
            key.updateDigest(container.messageDigest)
            val bs = container.messageDigest.digest()
            // HexChars.BUFFER is shared by all callers. It is filled and turned into a String
            // under its own lock so concurrent calls cannot mix their digits.
            val cs = HexChars.BUFFER
            return synchronized(cs) {
                for (i in bs.indices) {
                    val b = bs[i].toInt()
                    val i1 = i * 2
                    val digits = HexChars.DIGITS
                    // The mask undoes sign extension: byte -89 becomes 0xA7, which writes
                    // DIGITS[10] and then DIGITS[7]. The high nibble comes first.
                    cs[i1] = digits[(b and 0xff) ushr 4]
                    cs[i1 + 1] = digits[b and 0xf]
                }
                String(cs)
            }
        } finally {
            (second as ObjectPool).release(container)
        }
    }

    @Throws(CodeNotFoundException::class)
    fun getBinarizedBitmap(): PixelMatrix {
        // The matrix is built once and kept in both binarizer.matrix and second. Later calls
        // return the same object, and any edits a caller makes to it are seen by every later
        // caller.
        if (second as PixelMatrix? == null) {
            val binarizer = first as LocalBinarizer
            val buckets = binarizer.buckets
            var cached = binarizer.matrix
            if (cached == null) {
                val source = binarizer.source
                val width = source.width
                val height = source.height
                // Images of at least 40x40 use the block method. With at least 5 blocks per side,
                // the 5x5 window below always fits inside the block table.
                if (width >= 40 && height >= 40) {
                    // Each 8x8 block gets its own threshold from its luminance.
                    val lumFunc = source.getMatrix()
                    // Partial blocks round up. A width of 100 gives 12 full blocks plus one more,
                    // so 13.
                    var width8 = width shr 3
                    if (width and 0x07 != 0) {
                        width8++
                    }
                    var height8 = height shr 3
                    if (height and 0x07 != 0) {
                        height8++
                    }
                    val maxYOffset = height - 8
                    val maxXOffset = width - 8
                    val colorTable = Array(height8) { IntArray(width8) }
                    for (y in 0 until height8) {
                        var yoffset = y shl 3
                        // The last block is pulled back so it stays in bounds. For width 100 it
                        // starts at 92, not 96, and overlaps the block before it.
                        if (yoffset > maxYOffset) {
                            yoffset = maxYOffset
                        }
                        for (x in 0 until width8) {
                            var xoffset = x shl 3
                            if (xoffset > maxXOffset) {
                                xoffset = maxXOffset
                            }
                            var offset = yoffset * width + xoffset
                            var sum = 0
                            var min = 0xFF
                            var max = 0
                            var yy = 0
                            while (yy < 8) {
                                for (xx in 0 until 8) {
                                    val pixel = lumFunc[offset + xx].toInt() and 0xFF
                                    sum += pixel
                                    if (pixel < min) {
                                        min = pixel
                                    }
                                    if (pixel > max) {
                                        max = pixel
                                    }
                                }
                                // Once the contrast is high enough, only the sum of the remaining rows is needed.
                                if (max - min > 24) {
                                    // This loop moves yy to 8, so the yy++ after it ends the outer
                                    // loop. Rows read here are added to the sum but no longer
                                    // update min and max.
                                    while (true) {
                                        yy++
                                        offset += width
                                        if (yy >= 8) {
                                            break
                                        }
                                        for (xx in 0 until 8) {
                                            sum += lumFunc[offset + xx].toInt() and 0xFF
                                        }
                                    }
                                }
                                yy++
                                offset += width
                            }
                            // Each block has 64 pixels, so shifting right by 6 gives the mean. A
                            // sum of 6400 gives 100.
                            var average = sum shr 6
                            if (max - min <= 24) {
                                // Low-contrast block: half the minimum, unless the neighbouring blocks suggest a higher level.
                                average = min / 2
                                if (y > 0 && x > 0) {
                                    // The left neighbour counts twice and the upper and upper-left
                                    // neighbours once each, divided by 4. Values 80, 60 and 40
                                    // give (160 + 60 + 40) / 4 = 65.
                                    val bias = (colorTable[y][x - 1] * 2 + colorTable[y - 1][x] + colorTable[y - 1][x - 1]) / 4
                                    if (min < bias) average = bias
                                }
                            }
                            colorTable[y][x] = average
                        }
                    }

                    val result = PixelMatrix(width, height)
                    for (y in 0 until height8) {
                        var yoffset = y shl 3
                        if (yoffset > maxYOffset) {
                            yoffset = maxYOffset
                        }
                        // The window centre is kept between 2 and height8 - 3 so z from -2 to 2
                        // never leaves the table. Edge blocks share the window of the nearest
                        // inner block.
                        val stripe = when {
                            (y < 2) -> 2
                            (y > height8 - 3) -> height8 - 3
                            else -> y
                        }
                        for (x in 0 until width8) {
                            var xoffset = x shl 3
                            if (xoffset > maxXOffset) {
                                xoffset = maxXOffset
                            }
                            val stripex = when {
                                (x < 2) -> 2
                                (x > width8 - 3) -> width8 - 3
                                else -> x
                            }
                            // The threshold is the mean of the surrounding 5x5 blocks.
                            var sum = 0
                            for (z in -2..2) {
                                val row = colorTable[stripe + z]
                                sum += row[stripex - 2] + row[stripex - 1] + row[stripex] + row[stripex + 1] + row[stripex + 2]
                            }
                            val threshold = sum / 25
                            var offset = yoffset * width + xoffset
                            for (yy in 0 until 8) {
                                for (xx in 0 until 8) {
                                    // Pixels at or below the threshold are set. The small-image
                                    // path and binarizeRow use strictly below the black point
                                    // instead.
                                    if ((lumFunc[offset + xx].toInt() and 0xFF) <= threshold) {
                                        result.set(xoffset + xx, yoffset + yy)
                                    }
                                }
                                offset += width
                            }
                        }
                    }
                    binarizer.matrix = result
                } else {
                    val result = PixelMatrix(width, height)
                    if (binarizer.luminances.size < width) {
                        binarizer.luminances = ByteArray(width)
                    }
                    // The 32 buckets each cover 8 luminance levels (value shr 3). They are cleared
                    // first because the array is shared with binarizeRow.
                    for (b in 0 until 32) {
                        buckets[b] = 0
                    }
                    // Only rows at 1/5 through 4/5 of the height, and the middle 3/5 of each row,
                    // feed the histogram. For width 100, columns 20 to 79 are counted.
                    for (y in 1 until 5) {
                        val row = source.getRow(height * y / 5, binarizer.luminances)
                        val right = (width shl 2) / 5
                        for (x in width / 5 until right) {
                            buckets[(row[x].toInt() and 0xFF) shr 3]++
                        }
                    }
                    val blackPoint = LocalBinarizer.estimateBlackPoint(buckets)
                    val lumFunc = source.getMatrix()
                    for (y in 0 until height) {
                        val offset = y * width
                        for (x in 0 until width) {
                            if ((lumFunc[offset + x].toInt() and 0xFF) < blackPoint) {
                                result.set(x, y)
                            }
                        }
                    }
                    binarizer.matrix = result
                }
                cached = binarizer.matrix
            }
            second = cached
        }
        return second as PixelMatrix
    }

    override fun closeQuietly() {
        val it = first as SocketConnection
        // Closes only a connected connection whose socket is still open, so calling this twice is
        // harmless.
        if (it.connected && !(it.socket as Socket).isClosed) {
            it.close(true, false)
        }
    }

    @Throws(CodeNotFoundException::class)
    fun binarizeRow(reuse: PixelRow, i: Int): PixelRow {
        val binarizer = first as LocalBinarizer
        val iS = binarizer.buckets
        val source = binarizer.source
        val width = source.width
        var row = reuse

        // A reused row that is wide enough is cleared and returned. Otherwise a new row is made,
        // so callers must use the return value rather than the argument.
        if (row.size < width) {
            row = PixelRow(width)
        } else {
            row.bits.fill(0)
        }
        if (binarizer.luminances.size < width) {
            binarizer.luminances = ByteArray(width)
        }
        for (b in 0 until 32) {
            iS[b] = 0
        }
        val luminances = source.getRow(i, binarizer.luminances)
        for (x in 0 until width) {
            iS[(luminances[x].toInt() and 0xFF) shr 3]++
        }
        val blackPoint = LocalBinarizer.estimateBlackPoint(iS)
        // Images narrower than 3 pixels cannot use the three-pixel filter, so pixels are compared
        // with the black point directly.
        if (width < 3) {
            // Special case for very small images
            for (x in 0 until width) {
                if ((luminances[x].toInt() and 0xFF) < blackPoint) {
                    row.set(x)
                }
            }
        } else {
            // The first and last pixels are never set on this path, because the filter needs a
            // neighbour on each side.
            var left = luminances[0].toInt() and 0xFF
            var center = luminances[1].toInt() and 0xFF
            for (x in 1 until width - 1) {
                val right = luminances[x + 1].toInt() and 0xFF
                // A simple -1 4 -1 box filter with a weight of 2.
                if (((center shl 2) - left - right) / 2 < blackPoint) {
                    row.set(x)
                }
                left = center
                center = right
            }
        }
        return row
    }

    @Throws(CameraAccessFailure::class)
    fun getCameraCharacteristics2(s: String): CameraCharacteristics
            = try {
        (first as CameraManager).getCameraCharacteristics(s)
    } catch (e: CameraAccessException) {
        throw CameraAccessFailure(e)
    }

    override fun onPermissionsResult(list: ArrayList<*>, z: Boolean) {
        when (kind) {
            17 -> {
                StatusTracker.reset()
                (second as PermissionRouter).navigate(first as Int?)
            }
            else -> {
                val it = first as Activity
                // The pending action runs only when z is true and the activity is neither
                // finishing nor destroyed.
                if (z && !it.isFinishing && !it.isDestroyed) {
                    (second as PendingAction).invoke()
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            1 -> {
                val camId = first as CaptureSession?
                val it = second as CameraController
                it.releasingSessions.remove(camId)
                // The device is closed only when the state ordinal is 5 or 7, or 6 with a nonzero
                // error code, and isReadyToClose holds. The field is nulled so the device cannot
                // be closed twice.
                val hwLevel = StateMapping.ordinalOf(it.state)
                if ((hwLevel == 5 || (hwLevel == 6 &&
                            it.errorCode != 0) ||
                            hwLevel == 7) &&
                    it.isReadyToClose()) {
                    it.cameraDevice?.run { DeviceCloser.close(this) }
                    it.cameraDevice = null
                }
            }
            2 -> {
                (first as Surface).release()
                (second as SurfaceTexture).release()
            }
            4 -> {
                val consumer = first as ResultConsumer
                val surface = second as Surface?
                consumer.accept(SurfaceResult(0, surface))
            }
            5 -> {
            }
            8 -> {
                (first as ResultCompleter).set(ArrayList(o as List<*>))
                (second as ScheduledFuture<*>).cancel(true)
            }
            else -> {
                (first as ResultCompleter).set(second as SurfaceValue?)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            12 -> {}
            19 -> {}
            else -> {
                val holder = second as TaskHolder
                val errorRunnable = FailureRunnable(this, e, 0)
                val requestCallback = first as RequestCallback?
                (holder.first as AppActivity).runOnUiThread(TaskRunnable(28, holder, errorRunnable, requestCallback))
            }
        }
    }

    @Throws(IOException::class)
    override fun connect(config: TransportConfig, listener: ConnectionListener) {
        val map = config.params
        val address = map["address"] as String?
        val port = map["port"] as String?
        val socket = Socket(address, if (port == null) 6300 else port.toInt())
        val connection = SocketConnection(socket, listener)
        first = connection
        connection.writer = FrameWriter(socket.getOutputStream())
        val it = FrameReader(socket.getInputStream())
        connection.reader = it
        it.connection = connection
        // The connection is stored in first and marked connected before the worker starts. The
        // worker is a daemon thread, so it does not keep the process alive.
        connection.connected = true
        val thread = Thread(WorkerRunnable(25, this))
        second = thread
        thread.name = MultiTask::class.java.name
        (second as Thread).isDaemon = true
        (second as Thread).start()
    }

    override fun generateLayoutParams(): ViewGroup.LayoutParams {
        val layoutHeight = (second as ExtendedFloatingActionButton).o0000oO
        // The width is always MATCH_PARENT. A stored height of 0 becomes WRAP_CONTENT, and any
        // other value is passed through.
        return ViewGroup.LayoutParams(-1, if (layoutHeight == 0) -2 else layoutHeight)
    }

    @Throws(CameraAccessFailure::class)
    fun getCameraIds(): Set<*> = Collections.EMPTY_SET

    // The digest is computed outside the cache lock.
    fun getCachedDigest(key: CacheKey): String {
        var digest: String?

        synchronized(first as LruMap) {
            digest = (first as LruMap).get(key) as String?
        }

        // Two threads that miss on the same key may both compute and both put. A cache hit is also
        // put back under the second lock.
        if (digest == null) {
            digest = computeDigestHex(key)
        }
        synchronized(first as LruMap) {
            (first as LruMap).put(key, digest)
            return digest!!
        }
    }

    @Throws(CameraAccessFailure::class)
    fun openCamera2(s: String, executor: CameraExecutor, callback: CameraDevice.StateCallback) {
        val callbackProxy = StateCallbackWrapper(executor, callback)
        val registry = second as CallbackRegistry
        try {
            (first as CameraManager).openCamera(s, callbackProxy, registry.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val group = ConstraintGroup()

        val count = parser.attributeCount
        for (i in 0 until count) {
            val attr = parser.getAttributeName(i)
            val `val` = parser.getAttributeValue(i)
            // Only the first "id" attribute is handled, and the method returns after storing one
            // group.
            if (attr != null && `val` != null && "id" == attr) {
                var id = -1
                if (`val`.contains("/")) {
                    // For a value containing '/', the part after it is looked up as an id resource
                    // name in this package.
                    val str = `val`.substring(`val`.indexOf('/') + 1)
                    id = context.resources.getIdentifier(str, "id", context.packageName)
                }
                if (id == -1) {
                    // Otherwise the value without its first character is parsed as an Int, and
                    // non-digits throw NumberFormatException. A one-character value is logged and
                    // keeps id -1.
                    if (`val`.length > 1)
                        id = `val`.substring(1).toInt()
                    else
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                }
                try {
                    var constraint: ConstraintEntry? = null
                    var eventType = parser.eventType
                    loop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                        when (eventType) {
                            XmlPullParser.START_DOCUMENT -> {
                            }

                            // Start tags are matched case-sensitively and end tags in lower case.
                            // Child tags must follow an open Constraint, Guideline, Barrier or
                            // ConstraintOverride, or parsing stops with an exception.
                            XmlPullParser.START_TAG -> when (parser.name) {
                                "Guideline" -> {
                                    constraint = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                    constraint!!.layout.isGuideline = true
                                }

                                "Barrier" -> {
                                    constraint = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                    constraint!!.layout.helperType = 1
                                }
                                "Constraint" -> constraint = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                "Motion" -> if (constraint != null) {
                                    constraint.motion.load(context, Xml.asAttributeSet(parser))
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                }
                                "PropertySet" -> if (constraint != null) {
                                    constraint.propertySet.load(context, Xml.asAttributeSet(parser))
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                }
                                "Layout" -> if (constraint != null) {
                                    constraint.layout.load(context, Xml.asAttributeSet(parser))
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                }
                                "CustomAttribute", "CustomMethod" -> if (constraint != null) {
                                    CustomAttributes.parse(context, parser, constraint.customAttributes)
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                }
                                "Transform" -> if (constraint != null) {
                                    constraint.transform.load(context, Xml.asAttributeSet(parser))
                                } else {
                                    throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                }
                                "ConstraintOverride" -> constraint = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), true)
                            }

                            XmlPullParser.END_TAG -> when (parser.name.lowercase(Locale.ROOT)) {
                                "constraint", "guideline", "constraintoverride" -> {
                                    // Each element is stored under its viewId on its end tag. The
                                    // loop ends at the closing constraintset tag or at the end of
                                    // the document.
                                    group.constraints.put(constraint!!.viewId, constraint)
                                    constraint = null
                                }
                                "constraintset" -> break@loop
                            }
                        }
                        eventType = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    // After a parse error the group is still stored with the entries read so far.
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                } catch (e: IOException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                }

                (second as SparseArray<Any>).put(id, group)
                return
            }
        }
    }

    override fun getFabMinHeight(): Int = (second as ExtendedFloatingActionButton).o00000Oo

    fun consumeTransition(holder: o00OO00O_2, i: Int): o000O000_2? {
        val map = first as SimpleMap
        val index = map.indexOfKey(holder)
        if (index >= 0) {
            val record = map.valueAt(index) as o00OOOOo?
            if (record != null) {
                val flags = record.OooO00o
                // A flag that is not set returns null without throwing. The PRE or POST check only
                // runs for flags that are present.
                if (flags and i != 0) {
                    val newFlags = flags and i.inv()
                    record.OooO00o = newFlags
                    val temp = when (i) {
                        4 -> record.OooO0O0
                        8 -> record.OooO0OO
                        else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    // 12 is flags 4 and 8 together. When neither is left, the record is removed
                    // from the map, cleared and passed to OooO0Oo.OooOO0O.
                    if (newFlags and 12 == 0) {
                        map.removeAt(index)
                        record.OooO00o = 0
                        record.OooO0O0 = null
                        record.OooO0OO = null
                        o00OOOOo.OooO0Oo.release(record)
                    }
                    return temp
                }
            }
        }
        return null
    }

    fun loadRandomStrings(): ArrayList<*> {
        val data = first as File
        // An empty file gives an empty list without calling Gson.
        return if (data.length() == 0L) arrayListOf<Any>() else {
            val res = TextFiles.readText(data)
            Gson().fromJson<Any>(res, `RandomStringFragment$onViewCreated$7$fromJSON$1`().type) as ArrayList<*>
        }
    }

    fun setInsets(i: Int, i2: Int, i3: Int, i4: Int) {
        (second as CardView).run {
            // The raw insets are kept in Oooo. The values passed on are those insets plus the
            // matching sides of Oooo0oo_2.
            Oooo.set(i, i2, i3, i4)
            val rect = Oooo0oo_2
            CardView.OooO00o(this, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom)
        }
    }

    // One wrapper per callback; the wrapper delivers the events on the given executor.
    fun registerCameraCallback(executor: CameraExecutor, callback: CameraAvailabilityCallback) {
        val registry = second as CallbackRegistry
        val wrapper = synchronized(registry.callbacks) {
            // The lookup and insert share one lock, so a callback gets at most one wrapper. A
            // reused wrapper keeps the executor it was first created with.
            registry.callbacks.get(callback) as AvailabilityCallbackWrapper?
                ?: AvailabilityCallbackWrapper(executor, callback).also { registry.callbacks.put(callback, it) }
        }
        (first as CameraManager).registerAvailabilityCallback(wrapper, registry.handler)
    }

    fun clearPreFlag(holder: o00OO00O_2) {
        val record = (first as SimpleMap).get(holder) as o00OOOOo? ?: return
        val flags = record.OooO00o
        // Only bit 1 is cleared. Flags 4 and 8, and the stored values, are kept.
        record.OooO00o = flags and 1.inv()
    }

    fun unregisterCameraCallback(callback: CameraManager.AvailabilityCallback?) {
        val wrapper: AvailabilityCallbackWrapper?
        if (callback != null) {
            val registry = second as CallbackRegistry
            wrapper = synchronized(registry.callbacks) {
                registry.callbacks.remove(callback) as AvailabilityCallbackWrapper?
            }
        } else {
            wrapper = null
        }
        // A null callback, or one never registered, passes a null wrapper to
        // unregisterAvailabilityCallback.
        wrapper?.disable()
        (first as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    fun removeTransition(holder: o00OO00O_2) {
        val oldChanged = second as LongArrayMap
        // The scan runs from the end and stops at the first match. The slot is marked DELETED and
        // garbage is set rather than the entry being removed.
        for (i in oldChanged.size() - 1 downTo 0) {
            if (holder === oldChanged.valueAt(i)) {
                val values = oldChanged.values
                val deleted = Sentinels.DELETED
                if (values[i] !== deleted) {
                    values[i] = deleted
                    oldChanged.garbage = true
                }
                break
            }
        }
        val record = (first as SimpleMap).remove(holder) as o00OOOOo?
        if (record != null) {
            record.OooO00o = 0
            record.OooO0O0 = null
            record.OooO0OO = null
            o00OOOOo.OooO0Oo.release(record)
        }
    }

    override fun showPermissionDialog(list: ArrayList<*>, z: Boolean) {
        when (kind) {
            17 -> {
                MessageDialog((second as PermissionRouter).activity).run {
                    titleView.setText(R.string.point)
                    setMessageText(hostActivity.getString(R.string.message_go_to_the_setting_page_to_grant_permission))
                    setConfirmButton(R.string.manual_authorization, DialogAction(19, this@MultiTask))
                    show()
                }
            }
        }
    }

    override fun shutdown() {
        (first as SocketConnection).stop()
        (second as Thread).join()
    }

    override fun toString(): String = when (kind) {
        27 -> "Bounds{lower=${first as InsetsValue?} upper=${second as InsetsValue?}}"
        29 ->
            try {
                getBinarizedBitmap().toString()
            } catch (e: CodeNotFoundException) {
                ""
            }
        else -> super.toString()
    }

    constructor(i: Int, z: Boolean) {
        kind = i
    }

    /**
     * This constructor stores its first argument in second and its third in first.
     */
    constructor(o: Any?, i: Int, o1: Any?) {
        kind = i
        second = o
        first = o1
    }

    constructor(o: Any?, o1: Any?, z: Boolean, i: Int) {
        kind = i
        first = o
        second = o1
    }

    constructor(context: Context) {
        kind = 13
        first = context
        second = Paint(129).apply {
            typeface = Typeface.create("sans-serif", 0)
            textAlign = Paint.Align.CENTER
        }
    }

    constructor(binarizer: LocalBinarizer) {
        kind = 29
        first = binarizer
    }

    constructor(i: Int) {
        kind = i
        when (i) {
            24 -> {
                // kind 24 uses an LRU map bounded at 1000 for cached digests and a synchronized
                // pool of 10 digest containers.
                first = LruMap(1000L)
                second = PoolFactory.createSynchronized(10, InstanceFactory(13))
            }
            25 -> {
                first = HashMap<Any, Any>()
                second = HashMap<Any, Any>()
            }
            else -> {
                // The default kinds use a SimpleMap of per-holder records and a LongArrayMap, as
                // read by the transition methods.
                first = SimpleMap(0)
                second = LongArrayMap()
            }
        }
    }

    constructor(context: Context, registry: CallbackRegistry) {
        kind = 3
        // "camera" is the camera service name. The cast allows null if the service is unavailable.
        first = context.getSystemService("camera") as CameraManager?
        second = registry
    }

    constructor(activity: AppActivity) {
        kind = 19
        second = activity
        first = "123456789"
    }

    constructor(activity: androidx.fragment.app.FragmentActivity) {
        kind = 23
        first = File(activity.cacheDir, "random_string_data")
        second = Gson()
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 27
        first = InsetsValue.of(bounds.lowerBound)
        second = InsetsValue.of(bounds.upperBound)
    }

    constructor(view: CardView) {
        kind = 6
        second = view
    }
}
