/*
 * Shows a block of text in an editor screen. The text either arrives in intent extras or is read
 * from a file that another app opens with ACTION_VIEW. For a viewed uri, onCreate first turns it
 * into a filesystem path, then loads the file and rewrites its own intent extras, so the rest of
 * setup reads title, text, editable and pro the same way in both cases. The EditText holds the
 * current text: every menu action reads content and writes its result back with setText, which
 * also refreshes the letter-count subtitle. The file field links onCreate to the save action and
 * to the save item's visibility.
 */
package com.Belnofen.WoodenLetter.activitys

import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.Belnofen.WoodenLetter.WoodApplication
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.view.LayoutInflater
import android.view.View
import app.util4.TextUtils2
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.emoji2.text.UriFilePathFinder
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.Belnofen.WoodenLetter.util.ClipboardUtil
import com.Belnofen.WoodenLetter.util.FileHelper
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.regex.Pattern

class TextBrowseActivity : BaseActivity() {
    lateinit var mContentTvw: EditText
    private lateinit var mCountTvw: TextView
    /**
     * Set only when an ACTION_VIEW uri resolves to a path; the save action writes back to this
     * file.
     */
    private var file: File? = null
    /**
     * Read from the editor on each access, so it always reflects typing and the last menu
     * transform.
     */
    val content: String
        get() = mContentTvw.text.toString()

    /**
     * Null until onCreateOptionsMenu has run, which is why the visibility check on file appears
     * both in onCreate and in onCreateOptionsMenu.
     */
    private var saveItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_browser)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val intent = intent
        if (intent != null) {
            val action = intent.action
            // Only a VIEW intent with data goes through path resolution; any other launch uses the
            // extras as given.
            if (Intent.ACTION_VIEW == action) {
                val data = intent.data
                if (data != null) {
                    // Resolve a filesystem path for the opened uri
                    val context: Context = activity
                    val resolver = UriFilePathFinder()
                    resolver.context = context
                    val sdkInt = Build.VERSION.SDK_INT
                    var path: String? = null
                    var resolved = false
                    // External storage document ids look like "primary:Books/a.txt": the part
                    // before the colon names the volume and the rest becomes "/Books/a.txt". A
                    // primary id is first tried under the external storage directory. Other
                    // volumes, or a missing primary file, fall back to paths built from the
                    // SECONDARY_STORAGE and then the EXTERNAL_STORAGE environment variables.
                    if ("com.android.externalstorage.documents" == data.authority) {
                        val split = DocumentsContract.getDocumentId(data).split(":".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type = split[0]
                        val relativePath = "/" + split[1]
                        var found = false
                        if ("primary".equals(type, ignoreCase = true)) {
                            path = Environment.getExternalStorageDirectory().toString() + relativePath
                            found = File(path).exists()
                        }
                        if (!found) {
                            path = System.getenv("SECONDARY_STORAGE") + relativePath
                            if (!File(path).exists()) {
                                path = System.getenv("EXTERNAL_STORAGE") + relativePath
                                File(path).exists()
                            }
                        }
                        if (path == "") {
                            path = null
                        }
                    } else {
                        // For downloads, the queried display name is joined to the Download
                        // folder. The candidate is used only if its canonical form stays inside
                        // that folder, so a name such as "../x.txt" is rejected.
                        if ("com.android.providers.downloads.documents" == data.authority) {
                            var cursor: Cursor? = null
                            try {
                                cursor = context.contentResolver
                                    .query(data, arrayOf("_display_name"), null, null, null)
                                if (cursor != null && cursor.moveToFirst()) {
                                    val fileName = cursor.getString(0)
                                    val downloadDir = Environment.getExternalStorageDirectory()
                                        .toString() + "/Download"
                                    val candidate = "$downloadDir/$fileName"
                                    if (isInsideFolder(candidate, downloadDir)) {
                                        path = candidate
                                        resolved = !TextUtils.isEmpty(path)
                                    }
                                }
                            } finally {
                                // Closed in finally so the cursor is released even when the query
                                // or read throws.
                                cursor?.close()
                            }
                            // Falls back to the document id. "raw:/storage/a.txt" yields
                            // "/storage/a.txt", and a numeric id is looked up under the
                            // public_downloads content uri. A non-numeric id makes toLong throw,
                            // so the path is taken from the uri path with any "/document/raw:" or
                            // "raw:" prefix stripped.
                            if (!resolved) {
                                val documentId = DocumentsContract.getDocumentId(data)
                                if (!TextUtils.isEmpty(documentId)) {
                                    resolved = true
                                    if (documentId.startsWith("raw:")) {
                                        path = documentId.replaceFirst("raw:", "")
                                    } else {
                                        val contentUriPrefix = arrayOf(
                                            "content://downloads/public_downloads",
                                            "content://downloads/my_downloads"
                                        )[0]
                                        path = try {
                                            UriFilePathFinder.getDataColumn(
                                                context,
                                                ContentUris.withAppendedId(
                                                    Uri.parse(contentUriPrefix),
                                                    documentId.toLong()
                                                ), null, null
                                            )
                                        } catch (e: NumberFormatException) {
                                            data.path!!.replaceFirst("^/document/raw:".toRegex(), "")
                                                .replaceFirst("^raw:".toRegex(), "")
                                        }
                                    }
                                }
                            }
                        }
                        // Authorities not resolved above are matched in turn. Media document ids
                        // map "image", "video" or "audio" to their MediaStore table and look up
                        // the row whose _id is the part after the colon; any other type gives no
                        // path.
                        if (!resolved) {
                            if ("com.android.providers.media.documents" == data.authority) {
                                val split = DocumentsContract.getDocumentId(data).split(":".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                                val type = split[0]
                                val contentUri = when (type) {
                                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                    else -> null
                                }
                                path = if (contentUri == null) null else UriFilePathFinder.getDataColumn(
                                    context, contentUri, "_id=?", arrayOf(split[1])
                                )
                            } else if ("com.google.android.apps.docs.storage" == data.authority
                                || "com.google.android.apps.docs.storage.legacy" == data.authority
                            ) {
                                path = resolver.copyToCacheDir(data)
                            } else if ("com.whatsapp.provider.media" == data.authority) {
                                path = resolver.copyToFilesDir(data, "whatsapp")
                            } else if ("content".equals(data.scheme, ignoreCase = true)) {
                                // Photos content uris use their last path segment as the path.
                                // Other content uris go through resolver.copyToFilesDir under
                                // "userfiles" from API 29 on; older versions query the data column
                                // directly.
                                path = if ("com.google.android.apps.photos.content" == data.authority) {
                                    data.lastPathSegment
                                } else if ("com.google.android.apps.docs.storage" != data.authority
                                    && "com.google.android.apps.docs.storage.legacy" != data.authority
                                ) {
                                    if (sdkInt >= 29) {
                                        resolver.copyToFilesDir(data, "userfiles")
                                    } else {
                                        UriFilePathFinder.getDataColumn(context, data, null, null)
                                    }
                                } else {
                                    resolver.copyToCacheDir(data)
                                }
                            } else if ("file".equals(data.scheme, ignoreCase = true)) {
                                path = data.path
                            } else {
                                path = null
                            }
                        }
                    }
                    // A resolved path turns this launch into an editable, pro session over the
                    // file. The file name becomes the title and its text the content, both stored
                    // as extras so the code below reads them like any other launch.
                    if (path != null) {
                        file = File(path)
                        getIntent().putExtra("title", file!!.name)
                        getIntent().putExtra(Intent.EXTRA_TEXT, FileHelper.readText(file))
                        getIntent().putExtra("editable", true)
                        getIntent().putExtra("pro", true)
                    }
                }
            }
        }
        toolbar.title = getIntent().getStringExtra("title")
        this.setSupportActionBar(toolbar)

        mContentTvw = findViewById(R.id.contentTvw)
        mCountTvw = findViewById(R.id.count_tvw)
        // Registered before setText so the initial text also sets the subtitle. Example: "Hello
        // World" gives "11（2:8）", that is length 11 with 2 uppercase and 8 lowercase letters.
        mContentTvw.doAfterTextChanged { editable ->
            val text = editable.toString()
            val p = countLetterCase(text)
            supportActionBar?.subtitle = "${text.length}（${p.first}:${p.second}）"
        }
        mContentTvw.setText(getIntent().getStringExtra(Intent.EXTRA_TEXT))
        val isEditable = getIntent().getBooleanExtra("editable", false)
        // With no key listener the field cannot be typed into, but its text stays selectable for
        // copying.
        if (!isEditable) {
            mContentTvw.keyListener = null
            mContentTvw.setTextIsSelectable(true)
        } else {
            WoodUtils.showKeyboardDelayed(activity, mContentTvw)
        }
        if (file != null) saveItem?.isVisible = true
        // Tapping the counter opens a dialog with the character and word counts of the current
        // text.
        mCountTvw.setOnClickListener {
            val builder = inflateDialog(R.layout.dialog_text_count, activity)
            val frequency = getChineseCharacterFrequency(content)
            builder.findViewById<TextView>(R.id.chars_count_tvw).text =
                (frequency[0] as Int).toString()
            builder.findViewById<TextView>(R.id.words_count_tvw).text =
                (frequency[1] as Int).toString()
            builder.create().show()
        }
    }

    /** A dialog over an inflated layout whose views can be filled in before it is created. */
    private class InflatedDialog(val view: View, val builder: MaterialAlertDialogBuilder) {
        fun <T : View> findViewById(id: Int): T = view.findViewById(id)
        fun create() = builder.create()
    }

    private fun inflateDialog(layout: Int, context: Context): InflatedDialog {
        // Inflated without a parent because the dialog builder hosts the view.
        val view = LayoutInflater.from(context).inflate(layout, null)
        return InflatedDialog(view, MaterialAlertDialogBuilder(context).setView(view))
    }

    /**
     * Characters (whitespace left out) and words: each Chinese character is one word, and so is
     * each run of other letters or digits.
     */
    private fun getChineseCharacterFrequency(text: String): Array<Any> {
        val chars = text.count { !it.isWhitespace() }
        // The first alternative matches one CJK ideograph at a time. The second matches a run of
        // letters or digits, with ideographs removed by the class intersection. Example: "你好 abc12
        // x" has 8 non-space characters and 4 words: 你, 好, abc12 and x.
        val words = Regex("[\\u4e00-\\u9fa5]|[\\p{L}\\p{N}&&[^\\u4e00-\\u9fa5]]+").findAll(text).count()
        return arrayOf(chars, words)
    }

    /**
     * Compares canonical paths, so ".." steps are resolved before the check. The trailing
     * separator keeps a sibling such as "Download2" from passing as inside "Download". Any
     * IOException counts as outside.
     */
    private fun isInsideFolder(path: String, folder: String): Boolean {
        return try {
            val base = File(folder).canonicalPath + File.separator
            File(path).canonicalPath.startsWith(base)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Digits, punctuation and caseless letters such as CJK ideographs count toward neither total.
     * Example: "Ab中c" gives (1, 2).
     */
    fun countLetterCase(s: String): Pair<Int, Int> {
        var uppercase = 0
        var lowercase = 0
        for (c in s) {
            if (c.isLetter()) {
                if (c.isUpperCase()) {
                    uppercase++
                } else if (c.isLowerCase()) {
                    lowercase++
                }
            }
        }
        return Pair(uppercase, lowercase)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.text_browse, menu)
        // Pro intents show the extra editing, translation and voice items.
        if (getIntent().getBooleanExtra("pro", false)) {
            menu.findItem(R.id.action_tran).isVisible = true
            menu.findItem(R.id.action_delete).isVisible = true
            menu.findItem(R.id.action_q2b).isVisible = true
            menu.findItem(R.id.action_b2q).isVisible = true
            menu.findItem(R.id.action_replcae).isVisible = true
            menu.findItem(R.id.action_delete_space).isVisible = true
            menu.findItem(R.id.action_delete_enter).isVisible = true
            menu.findItem(R.id.action_voice_read).isVisible = true
        }
        saveItem = menu.findItem(R.id.action_save)
        val action_complete = menu.findItem(R.id.action_complete)
        if (file != null) saveItem?.isVisible = true
        // The complete item is shown only when a caller started this screen for a result, which is
        // when callingActivity is non-null.
        val callingActivity = callingActivity
        if (callingActivity != null) {
            action_complete.isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returns the edited text to the caller under "text_key" with RESULT_OK, then closes.
            R.id.action_complete -> {
                val data = Intent()
                data.putExtra("text_key", content)
                setResult(RESULT_OK, data)
                this@TextBrowseActivity.finish()
            }
            R.id.action_copy -> {
                (ClipboardUtil.copyText(content))
                toast(R.string.message_copy_success)
            }
            R.id.action_share -> {
                val shareHelper = ShareHelper(activity).apply {
                    shareTarget = this@TextBrowseActivity.content
                    mimeType = null
                }
                shareHelper.shareContent()
            }
            R.id.action_tran -> {
                // If the launching intent names both languages, they are forwarded to
                // TranslateActivity. If either is missing or blank, only the text is sent.
                val translate_to = intent?.getStringExtra("translate_to")
                val translate_from = intent?.getStringExtra("translate_from")
                if (translate_to == null
                    || translate_to.isBlank()
                    || translate_from == null
                    || translate_from.isBlank()
                ) {
                    val context: Context = activity
                    val tranContent = content
                    val tranIntent = Intent()
                    tranIntent.setClass(context, TranslateActivity::class.java)
                    tranIntent.putExtra("tran_content", tranContent)
                    context.startActivity(tranIntent)
                } else {
                    val context: Context = activity
                    val tranContent = content
                    val tranIntent = Intent()
                    tranIntent.setClass(context, TranslateActivity::class.java)
                    tranIntent.putExtra("tran_content", tranContent)
                    tranIntent.putExtra("translate_from", translate_from)
                    tranIntent.putExtra("translate_to", translate_to)
                    context.startActivity(tranIntent)
                }
            }
            R.id.action_q2b -> {
                mContentTvw.setText(TextUtils2.toAsciiPunctuation(content))
            }
            R.id.action_b2q -> {
                // Links keep their half-width punctuation.
                mContentTvw.setText(TextUtils2.convertPunctuationExceptUrls(content))
            }
            R.id.action_export -> {
                // Runs in lifecycleScope, so it is tied to this activity's lifecycle. Any
                // exception from the write shows the error toast instead of propagating.
                lifecycleScope.launch {
                    // Written to the download folder as export_<timestamp>.txt.
                    val file = File(FileHelper.getDownloadDir(), "export_" + WoodUtils.getTimestampName() + ".txt")
                    try {
                        FileHelper.writeText(file, content)
                        activity.toast(R.string.success)
                    } catch (e: Exception) {
                        activity.toast(R.string.error)
                    }
                }
            }
            R.id.action_voice_read -> {
                // The text goes to MaterialContainerActivity in a bundle under "conetnt_text_key",
                // together with the program extra.
                val bundle = Bundle()
                bundle.putString("conetnt_text_key", content)
                val intent = Intent()
                intent.setClass(this@TextBrowseActivity, MaterialContainerActivity::class.java)
                intent.putExtra("program", 9)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.action_replcae -> {
                MaterialAlertDialogBuilder(activity).setTitle(R.string.text_replace)
                    .setView(R.layout.dialog_replace_text)
                    .setPositiveButton(R.string.replace, null)
                    .setNegativeButton(android.R.string.cancel, null).create()
                    .apply {
                        // The positive button is created with a null listener and gets its real
                        // one after show(), because getButton returns it only once the dialog is
                        // shown. This way an empty search string keeps the dialog open with an
                        // error. The replacement is literal text, not a regex.
                        show()
                        val editText = findViewById<EditText>(
                            R.id.edit_text
                        )
                        val targetEdt = findViewById<EditText>(R.id.target_edttxt)
                        getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                            val s1 = editText!!.text.toString()
                            if (s1.isEmpty()) {
                                editText.error = getString(R.string.empty_warn)
                                return@setOnClickListener
                            }
                            mContentTvw.setText(content.replace(s1, targetEdt!!.text.toString()))
                            dismiss()
                        }
                    }
            }
            R.id.action_delete -> {
                // Multiline mode makes ^ match at each line start, so lines holding only spaces or
                // tabs are dropped along with their line break. Example: "a\n  \nb" becomes
                // "a\nb".
                mContentTvw.setText(content.replace("(?m)^[ \\t]*\\r?\\n".toRegex(), ""))
            }
            R.id.action_delete_space -> {
                // Only the plain space character is removed; tabs and other whitespace stay.
                mContentTvw.setText(content.replace(" ".toRegex(), ""))
            }
            R.id.action_save -> {
                // Writes to the opened file; the save item is made visible only when file is set.
                FileHelper.writeText(file, content)
                toast(R.string.save_success)
            }
            R.id.action_delete_enter -> {
                // Removes every \n, while a \r from a CRLF ending stays.
                mContentTvw.setText(content.replace("\n".toRegex(), ""))
            }
            else -> {}
        }
        // The parent result is returned for every item, whether handled above or not.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Opens text in this screen with the given title; editable and pro switch on editing and the extra menu. */
        @JvmStatic
        fun createProTextIntent(title: String, text: String, editable: Boolean, pro: Boolean): Intent =
            Intent(WoodApplication.appContext, TextBrowseActivity::class.java)
                .putExtra("title", title)
                .putExtra(Intent.EXTRA_TEXT, text)
                .putExtra("editable", editable)
                .putExtra("pro", pro)
    }
}
