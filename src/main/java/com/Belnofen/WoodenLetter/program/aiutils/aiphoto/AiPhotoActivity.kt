/*
 * Lets the user pick a photo, sends it to one of four remote image-processing endpoints chosen by
 * the "mode" extra, and shows the processed result over the original with a draggable divider for
 * comparison. Control runs from a pick (card or floating button) through onActivityResult,
 * selectedImage and parse on an IO coroutine, then back to the UI thread for requestAccessToken,
 * which fetches a token and hands it to sendImageRequest. The source and result bitmaps, the
 * Base64 payload and mode are shared fields written along this chain. updateViewState switches the
 * screen between its selected, failed and ok looks at each step, and the result can then be saved
 * from the toolbar menu.
 */
package com.Belnofen.WoodenLetter.program.aiutils.aiphoto

import account.LogHelper
import account.LoginPrompt
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lanrofen.view.CardActionView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.program.aiutils.ocr.ImageUtil
import com.Belnofen.WoodenLetter.services.NetworkClient
import com.Belnofen.WoodenLetter.util.DensityUtil
import com.Belnofen.WoodenLetter.util.ImageCapture
import com.Belnofen.WoodenLetter.util.PathUtil
import com.Belnofen.WoodenLetter.util.TimeUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.litesuits.common.assist.Base64
import com.litesuits.common.utils.BitmapUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import picker.ImagePicker
import preview.ImagePreview
import toast.ToastUtil

@SuppressLint("AnimatorKeep")
class AiPhotoActivity : BaseActivity() {

    /**
     * Screen phases passed to updateViewState: SELECTED while an image is loading and being
     * processed, FAILED when a step aborts, OK once the service has answered.
     */
    private enum class ProcessState {
        SELECTED, FAILED, OK
    }

    /**
     * Request code passed to the image picker and matched again in onActivityResult; nothing here
     * changes it from 0.
     */
    private var requestCode = 0
    private var mResultImageView: ImageView? = null
    private var mLoadingView: View? = null
    private lateinit var sourceLy: FrameLayout
    private lateinit var mSourceImageView: ImageView
    private lateinit var mDragBar: HorizontalDragBar
    private lateinit var mCardActionView: CardActionView
    private lateinit var mPromptTvw: TextView
    private var mSizeTvw: TextView? = null
    private var apiUrl: String? = null
    /**
     * Service selector read from the intent in initModeConfig: 0 colorize, 1 quality enhance, 2
     * HD, 3 face. It also decides the help text, which error messages appear and whether sizes are
     * shown.
     */
    private var mode: Int = 0
    private var promptResId: Int = 0
    /**
     * Base64 text of sourceBitmap, filled in parse on the IO thread and sent as the "image" form
     * field.
     */
    private var imageBase64: String? = null
    private var sourceBitmap: Bitmap? = null
    private var resultBitmap: Bitmap? = null

    /**
     * Changes view visibility for a phase, so it must run on the UI thread; that is why every
     * network callback posts it through runOnUiThread.
     */
    private fun updateViewState(state: ProcessState) {
        if (state == ProcessState.SELECTED) {
            mPromptTvw.visibility = View.GONE
            // On the first pick the action card is still shown, so its own spinner is used; once
            // an OK state has hidden the card, the separate loading view takes over.
            if (mCardActionView.visibility == View.VISIBLE) {
                mCardActionView.setLoading(true)
            } else {
                mLoadingView!!.visibility = View.VISIBLE
            }
            // The source image is hidden and the drag bar parked one screen width to the right, so
            // the next result starts fully uncovered; displayResultImage later slides the bar in
            // from there.
            mSourceImageView.alpha = 0f
            mDragBar.translationX = DensityUtil.getScreenWidth(activity).toFloat()
            mDragBar.visibility = View.GONE
            mPromptTvw.visibility = View.GONE
            mSizeTvw!!.text = ""
        } else if (state == ProcessState.FAILED) {
            // FAILED only stops the spinners; the source stays transparent and the drag bar
            // hidden, so the screen waits for a new pick.
            mCardActionView.setLoading(false)
            mLoadingView!!.visibility = View.GONE
        } else if (state == ProcessState.OK) {
            mCardActionView.setLoading(false)
            if (mCardActionView.visibility == View.VISIBLE) {
                mCardActionView.visibility = View.GONE
            }
            mLoadingView!!.visibility = View.GONE
            mSourceImageView.alpha = 1f
            mDragBar.visibility = View.VISIBLE
        }
    }

    private fun showMessageRes(resId: Int) {
        showMessage(getString(resId))
    }

    /**
     * Gets an access token from the app's own backend before each processing call; a user who
     * isn't logged in sees the login prompt and no request is sent.
     */
    private fun requestAccessToken() {
        if (LogHelper.isLoggedIn().not()) {
            updateViewState(ProcessState.FAILED)
            LoginPrompt.showLogin(activity)
            return
        }
        val request = Request.Builder()
            .url("https://api.photo-app.example/app/aiphoto")
            .get()
            .build()
        // The token call uses the API client, while the image call in sendImageRequest uses the
        // plain client.
        NetworkClient.getApiClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body
                if (responseBody == null) {
                    activity.runOnUiThread {
                        updateViewState(ProcessState.FAILED)
                        showError("responseBody is Null", "null")
                    }
                    return
                }
                // string() reads the whole body on the OkHttp worker thread; JSON parsing also
                // happens there, and only view work is posted to the UI thread.
                val responseString = responseBody.string()
                responseBody.close()
                try {
                    val jsonObject = JSONObject(responseString)
                    val code = jsonObject.getInt("code")
                    // The backend's code field: 0 carries the token in "result", -2 leads to the
                    // expired-login prompt, and anything else is shown as an error with the raw
                    // response.
                    if (code == 0) {
                        val accessToken = jsonObject.getString("result")
                        activity.runOnUiThread {
                            sendImageRequest(accessToken)
                        }
                    } else if (code == -2) {
                        activity.runOnUiThread {
                            LoginPrompt.showExpired(activity)
                            updateViewState(ProcessState.FAILED)
                        }
                    } else {
                        activity.runOnUiThread {
                            updateViewState(ProcessState.FAILED)
                            showError("token get error", responseString)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.runOnUiThread {
                        updateViewState(ProcessState.FAILED)
                        showError("JSONException", e.toString())
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                activity.runOnUiThread {
                    updateViewState(ProcessState.FAILED)
                    showError("token get error", e.toString())
                }
            }
        })
    }

    private fun displayResultImage(base64: String) {
        // Decodes the service's Base64 image with flags 0 and shows it in the result view beneath
        // the source layer.
        val imageBytes = Base64.decode(base64, 0)
        resultBitmap = BitmapUtil.byteToBitmap(imageBytes)
        mResultImageView!!.setImageBitmap(resultBitmap)
        // Slides the drag bar left by 90 percent of the screen width over 600 ms; from the parked
        // position on a 1080 px screen it ends at 1080 - 972 = 108 px.
        ObjectAnimator.ofFloat(
            mDragBar,
            "translationX",
            mDragBar.translationX,
            (mDragBar.translationX - DensityUtil.getScreenWidth(activity) * 0.9).toFloat()
        ).apply {
            duration = 600
            start()
        }
        // Only quality enhancement (mode 1) reports sizes, as source "WxH" then result "WxH".
        if (mode == 1) {
            mSizeTvw!!.text = activity.getString(
                R.string.tip_size_format, "${sourceBitmap!!.width}x${sourceBitmap!!.height}",
                "${resultBitmap?.width}x${resultBitmap!!.height}"
            )
        }
    }

    /**
     * Posts the Base64 image as a form field to the mode's endpoint, passing the token as the
     * access_token query parameter.
     */
    private fun sendImageRequest(token: String) {
        val requestBody = FormBody.Builder()
            .add("image", imageBase64.toString())
            .build()
        val request1 = Request.Builder()
            .url("$apiUrl?access_token=$token")
            .post(requestBody)
            .build()
        NetworkClient.getClient().newCall(request1).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody1 = response.body
                if (responseBody1 == null) {
                    activity.runOnUiThread {
                        showError("responseBody is Null", "null")
                    }
                    return
                }
                val result = responseBody1.string();
                activity.runOnUiThread {
                    try {
                        // OK is applied before the JSON is examined, so an error reply also ends
                        // loading and reveals the source image.
                        updateViewState(ProcessState.OK)
                        val responseJson = JSONObject(result)
                        if (responseJson.has("image")) {
                            val newImage = responseJson.getString("image")
                            displayResultImage(newImage)
                        } else {
                            // Known error codes map to string resources; 216202 is only reported
                            // in colorize mode, and any other code shows nothing.
                            when (responseJson.getInt("error_code")) {
                                216201 -> {
                                    showMessageRes(R.string.tip_not_valid_param)
                                }
                                216202 -> {
                                    if (mode == 0) {
                                        showMessageRes(R.string.tip_wrong_color)
                                    }
                                }
                                17,18,19 -> {
                                    showMessageRes(R.string.tip_per_day_error)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        showError("JSONException", e.toString())
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                showException(e)
            }
        })
    }

    private fun openImagePicker() {
        ImageCapture.pickImage(activity, requestCode)
    }

    /**
     * Clears both bitmaps before loading the new file; recycling is skipped for bitmaps already
     * recycled, and the fields are nulled so the save menu sees no result meanwhile.
     */
    private fun selectedImage(path: String) {
        updateViewState(ProcessState.SELECTED)
        sourceBitmap?.run {
            if (!isRecycled) {
                recycle()
            }
        }
        sourceBitmap = null
        mSourceImageView.setImageBitmap(null)
        resultBitmap?.run {
            if (!isRecycled) {
                recycle()
            }
        }
        resultBitmap = null
        mResultImageView!!.setImageBitmap(null)
        // Decoding the file and building the Base64 text are kept off the UI thread.
        GlobalScope.launch(Dispatchers.IO) {
            parse(path)
        }
    }

    private suspend fun parse(path: String) {
        withContext(Dispatchers.IO) {
            // sourceBitmap is written here on the IO thread and read later on the UI thread by the
            // image view and displayResultImage.
            sourceBitmap = ImageUtil.loadBitmap(activity, File(path))
            if (sourceBitmap == null) {
                activity.runOnUiThread {
                    updateViewState(ProcessState.FAILED)
                    showError("load error", "bitmap load error,bitmap is null")
                }
            } else {
                activity.runOnUiThread {
                    mSourceImageView.setImageBitmap(sourceBitmap)
                }
                // Encoding happens after the preview update is posted, so the picked image can
                // appear while the Base64 text is built.
                imageBase64 = BitmapUtil.bitmapToString(sourceBitmap)
                activity.runOnUiThread {
                    requestAccessToken()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's request is handled, and only the first returned path is used.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selected = ImagePicker.obtainPathResult(data)
                selectedImage(selected[0] as String)
            }
        }
    }

    /**
     * Reads the mode extra (default -1) into mode and sets title, prompt and endpoint; a value
     * outside 0 to 3 leaves promptResId and apiUrl unset.
     */
    private fun initModeConfig() {
        var actionBarTitle = 0
        when (intent.getIntExtra("mode", -1).also { mode = it }) {
            1 -> {
                actionBarTitle = R.string.title_enhance
                promptResId = R.string.tip_select_pic_quality_enhance
                apiUrl = "https://aip.baidubce.com/rest/2.0/image-process/v1/image_quality_enhance"
            }
            0 -> {
                actionBarTitle = R.string.title_colorize
                promptResId = R.string.tip_select_pic_colorfy
                apiUrl = "https://aip.baidubce.com/rest/2.0/image-process/v1/colourize"
            }
            2 -> {
                actionBarTitle = R.string.title_hd
                promptResId = R.string.tip_select_pic_hd
                apiUrl = "https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance"
            }
            3 -> {
                actionBarTitle = R.string.title_face_enhance
                promptResId = R.string.tip_select_pic_face
                apiUrl = "https://aip.baidubce.com/rest/2.0/image-process/v1/stretch_restore"
            }
        }
        supportActionBar!!.setTitle(actionBarTitle)
    }

    /**
     * Width of the visible source layer in pixels; the result image underneath shows to the right
     * of it.
     */
    private fun setSourceWidth(width: Int) {
        val sourceParams = sourceLy.layoutParams as ConstraintLayout.LayoutParams
        sourceParams.width = width
        sourceLy.layoutParams = sourceParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_photo)
        setSupportActionBar(findViewById(R.id.toolbar))
        mCardActionView = findViewById(R.id.select)
        mPromptTvw = findViewById(R.id.prompt)
        mSourceImageView = findViewById(R.id.source_ivw)
        mResultImageView = findViewById(R.id.iv_result_image)
        mLoadingView = findViewById(R.id.loading_view)
        mSizeTvw = findViewById(R.id.tvw_size)
        mDragBar = findViewById(R.id.drag_bar)
        // The action card and the floating button both open the same picker, so a new image can be
        // chosen at any time.
        mCardActionView.setOnClickListener {
            openImagePicker()
        }
        findViewById<FloatingActionButton>(R.id.fab_choose).setOnClickListener {
            openImagePicker()
        }
        sourceLy = findViewById(R.id.source_ly)
        findViewById<View>(R.id.fl_result)
        // Posted so sourceLy has been measured; the source image gets full screen width and the
        // layout's height, so narrowing sourceLy crops it instead of scaling it.
        sourceLy.post {
            val lp = mSourceImageView.layoutParams as FrameLayout.LayoutParams
            lp.width = DensityUtil.getScreenWidth(activity)
            lp.height = sourceLy.height
            mSourceImageView.layoutParams = lp
        }
        // Keeps the source strip 16 dp wider than the bar position; at density 3 that is 48 px, so
        // a position of 108 px gives a width of 156 px.
        val minOffset = DensityUtil.dp2px(activity, 16f)
        // The visible part of the source image follows the drag bar
        mDragBar.setOnPositionListener {
            setSourceWidth(it.toInt() + minOffset)
        }
        // Starts the bar parked off the right edge, matching the SELECTED state.
        mDragBar.translationX = DensityUtil.getScreenWidth(activity).toFloat()
        initModeConfig()
        mPromptTvw.setText(promptResId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_ai_photo, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs on a worker thread started from the save menu item, so only closing the progress and
     * the snackbar are posted to the UI thread. Files are named by timestamp in the "ai_photo"
     * directory.
     */
    private fun saveResultImage() {
        resultBitmap?.run {
            if (!isRecycled) {
                val dirPath = PathUtil.getDirectory("ai_photo").absolutePath
                val path = "$dirPath/${TimeUtil.getTimestamp()}.png"
                BitmapUtil.saveBitmap(this, path)
                activity.runOnUiThread {
                    dismissProgressDialog()
                    showSavedSnackbar(path)
                }
            }
        }
    }

    /**
     * Refreshes the gallery so the file is listed there; the snackbar stays until dismissed, and
     * its action opens the saved file in the preview.
     */
    private fun showSavedSnackbar(path: String) {
        PathUtil.refreshGallery(path)
        Snackbar.make(findViewById(R.id.coordinatorLayout), R.string.message_saved, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.view) {
                openSavedImage(path)
            }.show()
    }

    private fun openSavedImage(path: String) {
        ImagePreview.with(activity).load(path).show()
    }

    /**
     * Saving runs on a new thread after a progress dialog is shown, and saveResultImage closes it.
     * Both branches, and any other item, return the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            val resultBitmap = resultBitmap
            if (resultBitmap == null || resultBitmap.isRecycled) {
                ToastUtil.show(activity, "no image")
                return true
            }
            showProgress(R.string.tip_waiting)
            Thread {
                saveResultImage()
            }.start()
        } else if (item.itemId == R.id.item_help) {
            // Modes 0, 2 and 3 have their own help text; mode 1 and any other value get the
            // quality-enhance text.
            val messageResId = when (mode) {
                2 ->  R.string.message_help_hd
                0 -> R.string.message_help_colorize
                3 ->  R.string.message_help_face
                else ->  R.string.message_help_quality_enhance
            }
            AppDialog(activity)
                .setTitleRes(R.string.title_help)
                .setMessageRes(messageResId)
                .setPositiveButton(null)
                .show()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Builds the launch intent with the mode extra read by initModeConfig; a null activity
         * throws at the !! before anything is set.
         */
        @JvmStatic
        fun createIntent(activity: Activity?, mode: Int): Intent {
            return Intent().apply {
                setClass(activity!!, AiPhotoActivity::class.java)
                putExtra("mode", mode)
            }
        }

    }

}
