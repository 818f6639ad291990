/*
 * Runs a screen that takes or picks a photo, processes it with background tasks and saves the
 * result. Helper objects (click listeners, result callbacks and task blocks) receive this activity
 * and read or write its public fields, so the fields act as state shared between them. Each long
 * step shows panelView with a status title and launches a task on the IO dispatcher inside
 * lifecycleScope. applyEffect and applyFilter need bitmap, and savePhoto needs resultBitmap, so
 * loading has to finish first. UI text and one color come from a short array that is decoded at
 * runtime.
 */
package com.Belnofen.WoodenLetter.program.imageutils.idphoto

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.AccessCheck
import com.Belnofen.WoodenLetter.app.AccessPrompt
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SeekBarListener
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IDPhotoActivity : BaseActivity() {

    @JvmField
    var cropView: IDPhotoCropView? = null
    @JvmField
    var contentView: View? = null
    @JvmField
    var panelView: View? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: ColorAdapter? = null
    @JvmField
    var seekBar: SeekBar? = null

    /**
     * The source photo, crop points, processed result and photo Uri are filled in by collaborating
     * objects, not by this class's own methods.
     */
    @JvmField
    var bitmap: Bitmap? = null
    @JvmField
    var cropPoints: FloatArray? = null
    @JvmField
    var resultBitmap: Bitmap? = null
    @JvmField
    var photoUri: Uri? = null

    /**
     * Both defaults take the first list entry, so an empty list would throw
     * IndexOutOfBoundsException when the activity is constructed.
     */
    @JvmField
    var presenter: PhotoSpec = IDPhotoSpecs.list[0]
    @JvmField
    var loader: BackgroundColor = IDPhotoColors.list[0]

    @JvmField
    var spacing = 25
    @JvmField
    var mode = 35
    @JvmField
    var quality = 50

    /**
     * Contracts must be registered before the activity reaches STARTED, so registration happens in
     * the field initializer. One callback class is reused, with a different integer for each
     * registration.
     */
    @JvmField
    val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), IDPhotoCallback(this, 0))

    @JvmField
    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), IDPhotoCallback(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_photo)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        cropView = findViewById(R.id.crop_view)
        contentView = findViewById(R.id.content_view)
        panelView = findViewById(R.id.panel_view)
        titleView = findViewById(R.id.title_view)
        recyclerView = findViewById(R.id.recycler_view)
        seekBar = findViewById(R.id.seek_bar)
        // One listener class serves all six buttons and is told apart by the integer passed with
        // this activity; a missing view is skipped by the safe call.
        findViewById<View>(R.id.select_photo)?.setOnClickListener(IDPhotoClickListener(this, 0))
        findViewById<View>(R.id.save_photo)?.setOnClickListener(IDPhotoClickListener(this, 1))
        findViewById<View>(R.id.change_size)?.setOnClickListener(IDPhotoClickListener(this, 2))
        findViewById<View>(R.id.change_background)?.setOnClickListener(IDPhotoClickListener(this, 3))
        findViewById<ChipGroup>(R.id.chip_group)?.setOnCheckedStateChangeListener(IDPhotoCallback(this, 2))
        // toMutableList gives the adapter its own copy, so edits there never change
        // IDPhotoColors.list. Color.parseColor throws IllegalArgumentException if the decoded text
        // is not a valid color.
        val colorAdapter = ColorAdapter(
            this,
            ContextCompat.getColor(this, R.color.colorPrimary),
            Color.parseColor(decode(stringData(), 44, 7, 1073)),
            IDPhotoColors.list.toMutableList()
        )
        adapter = colorAdapter
        colorAdapter.setOnItemClickListener(IDPhotoCallback(this, 1))
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = adapter
        seekBar?.setOnSeekBarChangeListener(SeekBarListener(this, 1))
        findViewById<View>(R.id.adjust_beauty)?.setOnClickListener(IDPhotoClickListener(this, 4))
        findViewById<View>(R.id.back)?.setOnClickListener(IDPhotoClickListener(this, 5))
    }

    /**
     * Returns silently if no photo is loaded or the crop view is missing. The title is prefix +
     * level + suffix, so a level of 3 puts "3" between the two decoded pieces. The task is
     * cancelled along with lifecycleScope when the activity is destroyed.
     */
    fun applyEffect(level: Int) {
        val source = bitmap ?: return
        val view = cropView ?: return
        panelView?.visibility = View.VISIBLE
        titleView?.let {
            val builder = StringBuilder(decode(stringData(), 51, 4, 811))
            builder.append(level)
            builder.append(decode(stringData(), 55, 18, 2262))
            it.text = builder.toString()
        }
        lifecycleScope.launch(Dispatchers.IO, block = EffectTask(view, this, level, source))
    }

    /**
     * Follows the same steps as applyEffect, but with its own title strings and FilterTask.
     */
    fun applyFilter(level: Int) {
        val source = bitmap ?: return
        val view = cropView ?: return
        panelView?.visibility = View.VISIBLE
        titleView?.let {
            val builder = StringBuilder(decode(stringData(), 73, 4, 549))
            builder.append(level)
            builder.append(decode(stringData(), 77, 17, 2307))
            it.text = builder.toString()
        }
        lifecycleScope.launch(Dispatchers.IO, block = FilterTask(view, this, level, source))
    }

    fun loadPhoto(uri: Uri) {
        // When access is denied, a prompt is shown and the panel is never made visible, so no
        // progress state is left behind.
        if (!AccessCheck.isAllowed()) {
            AccessPrompt.show(this)
            return
        }
        panelView?.visibility = View.VISIBLE
        titleView?.text = decode(stringData(), 94, 14, 590)
        lifecycleScope.launch(Dispatchers.IO, block = LoadPhotoTask(this, uri))
    }

    /**
     * Both dialog entries go to the same listener, which gets the clicked index.
     */
    fun showPhotoSourceDialog() {
        val items = arrayOf(
            decode(stringData(), 108, 7, 1675),
            decode(stringData(), 115, 6, 2185)
        )
        AlertDialog.Builder(this)
            .setTitle(decode(stringData(), 121, 6, 1121))
            .setItems(items, IDPhotoDialogListener(this, 1))
            .show()
    }

    fun savePhoto() {
        // Does nothing until a processing task has set resultBitmap.
        val result = resultBitmap ?: return
        lifecycleScope.launch(Dispatchers.IO, block = SavePhotoTask(result, this))
    }

    companion object {

        @JvmField
        val zero = 0

        /**
         * Strings are stored back to back, and each call reads a slice by offset and length. The
         * color string reads 7 entries from index 44, which covers indices 44 through 50.
         */
        private val STRING_DATA = shortArrayOf(
            998, 1009, 1011, 1021, 999, 992, 1009, 998, 978, 1019, 998, 981, 1015, 992, 1021, 994,
            1021, 992, 1005, 966, 1009, 999, 993, 1016, 992, 956, 954, 954, 954, 957, 1435, 1433, 1416, 1451, 1429,
            1426, 1432, 1427, 1419, 1492, 1490, 1490, 1490, 1493, 1042, 1140, 1025, 1140, 1025, 1140, 1025, 26696,
            21507, 24610, 779, 2294, 2194, 2182, 2207, 2294, 26340, 28421, 2294, 2272, 2294, 21294, -30968, 27460,
            32302, 30318, 2296, 2296, 2296, 26950, 21773, 24876, 517, 2339, 2375, 2387, 2378, 2339, -27685, 26374,
            27233, 29332, 22389, 21247, 22777, 30820, 31556, 2349, 2349, 2349, 26925, 21862, -30283, 20888, 29481,
            28681, 19520, 30117, 26925, 26615, 22111, 608, 608, 608, 18501, 28787, 22279, -27006, 25698, 30700,
            29900, 18422, 32161, 32369, 28595, 27204, 31214, -27544, 26248, 29958, 30246, 25348, 27377
        )

        /**
         * Returns the shared array itself, not a copy.
         */
        @JvmStatic
        fun stringData(): ShortArray = STRING_DATA

        /**
         * For a boxed Int, hashCode equals the value itself, so 5 returns 5.
         */
        @JvmStatic
        fun intValue(o: Any): Int = o.hashCode()

        // Each character is stored XOR-ed with a per-string key.
        private fun decode(data: ShortArray, offset: Int, length: Int, key: Int): String {
            // offset + length must not exceed the array size, or an ArrayIndexOutOfBoundsException
            // is thrown.
            val chars = CharArray(length)
            for (index in 0 until length) {
                // Each Short is sign-extended to Int before the XOR, and toChar keeps only the low
                // 16 bits. A negative entry therefore decodes the same as its unsigned 16-bit
                // value.
                chars[index] = (data[offset + index].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
