/*
 * Drives a print-layout screen whose state lives in a view model owned by the host activity, which
 * must implement PrintViewModel. onViewCreated wires every control to a listener object that takes
 * this fragment plus an integer selector, and observes previewLive so that each preview change
 * rebuilds the whole screen through renderUi. Picks and crops run as external activities through
 * launchers registered at construction; picking, pickAccess and pickSelection track an outstanding
 * pick and survive recreation through the saved-state bundle. Results deferred while the fragment
 * was not resumed are delivered by showPending from onResume, and the open dialog is kept in
 * dialog so onDestroyView can dismiss it.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorMath
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.search.SearchDialogClickListener
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.app.share.ShareHelper
import com.Belnofen.WoodenLetter.daily.DraftRestoreTask
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingDialogClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DialogActionClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import contracts.IntentContract
import async.CompositionWidgetRequest
import app.dispatch.DialogHandle
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.pdf.layout.LayoutMode
import app.pdf.layout.PdfLayoutUtils
import pdflayout.PickState

/**
 * Every view lookup goes through rootView, so the find and render helpers may only run between
 * onViewCreated and onDestroyView.
 */
class PrintToolsFragment : Fragment(R.layout.fragment_print_tools) {

    /**
     * Holds the token from currentPickAccess while a picker or crop is out. handlePickAccess
     * consumes and clears it, so each result can be accepted at most once.
     */
    var pickAccess: String? = null
    var rootView: View? = null
    /**
     * True while an external picker or crop activity is outstanding. It blocks new picks and
     * showPending, and it makes canPrint report BUSY.
     */
    var picking = false
    /**
     * The PickState returned by startPick. onImagesPicked clears it before applying a result, so a
     * later result cannot reuse a stale selection.
     */
    var pickSelection: PickState? = null
    /**
     * The most recent share helper. Its progress dialog is dismissed before a new share starts and
     * again in onDestroyView.
     */
    var shareTask: ShareHelper? = null
    var pendingFlag = false
    var calibration = false
    /**
     * Most recently shown dialog, dismissed in onDestroyView so no window outlives the view.
     */
    var dialog: DialogHandle? = null
    /**
     * Assigned in onViewCreated before the previewLive observer is registered, so renderUi never
     * reads them uninitialized.
     */
    lateinit var images: ImageThumbnailAdapter
    lateinit var pages: ImageThumbnailAdapter
    lateinit var cuts: ImageThumbnailAdapter
    /**
     * These are property initializers, so all four launchers are registered while the fragment is
     * being constructed, before it starts, as the Activity Result API requires. They share one
     * callback class, and the trailing index 0 to 3 is what tells their results apart.
     */
    val imagePicker = registerForActivityResult(IntentContract(4), PrintResultCallback(this, 0))
    val documentPicker = registerForActivityResult(IntentContract(4), PrintResultCallback(this, 1))
    val folderPicker = registerForActivityResult(IntentContract(4), PrintResultCallback(this, 2))
    val exportLauncher = registerForActivityResult(IntentContract(4), PrintResultCallback(this, 3))

    /**
     * Throws if the fragment is detached, or if the host activity is not a PrintViewModel.
     */
    val activityViewModel: PrintDispatcher
        get() = (requireActivity() as PrintViewModel).model

    val printViewModel: PrintDispatcher
        get() = activityViewModel

    /**
     * Looked up again on every access rather than cached, so it follows the current context.
     */
    val themeColor: Int
        get() = WoodUtils.getThemeColor(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        // Comparing with true maps a missing bundle or missing key to false on first creation.
        picking = savedInstanceState?.getBoolean("picker") == true
        calibration = savedInstanceState?.getBoolean("calibration") == true
        // Restored only when a mode name was saved. runCatching turns an unknown enum name into a
        // null selection instead of a crash, and a missing side falls back to -1.
        pickSelection = savedInstanceState?.getString("pick_mode")?.let { mode ->
            runCatching {
                PickState(
                        LayoutMode.valueOf(mode),
                        savedInstanceState.getString("pick_source"),
                        savedInstanceState.getInt("pick_side", -1)
                )
            }.getOrNull()
        }
        pickAccess = savedInstanceState?.getString("pick_access")
        tintViewTree(requireContext().getColor(R.color.windowForeground), WoodUtils.getTextColor(requireContext()), this, view)
        listOf(R.id.print_export, R.id.print_print).forEach { id ->
            findButton(id).apply {
                backgroundTintList = ColorStateList.valueOf(themeColor)
                // A theme colour with luminance below 0.45 gets white text, otherwise black. For
                // example, a luminance of 0.2 gives white and 0.6 gives black.
                setTextColor(if (ColorMath.getLuminance(themeColor) < 0.45) Color.WHITE else Color.BLACK)
                // Reuses the text colour list just set, so icon and label always match.
                iconTint = textColors
            }
        }
        images = ImageThumbnailAdapter(this, false, PrintFragmentCallback(this, 4))
        cuts = ImageThumbnailAdapter(this, true, PrintFragmentCallback(this, 0))
        pages = ImageThumbnailAdapter(this, true, PrintFragmentCallback(this, 2))
        // Images scroll in a horizontal strip, cut pages in a vertical list, and page thumbnails
        // in a two-column grid.
        view.findViewById<RecyclerView>(R.id.print_images).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = images
        }
        view.findViewById<RecyclerView>(R.id.print_cut_pages).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cuts
        }
        view.findViewById<RecyclerView>(R.id.print_page_list).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = pages
        }
        // State shared by the drag callback while an image is being moved
        val dragState = Ref.ObjectRef<String?>()
        // Dragging works only on the horizontal image strip, and the callback shares dragState
        // across the gesture.
        ItemTouchHelper(ImageDragCallback(this, dragState)).attachToRecyclerView(view.findViewById(R.id.print_images))
        // Paper and margin rows use the same selector, 8, so both reach the same handler.
        listOf(R.id.print_paper, R.id.print_margin).forEach { id ->
            findView(id).setOnClickListener(PrintClickListener(this, 8))
        }
        findView(R.id.print_gap).setOnClickListener(PrintClickListener(this, 9))
        findView(R.id.print_dimensions).setOnClickListener(PrintClickListener(this, 10))
        // Each grid button shows its slot count through print_slots and passes that count to the
        // listener. For example, print_grid_6 passes 6 with kind 0.
        listOf(2 to R.id.print_grid_2, 4 to R.id.print_grid_4, 6 to R.id.print_grid_6, 9 to R.id.print_grid_9).forEach { (count, id) ->
            findButton(id).apply {
                text = getString(R.string.print_slots, count)
                setOnClickListener(PrintIndexClickListener(this@PrintToolsFragment, count, 0))
            }
        }
        findView(R.id.print_fit).setOnClickListener(PrintClickListener(this, 11))
        findButton(R.id.print_add).setOnClickListener(PrintClickListener(this, 12))
        // forEachIndexed supplies side 0 for the front button and 1 for the back button, with kind
        // 1.
        listOf(R.id.print_front, R.id.print_back).forEachIndexed { side, id ->
            findButton(id).setOnClickListener(PrintIndexClickListener(this, side, 1))
        }
        findButton(R.id.print_swap).setOnClickListener(PrintClickListener(this, 13))
        findView(R.id.print_edit).setOnClickListener(PrintClickListener(this, 14))
        // Both undo buttons share one handler, because only one of them is visible at a time,
        // depending on cutting in renderUi.
        listOf(R.id.print_undo, R.id.print_undo_cut).forEach { id ->
            findButton(id).setOnClickListener(PrintClickListener(this, 15))
        }
        findButton(R.id.print_reset).setOnClickListener(PrintClickListener(this, 0))
        findButton(R.id.print_previous).setOnClickListener(PrintClickListener(this, 1))
        findButton(R.id.print_next).setOnClickListener(PrintClickListener(this, 2))
        findButton(R.id.print_export).setOnClickListener(PrintClickListener(this, 3))
        findButton(R.id.print_share).setOnClickListener(PrintClickListener(this, 4))
        findButton(R.id.print_print).setOnClickListener(PrintClickListener(this, 5))
        findButton(R.id.print_cancel).setOnClickListener(PrintClickListener(this, 6))
        findButton(R.id.print_retry).setOnClickListener(PrintClickListener(this, 7))
        // State shared by the cut view callbacks during an edit gesture
        val cutEditState = Ref.ObjectRef<String>()
        // All cut-view callbacks except onEdit share cutEditState, so state set at the start of a
        // gesture is visible to the later callbacks. onEdit opens cutDialog with the tapped row
        // index.
        view.findViewById<PrintCutView>(R.id.print_cut_view).apply {
            canEdit = PrintDraftFunction(this@PrintToolsFragment, cutEditState, 0)
            mayContinueEdit = PrintDraftFunction(this@PrintToolsFragment, cutEditState, 1)
            onMove = { index, row -> FunctionDispatch(this@PrintToolsFragment, cutEditState, 0)(index, row) }
            onEdit = this@PrintToolsFragment::cutDialog
            onInspect = { DraftRestoreTask(2, this@PrintToolsFragment, cutEditState, view)(it) }
        }
        // The observer is tied to viewLifecycleOwner, so it stops once onDestroyView has nulled
        // rootView.
        activityViewModel.previewLive.observe(viewLifecycleOwner) { renderUi() }
        activityViewModel.statusLive.observe(viewLifecycleOwner, PrintFragmentCallback(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in onViewCreated.
        outState.putBoolean("picker", picking)
        outState.putString("pick_access", pickAccess)
        // The pick keys are written only when a selection exists, so restoring reads no pick_mode
        // and yields null.
        pickSelection?.let {
            outState.putString("pick_mode", it.mode.name)
            outState.putString("pick_source", it.source)
            outState.putInt("pick_side", it.side)
        }
        outState.putBoolean("calibration", calibration)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // showPending requires isResumed, so it runs here, after any returning picker or crop
        // activity has resumed the fragment.
        showPending()
    }

    override fun onDestroyView() {
        (shareTask?.progressDialog as? android.app.Dialog)?.dismiss()
        shareTask = null
        dialog?.dismiss()
        dialog = null
        // Clearing rootView makes renderUi return early and makes the find helpers fail fast
        // instead of touching a dead view tree.
        rootView = null
        super.onDestroyView()
    }

    fun launchFolderPicker(calibration: Boolean) {
        // Ignored while the host is not ready, the model is busy, or another pick is already out.
        if (!isHostAvailable || activityViewModel.isBusy || picking) return
        // The access token is captured before launch so the result can be checked against it
        // later.
        pickAccess = activityViewModel.currentPickAccess()
        this.calibration = calibration
        picking = true
        try {
            folderPicker.launch(
                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    )
            )
        } catch (e: Exception) {
            // Resetting picking on a failed launch keeps future picks from being blocked forever.
            picking = false
            activityViewModel.reportError(e)
        }
    }

    fun onImagesPicked(uris: List<Uri>) {
        // State is cleared before any check, so a rejected or empty result still ends the pick.
        picking = false
        val selection = pickSelection
        pickSelection = null
        // handlePickAccess runs first and consumes the token even when uris is empty. An empty
        // list then does nothing further and shows no error.
        if (handlePickAccess() && uris.isNotEmpty()) {
            if (selection != null) {
                activityViewModel.applyPickedResult(uris, selection)
                return
            }
            // Access was accepted and images arrived, but there was no selection to apply them to.
            activityViewModel.showError(getString(R.string.print_read_error))
        }
    }

    fun showPending() {
        // Runs only when resumed, with a live view, no work or share in progress, no pick
        // outstanding, and sharing allowed. Otherwise the pending output stays queued for a later
        // onResume.
        if (!isResumed || rootView == null || activityViewModel.isBusy || activityViewModel.isSharing
                || picking || !activityViewModel.canShare
        ) return
        // Handles two independent phases in order: pending output, then a pending crop. Both can
        // run in one call.
        activityViewModel.pendingOutput()?.let { output ->
            if (output.action == "save") {
                // A save only reports the saved name. Every other action goes on to share the
                // file.
                dialog = AppDialogBuilder(requireActivity())
                        .setTitle(R.string.print_export)
                        .setMessage(getString(R.string.print_saved, output.name))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
            } else try {
                if (!activityViewModel.canShare) {
                    activityViewModel.resetPick()
                } else {
                    // The print request is built before the helper so it can be handed to the
                    // ready condition.
                    val image = activityViewModel.buildPrintRequest()
                    (shareTask?.progressDialog as? android.app.Dialog)?.dismiss()
                    ShareHelper(requireActivity()).apply {
                        // Throws IllegalArgumentException when the output has no file, and that
                        // exception is reported by the catch below.
                        shareTarget = requireNotNull(output.file)
                        mimeType = "application/pdf"
                        flagSupplier = FragmentReadyCondition(this@PrintToolsFragment, image)
                        paint = ErrorConsumer(this@PrintToolsFragment)
                    }.also { shareTask = it }.shareContent()
                }
            } catch (e: Exception) {
                activityViewModel.reportError(e)
            }
        }
        // A crop counts as started before launch, with picking set and a fresh access token, so
        // its result goes through the same handlePickAccess check as image picks.
        if (activityViewModel.hasPendingCropRequest()) {
            activityViewModel.pendingCrop()?.let {
                activityViewModel.markCropStarted()
                picking = true
                pickAccess = activityViewModel.currentPickAccess()
                try {
                    // getUriForFile throws if the file lies outside the paths configured for this
                    // authority. The throw is caught below.
                    val source = FileProvider.getUriForFile(
                            requireContext(), "com.Belnofen.WoodenLetter.fileprovider", it.file
                    )
                    val request = WoodUtils.createCropRequest(requireActivity(), source)
                    (request.options as CompositionWidgetRequest).apply {
                        fixedAspect = true
                        autoZoomEnabled = false
                    }
                    if (!activityViewModel.canShare) {
                        picking = false
                        activityViewModel.resetPick()
                    } else {
                        exportLauncher.launch(com.Belnofen.WoodenLetter.util.AppUtils.getCropIntent(requireActivity(), request))
                    }
                } catch (e: Exception) {
                    // On any failure the pick flag is cleared and the pending crop is given a null
                    // error before the exception is reported.
                    picking = false
                    activityViewModel.setPendingCropError(null)
                    activityViewModel.reportError(e)
                }
            }
        }
    }

    /**
     * Rebuilds every visible value from the view model on each call, with no diffing, so calling
     * it repeatedly is harmless.
     */
    fun renderUi() {
        val view = rootView ?: return
        val draft = activityViewModel.draft()
        val preview = activityViewModel.preview()
        val cutting = activityViewModel.isCutting
        val pageCount = preview?.plan?.pages?.size ?: 0
        // Disables the whole tree while busy. The later lines then re-enable specific controls,
        // starting with cancel, so cancel stays usable during work.
        view.setViewsEnabled(this)
        findButton(R.id.print_cancel).isEnabled = true
        // The grid card shows only in mode 1, and the sides card only in mode 0, and neither shows
        // while cutting.
        setVisible(R.id.print_grid_card, !cutting && activityViewModel.currentMode == 1)
        setVisible(R.id.print_sides_card, !cutting && activityViewModel.currentMode == 0)
        setVisible(R.id.print_preview_card, !cutting || activityViewModel.currentMode == 1 || draft.images.isEmpty())
        setVisible(R.id.print_cut_card, cutting && activityViewModel.currentMode == 0 && draft.images.isNotEmpty())
        setVisible(R.id.print_page_list_card, cutting && activityViewModel.currentMode == 1 && pageCount > 0)
        setVisible(R.id.print_settings_card, !cutting)
        setVisible(R.id.print_fit, !cutting && activityViewModel.currentMode == 1)
        setVisible(R.id.print_dimensions, !cutting && activityViewModel.currentMode != 1)
        val empty = draft.images.isEmpty()
        setVisible(R.id.print_empty, empty)
        setVisible(R.id.print_paper_view, !empty)
        setVisible(R.id.print_navigation, pageCount > 1)
        setVisible(R.id.print_images, !cutting && !empty)
        setVisible(R.id.print_selected, !cutting && !empty)
        // Add stays visible while cutting. Otherwise LONG allows it only with 0 images, SIDES with
        // fewer than 2, and other layouts with fewer than 100. For example, SIDES with 1 image
        // gives 1 in 0..<2, which is visible, and with 2 images it is hidden.
        setVisible(
                R.id.print_add,
                cutting || draft.images.size in 0..<
                        if (activityViewModel.currentLayout ==
                                LayoutMode.LONG
                        ) 1 else if (activityViewModel.currentLayout == LayoutMode.SIDES) 2 else 100
        )
        setVisible(R.id.print_undo, !cutting)
        // The paper row stacks its title over a value made of the orientation name plus the
        // formatted margin.
        setupRow(
                R.id.print_paper, R.string.print_paper, getString(
                R.string.print_paper_value, getString(
                if (draft.landscape) R.string.print_landscape
                else R.string.print_portrait
        ), formatNumber(draft.margin)
        ), R.drawable.ic_description_24, vertical = true
        )
        setupRow(
                R.id.print_margin, R.string.print_margin, getString(
                R.string.print_mm,
                formatNumber(draft.margin)
        ), R.drawable.crop_fill0_wght400_grad0_opsz48, vertical = false
        )
        setupRow(
                R.id.print_gap, R.string.print_gap, getString(
                R.string.print_mm,
                formatNumber(draft.gap)
        ), R.drawable.ic_grid_on_opsz48, vertical = false
        )
        setupRow(
                R.id.print_fit, R.string.print_fit, getString(
                if (draft.fill) R.string.print_fill else R.string.print_contain
        ), R.drawable.ic_photo_size_select_actual_white_24dp, vertical = false
        )
        // The copies value is shown as 1 in mode 0, whatever draft.copies holds.
        setupRow(
                R.id.print_dimensions, R.string.print_dimensions, getString(
                R.string.print_dimension_value, formatNumber(draft.pageWidth),
                formatNumber(draft.pageHeight),
                if (activityViewModel.currentMode == 0) 1 else draft.copies
        ), R.drawable.crop_fill0_wght400_grad0_opsz48, vertical = false
        )
        setupRow(R.id.print_edit, R.string.print_edit, "", R.drawable.file_document_edit_outline, vertical = false)
        findButton(R.id.print_add).setText(
                if (cutting && draft.images.isNotEmpty()) R.string.print_replace else R.string.print_add
        )
        // Shows a 1-based page number, so index 0 of 3 pages displays as 1 and 3.
        findTextView(R.id.print_page_label).text =
                if (pageCount > 0) getString(R.string.print_page_count, activityViewModel.currentPageIndex + 1, pageCount) else ""
        findTextView(R.id.print_selected).text = getString(
                if (!cutting && activityViewModel.currentMode == 0) R.string.print_selected_sides else R.string.print_selected,
                draft.images.size
        )
        findTextView(R.id.print_estimate).text = getString(R.string.print_estimate, pageCount)
        findTextView(R.id.print_footer).setText(if (cutting) R.string.print_quality else R.string.print_print_hint)
        view.findViewById<PrintPaperView>(R.id.print_paper_view).apply {
            bitmap = preview?.page
            // Uses the current page's slot. It falls back to draft.pageLayout when there is no
            // preview or the index is past the plan, because getOrNull returns null there.
            paper = (preview?.plan?.pages?.getOrNull(activityViewModel.currentPageIndex) as app.pdf.layout.PageEntry?)?.slot ?: draft.pageLayout
            // A missing preview keeps any old bitmap visible, drawn at half opacity.
            alpha = if (activityViewModel.hasPreview) 1f else 0.5f
            invalidate()
        }
        // Thumbnails are labelled from 1. A "+" placeholder is appended under the same limit as
        // the Add button, except while cutting or in mode 0. For example, grid mode with 3 images
        // gives 4 items.
        images.setItems(
                activityViewModel.selectedImageIndex(),
                draft.images.mapIndexed { index, image ->
                    Thumb(
                            (index + 1).toString(),
                            preview?.images?.get(image.name), image
                    )
                } + if (cutting || activityViewModel.currentMode == 0) emptyList() else if (draft.images.size in
                    0..<if (activityViewModel.currentLayout == LayoutMode.LONG) 1 else if (
                            activityViewModel.currentLayout ==
                            LayoutMode.SIDES
                    ) 2 else 100
                ) listOf(Thumb("+", null, null)) else emptyList()
        )
        // In mode 0 each side button shows its image bitmap, or a theme-tinted add icon when the
        // image or its preview bitmap is missing. A null tint keeps the bitmap's own colours.
        if (!cutting && activityViewModel.currentMode == 0) listOf(R.id.print_front, R.id.print_back).forEachIndexed { side, id ->
            val source = draft.images.getOrNull(activityViewModel.pageIndexFor(side))?.let {
                preview?.images?.get(it.name)
            }
            findButton(id).apply {
                iconSize = dpToPx(32)
                iconTint = if (source == null) ColorStateList.valueOf(themeColor) else null
                if (source == null) this.setIconResource(R.drawable.ic_add_photo_alternate_24)
                else icon = BitmapDrawable(resources, source)
            }
        }
        val pageItems = preview?.thumbnails?.mapIndexed { index: Int, bitmap: Bitmap ->
            Thumb(getString(R.string.print_page, index + 1), bitmap, null)
        } ?: emptyList()
        // Both adapters receive the same page list and highlight the same current page.
        cuts.setItems(activityViewModel.currentPageIndex, pageItems)
        pages.setItems(activityViewModel.currentPageIndex, pageItems)
        view.findViewById<PrintCutView>(R.id.print_cut_view).apply {
            bitmap = preview?.longImage
            image = draft.images.firstOrNull()
            cuts = preview?.cuts ?: emptyList()
            // Any exception from computeWidthPx falls back to 1 row.
            maxRows = runCatching {
                PdfLayoutUtils.computeWidthPx(image, draft.pageLayout)
            }.getOrDefault(1)
            requestLayout()
            invalidate()
        }
        listOf(R.id.print_undo, R.id.print_undo_cut).forEach {
            // Runs after setViewsEnabled, so these flags override the blanket enable state.
            findButton(it).isEnabled = !activityViewModel.isBusy && activityViewModel.canUndo
        }
        findButton(R.id.print_swap).isEnabled =
                !activityViewModel.isBusy && draft.images.size == 2
        findButton(R.id.print_previous).isEnabled =
                !activityViewModel.isBusy && activityViewModel.currentPageIndex > 0
        // With index 2 of 3 pages, 3 < 3 is false, so next is disabled on the last page.
        findButton(R.id.print_next).isEnabled =
                !activityViewModel.isBusy && activityViewModel.currentPageIndex + 1 < pageCount
        listOf(R.id.print_export, R.id.print_share).forEach {
            findButton(it).isEnabled = !activityViewModel.isBusy && !activityViewModel.isWorking
                    && activityViewModel.hasPreview && pageCount > 0
        }
        // Print stays enabled even while busy, overriding setViewsEnabled. Readiness is checked by
        // canPrint instead.
        findButton(R.id.print_print).isEnabled = true
        // Merges the preview error, the status message, and a stale-preview note that appears only
        // when a status is set and an older page bitmap is still shown. Empty entries are dropped,
        // duplicates removed, and the rest joined one per line.
        val error = listOf(
                activityViewModel.previewError, activityViewModel.statusMessage,
                if (activityViewModel.statusMessage.isNotEmpty() && preview?.page != null)
                    getString(R.string.print_preview_stale) else ""
        ).filter { it.isNotEmpty() }.distinct().joinToString(separator = "\n")
        findTextView(R.id.print_error).text = error
        setVisible(R.id.print_error, error.isNotEmpty())
        setVisible(
                R.id.print_retry,
                error.isNotEmpty() && !activityViewModel.isBusy && draft.images.isNotEmpty()
        )
        setVisible(R.id.print_progress_box, activityViewModel.isBusy || activityViewModel.isWorking)
        setVisible(R.id.print_cancel, activityViewModel.isBusy)
        view.findViewById<ProgressBar>(R.id.print_progress).apply {
            // With a total of 0 the bar is indeterminate, and max becomes 1 through coerceAtLeast,
            // so max is never 0.
            isIndeterminate = activityViewModel.isWorking || activityViewModel.progressTotal <= 0
            max = activityViewModel.progressTotal.coerceAtLeast(1)
            progress = activityViewModel.progressDone
        }
        findTextView(R.id.print_progress_label).text = if (activityViewModel.isWorking) {
            getString(R.string.print_preparing)
        } else getString(
                R.string.print_progress, activityViewModel.progressDone,
                activityViewModel.progressTotal
        )
        listOf(
                2 to R.id.print_grid_2,
                4 to R.id.print_grid_4,
                6 to R.id.print_grid_6,
                9 to R.id.print_grid_9
        ).forEach { (count, id) ->
            findButton(id).apply {
                // The button matching draft.slots gets a stronger blend, 0.14 instead of 0.03, and
                // theme-coloured text.
                isSelected = draft.slots == count
                backgroundTintList = ColorStateList.valueOf(
                        ColorMath.blendColor(context.getColor(R.color.windowForeground), if (isSelected) 0.14f else 0.03f, themeColor)
                )
                setTextColor(if (isSelected) themeColor else WoodUtils.getTextColor(context))
            }
        }
    }

    /**
     * Checks run in priority order (busy, no images, preparing, no usable preview) and return true
     * only when all pass. Any failure shows one message and returns false.
     */
    fun canPrint(): Boolean {
        val state = if (activityViewModel.isBusy || picking) {
            PrintReadiness.BUSY
        } else if (activityViewModel.draft().images.isEmpty()) {
            PrintReadiness.NO_IMAGES
        } else if (activityViewModel.isWorking) {
            PrintReadiness.PREPARING
        } else if (!activityViewModel.hasPreview || (activityViewModel.preview()?.plan?.pages?.size
                        ?: 0) <= 0
        ) {
            PrintReadiness.FAILED
        } else return true
        val message = when (state) {
            PrintReadiness.BUSY -> getString(R.string.print_wait_work)
            PrintReadiness.NO_IMAGES -> getString(R.string.print_choose_first)
            PrintReadiness.PREPARING -> getString(R.string.print_wait_preview)
            else -> activityViewModel.statusMessage.ifEmpty { getString(R.string.print_error) }
        }
        showPrintMessage(message)
        return false
    }

    /**
     * Reports the message to the model and also shows it in a dialog, replacing any dialog already
     * open.
     */
    fun showPrintMessage(message: String) {
        activityViewModel.showError(message)
        dialog?.dismiss()
        dialog = AppDialogBuilder(requireActivity())
                .setTitle(R.string.print_print)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    fun showImageSourceDialog(mode: Int, side: Int) {
        // The same guard as the folder picker, so only one pick can be set up at a time.
        if (!isHostAvailable || activityViewModel.isBusy || picking) return
        val access = activityViewModel.currentPickAccess()
        // If startPick throws, the error is reported and no fragment state is changed.
        val selection = try {
            activityViewModel.startPick(mode, side)
        } catch (e: Exception) {
            activityViewModel.reportError(e); return
        }
        // Stored on the fragment, not only in the listener, so they survive recreation through
        // onSaveInstanceState.
        pickSelection = selection
        pickAccess = access
        dialog = AppDialogBuilder(requireActivity()).setTitle(R.string.print_choose).setItems(arrayOf<CharSequence>(getString(R.string.print_album), getString(R.string.print_files)), BookkeepingDialogClickListener(8, this, access, selection)).setNegativeButton(android.R.string.cancel, null).show()
    }

    fun handlePickAccess(): Boolean {
        // One-shot: the token is cleared before checking, so a second call sees null. A rejected
        // token also resets the model's pick.
        val access = pickAccess
        pickAccess = null
        return activityViewModel.acceptPickAccess(access).also { accepted ->
            if (!accepted) activityViewModel.resetPick()
        }
    }

    fun showImageActionDialog(index: Int) {
        // Out-of-range indices are ignored. The item order below is the position the listener
        // receives.
        if (!isHostAvailable || activityViewModel.isBusy || index !in activityViewModel.draft().images.indices) return
        val actions = intArrayOf(
                R.string.print_replace, R.string.print_crop, R.string.print_rotate,
                R.string.print_restore_image, R.string.print_remove
        )
        dialog = AppDialogBuilder(requireActivity()).setTitle(getString(R.string.print_choose_image, index + 1)).setItems(actions.map { getString(it) }.toTypedArray<CharSequence>(), SearchDialogClickListener(index, 4, this)).setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * Builds the dialog for kind "paper", "gap" or "size". Any other kind gets only the warning
     * line under the paper title. The three switches are always created and passed to the OK
     * handler, but are added to the layout only for the kinds that use them.
     */
    fun showSettingsDialog(kind: String) {
        if (!isHostAvailable || activityViewModel.isBusy) return
        val locale = resources.configuration.locale
        val draft = activityViewModel.draft()
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(22), dpToPx(4), dpToPx(22), dpToPx(4))
        }
        // Insertion order is kept, so fields iterate in the order they were added.
        val fields = linkedMapOf<String, View>()
        val landscape = SwitchMaterial(requireContext()).apply {
            text = getString(R.string.print_landscape)
            isChecked = draft.landscape
        }
        val numbers = SwitchMaterial(requireContext()).apply {
            text = getString(R.string.print_numbers)
            isChecked = draft.numbers
        }
        val lock = SwitchMaterial(requireContext()).apply { text = getString(R.string.print_lock); isChecked = draft.lock }
        if (kind == "paper") {
            content.addView(landscape)
            addInputField(
                    this, content, fields, locale, "margin", R.string.print_margin,
                    draft.margin
            )
            content.addView(numbers)
        }
        if (kind == "gap") addInputField(this, content, fields, locale, "gap", R.string.print_gap, draft.gap)
        if (kind == "size") {
            addInputField(
                    this, content, fields, locale, "width", R.string.print_width,
                    draft.pageWidth
            )
            addInputField(
                    this, content, fields, locale, "height", R.string.print_height,
                    draft.pageHeight
            )
            // The copies field exists only in mode 2, so reading "copies" in other modes hits
            // readInputValue's fallback.
            if (activityViewModel.currentMode == 2) addInputField(
                    this, content, fields, locale, "copies", R.string.print_copies,
                    draft.copies.toDouble()
            )
            content.addView(lock)
            content.addView(TextView(requireContext()).apply {
                text = getString(R.string.print_size_note); textSize = 12f
            })
            (fields["width"] as TextInputEditText?)?.addTextChangedListener(
                    ColorHexTextWatcher(draft, fields, lock, locale, 0)
            )
            lock.setOnCheckedChangeListener(SwitchCheckListener(draft, fields, lock, locale))
            updateLockedHeight(draft, fields, lock, locale)
        }
        val warning = TextView(requireContext()).apply {
            setTextColor(context.getColor(R.color.light_red))
            textSize = 13f
        }
        content.addView(warning)
        val shown = AppDialogBuilder(requireActivity()).setTitle(
                when (kind) {
                    "size" -> R.string.print_dimensions; "gap" -> R.string.print_gap; else -> R.string.print_paper
                }
        ).setView(content).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, null).show()
        dialog = shown
        // The OK listener is replaced after show(), because the button exists only then. The
        // replacement handler, not the builder, decides whether the dialog closes.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                DialogActionClickListener(this, draft, kind, warning, landscape, numbers, lock, shown, fields, locale))
    }

    fun cutDialog(index: Int) {
        if (!isHostAvailable) return
        val preview = activityViewModel.preview() ?: return
        val rows = preview.cuts
        val image =
            activityViewModel.draft().images.firstOrNull() ?: return
        // Only interior cuts can be edited. With 5 rows, lastIndex is 4, so index must be 1 to 3.
        if (index !in 1..<rows.lastIndex || activityViewModel.isBusy) return
        val current = rows[index - 1]
        // The sum is done in Long so it cannot overflow, and bounding it by rotatedHeight keeps
        // toInt exact. For example, a previous cut at 800, computeWidthPx at 1000 and a height of
        // 5000 give a maximum of 1800.
        val maximum = minOf(
                image.rotatedHeight.toLong(), current.toLong() + PdfLayoutUtils.computeWidthPx(image, activityViewModel.draft().pageLayout)
        ).toInt()
        val content = layoutInflater.inflate(
                R.layout.view_print_input, null
        ) as TextInputLayout
        content.hint = getString(R.string.print_cut_row)
        val locale = resources.configuration.locale
        val input =
            content.findViewById<TextInputEditText>(R.id.print_input).apply {
                setText(rows[index].toString())
                inputType = InputType.TYPE_CLASS_NUMBER
                keyListener = DigitsKeyListener.getInstance(PdfLayoutUtils.getDigitChars(locale, false))
                setRawInputType(InputType.TYPE_CLASS_NUMBER)
            }
        dialog = AppDialogBuilder(requireActivity()).setTitle(getString(R.string.print_break, index))
                .setMessage(getString(R.string.print_cut_range, current + 1, maximum))
                .setView(content).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, null)
                .show().also {
                    it.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                            CutRangeClickListener(this, input, locale, current, maximum, content, index, it)
                    )
                }
    }

    /**
     * A vertical row stacks value under title with a top gap, while a horizontal one places them
     * side by side with the spacer shown. An empty value is hidden, and the content description
     * joins title and value.
     */
    fun setupRow(id: Int, title: Int, value: String, icon: Int, vertical: Boolean) {
        val row = findView(id)
        row.findViewById<TextView>(R.id.print_row_title).setText(title)
        row.findViewById<TextView>(R.id.print_row_value).apply {
            text = value; visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            setPaddingRelative(if (vertical) 0 else dpToPx(8), if (vertical) dpToPx(3) else 0, 0, 0)
        }
        row.findViewById<LinearLayout>(R.id.print_row_labels).orientation =
                if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        row.findViewById<View>(R.id.print_row_space).visibility =
                if (!vertical) View.VISIBLE else View.GONE
        row.findViewById<ImageView>(R.id.print_row_icon).apply {
            setImageResource(icon)
            imageTintList = ColorStateList.valueOf(WoodUtils.getTextColor(context))
        }
        row.findViewById<ImageView>(R.id.print_row_arrow).imageTintList =
                ColorStateList.valueOf(
                        ColorMath.withAlpha(WoodUtils.getTextColor(requireContext()), 0x96)
                )
        row.contentDescription = getString(title) + " " + value
    }

    fun isHostAvailable(): Boolean = isHostAvailable

    /**
     * The JVM name keeps this getter from clashing with the isHostAvailable() function, since both
     * would otherwise compile to the same method.
     */
    @get:JvmName("hostAvailable")
    val isHostAvailable: Boolean
        get() = (activity as? PrintViewModel)?.isReady == true

    /**
     * requireNotNull throws IllegalArgumentException when called after onDestroyView.
     */
    fun findView(id: Int): View = requireNotNull(rootView).findViewById(id)

    fun findButton(id: Int): MaterialButton = requireNotNull(rootView).findViewById(id)

    fun findTextView(id: Int): TextView = requireNotNull(rootView).findViewById(id)

    fun setVisible(id: Int, visible: Boolean) {
        requireNotNull(rootView).findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Truncates toward zero. For example, 22 dp at density 2.75 gives 60.5, which becomes 60 px.
     */
    fun dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    /**
     * Shows up to three decimals with trailing zeros dropped and locale separators. 10.0 becomes
     * "10", and 1.23456 becomes "1.235" under DecimalFormat's default half-even rounding.
     */
    fun formatNumber(value: Double): String {
        return DecimalFormat("0.###", DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale)).format(value)
    }

    companion object {
        /**
         * Walks the tree depth-first. Cards get the window colour and a blended stroke, and
         * buttons get the theme icon tint. Other TextViews, which excludes MaterialButton because
         * of the else-if, get their compound drawables tinted and sized to 24 dp.
         */
        fun tintViewTree(windowColor: Int, textColor: Int, fragment: PrintToolsFragment, view: View) {
            if (view is MaterialCardView) {
                view.setCardBackgroundColor(windowColor)
                view.strokeColor = ColorMath.blendColor(windowColor, 0.12f, textColor)
            }
            if (view is MaterialButton) {
                view.iconTint = ColorStateList.valueOf(fragment.themeColor)
            } else if (view is TextView) {
                val drawables = view.compoundDrawablesRelative
                drawables.filterNotNull().forEach { drawable ->
                    drawable.setTint(textColor)
                    drawable.setBounds(0, 0, fragment.dpToPx(24), fragment.dpToPx(24))
                }
                // Bounds must be set before setCompoundDrawablesRelative, which uses them as
                // given. Null slots stay null in their positions.
                view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) tintViewTree(windowColor, textColor, fragment, view.getChildAt(i))
            }
        }

        /**
         * Sets every view in the tree to the same enabled state. renderUi then overrides
         * individual buttons.
         */
        fun View.setViewsEnabled(fragment: PrintToolsFragment) {
            isEnabled = !fragment.activityViewModel.isBusy
            if (this is ViewGroup) {
                for (index in 0 until childCount) getChildAt(index).setViewsEnabled(fragment)
            }
        }

        fun addInputField(fragment: PrintToolsFragment, container: LinearLayout, fields: LinkedHashMap<String, View>, locale: Locale, key: String, hint: Int, value: Double) {
            // Inflating with the container but without attaching gives the input the container's
            // layout params before addView.
            val input = fragment.layoutInflater.inflate(R.layout.view_print_input, container, false) as TextInputLayout
            input.hint = fragment.getString(hint)
            val editor = input.findViewById<TextInputEditText>(R.id.print_input)
            editor.setKeyListener(DigitsKeyListener.getInstance(PdfLayoutUtils.getDigitChars(locale, true)))
            editor.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            editor.setText(PdfLayoutUtils.formatNumber(value))
            // The editor, not the outer layout, is stored under key, so readers cast the map value
            // to TextInputEditText.
            fields[key] = editor
            container.addView(input)
        }

        /**
         * A missing key returns fallback, while a present but unparseable field returns NaN, so
         * callers can tell absent from invalid.
         */
        fun readInputValue(fields: LinkedHashMap<String, View>, locale: Locale, key: String, fallback: Double): Double {
            return if (fields.containsKey(key)) {
                PdfLayoutUtils.parseNumber((fields[key] as TextInputEditText?)?.text?.toString(), locale)
                        ?: Double.NaN
            } else fallback
        }

        // Keeps the height field in proportion to the first image while the lock is on
        fun updateLockedHeight(draft: PrintDraft, fields: LinkedHashMap<String, View>, lock: SwitchMaterial, locale: Locale) {
            val image = draft.images.firstOrNull()
            (fields["height"] as TextInputEditText?)?.isEnabled = !lock.isChecked || image == null
            if (lock.isChecked && image != null) {
                val width = PdfLayoutUtils.parseNumber(
                        (fields["width"] as TextInputEditText?)?.text?.toString(),
                        locale
                )
                // Height follows the first image's rotated aspect ratio. For example, width 100 on
                // a 2000 × 3000 rotated image gives 150. An unparseable width leaves height
                // unchanged.
                if (width != null) (fields["height"] as TextView?)?.text = PdfLayoutUtils.formatNumber(
                        width * image.rotatedHeight / image.rotatedWidth
                )
            }
        }
    }
}
