/*
 * Batch OCR screen. It shows the image paths passed in the "images" extra in a three-column grid
 * that supports drag and swipe. Album results (request 7) and camera results (request 6) append
 * images. Each addition calls loadImageFiles, which builds a fresh OcrImageProcessor over the
 * current path list. Recognition results come back through OcrBatchCallbackImpl.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import holder.TypedHolder
import app.ui.DragSwipeCallback
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import com.Belnofen.WoodenLetter.util.WoodUtils
import java.io.File

//批量扫描界面
@SuppressLint("NonConstantResourceId")
open class OCRBatchActivity : BaseActivity() {
    lateinit var bottomNavigation: LinearLayout
    lateinit var imagePaths: ArrayList<String>
    lateinit var adapter: BatchDetectAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Must be assigned before a request-6 result arrives; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCameraTempFile: File

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        activity.setContentView(R.layout.activity_ocr_batch)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        // Opaque black (0xFF000000).
        window.statusBarColor = -0x1000000
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        recyclerView = findViewById(R.id.recycler_view)
        // Removes the bar's third child before the remaining buttons are looked up by id.
        bottomNavigation.removeViewAt(2)
        val findViewById: View = findViewById(R.id.album_select)
        val findViewById2: View = findViewById(R.id.camera_select)
        val findViewById3: View = findViewById(R.id.ocr_start)
        findViewById3.alpha = 1.0f
        findViewById.setOnClickListener(OcrClickListener2(this, 0))
        findViewById2.setOnClickListener(OcrClickListener2(this, 1))
        findViewById3.setOnClickListener(ExpressClickListener(9, this))
        // Casting a missing extra to a non-null list throws, so the intent must come from
        // newIntent or carry "images".
        imagePaths = intent.getStringArrayListExtra("images") as ArrayList<String>
        adapter = BatchDetectAdapter(imagePaths)
        adapter.context = activity
        // Cell height is one third of the screen width minus the pixel size of 24 dp.
        adapter.imageHeight = WoodUtils.getScreenWidth(activity) / 3 - WoodUtils.dpToPx(activity, 24f)
        adapter.completedCount = -1
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        adapter.setSelectionEnabled(false)
        adapter.callback = DispatchCallback(6, this)
        ItemTouchHelper(DragSwipeCallback(0, TypedHolder(adapter))).attachToRecyclerView(
            recyclerView
        )
    }

    /**
     * Marks the adapter as running and redraws it. It then builds a File for each path in
     * imagePaths, in order, and starts recognition. Each call creates a new processor. This code
     * does not stop an earlier one.
     */
    fun loadImageFiles() {
        adapter.running = true
        adapter.notifyDataSetChanged()
        val activity1: BaseActivity = this.activity
        val imagePaths: ArrayList<String> = this.imagePaths
        val ocrRecognizer = OcrImageProcessor(activity1)
        ocrRecognizer.mImageFiles = ArrayList<File>()
        val size: Int = imagePaths.size
        for (i in 0 until size) {
            ocrRecognizer.mImageFiles.add(File(imagePaths[i]))
        }
        // The callback is set before recognition starts, so results reach this activity.
        ocrRecognizer.callback = OcrBatchCallbackImpl(this)
        ocrRecognizer.startRecognition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (intent != null && requestCode == 7 && resultCode == RESULT_OK) {
            val parcelableArrayListExtra =
                intent.getStringArrayListExtra("extra_result_selection_path")!!
            val size = parcelableArrayListExtra.size
            // The grid holds at most 20 images. With 18 shown, picking 3 gives 21 and is rejected
            // whole; picking 2 gives 20 and is accepted.
            if (adapter.items.size + size > 20) {
                toast(R.string.image_size_max)
                // This return also skips the super.onActivityResult call below.
                return
            }
            adapter.items.addAll(parcelableArrayListExtra)
            adapter.notifyDataSetChanged()
            loadImageFiles()
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            val absolutePath = mCameraTempFile.absolutePath
            // The camera photo is appended after the last item.
            adapter.addItem(adapter.itemCount, absolutePath)
            loadImageFiles()
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    companion object {
        const val defaultPosition = 0

        /** Opens the batch screen over the given image paths. */
        @JvmStatic
        fun newIntent(activity: Activity, images: ArrayList<String>): Intent =
            Intent().putStringArrayListExtra("images", images).setClass(activity, OCRBatchActivity::class.java)
    }
}
