/*
 * Turns the screen into a colored fill light around a front camera preview and saves photos to
 * shared image storage. onCreate wires the buttons, the brightness and hue sliders and the preset
 * color dots. It then restores the saved light color through setLightColor and either starts the
 * camera or takes the permission path. That path reads a stored denial time: within 24 hours of a
 * denial only an in-preview hint from showPermissionHint appears, otherwise
 * requestCameraPermission opens a non-cancelable dialog. startCamera passes camera setup to a
 * runnable on the main executor, and takePhoto saves nothing until imageCapture is non-null.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.selfielight

import android.Manifest
import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaActionSound
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.tagged.TypedHolder
import cn.lanrofen.view.CircleImageView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.activitys.ViewActionListener
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.capture.CaptureController
import dimens.dp2px
import app.tool.ThemeSizes
import kotlinx.coroutines.Job
import agent.PermissionRequest
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executor

/**
 * 自拍灯：使用 CameraX 调用前置摄像头，实时预览并用屏幕作为补光灯。
 */
class SelfieLightActivity : BaseActivity() {

    /**
     * Its background color is the light itself; setLightColor is the only code here that paints
     * it.
     */
    var rootLayout: View? = null
    var previewView: PreviewView? = null

    // CameraX 的 ImageCapture
    var imageCapture: ImageCapture? = null
    /**
     * Front lens selector, held as a val so it stays the same object for the activity's life.
     */
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    /**
     * Null when loading throws or after onDestroy; every use goes through ?. so sound is simply
     * skipped then.
     */
    var shutterSound: MediaActionSound? = null
    var isCapturing = false

    // 标记当前预览是否就绪
    var isPreviewReady = false
    // 相机初始化协程的引用
    var cameraJob: Job? = null
    var isAutoStart = true

    // 当无相机权限时显示的提示视图（显示在预览区域）
    var permissionHintLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfielight)
        WoodUtils.setSystemBarsLight(window, true)

        rootLayout = findViewById(R.id.root_layout)
        previewView = findViewById(R.id.preview_view)

        // 绑定按钮点击
        findViewById<View?>(R.id.btn_back)?.setOnClickListener(SelfieLightClickListener(this, 1))

        findViewById<View?>(R.id.btn_capture)?.setOnClickListener(SelfieLightClickListener(this, 2))

        findViewById<View?>(R.id.btn_capture_timer)?.setOnClickListener(SelfieLightClickListener(this, 3))

        findViewById<View?>(R.id.btn_switch_camera)?.setOnClickListener(SelfieLightClickListener(this, 4))

        // 亮度滑动条
        val seekBar = findViewById<SeekBar?>(R.id.seekbar_brightness)
        // Both sliders use BrightnessSeekListener, told apart by tag 0 for brightness and 1 for
        // color; the brightness bar is seeded from the current brightness at once.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(BrightnessSeekListener(this, 0))
            updateBrightnessBar()
        }

        // 颜色滑动条与预设颜色点
        val colorSeek = findViewById<SeekBar?>(R.id.seekbar_color)
        if (colorSeek != null) {
            // 为 SeekBar 添加渐变色背景，使其看起来为彩色滑杆
            val colors = intArrayOf(
                Color.RED,
                Color.YELLOW,
                Color.GREEN,
                Color.CYAN,
                Color.BLUE,
                Color.MAGENTA,
                Color.RED,
            )
            // Seven stops with red at both ends, so the strip wraps like a hue circle and both
            // ends show the same color.
            val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            // A 12dp radius converted by screen density, e.g. 36px on a density-3 screen.
            gradient.cornerRadius = 12f * resources.displayMetrics.density
            colorSeek.background = gradient

            colorSeek.setOnSeekBarChangeListener(BrightnessSeekListener(this, 1))
        }

        // 绑定预设色点点击
        val colorPicker = findViewById<ViewGroup?>(R.id.layout_color_picker)
        // Only CircleImageView children become presets; any other child in the row gets no click
        // handler.
        colorPicker?.children?.forEach { child ->
            if (child is CircleImageView) child.setOnClickListener(DispatchClickListener(child, 3, this))
        }

        // 点击显示区域切换控制层
        val controlLayout = findViewById<View?>(R.id.control_layout)
        val displayView = findViewById<ImageView?>(R.id.display_view)
        val rootGroup = findViewById<ViewGroup?>(R.id.root_layout)
        // The tap handler needs all three views; if any is missing, taps on the display area do
        // nothing.
        if (controlLayout != null && displayView != null && rootGroup != null) {
            displayView.setOnClickListener(
                ViewActionListener(
                    rootGroup,
                    this, controlLayout, displayView, 5
                )
            )
        }

        // 初始化背景颜色（读取保存或使用第一个预设）
        val firstPreset = colorPicker?.children?.firstOrNull { it is CircleImageView }?.let { (it as CircleImageView).fillColor } ?: -1
        // A saved color wins. Without one, the first dot's fill is used, or -1 (opaque white as an
        // ARGB int) when there is no dot.
        val initColor = SettingsStore.getInstance().preferences.getInt("key_selfie_light_bg_color", firstPreset)
        // Passing true also moves the hue slider, and the call writes the color back to settings.
        setLightColor(initColor, true)

        // 初始化快门音效
        shutterSound = try {
            // Loading up front means the first shutter press need not wait; any exception leaves
            // the field null.
            MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) }
        } catch (e: Exception) {
            e.printStackTrace(); null
        }

        // 在启动相机前检查权限
        if (!PermissionRequest.hasPermission(this, Manifest.permission.CAMERA)) {
            // 没有相机权限：24 小时内被拒绝过则只显示预览内的提示，否则弹出权限说明对话框
            val deniedAt = SettingsStore.getInstance().prefs.getLong("key_camera_permission_denied_time", 0L)
            // 24 hours in milliseconds is 86,400,000. With no stored denial the default 0 makes
            // the elapsed time far larger, so the dialog path is taken.
            val grace = 24L * 60 * 60 * 1000
            if (System.currentTimeMillis() - deniedAt >= grace) {
                // requestCameraPermission(false) checks the same window again, and elapsed time
                // only grows, so this call reaches the dialog.
                requestCameraPermission(false)
            } else {
                showPermissionHint()
            }
        } else {
            // 已获得权限，隐藏提示
            permissionHintLayout?.visibility = View.GONE
            startCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the sound's native resources; nulling the field turns any later ?. call into a
        // no-op.
        shutterSound?.release()
        shutterSound = null
    }

    /**
     * 设置补光灯颜色并更新 UI
     */
    fun setLightColor(color: Int, updateSeek: Boolean) {
        rootLayout?.setBackgroundColor(color)
        // Every call saves the color, including the first call from onCreate.
        SettingsStore.getInstance().putInt2(color, "key_selfie_light_bg_color")
        // 更新预设色点的边框
        val picker = findViewById<ViewGroup?>(R.id.layout_color_picker)
        if (picker != null) {
            for (child in picker.children) {
                if (child is CircleImageView) {
                    // Matching dots get a 3dp border and the rest get 1dp. Dots that share the
                    // same color all get the thick border, and a color with no matching dot leaves
                    // every dot thin.
                    if (child.fillColor == color) child.borderWidth = dp2px(3) else child.borderWidth = dp2px(1)
                }
            }
        }
        // 同步滑动条（可选）
        if (updateSeek) {
            val colorSeek = findViewById<SeekBar?>(R.id.seekbar_color)
            // 简单从颜色计算色相
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            // Hue is in degrees from 0 to 360 and is truncated. For example, orange 0xFFFF8000
            // gives about 30.1, so the progress is 30. Saturation and value are dropped, so white
            // and black both map to 0.
            val progress = hsv[0].toInt()
            if (colorSeek != null) {
                colorSeek.progress = progress
            }
        }
    }

    /**
     * 在预览区域显示缺少相机权限的提示和重新申请权限的按钮。
     */
    fun showPermissionHint() {
        // Does nothing when the layout has no preview card.
        val previewCard = findViewById<ViewGroup?>(R.id.preview_card) ?: return

        // 如果还没有加入提示视图，就创建一个
        if (permissionHintLayout == null) {
            val layout = LinearLayout(this)
            layout.orientation = LinearLayout.VERTICAL
            layout.gravity = Gravity.CENTER
            layout.setPadding(dp2px(12), dp2px(12), dp2px(12), dp2px(12))

            // 半透明背景
            val bg = GradientDrawable()
            // The 0xEE alpha (238 of 255) gives a nearly opaque light gray.
            bg.setColor(0xEEF5F5F5.toInt())
            bg.cornerRadius = 12f * layout.resources.displayMetrics.density
            layout.background = bg

            // Message text
            val msg = TextView(this)
            msg.text = getString(R.string.prompt_no_camera_permission_notice)
            msg.textSize = 12f
            msg.setTextColor(0xFF333333.toInt())
            msg.gravity = Gravity.CENTER
            layout.addView(
                msg,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            // 重新请求权限按钮
            val grant = TextView(this)
            grant.text = getString(R.string.action_request_permission)
            grant.textSize = 12f
            grant.setTypeface(grant.typeface, android.graphics.Typeface.BOLD)
            grant.setTextColor(0xFF1A73E8.toInt())
            grant.gravity = Gravity.CENTER
            grant.setPadding(dp2px(8), dp2px(6), dp2px(8), dp2px(6))
            grant.isClickable = true
            grant.isFocusable = true
            // Tag 0 sends the retry tap through the same listener class the screen buttons use.
            grant.setOnClickListener(SelfieLightClickListener(this, 0))

            val lpGrant =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            lpGrant.topMargin = dp2px(8)
            lpGrant.gravity = Gravity.CENTER_HORIZONTAL
            layout.addView(grant, lpGrant)

            permissionHintLayout = layout
            // 将提示添加到预览卡片（覆盖层）
            previewCard.addView(
                permissionHintLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        permissionHintLayout?.visibility = View.VISIBLE
    }

    /**
     * 请求相机权限：显示权限说明对话框（相机图标/标题/说明），对话框不可取消并带有“拒绝”按钮。
     *
     * @param forcePrompt 若为 false 且 24 小时内被拒绝过，则只显示预览内的提示。
     */
    fun requestCameraPermission(forcePrompt: Boolean = false) {
        // 若之前被拒绝且尚未超过 24 小时，则跳过弹窗，除非强制展示
        if (!forcePrompt) {
            val deniedAt = SettingsStore.getInstance().prefs.getLong("key_camera_permission_denied_time", 0L)
            val grace = 24L * 60 * 60 * 1000
            // The same 24-hour window as in onCreate; forcePrompt true skips this check entirely.
            if (System.currentTimeMillis() - deniedAt < grace) {
                // 显示预览内提示，而不是弹窗
                showPermissionHint()
                return
            }
        }
        // 使用 CaptureController 展示底部权限说明对话框
    val items = ArrayList<ThemeSizes?>()
        // One entry holding the resource ids of the title, the summary text and the camera icon.
        val p = ThemeSizes()
        p.first = R.string.permission_camera
        p.second = R.string.permission_camera_selfie_summary
        p.third = R.drawable.ic_photo_camera_white_24dp
    items.add(p)

    // Both dialog listeners are CameraPermissionDialogListener instances: tag 0 is set here and
    // tag 1 goes on the refuse button.
    val controller = CaptureController(this)
    controller.v2 = CameraPermissionDialogListener(this, 0)
        controller.setItems(items)
        controller.showDialog()

        // 对话框设为不可取消，并添加“拒绝”按钮
        val bottomDialog = controller.v4 as BottomActionDialog
        bottomDialog.setCancelable(false)
        bottomDialog.setNegativeButton(R.string.refuse, CameraPermissionDialogListener(this, 1))
    }

    fun startCamera() {
        // 获取 ProcessCameraProvider，就绪后在主线程执行器上完成绑定
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The runnable runs once the provider future completes; the main executor keeps that
        // follow-up work on the UI thread.
        cameraProviderFuture.addListener(UiActionRunnable(cameraProviderFuture, 17, this), ContextCompat.getMainExecutor(this))
    }

    /**
     * 返回当前屏幕亮度，范围为 0.0-1.0，尽可能读取系统亮度以初始化 SeekBar
     */
    private fun currentBrightness(): Float {
        // 首先尝试读取系统亮度（0-255）
        try {
            val value = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            if (value >= 0) {
                // 有些设备使用 0-1023 范围，尝试检测
                return if (value > 255) (value / 1023f).coerceIn(0.01f, 1f) else (value.toFloat() / 255f).coerceIn(0.01f, 1f)
            }
        } catch (ignored: Exception) {}

        // 然后尝试浮点形式的亮度键（某些设备支持）
        try {
            val f = Settings.System.getFloat(contentResolver, "screen_brightness_float")
            // Used only when it falls within 0.01 to 1; a missing key throws and falls through to
            // the window value.
            if (f in 0.01f..1f) return f
        } catch (ignored: Exception) {}

        // 回退：使用窗口当前的亮度属性（若未设置，可能返回 -1f）
        val lp = window.attributes
        val win = lp.screenBrightness
        // Window brightness is -1 when the window does not override it, and that fails the range
        // check.
        return if (win in 0.01f..1f) win else 0.5f // 默认回退值
    }

    fun updateBrightnessBar() {
        val seekBar = findViewById<SeekBar?>(R.id.seekbar_brightness) ?: return
        val b = currentBrightness()
        // 0.5 becomes 50, and the 0.01 floor maps to 1, so the bar never shows 0.
        val progress = (b * 100).toInt().coerceIn(1, 100)
        seekBar.progress = progress
    }

    override fun onResume() {
        // Reads the system brightness again on each return, since it may have changed while the
        // activity was in the background.
        super.onResume()
        // 恢复时同步系统亮度到滑动条
        updateBrightnessBar()
    }

    /**
     * 使用 CameraX ImageCapture 执行拍照（会保存到 MediaStore）。
     */
    fun takePhoto() {
        // 拍照前的准入检查，不通过则返回
        if (!MembershipGate.ensureMembership(activity)) return

        // 相机未就绪时提示
        if (imageCapture == null) {
            // Reached only after the membership gate passes; without a capture use case the user
            // sees a toast and nothing is saved.
            Toast.makeText(this, "相机未就绪", Toast.LENGTH_SHORT).show()
            return
        }

        // 输出文件名
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(System.currentTimeMillis())
        // Timestamp down to the second, in the form Selfie_yyyyMMdd_HHmmss.jpg. The fixed locale
        // keeps the format the same whatever the device's language settings.
        val filename = "Selfie_$timeStamp.jpg"

        val resolver = contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29; older versions leave it out and get
            // MediaStore's default placement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Selfie")
            }
        }

        // 播放快门声
        try {
            // Played before the capture request, so the sound does not wait for the save to
            // finish.
            shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 闪光遮罩效果
        val flash = findViewById<View?>(R.id.flash_overlay)
        if (flash != null) {
            // 取消进行中的动画后立即开始淡入
            flash.animate()?.cancel()
            // Reset to transparent before showing, so each flash starts from 0 even if an earlier
            // fade was cut short.
            flash.alpha = 0f
            flash.visibility = View.VISIBLE
            // 100ms 淡入，结束后执行收尾动作
            flash.animate().alpha(0.6f).setDuration(100).withEndAction(SelfieViewAction(0, flash)).start()
        }

        // Inserts a new row into external images with the values above, and CameraX writes the
        // JPEG into that row.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            resolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ).build()

        // 在主线程执行器上回调保存结果
        val executor: Executor = ContextCompat.getMainExecutor(this)
        // The save result is delivered on the main thread to the TypedHolder tagged 28.
        imageCapture?.takePicture(outputOptions, executor, TypedHolder(28, this))
    }

    companion object {
        const val REQUEST_CODE_CAMERA = 0
        const val INITIAL_MODE = 0
    }
}
