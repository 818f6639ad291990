/*
 * Shows one daily note read-only on its paper skin, with back and menu buttons and a date line
 * coloured to match the skin. onCreate reads the "id" extra, adds the inflated body to rootLayout
 * and loads the note in a coroutine. renderPreview runs once the note is loaded and again whenever
 * the scroll view's width changes. It rebuilds the page and reloads the paper image only when its
 * RenderKey changes. Exports go through exportNote, which the exporting flag keeps to one at a
 * time; a note held in pendingExportNote is exported once the permission for request code 704 is
 * granted.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.databinding.ActivityDailyNotePreviewBinding
import dialog.AlertDialogBuilder as BaseDialogBuilder
import kotlinx.coroutines.launch
import android.app.Dialog as ShownDialog
import kotlin.math.round

class DailyNotePreviewActivity : DailyBaseActivity() {
    lateinit var b: ActivityDailyNotePreviewBinding
    lateinit var document: DailyNoteDocumentLayout
    lateinit var noteRepository: DailyDashboardStore
    private lateinit var renderer: DailyNoteSkinLoader
    var currentNote: DailyItem? = null
    var lastPageKey: RenderKey? = null
    @set:JvmName("exportingField") var exporting = false
    var pendingExportNote: DailyItem? = null
    private var colorScheme: NotePagePalette? = null
    var exportDialog: ShownDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Without an "id" extra the activity closes, and the return stops onCreate before any
        // lateinit field is set, which is why onDestroy checks renderer.isInitialized.
        val id = intent.getStringExtra("id") ?: run {
            finish()
            return
        }
        noteRepository = DailyDashboardStore.getInstance(this)
        b = ActivityDailyNotePreviewBinding.inflate(DailyNoteBodyInflater.wrap(layoutInflater))
        // A height of 0 with weight 1 makes the body take the space rootLayout has left over.
        rootLayout.addView(
            b.root,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        )
        document = b.root.findViewById<DailyNoteDocumentLayout>(R.id.preview_document)
        renderer = DailyNoteSkinLoader(document.findViewById<ImageView>(R.id.note_paper), true)
        b.previewBack.setOnClickListener { finish() }
        b.previewMenu.setOnClickListener(DailyNotePreviewClickListener(this, 1))
        b.previewScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            document.syncLineReveal()
        })
        // Either this listener or the loading coroutine may run first. renderPreview returns early
        // until the note is loaded and the width is positive, so whichever comes last draws the
        // page.
        b.previewScroll.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val width = right - left
                // Only a width change triggers a render, because the page key and scale depend on
                // width alone.
                if (width != oldRight - oldLeft) {
                    renderPreview()
                }
            }
        })
        lifecycleScope.launch {
            // If this yields null, renderPreview returns at once and the page stays empty.
            currentNote = noteRepository.findItem(id)
            renderPreview()
        }
    }

    override fun onDestroy() {
        if (::renderer.isInitialized) {
            renderer.clear()
        }
        exportDialog?.dismiss()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 704) {
            return
        }
        // The pending note is cleared before the result is checked, so a denied or empty result
        // drops the export.
        val note = pendingExportNote
        pendingExportNote = null
        if (note != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            exportNote(note, share = true)
        }
    }

    /**
     * Without a paper asset the plain app dialog is used. Otherwise the palette from the last
     * bindNote is used, or the default skin's palette if none has been bound yet.
     */
    fun createDialogBuilder(): BaseDialogBuilder {
        if (document.skin.asset == null) {
            return AppDialogBuilder(this)
        }
        val palette = colorScheme ?: DailyViewHelper.createPalette(this, DailyNoteSkins.defaultSkin)
        return PaletteDialogBuilder(this, palette)
    }

    fun exportNote(note: DailyItem, share: Boolean) {
        // Repeated calls do nothing while an export is running; the menu is dimmed and disabled
        // until the exporter returns.
        if (exporting) {
            return
        }
        setExporting(true)
        Toast.makeText(this, R.string.dd_note_exporting, Toast.LENGTH_SHORT).show()
        lifecycleScope.launch {
            DailyNoteExporter.export(this@DailyNotePreviewActivity, note, share)
            setExporting(false)
        }
    }

    fun renderPreview() {
        val note = currentNote ?: return
        // This is the usable width inside the scroll view's horizontal padding.
        val width = b.previewScroll.width -
                b.previewScroll.paddingLeft -
                b.previewScroll.paddingRight
        if (width <= 0) {
            return
        }
        // A blank body falls back to the title, so an untitled empty note still shows text and
        // keys on the title.
        val body = note.body.ifBlank { note.title }
        val key = RenderKey(note.noteSkin.storedValue, body, note.noteStyle.storedValue, width)
        // With an unchanged key only the date and colours are refreshed, with no relayout and no
        // image reload.
        if (key == lastPageKey) {
            bindNote(note, document.skin)
            return
        }
        lastPageKey = key
        // the page is laid out on a 984 px wide paper
        document.pageScale = width / 984f
        val descriptor = DailyNoteSkins.findSkin(note.noteSkin)
        bindNote(note, descriptor)
        bindNoteToDocument(document, note, descriptor)
        // without a paper image the page falls back to 1080 x 1500
        val paper = descriptor.asset
        val paperWidth = paper?.width ?: 1080
        val paperHeight = paper?.height ?: 1500
        require(paperWidth > 0 && paperHeight > 0)
        // The height keeps the paper's aspect ratio. With the fallback size and a width of 492,
        // 492 * 1500 / 1080 = 683.3, which rounds to 683.
        val height = round(width.toDouble() * paperHeight / paperWidth).toInt()
        renderer.load(note.noteSkin, width, height.coerceAtLeast(1)) {
            // A load that finishes after a newer render has replaced the key does not rebind the
            // older note.
            if (lastPageKey == key) {
                bindNote(note, document.skin)
            }
        }
    }

    fun setExporting(value: Boolean) {
        exporting = value
        b.previewMenu.isEnabled = !value
        b.previewMenu.alpha = if (value) 0.5f else 1f
    }

    fun bindNote(note: DailyItem, descriptor: NoteSkinDescriptor) {
        b.previewDate.text = uiHelper.formatDate(getItemDateString(note), "yMMMd")
        // The date is 29 px on a 1080 px wide root, scaled and multiplied by the font scale. A 540
        // px root at font scale 1 gives 14.5 px.
        b.previewDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, 29f * b.root.width / 1080f * resources.configuration.fontScale)
        val palette = DailyViewHelper.createPalette(this, descriptor)
        val accented = descriptor.asset != null
        // The window and button tints are reapplied only when the palette differs from the cached
        // one.
        if (palette != colorScheme) {
            colorScheme = palette
            DailyViewHelper.applyWindowPalette(this, rootLayout, palette)
            val colors = if (accented) DailyViewHelper.createTextColorStates(palette) else ColorStateList.valueOf(getColor(R.color.dd_text))
            b.previewBack.imageTintList = colors
            b.previewMenu.imageTintList = colors
            b.previewBack.background = if (accented) DailyViewHelper.createRippleBackground(this, palette) else null
            b.previewMenu.background = if (accented) DailyViewHelper.createRippleBackground(this, palette) else null
        }
        b.previewDate.setTextColor(if (accented) palette.secondary else getColor(descriptor.colors.date))
    }
}
