/*
 * Turns typed text into an image, with text and background colours picked through colour-picker
 * results and layout values read from seek bars. initUI must run first because it assigns every
 * lateinit view and registers the two picker launchers. renderText gathers those values into a
 * Bitmap, which onGenerateClick saves as a timestamped PNG off the main thread while a progress
 * bar shows. The preview button starts a WorkerThread for this activity instead.
 */
package com.Belnofen.WoodenLetter.program.textutils

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import cn.lanrofen.view.ShapeableObserveImageView
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.WorkerThread
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.util.BitmapUtils
import app.error.CommonUtils
import contract.GetColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class TextImageActivity : BaseActivity() {
    lateinit var textEdtTxt: AppCompatEditText
    lateinit var textColorView: View
    lateinit var textColorIndicatorView: ShapeableObserveImageView
    lateinit var bgColorIndicatorView: ShapeableObserveImageView
    lateinit var bgColorView: View
    lateinit var mProgressBar: View
    lateinit var seekBar: DiscreteSeekBar
    lateinit var marginSeekBar: DiscreteSeekBar
    lateinit var textSizeSeekbar: DiscreteSeekBar

    override fun initData() {}

    override fun initUI() {
        setContentView(R.layout.activity_text_image)
        // Launchers are registered during setup, as AndroidX requires before the activity is
        // started. A null result leaves the indicator's current colour unchanged.
        val textColorLauncher = registerForActivityResult(GetColor(4)) {
            if (it != null) {
                textColorIndicatorView.setColor(it)
            }
        }
        val bgColorLauncher = registerForActivityResult(GetColor(4)) {
            if (it != null) {
                bgColorIndicatorView.setColor(it)
            }
        }
        seekBar = findViewById(R.id.seek_bar)
        textEdtTxt = findViewById(R.id.edit_text)
        mProgressBar = findViewById(R.id.progress_bar)
        marginSeekBar = findViewById(R.id.margin_seek_bar)
        textColorIndicatorView = findViewById(R.id.text_color_indicator_view)
        textColorView = findViewById(R.id.text_color_ly)
        // The indicator's drawable colour is what renderText reads, so these lines set the
        // defaults: black text on a white background.
        textColorIndicatorView.setColor(Color.BLACK)
        // The current colour is passed to the picker as its starting value.
        textColorView.setOnClickListener {
            textColorIndicatorView.drawableColor.let { color ->
                textColorLauncher.launch(color)
            }
        }
        bgColorIndicatorView = findViewById(R.id.bg_color_indicator_view)
        bgColorView = findViewById(R.id.bg_color_ly)
        bgColorIndicatorView.setColor(Color.WHITE)
        bgColorView.setOnClickListener {
            bgColorIndicatorView.drawableColor.let { color ->
                bgColorLauncher.launch(color)
            }
        }
        textSizeSeekbar = findViewById(R.id.text_size_seekbar)
        val enterButton: TextView = findViewById(R.id.enter)
        enterButton.setOnClickListener(ExpressClickListener(24, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    fun onGenerateClick(view: View) {
        // An empty input stops here with a snackbar, before any bitmap is built.
        if (textEdtTxt.text!!.isEmpty()) {
            snackBar(R.string.please_input_text_in)
            return
        }
        // Rendering runs on the calling thread. A null result means renderText has already shown a
        // toast, so the method returns before the progress bar appears.
        val bitmap = renderText() ?: return

        mProgressBar.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.Main) {

            var success = true

            // The file write runs on the IO dispatcher. A null return from saveBitmap becomes an
            // exception, so it takes the same catch path as a thrown error: success becomes false
            // and a toast shows the message.
            withContext(Dispatchers.IO) {
                try {
                    app.livedata.MediaSaver.saveBitmap(bitmap, this@TextImageActivity, com.Belnofen.WoodenLetter.util.WoodUtils.getTimestampName() + ".png", "woodbox")
                        ?: throw IllegalStateException("image not saved")
                } catch (e: RuntimeException) {
                    success = false
                    CommonUtils.showToastMessage(activity, e.toString())
                }
            }

            // The snackbar and visibility change run on Main because they touch views. The bar
            // hides whether or not the save worked.
            if (success) {
                this@TextImageActivity.snackBar(R.string.saved)
            }
            mProgressBar.visibility = View.GONE
        }
    }

    fun onPreViewButtonClick(view: View) {
        // Each click starts a new WorkerThread.
        WorkerThread(2, this).start()
    }

    /**
     * The margin seek bar's progress fills two arguments. The text size is the seek bar's progress
     * times ten, so progress 5 passes 50. Runtime exceptions are shown as a toast and give null,
     * so callers can stop without reporting again.
     */
    fun renderText(): Bitmap? {
        return try {
            BitmapUtils.renderText(
                textEdtTxt.text.toString(),
                seekBar.progress,
                marginSeekBar.progress,
                marginSeekBar.progress,
                textColorIndicatorView.drawableColor,
                bgColorIndicatorView.drawableColor,
                textSizeSeekbar.progress * 10,
                true
            )
        } catch (e: RuntimeException) {
            CommonUtils.showToastMessage(activity, e.toString())
            null
        }
    }
}
