/*
 * Lets the user lay text over an image to make a sticker: the image comes from the "imgPath"
 * extra, and a draggable text view sits over it inside a frame. onCreate wires the seek bar, a
 * five-entry style spinner, the text field and the buttons to listener objects built with this
 * activity. captureSticker renders the frame into a bitmap with the editing decorations hidden. A
 * color chosen on another screen returns through onActivityResult under request code 1. The
 * floating button is shown only when a nonzero request code was passed in.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextWatchers
import com.Belnofen.WoodenLetter.program.dailyutils.relative.TouchDispatcher as RelativeTouchListeners
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActionClickListener as StickerMakerClicks
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback as AppManagerListeners
import app.util4.WindowUtils
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.LinkedList
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.angmarch.views.NiceSpinner
import app.listeners.ItemSelectedListener as SpinnerListeners

class StickerMakerActivity : BaseActivity() {

    lateinit var stickerImage: ImageView
    lateinit var stickerTextImageView: AppCompatTextView
    lateinit var seekBar: DiscreteSeekBar
    lateinit var sizeText: AppCompatTextView
    lateinit var rotateImage: ImageView
    lateinit var menuButton: View
    lateinit var selectTextColor: TextView
    lateinit var addTextView: TextView
    lateinit var editText: EditText

    var textGravity: Int = DEFAULT_VALUE
    var textSize: Int = DEFAULT_VALUE
    var textStyleIndex: Int = DEFAULT_VALUE
    var textPadding: Int = DEFAULT_VALUE
    /** The drag's press point and the sticker container's size, kept by TouchDispatcher kind 2. */
    var downX = 0
    var downY = 0
    var parentWidth = 0
    var parentHeight = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker_maker)
        WindowUtils.setStatusBarStyle(window, true)

        stickerImage = findViewById(R.id.image)
        seekBar = findViewById(R.id.seek_bar)
        sizeText = findViewById(R.id.size_text)
        stickerTextImageView = findViewById(R.id.sticker_text)
        val sketchpad = findViewById<FrameLayout>(R.id.sketchpad_layout)
        selectTextColor = findViewById(R.id.select_text_color)
        addTextView = findViewById(R.id.add_text)
        editText = findViewById(R.id.edit_text)

        loadStickerImage()

        seekBar.setOnProgressChangeListener(AppManagerListeners(9, this))

        stickerTextImageView.setOnTouchListener(RelativeTouchListeners(2, this))
        selectTextColor.setOnClickListener(StickerMakerClicks(this, 5))

        val spinner = findViewById<NiceSpinner>(R.id.spinner)

        // The spinner's positions 0 to 4 follow this order: normal, bold, italic, bold italic,
        // strike.
        val dataSet = LinkedList(
            listOf(
                getString(R.string.phiz_normal_text_style),
                getString(R.string.phiz_bold_text_style),
                getString(R.string.phiz_italic_text_style),
                getString(R.string.phiz_bold_italic_text_style),
                getString(R.string.phiz_strike_text_style)
            )
        )
        spinner.attachDataSource(dataSet)
        spinner.setOnItemSelectedListener(SpinnerListeners(3, this))

        editText.addTextChangedListener(TextWatchers(15, this))
        // Only a caller that passed a nonzero request code gets the floating button. A plain
        // launch, or an explicit 0, leaves it as the layout defines it.
        if (intent.getIntExtra(
                "requestCode",
                DEFAULT_VALUE
            ) != DEFAULT_VALUE
        ) {
            findViewById<FloatingActionButton>(R.id.fab).apply {
                show()
                setOnClickListener(StickerMakerClicks(this@StickerMakerActivity, 6))
            }
        }
        addTextView.setOnClickListener(StickerMakerClicks(this, 0))

        findViewById<ImageView>(R.id.back).setOnClickListener(StickerMakerClicks(this, 1))
        menuButton = findViewById(R.id.menu)
        menuButton.setOnClickListener(StickerMakerClicks(this, 2))
        findViewById<View>(R.id.rotate).setOnClickListener(StickerMakerClicks(this, 3))
        rotateImage = findViewById(R.id.rotate_image)
        rotateImage.setOnClickListener(StickerMakerClicks(this, 4))
    }

    /**
     * 捕捉截图
     */
    fun captureSticker(): Bitmap {
        // Decorations are stripped first, so the dashed border, gray background, rotate handle and
        // padding do not land in the bitmap.
        stickerTextImageView.background = null
        stickerImage.background = null
        rotateImage.isVisible = false
        stickerImage.setPadding(0)
        // The text view's parent must be a FrameLayout or the cast throws. The !! turns a null
        // capture into a NullPointerException, after the restore in apply has been skipped.
        return ClipboardUtil.captureView(stickerTextImageView.parent as FrameLayout).apply {
            // Inside apply, the border, background and rotate handle come back only after the
            // bitmap exists, so the editor looks as before.
            stickerTextImageView.background = activity.getDrawable(R.drawable.dashed_border)
            stickerImage.background = activity.getDrawable(R.drawable.shape_gray_square_bg)
            rotateImage.isVisible = true
        }!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the color pick. Its extra holds a color string such as "#FF0000",
        // which parseColor turns into opaque red; an unparseable string makes parseColor throw
        // IllegalArgumentException.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            data?.let {
                val color = it.getStringExtra("pick_color_result")
                color?.let { colorStr ->
                    stickerTextImageView.setTextColor(Color.parseColor(colorStr))
                }
            }
        }
    }

    /**
     * 加载贴图为主体
     */
    fun loadStickerImage() {
        val imagePath = intent.getStringExtra("imgPath")
        // skipMemoryCache makes each load read from the disk cache or the source, while AUTOMATIC
        // lets Glide choose what to keep on disk for this kind of source.
        Glide.with(this).load(imagePath).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(stickerImage)
    }

    companion object {
        /**
         * 0 serves as the unset value both for the request code extra and for the starting text
         * settings.
         */
        const val DEFAULT_VALUE = 0
    }
}
