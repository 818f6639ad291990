/*
 * Implements nine callback interfaces in one stateless class, each method switching on type or
 * ignoring it. It routes task events, supplies a camera preview surface backed by a detached
 * texture, and pads views from window insets. It also reports premium status and remaining time
 * from PrintPremiumHelper, refreshes widgets on a preference click, and maps inputs to fixed
 * boolean results. Nothing besides type is stored, so two instances with the same type behave the
 * same.
 */
package app.capture

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceClickListener
import androidx.camera.core.Preview.SurfaceProvider
import androidx.camera.core.SurfaceRequest
import camerautil.CameraExecutors
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener
import com.Belnofen.WoodenLetter.app.widget.VerseWidgetHelper
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintPremiumHelper
import functions.ValueFunction
import app.geom.Expression
import androidx.core.view.WindowInsetsCompat as AppWindowInsets
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import surfaces.ReleaseCallback
import tasks.Task
import tasks.TaskCallback
import tasks.TaskNotification
import app.pdf.layout.Authority as AvailabilityCheck
import app.pdf.layout.PrintRequest as TimeSource

/**
 * Callback shared by several lambdas that capture nothing; [type] selects the behaviour.
 */
class MultiCallback(val type: Int) : ValueFunction, SurfaceProvider, InsetsListener, AvailabilityCheck,
    TimeSource.Clock, OnTextSubmitListener, TaskNotification, OnPreferenceClickListener, Expression {

    override fun evaluate(x: Double, y: Double, radius: Double, startAngle: Double, sweepAngle: Double, arcWidth: Double): Double {
        // Returns x for type 28 and y otherwise, ignoring the arc arguments: (3, 4, …) gives 3 or
        // 4.
        return if (type == 28) x else y
    }

    override fun dispatch(callback: TaskCallback, task: Task) {
        // Types 22 to 25 map to the started, finished, cancelled and paused callbacks. Every other
        // type, including 26 or 0, resumes.
        when (type) {
            22 -> callback.onTaskStarted(task)
            23 -> callback.onTaskFinished(task)
            24 -> callback.onTaskCancelled(task)
            25 -> callback.onPaused()
            else -> callback.onResumed()
        }
    }

    override fun onSurfaceRequested(output: SurfaceRequest) {
        // Supplies CameraX a Surface over a SurfaceTexture sized to the requested resolution and
        // detached from its GL context. The surface and texture go to ReleaseCallback, which
        // provideSurface runs on the shared executor once the camera stops using the surface.
        val dummyTexture = SurfaceTexture(0)
        dummyTexture.setDefaultBufferSize(output.resolution.width, output.resolution.height)
        dummyTexture.detachFromGLContext()
        val surface = Surface(dummyTexture)
        output.provideSurface(surface, CameraExecutors.sharedExecutor(), ReleaseCallback(surface, 1, dummyTexture))
    }

    override fun isValid(): Boolean {
        return PrintPremiumHelper.isPremiumActive()
    }

    override fun onApplyWindowInsets(view: View, insets: AppWindowInsets): AppWindowInsets {
        val windowInsets = insets

        // Each padding branch copies the insets for its mask into the view's padding and returns
        // insets unconsumed, so child views still receive them.
        return when (type) {
            8, 12, 17 -> {
                val systemInsets = windowInsets.getInsets(647)
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
                insets
            }
            11 -> {
                val systemInsets = windowInsets.getInsets(128)
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
                insets
            }
            13 -> {
                val systemInsets = windowInsets.getInsets(519)
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
                insets
            }
            // Bottom padding also covers the insets of type 8.
            16 -> {
                // Example: if the first mask gives bottom 24 and mask 8 gives bottom 300, the
                // bottom padding becomes 300.
                val systemInsets = windowInsets.getInsets(647)
                val bottomInsets = windowInsets.getInsets(8)
                view.setPadding(
                    systemInsets.left,
                    systemInsets.top,
                    systemInsets.right,
                    maxOf(systemInsets.bottom, bottomInsets.bottom)
                )
                insets
            }
            // Type 20 leaves the padding unchanged.
            20 -> insets
            // Only the top padding is updated, and only when it changed.
            else -> {
                val top = windowInsets.getInsets(1).top
                if (view.paddingTop != top) {
                    view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                }
                insets
            }
        }
    }

    override fun onTextSubmit(text: String) {
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Returning true marks the click as handled.
        VerseWidgetHelper.updateAll(true)
        return true
    }

    override fun apply(input: Any?): Any? {
        // Type 0 yields true and type 4 false, regardless of input. Type 2 needs a List and
        // reports whether it holds true: [false, true] gives true, and an empty list gives false.
        // Other types give null.
        return when (type) {
            0 -> true
            2 -> (input as List<*>).contains(true)
            4 -> false
            else -> null
        }
    }

    override fun current(): Long {
        // Reports the remaining premium time, not the wall clock.
        return PrintPremiumHelper.getRemainingTime()
    }
}
