/*
 * Bundles many unrelated roles into one holder class: each constructor fixes an integer `type` and
 * fills the two untyped slots `data` and `source` with the objects that role needs. Methods never
 * check the role; they cast `data` and `source` to what they expect, so a method works only on a
 * holder built for its role and otherwise throws ClassCastException. The roles cover Camera2
 * capture results seen as CameraX metadata, the CameraX public state machine and camera
 * repository, capture session creation, a 2048 board with helpers in the companion, a lazily built
 * HTTP client singleton, and preference, list, window inset, Glide encoding and permission
 * callbacks. Only `onFailure`, `onSuccess` and `toString` branch on `type` themselves.
 */
package holder

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.InputConfiguration
import android.os.Build
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.TagBundle
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import cameracompat.CameraDeviceCompatParams
import cameracompat.StateCallbackExecutorWrapper
import androidx.camera.core.CameraState
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.InitializationException
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.CameraState.StateError
import checks.Checks
import com.Belnofen.WoodenLetter.DialogClickHandler as ClickAction
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubRunnable as DeferredAction
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Direction
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.GameBoard
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.UndoRecord
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo as AppItem
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.routers.PermissionRouter
import app.util.EnumOrdinals
import app.capture.ImageReaderWrapper
import java.util.concurrent.Future as CancellableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.ui.OnDimensionChangeListener as ItemMoveListener
import com.bumptech.glide.load.engine.Resource
import events.EventListener
import androidx.camera.core.impl.utils.ExifData.Builder as ExifDataBuilder
import androidx.camera.core.impl.utils.futures.FutureCallback
import helpers.Helpers
import http.UrlConnectionClient
import androidx.camera.core.imagecapture.CameraRequest
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.ImmutableImageInfo
import app.adapter.BaseListAdapter as BaseAdapter
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import logging.Logger
import logging.Tracker
import openconfig.DeviceInfo
import openconfig.OpenConfig
import permission.PermissionCallback
import androidx.camera.core.impl.CameraFactory
import prefs.PrefCodec
import app.io.Preconditions
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
import solver.SolverVariable
import support.Support
import threading.Threads
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.nio.BufferUnderflowException
import java.util.Objects
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit


/** CameraX's public state of [type]: 1 pending open, 2 opening, 3 open, 4 closing, 5 closed. */
private fun CameraState(type: Int, error: StateError?): CameraState = CameraState.create(CameraState.Type.values()[type - 1], error)

/** The Exif builder keeps its attributes itself, so they are set through its public setter. */
private val ExifDataBuilder.attributes: ExifDataBuilder get() = this
/**
 * Null values are skipped, so a missing capture field leaves the Exif attribute unset instead of
 * writing null. The call goes to the builder passed as `attributes`, which the property above
 * makes the receiver itself.
 */
private fun ExifDataBuilder.setAttribute(tag: String, value: String?, attributes: ExifDataBuilder) { if (value != null) attributes.setAttribute(tag, value) }

/** CameraX's public image info with [tagBundle] and [timestamp], unrotated, flash state unknown. */
private fun ImmutableImageInfo(source: Any?, tagBundle: TagBundle, timestamp: Long) =
    ImmutableImageInfo.create(tagBundle, timestamp, 0, android.graphics.Matrix(), 0)

/**
 * One instance serves exactly one role, chosen by its constructor. The interfaces are implemented
 * together, but on any given instance only the callbacks that match its `type` and slot contents
 * can run without a cast failure.
 */
@Suppress("UNCHECKED_CAST")
class TypedHolder : CameraCaptureResult, FutureCallback<Any?>,
    Preference.OnPreferenceClickListener, ItemMoveListener, EventListener,
    OnApplyWindowInsetsListener, ResourceEncoder<BitmapDrawable>, PermissionCallback {

    // Role selector, fixed at construction. Values used here include 2 camera state, 3 camera
    // device, 4 future callback, 7 solver variable, 8 camera repository, 12 selection cache, 13
    // game, 15 app deletion, 18 list adapter, 19 preferences, 21 pager insets and 28 buckets.
    @JvmField
    val type: Int

    // Main object of the role, such as a CaptureResult, MutableLiveData, HTTP client,
    // SharedPreferences or a map. `clear` and `release` set it to null.
    @JvmField
    var data: Any? = null

    // Second object of the role, such as a TagBundle, CameraDevice, lock object, Rect, UndoRecord
    // or a tracking list. The game methods replace it with a new record after each change.
    @JvmField
    var source: Any? = null

    /** Five shared values, such as the splice preferences kept in [instance]. */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var fifth: Any? = null

    constructor(type: Int, source: Any?) {
        this.type = type
        this.source = source
    }

    // Stores `data` and leaves `source` null; the Boolean only tells this overload apart from the
    // (type, source) one.
    constructor(type: Int, data: Any?, synthetic: Boolean) {
        this.type = type
        this.data = data
    }

    constructor(source: Any?, type: Int, data: Any?) {
        this.type = type
        this.source = source
        this.data = data
    }

    constructor(data: Any?, source: Any?, synthetic: Boolean, type: Int) {
        this.type = type
        this.data = data
        this.source = source
    }

    // The adapter's own item list goes into `data`, so `onDimensionChanged` reorders the same list
    // the adapter shows and then notifies it.
    constructor(adapter: BaseAdapter) {
        this.type = 18
        this.source = adapter
        this.data = adapter.items
    }

    private var prefListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    // `source` collects every StoredPref made by `intPref`. The listener is also kept in a field
    // because SharedPreferences holds registered listeners only weakly, and it would otherwise be
    // garbage collected.
    constructor(preferences: SharedPreferences) {
        this.type = 19
        this.data = preferences
        this.source = ArrayList<Any?>()
        val listener = com.afollestad.rxkprefs.HolderPrefsListener(this)
        prefListener = listener
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    // Sets up the role's initial slots from `type`; any value not listed below, including the 0
    // used by `getInstance`, builds an HTTP client.
    constructor(type: Int) {
        this.type = type
        when (type) {
            // `source` is a plain lock object that `getCameras` and `addCameras` synchronize on;
            // `data` is the insertion-ordered map from camera id to camera.
            8 -> {
                source = Any()
                data = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }

            // Both slots start null; `text` and `selection` fill them later.
            12 -> {
            }

            24 -> {
                source = ArrayList<Any?>()
                data = Checks.obtainDefault()
            }

            // `source` lists bucket names in the order they were first requested; `data` maps each
            // name to its entry list (see `getOrCreateBucket`).
            28 -> {
                source = ArrayList<Any?>()
                data = HashMap<Any?, Any?>()
            }

            else -> {
                // User agent made of the SDK level, device name and release string, joined by
                // underscores.
                val value =
                    "AndroidSDK_" + Build.VERSION.SDK + "_" + DeviceInfo.current.device + "_" + Build.VERSION.RELEASE
                // OkHttp may be missing at runtime, which shows up as NoClassDefFoundError; that
                // error and any other Throwable are logged, leaving `data` null for the fallback
                // below.
                try {
                    val okClient = OkHttpClientImpl()
                    okClient.setUserAgent(value)
                    data = okClient
                } catch (noError: NoClassDefFoundError) {
                    Support.logError("openSDK_LOG.OpenHttpService", "initClient okHttp catch error", noError)
                } catch (throwables: Throwable) {
                    Support.logError(
                        "openSDK_LOG.OpenHttpService",
                        "initClient okHttp catch throwable",
                        throwables
                    )
                }
                // Falls back to the URL connection client whenever OkHttp setup failed, so `data`
                // holds a client once this branch finishes.
                if (data == null) {
                    data = UrlConnectionClient(value)
                }
            }
        }
    }

    // Camera device role used by `createCaptureSession`, which reads the Handler from `params`.
    constructor(camera: CameraDevice, params: CameraDeviceCompatParams) {
        this.type = 3
        this.source = camera
        this.data = params
    }

    // Seeds the LiveData with the public closed state (5) so observers have a value before the
    // first `updateState`.
    constructor(registry: CameraStateRegistry) {
        this.type = 2
        this.source = registry
        val liveData = MutableLiveData<CameraState>()
        this.data = liveData
        liveData.postValue(CameraState(5, null))
    }

    // `data` must be assigned before `startNewGame`, which reads the random source from it;
    // swapping the two lines would fail the cast on null.
    constructor(size: Int, random: DispatchingListener) {
        this.type = 13
        this.data = random
        startNewGame(size, 0L, true)
    }

    constructor(formattedTime: String, remainingMilliseconds: String) {
        this.type = 14
        this.source = formattedTime
        this.data = remainingMilliseconds
    }

    // The Rect is reused for every insets pass and overwritten at the start of each one.
    constructor(pager: ViewPager) {
        this.type = 21
        this.data = pager
        this.source = Rect()
    }

    // The deletion list starts with this one app; `confirmDelete` skips its dialog while the list
    // has a single entry.
    constructor(activity: AppManagerActivity, item: AppItem) {
        this.type = 15
        this.data = activity
        val items = ArrayList<Any?>()
        this.source = items
        items.add(item)
    }

    companion object {
        /**
         * Volatile so the double-checked locking in `getInstance` never hands out a partly built
         * instance.
         */
        @JvmField
        @Volatile
        var instance: TypedHolder? = null

        /**
         * Double-checked locking builds one type-0 holder (the HTTP client branch).
         * `applyTimeouts` runs on every call, but it only takes effect once `source` holds an
         * OpenConfig, since that constructor leaves `source` null.
         */
        @JvmStatic
        fun getInstance(): TypedHolder {
            if (instance == null) {
                synchronized(TypedHolder::class.java) {
                    if (instance == null) {
                        instance = TypedHolder(0)
                    }
                }
            }
            instance!!.applyTimeouts()
            return instance!!
        }

        /**
         * A board is a flat row-major array whose length must be 16, 25 or 36; this returns 4, 5
         * or 6 (25 gives 5). Null or any other length throws.
         */
        @JvmStatic
        fun getBoardSize(board: IntArray?): Int {
            if (board != null) {
                for (i in 4..6) {
                    if (board.size == i * i) {
                        return i
                    }
                }
            }
            throw IllegalArgumentException("Invalid board size")
        }

        /**
         * True if any cell is empty or equals its right or lower neighbour. `i % size < size - 1`
         * stops the right check from wrapping into the next row, and `i < board.size - size`
         * requires a row below; on size 4, index 3 skips the right check and indices 12 to 15 skip
         * the down check. Tiles of 1073741824 or more never count as a pair.
         */
        @JvmStatic
        fun canMove(board: IntArray?): Boolean {
            val size = getBoardSize(board)
            for (i in board!!.indices) {
                val value = board[i]
                if (value == 0) {
                    return true
                }
                if (value < 1073741824 && (i % size < size - 1 && board[i + 1] == value || i < board.size - size && board[i + size] == value)) {
                    return true
                }
            }
            return false
        }

        /**
         * Requires a state callback (the `!!` throws otherwise), output configurations and an
         * executor. Physical camera ids are only logged and ignored; no output is rejected for
         * having one.
         */
        @JvmStatic
        fun checkOutputConfigurations(
            camera: CameraDevice,
            config: SessionConfigurationCompat
        ) {
            val impl = config
            impl.getStateCallback()!!
            val outputs = impl.getOutputConfigurations()
                ?: throw IllegalArgumentException("Invalid output configurations")
            if (impl.getExecutor() == null) {
                throw IllegalArgumentException("Invalid executor")
            }
            val cameraId = camera.id
            for (outputConfig in outputs as List<OutputConfigurationCompat>) {
                val physicalCameraId = outputConfig.getPhysicalCameraId()
                if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                    Logger.warn(
                        "CameraDeviceCompat",
                        "Camera " + cameraId + ": Camera doesn't support physicalCameraId " + physicalCameraId + ". Ignoring."
                    )
                }
            }
        }

        /**
         * Turns (row, column) in a direction's frame into a row-major index, so one merge routine
         * can walk every direction. With size 4, row 1, column 0: ordinal 0 gives 4, 1 gives 7
         * (columns mirrored), 2 gives 1 (transposed), and any other gives 13 (transposed, columns
         * reversed).
         */
        @JvmStatic
        fun getTileIndex(direction: Direction, row: Int, column: Int, size: Int): Int {
            return when (direction.ordinal) {
                0 -> row * size + column
                1 -> row * size + size - 1 - column
                2 -> column * size + row
                else -> (size - 1 - column) * size + row
            }
        }

        /**
         * `spawnRandomTile` casts this wrapper's target back to Random, so the Random must be
         * passed in exactly as here.
         */
        @JvmStatic
        fun newRandomSource(): DispatchingListener {
            val random = Random()
            return DispatchingListener(7, random)
        }

        /**
         * Keeps the configuration order, one Surface per configuration; a configuration with no
         * surface throws on `!!`.
         */
        @JvmStatic
        fun extractSurfaces(configs: List<*>): ArrayList<Surface> {
            val surfaces = ArrayList<Surface>(configs.size)
            for (config in configs as List<OutputConfigurationCompat>) {
                surfaces.add(config.getSurface()!!)
            }
            return surfaces
        }

        /**
         * Counts empty cells, picks the pick-th one in index order, and puts a 4 there when the
         * roll is 9 (one in ten), otherwise a 2. With empties at 2, 5 and 7 and pick 1, index 5 is
         * filled and returned. A full board returns -1 and is left unchanged. The range check
         * rejects a Random whose results fall outside the requested bounds.
         */
        @JvmStatic
        fun spawnRandomTile(
            board: IntArray,
            randomSource: DispatchingListener
        ): Int {
            val random = randomSource.target as Random
            var empty = 0
            for (value in board) {
                if (value == 0) {
                    empty++
                }
            }
            if (empty == 0) {
                return -1
            }
            var pick = random.nextInt(empty)
            val roll = random.nextInt(10)
            if (pick < 0 || pick >= empty || roll < 0 || roll >= 10) {
                throw IllegalArgumentException("Invalid random source")
            }
            for (i in board.indices) {
                if (board[i] == 0) {
                    if (pick == 0) {
                        board[i] = if (roll == 9) 4 else 2
                        return i
                    }
                    pick--
                }
            }
            throw AssertionError()
        }

        /**
         * Checks the board length and the score range, then every tile: 0, or a power of two of at
         * least 2. `value and (value - 1)` is 0 only for powers of two, so 8 passes (8 and 7 is 0)
         * and 6 fails (6 and 5 is 4).
         */
        @JvmStatic
        fun validateState(
            board: IntArray?,
            score: Long
        ) {
            getBoardSize(board)
            if (score < 0L || score > 9223372002495037439L) {
                throw IllegalArgumentException("Invalid position")
            }
            for (value in board!!) {
                if (value < 0 || value != 0 && (value < 2 || (value and (value - 1)) != 0)) {
                    throw IllegalArgumentException("Invalid tile")
                }
            }
        }
    }

    // Future role (type 4): a cancellation cancels the future in `data` without interrupting it,
    // and any other failure completes the Completer in `source` with null, just as `onSuccess`
    // does. Each boolean result is passed to `Checks.checkState`.
    override fun onFailure(e: Throwable) {
        when (type) {
            4 -> {
                if (e is OperationCanceledException) {
                    Checks.checkState(null, (data as CancellableFuture<*>).cancel(false))
                } else {
                    Checks.checkState(null, (source as Completer<Any?>).set(null))
                }
            }
        }
    }

    // Capture result role: `source` is the request's TagBundle and `data` the Camera2
    // CaptureResult that every metadata getter below reads.
    override fun getTagBundle(): TagBundle {
        return source as TagBundle
    }

    // Returns -1 when the result has no sensor timestamp.
    override fun getTimestamp(): Long {
        val timestamp: Long? = (data as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
        if (timestamp == null) {
            return -1L
        }
        return timestamp
    }

    // Writes the interface's default fields first, then overrides them with values from this
    // result; each key is set only when the result has the value. Exposure time goes from
    // nanoseconds to seconds, so 16666666 becomes 0.016666666. The boost factor boost/100 is made
    // an Int before it multiplies, so sensitivity 400 with boost 200 gives 800, and ISO is capped
    // at 65535. Focal length 4.38 becomes "4380/1000". A failed JPEG orientation read is only
    // logged, and the remaining fields are still written.
    override fun populateExifData(builder: ExifDataBuilder) {
        super<CameraCaptureResult>.populateExifData(builder)
        val attributes = builder.attributes
        val result = data as CaptureResult
        val rect: Rect? = result.get(CaptureResult.SCALER_CROP_REGION)
        if (rect != null) {
            builder.setAttribute("ImageWidth", rect.width().toString(), attributes)
            builder.setAttribute("ImageLength", rect.height().toString(), attributes)
        }
        try {
            val orientation: Int? = result.get(CaptureResult.JPEG_ORIENTATION)
            if (orientation != null) {
                builder.setOrientationDegrees(orientation)
            }
        } catch (e: BufferUnderflowException) {
            Logger.warn("C2CameraCaptureResult", "Failed to get JPEG orientation.")
        }
        val exposureTime: Long? = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)
        if (exposureTime != null) {
            builder.setAttribute(
                "ExposureTime",
                (exposureTime.toDouble() / TimeUnit.SECONDS.toNanos(1L)).toString(),
                attributes
            )
        }
        val aperture: Float? = result.get(CaptureResult.LENS_APERTURE)
        if (aperture != null) {
            builder.setAttribute("FNumber", aperture.toString(), attributes)
        }
        var sensitivity: Int? = result.get(CaptureResult.SENSOR_SENSITIVITY)
        if (sensitivity != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                val boost: Int? = result.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)
                if (boost != null) {
                    sensitivity = sensitivity * (boost / 100.0f).toInt()
                }
            }
            val iso: Int = sensitivity
            builder.setAttribute("SensitivityType", 3.toString(), attributes)
            builder.setAttribute("PhotographicSensitivity", Math.min(65535, iso).toString(), attributes)
        }
        val focalLength: Float? = result.get(CaptureResult.LENS_FOCAL_LENGTH)
        if (focalLength != null) {
            builder.setAttribute("FocalLength", (focalLength * 1000.0f).toLong().toString() + "/1000", attributes)
        }
        val awbMode: Int? = result.get(CaptureResult.CONTROL_AWB_MODE)
        if (awbMode != null) {
            // The written white-balance value is "0" for ordinal 0 and "1" for ordinal 1; any
            // other ordinal gives null, which leaves the attribute unset.
            val ordinal = EnumOrdinals.ordinal(if (awbMode == 0) 2 else 1)
            builder.setAttribute(
                "WhiteBalance",
                if (ordinal != 0) (if (ordinal != 1) null else 1.toString()) else 0.toString(),
                attributes
            )
        }
    }

    // Takes the drawable's Bitmap, wraps it with the BitmapPool from `source`, and lets the
    // BitmapEncoder in `data` write the file; `getEncodeStrategy` reports TRANSFORMED.
    override fun encode(resource: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        return (data as BitmapEncoder)
            .encode(BitmapResource(resource.get().bitmap, source as BitmapPool), file, options)
    }

    // Pager role (type 21). The pager applies the insets first; if they are consumed, they are
    // returned as they are. Otherwise every child receives the same insets and the Rect keeps the
    // smallest value per side among them, which then replaces the system insets. With top 60, a
    // child that returns top 0 makes the final top 0.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val group: ViewGroup = data as ViewPager
        val applied = ViewCompat.onApplyWindowInsets(view, insets)
        if (applied.isConsumed()) {
            return applied
        }
        val rect = source as Rect
        rect.left = applied.getSystemWindowInsetLeft()
        rect.top = applied.getSystemWindowInsetTop()
        rect.right = applied.getSystemWindowInsetRight()
        rect.bottom = applied.getSystemWindowInsetBottom()
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val childInsets = ViewCompat.dispatchApplyWindowInsets(group.getChildAt(i), applied)
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left)
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top)
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right)
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom)
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    // Camera2 AWB states 0 to 3 map in order to inactive, metering, converged and locked; any
    // other value is logged and reported as UNKNOWN.
    override fun getAwbState(): CameraCaptureMetaData.AwbState {
        val state: Int? = (data as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        val unknown = CameraCaptureMetaData.AwbState.UNKNOWN
        if (state == null) {
            return unknown
        }
        return when (state) {
            0 -> CameraCaptureMetaData.AwbState.INACTIVE
            1 -> CameraCaptureMetaData.AwbState.METERING
            2 -> CameraCaptureMetaData.AwbState.CONVERGED
            3 -> CameraCaptureMetaData.AwbState.LOCKED
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined awb state: $state")
                unknown
            }
        }
    }

    // Continues the router in `data` with the Int kept in `source`, after `Tracker.track()`.
    override fun onGranted(permissions: ArrayList<*>, all: Boolean) {
        Tracker.track()
        (data as PermissionRouter).proceed(source as Int?)
    }

    // Completes the Completer with null whatever the result is; roles other than 4 ignore the
    // call.
    override fun onSuccess(result: Any?) {
        when (type) {
            4 -> Checks.checkState(null, (source as Completer<Any?>).set(null))
        }
    }

    // Camera2 flash states: unavailable (0) and charging (1) both report NONE, ready (2) is READY,
    // and fired (3) and partial (4) are both FIRED.
    override fun getFlashState(): CameraCaptureMetaData.FlashState {
        val state: Int? = (data as CaptureResult).get(CaptureResult.FLASH_STATE)
        if (state == null) {
            return CameraCaptureMetaData.FlashState.UNKNOWN
        }
        return when (state) {
            0, 1 -> CameraCaptureMetaData.FlashState.NONE
            2 -> CameraCaptureMetaData.FlashState.READY
            3, 4 -> CameraCaptureMetaData.FlashState.FIRED
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined flash state: $state")
                CameraCaptureMetaData.FlashState.UNKNOWN
            }
        }
    }

    override fun getCaptureResult(): CaptureResult {
        return data as CaptureResult
    }

    // Lifting the initial child limit to Int.MAX_VALUE expands the whole group; the adapter is
    // then told the hierarchy changed so it rebuilds. Returning true marks the click as handled.
    override fun onPreferenceClick(preference: Preference): Boolean {
        (source as PreferenceGroup).initialExpandedChildrenCount = Int.MAX_VALUE
        (data as PreferenceGroupAdapter).onPreferenceHierarchyChange(preference)
        return true
    }

    // Remove-then-insert moves a single item: moving 1 to 3 in [a, b, c, d] gives [a, c, d, b].
    // The adapter is notified after the list change so both stay in step.
    override fun onDimensionChanged(fromPosition: Int, toPosition: Int) {
        val items = data as MutableList<Any?>
        items.add(toPosition, items.removeAt(fromPosition))
        (source as BaseAdapter).notifyItemMoved(fromPosition, toPosition)
    }

    // Camera2 AE states 1 (searching) and 5 (precapture) both report SEARCHING; 4 means a flash is
    // needed.
    override fun getAeState(): CameraCaptureMetaData.AeState {
        val state: Int? = (data as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        val unknown = CameraCaptureMetaData.AeState.UNKNOWN
        if (state == null) {
            return unknown
        }
        return when (state) {
            0 -> CameraCaptureMetaData.AeState.INACTIVE
            1, 5 -> CameraCaptureMetaData.AeState.SEARCHING
            2 -> CameraCaptureMetaData.AeState.CONVERGED
            3 -> CameraCaptureMetaData.AeState.LOCKED
            4 -> CameraCaptureMetaData.AeState.FLASH_REQUIRED
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined ae state: $state")
                unknown
            }
        }
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    // Camera2 passive scan (1) and active scan (3) both report SCANNING; the other values map one
    // to one, and unknown values are logged.
    override fun getAfState(): CameraCaptureMetaData.AfState {
        val state: Int? = (data as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        val unknown = CameraCaptureMetaData.AfState.UNKNOWN
        if (state == null) {
            return unknown
        }
        return when (state) {
            0 -> CameraCaptureMetaData.AfState.INACTIVE
            1, 3 -> CameraCaptureMetaData.AfState.SCANNING
            2 -> CameraCaptureMetaData.AfState.PASSIVE_FOCUSED
            4 -> CameraCaptureMetaData.AfState.LOCKED_FOCUSED
            5 -> CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED
            6 -> CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined af state: $state")
                unknown
            }
        }
    }

    // Reads both timeouts from the OpenConfig in `source`, where 0 means unset, giving defaults of
    // 15000 and 30000. They are applied to the HttpClient in `data` if there is one; with no
    // OpenConfig, nothing happens.
    fun applyTimeouts() {
        val config = source as OpenConfig?
        if (config != null) {
            val httpTimeout = config.getInt("Common_HttpConnectionTimeout")
            val connectTimeout = if (httpTimeout == 0) 15000 else httpTimeout
            val socketTimeout = (source as OpenConfig).getInt("Common_SocketConnectionTimeout")
            val connect = connectTimeout.toLong()
            val socket = (if (socketTimeout == 0) 30000 else socketTimeout).toLong()
            val client = data as HttpClient?
            if (client != null) {
                client.setTimeouts(connect, socket)
            }
        }
    }

    // Resolves `resId` through the Context in `data` and adds a map with "key" and "value" entries
    // to the list in `source`; a null value is stored as null.
    fun addItem(resId: Int, value: String?) {
        val key = (data as Context).getString(resId)
        val item = HashMap<String, String?>()
        item.put("key", key)
        item.put("value", value)
        (source as ArrayList<Any?>).add(item)
    }

    // Drops both slots, so afterwards `text`, `selection` and the role objects all read null.
    fun clear() {
        source = null
        data = null
    }

    /** Type 12, the note editor's cached selection: the text it was taken in and its range. */
    var text: String?
        get() = source as String?
        set(value) {
            source = value
        }

    @Suppress("UNCHECKED_CAST")
    var selection: kotlin.Pair<Int, Int>?
        get() = data as kotlin.Pair<Int, Int>?
        set(value) {
            data = value
        }

    fun reset() = clear()

    /** The cached range when it was taken in [text]; for another text the cache is dropped (getCached). */
    @Suppress("UNCHECKED_CAST")
    fun selectionFor(text: String): kotlin.Pair<Int, Int>? = getCached(text) as kotlin.Pair<Int, Int>?

    fun requireValueFor(text: String): kotlin.Pair<Int, Int>? = selectionFor(text)

    // Shows a dialog on the router's activity asking the user to grant the permission in settings;
    // the positive button runs ClickAction with code 18 and this holder. No callback runs on
    // cancel.
    override fun onDenied(permissions: ArrayList<*>, never: Boolean) {
        val dialog = AppDialog((data as PermissionRouter).activity)
        dialog.titleView.setText(R.string.point)
        dialog.setMessage(dialog.activity.getString(R.string.message_go_to_the_setting_page_to_grant_permission))
        dialog.setPositiveButton(R.string.manual_authorization, ClickAction(18, this))
        dialog.show()
    }

    // Reads the record from `source`, so the holder must already have been set up by
    // `startNewGame`.
    fun markWon() {
        val game = source as UndoRecord
        val state = game.state
        // Only acts when the status is 2. It sets the continued flag and keeps the board, score,
        // previous state, best score and options.
        if (state.getState() != 2) {
            return
        }
        source = UndoRecord(
            GameBoard(state.tiles, state.score, state.won, true, false),
            game.backupState, game.generation, game.valid
        )
    }

    // Validation runs first because it makes sure the executor and callback that the wrapper uses
    // are present. An input configuration selects a reprocessable session, session type 1 a
    // constrained high-speed one, and anything else a regular session. All three use the Handler
    // from the compat params, and any CameraAccessException is rethrown as
    // CameraAccessExceptionCompat.
    @Throws(CameraAccessExceptionCompat::class)
    fun createCaptureSession(config: SessionConfigurationCompat) {
        val camera = source as CameraDevice
        checkOutputConfigurations(camera, config)
        val impl = config
        val callback = StateCallbackExecutorWrapper(impl.getExecutor(), impl.getStateCallback())
        val surfaces = extractSurfaces(impl.getOutputConfigurations())
        val params = data as CameraDeviceCompatParams
        val handler = params.handler
        val inputConfig = impl.getInputConfiguration()
        try {
            if (inputConfig != null) {
                val configuration: InputConfiguration = inputConfig.unwrap() as InputConfiguration
                camera.createReprocessableCaptureSession(configuration, surfaces, callback, handler)
                return
            }
            if (impl.getSessionType() == 1) {
                camera.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler)
                return
            }
            try {
                camera.createCaptureSession(surfaces, callback, handler)
                return
            } catch (e: CameraAccessException) {
                throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
            }
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
        }
    }

    // `getAfModeValue` returns 1 to 4, so subtracting 1 indexes AfMode in declaration order; this
    // works only while that order matches the numbering used there.
    override fun getAfMode(): CameraCaptureMetaData.AfMode = CameraCaptureMetaData.AfMode.values()[getAfModeValue() - 1]

    /** Camera2's AE modes 0..5 and AWB modes 0..8 follow UNKNOWN in CameraX's order; others are UNKNOWN. */
    override fun getAeMode(): CameraCaptureMetaData.AeMode =
        CameraCaptureMetaData.AeMode.values().getOrNull(((data as CaptureResult).get(CaptureResult.CONTROL_AE_MODE) ?: -1) + 1)
            ?: CameraCaptureMetaData.AeMode.UNKNOWN

    // A missing mode reads as -1, so index 0, the first constant; a mode past the enum's end makes
    // `getOrNull` return null, and the result falls back to UNKNOWN.
    override fun getAwbMode(): CameraCaptureMetaData.AwbMode =
        CameraCaptureMetaData.AwbMode.values().getOrNull(((data as CaptureResult).get(CaptureResult.CONTROL_AWB_MODE) ?: -1) + 1)
            ?: CameraCaptureMetaData.AwbMode.UNKNOWN

    // AF mode as the unboxed enum value: 1 unknown, 2 off, 3 manual/auto, 4 continuous.
    fun getAfModeValue(): Int {
        // Camera2 AF modes: off (0) and EDOF (5) map to off, auto (1) and macro (2) to
        // manual/auto, and continuous video (3) and continuous picture (4) to continuous.
        val mode: Int? = (data as CaptureResult).get(CaptureResult.CONTROL_AF_MODE)
        if (mode == null) {
            return 1
        }
        return when (mode) {
            0, 5 -> 2
            1, 2 -> 3
            3, 4 -> 4
            else -> {
                Logger.error("C2CameraCaptureResult", "Undefined af mode: $mode")
                1
            }
        }
    }

    // Like `markWon`, this needs a record already placed in `source` by `startNewGame`.
    fun markOver() {
        val game = source as UndoRecord
        val state = game.state
        // Only acts when the status is 3. It sets the over flag and keeps the continued flag.
        if (state.getState() != 3) {
            return
        }
        source = UndoRecord(
            GameBoard(state.tiles, state.score, state.won, state.continued, true),
            game.backupState, game.generation, game.valid
        )
    }

    // With only one app selected, the deletion runs immediately; otherwise an OK/cancel dialog
    // runs it through ClickAction code 9 on OK, and cancel does nothing.
    fun confirmDelete() {
        val action = DeferredAction(24, this)
        if ((source as ArrayList<*>).size == 1) {
            action.run()
            return
        }
        val builder = DialogBuilder((data as AppManagerActivity).activity)
        builder.setTitle(R.string.title_prompt)
        builder.setMessage(R.string.confirm_deletion)
        builder.setPositiveButton(android.R.string.ok, ClickAction(9, action))
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    // Copies the values while holding the lock on `source`, so callers can iterate the returned
    // set without locking and without seeing later additions.
    fun getCameras(): LinkedHashSet<Any?> {
        synchronized(source!!) {
            return LinkedHashSet<Any?>((data as LinkedHashMap<Any?, Any?>).values)
        }
    }

    @Throws(InitializationException::class)
    fun addCameras(factory: CameraFactory) {
        synchronized(source!!) {
            try {
                for (cameraId in LinkedHashSet<String>(factory.availableCameraIds)) {
                    Logger.debug("CameraRepository", "Added camera: $cameraId")
                    (data as LinkedHashMap<String, Any?>).put(cameraId, factory.getCamera(cameraId))
                }
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }
    }

    // Binds an Int preference to `key` with the given default in the SharedPreferences from
    // `data`, and records it in `source` next to the others made by this holder.
    fun intPref(defaultValue: Int, key: String): com.afollestad.rxkprefs.StoredPref<Int> {
        val pref = com.afollestad.rxkprefs.StoredPref(
            data as SharedPreferences, key,
            defaultValue, PrefCodec.INT_CODEC
        )
        (source as ArrayList<Any?>).add(pref)
        return pref
    }

    // Holds the holder's own monitor, not the lock on `source`, and drops only `data`.
    fun release() {
        synchronized(this) {
            data = null
        }
    }

    // Returns the cached pair only when it was stored for the same text; otherwise `clear` empties
    // the cache and the result is null. With "abc" cached, asking for "abcd" returns null and
    // leaves nothing cached.
    fun getCached(text: String): kotlin.Pair<*, *>? {
        if (source as String? != text) {
            clear()
        }
        return data as kotlin.Pair<*, *>?
    }

    // The size is checked before allocating. A new board is all zeros, so both spawns find an
    // empty cell, and the score starts at 0 while `bestScore` and `options` carry over into the
    // record.
    fun startNewGame(size: Int, bestScore: Long, options: Boolean) {
        val random = data as DispatchingListener
        if (size < 4 || size > 6) {
            throw IllegalArgumentException("Invalid size")
        }
        val board = IntArray(size * size)
        spawnRandomTile(board, random)
        spawnRandomTile(board, random)
        source = UndoRecord(
            GameBoard(board, 0L, false, false, false), null, bestScore, options
        )
    }

    // Maps the internal state's ordinal onto the public numbering listed for the CameraState
    // helper. Ordinal 0 reports opening while the registry says another camera is closing, and
    // pending open otherwise. Unknown ordinals throw. A new value is posted only when it differs
    // from the current LiveData value, so repeated states do not notify observers again.
    fun updateState(internalState: CameraInternal.State, error: StateError?) {
        val newState: CameraState
        when (internalState.ordinal) {
            0 -> {
                val registry = source as CameraStateRegistry
                val closing = registry.isCameraClosing()
                newState = if (closing) CameraState(2, null) else CameraState(1, null)
            }

            1 -> newState = CameraState(2, error)
            2, 3 -> newState = CameraState(3, error)
            4, 6 -> newState = CameraState(4, error)
            5, 7 -> newState = CameraState(5, error)
            else -> throw IllegalStateException("Unknown internal camera state: $internalState")
        }
        Logger.debug("CameraStateMachine", "New public camera state $newState from $internalState and $error")
        val liveData = data as MutableLiveData<CameraState>
        if (!Objects.equals(liveData.value, newState)) {
            Logger.debug("CameraStateMachine", "Publishing new public camera state $newState")
            liveData.postValue(newState)
        }
    }

    // Synchronized on this holder. A name is recorded once, at its first request; the first call
    // creates an empty list, and later calls return that same list.
    @Synchronized
    fun getOrCreateBucket(bucket: String): List<Any?> {
        if (!(source as ArrayList<String>).contains(bucket)) {
            (source as ArrayList<String>).add(bucket)
        }
        var entries = (data as HashMap<String, Any?>).get(bucket) as MutableList<Any?>?
        if (entries == null) {
            entries = ArrayList()
            (data as HashMap<String, Any?>).put(bucket, entries)
        }
        return entries
    }

    // Type 7 prints "[ ", then the first nine goal-strength entries each followed by a space, then
    // "] " and the variable itself, using the Helpers builders. Every other type uses the default
    // `toString`.
    override fun toString(): String {
        when (type) {
            7 -> {
                val variable = source as SolverVariable?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = Helpers.newBuilder(text).append((source as SolverVariable).goalStrengthVector[i])
                            .append(" ").toString()
                    }
                }
                return Helpers.builderWith(text, "] ").append(source as SolverVariable?).toString()
            }

            else -> return super.toString()
        }
    }
}
