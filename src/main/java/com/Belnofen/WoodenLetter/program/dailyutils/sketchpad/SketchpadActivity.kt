/*
 * Runs a sketchpad screen: a Drawing canvas in front of a background ImageView, with tool buttons,
 * a clear action, and a menu for save, undo, redo, pen size, background image and background
 * colour. onCreate finds every view and wires the listeners. The click handlers then work directly
 * on paintView and its history lists. SketchpadCallbacks writes picked colours and picked images
 * into paintView, colorIndicator and imageView, so those fields must be set before any callback
 * fires.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sketchpad

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import cn.lanrofen.view.CircleImageView
import cn.lanrofen.view.SeekBar
import collection.ListUtils
import app.colorpicker.ColorPickerLauncher
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bratetor.broad.Drawing
import contract.LoadMoreHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SketchpadActivity : BaseActivity(), View.OnClickListener {

    /**
     * Its listener is a SketchpadCallbacks, so a colour picked through it becomes the pen colour.
     */
    var imageHelper: ColorPickerLauncher? = null
    /**
     * Background layer that starts as a plain colour drawable and is replaced by Glide when an
     * image is picked.
     */
    lateinit var imageView: ImageView
    private lateinit var imageLauncher: ActivityResultLauncher<Intent>
    /**
     * Rendered to a bitmap on save, so the saved image is whatever this view draws.
     */
    private lateinit var parentView: View
    var paintView: Drawing? = null
    private var penButton: View? = null
    private var eraserButton: View? = null
    private var clearButton: View? = null
    private lateinit var blurButton: View
    lateinit var colorIndicator: CircleImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sketchpad)
        setSupportActionBar(findViewById(R.id.toolbar))
        colorIndicator = findViewById(R.id.color_indicator)

        paintView = findViewById(R.id.paintView)
        paintView?.setCallBack(SketchpadCallback())

        findViewById<View>(R.id.color_pick).setOnClickListener(
            ExpressClickListener(
                4,
                this
            )
        )

        penButton = findViewById(R.id.pen)
        // The pen starts selected at size 10, which lies inside the 1–50 range that the pen size
        // dialog allows.
        penButton?.isSelected = true
        paintView?.setPenSize(10)
        eraserButton = findViewById(R.id.eraser)
        clearButton = findViewById(R.id.clear)
        blurButton = findViewById(R.id.blur)

        penButton?.setOnClickListener(this)
        eraserButton?.setOnClickListener(this)
        clearButton?.setOnClickListener(this)
        blurButton.setOnClickListener(this)

        imageHelper = ColorPickerLauncher(activity)
        imageHelper?.listener = SketchpadCallbacks(this@SketchpadActivity)

        imageView = findViewById(R.id.image)
        imageView.setImageDrawable(ColorDrawable(activity.getColor(R.color.windowBackgroundLight)))
        // registerForActivityResult must run before the activity is started, so it is called here
        // rather than when the menu item is tapped.
        imageLauncher = registerForActivityResult(LoadMoreHelper(4), SketchpadCallbacks(this))
        parentView = findViewById(R.id.parent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to imageHelper, whose listener was set in onCreate.
        imageHelper?.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Each tool button selects itself and deselects the other two, so only one of pen, eraser
        // and blur shows as selected. Pen sets pen type 1, eraser 2 and blur 3.
        when (v.id) {
            R.id.pen -> {
                v.isSelected = true
                eraserButton?.isSelected = false
                blurButton.isSelected = false
                paintView?.setPenType(1)
            }
            R.id.eraser -> {
                v.isSelected = true
                penButton?.isSelected = false
                blurButton.isSelected = false
                paintView?.setPenType(2)
            }
            R.id.blur -> {
                v.isSelected = true

                paintView?.setPenType(3)
                penButton?.isSelected = false
                eraserButton?.isSelected = false
            }
            R.id.clear -> {
                // Drop the canvas bitmap and history, then recreate an empty canvas
                paintView?.let {
                    it.bitmap?.let { b ->
                        if (!b.isRecycled) {
                            b.recycle()
                        }
                    }
                    // Empties secondary, tertiary and quaternary so that undo and redo have
                    // nothing left to move; primary is not touched.
                    it.history.apply {
                        secondary.clear()
                        tertiary.clear()
                        quaternary.clear()
                    }
                    it.initBitmap(it.bitmapWidth, it.bitmapHeight)
                    it.invalidate()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sketchpad_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> {
                // Render the canvas off the main thread, then save it
                lifecycleScope.launch {
                    val bitmap = withContext(ApiClient.dispatcher) {
                        ClipboardUtil.createBitmapFromView(
                            parentView
                        )
                    }
                    // If rendering gives null, nothing is saved. The coroutine is tied to
                    // lifecycleScope, so it is cancelled if the activity is destroyed while
                    // rendering.
                    if (bitmap != null) {
                        val o_2 = PngImageItem(bitmap, "draw")
                        WoodUtils.runWithOptionalView(
                            o_2,
                            activity
                        )
                    }
                }
            }
            R.id.undo -> {
                paintView?.let {
                    it.history?.apply {
                        // Undo needs at least one entry in tertiary and a non-null primary,
                        // otherwise the apply block returns with nothing changed. An entry read
                        // from the end of tertiary is appended to secondary and the last one is
                        // removed from tertiary. For example, sizes 3 and 0 become 2 and 1.
                        if (tertiary.size > 0) {
                            primary ?: return@apply
                            secondary.add(ListUtils.getFromEnd(1, tertiary))
                            tertiary.removeAt(tertiary.size - 1)
                            dispatchDraw()
                        }
                    }
                }
            }
            R.id.redo -> {
                paintView?.let {
                    it.history?.apply {
                        // Redo mirrors undo, moving one entry from secondary back onto tertiary,
                        // so an undo followed by a redo restores both sizes.
                        if (secondary.size > 0) {
                            primary ?: return@apply
                            tertiary.add(ListUtils.getFromEnd(1, secondary))
                            secondary.removeAt(secondary.size - 1)
                            dispatchDraw()
                        }
                    }
                }
            }
            R.id.pen_size -> {
                BottomActionDialog(activity).apply {
                    setTitle(R.string.settings)
                    inflateCustomView(R.layout.dialog_sketchpad_settings)
                    show()
                }.let {
                    // The seek bar is limited to 1–50 and starts at the current pen size; if the
                    // layout has no such view, s is null and is passed on as null.
                    val s = it.findViewById<SeekBar>(R.id.pen_size_seekbar)?.apply {
                        setMinValue(1)
                        setMaxValue(50)
                        setValue(paintView!!.penSize)
                    }
                    it.setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(
                            this,
                            15, s
                        )
                    )
                }
            }
            R.id.background_image -> {
                // The result comes back through imageLauncher to
                // SketchpadCallbacks.onActivityResult, which loads the chosen file into imageView.
                WoodUtils.startMatisseWithCallback(
                    activity,
                    imageLauncher
                )
            }
            R.id.color_background -> {
                ColorPickerLauncher(this@SketchpadActivity)
                    .pickColorFromView(imageView)
            }
        }
        // Returning true for every item, including unmatched ones, reports the selection as
        // handled.
        return true
    }
}
