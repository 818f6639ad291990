package app.capture

import app.adapter2.ItemAdapter
import android.hardware.camera2.CaptureRequest
import android.view.View
import androidx.camera.core.impl.Oooo0_2
import androidx.camera.core.impl.o000O0o_2
import androidx.camera.core.impl.o000_2
import androidx.camera.core.impl.o0OO00O_2
import androidx.camera.core.impl.oo0o0Oo_2
import async.AsyncResult
import camera.CameraImage
import camera2.Camera2Config
import camerautil.CameraExecutors
import camerautil.CameraLog
import capturedata.CaptureResultImageInfo
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifAttr
import commands.ViewCommand
import concurrent.FutureAdapter
import futures.AsyncFunction
import futures.ListFuture
import app.geom.Expression
import app.geom.SurfaceMath
import listener.OnItemClickListener
import rows.RowActionsHost
import util.ToastUtils

/**
 * Callback shared by several lambdas; [type] and the captured objects select the behaviour.
 */
class DialogItemClickListener : AsyncFunction, Expression, OnItemClickListener, OnTextSubmitListener, ViewCommand {
    val target: Any
    val type: Int
    val source: Any

    constructor(target: Any, type: Int, source: Any) {
        this.target = target
        this.type = type
        this.source = source
    }

    constructor(fragment: ValmeToTodoListFragment, type: Int, dialog: BottomActionDialog) {
        this.target = fragment
        this.type = type
        this.source = dialog
    }

    constructor(type: Int, target: Expression, source: Expression) {
        this.type = type
        this.target = target
        this.source = source
    }

    /**
     * Both target and source are cast as Expression for every type. Type 0 gives first minus
     * second at x, type 2 the alternate value of first, and any other type first alone. y, radius
     * and the angles are not used.
     */
    override fun evaluate(x: Double, y: Double, radius: Double, startAngle: Double, sweepAngle: Double, arcWidth: Double): Double {
        val first = target as Expression
        val second = source as Expression
        if (type == 0) {
            return SurfaceMath.evaluateAt(first, x, arcWidth) - SurfaceMath.evaluateAt(second, x, arcWidth)
        }
        if (type == 2) {
            return SurfaceMath.evaluateAlternate(first, x, arcWidth)
        }
        return SurfaceMath.evaluateAt(first, x, arcWidth)
    }

    /**
     * type is passed on as the row argument, with source as the list. The click is always reported
     * as handled.
     */
    override fun perform(view: View): Boolean {
        val host = target as RowActionsHost
        val list = source as List<*>
        host.showRowActions(type, list)
        return true
    }

    /**
     * type holds the item position. Index 0 goes through deleteItem, and any other index removes
     * the item in place. The dialog is dismissed in both cases.
     */
    override fun onItemClick(adapter: ItemAdapter, view: View, index: Int) {
        val fragment = target as ValmeToTodoListFragment
        val dialog = source as BottomActionDialog
        val pos = type
        if (index == 0) {
            fragment.deleteItem(pos)
        } else {
            val viewModel = fragment.viewModel
            val liveData = viewModel.todoList
            liveData.getValue()?.removeAt(pos)
            // Setting the same list again is what notifies observers, since removeAt alone sets no
            // new LiveData value. If the value is null, nothing is removed and null is set again.
            liveData.setValue(liveData.getValue())
            viewModel.saveConfig()
            ToastUtils.showToastResource(fragment.requireContext(), R.string.prompt_deleted)
        }
        dialog.dismiss()
    }

    /**
     * type is the adapter row of attr. On IOException, attr.value keeps its old text and the row
     * is not refreshed.
     */
    override fun onTextSubmit(text: String) {
        val activity = target as ExifActivity
        val attr = source as ExifAttr
        val pos = type
        try {
            val writer = activity.exifReader
            writer?.setAttribute(attr.tag, text)
            val writer2 = activity.exifReader
            writer2?.saveAttributes()
            activity.toast(R.string.prompt_change_success)
            attr.value = text
            val adapter = activity.recyclerView!!.adapter
            adapter!!.notifyItemRangeChanged(pos, 1)
        } catch (e: java.io.IOException) {
            activity.toast(e)
            e.printStackTrace()
        }
    }

    /**
     * Builds one request per config, submits them all in one call, and returns a future over the
     * per-request results in config order.
     */
    override fun apply(input: Any?): AsyncResult {
        val surfaceView = target as PlotCanvas
        val configs = source as ArrayList<oo0o0Oo_2>
        val session = surfaceView.session

        val deferredList = ArrayList<AsyncResult>()
        val configList = ArrayList<oo0o0Oo_2>()

        for (config in configs) {
            val builder = o0OO00O_2(config)
            val templateType = config.OooO0OO

            var captureResult: Oooo0_2? = null
            // Zero-shutter-lag requests reuse a buffered frame when it can be queued to the writer.
            if (templateType == 5) {
                val zslControl = session.zslControl
                if (!zslControl.disabled && !zslControl.suspended) {
                    // An empty buffer throws NoSuchElementException, which is treated as no
                    // buffered frame.
                    val bufferedImage = try {
                        zslControl.imageBuffer.dequeue() as CameraImage?
                    } catch (e: NoSuchElementException) {
                        CameraLog.warn("ZslControlImpl", "dequeueImageFromBuffer no such element")
                        null
                    }
                    if (bufferedImage != null) {
                        val writerControl = session.zslControl
                        val image = bufferedImage.getImage()
                        val imageWriter = writerControl.imageWriter
                        if (imageWriter != null && image != null) {
                            val queued = try {
                                imageWriter.queueInputImage(image)
                                true
                            } catch (e: IllegalStateException) {
                                CameraLog.warn(
                                    "ZslControlImpl",
                                    "enqueueImageToImageWriter throws IllegalStateException = " + e.message
                                )
                                false
                            }
                            // The buffered capture result is used only after the writer accepted
                            // its image. Otherwise the request falls back to a template below.
                            if (queued) {
                                val imageInfo = bufferedImage.getImageInfo()
                                if (imageInfo is CaptureResultImageInfo) {
                                    captureResult = imageInfo.captureResult
                                }
                            }
                        }
                    }
                }
            }

            if (captureResult != null) {
                builder.OooO0oo = captureResult
            } else {
                // Mode 3 without flag forces template 4. A template other than -1 and 5 is kept.
                // Template -1, or 5 without a reused frame, becomes 2.
                val newTemplate = if (surfaceView.mode == 3 && !surfaceView.flag) {
                    4
                } else if (templateType != -1 && templateType != 5) {
                    -1
                } else {
                    2
                }
                if (newTemplate != -1) {
                    builder.OooO0OO = newTemplate
                }
            }

            val aeModeOverride = surfaceView.aeModeOverride
            // The AE mode option is added only for type 0.
            if (aeModeOverride.hasQuirk && type == 0 && aeModeOverride.enabled) {
                val options = o000_2.OooO0O0()
                options.OooO0oo(Camera2Config.optionKey(CaptureRequest.CONTROL_AE_MODE), 3)
                builder.OooO0OO(Camera2Config(17, o000O0o_2.OooO00o(options)))
            }

            deferredList.add(FutureAdapter.getFuture(CaptureRequestResolver(surfaceView, builder)))
            configList.add(builder.OooO0Oo())
        }
        // Every future is created before any request is submitted.
        session.submitCaptureRequests(configList)
        return ListFuture(ArrayList(deferredList), true, CameraExecutors.sharedExecutor())
    }
}
