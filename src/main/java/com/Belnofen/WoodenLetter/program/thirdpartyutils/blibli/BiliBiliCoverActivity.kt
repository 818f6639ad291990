/*
 * Looks up a cover image for a link that is typed, searched or shared into the screen, then shows
 * its title, description and image. processInput pulls a URL out of the text and queries
 * PostalCodeService.queryProvince; if that call fails, queryShortUrl retries with the untouched
 * input through queryPrefix. Both success paths reveal the result card and save button and pass
 * the fields to showResult, and every finished query hides the progress bar.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ImageLoadListener
import com.Belnofen.WoodenLetter.program.EditorActionDispatcher
import com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper.WallpaperCallback
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.util.PngImageItem
import com.Belnofen.WoodenLetter.util.awaitWithDialog
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import common.showToastMessage
import app.util.CompatUtils
import textinput.inputLayout
import views.gone
import views.visible

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BiliBiliCoverActivity : BaseActivity() {

    /**
     * Read by the save button and the image preview, which both return without acting while it is
     * null.
     */
    var coverBitmap: Bitmap? = null

    /**
     * The lateinit views are bound in onCreate; fab is bound last, after a shared link may already
     * have launched a query.
     */
    lateinit var mEditText: TextInputEditText
    lateinit var mImageView: ImageView
    lateinit var mTitleView: TextView
    lateinit var mDescription: TextView
    lateinit var resultCard: CardView
    lateinit var progressBar: ProgressBar

    lateinit var fab: FloatingActionButton

    /**
     * Text containing "http" after its start keeps only the last URL found, so words followed by
     * two links query just the second link; text starting with "http", or with no match, is sent
     * unchanged.
     */
    fun processInput(originText: String) {
        var url: String = originText
        // 如果用户输入内容含有 http 但不是以 http 开头的，正则提取中的url
        if (url.contains("http") && !url.startsWith("http")) {
            val list = mutableListOf<String>()
            // The final character class excludes '.', ',', ';', ':' and '!', so a link ending a
            // sentence is matched without that punctuation.
            val pattern =
                Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
            val matcher = pattern.matcher(url)
            while (matcher.find()) {
                list.add(matcher.group())
            }
            url = if (list.isNotEmpty()) list.last() else url
        }

        progressBar.visibility = View.VISIBLE

        lifecycleScope.launch(Dispatchers.Main) {
            val querySiteOpenModel = PostalCodeService.queryProvince(url)
            querySiteOpenModel.onSuccess { result ->
                if (result.data.cover.isNullOrBlank()) {
                    activity.showToastMessage(activity.getString(R.string.error))
                } else {
                    fab.show()
                    resultCard.visible()
                    showResult(
                        result.data.title,
                        result.data.cover,
                        result.data.description
                    )
                }
                progressBar.visibility = View.GONE
            }
            // 查询失败时改用原始输入再查一次
            querySiteOpenModel.onFailure {
                queryShortUrl(originText)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bilibili_cover)

        setSupportActionBar(findViewById(R.id.toolbar))

        mEditText = findViewById(R.id.edit_text)
        mImageView = findViewById(R.id.cover)
        mTitleView = findViewById(R.id.title)
        mDescription = findViewById(R.id.description)
        val coordinator: CoordinatorLayout = findViewById(R.id.coordinator)
        progressBar = findViewById(R.id.progress_bar)
        resultCard = findViewById(R.id.result_card)

        // Stays hidden until a query returns a non-blank image.
        resultCard.gone()

        val intent: Intent = intent
        val action = intent.action
        val type = intent.type

        // Only plain-text ACTION_SEND shares are handled; shared text with no URL starts no query.
        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
                // Shared text that is a single URL by itself is queried as it is. Otherwise every
                // URL found inside it starts its own query.
                val matcher = Patterns.WEB_URL.matcher(text)
                if (matcher.matches()) {
                    processInput(text)
                } else {
                    while (matcher.find()) {
                        val str = matcher.group()
                        processInput(str)
                    }
                }
            }
        }

        mEditText.setOnEditorActionListener(EditorActionDispatcher(6, this))
        mEditText.addTextChangedListener(TextChangeDispatcher(19, this))
        // The end icon clears the input through action 0, while tapping the cover image uses
        // action 1 to open the preview.
        mEditText.inputLayout.setEndIconOnClickListener(ActivityClickListener(this, 0))
        mEditText.inputLayout.isEndIconVisible = false

        fab = findViewById(R.id.save)
        fab.hide()
        mImageView.setOnClickListener(ActivityClickListener(this, 1))
    }

    fun onFloatingActionButtonClick(view: View) {
        val bitmap = coverBitmap ?: return
        // Made unclickable first, so repeated taps cannot start parallel saves while this one
        // runs.
        view.isClickable = false
        progressBar.visible()
        lifecycleScope.launch(Dispatchers.Main) {
            val item =
                PngImageItem(bitmap, "bilibili")
            item.awaitWithDialog(activity, progressBar, WallpaperCallback(1, view))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSearchClick(view: View) {
        val text = mEditText.text.toString()
        // toString never returns null, so only an empty field gets the toast; whitespace-only text
        // is still queried.
        if (text.isNullOrEmpty()) {
            Toast.makeText(
                activity,
                R.string.message_enter_content_is_empty,
                Toast.LENGTH_LONG
            ).show()
        } else {
            processInput(text)
        }
    }

    /**
     * Must run inside a coroutine; this result has only a title and an image, so the description
     * is passed as empty.
     */
    suspend fun queryShortUrl(input: String) {
        val querySiteOpenModel = PostalCodeService.queryPrefix(input)
        querySiteOpenModel.onSuccess { result ->
            if (result.image.isNullOrBlank()) {
                activity.showToastMessage(activity.getString(R.string.error))
            } else {
                fab.show()
                resultCard.visible()
                showResult(result.title, result.image, "")
            }
            progressBar.visibility = View.GONE
        }
        // Shows the failure's message as is and hides the progress bar, so the screen does not
        // stay busy.
        querySiteOpenModel.onFailure {
            activity.showToastMessage(it.message)
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Sets the texts at once, rendering the description as HTML, while Glide loads the image as a
     * bitmap into an ImageLoadListener for mImageView.
     */
    fun showResult(title: String, imgUrl: String, description: String) {
        mTitleView.text = title
        mDescription.text = CompatUtils.getHtmlText(description)
        Glide.with(this)
            .asBitmap()
            .load(imgUrl)
            .into(ImageLoadListener(this, mImageView, 7))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
