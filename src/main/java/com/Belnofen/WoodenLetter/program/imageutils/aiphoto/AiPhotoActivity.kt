/*
 * Lets the user pick an image, checks its pixel count and membership access for the current mode,
 * and then starts a Glide load for display alongside a coroutine that handles the picked file. The
 * mode comes from the launching intent and fixes the endpoint, summary text, title and help text
 * in onCreate. updateUiState switches the screen between the SELECTED, FAILED and OK states, so
 * the loading indicator, drag bar and before/after buttons match the current step. The companion
 * builds the launch intent and runs the service call that turns an uploaded image URL into a
 * result image string.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import listener.OffsetPositionListener
import app.error.CommonUtils
import app.math.PremiumConfigHelper
import app.util.CompatUtils
import cn.lanrofen.view.CardActionView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.LoginDialogs
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.widget.decision.MenuActionHandler
import com.Belnofen.WoodenLetter.daily.DailyLambda
import com.Belnofen.WoodenLetter.model.AiPhotoProcessResultModel
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.services.AccountRepository
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

@SuppressLint("AnimatorKeep")
class AiPhotoActivity : BaseActivity() {

    /**
     * Holds DEFAULT_MODE until onCreate replaces it with the intent's "mode" extra, which is -1
     * when absent; it selects the member guard in onActivityResult and the help text in
     * onOptionsItemSelected.
     */
    var mode = DEFAULT_MODE
    @JvmField
    var infoText: TextView? = null
    @JvmField
    var progressBar: View? = null
    /**
     * The lateinit views are assigned in onCreate, so reading them before then throws.
     */
    lateinit var mSourceImageView: ImageViewTouch
    lateinit var sourceLy: FrameLayout
    lateinit var mCardActionView: CardActionView
    lateinit var beforeButton: Button
    lateinit var laterButton: Button
    lateinit var mDragBar: TouchBar
    @JvmField
    var resultImageView: ImageViewTouch? = null
    @JvmField
    var resultBitmap: Bitmap? = null
    @JvmField
    var imageSize: Size? = null
    @JvmField
    var apiUrl: String? = null
    @JvmField
    var summaryRes: Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 0 with RESULT_OK and non-null data; other results are ignored.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // Uses the first selected path; the !! throws if the extra is missing, and indexing
            // throws if the list is empty.
            val imagePath = data.getStringArrayListExtra("extra_result_selection_path")!![0]
            val imageSize = WoodUtils.getImageSize(imagePath)
            // Reject images larger than the allowed pixel count
            if (imageSize.first() * imageSize[1] > 3686400) {
                // For example, a 2000 x 2000 image gives 4,000,000 pixels, which is over the
                // limit, so only a toast appears and the current images stay untouched.
                CommonUtils.showToastResource(activity, R.string.prompt_image_too_large)
                return
            }
            // Switches to the loading state and clears the previous source and result, so a stale
            // result cannot be saved or shown during the new run.
            updateUiState(AiPhotoState.SELECTED)
            mSourceImageView.setImageBitmap(null)
            resultBitmap = null
            resultImageView?.setImageBitmap(null)
            val imageFile = File(imagePath)
            // Each mode 0 to 3 maps to its own guard; any other mode yields false, and then
            // neither the display load nor the coroutine is started.
            val hasAccess: Boolean = when (mode) {
                0 -> MemberGuardThree.checkMemberAccess(activity)
                1 -> MemberGuardFour.checkMemberAccess(activity)
                2 -> MemberGuardTwo.checkMemberAccess(activity)
                3 -> MemberGuardOne.checkMemberAccess(activity)
                else -> false
            }
            if (hasAccess) {
                val request = Glide.with(activity).asBitmap()
                    .load(imageFile)
                // The Glide request and the coroutine start independently, so their order of
                // completion is not fixed by this code.
                request.into(AiPhotoTargetCallback(0, this@AiPhotoActivity))
                // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch(Dispatchers.Main) { loadAiPhotoCoroutine(imageFile, this@AiPhotoActivity) }
            }
        }
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        this.setContentView(R.layout.activity_ai_photo)
        this.setSupportActionBar(findViewById(R.id.toolbar))
        mCardActionView = findViewById(R.id.select)
        mSourceImageView = findViewById(R.id.source_ivw)
        resultImageView = findViewById(R.id.result_ivw)
        mSourceImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        resultImageView?.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        progressBar = findViewById(R.id.progress_bar)
        infoText = findViewById(R.id.info_tvw)
        mDragBar = findViewById(R.id.drag_bar)
        mCardActionView.setOnClickListener(ImagePickClickListener(this, 0))
        findViewById<View>(R.id.fab).setOnClickListener(ImagePickClickListener(this, 1))
        sourceLy = findViewById(R.id.source_ly)
        beforeButton = findViewById(R.id.before)
        laterButton = findViewById(R.id.later)
        // post queues the runnable on the view's message queue, so it runs after onCreate returns
        // rather than during it.
        sourceLy.post(ImageTaskRunnable(1, this@AiPhotoActivity))
        // The 25dp value is converted to pixels and passed to the position listener as a start
        // offset.
        val scrollBarStartX = WoodUtils.dpToPx(activity, 25.0f)
        mDragBar.setOnPositionListener(OffsetPositionListener(scrollBarStartX, 1, this@AiPhotoActivity))
        // Translating by the full screen width starts the drag bar off-screen to the right;
        // updateUiState resets it the same way.
        mDragBar.setTranslationX(WoodUtils.getScreenWidth(activity).toFloat())
        // An unmatched mode skips every branch, leaving apiUrl null, summaryRes 0 and titleId 0.
        val modeInt = getIntent().getIntExtra("mode", -1)
        var titleId = 0
        when (modeInt) {
            0 -> {
                apiUrl = "https://service.example/app/image-colorize"
                summaryRes = R.string.aiphoto_prompt_colourize
                titleId = R.string.tool_image_colorize
            }
            1 -> {
                apiUrl = "https://service.example/app/image-lossless-enlarge"
                summaryRes = R.string.aiphoto_prompt_zoom
                titleId = R.string.tool_image_zoom
            }
            2 -> {
                apiUrl = "https://service.example/app/image-definition-enhance"
                summaryRes = R.string.aiphoto_prompt_definition_enhance
                titleId = R.string.tool_image_definition_enhance
            }
            3 -> {
                apiUrl = "https://service.example/app/image-stretched-recovery"
                summaryRes = R.string.prompt_image_deformation_repair
                titleId = R.string.tool_image_deformation_repair
            }
        }
        getSupportActionBar()!!.setTitle(titleId)
        mode = modeInt
        mCardActionView.setSummaryText(summaryRes)
        LoginDialogs.showMemberPageIfNeeded(activity)
        // Both buttons get the accent colour at 0.2 alpha as their background tint and the full
        // accent colour as their text.
        val buttons = arrayOf(beforeButton, laterButton)
        val tintAlpha = 0.2f
        for (button in buttons) {
            button.setBackgroundTintList(
                CompatUtils.toColorStateList(WoodUtils.applyAlpha(tintAlpha, WoodUtils.getAccentColor(activity)))
            )
            button.setTextColor(WoodUtils.getAccentColor(activity))
        }
    }

    /**
     * A null state or one not handled here changes nothing.
     */
    fun updateUiState(state: AiPhotoState?) {
        val context = activity
        if (state == AiPhotoState.SELECTED) {
            // The card shows the loading state only while it is still visible; once an OK state
            // hides it, later picks show the separate progress bar instead.
            if (mCardActionView.getVisibility() == View.VISIBLE) {
                mCardActionView.setLoading(true)
            } else {
                progressBar!!.setVisibility(View.VISIBLE)
            }
            // Alpha 0 hides the source image without changing layout, so its size stays stable
            // while loading.
            mSourceImageView.setAlpha(0.0f)
            mDragBar.setTranslationX(WoodUtils.getScreenWidth(context).toFloat())
            mDragBar.setVisibility(View.GONE)
            infoText!!.setText("")
            var buttonIndex = 0
            val buttons = arrayOf(beforeButton, laterButton)
            while (buttonIndex < buttons.size) {
                buttons[buttonIndex].setVisibility(View.GONE)
                buttonIndex++
            }
            return
        }
        // A failure only stops both loading indicators; the cleared images and hidden controls
        // from SELECTED stay as they are.
        if (state == AiPhotoState.FAILED) {
            mCardActionView.setLoading(false)
            progressBar!!.setVisibility(View.GONE)
            return
        }
        if (state == AiPhotoState.OK) {
            mCardActionView.setLoading(false)
            // Nothing in this class makes the card visible again after this, so later picks go
            // through the other click target.
            if (mCardActionView.getVisibility() == View.VISIBLE) {
                mCardActionView.setVisibility(View.GONE)
            }
            progressBar!!.setVisibility(View.GONE)
            mSourceImageView.setAlpha(1.0f)
            mDragBar.setVisibility(View.VISIBLE)
            var buttonIndex = 0
            val buttons = arrayOf(beforeButton, laterButton)
            while (buttonIndex < buttons.size) {
                buttons[buttonIndex].setVisibility(View.VISIBLE)
                buttonIndex++
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The report item is added before inflating R.menu.colourize and is always shown as an
        // action; its clicks go to MenuActionHandler with code 4.
        val item = menu.add(getString(R.string.title_report))
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener(MenuActionHandler(4, this@AiPhotoActivity))
        getMenuInflater().inflate(R.menu.colourize, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_save) {
            val bitmap = resultBitmap
            if (bitmap != null) {
                // The saved bitmap is captured in a local first, so clearing resultBitmap later
                // does not affect a save already launched.
                lifecycleScope.launch { saveAiPhotoResult(bitmap, this@AiPhotoActivity) }
            }
        } else if (item.getItemId() == R.id.action_help) {
            val bottomActionDialog = BottomActionDialog(activity)
            bottomActionDialog.titleView.setText(R.string.title_image_format)
            // Unknown modes fall back to the resolution-increase format text.
            val messageId = when (mode) {
                0 -> R.string.prompt_image_format_image_colorize
                1 -> R.string.prompt_format_image_resolution_increase
                2 -> R.string.prompt_image_format_definition_enhance
                3 -> R.string.prompt_image_format_deformation_repair
                else -> R.string.prompt_format_image_resolution_increase
            }
            bottomActionDialog.setMessage(bottomActionDialog.activity.getString(messageId))
            bottomActionDialog.initPositiveButton(null)
            bottomActionDialog.show()
        }
        // Always returns the superclass result, even after handling save or help.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun createIntent(context: Activity?, mode: Int): Intent {
            val intent = Intent()
            // The !! throws on a null context; the mode extra is what onCreate reads back.
            intent.setClass(context!!, AiPhotoActivity::class.java)
            intent.putExtra("mode", mode)
            return intent
        }

        /** Sends the uploaded image URL to the processing service and returns the result image. */
        @JvmStatic
        suspend fun processImage(context: AiPhotoActivity, imageUrl: String): Result<String> {
            // Runs the blocking call on ResponseUtils.IO_DISPATCHER, so callers on the main thread
            // only suspend.
            return withContext(ResponseUtils.IO_DISPATCHER) {
                // Any exception becomes Result.failure, except coroutine cancellation, which
                // onFailure rethrows so cancellation still propagates.
                runCatching {
                    val call = ApiClient.buildCall(DailyLambda(context, 18, imageUrl))
                    val bodyStr = ResponseUtils.executeAsString(call)
                    val result = PremiumConfigHelper.fromJson(bodyStr, AiPhotoProcessResultModel::class.java)
                    val image = result.data?.image
                    // A response counts as a failure if it is not a success or carries no image;
                    // the server message becomes the exception message.
                    if (!AccountRepository.isSuccess(result) || image == null) {
                        throw Exception(result.message)
                    }
                    image
                }.onFailure { if (it is CancellationException) throw it }
            }
        }
    }
}
