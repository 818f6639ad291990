/*
 * Runs the AI photo-detection screen, where the user picks a mode, supplies a cropped photo and
 * sees the result. Grid positions in modes double as mode numbers; tapping one stores it in mode
 * and opens an album/camera picker. Album or camera results go to cropping, and a successful crop
 * sets imageFile and calls requestToken. The fetched token starts a DetectTask with this activity
 * as callback, and onSuccess opens a result page or the landmark dialog. Separately, a config
 * request at startup flags some modes as limited and reveals the limited hint.
 */
package com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.app.ext.scopeWhileAttached
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect.body.LandmarkBody
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect.body.LimitedConfigBody
import com.Belnofen.WoodenLetter.services.CloudService
import com.Belnofen.WoodenLetter.services.NetworkClient
import com.Belnofen.WoodenLetter.util.BrowserUtil
import com.Belnofen.WoodenLetter.util.ImageCapture
import com.Belnofen.WoodenLetter.util.PathUtil
import com.Belnofen.WoodenLetter.util.ThemeUtils
import com.Belnofen.WoodenLetter.util.UriPathUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.d_2
import g4.s_2
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import p9.a_2
import q6.b_2
import w1.h_2
import w1.k_2
import za.p0_2

/**
 * Implements TokenCallback so that DetectTask can report back through onSuccess and onError.
 */
class DetectActivity : BaseActivity(), TokenCallback {
    private lateinit var recyclerView: RecyclerView
    private lateinit var limitedTextView: TextView
    private var adapter: ModeAdapter? = null
    /**
     * Target file for the camera, kept so that the camera result branch can crop it without
     * reading the returned Intent.
     */
    private var photoFile: File? = null
    /**
     * Cropped image, set only in the crop result branch; loadImagePreview and openResultPage both
     * read it.
     */
    private var imageFile: File? = null
    /**
     * Each item's grid position is its mode number, and parseLimitedConfig sets the limited flag
     * on items by that index.
     */
    private val modes: List<ModeItem> = createModeItems()
    /**
     * Position of the last tapped grid item, sent to DetectTask and GeneralResultActivity; the
     * value 5 routes to the landmark dialog instead.
     */
    private var mode = 0
    private val cameraRequestCode = 0x01
    /**
     * Album results are recognised by this code together with a non-null Intent, and camera
     * results by cameraRequestCode.
     */
    private var albumRequestCode = 0

    /**
     * 裁剪相片
     */
    private fun cropImage(file: File?) {
        ImageCapture.crop(activity, file)
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        ImageCapture.openAlbum(activity, albumRequestCode)
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        // The file is named after the current time in milliseconds, so each photo gets a new file.
        photoFile = File(PathUtil.getFilePath("${System.currentTimeMillis()}.jpg"))
        ImageCapture.openCamera(activity, photoFile!!, cameraRequestCode)
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        adapter = ModeAdapter().apply {
            H0(modes)
            // The mode is stored before the picker opens, so every later step of this pick uses
            // the tapped position.
            L0 { _, _, position ->
                mode = position
                showPickerDialog()
            }
        }
        recyclerView.adapter = adapter
        // Called after the adapter is assigned, because parseLimitedConfig dereferences adapter
        // with !!.
        fetchLimitedConfig()
    }

    private fun parseLimitedConfig(json: String) {
        // Gson returns null for empty input, and the method then does nothing.
        val body = Gson().fromJson(json, LimitedConfigBody::class.java) ?: return
        if (body.code == 0) {
            val limited = body.data.limited
            if (limited.size == 0) return
            // Every value must be a valid index into modes; for example, a list of [5] flags only
            // the sixth grid item.
            limited.forEach { pos -> modes[pos].limited = true }
            adapter!!.p()
            // The hint is shown only when at least one mode was flagged and the response code is
            // 0.
            limitedTextView.visibility = View.VISIBLE
        }
    }

    private fun loadImagePreview(url: String) {
        DetectTask.with(activity)
            .token(url)
            .image(imageFile)
            .callback(this)
            .mode(mode).start()
    }

    private fun fetchLimitedConfig() {
        val request =
            Request.Builder().c().i("https://www.appservice.example/api/v2/config/ai_detect_limited_data").b()
        NetworkClient.getClient().newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The body is read to a string and closed on OkHttp's background thread,
                    // before anything is posted.
                    val body = response.b()!!
                    val json = body.q()
                    body.close()
                    // Parsing is posted to the main thread because it changes views; the post runs
                    // only after onCreate returns, when limitedTextView is already set.
                    activity.runOnUiThread { parseLimitedConfig(json) }
                }

                override fun onFailure(call: Call, e: IOException) {
                    showError(e.toString())
                }
            })
    }

    private fun showPickerDialog() {
        val dialog = AppDialog(activity)
        dialog.setTitle(R.string.please_select_the_corresponding_operation)
        dialog.show()
        // The order of the entries fixes the positions handled in b: entry 0 is the album and
        // entry 1 the camera.
        val data = ArrayList<HashMap<String, Int>>().apply {
            add(
                HashMap<String, Int>().apply {
                    put("icon", R.drawable.ic_vector_activity_album)
                    put("text", R.string.album)
                })
            add(
                HashMap<String, Int>().apply {
                    put("icon", R.drawable.ic_vector_activity_grid_camera)
                    put("text", R.string.challenge)
                })
        }
        val dialogAdapter = s_2(activity, data).apply {
            N(ThemeUtils.getThemeColor(activity))
            R(R.color.theme)
            P(object : s_2.a_2 {
                override fun a(
                    view: View, position: Int, name: String
                ): Boolean {
                    return false
                }

                override fun b(
                    view: View, position: Int, name: String
                ) {
                    // Any position other than 0 takes a photo, and the dialog is dismissed after
                    // either choice.
                    if (position == 0) {
                        openAlbum()
                    } else {
                        takePhoto()
                    }
                    dialog.dismiss()
                }
            })
        }
        dialog.setAdapter(dialogAdapter)
    }

    private fun openResultPage(json: String) {
        if (mode == 5) {
            showLandmarkResult(json)
            return
        }
        // imageFile is always set by the crop branch before requestToken runs, so the !! holds on
        // this path.
        startActivity(
            GeneralResultActivity.createIntent(
                activity, mode, json, imageFile!!.absolutePath
            )
        )
    }

    private fun showLandmarkResult(json: String) {
        // The JSON is read as a LandmarkBody, and only result.landmark is used.
        val body = Gson().fromJson(json, LandmarkBody::class.java)
        val word = body.result.landmark
        val dialog = AppDialog(activity).apply {
            setTitle(R.string.do_you_want_to_query_the_following_places)
            setCustomView(R.layout.layout_image_keyword_desc)
            show()
        }
        val message = dialog.findViewById<TextView>(R.id.message)
        val imageView = dialog.findViewById<ImageView>(R.id.icon)
        val linkView = dialog.findViewById<ImageView>(R.id.link)

        // A non-empty name makes its row open a web lookup; for example, "Eiffel Tower" is encoded
        // to "Eiffel%20Tower" and appended to the item URL.
        if (word?.isNotEmpty() == true) {
            message!!.text = word
            (message.parent as View).setOnClickListener {
                try {
                    // URLEncoder does form encoding, so its "+" for a space is made "%20" for the
                    // path. UTF-8 is always available on the JVM, so the catch is not reached.
                    val encode = URLEncoder.encode(word, "utf-8").replace("+", "%20")
                    val url = String.format("https://wapbaike.baidu.com/item/%s", encode)
                    BrowserUtil.openUrl(activity, url, true)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return
        }
        // With a null or empty landmark, the dialog shows an error icon and an unsupported
        // message, and hides the link icon.
        imageView!!.setImageResource(R.drawable.widget_error)
        message!!.setText(R.string.this_area_is_not_supported)
        linkView!!.visibility = View.GONE
    }

    fun requestToken() {
        if (!k_2.m()) {
            h_2.k(activity)
            return
        }

        // This progress dialog stays open until onSuccess or onError dismisses it, or until
        // showErrorDialog runs after a token failure.
        showProgressDialog(R.string.waiting)

        // If getToken fails, an error dialog is shown; if it succeeds, the token is passed to
        // loadImagePreview, which starts the detection.
        scopeWhileAttached(p0_2.c()) {
            launch {
                CloudService.getToken()
                    .onSuccess {
                        loadImagePreview(it)
                    }.onFailure {
                        showErrorDialog(it.toString())
                    }
            }
        }
    }

    /**
     * The string passed in is used as the result JSON; a null value only closes the progress
     * dialog.
     */
    override fun onSuccess(token: String?) {
        activity.runOnUiThread {
            dismissProgressDialog()
            token?.let {
                openResultPage(token)
            }
        }
    }

    /**
     * A null error returns early without closing the progress dialog.
     */
    override fun onError(error: String?) {
        if (error == null) {
            return
        }
        activity.runOnUiThread {
            dismissProgressDialog()
            showError(error)
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        if (data != null && requestCode == albumRequestCode && resultCode == RESULT_OK) {
            // Only the first path in the returned list is cropped.
            val list = a_2.g(data)
            cropImage(File(list[0]))
        } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // The camera Intent is not read; the file chosen in takePhoto is cropped.
            cropImage(photoFile)
        } else if (requestCode == 203) {
            // 203: crop request code, 204: crop error result code
            val result = d_2.b(data)
            when (resultCode) {
                RESULT_OK -> {
                    val resultUri = result.p()
                    // The file is stored before requestToken runs, so DetectTask and the result
                    // page use the cropped image and not the original.
                    imageFile = File(UriPathUtil.getPath(activity, resultUri))
                    requestToken()
                }

                204 -> showError(result.k().toString())
            }
        }
        // super runs for every request code, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detect)
        setSupportActionBar(findViewById(R.id.toolbar))
        recyclerView = findViewById(R.id.recycler_view)

        initRecyclerView()
        limitedTextView = findViewById(R.id.limited_tvw)
        limitedTextView.setText(R.string.limited)
        limitedTextView
            .paint.flags = Paint.UNDERLINE_TEXT_FLAG

        limitedTextView.setOnClickListener {
            showMessageDialog(R.string.limited_info)
        }
    }

    /**
     * Binds each ModeItem into item_ai_tool by setting the title, the icon and the limited badge.
     */
    private class ModeAdapter :
        b_2<ModeItem, BaseViewHolder>(R.layout.item_ai_tool) {
        override fun U(
            holder: BaseViewHolder, item: ModeItem?
        ) {
            item?.let {
                holder.setText(R.id.title, item.title)
                holder.setImageResource(R.id.icon, item.icon)
                // The badge is hidden unless the item has been flagged as limited.
                holder.setGone(R.id.limited, !item.limited)
            }

        }
    }
}
