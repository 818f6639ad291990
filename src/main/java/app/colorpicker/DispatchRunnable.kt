package app.colorpicker

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import app.camera.task.AttributeReader
import app.dispatch.BaseActivity
import app.tordano.TordanoFragment
import app.livedata.MediaSaver
import cache.BoundedCache
import app.core.DelayedInstallCallback
import com.Belnofen.WoodenLetter.DispatchAction
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.SearchFragment
import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeLambda
import com.Belnofen.WoodenLetter.routers.DismissWindowAction
import com.Belnofen.WoodenLetter.ui.shell.ActionDispatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import composition.CompositionWidgetRequest
import composition.ResultHandler
import danmaku.DanmakuConfigBinding
import files.FileExtUtil
import gif.GifDecoder
import gif.GifFrame
import holder.LoadingHolder
import holder.ViewAlphaHolder
import location.LocationQueryFragment
import motion.Direction
import motion.DurationListener
import motion.SpringMotion
import org.slf4j.helpers.OooOOO0_2
import progress.ProgressEntry
import report.AnnualReportSnapshot
import widget.ItemGroupView
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

 /**
  * Runs one of several actions chosen by kind. payload must be the type that branch casts to, or a
  * ClassCastException is thrown. Any kind not listed here falls to the last branch.
  */
 class DispatchRunnable(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val thread: ColorRefreshThread = payload as ColorRefreshThread
                // The task runs first, so the refreshed color reflects the step it just made.
                thread.task.run()
                thread.owner.updatePixelColor()
            }
            1 -> {
                val activity: WoodboxCropActivity = payload as WoodboxCropActivity
                val i1: Int = WoodboxCropActivity.RESULT_NONE
                activity.updateCropInfo()
            }
            
            2 -> {
                // Decode every GIF frame and save each one as a PNG image
                val reader: AttributeReader = payload as AttributeReader
                val list = ArrayList<Uri>()
                val decoder = GifDecoder()
                val file = reader.sourceFile as File?
                decoder.read(if (file != null) FileExtUtil.readFileBytes(file) else null)
                OooOOO0_2.OooOo0o(QRCodeLambda(reader, 8, decoder))
                val frameCount = decoder.frameCount
                ArrayList<Any>()
                for (i1 in 0 until frameCount) {
                    try {
                        // The pointer wraps with modulo, so with 3 frames it goes 0, 1, 2, 0. The
                        // loop bound was read before the loop, so zero frames means no division
                        // here.
                        decoder.framePointer = (decoder.framePointer + 1) % decoder.frameCount
                        val bitmap = decoder.getNextFrame()
                        if (i1 >= 0 && i1 < decoder.frameCount) {
                            val delay = (decoder.frames[i1] as GifFrame).delay
                        }
                        // The frame index keeps names apart within one run, and the timestamp
                        // keeps them apart across runs.
                        val s = "gif_frame_" + i1 + "_" + System.currentTimeMillis() + ".png"
                        // A missing frame throws here and is caught below. Only that frame is
                        // skipped.
                        val uri = MediaSaver.saveBitmap(bitmap!!, reader.activity as BaseActivity, s, "woodbox")
                        if (uri != null) {
                            list.add(uri)
                        }
                        // Progress is posted once per frame, including frames whose save returned
                        // null.
                        OooOOO0_2.OooOo0o(DispatchAction(i1, 8, reader))
                    } catch (e: Exception) {
                        // A failing frame reports its exception, and the loop goes on with the
                        // next frame.
                        OooOOO0_2.OooOo0o(QRCodeLambda(reader, 9, e))
                    }
                }
                // Posted once after all frames, with only the URIs that were actually saved.
                OooOOO0_2.OooOo0o(ActionDispatcher(reader, list))
            }
            
            3 -> {
                val fragment: LocationQueryFragment = payload as LocationQueryFragment
                fragment.setLoading(false)
            }
            
            4 -> {
                val fragment: TordanoFragment = payload as TordanoFragment
                val controller = fragment.queryHelper
                // The pre-increment stores the next offset before the search is issued, so each
                // run asks for the following page.
                controller.searchPhrase(++controller.offset, controller.items as String)
            }
            5 -> {
                val action: DismissWindowAction = payload as DismissWindowAction
                action.invoke()
            }
            6 -> {
                MaterialButton.OooO0O0(payload as MaterialButton)
            }
            7 -> {
                val layoutManager: CarouselLayoutManager = payload as CarouselLayoutManager
                layoutManager.o00oO0o()
            }
            8 -> {
                val cache: BoundedCache = payload as BoundedCache
                val request: CompositionWidgetRequest? = cache.request as CompositionWidgetRequest?
                if (request != null) {
                    // Nothing is dispatched while no request is set.
                    request.dispatch(cache.handler as ResultHandler, cache.view as View, true)
                }
            }
            9 -> {
                val binding: DanmakuConfigBinding = payload as DanmakuConfigBinding
                // The pending flag is cleared even when neither branch below applies the value.
                binding.isPending = false
                val behavior: SideSheetBehavior<*> = binding.sheet as SideSheetBehavior<*>
                val dragHelper = behavior.OoooOO0
                if (dragHelper != null && dragHelper.isReady()) {
                    binding.applyValue(binding.value)
                } else if (behavior.OoooO == 2) {
                    behavior.OooOoo0(binding.value)
                }
            }
            10 -> {
                val groupView: ItemGroupView = payload as ItemGroupView
                groupView.setActiveThumbIndex(-1)
                groupView.invalidate()
            }
            
            11 -> {
                val loadingHolder: LoadingHolder = payload as LoadingHolder
                loadingHolder.setSpinning(true)
            }
            12 -> {
                val alphaHolder: ViewAlphaHolder = payload as ViewAlphaHolder
                // The popup state is read once, so the icon and the stored flag cannot disagree.
                val popupShowing = alphaHolder.autoCompleteView.isPopupShowing
                alphaHolder.updateEndIcon(popupShowing)
                alphaHolder.popupShowing = popupShowing
            }
            13 -> {
                val inputLayout: TextInputLayout = payload as TextInputLayout
                inputLayout.OoooO00.requestLayout()
            }
            14 -> {
                // Advance every running spring animation by one frame
                val handler = (payload as Direction).callbackRelay.owner as Direction
                // frameTime drives the spring step, and currentTime decides whether a delayed
                // start has come due.
                val frameTime = SystemClock.uptimeMillis()
                val list = handler.animations
                val currentTime = SystemClock.uptimeMillis()
                var index = 0
                // The loop uses an index rather than an iterator. Finished animations are set to
                // null in place and compacted after the loop, so indices stay valid.
                while (index < list.size) {
                    val animation = list[index]
                    index++
                    if (animation != null) {
                        val delays = handler.delayedStartTimes
                        val startTime = delays.get(animation) as Long?
                        if (startTime != null) {
                            // A start time that has not yet passed skips this animation for this
                            // frame and keeps its entry.
                            if (startTime >= currentTime) {
                                continue
                            }
                            delays.remove(animation)
                        }
                        val lastFrameTime = animation.lastFrameTime
                        // A zero lastFrameTime marks the first frame. The time is recorded and the
                        // current value applied without stepping.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = frameTime
                            animation.setPropertyValue(animation.value)
                        } else {
                            animation.lastFrameTime = frameTime
                            val durationScale = SpringMotion.getHandler().durationScale
                            // A zero duration scale makes the delta huge, so the spring settles at
                            // once. Otherwise 16 ms at scale 0.5 gives a delta of 32.
                            val deltaTime = if (durationScale == 0.0f) 2147483647L else ((frameTime - lastFrameTime) / durationScale).toLong()
                            val finished: Boolean
                            // An end request jumps straight to the final position, applying any
                            // pending target first, with zero velocity.
                            if (animation.endRequested) {
                                val pending = animation.pendingFinalPosition
                                // Float.MAX_VALUE serves as the "no pending target" marker.
                                if (pending != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pending.toDouble()
                                    animation.pendingFinalPosition = Float.MAX_VALUE
                                }
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                animation.endRequested = false
                                finished = true
                            } else {
                                // A target changed mid-flight is handled by stepping half the
                                // delta toward the old target, then half toward the new one.
                                // Integer halving drops an odd millisecond: 17 becomes 8 + 8.
                                if (animation.pendingFinalPosition != Float.MAX_VALUE) {
                                    val spring = animation.spring
                                    val halfDelta = deltaTime / 2L
                                    val midState = spring.updateValues(animation.value.toDouble(), animation.velocity.toDouble(), halfDelta)
                                    val targetSpring = animation.spring
                                    targetSpring.finalPosition = animation.pendingFinalPosition.toDouble()
                                    animation.pendingFinalPosition = Float.MAX_VALUE
                                    val endState = targetSpring.updateValues(midState.position.toDouble(), midState.velocity.toDouble(), halfDelta)
                                    animation.value = endState.position
                                    animation.velocity = endState.velocity
                                } else {
                                    val state = animation.spring.updateValues(animation.value.toDouble(), animation.velocity.toDouble(), deltaTime)
                                    animation.value = state.position
                                    animation.velocity = state.velocity
                                }
                                // This keeps the value within the finite float range.
                                animation.value = max(animation.value, -Float.MAX_VALUE)
                                animation.value = min(animation.value, Float.MAX_VALUE)
                                val clampedValue = animation.value
                                val velocity = animation.velocity
                                val spring = animation.spring
                                // The animation finishes only when both velocity and distance to
                                // the final position are below their thresholds. It then snaps to
                                // the final position.
                                if (!(abs(velocity) < spring.velocityThreshold)
                                    || !(abs(clampedValue - spring.finalPosition.toFloat()) < spring.valueThreshold)) {
                                    finished = false
                                } else {
                                    animation.value = animation.spring.finalPosition.toFloat()
                                    animation.velocity = 0.0f
                                    finished = true
                                }
                            }
                            // The clamp is repeated because the end-request path skipped the one
                            // above.
                            animation.value = min(animation.value, Float.MAX_VALUE)
                            animation.value = max(animation.value, -Float.MAX_VALUE)
                            animation.setPropertyValue(animation.value)
                            if (finished) {
                                val endListeners = animation.endListeners
                                animation.running = false
                                val animationHandler = SpringMotion.getHandler()
                                animationHandler.delayedStartTimes.remove(animation)
                                val callbacks = animationHandler.animations
                                val indexOf = callbacks.indexOf(animation)
                                if (indexOf >= 0) {
                                    // The slot is nulled and marked dirty rather than removed, so
                                    // the index loop above is not shifted.
                                    callbacks[indexOf] = null
                                    animationHandler.listDirty = true
                                }
                                // Resetting to zero makes the next start treat its first frame as
                                // initial.
                                animation.lastFrameTime = 0L
                                animation.valueInitialized = false
                                var i3 = 0
                                while (i3 < endListeners.size) {
                                    if (endListeners[i3] != null) {
                                        val progressBar = (endListeners[i3] as ProgressEntry).progressBar
                                        // A drawable level of 10000 is the maximum drawable level,
                                        // so onProgressFull fires only on a full bar.
                                        if (progressBar.progressDrawable != null
                                            && progressBar.progressDrawable.level == 10000) {
                                            progressBar.onProgressFull()
                                        }
                                    }
                                    i3++
                                }
                                // Null listeners are removed back to front so the remaining
                                // indices stay valid.
                                for (i4 in endListeners.size - 1 downTo 0) {
                                    if (endListeners[i4] == null) {
                                        endListeners.removeAt(i4)
                                    }
                                }
                            }
                        }
                    }
                }
                if (handler.listDirty) {
                    for (i1 in list.size - 1 downTo 0) {
                        if (list[i1] == null) {
                            list.removeAt(i1)
                        }
                    }
                    // Once no animations remain on API 33 and above, the duration scale listener
                    // is unregistered.
                    if (list.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val scaleHolder = handler.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(scaleHolder.listener as DurationListener)
                        scaleHolder.listener = null
                    }
                    handler.listDirty = false
                }
                // The next frame is requested only while animations remain, so the loop stops by
                // itself.
                if (list.size > 0) {
                    val scheduler = handler.frameScheduler
                    val frameRunnable = handler.frameRunnable
                    (scheduler.choreographer as Choreographer).postFrameCallback(DelayedInstallCallback(frameRunnable))
                }
            }
            15 -> {
                val fragment: SearchFragment = payload as SearchFragment
                val loader = fragment.couponLoader
                loader.loadPage(++loader.page, loader.keyword as String)
            }
            
            else -> {
                val view = (payload as AnnualReportSnapshot).view
                val parent = view.parent
                // A view with no parent, or with a parent that is not a ViewGroup, is left as is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
        }
    }
}
