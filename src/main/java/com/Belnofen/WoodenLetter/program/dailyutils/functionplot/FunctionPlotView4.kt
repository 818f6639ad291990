/*
 * Draws plotted geometry on an OpenGL ES 2.0 surface that redraws only when asked, and turns touch
 * drags into camera rotation. buildLineBatch packs points into interleaved position-and-shade
 * buffers, and a list of those batches assigned to lineBatches is what onDrawFrame draws:
 * triangles in a depth-only pass, then a blended colour pass, then lines. Camera angles live per
 * mode in state.cameras. Touch and reset code edit that entry, and refreshCamera copies it into
 * the volatile camera field read on the render thread, then requests a frame. Setting
 * pendingCapture makes the next frame be read back into a Bitmap that is posted to the UI thread.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.functionplot

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import app.geom.GestureTracker
import app.geom.Vec3
import app.ui.listeners.ScaleGestureHandler
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

class FunctionPlotView4(
    activity: FvHomeActivity,
    val state: FunctionPlotState
) : GLSurfaceView(activity), GLSurfaceView.Renderer {
    /**
     * Built with the system's scaled touch slop in pixels.
     */
    val touchTracker = GestureTracker(ViewConfiguration.get(activity).scaledTouchSlop.toFloat())
    val scaleDetector = ScaleGestureDetector(activity, ScaleGestureHandler(1, this))
    val gestureDetector = GestureDetector(activity, TouchGestureListener(0, this))
    /**
     * Read on the render thread and filtered three times per frame; the volatile field makes a
     * newly assigned list visible there.
     */
    @Volatile var lineBatches: List<RenderBatch> = emptyList()
    /**
     * Only the RGB parts are used; the clear always uses alpha 1.
     */
    @Volatile var backgroundColor = floatArrayOf(0.98f, 0.98f, 0.98f, 1f)
    /**
     * Snapshot read by onDrawFrame. refreshCamera replaces it from CameraState.copy of the current
     * mode's entry, so touch edits to state.cameras reach the frame only through that call.
     */
    @Volatile var camera = CameraState(0f, 0f, 0f, 0x19)
    /**
     * Near and far planes of the orthographic projection are -depthRange and +depthRange.
     */
    @Volatile var depthRange = 20f
    /**
     * Alpha used for triangle colour in the blended second pass.
     */
    @Volatile var translucentAlpha = 1f
    // Set from outside; the next frame is read back into a bitmap and handed to it
    @Volatile var pendingCapture: CaptureCallback? = null
    var programId = 0
    /**
     * Starts at 1 and is clamped to at least 1, so the aspect ratio never divides by zero.
     */
    var surfaceWidth = 1
    var surfaceHeight = 1
    var onCameraChanged: CallbackHolder.ResultSupplier? = null
    var onViewChanged: CallbackHolder.ResultSupplier? = null

    // ---- 初始化 ----

    init {
        setEGLContextClientVersion(2)
        // 8-bit RGBA with a 16-bit depth buffer, which the depth-tested passes in onDrawFrame
        // need; no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setRenderer(this)
        // Frames are drawn only after requestRender, as refreshCamera calls it.
        renderMode = RENDERMODE_WHEN_DIRTY
        contentDescription = "三维绘图区：拖动旋转，双指缩放，双击复位"
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        val vs = compileShader(GLES20.GL_VERTEX_SHADER,
            "uniform mat4 matrix; attribute vec3 position; attribute float shade; " +
                "varying float light; void main(){ light=shade; gl_Position=matrix*vec4(position,1.0); }")
        val fs = compileShader(GLES20.GL_FRAGMENT_SHADER,
            "precision mediump float; uniform vec4 color; varying float light; " +
                "void main(){ gl_FragColor=vec4(color.rgb*light,color.a); }")
        programId = GLES20.glCreateProgram()
        GLES20.glAttachShader(programId, vs)
        GLES20.glAttachShader(programId, fs)
        GLES20.glLinkProgram(programId)
        // Deleting after linking is allowed; GL keeps the shaders alive while they stay attached
        // to the program.
        GLES20.glDeleteShader(vs)
        GLES20.glDeleteShader(fs)
        val ok = IntArray(1)
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, ok, 0)
        // A failed link throws on the render thread with GL's info log.
        if (ok[0] == 0) throw IllegalStateException(GLES20.glGetProgramInfoLog(programId))
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LEQUAL)
        // Culling is off so surfaces stay visible from both sides as the camera rotates.
        GLES20.glDisable(GLES20.GL_CULL_FACE)
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        surfaceWidth = max(width, 1)
        surfaceHeight = max(height, 1)
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)
    }

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glUseProgram(programId)

        val cameraState = camera
        val projection = FloatArray(16)
        val view = FloatArray(16)
        val mvp = FloatArray(16)
        val aspect = surfaceWidth.toFloat() / surfaceHeight.toFloat()
        // Half-extent of the shorter screen side. Example: zoom 2 gives scale 3; with aspect 2, x
        // spans -6..6 and y spans -3..3.
        val scale = 6f / cameraState.zoom
        Matrix.orthoM(projection, 0,
            -scale * max(1f, aspect), scale * max(1f, aspect),
            -scale * max(1f, 1f / aspect), scale * max(1f, 1f / aspect),
            -depthRange, depthRange
        )
        Matrix.setIdentityM(view, 0)
        // The X rotation is multiplied in first, so vertices are spun about Z by yaw and then
        // tilted. At pitch 0 the scene is still tilted by BASE_PITCH.
        Matrix.rotateM(view, 0, BASE_PITCH + cameraState.pitch, 1f, 0f, 0f)
        Matrix.rotateM(view, 0, cameraState.yaw, 0f, 0f, 1f)
        Matrix.multiplyMM(mvp, 0, projection, 0, view, 0)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(programId, "matrix"), 1, false, mvp, 0)

        val posLoc = GLES20.glGetAttribLocation(programId, "position")
        val shadeLoc = GLES20.glGetAttribLocation(programId, "shade")
        GLES20.glEnableVertexAttribArray(posLoc)
        GLES20.glEnableVertexAttribArray(shadeLoc)

        // 三遍绘制：深度通道 → 半透明 → 线条
        GLES20.glEnable(GLES20.GL_POLYGON_OFFSET_FILL)
        // The offset pushes filled triangles slightly back in depth, so lines lying on a surface
        // still pass the depth test in the last pass.
        GLES20.glPolygonOffset(1f, 1f)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDepthMask(true)
        GLES20.glDepthFunc(GLES20.GL_LEQUAL)
        // Pass 1 writes triangle depth only, so each pixel keeps just its nearest surface depth.
        GLES20.glColorMask(false, false, false, false)
        lineBatches.filter { it.mode == GLES20.GL_TRIANGLES }.forEach { drawBatch(posLoc, shadeLoc, it, 1f) }
        GLES20.glColorMask(true, true, true, true)
        GLES20.glDepthMask(false)
        // Pass 2 colours only fragments whose depth equals the stored nearest one, so overlapping
        // translucent layers never stack. The offset stays on so depths match pass 1 exactly.
        GLES20.glDepthFunc(GLES20.GL_EQUAL)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        lineBatches.filter { it.mode == GLES20.GL_TRIANGLES }.forEach {
            drawBatch(posLoc, shadeLoc, it, translucentAlpha)
        }
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDepthMask(true)
        // Pass 3 draws lines with normal depth testing; lines behind a surface are hidden.
        GLES20.glDepthFunc(GLES20.GL_LEQUAL)
        GLES20.glDisable(GLES20.GL_POLYGON_OFFSET_FILL)
        lineBatches.filter { it.mode == GLES20.GL_LINES }.forEach { drawBatch(posLoc, shadeLoc, it, 1f) }

        GLES20.glDisableVertexAttribArray(posLoc)
        GLES20.glDisableVertexAttribArray(shadeLoc)

        pendingCapture?.let { capture ->
            pendingCapture = null
            try {
                val pixelCount = surfaceWidth.toLong() * surfaceHeight.toLong()
                // Over 8,000,000 pixels the capture fails, and the exception is posted with code 2
                // instead of a bitmap.
                if (pixelCount > 8_000_000) {
                    throw IllegalArgumentException("图像过大")
                }
                val buffer = ByteBuffer.allocateDirect(surfaceWidth * surfaceHeight * 4)
                    .order(ByteOrder.nativeOrder())
                GLES20.glReadPixels(0, 0, surfaceWidth, surfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
                if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
                    throw IllegalStateException("无法读取图形缓冲区")
                }
                val pixels = IntArray(surfaceWidth * surfaceHeight)
                // GL rows run bottom-up, so row y lands at row height-1-y; RGBA bytes are
                // reordered into ARGB ints.
                for (y in 0 until surfaceHeight) {
                    for (x in 0 until surfaceWidth) {
                        val offset = (y * surfaceWidth + x) * 4
                        pixels[(surfaceHeight - 1 - y) * surfaceWidth + x] = Color.argb(
                            buffer.get(offset + 3).toInt() and 0xff,
                            buffer.get(offset).toInt() and 0xff,
                            buffer.get(offset + 1).toInt() and 0xff,
                            buffer.get(offset + 2).toInt() and 0xff
                        )
                    }
                }
                val bitmap = Bitmap.createBitmap(surfaceWidth, surfaceHeight, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, surfaceWidth, 0, 0, surfaceWidth, surfaceHeight)
                // Code 1 carries the bitmap and code 2 carries the exception, both posted to the
                // UI thread.
                post(ImageLoadTask(capture, 1, bitmap))
            } catch (e: Exception) {
                post(ImageLoadTask(capture, 2, e))
            }
        }
    }

    /**
     * Each vertex is 16 bytes, four floats: x, y, z, then shade. Setting the buffer position
     * selects the start float, because glVertexAttribPointer reads from the buffer's current
     * position.
     */
    private fun drawBatch(posLoc: Int, shadeLoc: Int, batch: RenderBatch, alpha: Float) {
        val colorLoc = GLES20.glGetUniformLocation(programId, "color")
        GLES20.glUniform4f(colorLoc, batch.color[0], batch.color[1], batch.color[2], alpha)
        batch.vertices.position(0)
        GLES20.glVertexAttribPointer(posLoc, 3, GLES20.GL_FLOAT, false, 16, batch.vertices)
        batch.vertices.position(3)
        GLES20.glVertexAttribPointer(shadeLoc, 1, GLES20.GL_FLOAT, false, 16, batch.vertices)
        if (batch.mode == GLES20.GL_LINES) {
            // Lines are 3 pixels wide when state.mode is 1, and 1 pixel otherwise.
            GLES20.glLineWidth(if (state.mode == 1) 3f else 1f)
        }
        GLES20.glDrawArrays(batch.mode, 0, batch.count)
    }

    // ---- 视图状态 ----

    fun updateViewState() {
        // Picks the preset camera when any visible formula in the current mode's group has kind 6.
        // If formulas is null or none match, the default camera is used.
        state.cameras[state.mode] = if (state.formulas?.any { it.kindGroup == state.mode && it.visible && it.kind == 6 } == true) {
            CameraState(3.6f, -12f, 5f, 0)
        } else {
            CameraState(0f, 0f, 0f, 0x19)
        }
        refreshCamera()
        onCameraChanged?.invoke()
    }

    fun refreshCamera() {
        camera = CameraState.copy(state.cameras[state.mode])
        post(CallbackRunnable(this, 3))
        requestRender()
    }

    // ---- 触摸事件 ----

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Captured before feeding the event, so the event that ends a scale still counts as
        // scaling for the tracker.
        val wasScaling = scaleDetector.isInProgress
        scaleDetector.onTouchEvent(event)
        // A second finger before any drag sends a cancel copy to the gesture detector, so no tap
        // or double tap fires; the copy is recycled.
        if (event.pointerCount > 1 && !touchTracker.moved) {
            val cancelEvent = MotionEvent.obtain(event)
            cancelEvent.action = MotionEvent.ACTION_CANCEL
            gestureDetector.onTouchEvent(cancelEvent)
            cancelEvent.recycle()
        } else if (event.actionMasked == MotionEvent.ACTION_DOWN || (event.pointerCount == 1 && !touchTracker.moved)) {
            gestureDetector.onTouchEvent(event)
        }

        val touchResult = touchTracker.onTouch(
            event.actionMasked, event.actionIndex,
            IntArray(event.pointerCount) { event.getPointerId(it) },
            FloatArray(event.pointerCount) { event.getX(it) },
            FloatArray(event.pointerCount) { event.getY(it) },
            wasScaling || scaleDetector.isInProgress
        )

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Keeps the parent from stealing the gesture until up or cancel releases it.
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        if (touchResult.dx != 0f || touchResult.dy != 0f) {
            val cs = state.cameras[state.mode]
            // 0.4 degrees per pixel, so a 100 px drag turns 40°. The remainder keeps yaw within
            // ±360.
            cs.yaw = (cs.yaw + touchResult.dx * 0.4f) % 360f
            // With BASE_PITCH -65, the clamp keeps the total X tilt between -85° and 85°.
            cs.pitch = (cs.pitch + touchResult.dy * 0.4f).coerceIn(-20f, 150f)
            refreshCamera()
        }

        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            parent?.requestDisallowInterceptTouchEvent(false)
            if (touchResult.consumedTap) {
                super.performClick()
            }
            // Runs at the end of every gesture, even one that did not move the camera.
            onCameraChanged?.invoke()
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    companion object {
        private const val BASE_PITCH = -65f

        /**
         * Rounds to millionths so points computed slightly differently share a key; 0.1234567
         * becomes 123457.
         */
        private fun toScaledKey(v: Vec3): VertexKey = VertexKey(
            Math.round(v.x * 1e6),
            Math.round(v.y * 1e6),
            Math.round(v.z * 1e6)
        )

        private fun compileShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val ok = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, ok, 0)
            if (ok[0] == 0) throw IllegalStateException(GLES20.glGetShaderInfoLog(shader))
            return shader
        }

        fun buildLineBatch(
            output: ArrayList<RenderBatch>, points: List<Vec3>, mode: Int,
            color: Int, shadeLookup: HashMap<VertexKey, DoubleArray>?
        ) {
            // An empty point list adds no batch.
            if (points.isEmpty()) return
            val buffer = ByteBuffer.allocateDirect(points.size * 16).order(ByteOrder.nativeOrder()).asFloatBuffer()
            for (point in points) {
                buffer.put(point.x.toFloat())
                buffer.put(point.y.toFloat())
                buffer.put(point.z.toFloat())
                val normal = shadeLookup?.get(toScaledKey(point))
                val length = normal?.let { sqrt(it[0] * it[0] + it[1] * it[1] + it[2] * it[2]) } ?: 0.0
                // Shade is 0.4 + 0.6·|n·L|/|n| with L ≈ (0.3, 0.4, 0.866), a near-unit vector.
                // Normal (0,0,2) gives 0.4 + 0.6·0.866 ≈ 0.92. The abs lights back faces the same,
                // and a missing or zero-length normal gives full brightness 1.
                val shade = if (normal != null && length > 1e-15) {
                    (0.4 + 0.6 * abs((normal[0] * 0.3 + normal[1] * 0.4 + normal[2] * 0.866) / length)).toFloat()
                } else {
                    1f
                }
                buffer.put(shade)
            }
            buffer.position(0)
            // Alpha 1 here is replaced by drawBatch's alpha argument when drawn.
            output += RenderBatch(buffer, points.size, mode,
                floatArrayOf(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f))
        }
    }
}
