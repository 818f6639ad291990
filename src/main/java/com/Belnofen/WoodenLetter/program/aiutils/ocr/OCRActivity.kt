/*
 * An Android screen that takes one image (picked, photographed, cropped or shared in), sends it
 * for text recognition, and lays one checkable outline per recognized word over the image so the
 * user can tap or drag to choose words and then view their text. A background coroutine decodes
 * the image into `bitmap`. The UI thread then sizes the image view and the overlay to match and
 * computes `scale`, which maps image pixel coordinates onto overlay coordinates. Recognition
 * results fill `wordsResult` and `detectedWords`, and overlay children are added in the same
 * order, so a word's list index is also its child index. The start and crop controls are disabled
 * by setting their alpha to 0.5, and their click handlers test that alpha. Menu items only react
 * to state changes once `onCreateOptionsMenu` has stored them.
 */
package com.Belnofen.WoodenLetter.program.aiutils.ocr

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
import android.util.Log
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
import androidx.core.view.GravityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.activitys.TextBrowseActivity
import com.Belnofen.WoodenLetter.activitys.user.UserChecker
import com.Belnofen.WoodenLetter.app.dialog.SelectionDialog
import com.Belnofen.WoodenLetter.model.OCRDataModel.DataDTO
import com.Belnofen.WoodenLetter.model.OCRDataModel.DataDTO.WordsResultDTO.VertexesLocationDTO
import com.Belnofen.WoodenLetter.services.MemberAppAuthorizer
import com.Belnofen.WoodenLetter.util.BrowserUtil
import com.Belnofen.WoodenLetter.util.DensityUtil
import com.Belnofen.WoodenLetter.util.ImageCapture
import com.Belnofen.WoodenLetter.util.PathUtil
import com.Belnofen.WoodenLetter.util.ThemeUtils
import com.Belnofen.WoodenLetter.util.UriPathUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.litesuits.common.io.FileUtils
import com.theartofdev.edmodo.cropper.CropImage
import dialog.ErrorDialogs
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import picker.PickerResult
import toast.ToastUtil

class OCRActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Picker and camera results are told apart by these codes in onActivityResult, while crop
     * results arrive under the cropper library's own request code.
     */
    private val pickRequestCode = 8
    private val captureRequestCode = 10
    /**
     * Set by takePhoto before the camera starts and loaded when the capture result arrives,
     * because onActivityResult does not read a path from the camera's result data.
     */
    private var photoFile: File? = null
    /**
     * The image on screen and the one sent for recognition; null until the first loadImage, and
     * click handlers test it to pick their hint messages.
     */
    private var currentFile: File? = null
    private lateinit var targetImageView: ImageView
    private var imageWidth = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var checkViewsGroup: GestureDetectorLayout
    /**
     * Vertex coordinates are multiplied by this factor so hit tests run in overlay coordinates; it
     * stays 0.0 until the first layoutImageView.
     */
    private var scale = 0.0
    /**
     * Reset to null on every image load and filled by showWordBoxes; showResultText reads words
     * from it by overlay child index.
     */
    private var wordsResult: List<DataDTO.WordsResultDTO>? = null
    private var resultMenuItem: MenuItem? = null
    private var selectAllMenuItem: MenuItem? = null
    private var invertMenuItem: MenuItem? = null
    private lateinit var ocrStartView: View
    private lateinit var cropSelectView: View
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Stops animateAppBar from starting a second pair of animators while one runs; any end
     * listener clears it.
     */
    private var animating = false
    /**
     * The app bar's bottom before it was hidden, so showing it animates back to the same height.
     */
    private var appBarBottom = 0
    lateinit var bottomNavigation: View
    private var toolbar: Toolbar? = null
    private var drawerLayout: DrawerLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var bitmap: Bitmap? = null
    /**
     * -1 means no pending first touch, so the next touch only records its time.
     */
    private var lastClickTime = -1L
    private var hintView: View? = null
    private var tipView: View? = null
    /**
     * Set after the boxes are added and not cleared by loadImage; selectWordsAt hit-tests against
     * it and uses its indices to find overlay children.
     */
    private var detectedWords: List<DataDTO.WordsResultDTO>? = null

    // 0: image loading, 1: recognizing, 2: recognized, 3: recognition failed, 4: image loaded
    private fun updateUiState(state: Int) {
        // State 0 dims start and crop, which disables both through their click handlers, and state
        // 4 brings them back. State 2 dims only start, so a second click on the same image reports
        // it as already recognized. State 3 leaves start at full alpha, so the user can retry.
        when (state) {
            0 -> {
                hideHintViews()
                progressBar.show()
                // Old word boxes are removed so that child indices cannot disagree with a new
                // result list.
                checkViewsGroup.removeAllViews()
                targetImageView.alpha = 0.5f
                setMenuItemsVisible(false)
                ocrStartView.alpha = 0.5f
                cropSelectView.alpha = 0.5f
            }
            1 -> {
                progressBar.show()
                checkViewsGroup.removeAllViews()
            }
            2 -> {
                progressBar.hide()
                targetImageView.alpha = 1.0f
                setMenuItemsVisible(true)
                ocrStartView.alpha = 0.5f
            }
            3 -> {
                progressBar.hide()
                targetImageView.alpha = 1.0f
                setMenuItemsVisible(false)
            }
            4 -> {
                progressBar.hide()
                ocrStartView.alpha = 1.0f
                cropSelectView.alpha = 1.0f
            }
        }
    }

    private fun pickImage() {
        // Results come back under pickRequestCode; if more than one path comes back,
        // onActivityResult opens the batch screen instead of loading an image.
        ImageCapture.pickImage(activity, this.pickRequestCode, 20)
    }

    private fun takePhoto() {
        // The temp file name comes from the current milliseconds, and the file is remembered in
        // photoFile for the capture result.
        val file = File(PathUtil.getTempFilePath(System.currentTimeMillis().toString() + ".jpg")).also { photoFile = it }
        ImageCapture.takePhoto(activity, file, this.captureRequestCode)
    }

    private val resultSaveDir: String = "${PathUtil.getFilesDir(WoodApplication.getContext())}/ocr_data"

    /**
     * Each box is added first and then sized to cover the whole overlay rather than the word's
     * bounds; the word's vertices, scale and line colour are handed to it. Boxes are appended in
     * result order, which keeps the child index equal to the word index.
     */
    private fun addWordBox(locationDTOS: List<VertexesLocationDTO>) {
        val freedomCheckBox = FreedomCheckBox(activity)
        checkViewsGroup.addView(freedomCheckBox)
        freedomCheckBox.scale = scale
        freedomCheckBox.locations = locationDTOS
        freedomCheckBox.lineColor = chooseLineColor(locationDTOS)
        // addView already gave the child default layout params, so they can be edited in place and
        // assigned back to request a new layout.
        freedomCheckBox.layoutParams.let {
            it.width = checkViewsGroup.width
            it.height = checkViewsGroup.height
            freedomCheckBox.layoutParams = it
        }
    }

    private fun startCrop(file: File?) {
        ImageCapture.cropImage(activity, file)
    }

    // Shows the checked words, or all words when none is checked.
    private fun showResultText() {
        var resultBuilder = StringBuilder()
        val childCount: Int = checkViewsGroup.childCount
        // Pairs each overlay child with the word at the same index in wordsResult, which relies on
        // both being in the same order.
        for (i in 0 until childCount) {
            val freeCB = checkViewsGroup.getChildAt(i) as FreedomCheckBox
            if (freeCB.isChecked) {
                if (resultBuilder.isNotEmpty()) resultBuilder.append("\n")
                resultBuilder.append(wordsResult!![i].words)
            }
        }
        if (resultBuilder.isEmpty()) {
            resultBuilder = StringBuilder()
            // Nothing was checked, so every word is joined with newlines, with none after the last
            // entry.
            val words = wordsResult.orEmpty()
            for (wordsResultDTO in words) {
                val ind = words.indexOf(wordsResultDTO)
                resultBuilder.append(wordsResultDTO.words).append(if (ind == words.size - 1) "" else "\n")
            }
        }
        activity.startActivity(TextBrowseActivity.createIntent("OCR Result", resultBuilder.toString(), true, true))
    }

    // White lines when most corners lie on light pixels, black otherwise.
    private fun chooseLineColor(locationDTOS: List<VertexesLocationDTO>): Int {
        // Vertices are image pixel coordinates (not scaled), rounded to the nearest pixel. A
        // vertex outside the bitmap makes getPixel throw; the catch skips it, so it is not counted
        // as light. For example, with four corners of which three sit on light pixels, nearSize is
        // 3 and the lines are white.
        var nearSize = 0
        for (vertexesLocationDTO in locationDTOS) {
            try {
                if (!ThemeUtils.isDarkColor(
                        bitmap!!.getPixel(
                            vertexesLocationDTO.x.toFloat().roundToInt(),
                            vertexesLocationDTO.y.toFloat().roundToInt()
                        )
                    )
                ) {
                    nearSize++
                }
            } catch (ignored: Exception) {
            }
        }
        return if (nearSize > 2) Color.WHITE else Color.BLACK
    }

    // Two touches within the given time toggle the app bar and bottom navigation.
    private fun throttleTouch(duration: Int) {
        if (bitmap == null) return
        var time = System.currentTimeMillis()
        // With duration 300: a touch at 1000 ms only records 1000. A touch at 1200 ms is 200 ms
        // later, so the bars toggle and the time resets to -1. A third touch at 1350 ms then
        // starts a new pair instead of toggling again.
        if (time - lastClickTime < duration) {
            animateAppBar()
            time = -1
        }
        lastClickTime = time
    }


    private fun selectWordsAt(x: Float, y: Float, isScroll: Boolean) {
        // Touches at or beyond the overlay's top or left edge are ignored.
        if (x <= 0 || y <= 0) return
        val point = PolygonPoint(x.toDouble(), y.toDouble())
        // Throws before any recognition because detectedWords is still null; both callers catch
        // the exception, so such touches do nothing.
        for (wordsResultDTO in detectedWords!!) {
            val locationDTOList = wordsResultDTO.vertexesLocation
            val locationS: ArrayList<PolygonPoint> = ArrayList()
            for (locationDTO in locationDTOList) {
                // Maps image pixels to overlay coordinates; for example, with scale 0.5 the vertex
                // (400, 200) becomes (200, 100).
                locationS.add(PolygonPoint((locationDTO.x * scale), (locationDTO.y * scale)))
            }
            if (isPointInPolygon(point, locationS)) {
                // The word's position in the list is used as the overlay child index, following
                // the order in which addWordBox appended the boxes.
                val idx = detectedWords!!.indexOf(wordsResultDTO)
                val checkable = checkViewsGroup.getChildAt(idx) as Checkable
                // A tap flips the box. A drag only checks it, so passing over the same word
                // several times while scrolling never unchecks it. Every word whose polygon
                // contains the point is affected, not only the first.
                if (!isScroll) checkable.toggle() else if (!checkable.isChecked) checkable.isChecked =
                    true
            }
        }
    }


    private fun hideHintViews() {
        // Both views are looked up in initViews, which runs before any image can be loaded.
        hintView!!.visibility = View.GONE
        tipView!!.visibility = View.GONE
    }



    private fun loadImage(file: File?, autoRecognize: Boolean = false) {
        currentFile = file
        Log.d("wtr", "currentFile:" + file!!.absolutePath)
        // The UI is dimmed and the old results are dropped before decoding starts, so a stale
        // result can't be shown for the new image.
        updateUiState(0)
        wordsResult = null
        // Decoding runs on the IO dispatcher off the main thread; the view work is posted back
        // with runOnUiThread.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                bitmap = ImageUtil.loadBitmap(activity, currentFile!!)
                activity.runOnUiThread {
                    layoutImageView()
                    updateUiState(4)
                    // updateUiState(4) must run first: it sets the start view's alpha to 1.0, and
                    // without that the simulated click would only show a hint.
                    if (autoRecognize) ocrStartView.performClick()
                }
            }
        }
    }


    private fun onPickClick(view: View?) {
        pickImage()
    }

    private fun onCaptureClick(v: View) {
        takePhoto()
    }

    private fun onCropClick(v: View) {
        // Alpha 0.5 marks the control as disabled. With no image the user is asked to choose one
        // first; otherwise, for example during loading, the unsupported-format hint is shown.
        if (v.alpha == 0.5f) {
            if (currentFile == null) {
                ToastUtil.show(
                    activity, R.string.hint_choose_image_first
                )
            } else ToastUtil.show(
                activity, R.string.hint_image_format_not_support
            )
        } else startCrop(currentFile)
    }

    private fun onStartOcrClick(v: View) {
        if (v.alpha == 0.5f) {
            val msgId: Int
            // No image, an image already recognized (overlay has children), or an image still
            // disabled each map to a different hint, and nothing is requested.
            msgId = if (currentFile == null) {
                R.string.hint_choose_image_to_recognize
            } else {
                if (checkViewsGroup.childCount != 0) R.string.already_recognized else R.string.hint_image_format_not_support
            }
            ToastUtil.show(activity, msgId)
            return
        }
        ocrStartView.clearAnimation()
        requestOcr()
    }

    private fun onImageClick(view: View?) {
        // A 300 ms window for the double touch on the image view; the overlay's own touches use
        // 200 ms.
        throttleTouch(300)
    }


    // Bounding box test first, then ray casting.
    private fun isPointInPolygon(
        point: PolygonPoint,
        polyg: ArrayList<PolygonPoint>
    ): Boolean {
        // The list must have at least one vertex, because polyg[0] throws otherwise;
        // selectWordsAt's callers catch that. A point outside the bounding box is rejected before
        // any edge is checked.
        var maxX = polyg[0].x
        var minX = polyg[0].x
        var maxY = polyg[0].y
        var minY = polyg[0].y
        for (i in 1 until polyg.size) {
            val pt = polyg[i]
            maxX = max(pt.x, maxX)
            minX = min(pt.x, minX)
            maxY = max(pt.y, maxY)
            minY = min(pt.y, minY)
        }
        if (point.x < minX || point.x > maxX || point.y < minY || point.y > maxY) {
            return false
        }
        var inside = false
        // j starts at the last vertex, so the closing edge from the last vertex back to the first
        // is tested first. An edge flips inside when it crosses the horizontal line through the
        // point at an x to the right of it. For the square (0,0),(10,0),(10,10),(0,10) and the
        // point (5,5), only the edge at x=10 counts, so the result is inside. Horizontal edges
        // fail the straddle test, which also avoids dividing by zero.
        var j = polyg.size - 1
        var i = 0
        while (i < polyg.size) {
            if (polyg[i].y > point.y != polyg[j].y > point.y &&
                point.x < (polyg[j].x - polyg[i].x) * (point.y - polyg[i].y) / (polyg[j].y - polyg[i].y) + polyg[i].x
            ) {
                inside = !inside
            }
            // Gives j the old i and then advances i, so each pass tests the edge between
            // neighbouring vertices.
            j = i++
        }
        return inside
    }

    private fun showWordBoxes(dataDTO: DataDTO) {
        // A null list adds no boxes, and the overlay stays empty.
        wordsResult = dataDTO.wordsResult
        if (wordsResult != null) for (wordsResultDTO in wordsResult!!) {
            val locationDTOS = wordsResultDTO.vertexesLocation
            addWordBox(locationDTOS)
        }
    }

    private fun handleShareIntent() {
        val intent: Intent = intent
        val action = intent.action
        val type = intent.type
        // Only a send action with an image type is handled; createIntent builds exactly this
        // shape.
        if (Intent.ACTION_SEND == action) {
            if (type!!.startsWith("image/")) {
                // The shared stream is copied into a temp file on a plain thread, so that
                // loadImage receives a File; only the load goes back to the UI thread.
                object : Thread() {
                    override fun run() {
                        super.run()
                        val imageUri = this@OCRActivity.intent
                            .getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                        try {
                            val ins = contentResolver.openInputStream(imageUri!!)
                            val file = File(PathUtil.getTempFilePath(System.currentTimeMillis().toString() + ".jpg"))
                            FileUtils.copyInputStreamToFile(ins, file)
                            // Shared images are recognized right after loading, because
                            // autoRecognize is true.
                            activity.runOnUiThread { loadImage(file, true) }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            activity.runOnUiThread { showError(e.toString()) }
                        }
                    }
                }.start()
            }
        }
    }

    private fun invertChecks() {
        val group = checkViewsGroup
        for (i in 0 until group.childCount) {
            val child: View = group.getChildAt(i)
            if (child is Checkable) {
                // Only Checkable children are toggled; for example, checked, unchecked, checked
                // becomes unchecked, checked, unchecked.
                child.toggle()
            }
        }
    }



    // Checks all boxes; when all were already checked, clears them instead.
    private fun setAllChecked(uncheck: Boolean) {
        // With three boxes and one unchecked, all become checked and hasUnchecked stops the
        // method. If all three were already checked, the flag stays false and the recursive call
        // with true clears them. That call cannot recurse again, because the condition needs
        // uncheck to be false.
        var hasUnchecked = false
        val group = checkViewsGroup
        for (i in 0 until group.childCount) {
            val child: View = group.getChildAt(i)
            if (child is Checkable) {
                if (!uncheck && !child.isChecked) hasUnchecked = true
                child.isChecked = !uncheck
            }
        }
        if (!hasUnchecked && !uncheck) setAllChecked(true)
    }

    private fun showCompressDialog() {
        // The positive button has no listener, so it only dismisses the dialog.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.title_ocr_setting)
            .setView(R.layout.view_ocr_setting)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        // The dialog's views can only be found after show(), which is why the builder shows the
        // dialog first; if the view is missing, the method stops.
        val cb: CheckBox = dialog.findViewById(R.id.ocr_setting_image_compress) ?: return
        cb.isChecked = getBooleanPref("ocr_image_compress", false)
        val layout = dialog.findViewById<LinearLayout>(R.id.ocr_setting_image_compress_holder)
        // Clicking the row stores the negated state and then flips the checkbox, so the stored
        // preference and the box stay in step.
        layout!!.setOnClickListener {
            putBooleanPref("ocr_image_compress", !cb.isChecked)
            cb.isChecked = !cb.isChecked
        }
    }

    private fun showEngineDialog() {
        val dialog = SelectionDialog(activity)
        dialog.setTitle(R.string.ai_ocr_engine_select)
        dialog.setIconRes(R.drawable.ic_internet)
        // Preselects the engine index stored in OcrEngineSettings; positions follow the order of
        // the array resource.
        dialog.setSingleChoiceItems(
            R.array.ai_ocr_engine_array,
            OcrEngineSettings.getInstance().currentEngine()
        )
        // Stores the chosen position and closes the dialog; the next requestOcr runs after this
        // choice.
        dialog.setOnItemClickListener { _, _, position: Int ->
            OcrEngineSettings.getInstance().selectEngine(position)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun layoutImageView() {
        // imageWidth is the bitmap's pixel width; only width enters the scale.
        imageWidth = bitmap!!.width
        bitmap!!.height
        targetImageView.setImageBitmap(bitmap)
        // The image stays at half alpha after loading because state 4 does not restore it; only
        // recognition (state 2) or failure (state 3) sets it back to 1.0.
        targetImageView.alpha = 0.5f
        // Element 0 is the view width and element 1 the height. The overlay is resized to exactly
        // these so that touches and word boxes line up with the drawn image.
        ImageUtil.viewSize(targetImageView)!!.let {
            viewWidth = it[0]
            viewHeight = it[1]
            (checkViewsGroup.layoutParams as ConstraintLayout.LayoutParams).let { p ->
                p.width = viewWidth
                p.height = viewHeight
                checkViewsGroup.layoutParams = p
            }
            // Derived from view width and image width only; selectWordsAt and each word box use it
            // to map vertices.
            scale = ImageUtil.scale(viewWidth, imageWidth)
        }
    }

    private fun setMenuItemsVisible(visible: Boolean) {
        val miRet = resultMenuItem
        val miSelectAll = selectAllMenuItem
        val miReversal = invertMenuItem
        // The items are null until onCreateOptionsMenu runs, and calls made before then are
        // ignored.
        if (miRet == null || miSelectAll == null || miReversal == null) return
        miRet.isVisible = visible
        miSelectAll.isVisible = visible
        miReversal.isVisible = visible
    }

    private fun setupNavigation(navigationView: NavigationView) {
        navigationView.setNavigationItemSelectedListener(this)
    }


    private fun createDrawerToggle(): ActionBarDrawerToggle {

        return ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.close, R.string.close)
    }

    private fun requestOcr() {
        // The callbacks below post to the UI thread with runOnUiThread before touching any view.
        updateUiState(1)
        OcrRequest.builder(activity)
            .file(currentFile)
            .callback(object : OcrCallback {
                override fun onProgress(i: Int, dd: DataDTO) {
                }

                override fun onError(code: Int, message: String) {
                    activity.runOnUiThread {
                        updateUiState(3)
                        // Codes 1 to 4 each pick an error display; any other code only leaves the
                        // UI in state 3.
                        when (code) {
                            1 -> showError(message)
                            2 -> ErrorDialogs.showRequestError(activity)
                            3 -> ErrorDialogs.showAuthError(activity)
                            4 -> ErrorDialogs.showLimitError(activity)
                        }
                    }
                }

                override fun onSuccess(list: ArrayList<DataDTO?>?) {
                    activity.runOnUiThread {
                        // Only the first DataDTO in the list is processed.
                        if (list == null || list.size == 0) ToastUtil.show(
                            activity, R.string.hint_ocr_failed
                        ) else processDetectData(list[0]!!)
                    }
                }
            })
            .execute()
    }

    // Hides or shows the app bar and the bottom navigation.
    private fun animateAppBar() {
        if (animating) return
        animating = true
        val animator: ObjectAnimator
        // A nonzero bottom means the app bar is showing. Hiding animates its bottom to 0 and moves
        // the bottom navigation's top down by 56 dp; showing reverses both moves.
        if (appBarLayout.bottom != 0) {
            // Saved before hiding so the else branch can restore the exact height.
            appBarBottom = appBarLayout.bottom
            val appBarAnimator = ObjectAnimator.ofInt(appBarLayout, "bottom", appBarLayout.bottom, 0)
            appBarAnimator.duration = 500
            appBarAnimator.interpolator = OvershootInterpolator()
            appBarAnimator.addListener(createAnimationEndListener())
            appBarAnimator.start()
            animator = ObjectAnimator.ofInt(
                bottomNavigation, "top", bottomNavigation.top,
                bottomNavigation.top + DensityUtil.dp2px(activity, 56f)
            ).setDuration(500)
            animator.addListener(createAnimationEndListener())
        } else {
            val appBarAnimator = ObjectAnimator.ofInt(appBarLayout, "bottom", 0, appBarBottom)
            appBarAnimator.duration = 500
            appBarAnimator.interpolator = OvershootInterpolator()
            appBarAnimator.addListener(createAnimationEndListener())
            appBarAnimator.start()
            animator = ObjectAnimator.ofInt(
                bottomNavigation, "top", bottomNavigation.top,
                bottomNavigation.top - DensityUtil.dp2px(activity, 56f)
            ).setDuration(500)
            animator.addListener(createAnimationEndListener())
            animator.interpolator = OvershootInterpolator()
        }
        animator.start()
    }

    private fun createAnimationEndListener(): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Ends of the app bar and bottom navigation animators each clear the flag;
                // whichever finishes first allows the next toggle.
                animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picker results need data; the camera branch does not read data, because the photo path
        // is already in photoFile.
        if (data != null && requestCode == pickRequestCode && resultCode == RESULT_OK) {
            val images = PickerResult.obtainPaths(data) as ArrayList<String>
            // More than one picked image goes to the batch screen, and nothing is loaded here.
            if (images.size > 1) {
                activity.startActivity(OCRBatchActivity.createIntent(activity, images))
                return
            }
            val file = File(images[0])
            loadImage(file, false)
        } else if (requestCode == captureRequestCode && resultCode == RESULT_OK) {
            loadImage(photoFile, false)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                // A successful crop loads the cropped file, which replaces the current image and
                // clears any results.
                RESULT_OK -> {
                    val resultUri = result.uri
                    val file = File(UriPathUtil.getPath(activity, resultUri))
                    loadImage(file, false)
                }
                // A crop error is shown; a cancelled crop falls through and leaves the current
                // image.
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> showError(result.error.toString())
            }
        }
        // super is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The three menu ids map to showing the text, select-all (which clears everything when all
        // are already checked) and invert; any other item is left to super.
        if (item.itemId == R.id.action_result) {
            showResultText()
        } else if (item.itemId == R.id.action_select_all) {
            setAllChecked(false)
        } else if (item.itemId == R.id.action_reversal) {
            invertChecks()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // drawerToggle was created during onCreate through initViews, so it exists by now; syncing
        // after restore makes the toggle icon match the drawer.
        drawerToggle!!.syncState()
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_history -> activity.openActivity(HistoryActivity::class.java)
            R.id.action_tutorial -> BrowserUtil.openUrl(
                activity,
                "https://blog.example/archives/3.html"
            )
            R.id.action_ocr_engine -> showEngineDialog()
            R.id.action_image_compress -> showCompressDialog()
            R.id.action_close -> activity.finish()
        }
        // The drawer is closed after every item, including the one that finishes the activity.
        drawerLayout!!.closeDrawer(GravityCompat.START)
        return true
    }

    fun setupDrawer() {

        // Must run after the toolbar has been found, because the toggle is built with the toolbar
        // field.
        drawerLayout = findViewById(R.id.drawer_layout)
        drawerToggle = createDrawerToggle()
        val navigationView: NavigationView = findViewById(R.id.navigation_view)
        drawerLayout?.addDrawerListener(drawerToggle!!)
        setupNavigation(navigationView)
    }

    @Keep
    fun processDetectData(data: DataDTO) {
        // State 2 comes before the boxes are added, and detectedWords is set last; once this
        // returns, both the hit-test list and the overlay children exist.
        updateUiState(2)
        showWordBoxes(data)
        detectedWords = data.wordsResult

    }

    @SuppressLint("ClickableViewAccessibility")
    protected fun initViews() {
        // The content view is set first so that every findViewById below resolves.
        setContentView(R.layout.activity_ocr)
        bottomNavigation = activity.findViewById(R.id.bottom_navigation)

        appBarLayout = findViewById(R.id.appbar)
        toolbar = findViewById(R.id.toolbar)
        val window = activity.window
        // The layout extends under a transparent status bar, and the app bar is drawn with 70
        // percent of the primary colour's alpha.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        setSupportActionBar(toolbar)
        setupDrawer()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        checkViewsGroup = findViewById(R.id.check_views_group)
        targetImageView = findViewById(R.id.ocr_ivw)
        progressBar = findViewById(R.id.progress_bar)
        hintView = findViewById<View>(R.id.textView_ocr_hint)
        tipView = findViewById<View>(R.id.textView_ocr_tip)
        val pickView = findViewById<View>(R.id.linearLayout_choose_picture)
        val captureView = findViewById<View>(R.id.linearLayout_start_shot)
        cropSelectView = findViewById(R.id.crop_select_ivw)
        ocrStartView = findViewById(R.id.ocr_start_ivw)
        pickView.setOnClickListener { view: View? -> onPickClick(view) }
        appBarLayout.setBackgroundColor(ThemeUtils.adjustAlpha(ThemeUtils.getPrimaryColor(activity), 0.7f))
        captureView.setOnClickListener { view: View -> onCaptureClick(view) }
        cropSelectView.setOnClickListener { view -> onCropClick(view) }
        ocrStartView.setOnClickListener { view -> onStartOcrClick(view) }
        targetImageView.setOnClickListener { view -> onImageClick(view) }
        try {
            MemberAppAuthorizer()
        } catch (ignored: Exception) {
        }
        UserChecker().check(null)
        // Scaling applies the same factor to the overlay and the image so the word boxes stay
        // aligned; each handler returns false.
        checkViewsGroup.setEventListener(object : GestureDetectorLayout.GesturalEventListener {
            override fun onScale(detector: ScaleGestureDetector, scaleFactor: Float): Boolean {
                checkViewsGroup.scaleX = scaleFactor
                checkViewsGroup.scaleY = scaleFactor
                targetImageView.scaleX = scaleFactor
                targetImageView.scaleY = scaleFactor
                return false
            }

            override fun onDown(e: MotionEvent?): Boolean {
                if (e == null) return false
                val e1x = e.x
                val e1y = e.y
                try {
                    // Errors are swallowed, for example when touching before recognition, when
                    // detectedWords is still null.
                    selectWordsAt(e1x, e1y, false)
                } catch (ignored: Exception) {
                }
                // The overlay uses a 200 ms window for the double touch that hides or shows the
                // bars.
                throttleTouch(200)
                return false
            }

            override fun onScroll(e0: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                if (e2 == null) return false
                // Uses the current event of the drag (e2), not its start, so words are checked
                // along the path of the finger.
                val e1x = e2.x
                val e1y = e2.y
                try {
                    selectWordsAt(e1x, e1y, true)
                } catch (ignored: Exception) { }
                return false
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The drawer toggle receives each configuration change so its icon can be updated.
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_result_options, menu)
        resultMenuItem = menu.findItem(R.id.action_result)
        selectAllMenuItem = menu.findItem(R.id.action_select_all)
        invertMenuItem = menu.findItem(R.id.action_reversal)
        // Runs after the menu items are stored, so setMenuItemsVisible calls made while a shared
        // image loads and is recognized reach them. It runs each time the menu is created.
        handleShareIntent()
        return true
    }


    companion object {
        @JvmStatic
        fun createIntent(context: Context?, imagePath: String?): Intent {
            // Builds the send intent that handleShareIntent accepts: an image type and a file Uri
            // in EXTRA_STREAM. context and imagePath must not be null.
            val intent = Intent(Intent.ACTION_SEND)
            intent.setClass(context!!, OCRActivity::class.java)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(imagePath!!)))
            return intent
        }
    }


}
