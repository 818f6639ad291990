/*
 * An activity that translates text between two languages the user picks, and keeps a separate
 * language pair for each engine in the "data" preferences. onCreate moves favorites from the
 * "tran_collect" string set into the favorites store, binds views to numbered click, editor and
 * text-change dispatchers, and loads the language pair for the stored engine. It can start a
 * translation at once from intent extras or from a PROCESS_TEXT intent. A language picker result
 * updates the pair, and onDestroy saves it under the keys of whichever engine is selected at that
 * moment. The suspend translation call writes the result into the output field and then plays a
 * short animation on the floating button.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit

import cn.lanrofen.view.CircleImageView

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.UiActionRunnable
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher
import com.Belnofen.WoodenLetter.program.EditorActionDispatcher
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.compat.AlertBuilder

class TranslateActivity : BaseActivity() {
    /**
     * The output field that the translation result is written to, and that onAddFavoritesClick
     * reads.
     */
    lateinit var mOutputEdtTxt: EditText
    /**
     * Language codes sent with each translation request. They may be null, and the request then
     * sends an empty string. They are set from preferences, intent extras or the picker result.
     */
    var fromLangCode: String? = null
    var toLangCode: String? = null
    /**
     * The engine item shows a single-choice dialog with the stored "tranEngine" index preselected,
     * and DialogClickHandler code 7 handles the choice. Every item, handled or not, is also passed
     * on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_engine) {
            AlertBuilder(this).apply {
                setTitle(R.string.select_engine)
                setSingleChoiceItems(
                    R.array.tran_engine,
                    this@TranslateActivity.getSharedPreferences("data", Context.MODE_PRIVATE)
                        .getInt("tranEngine", DEFAULT_VALUE),
                    DialogClickHandler(7, this@TranslateActivity)
                )
                setNegativeButton(android.R.string.cancel, null)
                show()
            }
        } else if (item.itemId == R.id.action_collection){
            startActivity(Intent().setClass(activity,TranslateFavoritesActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Finds the code's position in TranslateLanguages.codes and returns the name at the same
     * position in the string array, so both lists must stay in the same order. An unknown or null
     * code gives index -1, which throws, and the call returns "".
     */
    fun getLanguageName(code: String?): String {
        return runCatching {
            this.getStringArray(R.array.baidu_translate_language_list)[TranslateLanguages.codes.indexOf(code)]
        }.getOrDefault("")
    }

    /**
     * Created in onCreate with TranslateTtsInitListener, which is given this activity.
     */
    lateinit var textToSpeech: TextToSpeech
    var isAutoDetect = true
    lateinit var fromLangTvw: TextView
    lateinit var toLangTvw: TextView
    lateinit var mInputEdtTxt: EditText
    lateinit var fromLangFly: FrameLayout
    lateinit var toLangFly: FrameLayout
    lateinit var mFltBtn: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tran)
        TranslateDataStore.getFavoritesStore()
        // Import favorites saved in preferences into the store, then clear them
        @Suppress("UNCHECKED_CAST")
        (getSharedPreferences("data", Context.MODE_PRIVATE).getStringSet("tran_collect", null) as Set<String?>?)?.toList()?.apply {
            forEach {
                if (it != null) {
                    // Only entries that contain the "  |  " separator are imported. The pattern
                    // escapes the pipe so it matches literally. For "cat  |  chat", part 0 "cat"
                    // is stored as the source and part 1 "chat" as the translation.
                    if (it.contains("  |  ")){
                        TranslateDataStore.getFavoritesStore().addFavorite(it.split("  |  ".replace("|","\\|").toRegex()).toTypedArray()[0],it.split("  |  ".replace("|","\\|").toRegex()).toTypedArray()[1])
                    }
                }
            }
        }
        // Emptying the set stops the same entries from being imported again on the next create.
        // commit = false writes the change asynchronously.
        getSharedPreferences("data", Context.MODE_PRIVATE).edit(commit = false) { putStringSet(
            "tran_collect", hashSetOf()
        ) }
        val tranToolBar = findViewById<Toolbar>(R.id.tranToolBar)
        tranToolBar.setTitle(R.string.tool_translate)
        setSupportActionBar(tranToolBar)
        findViewById<CircleImageView>(R.id.place_holder_civ).setImageDrawable(ColorDrawable(activity.getColor(R.color.white)))
        fromLangFly = findViewById(R.id.fromLangFly)
        toLangFly = findViewById(R.id.toLangFly)
        fromLangTvw = findViewById(R.id.fromLangTvw)
        toLangTvw = findViewById(R.id.toLangTvw)
        // Codes 0 and 1 tell the shared listener whether the source or the target language box was
        // tapped.
        fromLangFly.setOnClickListener(TranslateClickListener(this, 0))
        toLangFly.setOnClickListener(TranslateClickListener(this, 1))
        mInputEdtTxt = findViewById(R.id.tranInputEdtTxt)
        mOutputEdtTxt = findViewById(R.id.tranOutputEdtTxt)
        // Both branches load the language pair. The first one also writes engine 0 explicitly, so
        // the key exists even when it was only a default before.
        if (getSharedPreferences("data", Context.MODE_PRIVATE).getInt("tranEngine",
                DEFAULT_VALUE) == DEFAULT_VALUE
        ) {
            getSharedPreferences("data", Context.MODE_PRIVATE).edit { putInt("tranEngine",
                DEFAULT_VALUE) }
            loadLangPrefs()
        }else{
            loadLangPrefs()
        }
        mFltBtn = findViewById(R.id.tranFltBtn)
        mFltBtn.setOnClickListener(TranslateClickListener(this, 2))
        val translationCopyImageView = findViewById<ImageView>(R.id.tranCopyRstIvw)
        val translationCollectImageView = findViewById<ImageView>(R.id.tranCollectRstIvw)
        val ttsImageView = findViewById<ImageView>(R.id.ttsIvw)
        // TTS setup finishes asynchronously in TranslateTtsInitListener, so the speak button may
        // be tapped before the engine is ready.
        textToSpeech = TextToSpeech(this, TranslateTtsInitListener(this))
        ttsImageView.setOnClickListener(TranslateClickListener(this, 3))
        // The copy icon uses DispatchClickListener, while the delete icon below uses
        // TranslateClickListener. Both pass code 4, but they belong to different dispatchers.
        translationCopyImageView.setOnClickListener(
            DispatchClickListener(
                this,
                4,
                translationCopyImageView
            )
        )
        val ivw = findViewById<ImageView>(R.id.delete_ivw)
        ivw.setOnClickListener(TranslateClickListener(this, 4))
        mInputEdtTxt.setOnEditorActionListener(EditorActionDispatcher(5, this))
        // The text-change dispatcher receives the delete icon, so it can react to what is in the
        // input field.
        mInputEdtTxt.addTextChangedListener(TextChangeDispatcher(11, ivw))
        val intentText = intent.getStringExtra("tran_content")
        // This runs after loadLangPrefs so that the extras override the stored pair. Blank or
        // missing language extras keep the stored values. An unknown code still sets the code, but
        // the label becomes "".
        if (intentText != null) {
            val toLang = intent.getStringExtra("translate_to")
            val fromLang = intent.getStringExtra("translate_from")
            if (toLang != null && !toLang.isBlank()) {
                toLangCode = toLang
                toLangTvw.text = getLanguageName(toLang)
            }
            if (fromLang != null && !fromLang.isBlank()) {
                fromLangCode = fromLang
                fromLangTvw.text = getLanguageName(fromLang)
            }
            mInputEdtTxt.setText(intentText)
            // This goes through the same listener as a user tap (code 2), which was attached
            // above. Moving it before setOnClickListener would leave the click with no effect.
            mFltBtn.performClick()
        }
        findViewById<ImageView>(R.id.swap_ivw).setOnClickListener(TranslateClickListener(this, 5))
        val action = intent.action
        if (action?.equals("android.intent.action.PROCESS_TEXT") == true) {
            val text = intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT")
            if (!TextUtils.isEmpty(text)) {
                // Posting to the input view defers UiActionRunnable code 18 until the main
                // thread's queue reaches it, which is after onCreate returns.
                mInputEdtTxt.post(UiActionRunnable(this, 18, text))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is the language picker. The "to" flag chooses whether the target or the source
        // label and code are replaced. The result code is not checked, and a null intent changes
        // nothing.
        if (requestCode == 1 && data != null) {
            if (data.getBooleanExtra("to", false)) {
                toLangTvw.text = data.getStringExtra("lang")
                toLangCode = data.getStringExtra("code")
            } else {
                fromLangTvw.text = data.getStringExtra("lang")
                fromLangCode = data.getStringExtra("code")
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tran, menu)
        return true
    }

    override fun onDestroy() {
        // Saving before super.onDestroy means the views and codes are still set when they are
        // read.
        saveLangPrefs()
        super.onDestroy()
    }

    /**
     * Engine 0 reads the "tran_baidu_*" keys and any other engine reads the "tran_google_*" keys.
     * When the source label is missing, the defaults auto-detect to English ("auto" to "en") are
     * written first, so the "null" label fallbacks below only appear if a key is missing after
     * that.
     */
    fun loadLangPrefs() {
        val sharedPref = getSharedPreferences("data", Context.MODE_PRIVATE)
        if (sharedPref.getInt("tranEngine", DEFAULT_VALUE) == DEFAULT_VALUE){
            if (sharedPref.getString("tran_baidu_from_lang", "") == ""){
                sharedPref.edit {
                    putString("tran_baidu_from_lang", this@TranslateActivity.getString(R.string.auto_detection))
                    putString("tran_baidu_from_code", "auto")
                    putString("tran_baidu_to_lang", this@TranslateActivity.getString(R.string.english))
                    putString("tran_baidu_to_code", "en")
                }
            }
            fromLangTvw.text =
                sharedPref.getString("tran_baidu_from_lang", "null")
            this@TranslateActivity.toLangTvw.text =
                sharedPref.getString("tran_baidu_to_lang", "null")
            fromLangCode = sharedPref.getString("tran_baidu_from_code", "")
            toLangCode = sharedPref.getString("tran_baidu_to_code", "")
        }
        else{
            if (sharedPref.getString("tran_google_from_lang", "") == ""){
                sharedPref.edit {
                    putString("tran_google_from_lang", "Auto")
                    putString("tran_google_from_code", "auto")
                    putString("tran_google_to_lang", "English")
                    putString("tran_google_to_code", "en")
                }
            }
            fromLangTvw.text =
                sharedPref.getString("tran_google_from_lang", "null")
            this@TranslateActivity.toLangTvw.text =
                sharedPref.getString("tran_google_to_lang", "null")
            fromLangCode = sharedPref.getString("tran_google_from_code", "")
            toLangCode = sharedPref.getString("tran_google_to_code", "")
        }
    }

    /**
     * The engine is read at save time. If it changed after the last load, the pair on screen is
     * stored under the new engine's keys.
     */
    fun saveLangPrefs() {
        val sharedPref = getSharedPreferences("data", Context.MODE_PRIVATE)
        sharedPref.edit {
            if (sharedPref.getInt("tranEngine", DEFAULT_VALUE) == DEFAULT_VALUE){
                putString("tran_baidu_from_lang", fromLangTvw.text.toString())
                putString("tran_baidu_from_code", fromLangCode)
                putString("tran_baidu_to_lang", toLangTvw.text.toString())
                putString("tran_baidu_to_code", toLangCode)
            }
            else{
                putString("tran_google_from_lang", fromLangTvw.text.toString())
                putString("tran_google_from_code", fromLangCode)
                putString("tran_google_to_lang", toLangTvw.text.toString())
                putString("tran_google_to_code", toLangCode)
            }
        }
    }

    /** Engine 0: translates [text] with the app's translation service; shows the result, or a "connection failed" bar. */
    suspend fun googleTranApi(text: String) {
        // A successful result is cast to TranslateResultModel, and its nested dst text is shown. A
        // failure shows the connection-failed bar anchored to the floating button. The button
        // animation runs after either outcome.
        com.Belnofen.WoodenLetter.services.PostalCodeService.queryTown(fromLangCode.orEmpty(), toLangCode.orEmpty(), text)
            .onSuccess { mOutputEdtTxt.setText((it as com.Belnofen.WoodenLetter.model.TranslateResultModel).data?.transResult?.dst) }
            .onFailure { messagebar.MessageBar.make(mFltBtn, mFltBtn.resources.getText(R.string.connection_failed), 400).show() }
        startFabAnimation()
    }

    /**
     * Scales the button from 60% to full size around its centre over 50 ms. fillAfter keeps it at
     * full size once the animation ends.
     */
    fun startFabAnimation() {
        ScaleAnimation(
            0.6f, 1.0f,
            0.6f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            fillAfter = true
            duration = 50
        }.also { mFltBtn.startAnimation(it) }
    }

    fun onAddFavoritesClick(view: View?) {
        // Nothing is saved unless both the input and the output are non-empty.
        if (mOutputEdtTxt.text.toString().isNotEmpty() && mInputEdtTxt.text.toString().isNotEmpty()){
            // The input is trimmed, and lines holding only spaces or tabs are removed along with
            // their line break. For example, "a\n  \nb" becomes "a\nb". The output is stored
            // unchanged.
            val ss = mInputEdtTxt.text.toString().trim().replace(Regex("(?m)^[ \\t]*\\r?\\n"), "")
            TranslateDataStore.getFavoritesStore().addFavorite(ss,mOutputEdtTxt.text.toString())
            toast(R.string.add_favorite_ok)
        }
    }

    companion object {
        /**
         * The engine index used as the preference fallback. It selects the "tran_baidu_*" key set.
         */
        const val DEFAULT_VALUE = 0
    }

}
