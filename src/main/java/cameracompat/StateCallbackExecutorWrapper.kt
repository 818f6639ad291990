/*
 * Forwards each overridden capture-session state event, with the same arguments, to the wrapped
 * callback by posting it to the given executor, so the wrapped callback runs wherever that
 * executor runs its tasks.
 */
package cameracompat

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import java.util.concurrent.Executor

/** Hands each capture-session state callback to [wrapped] on [executor]. */
class StateCallbackExecutorWrapper(
    private val executor: Executor,
    private val wrapped: CameraCaptureSession.StateCallback
) : CameraCaptureSession.StateCallback() {
    /**
     * Returns once the task is handed to execute; the wrapped callback may run later on the
     * executor's thread, so event order follows the executor.
     */
    override fun onConfigured(session: CameraCaptureSession) = executor.execute { wrapped.onConfigured(session) }
    override fun onConfigureFailed(session: CameraCaptureSession) = executor.execute { wrapped.onConfigureFailed(session) }
    override fun onReady(session: CameraCaptureSession) = executor.execute { wrapped.onReady(session) }
    override fun onActive(session: CameraCaptureSession) = executor.execute { wrapped.onActive(session) }
    override fun onCaptureQueueEmpty(session: CameraCaptureSession) = executor.execute { wrapped.onCaptureQueueEmpty(session) }
    override fun onClosed(session: CameraCaptureSession) = executor.execute { wrapped.onClosed(session) }
    /**
     * The surface goes through unchanged, so the wrapped callback can tell which output was
     * prepared.
     */
    override fun onSurfacePrepared(session: CameraCaptureSession, surface: Surface) =
        executor.execute { wrapped.onSurfacePrepared(session, surface) }
}
