/*
 * Edits one daily note or task, building a styled note page for kind "note" or a plain title/body
 * form for kind "task", and fills its state from the saved-instance bundle, the intent extras or a
 * coroutine load of an existing item. Editor state lives in plain fields plus two view models: one
 * holds the undo/redo snapshot list and selected index, the other the note save gate and its save
 * state. After any change to ready, busy, previewing or leaving, refreshUi recomputes every
 * enabled state, alpha and status label. Notes whose skin NoteAccessGuard rejects drop into a
 * read-only preview, and new ones also block screenshots. onSaveInstanceState writes the same keys
 * that onCreate reads back.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.ActionMode
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import colors.alpha
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.EditorTextWatcher
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.databinding.ActivityDailyNoteEditorBinding
import com.Belnofen.WoodenLetter.databinding.ViewDailyItemDateInputBinding
import com.google.android.material.datepicker.MaterialDatePicker
import dialog.AlertDialogBuilder
import holder.TypedHolder
import kotlinx.coroutines.launch
import kotlin.math.abs

class DailyEditorActivity : DailyBaseActivity() {
    lateinit var bodyInput: AppCompatEditText
    lateinit var titleInput: EditText
    /**
     * Created only in the note branch of onCreate, so it stays null for tasks and every use goes
     * through a safe call.
     */
    var noteBodyController: BodyInputController? = null
    lateinit var status: TextView
    lateinit var saveButton: TextView
    /**
     * Set only for notes and cleared in onDestroy; a non-null value is how the rest of the class
     * tells the note page apart from the task form.
     */
    var notePage: DailyNoteEditor? = null
    /**
     * Changed only by updateEditMode: true while the note's skin is not allowed, which makes the
     * body read-only.
     */
    var previewing = false
    /**
     * Records that this activity added FLAG_SECURE itself, so updateSecureFlag only ever clears a
     * flag it set.
     */
    var fullscreenFlagSet = false
    /**
     * Cursor saved when preview starts and put back when it ends. It is also written to the bundle
     * so it survives recreation during preview.
     */
    var previewCursorStart = 0
    var previewCursorEnd = 0
    /**
     * Remover returned when the display listener is registered in onCreate; onDestroy invokes it.
     */
    var removeDisplayListener: (() -> Any?)? = null
    /**
     * Stops the member page from opening twice. onResume resets it so the page can open again
     * after the user comes back.
     */
    var memberPageOpened = false
    /**
     * Null while the item has never been saved; isDirty treats a blank new note as unchanged and
     * the task status label shows "saved" only when this is set.
     */
    var revision: Long? = null
    lateinit var dateInput: ViewDailyItemDateInputBinding
    /**
     * False while an existing item is still loading; nearly every enabled state in refreshUi
     * requires it.
     */
    var ready = false
    /**
     * True while a save is running; it disables editing and makes back presses do nothing.
     */
    var busy = false
    var leaving = false
    var noteSaving = false
    /**
     * When the bundle reports this as true, onCreate finishes at once instead of reopening an
     * already saved note.
     */
    var noteCommitted = false
    var applyingPreview = false
    lateinit var undoButton: ImageView
    lateinit var redoButton: ImageView
    /**
     * True only while restoreHistory replaces the text, reset in a finally block even if setText
     * throws.
     */
    var restoringHistory = false
    /**
     * From the intent. It makes finishWithResult return the id to the caller instead of opening
     * the list, and opens the keyboard on a fresh note.
     */
    var returnNoteResult = false
    var actionMode: ActionMode? = null
    var originalStyle = NoteTextStyle(null)
    /**
     * The skin the page shows. editableSkin follows it only while it is allowed, so during preview
     * editableSkin keeps the last allowed skin; that value is what gets saved and compared.
     */
    var noteSkin = NoteSkinSelection(null)
    var editableSkin = NoteSkinSelection(null)
    var originalSkin = NoteSkinSelection(null)
    var noteDate = getTodayDate()
    var itemId = ""
    var kind = "note"
    var originalTitle = ""
    var originalBody = ""
    var taskDate = getTodayDate()
    var originalDate = taskDate
    /**
     * Unsynchronized lazy, so it must only be read from the main thread, as every use here is.
     */
    val noteViewModelLazy = lazy(LazyThreadSafetyMode.NONE, DailyEditorMenuAction(this, 8))
    /**
     * Index 0..2 into the tables of size factors; every read coerces it into that range, and 1 is
     * the default.
     */
    var fontSizeIndex = 1
    val historyViewModelLazy = lazy(LazyThreadSafetyMode.NONE, DailyEditorMenuAction(this, 9))
    /**
     * Records the body text and selection for the formatting tools. Key presses and touches
     * outside the bottom bar reset it.
     */
    val historyStack = TypedHolder(type = 12)
    /**
     * Reused on every touch test so hit checks allocate nothing.
     */
    val visibleRect = Rect()
    val locationBuffer = IntArray(2)
    val noteViewModel get() = noteViewModelLazy.value as DailyNoteViewModel
    val history get() = historyViewModelLazy.value as SelectionViewModel

    companion object {
        /**
         * Upper bound on undo snapshots: pushHistory drops the oldest beyond it, and a bundle with
         * a longer list is not restored.
         */
        private const val HISTORY_LIMIT = 60
        /**
         * Compared with the masked window flags: a result of zero means FLAG_SECURE is not yet
         * set.
         */
        const val NO_FLAGS = 0
    }

    /**
     * Every key press discards the recorded selection, because typing makes the stored text out of
     * date.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) historyStack.reset()
        return super.dispatchKeyEvent(event)
    }

    /**
     * Acts only on ACTION_DOWN for notes once the body exists. Other events, and every event after
     * this check, still go to the normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (kind == "note" && ::bodyInput.isInitialized && event.actionMasked == MotionEvent.ACTION_DOWN) {
            // 格式按钮位于正文视图外侧，点击时必须保留对应选区供工具栏读取。
            if (isInBottomBar(event)) {
                restoreSelectionForTool()
            } else {
                // A touch anywhere else ends tool use: the recorded selection is dropped and an
                // open font chooser is collapsed.
                historyStack.reset()
                notePage?.binding?.root?.let { root ->
                    if (root.fontChoicesExpanded) {
                        root.setFontChoices(false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Makes sure the formatting tools act on the right range even though tapping them moves focus
     * away from the body. Only the range returned by historyStack.selectionFor is used, and an
     * active text action mode is ended through the body so that the selection stays in place.
     */
    fun restoreSelectionForTool() {
        if (kind != "note" || !::bodyInput.isInitialized) return
        val currentText = bodyInput.text.toString()
        val currentStart = bodyInput.selectionStart
        val currentEnd = bodyInput.selectionEnd
        // The record is rebuilt only when it is stale. For text "abc" with 1..3 selected and a
        // record that still matches "abc", the old selection is kept.
        if (historyStack.text != currentText || historyStack.selection == null) {
            historyStack.reset()
            // selectionStart and selectionEnd can be -1 when there is no selection; such values
            // leave the record empty, and selectionFor then decides.
            if (currentStart in 0..currentText.length && currentEnd in 0..currentText.length) {
                historyStack.text = currentText
                historyStack.selection = currentStart to currentEnd
            }
        }
        val range = historyStack.selectionFor(bodyInput.text.toString()) ?: return
        val mode = actionMode
        if (mode != null) {
            // The field is cleared before the mode is finished. applyingPreview stays true for the
            // whole call and is reset in finally even if finishing throws.
            actionMode = null
            applyingPreview = true
            try {
                (bodyInput as DailyNoteBodyInput).preserveSelectionForTool(
                    range.first, range.second, { mode.finish() }
                )
            } finally {
                applyingPreview = false
            }
        }
    }

    /**
     * Blocks screenshots only for a new note (no "id" extra) whose current skin is not allowed. It
     * is called from onCreate, onResume and every updateEditMode, so the flag follows skin
     * changes.
     */
    fun updateSecureFlag() {
        // 使用未授权皮肤的新便签禁止截屏
        val mayLeave = kind == "note" &&
            !intent.hasExtra("id") &&
            !NoteAccessGuard.isAllowed(noteSkin)
        if (mayLeave) {
            // If FLAG_SECURE was already present, fullscreenFlagSet stays false, so a later call
            // never clears a flag that some other code set.
            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == NO_FLAGS) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                fullscreenFlagSet = true
            }
        } else if (fullscreenFlagSet) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            fullscreenFlagSet = false
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        returnNoteResult = intent.getBooleanExtra("daily_editor_return_note_result", false)
        // The id comes from the bundle first, then the intent, and falls back to the value of the
        // call below when neither has one.
        itemId = bundle?.getString("id") ?: intent.getStringExtra("id")
            ?: androidx.recyclerview.widget.o0000O0_2.OooO("toString(...)")
        // A note whose save already finished before recreation is not shown again;
        // finishWithResult hands back the id or opens the list.
        if (bundle != null && bundle.getBoolean("noteCommitted")) {
            finishWithResult()
            return
        }
        kind = bundle?.getString("kind") ?: intent.getStringExtra("kind") ?: "note"
        // Any kind other than "note" or "task" closes the screen before any layout is built.
        if (!listOf("note", "task").contains(kind)) {
            finish()
            return
        }
        // The key must be checked first, because getLong returns 0 for a missing key, and 0 would
        // read as a saved revision.
        revision = if (bundle != null && bundle.containsKey("revision")) bundle.getLong("revision") else null
        fontSizeIndex = bundle?.getInt("font") ?: 1
        taskDate = bundle?.getString("taskDate") ?: intent.getStringExtra("date") ?: getTodayDate()
        originalDate = bundle?.getString("originalDate") ?: taskDate
        noteSkin = NoteSkinSelection(bundle?.getString("noteSkin"))
        // A stored null skin is still a real restored value, so presence of the key decides; a
        // fresh start copies noteSkin.
        editableSkin = if (bundle != null && bundle.containsKey("editableSkin")) {
            NoteSkinSelection(bundle.getString("editableSkin"))
        } else noteSkin
        previewCursorStart = bundle?.getInt("previewCursorStart") ?: 0
        previewCursorEnd = bundle?.getInt("previewCursorEnd") ?: previewCursorStart
        originalSkin = NoteSkinSelection(bundle?.getString("originalSkin"))
        noteDate = bundle?.getString("noteDate") ?: intent.getStringExtra("date") ?: getTodayDate()
        // Taken from the intent alone, so a recreated editor that was opened without an id still
        // counts as a new item.
        val editingExisting = intent.hasExtra("id")
        // Runs before any view exists and uses the noteSkin restored above.
        updateSecureFlag()
        if (kind == "note") {
            val binding = ActivityDailyNoteEditorBinding.inflate(
                DailyNoteBodyInflater.wrap(layoutInflater), rootLayout, false
            )
            // Height 0 with weight 1 lets the editor fill whatever space rootLayout leaves over.
            rootLayout.addView(
                binding.root,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            )
            // For notes titleInput is a standalone EditText that is never added to the layout; it
            // still carries the title text and hint.
            titleInput = EditText(this)
            bodyInput = binding.ddEditorBody
            saveButton = binding.noteSave
            status = binding.noteStatus
            // The body's own view-state saving is switched off so that the framework's later
            // restore cannot overwrite the text, style and selection set from the bundle below.
            binding.ddEditorBody.isSaveEnabled = false
            binding.ddEditorBody.isSaveFromParentEnabled = false
            undoButton = binding.noteUndo
            redoButton = binding.noteRedo
            binding.ddEditorBody.editPermission = DailyEditorMenuAction(this, 6)
            val page = DailyNoteEditor(binding, DailyEditorCallback(this, 0))
            notePage = page
            page.onPaletteChanged = DailyEditorCallback(this, 1)
            page.palette?.let { palette -> DailyViewHelper.applyWindowPalette(this, rootLayout, palette) }
            binding.noteBack.setOnClickListener(EditorToolbarClickListener(this, 3))
            binding.noteSave.setOnClickListener(EditorToolbarClickListener(this, 4))
            binding.noteAll.setOnClickListener(EditorToolbarClickListener(this, 5))
            noteBodyController = BodyInputController(binding.ddEditorBody, DailyEditorMenuAction(this, 7))
            // One callback handles both the selection and the insertion action mode.
            val actionModeCallback = EditorActionModeCallback(this)
            bodyInput.customSelectionActionModeCallback = actionModeCallback
            bodyInput.customInsertionActionModeCallback = actionModeCallback
            binding.ddEditorBody.onExplicitSelection = SwitchInvocable(this, 4, binding)
            binding.ddEditorBody.onSelectionRecorded = DailyActionFunction2(0, this)
            binding.noteFont.setOnClickListener(ClickDispatcher(this, 8, binding))
            // zip pairs the seven buttons with FontSizeUtils.presetSizes and stops at the shorter
            // list, so any button beyond its length gets no listener.
            listOf(
                binding.noteSize12, binding.noteSize14, binding.noteSize16,
                binding.noteSize18, binding.noteSize20, binding.noteSize24, binding.noteSize28
            ).zip(FontSizeUtils.presetSizes).forEach { (button, size) ->
                button.setOnClickListener(DispatchingClickListener(this, size, binding, 0))
            }
            binding.noteList.setOnClickListener(EditorToolbarClickListener(this, 0))
            binding.noteUndo.setOnClickListener(EditorToolbarClickListener(this, 1))
            binding.noteRedo.setOnClickListener(EditorToolbarClickListener(this, 2))
        } else {
            // Builds the plain task form in code. addToolbar must return a view here, as the
            // non-null assertion requires.
            val toolbarAction = addToolbar(
                if (kind == "note") {
                    if (editingExisting) R.string.dd_edit_note else R.string.dd_new_note
                } else {
                    if (editingExisting) R.string.dd_edit_task else R.string.dd_new_task
                },
                DailyEditorMenuAction(this, 10)
            )!!
            saveButton = toolbarAction
            toolbarAction.isEnabled = kind == "note"
            val scroll = NestedScrollView(this, null)
            scroll.isFillViewport = true
            val layout = uiHelper.createColumn()
            layout.setPadding(uiHelper.dpToPx(24), uiHelper.dpToPx(24), uiHelper.dpToPx(24), uiHelper.dpToPx(20))
            val dateBinding = ViewDailyItemDateInputBinding.inflate(layoutInflater, layout, false)
            dateInput = dateBinding
            layout.addView(dateBinding.root)
            uiHelper.addDivider(layout, 22)
            // Only tasks may change their date, so only they get a clickable date row.
            if (kind == "task") {
                uiHelper.setRippleClick(dateInput.root, DailyEditorMenuAction(this, 11))
            }
            updateDateLabel()
            val title = uiHelper.createEditText(R.string.dd_title_hint, true)
            title.id = R.id.dd_editor_title
            title.background = null
            title.setPadding(0, uiHelper.dpToPx(6), 0, uiHelper.dpToPx(16))
            title.textSize = 25f
            title.setTypeface(title.typeface, Typeface.BOLD)
            // The title is limited to 160 characters and 4 lines, and the body below to 20000
            // characters.
            title.filters = arrayOf(InputFilter.LengthFilter(160))
            title.maxLines = 4
            titleInput = title
            layout.addView(
                title,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            val body = RuledEditText(this)
            body.id = R.id.dd_editor_body
            body.setHint(if (kind == "note") R.string.dd_body_hint else R.string.dd_task_body_hint)
            body.filters = arrayOf(InputFilter.LengthFilter(20000))
            bodyInput = body
            layout.addView(
                body,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            scroll.addView(layout)
            rootLayout.addView(
                scroll,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            )
            val statusView = uiHelper.createTextViewWithColor("", 12f)
            statusView.gravity = Gravity.END
            statusView.setPadding(uiHelper.dpToPx(24), uiHelper.dpToPx(6), uiHelper.dpToPx(24), uiHelper.dpToPx(8))
            statusView.setTextColor(uiHelper.context.getColor(R.color.dd_secondary))
            status = statusView
            rootLayout.addView(status)
            // 分隔线
            val helper = uiHelper
            val container = rootLayout
            val context = helper.context
            val divider = View(context)
            divider.setBackgroundColor(context.getColor(DailyColors.DIVIDER))
            container.addView(
                divider,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, helper.dpToPx(1))
            )
            val toolbar = uiHelper.createRow()
            toolbar.setPadding(uiHelper.dpToPx(12), 0, uiHelper.dpToPx(12), 0)
            val fontButton = uiHelper.createButton(R.string.dd_font, DailyEditorMenuAction(this, 0))
            fontButton.text = getString(R.string.dd_font_symbol)
            fontButton.contentDescription = getString(R.string.dd_font)
            toolbar.addView(fontButton)
            toolbar.addView(uiHelper.createIconButton(R.drawable.dd_ic_list, R.string.dd_list, DailyEditorMenuAction(this, 1)))
            // A zero-width view with weight 1 pushes the undo and redo buttons to the end of the
            // row.
            toolbar.addView(View(this), LinearLayout.LayoutParams(0, 1, 1f))
            undoButton = uiHelper.createIconButton(R.drawable.dd_ic_undo, R.string.dd_undo, DailyEditorMenuAction(this, 2))
            toolbar.addView(undoButton)
            redoButton = uiHelper.createIconButton(R.drawable.dd_ic_redo, R.string.dd_redo, DailyEditorMenuAction(this, 3))
            toolbar.addView(redoButton)
            rootLayout.addView(
                toolbar,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, uiHelper.dpToPx(56))
            )
        }
        // One watcher is shared by both fields. It is attached before the bundle text is set
        // below, so that setText also passes through it.
        val textWatcher = EditorTextWatcher(2, this)
        titleInput.addTextChangedListener(textWatcher)
        bodyInput.addTextChangedListener(textWatcher)
        // Restore path: the bundle comes from a previous instance that had finished loading.
        if (bundle != null && bundle.getBoolean("ready")) {
            originalTitle = bundle.getString("originalTitle") ?: ""
            originalBody = bundle.getString("originalBody") ?: ""
            titleInput.setText(bundle.getString("title"))
            bodyInput.setText(bundle.getString("body"))
            originalStyle = bundle.readStyleFromBundle("originalStyle")
            noteBodyController?.applyState(bundle.readStyleFromBundle("noteStyle"))
            // 没有保存正文样式时，按字号档位生成整段正文的字号样式
            if (kind == "note" && !bundle.containsKey("noteStyle") &&
                !bundle.containsKey("noteStyleGzip") && fontSizeIndex != 1 &&
                bodyInput.length() > 0
            ) {
                val factor = listOf(0.88f, 1f, 1.18f)[fontSizeIndex.coerceIn(0, 2)]
                noteBodyController?.let { controller ->
                    val text = bodyInput.text.toString()
                    val length = bodyInput.length()
                    val size = factor * 12.6f
                    controller.applyState(
                        buildStyle(text, listOf(MarkdownSpanLocation(0, size, length)), size, NoteTextStyle(null))
                    )
                }
            }
            ready = true
            val titles = bundle.getStringArrayList("historyTitles")
            val bodies = bundle.getStringArrayList("historyBodies")
            // The history is rebuilt only when the view model holds none of its own, both lists
            // are present with equal length and the count is within HISTORY_LIMIT.
            if (history.snapshots.isEmpty() && titles != null && bodies != null &&
                titles.size == bodies.size && titles.size <= HISTORY_LIMIT
            ) {
                val styles = bundle.getStringArrayList("historyStyles")
                val starts = bundle.getIntArray("historyStarts")
                val ends = bundle.getIntArray("historyEnds")
                // An empty style string becomes a null style, and a missing start or end defaults
                // to the end of that snapshot's body.
                history.snapshots.addAll(titles.zip(bodies).mapIndexed { index, pair ->
                    DailyEditorSnapshot(
                        pair.first,
                        pair.second,
                        NoteTextStyle(styles?.getOrNull(index)?.takeIf { it.isNotEmpty() }),
                        starts?.getOrNull(index) ?: pair.second.length,
                        ends?.getOrNull(index) ?: pair.second.length
                    )
                })
                // With no saved index the last snapshot is selected; the coerce keeps any value
                // within -1..lastIndex.
                history.selectedIndex = bundle.getInt("historyIndex", history.snapshots.lastIndex)
                    .coerceIn(-1, history.snapshots.lastIndex)
            }
            // Both ends are clamped to the restored body length, because the saved cursor may lie
            // past a shorter text.
            val cursorStart = bundle.getInt("cursorStart", bodyInput.length()).coerceIn(0, bodyInput.length())
            val cursorEnd = bundle.getInt("cursorEnd", bodyInput.length())
            bodyInput.setSelection(cursorStart, cursorEnd.coerceIn(0, bodyInput.length()))
            // This adds the restored state as a snapshot unless it equals the selected one, then
            // sets the size and enabled states.
            pushHistory()
            applyBodyFontSize()
            refreshUi()
        } else if (editingExisting) {
            titleInput.isEnabled = false
            bodyInput.isEnabled = false
            lifecycleScope.launch { loadEditorData() }
        } else {
            ready = true
            pushHistory()
            applyBodyFontSize()
            refreshUi()
            if (kind == "task") {
                titleInput.requestFocus()
                // The keyboard request is posted so that it runs after the focus change has been
                // applied.
                titleInput.post(ShowKeyboardRunnable(this, 0))
            }
        }
        if (kind == "note") {
            notePage?.setDocument(noteSkin)
            notePage?.binding?.root?.let { root ->
                val viewport = bundle?.getIntArray("noteViewport")
                if (viewport != null && viewport.size >= 2) {
                    root.pendingScrollY = viewport[if (root.wideLayout) 0 else 1]
                    val bodyIndex = if (root.wideLayout) 2 else 3
                    root.pendingBodyScrollY = if (bodyIndex < viewport.size) viewport[bodyIndex] else 0
                    root.requestLayout()
                }
            }
            // The font chooser reopens only if it was open when saved and the note is not in
            // preview.
            notePage?.binding?.root?.setFontChoices(
                !previewing && bundle != null && bundle.getBoolean("fontChoices")
            )
            // && binds tighter than ||: focus the body if it had focus when saved, or on a first
            // open that returns a result.
            if (bundle != null && bundle.getBoolean("bodyFocused") || returnNoteResult && bundle == null) {
                bodyInput.requestFocus()
                if (returnNoteResult && bundle == null) {
                    bodyInput.post(ShowKeyboardRunnable(this, 1))
                }
            } else {
                notePage?.binding?.root?.requestFocus()
            }
        }
        if (kind == "note") {
            removeDisplayListener = com.bumptech.glide.OooO_2.OooOoO(this, DailyEditorMenuAction(this, 4))
            updateEditMode()
            lifecycleScope.launch { collectNoteState() }
            // A save that was running when the activity was recreated, but that the view model now
            // reports as idle, is treated as still in progress: the screen stays busy while
            // DailyEditorCloseCheck runs.
            if (bundle != null && bundle.getBoolean("noteSaving") &&
                noteViewModel.saveState.value == IdleSaveState
            ) {
                noteSaving = true
                busy = true
                refreshUi()
                lifecycleScope.launch { DailyEditorCloseCheck(this@DailyEditorActivity).run() }
            }
        }
    }

    /**
     * Coming back, for example from the member page, re-allows that page and leaving. It rechecks
     * the secure flag in case the skin has since become allowed, and refreshes only once loading
     * has finished.
     */
    override fun onResume() {
        super.onResume()
        memberPageOpened = false
        leaving = false
        updateSecureFlag()
        if (ready && ::bodyInput.isInitialized) refreshUi()
    }

    override fun onStart() {
        super.onStart()
        // A date picker restored by the fragment manager after recreation has lost its listeners,
        // so the positive-button listener is attached again here.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("daily-item-date")
        @Suppress("UNCHECKED_CAST")
        (fragment as? MaterialDatePicker<Long>)?.let { bindDatePicker(it) }
    }

    fun bindDatePicker(picker: MaterialDatePicker<Long>) {
        // Clearing first means the listener is never attached twice when onStart runs again.
        picker.clearOnPositiveButtonClickListeners()
        picker.addOnPositiveButtonClickListener(DailyEditorCallback(this, 2))
    }

    override fun onBackPressed() {
        // While saving or leaving, back presses are swallowed.
        if (busy || leaving) return
        if (ready && isDirty()) {
            // An immersive note page gets a dialog in its own palette; any other page gets the
            // standard Material dialog.
            val page = notePage?.takeIf { it.isImmersive }
            val builder = if (page != null) SkinPickerDialog(this, page.palette)
            else com.google.android.material.dialog.MaterialAlertDialogBuilder(this, 0)
            builder.setTitle(R.string.dd_unsaved)
                .setPositiveButton(R.string.dd_save, DailyEditorDialogListener(this, 1))
                .setNegativeButton(R.string.dd_discard, DailyEditorDialogListener(this, 2))
                .setNeutralButton(R.string.dd_keep_editing, null)
            builder.create().show()
            return
        }
        super.onBackPressed()
    }

    /**
     * Either returns the id to the caller or brings the existing list screen forward with all
     * items shown; the editor finishes in both cases, even if starting the list throws.
     */
    fun finishWithResult() {
        if (returnNoteResult) {
            setResult(RESULT_OK, Intent().putExtra("id", itemId))
        } else {
            try {
                val intent = Intent(this, DailyItemsActivity::class.java).putExtra("daily_items_show_all", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            } catch (e: Exception) {
                showError(e)
            }
        }
        finish()
    }

    /**
     * Recomputes every control from the current flags; it has no state of its own, so it can be
     * called again at any time.
     */
    fun refreshUi() {
        updateEditMode()
        updateDateLabel()
        if (::dateInput.isInitialized) {
            dateInput.root.isEnabled = kind == "task" && ready && !busy
        }
        notePage?.let { page ->
            val canSelectSkin = ready && !busy
            page.skinChoices.forEach { choice ->
                choice.binding.root.isEnabled = canSelectSkin
                (choice.binding.root.parent as View).isEnabled = canSelectSkin
            }
        }
        updateSizeButtons()
        titleInput.isEnabled = ready && !busy && !previewing
        bodyInput.isEnabled = ready && !busy
        // Notes may always be saved once ready; tasks also need a non-blank title.
        saveButton.isEnabled = ready && !busy && !leaving && (kind == "note" || titleInput.text?.isNotBlank() == true)
        // On an immersive page controls keep full opacity and the palette supplies their disabled
        // look; elsewhere disabled controls fade to 0.40.
        saveButton.alpha = if (notePage?.isImmersive == true || saveButton.isEnabled) 1f else 0.40f
        notePage?.binding?.noteAll?.let { page ->
            page.isEnabled = ready && !busy && !leaving
            page.alpha = if (notePage?.isImmersive == true || page.isEnabled) 1f else 0.40f
        }
        if (kind == "note") {
            // The hint follows the title derived from the body, or the generic hint when that is
            // blank.
            val previewTitle = DailyItemRules.previewTitle("", bodyInput.text.toString())
            titleInput.hint = previewTitle.ifBlank { getString(R.string.dd_title_hint) }
        }
        notePage?.binding?.noteFont?.isEnabled = ready && !busy && !previewing
        notePage?.binding?.noteList?.isEnabled = ready && !busy && !previewing
        // With three snapshots and index 2 selected, undo is enabled and redo is not; index 0
        // disables undo.
        undoButton.isEnabled = history.selectedIndex > 0 && !busy && !previewing
        redoButton.isEnabled = history.selectedIndex < history.snapshots.lastIndex && !busy && !previewing
        undoButton.alpha = if (notePage?.isImmersive == true || undoButton.isEnabled) 1f else 0.35f
        redoButton.alpha = if (notePage?.isImmersive == true || redoButton.isEnabled) 1f else 0.35f
        // Notes always show the local label; tasks show edited, saved (when a revision exists) or
        // local, in that order of priority.
        status.setText(
            when {
                kind == "note" -> R.string.dd_note_local
                isDirty() -> R.string.dd_edited
                revision != null -> R.string.dd_saved
                else -> R.string.dd_note_local
            }
        )
    }

    /**
     * Highlights the preset size that matches the body's current size. With no controller the size
     * counts as 16.
     */
    fun updateSizeButtons() {
        notePage?.let { page ->
            val inputSize = (noteBodyController?.lastValue ?: 16f)
            val ui = notePage!!.palette
            val immersive = notePage!!.isImmersive
            val accent = if (immersive) ui.accent else uiHelper.getThemeColor()
            listOf(
                page.binding.noteSize12, page.binding.noteSize14, page.binding.noteSize16,
                page.binding.noteSize18, page.binding.noteSize20, page.binding.noteSize24, page.binding.noteSize28
            ).zip(FontSizeUtils.presetSizes).forEach { (button, size) ->
                button.isEnabled = ready && !busy && !previewing
                // A preset counts as selected within 0.2 of the current size: 17.9 selects 18,
                // while 17.7 selects none.
                button.isSelected = abs(inputSize - size) < 0.2f
                val selected = button.isSelected
                // Immersive buttons get a two-state list, the palette's disabled color when
                // disabled and accent or text otherwise; other pages use one fixed color.
                button.setTextColor(
                    if (immersive) ColorStateList(
                        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                        intArrayOf(ui.disabled, if (selected) accent else ui.text)
                    ) else ColorStateList.valueOf(if (selected) accent else uiHelper.context.getColor(R.color.dd_text))
                )
                button.background = GradientDrawable().apply {
                    cornerRadius = uiHelper.dpToPx(8).toFloat()
                    setColor(
                        if (button.isSelected) {
                            // Outside immersive mode the selected background is the accent at
                            // alpha 31.
                            if (immersive) ui.selected else accent.alpha(31)
                        } else Color.TRANSPARENT
                    )
                }
            }
        }
    }

    /**
     * For notes, compares title, body, skin and then style against the originals; for tasks,
     * compares title, body and date.
     */
    fun isDirty(): Boolean {
        return if (kind == "note") {
            val currentTitle = titleInput.text.toString()
            val currentBody = bodyInput.text.toString()
            val currentStyle = noteBodyController?.currentState() ?: originalStyle
            // 新便签在标题和正文都为空时不算有改动
            if (revision == null && currentTitle.isBlank() && currentBody.isBlank()) return false
            // Skins count as the same when they are equal or when both resolve to the same
            // non-null skin reference.
            val sameSkin = originalSkin == editableSkin ||
                originalSkin.toNoteSkinRef() != null && originalSkin.toNoteSkinRef() == editableSkin.toNoteSkinRef()
            if (currentTitle != originalTitle || currentBody != originalBody || !sameSkin) return true
            if (originalStyle == currentStyle) return false
            // A style that cannot be parsed against the current body counts as a change.
            val previousSpans = parseStyle(originalStyle, currentBody) ?: return true
            val currentSpans = parseStyle(currentStyle, currentBody) ?: return true
            // Styles that differ in storage but give the same span and block signatures do not
            // count as a change.
            !(spanSignature(previousSpans.ranges) == spanSignature(currentSpans.ranges) &&
                blockSignature(originalStyle) == blockSignature(currentStyle))
        } else {
            // takeIf returns non-null only when the text differs from the original, so each clause
            // is true for a changed field.
            titleInput.text?.toString()?.takeIf { it != originalTitle } != null ||
                bodyInput.text?.toString()?.takeIf { it != originalBody } != null || taskDate != originalDate
        }
    }

    /**
     * Switches between editing and preview based on whether the skin is allowed. Before the item
     * is ready it only refreshes the secure flag.
     */
    fun updateEditMode() {
        updateSecureFlag()
        val page = notePage ?: return
        val binding = page.binding
        if (!ready) return
        binding.ddEditorBody.contentMutationAllowed = DailyEditorMenuAction(this, 5)
        // 皮肤未授权时进入只读预览
        val wantPreview = !NoteAccessGuard.isAllowed(noteSkin)
        // editableSkin follows the skin only while that skin is allowed, which keeps the last
        // allowed one during preview.
        if (!wantPreview) editableSkin = noteSkin
        if (wantPreview != previewing) {
            if (wantPreview) {
                // Selection values can be -1, which is why they are clamped to 0 before being
                // stored.
                previewCursorStart = bodyInput.selectionStart.coerceAtLeast(0)
                previewCursorEnd = bodyInput.selectionEnd.coerceAtLeast(0)
                previewing = true; binding.ddEditorBody.previewReadOnly = true
                actionMode?.finish(); actionMode = null
                // Entering preview ends any action mode, drops the tool selection, collapses the
                // font chooser, hides the keyboard and moves focus off the body.
                historyStack.reset(); binding.root.setFontChoices(false); binding.root.editingAllowed = false
                val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                input.hideSoftInputFromWindow(bodyInput.windowToken, 0)
                binding.root.requestFocus()
            } else {
                previewing = false; binding.ddEditorBody.previewReadOnly = false; binding.root.editingAllowed = true
                // The saved cursor is clamped because the body may have changed length since
                // preview began.
                bodyInput.setSelection(previewCursorStart.coerceIn(0, bodyInput.length()), previewCursorEnd.coerceIn(0, bodyInput.length()))
            }
        }
        // The bold title and lock label change only when the preview state does, so the skin label
        // is not rebound on every call.
        if (page.titleBold != wantPreview) {
            page.titleBold = wantPreview
            bindLockableLabel(binding.noteSkinName, page.currentSkin.name, wantPreview)
        }
    }

    /**
     * Converts the bar's visible local rectangle to screen coordinates and tests the raw touch
     * point against it, excluding the right and bottom edges. A bar whose visible part is
     * (0,0,1080,120) and that sits at screen y 2000 contains rawY 2050 but not 2120.
     */
    fun isInBottomBar(event: MotionEvent): Boolean {
        val page = notePage ?: return false
        val bar = page.binding.noteBottomBar ?: return false
        // A missing, hidden or fully off-screen bar never counts as hit.
        if (!bar.isShown || !bar.getLocalVisibleRect(visibleRect)) return false
        bar.getLocationOnScreen(locationBuffer)
        visibleRect.offset(locationBuffer[0], locationBuffer[1])
        return event.rawX >= visibleRect.left && event.rawX < visibleRect.right &&
            event.rawY >= visibleRect.top && event.rawY < visibleRect.bottom
    }

    /**
     * Keeps the keyboard open for touches on the bottom bar, or on a point of the visible document
     * surface that the surface itself accepts; every other touch gets the base class decision.
     */
    override fun shouldHideInput(view: View?, event: MotionEvent): Boolean {
        if (kind == "note" && ::bodyInput.isInitialized && view === bodyInput) {
            if (isInBottomBar(event)) return false
            val page = notePage ?: return super.shouldHideInput(view, event)
            val surface = page.binding.noteDocument
            if (surface != null && surface.isShown &&
                surface.getLocalVisibleRect(visibleRect)
            ) {
                surface.getLocationOnScreen(locationBuffer)
                // Raw coordinates are made local to the surface, so that they match visibleRect
                // and containsPoint.
                val x = event.rawX - locationBuffer[0]
                val y = event.rawY - locationBuffer[1]
                if (visibleRect.contains(x.toInt(), y.toInt()) && surface.containsPoint(x, y)) {
                    return false
                }
            }
        }
        return super.shouldHideInput(view, event)
    }

    /**
     * Tasks only need to be loaded and idle. For notes the edit mode is re-evaluated first, and a
     * note still in preview opens the member page and refuses.
     */
    fun canLeaveEditing(): Boolean {
        if (kind != "note") return ready && !busy
        if (!ready || busy) return false
        updateEditMode()
        if (previewing) {
            openMemberPage()
            return false
        }
        return true
    }

    fun openMemberPage() {
        // The state is checked twice; the second check guards startActivity itself.
        if (memberPageOpened || isFinishing || isDestroyed) return
        memberPageOpened = true
        if (!isFinishing && !isDestroyed) {
            startActivity(
                MemberSubActivity.getIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
    }

    /**
     * Does nothing unless the editor is ready, idle and not leaving, and for notes allowed to
     * leave editing. Invalid input stops it with an error or a toast.
     */
    fun save() {
        if (!ready || busy || leaving || kind == "note" && !canLeaveEditing()) return
        val title = titleInput.text.toString()
        val body = bodyInput.text.toString()
        if (kind == "task" && title.isBlank()) {
            titleInput.error = getString(R.string.dd_title_required)
            return
        }
        if (kind == "note" && !DailyItemRules.isValid(kind, title, body)) {
            Toast.makeText(this, R.string.input_content_hint, Toast.LENGTH_LONG).show()
            return
        }
        val noteStyle = if (kind == "note") noteBodyController?.currentState() else null
        // Tasks save through saveAndFinish in lifecycleScope; they are marked busy first so that
        // no second save can start.
        if (kind != "note") {
            busy = true
            refreshUi()
            lifecycleScope.launch { saveAndFinish(title, body, noteStyle) }
            return
        }
        val viewModel = noteViewModel
        val app = applicationContext
        val request = DailyNoteSaveRequest(
            itemId, title, body, revision, editableSkin, noteStyle, noteDate
        )
        // 只有空闲或上次失败时才接受新的保存请求
        val gate = viewModel.exportController
        val currentStatus = gate.status
        // The gate accepts a new save only when it is idle or the last one failed. It then marks
        // itself saving and issues the next token: lastToken 4 gives token 5. Otherwise nothing is
        // started and busy stays unchanged.
        val token: Long? = if (currentStatus != SaveStatus.IDLE && currentStatus != SaveStatus.FAILED) {
            null
        } else {
            gate.status = SaveStatus.SAVING
            ++gate.lastToken
        }
        if (token != null) {
            val applicationContext = app.applicationContext
            viewModel.statusFlow.value = SavingToken(token)
            // viewModelScope outlives configuration changes, so the save goes on across
            // recreation; only the application context is passed to it.
            viewModel.viewModelScope.launch(block = SaveResultTask(viewModel, token, applicationContext, request))
            busy = true
            refreshUi()
        }
    }

    /**
     * Tasks take 15, 17 or 20 sp from the size index. A note's factor is reset to 1, because its
     * sizes are held in style spans.
     */
    fun applyBodyFontSize() {
        if (kind != "note") {
            bodyInput.textSize = listOf(15f, 17f, 20f)[fontSizeIndex.coerceIn(0, 2)]
            return
        }
        notePage?.binding?.root?.fontFactor = 1f
    }

    override fun onSaveInstanceState(out: Bundle) {
        // A note whose save state is already SavedToken is marked committed, so that onCreate
        // finishes instead of rebuilding it.
        out.putBoolean(
            "noteCommitted",
            noteCommitted || kind == "note" && noteViewModel.saveState.value is SavedToken
        )
        out.putBoolean(
            "noteSaving",
            kind == "note" && (noteSaving || noteViewModel.saveState.value is SavingToken)
        )
        // If onCreate returned before building views, only the two flags above are saved.
        if (!::bodyInput.isInitialized) {
            super.onSaveInstanceState(out)
            return
        }
        out.putBoolean("fontChoices", notePage?.binding?.root?.fontChoicesExpanded == true)
        out.putBoolean("bodyFocused", bodyInput.hasFocus())
        notePage?.binding?.root?.let { root ->
            val documentScroll = root.findViewById<NestedScrollView>(R.id.note_document_scroll).scrollY
            val bodyScroll = root.findViewById<DailyNoteBodyInput>(R.id.dd_editor_body).scrollY
            // One value is written for each layout variant, so the restore reads the right one
            // whichever layout it gets.
            out.putIntArray("noteViewport", intArrayOf(documentScroll, documentScroll, bodyScroll, bodyScroll))
        }
        out.putString("noteSkin", noteSkin.storedValue)
        out.putString("originalSkin", originalSkin.storedValue)
        out.putString("noteDate", noteDate)
        out.putString("editableSkin", editableSkin.storedValue)
        out.putInt(
            "previewCursorStart",
            if (previewing) previewCursorStart else bodyInput.selectionStart
        )
        out.putInt(
            "previewCursorEnd",
            if (previewing) previewCursorEnd else bodyInput.selectionEnd
        )
        // A selected index of -1 is treated as 0; its byte count is then 0 and the slice below is
        // empty.
        val historyEnd = history.selectedIndex.coerceAtLeast(0)
        // 只保存总长度不超过 48000 的最近历史快照
        var historyStart = historyEnd
        var historyBytes = history.snapshots.getOrNull(history.selectedIndex)?.let {
            it.first.length + it.second.length + (it.style.storedValue?.length ?: 0)
        } ?: 0
        // This walks back one older snapshot at a time and stops before the total of the snapshots
        // taken in would pass 48000. The selected snapshot is counted from the start.
        while (historyStart > 0) {
            val previous = history.snapshots[historyStart - 1]
            val candidateBytes = historyBytes +
                previous.first.length + previous.second.length +
                (previous.style.storedValue?.length ?: 0)
            if (candidateBytes > 48000) break
            historyStart--
            val snapshot = history.snapshots[historyStart]
            historyBytes += snapshot.first.length +
                snapshot.second.length +
                (snapshot.style.storedValue?.length ?: 0)
        }
        // The end is coerced so that it never falls below the start. Redo entries after the
        // selected snapshot are never saved, so after restore the selected snapshot is the last.
        var snapshots: List<DailyEditorSnapshot> =
            history.snapshots.subList(historyStart, (history.selectedIndex + 1).coerceAtLeast(historyStart))
        // This is the full total, including the selected snapshot. With three snapshots of 20000
        // each and index 2 selected, the loop takes in index 1 only (40000 with the selected one),
        // so two snapshots are saved. Only a selected snapshot above 48000 alone saves no history.
        if (snapshots.sumOf { it.first.length + it.second.length + (it.style.storedValue?.length ?: 0) } > 48000) {
            snapshots = emptyList()
        }
        out.putStringArrayList("historyTitles", ArrayList(snapshots.map(DailyEditorSnapshot::first)))
        out.putStringArrayList("historyBodies", ArrayList(snapshots.map(DailyEditorSnapshot::second)))
        // -1 when no history was kept, which onCreate's coerce accepts.
        out.putInt("historyIndex", snapshots.lastIndex)
        // A null style is written as an empty string because string lists carry no nulls. On
        // restore an empty entry becomes NoteTextStyle(null) again.
        out.putStringArrayList("historyStyles", ArrayList(snapshots.map { it.style.storedValue.orEmpty() }))
        out.putIntArray("historyStarts", snapshots.map(DailyEditorSnapshot::start).toIntArray())
        out.putIntArray("historyEnds", snapshots.map(DailyEditorSnapshot::end).toIntArray())
        out.writeStyleToBundle("noteStyle", noteBodyController?.currentState() ?: NoteTextStyle(null))
        out.writeStyleToBundle("originalStyle", originalStyle)
        // During preview the cursor saved at preview start is written rather than the live
        // selection.
        out.putInt("cursorStart", if (previewing) previewCursorStart else bodyInput.selectionStart)
        out.putInt("cursorEnd", if (previewing) previewCursorEnd else bodyInput.selectionEnd)
        out.putString("taskDate", taskDate)
        out.putString("originalDate", originalDate)
        out.putString("id", itemId)
        out.putString("kind", kind)
        out.putBoolean("ready", ready)
        // Written only when set, matching the containsKey check in onCreate.
        revision?.let { out.putLong("revision", it) }
        out.putString("title", titleInput.text.toString())
        out.putString("body", bodyInput.text.toString())
        out.putString("originalTitle", originalTitle)
        out.putString("originalBody", originalBody)
        out.putInt("font", fontSizeIndex)
        super.onSaveInstanceState(out)
    }

    /**
     * Note snapshots are replaced with their style and selection through the controller; task
     * bodies get plain text with the cursor at the end. The selected index moves only after the
     * text is set.
     */
    fun restoreHistory(index: Int) {
        if (kind == "note" && !canLeaveEditing()) return
        val snapshot = history.snapshots.getOrNull(index) ?: return
        val body = snapshot.second
        restoringHistory = true
        try {
            titleInput.setText(snapshot.first)
            if (kind == "note") noteBodyController?.replaceText(body, snapshot.style, snapshot.start, snapshot.end)
            else {
                bodyInput.setText(body)
                bodyInput.setSelection(bodyInput.length())
            }
        } finally {
            restoringHistory = false
        }
        history.selectedIndex = index
        refreshUi()
    }

    /**
     * Records the current state as a new snapshot unless it matches the selected one; selection
     * alone never makes a new entry.
     */
    fun pushHistory() {
        val state = DailyEditorSnapshot(
            titleInput.text.toString(), bodyInput.text.toString(), noteBodyController?.currentState() ?: NoteTextStyle(null),
            bodyInput.selectionStart,
            bodyInput.selectionEnd
        )
        if (history.snapshots.getOrNull(history.selectedIndex)?.let {
                it.first == state.first && it.second == state.second && it.style == state.style
            } == true
        ) return
        // Snapshots after the selected one (redo entries) are dropped: with 5 snapshots and index
        // 2, entries 3 and 4 go, and the new one becomes index 3.
        while (history.snapshots.lastIndex > history.selectedIndex) {
            history.snapshots.removeAt(history.snapshots.lastIndex)
        }
        history.snapshots.add(state)
        // With 60 stored and the last selected, the push makes 61, the oldest is removed and the
        // index stays 59.
        if (history.snapshots.size > HISTORY_LIMIT) history.snapshots.removeAt(0)
        history.selectedIndex = history.snapshots.lastIndex
    }

    /**
     * Notes show noteDate on the note page and return. Other kinds need dateInput, which exists
     * only for them, and a non-task kind shows today.
     */
    fun updateDateLabel() {
        if (kind == "note") {
            notePage?.binding?.noteDate?.text =
                uiHelper.formatDate(noteDate, "yMMMd"); return
        }
        dateInput.dateValue.text = uiHelper.formatDate(if (kind == "task") taskDate else getTodayDate(), "yMMMd")
        if (kind == "task") dateInput.root.contentDescription =
            "${getString(R.string.dd_item_choose_date)}, ${uiHelper.formatDate(taskDate, "yMMMd")}"
    }

    /**
     * Clears every callback this screen set on the note views, releases the paper and skin
     * renderers, and removes the display listener and the controller's text watcher before
     * dropping the page.
     */
    override fun onDestroy() {
        removeDisplayListener?.invoke()
        notePage?.binding?.let { binding ->
            binding.ddEditorBody.editPermission = null
            binding.ddEditorBody.contentMutationAllowed = null
        }
        noteBodyController?.let { it.input.removeTextChangedListener(it.textWatcher) }
        notePage?.binding?.let { binding ->
            binding.noteDocument.onBlankPaperTap = null
            binding.noteDocumentScroll.onUserScroll = null
            binding.noteDocumentScroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
            binding.ddEditorBody.onCaretChanged = null
            notePage!!.paperRenderer.release()
            notePage!!.skinChoices.forEach { it.renderer.release() }
            binding.root.onPaperSize = null
            binding.root.onInputModeChanged = null
            notePage!!.onPaletteChanged = null
        }
        notePage = null; super.onDestroy()
    }
}
