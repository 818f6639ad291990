/*
 * Shows a full-screen camera preview on the circle ruler layout, with a toggle that turns the
 * preview on and off. Starting the preview depends on the surface: setupSurface starts the camera
 * at once when isObtain says the surface exists, or else registers this activity as the surface
 * callback so that surfaceCreated starts it. onPause and the toggle's off state close and release
 * the camera, while onResume and the toggle's on state set the surface up again.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.CompoundButton
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import camera.CameraController
import com.Belnofen.WoodenLetter.R
import java.io.IOException

class CycleRulerActivity : AppCompatActivity(), SurfaceHolder.Callback,
    CompoundButton.OnCheckedChangeListener {
    private var toggleButton: ToggleButton? = null
    private var surfaceView: SurfaceView? = null
    /**
     * True between surfaceCreated and surfaceDestroyed, so setupSurface can use the holder
     * directly instead of waiting for a callback.
     */
    private var isObtain: Boolean = false
    private var w: Int = 0
    private var h: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ruler_circle)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Runs before onResume, which reaches CameraController.getInstance() through setupSurface.
        CameraController.initialize(application);
        isObtain = false
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        w = dm.widthPixels
        h = dm.heightPixels
        toggleButton = findViewById<ToggleButton>(R.id.toggle)
        toggleButton!!.setOnCheckedChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume sets up the preview again, because onPause closed and released the camera.
        setupSurface()
    }

    override fun onPause() {
        super.onPause()
        stopPreview()
    }

    override fun onDestroy() {
        CameraController.getInstance().closeCamera()
        super.onDestroy()
    }

    private fun setupSurface() {
        surfaceView = findViewById(R.id.surface)
        val holder = surfaceView!!.holder
        if (isObtain) {
            startPreview(holder);
        } else {
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    private fun startPreview(holder: SurfaceHolder) {
        try {
            CameraController.getInstance()
                .setPreviewHolder(holder);
        } catch (e: IOException) {
        } catch (e: RuntimeException) {
        }
    }

    private fun stopPreview() {
        // The camera is closed before the controller is released, and onDestroy closes it once
        // more.
        CameraController.getInstance().closeCamera()
        CameraController.getInstance()
            .release()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!isObtain) {
            isObtain = true
            startPreview(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Cleared so the next setupSurface registers for surfaceCreated instead of passing a
        // destroyed holder to the camera.
        isObtain = false
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Mirrors the lifecycle: on behaves like onResume and off behaves like onPause, with
        // visibility changed first.
        if (isChecked) {
            surfaceView?.visibility = View.VISIBLE
            setupSurface()
        } else {
            surfaceView?.visibility = View.INVISIBLE
            stopPreview()
        }
    }
}
