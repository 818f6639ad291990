package app.capture

import adapters.QuickAdapter

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.InputConfiguration
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.widget.TextView

import androidx.camera.view.PreviewView

import callbacks.CompletionCallback

import camera2.EventCallbacks
import camera2.ImplConfig

import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity.AccountDialogHandler
import com.Belnofen.WoodenLetter.app.dialog.AlertBuilder
import com.Belnofen.WoodenLetter.app.dialog.OptionsDialog
import com.Belnofen.WoodenLetter.app.dialog.SelectionDialog
import com.Belnofen.WoodenLetter.program.calculator.jobscore.JobScoreAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingSavedFiltersController
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.SavedRecordFilter
import com.Belnofen.WoodenLetter.ui.shell.ShellReorderHelper

import common.Holder

import compat.InputConfigWrapper
import compat.OutputConfigWrapper
import compat.SessionConfigWrapper

import completer.FutureCompleter
import completer.FutureResolver

import core.CameraExecutors
import core.Logger

import executors.HandlerScheduledExecutor
import executors.SequentialExecutor

import futures.AsyncTransform
import androidx.camera.core.impl.utils.futures.FutureChain as ChainedFuture
import futures.CombinedFuture
import futures.FutureCallbackListener
import futures.ImmediateFuture

import gestures.LongClickHandler

import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

import lambdas.Producer

import listeners.ItemClickListener

import menus.MenuItemClickHandler

import options.IconTextAdapter
import options.IconTextItem

import popup.PopupDialog

import preview.PreviewRequest
import preview.TransformInfo
import preview.TransformationListener

import previewview.PreviewStreamState
import previewview.SurfaceViewPreview

import request.CaptureRequestOptions

import results.ListenableResult

import scoring.OptionClickListener
import scoring.ScoreItemsFragment

import settings.CoordinateSettings

import stdlib.Lists
import stdlib.Ranges

import ui.DialogParams
import ui.TaskRunnable

/**
 * One listener object serving several callback interfaces. kind selects the branch where a method
 * handles more than one case, and each method casts first, second and third to the types its own
 * case expects, so a mismatched slot fails with ClassCastException.
 */
class CallbackHub(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : AsyncTransform,
    FutureResolver,
    TransformationListener,
    ItemClickListener,
    LongClickHandler,
    MenuItemClickHandler {

    fun onSurfaceReleased() {
        val viewHolder = first as Holder
        val streamObserver = second as StreamStateObserver
        val camera = third as androidx.camera.core.impl.o00oO0o_2
        val reference = (viewHolder.value as PreviewView).OoooO0
        // Clear the active observer only while it is still this one
        do {
            // IDLE is reported only by the call that actually cleared the reference. If another
            // observer has replaced it, the loop ends and that observer's state is left untouched.
            if (reference.compareAndSet(streamObserver, null)) {
                streamObserver.updateStreamState(PreviewStreamState.IDLE)
                break
            }
        } while (reference.get() === streamObserver)
        val future: Future<*>? = streamObserver.flowFuture as ChainedFuture?
        if (future != null) {
            // cancel(false) does not interrupt a step that is already running. Nulling the field
            // afterwards keeps a later release from cancelling it again.
            future.cancel(false)
            streamObserver.flowFuture = null
        }
        val observable = camera.OooO0o()
        // Removal happens under the map's own lock so concurrent adds and removes see a consistent
        // map. The follow-up task is posted to the main thread rather than run here.
        synchronized(observable.observers as HashMap<Any?, Any?>) {
            val adapter = (observable.observers as HashMap<Any?, Any?>)
                .remove(streamObserver) as androidx.camera.core.impl.o000OO?
            if (adapter != null) {
                adapter.Oooo0o.set(false)
                CameraExecutors.mainThread().execute(TaskRunnable(observable, 28, adapter))
            }
        }
    }

    override fun onTransformationInfoUpdated(info: TransformInfo?) {
        val mFirstView = first as Holder
        val camera = second as androidx.camera.core.impl.o00oO0o_2
        val surfaceRequest = third as PreviewRequest
        val previewSurface = mFirstView.value as PreviewView
        Logger.debug(
            "PreviewView",
            "Preview transformation info updated. $info"
        )
        val isFrontCamera = camera.OooOOO().OooO0OO() == 0
        val previewTransform = previewSurface.Oooo0oo
        val resolution = surfaceRequest.resolution
        val transformTag = "PreviewTransform"
        Logger.debug(
            transformTag,
            "Transformation info set: $info $resolution $isFrontCamera"
        )
        // info must be non-null. A null value throws NullPointerException before any field is
        // updated.
        previewTransform.cropRect = info!!.cropRect
        previewTransform.rotationDegrees = info.rotationDegrees
        val targetRotation = info.targetRotation
        previewTransform.targetRotation = targetRotation
        previewTransform.resolution = resolution
        previewTransform.isFrontCamera = isFrontCamera
        previewTransform.hasCameraTransform = info.hasCameraTransform
        previewTransform.sensorToBufferTransform = info.sensorToBufferTransform
        // This is false only when a target rotation is given (not -1) and the current preview view
        // is not a SurfaceViewPreview. In every other case it is true.
        val useDisplayRotation = if (targetRotation != -1) {
            val mPreviewSurfaceView = previewSurface.Oooo0oO
            if (mPreviewSurfaceView == null || mPreviewSurfaceView !is SurfaceViewPreview) {
                false
            } else {
                true
            }
        } else {
            true
        }
        previewSurface.Oooo = useDisplayRotation
        // Called only after every transform field above is assigned, so it never sees a mix of old
        // and new values.
        previewSurface.OooO00o()
    }

    override fun onViewLongClick(view: View): Boolean {
        val shell = first as ShellReorderHelper
        val targetView = second as View?
        val indexProvider = third as Producer
        // Long clicks during an animation or while locked change nothing, but the method still
        // returns true, so the event is consumed either way.
        if (!shell.isAnimating() && !shell.locked) {
            // The order is captured before the move so dispatchOrderChange can compare it against
            // the new order.
            val snapshot = shell.snapshotOrder()
            shell.moveView(
                Ranges.coerceIn((indexProvider.invoke() as Number).toInt(), 0, shell.container.childCount - 1),
                targetView
            )
            shell.dispatchOrderChange(snapshot)
            shell.onChanged.invoke()
        }
        return true
    }

    override fun onItemClick(adapter: QuickAdapter?, view: View?, index: Int) {
        when (kind) {
            5 -> {
                AccountDialogHandler.handleItemClick(
                    first as SelectionDialog?,
                    second as AccountDialogHandler?,
                    third as AccountManageActivity?,
                    adapter,
                    view,
                    index
                )
            }

            8 -> {
                val fragment = first as ScoreItemsFragment
                val items = second as ArrayList<*>?
                val scoreAdapter = third as JobScoreAdapter?
                val optionalAdapter = IconTextAdapter()
                optionalAdapter.tint = fragment.requireContext().getColor(R.color.gray)

                val pairs = Lists.newBuilder()
                pairs.add(
                    IconTextItem(
                        fragment.getString(R.string.title_edit),
                        null,
                        R.drawable.ic_baseline_edit_24,
                        2
                    )
                )
                pairs.add(
                    IconTextItem(
                        fragment.getString(R.string.copy),
                        null,
                        R.drawable.ic_content_copy_gray_24dp,
                        2
                    )
                )
                pairs.add(
                    IconTextItem(
                        fragment.getString(R.string.delete),
                        null,
                        R.drawable.ic_delete_black_24dp,
                        2
                    )
                )

                optionalAdapter.setList(pairs.build())

                val optionsDialogBuilder = OptionsDialog(fragment.requireActivity())
                optionsDialogBuilder.setTitleRes(R.string.title_options)
                optionsDialogBuilder.setListAdapter(optionalAdapter)
                optionsDialogBuilder.show()

                // The listener keeps the clicked row index together with the dialog, the list and
                // the adapter.
                optionalAdapter.setOnItemClickListener(
                    OptionClickListener(fragment, index, items, scoreAdapter, optionsDialogBuilder)
                )
            }

            else -> {
                val settings = first as CoordinateSettings
                val label = second as TextView
                val dialog = third as SelectionDialog

                // index is used both as the stored preference and as a label position, so it must
                // be a valid index into coordinateLabels.
                settings.coordinatePref.OooO0O0(index)
                label.text = settings.coordinateLabels[index]
                dialog.dismiss()
            }
        }
    }

    /**
     * State 2 is the only state that opens a session. States 0, 1 and 4 yield
     * IllegalStateException, and any other state yields CancellationException. Failures are
     * returned as completed futures, never thrown.
     */
    override fun apply(obj: Any?): ListenableResult {
        val session = first as SessionController
        val sessionConfig = second as androidx.camera.core.impl.o00
        val device = third as CameraDevice?
        val surfaces = obj as List<*>
        synchronized(session.lock) {
            val stateIndex = StateNames.ordinalOf(session.state)
            if (stateIndex != 0 && stateIndex != 1) {
                if (stateIndex == 2) {
                    // Surfaces are paired with deferrableSurfaces by position. The list must be in
                    // the same order and no longer than deferrableSurfaces, or indexing fails.
                    session.surfaceMap.clear()
                    for (i in 0 until surfaces.size) {
                        session.surfaceMap.put(
                            session.deferrableSurfaces[i] as androidx.camera.core.impl.o00000O0_2?,
                            surfaces[i] as Surface?
                        )
                    }
                    // The state moves to 4 before the session is opened, so a second call made
                    // meanwhile falls into the IllegalStateException branch.
                    session.state = 4
                    Logger.debug("CaptureSession", "Opening capture session.")
                    val stateCallbacks = arrayOf<SessionStateCallback?>(
                        session.stateCallback,
                        StateCallbackList(1, sessionConfig.OooO0OO)
                    )
                    // The session's own callback comes first, followed by the callbacks carried by
                    // the session config.
                    val combinedCallback = StateCallbackList(2, Arrays.asList(*stateCallbacks))
                    val config = sessionConfig.OooO0o.OooO0O0
                    val implConfig: Holder = ImplConfig(17, config)
                    val emptyCallbacks = EventCallbacks.createEmpty()
                    // When the option is absent, an empty callback set is used.
                    val eventCallbacks = config.OoooOoo(ImplConfig.EVENT_CALLBACK_OPTION, emptyCallbacks) as EventCallbacks
                    session.eventCallbacks = eventCallbacks
                    val callbackList = Collections.unmodifiableList(ArrayList<Any?>(eventCallbacks.callbacks))
                    val unwrappedCallbacks = ArrayList<Any?>()
                    for (callback in callbackList) {
                        if (callback != null) {
                            throw ClassCastException()
                        }
                        unwrappedCallbacks.add(null)
                    }
                    val repeatingConfigs = ArrayList<Any?>()
                    val iterator = unwrappedCallbacks.iterator()
                    // The capture session is opened only on this path, that is, when the event
                    // callback list is empty.
                    if (!iterator.hasNext()) {
                        val repeatingConfig = sessionConfig.OooO0o
                        val requestBuilder = androidx.camera.core.impl.o0OO00O_2(repeatingConfig)
                        for (i in 0 until repeatingConfigs.size) {
                            requestBuilder.OooO0OO((repeatingConfigs[i] as androidx.camera.core.impl.oo0o0Oo_2).OooO0O0)
                        }
                        val outputConfigs = ArrayList<OutputConfigWrapper>()
                        val physicalCameraId = (implConfig.value as androidx.camera.core.impl.o000000_2)
                            .OoooOoo(ImplConfig.PHYSICAL_CAMERA_ID_OPTION, null) as String?
                        val outputs = sessionConfig.OooO00o
                        for (i in 0 until outputs.size) {
                            val output = outputs[i] as androidx.camera.core.impl.OooO_2
                            val outputConfig = session.createOutputConfiguration(output, session.surfaceMap, physicalCameraId)
                            // A stream use case is applied only to outputs that have an entry in
                            // streamUseCaseMap. Other outputs keep their default.
                            if (session.streamUseCaseMap.containsKey(output.OooO00o)) {
                                val streamUseCase = session.streamUseCaseMap[output.OooO00o] as Long
                                outputConfig.impl.setStreamUseCase(streamUseCase)
                            }
                            outputConfigs.add(outputConfig)
                        }
                        // Keep only the first output configuration for each surface
                        val addedSurfaces = ArrayList<Any?>()
                        val uniqueOutputs = ArrayList<OutputConfigWrapper>()
                        for (i in 0 until outputConfigs.size) {
                            val outputConfig = outputConfigs[i]
                            // The first configuration seen for a surface wins. For example,
                            // outputs A, B, A2 where A2 shares A's surface reduce to A, B.
                            if (addedSurfaces.contains(outputConfig.impl.outputSurface())) {
                                continue
                            }
                            addedSurfaces.add(outputConfig.impl.outputSurface())
                            uniqueOutputs.add(outputConfig)
                        }
                        val opener = session.openerHolder.value as SynchronizedSession
                        opener.sessionStateCallback = combinedCallback
                        val sessionConfiguration = SessionConfigWrapper(
                            uniqueOutputs,
                            opener.executor,
                            SessionStateAdapter(1, opener)
                        )
                        if (sessionConfig.OooO0o.OooO0OO == 5) {
                            val inputConfiguration: InputConfiguration? = sessionConfig.OooO0oO
                            if (inputConfiguration != null) {
                                val inputConfig = InputConfigWrapper.wrap(inputConfiguration)
                                sessionConfiguration.impl.setInputConfiguration(inputConfig)
                            }
                        }
                        try {
                            val captureConfig = requestBuilder.OooO0Oo()
                            val request: CaptureRequest?
                            if (device == null) {
                                request = null
                            } else {
                                val builder = device.createCaptureRequest(captureConfig.OooO0OO)
                                CaptureRequestOptions.applyOptions(builder, captureConfig.OooO0O0)
                                request = builder.build()
                            }
                            if (request != null) {
                                sessionConfiguration.impl.setSessionParameters(request)
                            }
                        } catch (e: CameraAccessException) {
                            // A CameraAccessException becomes a failed future, and the state stays
                            // at 4.
                            return ImmediateFuture(1, e)
                        }
                        val openerHolder = session.openerHolder
                        val surfaceList = session.deferrableSurfaces
                        return (openerHolder.value as SynchronizedSession).openCaptureSession(
                            device,
                            sessionConfiguration,
                            surfaceList
                        )
                    }
                    if (iterator.next() == null) {
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
                if (stateIndex != 4) {
                    val e = CancellationException(
                        "openCaptureSession() not execute in state: " + StateNames.nameOf(session.state)
                    )
                    return ImmediateFuture(1, e)
                }
            }
            val e = IllegalStateException(
                "openCaptureSession() should not be possible in state: " + StateNames.nameOf(session.state)
            )
            return ImmediateFuture(1, e)
        }
    }

    override fun awaitSurfaces(completer: FutureCompleter): Any {
        when (kind) {
            1 -> {
                first as StreamStateObserver
                val cameraInfo = second as androidx.camera.core.impl.o00Ooo_2
                val callbacksToClear = third as ArrayList<Any?>
                // The callback is recorded in callbacksToClear as well as registered with
                // cameraInfo. The direct executor runs it on the thread that delivers the result.
                val captureCallback = CaptureResultCallback(completer, cameraInfo)
                callbacksToClear.add(captureCallback)
                cameraInfo.OooO0oO(CameraExecutors.direct(), captureCallback)
                // The returned string only labels the pending future.
                return "waitForCaptureResult"
            }

            else -> {
                val futures = first as ArrayList<*>
                val handle = second as HandlerScheduledExecutor
                val executor = third as SequentialExecutor?
                val future = CombinedFuture(ArrayList(futures), false, CameraExecutors.direct())
                // Give up waiting for the surfaces after five seconds
                val scheduledFuture = handle.schedule(
                    TimeoutRunnable(6, executor, future, completer),
                    5000L,
                    TimeUnit.MILLISECONDS
                )
                val cancelTask = CancelRunnable(22, future)
                val cancellationFuture = completer.cancellationFuture
                // Cancelling the completer cancels the combined wait. With no cancellation future,
                // nothing is propagated.
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(cancelTask, executor)
                }
                // The completion callback receives the scheduled timeout task along with the
                // completer.
                val completionCallback = CompletionCallback(completer, scheduledFuture, false, 8)
                future.addListener(FutureCallbackListener(future, 0, completionCallback), executor)
                return "surfaceList"
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val popup = first as PopupDialog
        val controller = second as BookkeepingSavedFiltersController
        val filter = third as SavedRecordFilter?

        popup.dismiss()
        when (item.itemId) {
            0 -> {
                // filter may be null here and is passed through as is.
                controller.applyFilter(filter)
            }

            1 -> {
                controller.editFilter(filter)
            }

            2 -> {
                val activity = controller.activity
                // Any earlier delete dialog is closed first, and the reference is replaced at the
                // end, so only one delete dialog is tracked.
                controller.deleteDialog?.dismiss()
                val builder = AlertBuilder(activity)
                builder.setTitleRes(R.string.bk_filter_delete)
                val message = activity.getString(
                    R.string.bk_filter_delete_message,
                    filter!!.name
                )
                (builder.params as DialogParams).message = message
                // Cancel has no listener and only closes the dialog.
                builder.setNegativeButtonRes(android.R.string.cancel, null)
                builder.setPositiveButtonRes(
                    R.string.bk_filter_delete_confirm,
                    DialogClickHandler(controller, 7, filter)
                )
                controller.deleteDialog = builder.showDialog()
            }
        }
        return true
    }
}
