/*
 * Lets the user pick, photograph, crop or receive an image, shows it, runs text detection on it
 * and overlays one checkable polygon box per detected word so words can be selected and copied.
 * imageSelected decodes the image and sizes the overlay to the displayed picture. requestOcr hands
 * the file to Detector, and processDetectData turns the results into boxes added in the same order
 * as wordsResult. Touches on the overlay go through selectWordsAt, which maps bitmap vertices into
 * view coordinates with scale and hit-tests them with isPointInPolygon. setViewState drives the
 * visible phases, and a 0.5 alpha on the action buttons doubles as the disabled marker their click
 * listeners check.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextBrowseActivity
import com.Belnofen.WoodenLetter.activitys.user.util.UserDialogHelper
import com.Belnofen.WoodenLetter.app.dialog.ChoiceDialog
import com.Belnofen.WoodenLetter.model.OCRDataModel
import com.Belnofen.WoodenLetter.services.MemberAppAuthorizer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.litesuits.common.io.FileUtils
import com.litesuits.common.utils.BitmapUtil
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import picker.ImagePicker
import app.ui6.MessageUtils
import app.util4.AppContext
import app.util4.AppFileUtils
import utils.ColorUtils
import app.util4.FilePathUtil
import app.util4.ImagePickerUtil
import app.util4.WindowUtils
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

class OCRActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {


    /**
     * Target file for a camera capture; set in takePhoto before the camera starts and read back in
     * onActivityResult.
     */
    private var cameraFile: File? = null
    /**
     * Image currently shown and sent to detection; null until an image is selected, and the crop
     * and start buttons use that null to pick their hint message.
     */
    private var imageFile: File? = null
    private lateinit var targetImageView: ImageView
    /**
     * Pixel width of the decoded bitmap, passed with viewWidth to ImageUtil.ratio to get scale.
     */
    private var bitmapWidth = 0
    /**
     * Displayed size of the image, copied onto checkViewsGroup so the overlay covers the picture.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private lateinit var progressBar: ContentLoadingProgressBar
    /**
     * Overlay holding one FreedomCheckBox per detected word; it is cleared and then filled in
     * wordsResult order, so child index i pairs with word i.
     */
    lateinit var checkViewsGroup: GestureDetectorLayout
    /**
     * Factor multiplied into bitmap vertex coordinates to place boxes and hit-test touches in
     * overlay coordinates.
     */
    var scale = 0.0
    /**
     * Detection result behind the boxes; cleared on every new image and read by copyResult by
     * child index.
     */
    var wordsResult: List<OCRDataModel.DataDTO.WordsResultDTO>? = null
    private var copyItem: MenuItem? = null
    private var selectAllItem: MenuItem? = null
    private var invertSelectItem: MenuItem? = null
    private lateinit var ocrStartIvw: View
    private lateinit var cropSelectIvw: View
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Makes toggleAppBarAnimation ignore new toggles while one is running.
     */
    private var appBarAnimating = false
    /**
     * App bar bottom saved before hiding, so showing can animate back to it.
     */
    private var appBarBottom = 0
    lateinit var bottomNavigation: View
    /**
     * Time of the previous tap in milliseconds, or -1 when no tap is waiting for a second one.
     */
    private var lastTapTime = -1L

    //drawer
    private lateinit var toolbar: Toolbar
    private var drawerLayout: DrawerLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var bitmap: Bitmap? = null

    //临时缓存
    private var hintView1: View? = null
    private var hintView2: View? = null
    /**
     * Same list as wordsResult, used by selectWordsAt; null until the first detection succeeds.
     */
    private var detectedWords: List<OCRDataModel.DataDTO.WordsResultDTO>? = null

    /**
     * <p>
     * 根据给定的点坐标和多边形的点坐标，判断该点是否在多边形内部。
     *
     * @param point   给定的点坐标
     * @param polygon 多边形的点坐标，按顺时针或逆时针顺序排序
     * @return 如果点在多边形内部则返回true，否则返回false
     * </p>
     */
    private fun isPointInPolygon(point: Point2D, polygon: ArrayList<Point2D>): Boolean {
        // Computes the polygon's bounding box first so points far outside are rejected without the
        // edge loop; the polygon needs at least one vertex.
        var min1 = polygon[0].x
        var max1 = polygon[0].x
        var min2 = polygon[0].y
        var max2 = polygon[0].y
        //获取多边形边界范围
        for (n in 1 until polygon.size) {
            val point2D = polygon[n]
            min1 = min(point2D.x, min1)
            max1 = max(point2D.x, max1)
            min2 = min(point2D.y, min2)
            max2 = max(point2D.y, max2)
        }
        //在范围外直接返回false
        if (point.x < min1 || point.x > max1 || point.y < min2 || point.y > max2)
            return false
        var isInside = false
        // Ray casting: j trails i by one vertex, so each pass looks at edge (j, i), wrapping from
        // last to first. For an edge that straddles the point's y, the x where it crosses that
        // line is interpolated; a point left of it flips isInside, so an odd crossing count means
        // inside. The straddle test guarantees the two y values differ, so the division never
        // divides by zero. Example: square (0,0),(10,0),(10,10),(0,10), point (5,5): only the x=10
        // and x=0 edges straddle; 5 < 10 flips once, 5 < 0 does not, result true.
        var j = polygon.size - 1
        for (i in polygon.indices) {
            if (polygon[i].y > point.y != polygon[j].y > point.y && point.x
                < (polygon[j].x - polygon[i].x) * (point.y - polygon[i].y) / (polygon[j].y - polygon[i].y) + polygon[i].x
            ) {
                isInside = !isInside
            }
            j = i
        }
        return isInside
    }

    /**
     * Adds one box per word in result order, which keeps child index aligned with list index for
     * copyResult and selectWordsAt.
     */
    private fun loadWordBoxes(data: OCRDataModel.DataDTO) {
        wordsResult = data.wordsResult
        wordsResult?.forEach { wordsResultDTO: OCRDataModel.DataDTO.WordsResultDTO ->
            val list: List<OCRDataModel.DataDTO.WordsResultDTO.VertexesLocationDTO> =
                wordsResultDTO.vertexesLocation
            addWordBox(list)
        }
    }

    /**
     * Handles images shared in with ACTION_SEND, including intents built by createIntent. The
     * stream is copied to a timestamp-named jpg in the tmp folder on a plain background thread,
     * and UI work returns through runOnUiThread. On success the image is selected with detection
     * started right away; on IOException a toast is shown instead. Called from
     * onCreateOptionsMenu, after the menu item fields are assigned.
     */
    private fun handleSendIntent() {
        /** Get the intent that was used to start this activity in order to check if a an image is being passed to be processed. */
        val intent = intent
        val action = intent.action
        val type = intent.type

        if (Intent.ACTION_SEND == action && type!!.startsWith("image/")) {
            object : Thread() {
                override fun run() {
                    super.run()
                    val imageUri: Uri? = this@OCRActivity.intent
                        .getParcelableExtra(Intent.EXTRA_STREAM)
                    try {
                        val contentResolver = contentResolver
                        val stream = contentResolver.openInputStream(imageUri!!)
                        //复制到tmp文件夹里
                        val tempFile: File = File(
                            AppFileUtils.getTmpPath(
                                System.currentTimeMillis()
                                    .toString() + ".jpg"
                            )
                        )
                        FileUtils.copyInputStreamToFile(stream, tempFile)
                        activity.runOnUiThread(Runnable {
                            imageSelected(
                                tempFile,
                                true
                            )
                        })
                    } catch (e: IOException) {
                        e.printStackTrace()
                        activity.runOnUiThread {
                            MessageUtils.showShortToastRes(activity, R.string.invalid_image)
                        }
                    }
                }
            }.start()
        }
    }

    /**
     * Inverts the selection by flipping every checkable child.
     */
    private fun toggleAllChecks() {
        val childCount = checkViewsGroup.childCount
        for (i in 0 until childCount) {
            val childAt = checkViewsGroup.getChildAt(i)
            if (childAt is Checkable) {
                childAt.toggle()
            }
        }
    }

    /**
     * With yesOrNo false every box is checked; if all were already checked (no box changed), the
     * method calls itself with true, which unchecks them all and stops there because yesOrNo is
     * then true. So select-all checks everything, and pressing it again clears the selection.
     * Example: three boxes all checked, link_change stays false, the recursive call unchecks all
     * three.
     */
    private fun selectAllChecks(yesOrNo: Boolean) {
        val childCount = checkViewsGroup.childCount
        var link_change = false
        for (i in 0 until childCount) {
            val childAt = checkViewsGroup.getChildAt(i)
            if (childAt is Checkable) {
                if (!yesOrNo && !childAt.isChecked) link_change = true
                childAt.isChecked = !yesOrNo
            }
        }
        //每有改变需要递归
        if (!link_change && !yesOrNo) {
            //选定所有
            selectAllChecks(true)
        }
    }

    /**
     * Settings dialog with one option stored under "ocr_image_compress". Views are looked up after
     * show() because the dialog's layout is only inflated then; if the checkbox is missing the
     * method returns without wiring anything. Tapping the row stores the negated current state and
     * then flips the checkbox, so preference and checkbox stay in step.
     */
    private fun showSettingsDialog() {
        val dialog = AlertDialog.Builder(
            activity
        ).setTitle(R.string.title_settings).setView(R.layout.layout_ocr_settings)
            .setPositiveButton(android.R.string.ok, null).show()


        val checkBox: CheckBox =
            dialog.findViewById(R.id.ocr_sets_image_compress_checkbox) ?: return


        checkBox.isChecked = BaseActivity.getShareData("ocr_image_compress", false)

        //IMAGE_COMPRESS
        dialog.findViewById<LinearLayout>(R.id.ocr_sets_image_compress_box)!!
            .setOnClickListener { v: View? ->
                BaseActivity.setShareData(
                    "ocr_image_compress",
                    !checkBox.isChecked
                )
                checkBox.isChecked = !checkBox.isChecked
            }
    }

    /**
     * Lets the user choose the recognition language index with the current one preselected; the
     * choice is stored in OCRLanguageSettings and the dialog closes.
     */
    private fun showModelDialog() {
        val dialog = ChoiceDialog(activity)
        dialog.setTitle(R.string.ocrmodel)
        dialog.setIconRes(R.drawable.ic_cortana)
        dialog.setItemsFromArray(
            R.array.title_ocr_models,
            OCRLanguageSettings.getInstance().languageIndex
        )

        dialog.setOnItemClickListener { _, _, position ->
            OCRLanguageSettings.getInstance()
                .setLanguageIndex(position)

            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the bitmap dimmed and sizes checkViewsGroup to the image's displayed size from
     * ImageUtil.getScaledSize, so the overlay lies over the picture. bitmapWidth must already be
     * set, since scale is derived from it here.
     */
    private fun layoutTargetImage() {
        targetImageView.setImageBitmap(bitmap)
        targetImageView.alpha = 0.5f
        val words = ImageUtil.getScaledSize(targetImageView)!!
        viewWidth = words[0]
        viewHeight = words[1]
        val params: ConstraintLayout.LayoutParams =
            checkViewsGroup.layoutParams as ConstraintLayout.LayoutParams
        params.width = viewWidth
        params.height = viewHeight
        checkViewsGroup.layoutParams = params
        //计算缩放值
        scale = ImageUtil.ratio(viewWidth, bitmapWidth)
    }

    /**
     * Does nothing until onCreateOptionsMenu has found all three items.
     */
    private fun setMenuItemsVisible(visibility: Boolean) {
        if (null != copyItem && null != selectAllItem && null != invertSelectItem) {
            copyItem!!.isVisible = visibility
            selectAllItem!!.isVisible = visibility
            invertSelectItem!!.isVisible = visibility
        }
    }

    private fun setupNavigation(navigationView: NavigationView) {
        navigationView.setNavigationItemSelectedListener(this)
    }

    private fun createDrawerToggle(): ActionBarDrawerToggle {
        return ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.open_drawer,
            R.string.open_drawer
        )
    }

    /**
     * Starts detection of imageFile in state 1, which clears old boxes. Only the first result
     * model is used; a null or empty list ends in state 3 with a toast, and so do errors. Results
     * are switched onto the UI thread before views are touched.
     */
    private fun requestOcr() {
        setViewState(1)
        Detector.create(activity)
            .setFiles(imageFile)
            .setListener(object : OCRBatchCallback {
                override fun onResults(resultModels: ArrayList<OCRDataModel.DataDTO?>?) {
                    activity.runOnUiThread {
                        if (resultModels == null || resultModels.size == 0) {
                            setViewState(3)
                            MessageUtils.showShortToastRes(
                                activity, R.string.invalid_result
                            )
                            return@runOnUiThread
                        }
                        processDetectData(resultModels[0]!!)
                    }
                }

                override fun onError(index: Int, msg: String?) {
                    activity.runOnUiThread { setViewState(3) }
                    MessageUtils.showLongToast(activity, msg)
                }

                override fun onItemProcessed(
                    index: Int,
                    resultModel: OCRDataModel.DataDTO?
                ) {

                }
            }).start()
    }

    /**
     * Hides or shows the app bar and bottom navigation together using 500 ms animators that share
     * one listener. If the app bar is visible (bottom not 0), its bottom is saved and animated to
     * 0 while the bottom navigation moves down 56 dp. Otherwise the bottom animates back to the
     * saved value and the navigation moves up 56 dp. appBarAnimating is cleared in onAnimationEnd.
     */
    private fun toggleAppBarAnimation() {
        if (appBarAnimating) return
        appBarAnimating = true
        val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                appBarAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
        var animator: ObjectAnimator
        if (appBarLayout.bottom != 0) {
            appBarBottom = appBarLayout.bottom
            animator = ObjectAnimator.ofInt(
                appBarLayout,
                "bottom",
                appBarLayout.bottom,
                0
            )
            animator.duration = 500
            animator.interpolator = OvershootInterpolator()
            animator.addListener(listener)
            animator.start()
            // The app bar animator is already running; the variable is reused for the navigation
            // animator, which the start() after the branches launches.
            animator = ObjectAnimator.ofInt(
                bottomNavigation,
                "top",
                bottomNavigation.top,
                bottomNavigation.top + WindowUtils.dpToPx(activity, 56f)
            )
                .setDuration(500)
            animator.addListener(listener)
        } else {
            animator = ObjectAnimator.ofInt(appBarLayout, "bottom", 0, appBarBottom)
            animator.duration = 500
            animator.interpolator = OvershootInterpolator()
            animator.addListener(listener)
            animator.start()
            animator = ObjectAnimator.ofInt(
                bottomNavigation,
                "top",
                bottomNavigation.top,
                bottomNavigation.top - WindowUtils.dpToPx(activity, 56f)
            )
                .setDuration(500)
            animator.addListener(listener)
            animator.interpolator = OvershootInterpolator()
        }
        animator.start()
    }

    /**
     * Results come back in onActivityResult under pickImageRequest; more than one path there opens
     * OCRBatchActivity.
     */
    private fun pickImage() {
        ImagePickerUtil.pickImageSimple(activity, pickImageRequest, 20)
    }

    private var authorizer: Any? = null

    /**
     * Camera output goes to a new timestamp-named jpg in tmp, and its path is kept in cameraFile
     * because the result intent is not used to find it.
     */
    private fun takePhoto() {
        val tempFile: File = File(
            AppFileUtils.getTmpPath(
                System.currentTimeMillis().toString() + ".jpg"
            )
        )
        cameraFile = tempFile
        ImagePickerUtil.captureImage(activity, tempFile, takePhotoRequest)
    }

    /**
     * Creates the box for one word. It is added before its layout params are edited, since addView
     * gives it default params to adjust. The box spans the whole overlay and draws its polygon
     * from vertices multiplied by scale, so layoutTargetImage must have set scale first.
     */
    private fun addWordBox(list: List<OCRDataModel.DataDTO.WordsResultDTO.VertexesLocationDTO>) {
        val view: FreedomCheckBox = FreedomCheckBox(activity)
        checkViewsGroup.addView(view)
        view.setScale(scale)
        view.setLocations(list)
        view.lineColor = getLineColor()
        val layoutParams = view.layoutParams
        layoutParams.width = checkViewsGroup.width
        layoutParams.height = checkViewsGroup.height
        view.layoutParams = layoutParams
    }

    private fun cropImage(file: File?) {
        ImagePickerUtil.cropImage(activity, file)
    }

    /**
     * Entry point for a successful detection: state 2 shows the image at full opacity and the
     * result menu, then the boxes are built.
     */
    @Keep
    fun processDetectData(data: OCRDataModel.DataDTO) {
        setViewState(2)
        loadWordBoxes(data)
        detectedWords = data.wordsResult //缓存此结果以便快速查找
    }

    /**
     * Joins the words of checked boxes in child order with newlines, reading each word by child
     * index from wordsResult. Example: words "A","B","C" with boxes 0 and 2 checked gives "A\nC".
     * If nothing is checked, every word is joined instead, with no newline after the last. The
     * text opens in TextBrowseActivity.
     */
    private fun copyResult() {
        var builder = StringBuilder()
        var index = -1
        val childCount = checkViewsGroup.childCount
        for (i in 0 until childCount) {
            val childAt = checkViewsGroup.getChildAt(i)
            if ((childAt as FreedomCheckBox).isChecked) {
                // wordsResult is only set once detection has delivered data. The copy item is only
                // made visible in state 2, after that has happened.
                //如果不是第一个
                if (index != -1) {
                    builder.append("\n")
                }
                builder.append(wordsResult!![i].words)
                index = i
            }
        }
        //如果为空,默认复制全部
        if (builder.length == 0) {
            builder = StringBuilder()
            val words = wordsResult.orEmpty()
            for (wordsResultDTO: OCRDataModel.DataDTO.WordsResultDTO in words) {
                index = words.indexOf(wordsResultDTO)
                builder.append(wordsResultDTO.words)
                builder.append(if (index == words.size - 1) "" else "\n")
            }
        }
        activity.startActivity(
            TextBrowseActivity
                .createProTextIntent("OCR Result", builder.toString(), true, true)
        )
    }

    private fun getLineColor(): Int {
        return ContextCompat.getColor(activity, R.color.primary)
    }

    /**
     * Double-tap detection: a tap within interval ms of the previous one toggles the bars and
     * resets lastTapTime to -1, so a third quick tap starts a new pair instead of toggling again.
     * Example with interval 300: taps at 1000 and 1200 toggle; a tap at 1400 only records its
     * time. Ignored while no bitmap is loaded.
     */
    private fun handleTapInterval(interval: Int) {
        if (bitmap == null) return

        val time = System.currentTimeMillis()
        if (time - lastTapTime < interval) {
            toggleAppBarAnimation()
            lastTapTime = -1
        } else lastTapTime = time
    }

    /**
     * Hit-tests a touch in overlay coordinates against every word polygon, with each vertex
     * truncated to Int and multiplied by scale. A plain touch toggles each box it hits; a drag
     * only checks boxes, so sweeping across words never unchecks them. Touches at or below 0 on
     * either axis are ignored. Before any detection, detectedWords is null and the !! throws,
     * which the gesture callbacks catch and ignore.
     */
    private fun selectWordsAt(touchX: Float, touchY: Float, scrollEvent: Boolean) {
        if (touchX <= 0 || touchY <= 0) return

        val point: Point2D = Point2D(touchX.toDouble(), touchY.toDouble())
        //实时计算多边形是否包含随手指间的指点
        //使用最简单最粗暴的方法：迭代遍历所有词条


        detectedWords!!.forEach { data: OCRDataModel.DataDTO.WordsResultDTO ->
            val pointList: ArrayList<Point2D> = ArrayList()
            data.vertexesLocation.forEach { vertexesLocationDTO: OCRDataModel.DataDTO.WordsResultDTO.VertexesLocationDTO ->
                pointList.add(
                    Point2D(
                        scale * vertexesLocationDTO.x.toInt(),
                        scale * vertexesLocationDTO.y.toInt()
                    )
                )
            }

            if (isPointInPolygon(point, pointList)) {
                val checkAt = detectedWords!!.indexOf(data)
                val child: View = checkViewsGroup.getChildAt(checkAt)

                //滑行中只有未选中才选中，否则不切换
                if (scrollEvent) {
                    if (!(child as Checkable).isChecked) {
                        //点击事件本来就会执行checked
                        child.setChecked(true)
                    }
                } else {
                    (child as Checkable).toggle()
                }
            }
        }
    }

    private fun hideHints() {
        hintView1!!.visibility = View.GONE
        hintView2!!.visibility = View.GONE
    }

    /**
     * Resets to state 0, clearing old boxes and results, then decodes in a coroutine on the main
     * dispatcher. Files that Detector.isLargeFile flags go through
     * ImageUtil.loadBitmapAndCompress; others are decoded from their bytes. State 4 is set before
     * performClick so the start button's alpha is 1 and the click runs requestOcr instead of
     * showing a hint.
     */
    fun imageSelected(imgFile: File?, startDetect: Boolean = false) {
        imageFile = imgFile
        setViewState(0)
        wordsResult = null
        //use mainThread
        lifecycleScope.launch(Dispatchers.Main) {
            bitmap = if (!Detector.isLargeFile(imgFile!!)) {
                BitmapUtil.byteToBitmap(imageFile!!.readBytes())
            } else {
                ImageUtil.loadBitmapAndCompress(activity, imageFile!!)
            }
            bitmapWidth = bitmap!!.width
            layoutTargetImage()
            setViewState(4)
            if (startDetect) ocrStartIvw.performClick()
        }
    }

    /**
     * Links the drawer, the toolbar toggle and the navigation listener; drawerToggle must exist
     * before onPostCreate and onConfigurationChanged use it with !!.
     */
    fun initDrawer() {
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawerToggle = createDrawerToggle()
        val mNavigationView: NavigationView = findViewById<NavigationView>(R.id.navigation_view)


        drawerLayout?.addDrawerListener(drawerToggle!!)
        setupNavigation(mNavigationView)
    }

    @SuppressLint("ClickableViewAccessibility")
    protected fun initViews() {
        setContentView(R.layout.activity_ocr)
        bottomNavigation = activity.findViewById(R.id.bottom_navigation)
        appBarLayout = findViewById(R.id.appbar)
        toolbar = findViewById<Toolbar>(R.id.toolbar)


        // Lets content draw under a transparent status bar.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.TRANSPARENT
        setSupportActionBar(toolbar)
        initDrawer()
        // enable ActionBar app icon to behave as action to toggle nav drawer
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        checkViewsGroup = findViewById(R.id.check_views_group)
        targetImageView = findViewById(R.id.ocr_ivw)
        progressBar = findViewById(R.id.progress_bar)
        hintView1 = findViewById(R.id.hintView1)
        hintView2 = findViewById(R.id.hintView2)
        val pickImageIvw: View = findViewById(R.id.pick_image_ivw)
        val takePhotoIvw: View = findViewById(R.id.take_photo_image)
        cropSelectIvw = findViewById(R.id.crop_select_ivw)
        ocrStartIvw = findViewById(R.id.ocr_start_ivw)

        pickImageIvw.setOnClickListener { v: View? -> pickImage() }

        appBarLayout.setBackgroundColor(
            ColorUtils.withAlpha(
                ColorUtils.getThemeColor(activity),
                0.7f
            )
        )


        takePhotoIvw.setOnClickListener { v: View? -> takePhoto() }
        // Crop and start buttons treat alpha 0.5 as disabled and show a hint matching the reason
        // instead of acting.
        cropSelectIvw.setOnClickListener(
            View.OnClickListener { v: View ->
                if (v.alpha == 0.5f) {
                    MessageUtils.showShortToastRes(
                        activity,
                        if ((imageFile == null)
                        ) R.string.no_image_selected else R.string.no_image_list_hint
                    )
                    return@OnClickListener
                }
                cropImage(imageFile)
            })
        ocrStartIvw.setOnClickListener { v: View ->
            if (v.alpha == 0.5f) {
                // No image gives invalid_image; boxes already present (after a detection) give
                // target_image_ready; otherwise no_image_list_hint.
                val msgId: Int =
                    if (imageFile == null) R.string.invalid_image else if (checkViewsGroup.childCount != 0) R.string.target_image_ready else R.string.no_image_list_hint
                MessageUtils.showShortToastRes(activity, msgId)
                return@setOnClickListener
            }
            ocrStartIvw.clearAnimation()

            requestOcr()
        }
        // Taps on the image use a 300 ms double-tap window; taps on the overlay use 200 ms.
        targetImageView.setOnClickListener { v: View? -> handleTapInterval(300) }
        try {
            this.authorizer = MemberAppAuthorizer()
        } catch (ignored: Exception) {
        }

        // onDown toggles the touched words and feeds the double-tap check; onScroll checks words
        // under the moving finger. Every callback returns false.
        checkViewsGroup.setEventListener(object : GestureDetectorLayout.GestureEventListener {
            override fun onDown(event: MotionEvent?): Boolean {
                if (event == null) return false
                val x = event.x
                val y = event.y
                try {
                    selectWordsAt(x, y, false)
                } catch (ignored: Exception) {
                }
                handleTapInterval(200)
                return false
            }

            override fun onScroll(
                e1: MotionEvent,
                motionEvent: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                val x = motionEvent.x
                val y = motionEvent.y
                try {
                    selectWordsAt(x, y, true)
                } catch (ignored: Exception) {
                }
                return false
            }

            override fun onScale(detector: ScaleGestureDetector, scaleFactor: Float): Boolean {
                return false
            }
        })


        UserDialogHelper.buildDialog(activity)
    }

    /**
     * A picker result with more than one path opens OCRBatchActivity; a single path is shown
     * without starting detection. Camera results load cameraFile. Crop results turn the returned
     * Uri into a file path and show it; a crop error shows its text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && requestCode == pickImageRequest && resultCode == RESULT_OK) {
            //get path array
            val pathList: ArrayList<String> = ImagePicker.getResultPaths(data) as ArrayList<String>

            //single or pattern ?
            if (pathList.size > 1) {
                val intent: Intent = OCRBatchActivity.newIntent(activity, pathList)
                activity.startActivity(intent)
                return
            } else {
                //read path
                val file: File = File(pathList[0])
                imageSelected(file)
            }
        } else if (requestCode == takePhotoRequest && resultCode == RESULT_OK) {
            imageSelected(cameraFile)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                RESULT_OK -> {
                    //get data
                    val resultUri: Uri? = result!!.uri
                    val path: String? = FilePathUtil.getPath(activity, resultUri)
                    val file: File = File(path)
                    imageSelected(file)
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> toast(result!!.error.toString())
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pass any configuration change to the drawer toggles
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    /**
     * Each new instance starts with language index 0, whatever was chosen earlier in
     * showModelDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()

        OCRLanguageSettings.getInstance().languageIndex = 0
    }

    /**
     * The menu fields are filled here; until then setMenuItemsVisible does nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ocr_activity, menu)
        copyItem = menu.findItem(R.id.ocr_result_copy)
        selectAllItem = menu.findItem(R.id.ocr_select_all)
        invertSelectItem = menu.findItem(R.id.ocr_invert_select)
        //handle action send intent
        handleSendIntent()
        return true
    }

    /**
     * Whichever item was chosen, the drawer is closed afterwards.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val id: Int = menuItem.itemId
        when (id) {
            R.id.nav_settings -> {
                showSettingsDialog()
            }

            R.id.nav_history -> {
                activity.startActivity(HistoryActivity::class.java)
            }

            R.id.nav_model -> {
                showModelDialog()
            }

            R.id.nav_close ->
                //close activity
                activity.finish()

            R.id.nav_feedback ->
                //goto blog
                AppContext.openUrl(activity, "https://blog.example/archives/3.html")
        }
        drawerLayout!!.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Select-all passes false, which in selectAllChecks means check every box.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.ocr_result_copy) {
            copyResult()
        } else if (item.itemId == R.id.ocr_select_all) {
            selectAllChecks(false)
        } else if (item.itemId == R.id.ocr_invert_select) {
            toggleAllChecks()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle!!.syncState()
    }

    /**
     * Phases: 0 image loading (overlay cleared, buttons dimmed), 1 detection running, 2 results
     * shown, 3 detection failed or empty, 4 image ready for crop and detection. Any other value is
     * ignored. The 0.5 alpha written here is what the button listeners test.
     */
    fun setViewState(state: Int) {
        when (state) {
            0 -> {
                hideHints()
                progressBar.show()
                checkViewsGroup.removeAllViews()
                targetImageView.alpha = 0.5f
                setMenuItemsVisible(false)
                ocrStartIvw.alpha = 0.5f
                cropSelectIvw.alpha = 0.5f
            }

            1 -> {
                progressBar.show()
                checkViewsGroup.removeAllViews()
            }

            2 -> {
                progressBar.hide()
                targetImageView.alpha = 1f
                setMenuItemsVisible(true)
                ocrStartIvw.alpha = 0.5f
            }

            3 -> {
                progressBar.hide()
                targetImageView.alpha = 1f
                setMenuItemsVisible(false)
            }

            4 -> {
                progressBar.hide()
                ocrStartIvw.alpha = 1f
                cropSelectIvw.alpha = 1f
            }

            else -> {}
        }
    }

    companion object {
        private const val pickImageRequest = 8
        private const val takePhotoRequest = 10

        /**
         * Builds an ACTION_SEND intent with a file Uri for filePath; handleSendIntent reads it and
         * starts detection as soon as the image loads.
         */
        @JvmStatic
        fun createIntent(context: Context?, filePath: String?): Intent {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setClass(context!!, OCRActivity::class.java)
            intent.type = "image/*"
            intent.putExtra(
                Intent.EXTRA_STREAM,
                Uri.fromFile(File(filePath))
            )
            return intent
        }
    }
}
