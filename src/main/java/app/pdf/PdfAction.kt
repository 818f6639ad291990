/*
 * Turns one numbered callback into work on the PDF tool screen: the index given at construction
 * picks a branch of invoke, and that branch fixes what type the argument must be (a path String,
 * an Int choice, a Uri or a PdfState). The option branches pass the chosen value to
 * screen.model.updateOptions, wrapped together with a fixed second number for each branch. Branch
 * 7 draws a PdfState into the screen's views. It compares that state with screen.currentRun to
 * skip rebuilding parts whose inputs have not changed, then stores it as the new currentRun.
 * Branch 7 also creates PdfAction instances 1 and 2 as toggle callbacks, so changes to those
 * settings come back through this class.
 */
package app.pdf

import app.calculator.ChipClickListener as ViewClickAction
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.TextUtils
import android.text.format.Formatter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.documentfile.provider.DocumentFile
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ImagePreviewDialog
import com.Belnofen.WoodenLetter.app.widget.anniversary.CheckedChangeDispatcher as IndexedCheckedChangeListener
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.FileNameInvoker
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.IndexedClickListener
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import app.tools.StyleApplier
import app.util.CommonUtils2
import java.io.File
import java.util.ArrayList

// Callbacks of the PDF screen; index selects which one runs.
class PdfAction(val screen: PdfToolActivity, val index: Int) : (Any?) -> Any? {
    /**
     * The argument is cast without a check in every branch, so passing the wrong type for an index
     * throws ClassCastException. Branches return Unit, except branch 6, which returns an error
     * message or null.
     */
    override fun invoke(argument: Any?): Any? = when (index) {
        0 -> {
            // The argument is a local file path. The preview dialog is kept in
            // screen.progressDialog, so the screen holds a reference to it after show().
            val target = argument as String
            val dialog = ImagePreviewDialog(screen)
            dialog.setSingleImage(File(target))
            // Caps the preview image at 2048 and turns off long-press in the dialog. Branch 8 sets
            // up its image preview with the same values.
            dialog.overrideSize = 2048
            dialog.longClickEnabled = false
            dialog.show()
            screen.progressDialog = dialog
            Unit
        }

        1 -> {
            val index = argument as Int
            // Branch 1 is the format toggle that branch 7 creates. The argument is the checked
            // position, where 0 means JPG and 1 means PNG, matching checkedIndex there.
            screen.model.updateOptions(StyleApplier(index, 2))
            Unit
        }

        2 -> {
            val format = argument as Int
            // Branch 2 is the generation toggle that branch 7 creates for non-image mode. Position
            // 1 corresponds to options.separate being true.
            screen.model.updateOptions(StyleApplier(format, 1))
            Unit
        }

        3 -> {
            val index = argument as Int
            // Branches 3, 4, 5 and 9 differ only in the second number given to StyleApplier along
            // with the chosen Int.
            screen.model.updateOptions(StyleApplier(index, 5))
            Unit
        }

        4 -> {
            val index = argument as Int
            screen.model.updateOptions(StyleApplier(index, 3))
            Unit
        }

        5 -> {
            val index = argument as Int
            screen.model.updateOptions(StyleApplier(index, 4))
            Unit
        }

        // Checks the file name before storing it. A blank or whitespace-only name such as "   "
        // returns the localized error text and leaves the options unchanged. Any other text is
        // stored, and null is returned to mean it was accepted.
        6 -> {
            val text = argument as String
            if (text.isBlank())
                screen.getString(R.string.pdf_name_error)
            else {
                screen.model.updateOptions(FileNameInvoker(text, 3))
                null
            }
        }

        7 -> {
            // Draws the whole screen from one state. It is split into three sections: the source
            // queue, the settings and the status area. Only the status area is rebuilt on every
            // call.
            val state = argument as PdfState
            val busy = state.busy
            // When retryFlag is set, the first state that is not busy closes the activity instead
            // of drawing anything.
            if (screen.retryFlag && !busy)
                screen.finish()
            else with(screen) {
                val options = state.options
                val sources = state.sources
                val notice = state.notice
                // Adding sources stays disabled while work is running or while a picker launch is
                // pending.
                screen.add.isEnabled = !busy && !screen.launchingPicker
                screen.count.text = screen.getString(
                    if (screen.isImageMode()) R.string.pdf_selected_docs else R.string.pdf_selected_images,
                    sources.size
                )
                // A source counts as ready only when its error text is empty. Only ready sources
                // feed the counts, the grid and the enabled state of the start button.
                val ready = sources.filter { it.error.isEmpty() }
                // In image mode each ready source counts its chosen pages as outputs; otherwise
                // each ready source counts once. For example, two ready sources with 3 and 5
                // chosen pages give 8 in image mode and 2 otherwise.
                val outputCount = if (screen.isImageMode()) ready.sumOf { it.selectionOrDefault().size } else ready.size
                screen.summary.text =
                    if (screen.isImageMode())
                        screen.getString(R.string.pdf_summary, ready.size, outputCount)
                    else
                        screen.getString(
                            R.string.pdf_image_summary, outputCount
                        )
                screen.start.text =
                    if (screen.isImageMode()) screen.getString(R.string.pdf_start)
                    else screen.getString(R.string.pdf_generate, outputCount)
                // Start needs at least one ready source and no running work. With all sources in
                // error, the button stays disabled.
                screen.start.isEnabled = !busy && ready.isNotEmpty()
                screen.notice.text = notice
                // A blank notice hides the view instead of leaving an empty line on screen.
                screen.notice.visibility = if (!notice.isBlank()) View.VISIBLE else View.GONE
                // prev is the state drawn last time. When prev is null, both comparisons below
                // differ from the new values, so the first call always builds the queue and the
                // settings.
                val prev = screen.currentRun
                // The queue is rebuilt only when the source list or the busy flag has changed.
                // State changes that touch only progress or options leave the existing cards in
                // place.
                if (prev?.sources != sources || prev?.busy != busy) {
                    screen.queue.removeAllViews()
                    // The grid shows only in non-image mode and only when at least one source has
                    // no error.
                    screen.grid.visibility =
                        if (!screen.isImageMode() &&
                            sources.isNotEmpty() &&
                            sources.any { it.error.isEmpty() }
                        ) View.VISIBLE else View.GONE
                    // Locking the adapter while busy is needed because notifyDataSetChanged below
                    // redraws rows even when the paths are the same.
                    screen.gridAdapter.locked = busy
                    val gridItems = sources.filter { source -> source.error.isEmpty() }.map { it.path }
                    // setData is called only when the list of ready paths differs, and it gets a
                    // fresh ArrayList copy. Otherwise a plain refresh is enough to show the new
                    // lock state.
                    if (screen.gridAdapter.items != gridItems) screen.gridAdapter.setData(ArrayList(gridItems)) else screen.gridAdapter.notifyDataSetChanged()
                    if (sources.isEmpty())
                        // With no sources, the queue shows a single centered hint. Its text
                        // depends on the mode.
                        screen.queue.addWithVerticalMargins(
                            screen.createLabel(
                                if (screen.isImageMode()) {
                                    screen.getString(R.string.pdf_empty_pdf)
                                } else {
                                    screen.getString(R.string.pdf_empty_image)
                                }, 14f, screen.getColor(R.color.pdf_muted)
                            ).apply {
                                gravity = Gravity.CENTER
                                setPadding(screen.dp(12), screen.dp(28), screen.dp(12), screen.dp(28))
                            }, 0, 12
                        )
                    // In image mode every source gets a card. Otherwise only failed sources get
                    // one, because ready sources are already shown in the grid.
                    val mediaFiles = sources.filter { screen.isImageMode() || it.error.isNotEmpty() }
                    for (source in mediaFiles) {
                        val card = screen.createCardLayout()
                        val row = screen.createRowLayout()
                        val path = source.thumbnail
                        // A thumbnail is added only when a path is present. Without one, the text
                        // column fills the row on its own.
                        if (path.isNotEmpty()) {
                            row.addView(
                                ImageView(screen).apply {
                                    scaleType = ImageView.ScaleType.FIT_CENTER
                                    contentDescription = screen.getString(R.string.pdf_thumbnail, source.name)
                                    com.bumptech.glide.Glide
                                        .with(screen)
                                        .load(File(source.thumbnail))
                                        .into(this)
                                    // Tapping the thumbnail passes this source to a
                                    // ViewClickAction with number 8.
                                    setOnClickListener(ViewClickAction(screen, 8, source))
                                },
                                LinearLayout.LayoutParams(screen.dp(88), screen.dp(112))
                                    .apply { marginEnd = screen.dp(12) })
                        }
                        val content = LinearLayout(screen).apply { orientation = LinearLayout.VERTICAL }
                        val title = screen.createRowLayout()
                        title.addView(
                            screen.createText(
                                16f,
                                screen.getColor(R.color.pdf_ink),
                                source.name,
                                true
                            ).apply {
                                maxLines = 2; ellipsize = TextUtils.TruncateAt.END
                            },
                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        )
                        // Every button on a card is disabled while busy. This is why a change in
                        // busy forces the queue to be rebuilt.
                        val enabled = !busy
                        title.addView(
                            screen.createActionButton("×", true, PdfSourceAction(screen, source, 0)).apply {
                                minWidth = 0
                                minimumWidth = 0
                                strokeWidth = 0
                                setTextColor(screen.getColor(R.color.pdf_muted))
                                textSize = 23f
                                contentDescription =
                                    screen.getString(R.string.pdf_remove_file, source.name)
                                isEnabled = enabled
                                setPadding(0, 0, 0, 0)
                            },
                            LinearLayout.LayoutParams(screen.dp(40), screen.dp(48))
                        )
                        content.addWithMargin(title)
                        // A failed source shows its error text and a retry button, in place of the
                        // page details and page chooser.
                        if (source.error.isNotEmpty()) {
                            content.addWithMargin(
                                screen.createLabel(
                                    source.error,
                                    13f,
                                    screen.getColor(R.color.pdf_muted)
                                )
                            )
                            content.addWithMargin(
                                screen.createActionButton(
                                    getString(R.string.pdf_retry),
                                    true,
                                    PdfSourceAction(screen, source, 1)
                                ).apply { isEnabled = enabled }
                            )
                        } else {
                            // The page count and a short file size form the metadata line. The
                            // size is formatted by the platform for the device locale.
                            content.addWithVerticalMargins(
                                screen.createLabel(
                                    screen.getString(
                                        R.string.pdf_metadata,
                                        source.pages,
                                        Formatter.formatShortFileSize(screen, source.bytes)
                                    ), 13f, screen.getColor(R.color.pdf_muted)
                                ),
                                0, 8
                            )
                            screen.addDivider(content)
                            // An empty selection means the whole document. For example, a 12-page
                            // source with no selection uses the all-pages text with 12, while a
                            // selection is shown through CommonUtils2.formatPageRanges.
                            val pageRange = if (source.selection.isEmpty())
                                screen.getString(R.string.pdf_all_pages, source.pages) else
                                screen.getString(
                                    R.string.pdf_some_pages,
                                    CommonUtils2.formatPageRanges(source.selection)
                                )
                            content.addWithMargin(
                                screen.createActionButton(
                                    screen.getString(R.string.pdf_page_choice, pageRange),
                                    true,
                                    PdfSourceAction(screen, source, 2)
                                ).apply {
                                    strokeWidth = 0
                                    backgroundTintList =
                                        ColorStateList.valueOf(screen.getColor(R.color.pdf_background))
                                    textSize = 13f
                                    isEnabled = enabled; maxLines = 2
                                },
                                5
                            )
                        }
                        row.addView(
                            content,
                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        )
                        card.addWithMargin(row)
                        screen.queue.addWithVerticalMargins(card, 0, 10)
                    }
                }
                // The settings are rebuilt only when the options or the busy flag have changed.
                // Like the queue check, this uses currentRun, which is updated only at the end of
                // this branch.
                if (screen.currentRun?.options != options || screen.currentRun?.busy != busy) {
                    screen.settings.removeAllViews()
                    if (screen.isImageMode()) {
                        screen.settings.addWithVerticalMargins(
                            screen.createText(
                                18f,
                                screen.getColor(R.color.pdf_ink),
                                screen.getString(R.string.pdf_settings),
                                true
                            ),
                            2,
                            8
                        )
                        val values =
                            listOf("JPG", "PNG")
                        // The format toggle shows JPG or PNG. It is checked at 1 when options.png
                        // is set and sends the chosen position to branch 1.
                        screen.addToggleSetting(
                            titleRes = R.string.pdf_format,
                            values = values,
                            checkedIndex = if (options.png) 1 else 0,
                            state = state,
                            action = PdfAction(screen, 1)
                        )
                        val qualities = screen.resources.getStringArray(R.array.pdf_quality_options)
                        val qualityValues = listOf(72, 150, 300)
                        // Maps the stored dpi onto the quality labels by position in 72, 150, 300.
                        // For example, a dpi of 150 shows qualities[1]. Any other value, such as
                        // 200, gets -1 from indexOf and falls back to the first label.
                        val qualityIndex = qualityValues.indexOf(options.dpi).takeIf { it >= 0 } ?: 0
                        screen.addActionRow(
                            R.string.pdf_quality,
                            qualities[qualityIndex],
                            !busy,
                            PdfOptionChooser(screen, qualities, options, 0)
                        )
                        screen.settings.addWithMargin(
                            SwitchMaterial(screen).apply {
                                text = screen.getString(R.string.pdf_folders)
                                textSize = 14f
                                setTextColor(screen.getColor(R.color.pdf_ink))
                                isChecked = options.folders
                                isEnabled = !busy
                                minHeight = screen.dp(48)
                                // The folder switch reports changes through a
                                // CheckedChangeDispatcher built with 9 and the screen.
                                setOnCheckedChangeListener(IndexedCheckedChangeListener(9, screen))
                            }
                        )
                        screen.settings.addWithVerticalMargins(
                            screen.createLabel(
                                screen.getString(R.string.pdf_naming_note),
                                12f,
                                screen.getColor(R.color.pdf_muted)
                            ),
                            2,
                            5
                        )
                    } else {
                        // In non-image mode, the stored indices for paper, orientation and margin
                        // are used directly as positions in their string arrays. They must stay
                        // within each array's size, or the lookup throws.
                        val modeValues = screen.resources.getStringArray(R.array.pdf_generation_options).toList()
                        screen.addToggleSetting(
                            titleRes = R.string.pdf_generation,
                            values = modeValues,
                            checkedIndex = if (options.separate) 1 else 0,
                            state = state,
                            action = PdfAction(screen, 2)
                        )
                        val paper = screen.resources.getStringArray(R.array.pdf_paper_options)
                        screen.addActionRow(
                            R.string.pdf_paper,
                            paper[options.paper],
                            !busy,
                            PdfOptionChooser(screen, paper, options, 1)
                        )
                        val orientation =
                            screen.resources.getStringArray(R.array.pdf_orientation_options)
                        screen.addActionRow(
                            R.string.pdf_orientation,
                            orientation[options.orientation],
                            !busy,
                            PdfOptionChooser(screen, orientation, options, 2)
                        )
                        val margins = screen.resources.getStringArray(R.array.pdf_margin_options)
                        screen.addActionRow(
                            R.string.pdf_margin,
                            margins[options.margin],
                            !busy,
                            PdfOptionChooser(screen, margins, options, 3)
                        )
                        // The file-name row shows the current name. Its click goes to
                        // PdfMenuAction 2.
                        screen.addActionRow(
                            R.string.pdf_filename,
                            options.name,
                            !busy,
                            PdfMenuAction(screen, 2)
                        )
                    }
                    // An empty tree value shows the choose-folder prompt. Otherwise the code reads
                    // the display name of the granted tree URI. A parse failure or a null name
                    // falls back to the same prompt through runCatching and the elvis operator.
                    val folder = if (options.tree.isEmpty()) screen.getString(R.string.pdf_choose_folder) else
                        runCatching {
                            DocumentFile.fromTreeUri(
                                screen,
                                Uri.parse(options.tree)
                            )?.name
                        }
                            .getOrNull() ?: screen.getString(R.string.pdf_choose_folder)
                    screen.addActionRow(
                        R.string.pdf_destination,
                        folder,
                        !busy,
                        PdfMenuAction(screen, 3)
                    )
                }
                // The status area is cleared and rebuilt on every call, so progress updates always
                // reach the screen.
                screen.status.removeAllViews()
                val importing = state.importing
                val current = state.run
                val outputs = state.outputs
                val progress = state.progress
                val errors = state.problems
                val total = state.total
                // The status area shows while work is running, or after a run has happened (run
                // other than 0). Before any run it stays hidden.
                screen.status.visibility = if (busy) View.VISIBLE else if (current != 0L) View.VISIBLE else View.GONE
                if (screen.status.visibility == View.VISIBLE) {
                    if (busy) {
                        screen.status.addWithMargin(
                            screen.createText(
                                16f,
                                screen.getColor(R.color.pdf_ink),
                                if (importing || current == 0L) screen.getString(R.string.pdf_loading) else
                                    screen.getString(R.string.pdf_processing),
                                true
                            )
                        )
                        screen.status.addWithMargin(
                            screen.createLabel(
                                state.current,
                                13f,
                                screen.getColor(R.color.pdf_muted)
                            ),
                            6
                        )
                        screen.status.addWithVerticalMargins(
                            LinearProgressIndicator(screen).apply {
                                // The maximum is held at 1 or more so that a total of 0 still
                                // gives a valid indicator. Such totals also switch it to
                                // indeterminate, as does importing.
                                max = total.coerceAtLeast(1)
                                isIndeterminate = importing || total == 0
                                setProgress(progress)
                                contentDescription =
                                    screen.getString(R.string.pdf_progress, progress, total)
                            }, 8, 8
                        )
                        screen.status.addWithMargin(
                            screen.createLabel(
                                screen.getString(R.string.pdf_progress, progress, total),
                                13f,
                                screen.getColor(R.color.pdf_muted)
                            )
                        )
                        screen.status.addWithMargin(
                            screen.createLabel(
                                screen.getString(R.string.pdf_foreground),
                                12f,
                                screen.getColor(R.color.pdf_muted)
                            ),
                            6
                        )
                        screen.status.addWithMargin(
                            screen.createActionButton(
                                screen.getString(android.R.string.cancel),
                                true, PdfMenuAction(screen, 4)
                            )
                        )
                    } else {
                        // Skipped items are whatever the total has left after outputs and errors,
                        // never below zero. For example, a total of 10 with 6 outputs and 1 error
                        // gives 3. If outputs and errors together exceed the total, the result is
                        // 0.
                        val skipped = (total - outputs.size - errors.size).coerceAtLeast(0)
                        screen.status.addWithMargin(
                            screen.createText(
                                15f,
                                screen.getColor(R.color.pdf_ink),
                                screen.getString(
                                    R.string.pdf_result_summary,
                                    outputs.size,
                                    errors.size,
                                    skipped
                                ),
                                true
                            )
                        )
                        // The results button appears only when at least one output exists, and it
                        // opens PdfMenuAction 5.
                        if (outputs.isNotEmpty())
                            screen.status.addWithMargin(
                                screen.createActionButton(
                                    screen.getString(R.string.pdf_results),
                                    true,
                                    PdfMenuAction(screen, 5)
                                ),
                                6
                            )
                        // Retry-remaining is offered when anything failed or was skipped.
                        // PdfMenuAction 6 handles it.
                        if (errors.isNotEmpty() || skipped > 0) {
                            screen.status.addWithMargin(
                                screen.createActionButton(
                                    screen.getString(R.string.pdf_retry_remaining),
                                    true,
                                    PdfMenuAction(screen, 6)
                                ),
                                4
                            )
                        }
                        // The details button passes the whole state to IndexedClickListener 7, so
                        // the error list it reads is the one shown here.
                        if (errors.isNotEmpty())
                            screen.status.addWithMargin(
                                screen.createActionButton(
                                    screen.getString(R.string.pdf_details),
                                    true,
                                    IndexedClickListener(screen, 7, state)
                                )
                            )
                    }
                }
                // The state is stored only after both comparisons above, so the next call compares
                // against what was just drawn. Storing it earlier would make those checks see no
                // change and skip rebuilding.
                screen.currentRun = state
                // Called after currentRun is set, on every call that is not closing the screen.
                screen.maybeShowRunResult(state)
            }
            Unit
        }

        8 -> {
            // The argument is a content Uri. In image mode it opens the same preview dialog setup
            // as branch 0. Otherwise it asks another app to view it as a PDF.
            val target = argument as Uri
            if (screen.isImageMode()) {
                val dialog = ImagePreviewDialog(screen)
                dialog.setSingleImage(target)
                dialog.overrideSize = 2048
                dialog.longClickEnabled = false
                dialog.show()
                screen.progressDialog = dialog
            } else
                try {
                    // The read-permission flag lets the receiving app open the Uri. Without it, a
                    // content Uri from this app could not be read there.
                    screen.startActivity(
                        Intent(
                            Intent.ACTION_VIEW
                        ).setDataAndType(target, "application/pdf").addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from startActivity, such as no app being able to view PDFs, is
                    // shown as a toast and not thrown.
                    screen.showToast(screen.getString(R.string.error_no_program_found_to_open))
                }
            Unit
        }

        9 -> {
            val index = argument as Int
            screen.model.updateOptions(StyleApplier(index, 6))
            Unit
        }

        else -> {
            // Any index not listed above expects a source path. It looks up the matching source in
            // the current model state and removes that source by its id. If no source has that
            // path, nothing happens.
            val sourceId = argument as String
            screen.model.currentState().sources.find { it.path == sourceId }?.id?.let { screen.model.removeSource(it) }
            Unit
        }
    }
}
