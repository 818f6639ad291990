/*
 * Lets the user pick or shoot a photo, crops it, compresses it and sends it for AI recognition
 * through uploadDetect. onCreate fills a two-column grid from detectItems, requests a remote
 * limited-mode config in the background and sets up an underlined explanation link.
 * onActivityResult chains results: a gallery result (request 0) or camera result
 * (cameraRequestCode) opens a crop with request 203, and a successful crop stores imageFile, then
 * compresses it and starts the upload with a PhotoDetector that uses this activity as its
 * callback. DetectResultRunnable later reads detectMode, imageFile, detectItems and
 * limitedTextView from this activity, so those fields are state shared across the whole flow.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.LoginDialogs
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.Belnofen.WoodenLetter.services.ApiClient2
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import id.zelory.compressor.Compressor
import app.payment.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

class DetectActivity : BaseActivity(), DetectMarker {

    /**
     * Source for the crop when the camera returns with cameraRequestCode; it must already point at
     * the captured photo by then.
     */
    var cameraFile: File? = null
    /**
     * Written on the IO dispatcher after cropping and deleted by uploadDetect once a result or
     * error has been posted.
     */
    var compressedFile: File? = null
    /**
     * Cropped, uncompressed image; its absolute path is later passed to GeneralResultActivity, so
     * it must stay set until the result arrives.
     */
    var imageFile: File? = null
    /**
     * Index into PhotoDetector.CATEGORIES, used both to build the request and, when the reply
     * arrives, to pick the matching JSON section, so it must not change while a detection is in
     * flight.
     */
    var detectMode: Int = DEFAULT_TYPE

    val cameraRequestCode = 1

    /**
     * Order matters: the limited config enables entries by their position in this list.
     */
    val detectItems = arrayListOf<DetectOptions>()
    var recyclerView: RecyclerView? = null
    lateinit var limitedTextView: TextView

    /**
     * The first four entries start disabled and can be switched on only by index from the remote
     * config; the last three keep DetectOptions' default enabled state. Position 4 is the landmark
     * entry, matching the mode that DetectResultRunnable shows in a dialog.
     */
    init {
        detectItems += DetectOptions().apply {
            title = R.string.ai_detect_general
            enabled = false
            icon = R.drawable.ic_public_blue_32dp
        }
        detectItems += DetectOptions().apply {
            title = R.string.ai_detect_plant
            enabled = false
            icon = R.drawable.ic_local_florist_pink_32dp
        }
        detectItems += DetectOptions().apply {
            title = R.string.ai_detect_animal
            enabled = false
            icon = R.drawable.ic_bug_report_brown_32dp
        }
        detectItems += DetectOptions().apply {
            title = R.string.ai_detect_dish
            enabled = false
            icon = R.drawable.ic_baseline_fastfood_32dp
        }
        detectItems += DetectOptions().apply {
            title = R.string.ai_detect_landmark
            icon = R.drawable.ic_account_balance_red_32dp
        }
        detectItems += DetectOptions().apply {
            title = R.string.ai_detect_currency
            icon = R.drawable.ic_money_yellow_32dp
        }
        detectItems += DetectOptions().apply {
            title = R.string.ai_detect_fruit
            icon = R.drawable.ic_spa_green_32dp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detect)
        setSupportActionBar(findViewById(R.id.toolbar))
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView!!.layoutManager = GridLayoutManager(this, 2)
        val adapter = ResultItemAdapter(R.layout.list_item_ai_phoho_detect, 3, null)
        adapter.setList(detectItems)
        adapter.setOnItemClickListener(DispatchingListener(19, this))
        recyclerView!!.adapter = adapter
        // enqueue runs the config request on OkHttp's background thread, so onCreate carries on
        // without waiting for the reply.
        ApiClient2.getClient()
            .newCall(
                Request.Builder()
                    .get()
                    .url("https://www.appvendor.example/api/v2/config/ai_detect_limited_data")
                    .build()
            )
            .enqueue(DispatchListener(2, this))

        LoginDialogs.showMemberPageIfNeeded(activity)

        limitedTextView = findViewById(R.id.limited_tvw)
        with(limitedTextView) {
            setText(R.string.why_detect_limited)
            // Assigning replaces all existing paint flags instead of adding underline to them.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(ExpressClickListener(7, this@DetectActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Gallery result: only the first selected path is used; a missing extra or an empty list
        // throws at the !! or the index.
        if (data != null && requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val file = File(data.getStringArrayListExtra("extra_result_selection_path")!![0])
            activity.startActivityForResult(
                WoodUtils.createCropIntent(
                    activity,
                    WoodUtils.createCropRequest(activity, FileHelper.getFileUri(activity, file))
                ),
                203
            )
        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            activity.startActivityForResult(
                WoodUtils.createCropIntent(
                    activity,
                    WoodUtils.createCropRequest(activity, FileHelper.getFileUri(activity, cameraFile))
                ),
                203
            )
        } else if (requestCode == 203) {
            val result = AppUtils.getCropResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri = result!!.resultUri
                    val path = WoodUtils.getPathFromUri(activity, resultUri)
                    imageFile = File(path)
                    // When the VIP check fails, no progress is shown and no upload starts.
                    if (VipChecker.checkVip(activity)) {
                        showProgressBar(R.string.detecting)
                        lifecycleScope.launch(Dispatchers.Main) {
                            withContext(Dispatchers.IO) {
                                compressedFile = Compressor.compress(activity, imageFile!!)
                                val detector = PhotoDetector()
                                detector.imageFile = compressedFile
                                detector.callback = this@DetectActivity
                                detector.mode = detectMode
                                // GlobalScope keeps the upload running after this coroutine ends;
                                // its outcome comes back only through detector.callback.
                                GlobalScope.launch {
                                    uploadDetect(detector)
                                }
                            }
                        }
                    }
                }
                204 -> {
                    error(result!!.error.toString())
                }
            }
        }
        // Reached for every request code, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        const val DEFAULT_TYPE = 0
    }
}
