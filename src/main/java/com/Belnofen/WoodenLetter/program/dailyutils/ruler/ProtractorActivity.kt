/*
 * Shows a live camera preview behind the protractor screen, switched on and off by a toggle
 * button. A shared CameraController, created once with the application context, runs the preview
 * on the layout's SurfaceView. surfaceReady records whether the surface exists. While it does,
 * setupSurfaceHolder starts the preview at once; otherwise it registers this activity as the
 * holder callback and surfaceCreated starts it. Pausing or switching the toggle off stops the
 * preview, asks FlashlightManager to turn the flash off, then releases the camera and clears it
 * from the controller.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.CompoundButton
import android.widget.ToggleButton
import com.Belnofen.WoodenLetter.BaseActivity
import camera.CameraController
import camera.FlashlightManager
import com.Belnofen.WoodenLetter.R
import java.io.IOException

class ProtractorActivity : BaseActivity(), SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {
    private var surfaceView: SurfaceView? = null
    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether a preview can start
     * right away.
     */
    private var surfaceReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cycle_ruler)
        val mDecorView = window.decorView
        // Hides the status and navigation bars in sticky immersive mode, with the layout drawn
        // behind them.
        mDecorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val mContext = application
        // The controller is created only if none exists, using the application context instead of
        // this activity.
        if (CameraController.instance == null) {
            CameraController.instance = CameraController(mContext)
        }
        surfaceReady = false
        val metric = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metric)
        val cameraSwicth: ToggleButton = findViewById(R.id.camera_swicth)
        cameraSwicth.setOnCheckedChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the preview restarts after onPause has released the camera.
        setupSurfaceHolder()
    }

    override fun onDestroy() {
        CameraController.instance.stopPreview()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        CameraController.instance.stopPreview()
        // Release the camera if it is open
        val cameraController = CameraController.instance
        // The flash is turned off before release, and a failure there is only printed, so the
        // camera is still released.
        if (cameraController.camera != null) {
            val target = FlashlightManager.hardwareService
            if (target != null) {
                try {
                    FlashlightManager.invoke(target, FlashlightManager.setFlashEnabledMethod, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cameraController.camera.release()
            // Clearing the reference marks the camera as closed for the next check.
            cameraController.camera = null
        }
    }

    private fun setupSurfaceHolder() {
        val surface = findViewById<View>(R.id.surface) as SurfaceView
        surfaceView = surface
        val surfaceHolder = surface.holder
        if (surfaceReady) {
            try {
                // Failures to start the preview are swallowed, leaving the surface empty instead
                // of crashing.
                CameraController.instance.startPreview(surfaceHolder)
            } catch (ignore: IOException) {
            } catch (ignore: RuntimeException) {
            }
        } else {
            surfaceHolder.addCallback(this)
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard keeps a repeated callback from starting a second preview.
        if (!surfaceReady) {
            surfaceReady = true
            try {
                CameraController.instance.startPreview(holder)
            } catch (ignore: IOException) {
            } catch (ignore: RuntimeException) {
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The next setupSurfaceHolder will wait for surfaceCreated again.
        surfaceReady = false
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            surfaceView?.visibility = View.VISIBLE
            setupSurfaceHolder()
        } else {
            surfaceView?.visibility = View.INVISIBLE
            CameraController.instance.stopPreview()
            // Release the camera if it is open
            val cameraController = CameraController.instance
            // Same release steps as in onPause.
            if (cameraController.camera != null) {
                val target = FlashlightManager.hardwareService
                if (target != null) {
                    try {
                        FlashlightManager.invoke(target, FlashlightManager.setFlashEnabledMethod, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                cameraController.camera.release()
                cameraController.camera = null
            }
        }
    }
}
