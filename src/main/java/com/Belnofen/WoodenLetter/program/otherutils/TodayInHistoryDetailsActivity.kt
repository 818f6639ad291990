/*
 * Shows one history entry, filled from the intent extras title, year, date, content and image_url.
 * When an image URL is present, Glide loads it behind a 70% black overlay, with white text and
 * share icon and dark-content status bar icons turned off. Otherwise the background gets a 20%
 * accent tint. A back press restores normal text size and weight before finishAfterTransition.
 * saveScreenshot captures a scroll view, saves it off the main thread and reports the result in a
 * toast.
 */
package com.Belnofen.WoodenLetter.program.otherutils

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import app.livedata.MediaSaver
import com.Belnofen.WoodenLetter.util.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import common.showToastMessage
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityTodayInHistoryDetailsBinding
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.bumptech.glide.Glide

class TodayInHistoryDetailsActivity : BaseActivity() {

    lateinit var binding: ActivityTodayInHistoryDetailsBinding

    override fun onBackPressed() {
        // Both sizes use COMPLEX_UNIT_PX to match getDimensionPixelSize, so the value is not
        // scaled twice. The reset happens before finishAfterTransition, so the return animation
        // starts from normal size and weight.
        binding.year.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelSize(R.dimen.normal_text_size).toFloat())
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimensionPixelSize(R.dimen.normal_text_size).toFloat())
        binding.title.setTypeface(null, Typeface.NORMAL)
        finishAfterTransition()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodayInHistoryDetailsBinding.inflate(layoutInflater).apply { setContentView(this.root) }
        // This runs before the extras are read, so the image branch below can still turn light
        // status bar icons off.
        WoodUtils.setSystemBarsLight(window, true)
        intent?.let {
            val title = it.getStringExtra("title")
            val year = it.getStringExtra("year")
            val date = it.getStringExtra("date")
            val details = it.getStringExtra("content")
            val src = it.getStringExtra("image_url")
            binding.title.text = title
            binding.year.text = year
            binding.time.text = date
            binding.details.text = details
            // Only null is checked, so an empty URL string still goes to Glide.
            if ((src != null)) {
                Glide.with(activity).load(src).into(binding.image)
                binding.background.setBackgroundColor(WoodUtils.applyAlpha(0.7f, Color.BLACK))
                binding.time.setTextColor(Color.WHITE)
                binding.share.setColorFilter(Color.WHITE)
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    isAppearanceLightStatusBars = false
                }
            } else {
                val color = WoodUtils.applyAlpha(0.2f, WoodUtils.getAccentColor(activity))
                binding.background.setBackgroundColor(color)
            }
        }
        // Bold is applied on top of the current family; onBackPressed later resets it with a null
        // family.
        binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
        binding.share.setOnClickListener(
            ExpressClickListener(
                19,
                this
            )
        )
    }

    /** Saves the whole page, as one long picture drawn from [scrollView], into the album. */
    suspend fun saveScreenshot(scrollView: NestedScrollView) {
        val bitmap = DisplayUtils.captureScrollView(scrollView)
        // A null bitmap skips saving and leaves uri null, which produces the failure toast.
        val uri = bitmap?.let {
            withContext(Dispatchers.IO) {
                // The millisecond timestamp gives each save a distinct file name in the "woodbox"
                // album.
                MediaSaver.saveBitmap(it, this@TodayInHistoryDetailsActivity, "history_" + System.currentTimeMillis() + ".png", "woodbox")
            }
        }
        showToastMessage(if (uri != null) getString(R.string.prompt_saved_to_album, "woodbox") else getString(R.string.save_failed))
    }
}
