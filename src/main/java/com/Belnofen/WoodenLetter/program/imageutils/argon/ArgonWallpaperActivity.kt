/*
 * Runs a wallpaper editor screen showing a background image plus a rounded header image with
 * shadows, tuned through a bottom dialog of seek bars. initUI sizes the views from the display:
 * the header is 30% of the screen height, its group is 80% of the screen width, and the status-bar
 * shadow sits below the status bar. onCreate attaches click listeners and builds the settings
 * dialog, whose starting seek values match those sizes. Images come back through onActivityResult:
 * request code 3 is a cropped header image shown with Glide, and code 2 is a background image
 * handed to ArgonBackgroundTask.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.ActionClickListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.OptionClickListener
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import com.litesuits.common.utils.RandomUtil
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class ArgonWallpaperActivity : BaseActivity() {

    var mainImgDialog: BottomActionDialog? = null
    var screenHeight: Int = 0

    var defaultValue = 100
    internal lateinit var statusBarShadow: ImageView
    internal lateinit var headerTopShadow: ImageView
    internal lateinit var headerBottomShadow: ImageView
    internal lateinit var bgImage: ImageView
    internal lateinit var wallpaperLayout: ViewGroup
    internal lateinit var headerImage: RoundedImageView
    internal var imagePath: String? = null
    internal lateinit var headerImgGroup: LinearLayout
    /** The bar above the header (top_bar), whose height the header's top padding adds. */
    internal val topBar: android.view.View
        get() = findViewById(R.id.top_bar)

    private val headerImgFile = File(FileHelper.getTmpFilePath("header_img.png"))
    fun startCrop(uri: String) {
        // The crop target is the header's current pixel size, so the crop matches the on-screen
        // frame. If the header has not been laid out yet, both sizes are 0.
        val intent = WoodUtils.createCropRequest(activity, FileHelper.getFileUri(activity, File(uri))).apply {
            options.reqWidth = headerImage.width; options.reqHeight = headerImage.height
        }
        // Request code 3 pairs this crop with the first branch of onActivityResult.
        startActivityForResult(WoodUtils.createCropIntent(activity, intent), 3)
    }

    var pickedFile: File? = null
    var screenWidth: Int = 0
    var savedPath: String? = null

    override fun initUI() {
        screenHeight = WoodUtils.getDisplayHeight(this)
        screenWidth = WoodUtils.getScreenWidth(this)

        // A translucent status bar lets the content draw under it, so the shadow below is pushed
        // down by the status bar height.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        setContentView(R.layout.activity_argon_wallpaper)
        wallpaperLayout = findViewById(R.id.wallpaper)
        headerImage = findViewById(R.id.header_ivw)
        headerImage.setImageDrawable(ColorDrawable(Color.WHITE)) // 先给个空白图

        statusBarShadow = findViewById(R.id.status_bar_shadow)
        headerBottomShadow = findViewById(R.id.header_bottom_shadow_ivw)
        headerTopShadow = findViewById(R.id.header_top_shadow_ivw)
        headerImgGroup = findViewById(R.id.header_img_group)
        bgImage = findViewById(R.id.bg_ivw)

        val layoutParams = statusBarShadow.layoutParams as android.view.ViewGroup.MarginLayoutParams

        // 状态栏高度
        val statusBarContext: Context? = activity
        // getIdentifier returns 0 when the platform has no such dimen, and a missing context also
        // yields 0. Either case leaves the top margin at 0.
        val statusBarId = statusBarContext?.resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
        layoutParams.topMargin = if (statusBarContext != null && statusBarId > 0) {
            statusBarContext.resources.getDimensionPixelSize(statusBarId)
        } else {
            0
        }
        // The shadow is 16dp wider than the screen. For example, a 1080px screen at density 3
        // gives 1080 + 48 = 1128px.
        layoutParams.width = WoodUtils.getScreenWidth(activity) + WoodUtils.dpToPx(activity, 16f)
        statusBarShadow.layoutParams = layoutParams

        var params = headerImage.layoutParams
        // Example: a 2000px display height gives a 600px header, the same value the height seek
        // bar starts at.
        params.height = (screenHeight * 0.3).toInt()
        headerImage.layoutParams = params

        params = headerImgGroup.layoutParams
        params.width = (screenWidth * 0.8).toInt()
        headerImgGroup.layoutParams = params
        statusBarShadow.post(ImageTaskRunnable(3, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 3 && resultCode == Activity.RESULT_OK && data != null -> {
                // header img crop
                val croppedPath = WoodUtils.getFileFromIntent(activity, data).absolutePath
                // Clearing Glide's memory cache and copying each crop to a fresh
                // timestamp-plus-random name keep Glide from showing a previously loaded bitmap
                // for a reused path.
                Glide.get(activity).clearMemory()
                val tmpPath = FileHelper.getTmpFilePath(
                    "tmp_" + WoodUtils.timestampName + RandomUtil.getRandom(10, 99999) + ".png"
                )
                // Passing true to copyTo overwrites any file already at that name.
                File(croppedPath).copyTo(File(tmpPath), true)
                Glide.with(activity).load(tmpPath).into(headerImage)
                // The 4dp radius is applied only while the header is still square-cornered. It
                // matches the round-angle seek bar's starting value of 4.
                if (headerImage.cornerRadius == 0f) {
                    headerImage.setCornerRadius(WoodUtils.dpToPx(activity, 4f).toFloat())
                }
            }
            requestCode == 2 && resultCode == Activity.RESULT_OK && data != null -> {
                // bg img
                val pickedFile = WoodUtils.getFileFromIntent(activity, data)
                // The picked path is kept both as a File and, after the task starts, as imagePath.
                this.pickedFile = File(pickedFile.absolutePath)
                ArgonBackgroundTask(0, this).execute(pickedFile.absolutePath)
                imagePath = pickedFile.absolutePath
            }
        }
        // super runs for every request code, including ones neither branch handles.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WoodUtils.setFullScreenStatusBar(getWindow())

        // 高斯模糊
        findViewById<LinearLayout>(R.id.argon_blur_item_lly).setOnClickListener(ActionClickListener(this))
        // 显示阴影
        findViewById<LinearLayout>(R.id.argon_shadow_item_lly).setOnClickListener(ArgonOptionClickListener(this, 0))
        // 头图
        headerImage.setOnClickListener(ArgonOptionClickListener(this, 1))
        // 背景图
        bgImage.setOnClickListener(ArgonOptionClickListener(this, 2))
        // 更多设置
        val moreIvw: ImageView = findViewById(R.id.more_ivw)
        moreIvw.setOnClickListener(OptionClickListener(this, 1, moreIvw))

        // 头图编辑
        findViewById<LinearLayout>(R.id.argon_main_img_item_lly).setOnClickListener(ArgonOptionClickListener(this, 3))

        // 初始化main img dialog
        mainImgDialog = BottomActionDialog(activity)
        mainImgDialog?.apply {
            setTitle(R.string.main_img_settings)
            inflateCustomView(R.layout.dialog_argon_wallpaper_main_img_set)

            // The !! calls assume the inflated dialog layout contains each id. A missing view
            // throws here.
            findViewById<CheckedTextView>(R.id.show_img_main_checked_tvw)!!.apply {
                setOnClickListener(DispatchClickListener(this@ArgonWallpaperActivity, 8, this))
            }

            // 载入高度参数
            findViewById<DiscreteSeekBar>(R.id.height_seek_bar)!!.apply {
                // The header height range is 20% to 50% of the display height, starting at the 30%
                // set in initUI. On a 2000px display that is 400 to 1000, starting at 600.
                min = (screenHeight * 0.2).toInt()
                max = (screenHeight * 0.5).toInt()
                progress = (screenHeight * 0.3).toInt()
                setOnProgressChangeListener(ArgonHeightSeekListener(this@ArgonWallpaperActivity, 0))
            }

            // 载入宽度参数
            findViewById<DiscreteSeekBar>(R.id.width_seek_bar)!!.apply {
                // The width range is half to the full screen width, starting at the 80% set for
                // headerImgGroup in initUI.
                max = screenWidth
                min = (screenWidth * 0.5).toInt()
                progress = (screenWidth * 0.8).toInt()
                setOnProgressChangeListener(ArgonWidthSeekListener(this@ArgonWallpaperActivity, 0))
            }

            findViewById<DiscreteSeekBar>(R.id.pos_seek_bar)!!.apply {
                max = screenHeight
                min = 0
                // This bar's progress is not set here. It is left to the runnable posted on
                // headerImgGroup, which runs only after the code already queued there.
                headerImgGroup.post(UiActionRunnable(this@ArgonWallpaperActivity, 29, this))
                // The second argument tells ArgonHeightSeekListener this is the position bar (1)
                // rather than the height bar (0).
                setOnProgressChangeListener(ArgonHeightSeekListener(this@ArgonWallpaperActivity, 1))
            }

            findViewById<DiscreteSeekBar>(R.id.round_angle_seek_bar)!!.apply {
                min = 0
                // The corner radius runs from 0 to 16 and starts at 4, matching the 4dp applied
                // after a crop.
                max = 16
                progress = 4
                setOnProgressChangeListener(ArgonWidthSeekListener(this@ArgonWallpaperActivity, 1))
            }
        }
    }


    companion object {

        const val DEFAULT_ID = 0

        /**
         * Shows a prompt asking the user to crop the header image. The positive button is handled
         * by DialogClickHandler with code 12 and this activity.
         */
        @JvmStatic fun showCropHint(activity: ArgonWallpaperActivity) {
            // 提示裁剪头图
            BottomActionDialog(activity.activity)
                .apply {
                    setTitle(R.string.title_prompt)
                    setMessage(activity.activity.getString(R.string.need_crop_header_img))
                    initPositiveButton(DialogClickHandler(12, activity))
                    show()
                }
        }
    }

}
