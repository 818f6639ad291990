/*
 * Edits one pack, which is a name plus an ordered set of selected tool ids, in a full-screen
 * dialog whose views are all built in code. The editable state lives in fields: onCreate reads
 * them from the saved state or the arguments, and onSaveInstanceState writes them back.
 * buildLayout rebuilds every view from those fields, both when the dialog is created and on each
 * configuration change. Text watchers and chip listeners write into packName, searchQuery and
 * selectedIds, then call updateCounts or populateGroups to refresh what depends on them. Back,
 * close, cancel and taps outside the card all go to showDiscardDialog, while Done saves, posts
 * fragment results and dismisses.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import colors.ColorMath as ColorBlender
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.Belnofen.WoodenLetter.ui.shell.CatalogRegistry
import app.home.tiles.PackRepository as InputValidator
import app.home.tiles.Pack2
import com.Belnofen.WoodenLetter.ui.shell.ToolLookup
import com.Belnofen.WoodenLetter.ui.shell.ToolSummaryRepository
import androidx.core.view.WindowCompat

/**
 * Needs an arguments bundle on first creation, because onCreate calls requireArguments when there
 * is no saved state. Every view field is a lateinit assigned in buildLayout, so updateCounts,
 * populateGroups and adjustLayout must not run before onCreateDialog.
 */
class PackEditorFragment : DialogFragment() {

    private lateinit var outer: FrameLayout
    private lateinit var card: LinearLayout
    private lateinit var body: LinearLayout
    private lateinit var form: LinearLayout
    private lateinit var inputs: LinearLayout
    private lateinit var chooser: LinearLayout
    private lateinit var groups: LinearLayout
    private lateinit var subtitleView: TextView
    private lateinit var countView: TextView
    private lateinit var selectionCountView: TextView
    private lateinit var nameInput: AppCompatEditText
    private lateinit var searchInput: AppCompatEditText
    private lateinit var doneButton: MaterialButton
    /**
     * Falls back to FeatureScopeRegistry.resolveScope("packs") when the bundle lacks it, and is
     * copied unchanged into the dd_pack_editor_result bundle.
     */
    internal var ownerScope = ""
    private var packId = ""
    private var createdTime = 0L
    private var originalName = ""
    /**
     * originalName and originalIds are assigned only in onCreate. They are the baseline that
     * showDiscardDialog compares against to decide whether anything was edited.
     */
    private var originalIds: List<Int> = emptyList()
    @JvmField var packName = ""
    @JvmField var searchQuery = ""
    /**
     * A linked set keeps the order in which ids were checked and cannot hold duplicates. That
     * order is carried into the result bundle and into the list comparison in showDiscardDialog.
     */
    @JvmField val selectedIds = linkedSetOf<Int>()
    /**
     * Holds the compact flag that adjustLayout last applied. Null means nothing has been applied
     * yet, so the next adjustLayout pass writes the compact settings whichever way they go.
     */
    private var wideLayout: Boolean? = null
    /**
     * While true, updateCounts disables Done and shows the saving text, buildLayout disables both
     * inputs, and showDiscardDialog returns without doing anything.
     */
    @JvmField var saving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority, so a recreated dialog resumes the edit in progress, and both
        // bundles use the same keys. If the arguments lack "name" or "selected", the editor starts
        // from the original name and ids.
        val args = savedInstanceState ?: requireArguments()
        ownerScope = args.getString("ownerScope") ?: FeatureScopeRegistry.resolveScope("packs")
        packId = args.getString("id").orEmpty()
        // When no "created" value is present, the current time is used and kept for the rest of
        // the edit.
        createdTime = args.getLong("created", System.currentTimeMillis())
        originalName = args.getString("originalName").orEmpty()
        originalIds = args.getIntegerArrayList("originalIds").orEmpty()
        packName = args.getString("name") ?: originalName
        searchQuery = args.getString("query").orEmpty()
        selectedIds.addAll(args.getIntegerArrayList("selected") ?: originalIds)
        // Stops the framework from dismissing the dialog on Back or on an outside touch. Those
        // paths are handled by the key listener and the outer frame's click listener instead, and
        // both go through the discard check.
        isCancelable = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ownerScope", ownerScope)
        outState.putString("id", packId)
        outState.putLong("created", createdTime)
        outState.putString("originalName", originalName)
        outState.putIntegerArrayList("originalIds", ArrayList(originalIds))
        outState.putString("name", packName)
        outState.putString("query", searchQuery)
        outState.putIntegerArrayList("selected", ArrayList(selectedIds))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // buildLayout assigns the lateinit view fields here, before any listener or count
            // update can run.
            setContentView(buildLayout())
            window?.run {
                // The window is transparent, so only the card's drawable background and the 0.32
                // dim behind it are visible.
                setBackgroundDrawableResource(android.R.color.transparent)
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setDimAmount(0.32f)
                // On API 30 and above the window is not resized for the keyboard. Instead, the
                // insets listener on outer turns IME insets into padding. Older versions resize
                // the window.
                setSoftInputMode(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    else
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
            // Consumes both the down and the up event for Back, but acts only on ACTION_UP, so one
            // press opens the prompt once. Every other key returns false and is handled normally.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                if (event.action == KeyEvent.ACTION_UP) showDiscardDialog()
                true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // On API 30 and above the decor does not fit system windows, so the insets listener
            // pads outer instead. The window is sized to fill the screen so that taps outside the
            // card land on outer.
            WindowCompat.setDecorFitsSystemWindows(this, Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Asks for insets again once the window flags and size are set, so the padding on outer
        // reflects the final window.
        ViewCompat.requestApplyInsets(outer)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The rebuilt views start in their non-compact defaults. Clearing wideLayout makes the
        // next adjustLayout pass reapply the compact settings to them. Field values survive the
        // rebuild, and the new inputs are refilled from packName and searchQuery.
        wideLayout = null
        dialog?.setContentView(buildLayout())
        ViewCompat.requestApplyInsets(outer)
    }

    private fun buildLayout(): FrameLayout {
        val context = requireContext()
        // The card is clickable, so taps inside it are consumed there. Only taps on the bare frame
        // around the card reach this listener.
        outer = FrameLayout(context).apply {
            setOnClickListener { showDiscardDialog() }
        }
        card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = dp(16)
            setPadding(pad, dp(8), pad, dp(8))
            background = context.getDrawable(R.drawable.ic_dialog_bg)
            isClickable = true
        }
        card.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(createLabel(getString(R.string.dd_packs), 20f).apply {
                setTypeface(typeface, Typeface.BOLD)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                contentDescription = getString(R.string.dd_packs)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(ImageButton(context).apply {
                setImageResource(R.drawable.ic_close_gray_24dp)
                imageTintList = ColorStateList.valueOf(resolveColor(R.color.title_color))
                background = androidx.recyclerview.widget.o0000O0_2.OooO0Oo(resolveColor(R.color.dd_transparent)).apply {
                    cornerRadius = dp(24).toFloat()
                }
                contentDescription = getString(R.string.dd_close)
                setOnClickListener { showDiscardDialog() }
            }, LinearLayout.LayoutParams(dp(48), dp(48)))
        })
        subtitleView = createLabel(getString(R.string.dd_pack_subtitle), 13f).apply {
            setTextColor(resolveColor(R.color.dk_gray))
        }
        card.addView(subtitleView)
        body = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        chooser = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A header row where the name label takes all the width left over and countView sits at
        // the end.
        form.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(createLabel(getString(R.string.dd_pack_name), 14f),
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            countView = createLabel("", 14f).apply {
                accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            }
            addView(countView)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(8)
            bottomMargin = dp(4)
        })
        inputs = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        nameInput = createEditText(context, getString(R.string.dd_pack_name_hint)).apply {
            contentDescription = getString(R.string.dd_pack_name)
            setText(packName)
        }
        searchInput = createEditText(context, getString(R.string.dd_pack_search)).apply {
            contentDescription = getString(R.string.dd_pack_search)
            setText(searchQuery)
        }
        inputs.addView(nameInput, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dp(48)))
        inputs.addView(searchInput, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dp(48)).apply { topMargin = dp(8) })
        form.addView(inputs)

        selectionCountView = createLabel("", 14f).apply {
            setPadding(0, dp(8), 0, dp(4))
        }
        chooser.addView(selectionCountView)
        groups = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Zero height with weight 1 lets the scroller take whatever height the chooser has left,
        // and the groups scroll inside it.
        chooser.addView(ScrollView(context).apply {
            addView(groups)
            isFillViewport = true
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            0, 1f))
        body.addView(form, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        body.addView(chooser, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            0, 1f))
        // The body takes the card's spare height, which keeps the button row below it on screen.
        card.addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            0, 1f))

        card.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(MaterialButton(context).apply {
                backgroundTintList = ColorStateList.valueOf(resolveColor(R.color.dd_transparent))
                elevation = 0f
                text = getString(R.string.dd_cancel)
                minHeight = dp(48)
                minWidth = dp(64)
                setPadding(dp(8), 0, dp(8), 0)
                setTextColor(resolvePrimaryColor())
                setOnClickListener { showDiscardDialog() }
            }, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            doneButton = MaterialButton(context).apply {
                isAllCaps = false
                minHeight = dp(48)
                cornerRadius = dp(24)
                setPadding(dp(8), 0, dp(8), 0)
                setOnClickListener {
                    // The Pack2 carries the ids as strings, the original created time and the
                    // current time. "custom_packs_changed" is posted only when updatePackTask
                    // reports success. "dd_pack_editor_result" is posted in both cases, with the
                    // trimmed name, and then the dialog closes.
                    if (updatePackTask(this@PackEditorFragment, Pack2(packId, packName, selectedIds.map { it.toString() }, createdTime, System.currentTimeMillis())).isSuccess)
                        parentFragmentManager.setFragmentResult("custom_packs_changed", Bundle())
                    parentFragmentManager.setFragmentResult("dd_pack_editor_result", Bundle().apply {
                        putString("ownerScope", ownerScope)
                        putString("id", packId)
                        putLong("created", createdTime)
                        putString("name", packName.trim())
                        putIntegerArrayList("selected", ArrayList(selectedIds))
                    })
                    dismiss()
                }
            }
            addView(doneButton, LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        })
        outer.addView(card, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        ))
        // Both watchers are attached after setText, so restoring the text during a rebuild does
        // not fire them. Each keystroke in the search box rebuilds every group and chip.
        nameInput.doAfterTextChanged { value ->
            packName = value?.toString().orEmpty()
            updateCounts()
        }
        searchInput.doAfterTextChanged { value ->
            searchQuery = value?.toString().orEmpty()
            populateGroups()
        }
        // adjustLayout compares its current values before writing any layout params, so a pass
        // with nothing to change leaves the layout alone.
        outer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> adjustLayout() }
        // System bars and the IME become padding on outer, which shrinks the area adjustLayout
        // measures. The insets are returned as they were, so they are not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(outer) { view, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        // Carries the disabled state of the inputs across rebuilds while a save is in progress.
        nameInput.isEnabled = !saving
        searchInput.isEnabled = !saving
        // Fills the counts and chips for the new views. doneButton and countView already exist at
        // this point.
        updateCounts()
        populateGroups()
        return outer
    }

    /**
     * Truncates toward zero. At a density of 2.625, dp(16) = 42 px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private fun resolveColor(resId: Int) = requireContext().getColor(resId)

    private fun resolvePrimaryColor(): Int {
        val value = TypedValue()
        // colorPrimary may resolve either to a color resource (a nonzero resourceId) or to an
        // inline color held in data.
        requireContext().theme.resolveAttribute(R.attr.colorPrimary, value, true)
        return if (value.resourceId != 0) resolveColor(value.resourceId) else value.data
    }

    private fun createEditText(context: Context, hint: String): AppCompatEditText {
        return AppCompatEditText(context).apply {
            this.hint = hint
            isSingleLine = true
            textSize = 15f
            setTextColor(resolveColor(R.color.title_color))
            setHintTextColor(resolveColor(R.color.dk_gray))
            background = androidx.recyclerview.widget.o0000O0_2.OooO0Oo(resolveColor(R.color.almost_white)).apply {
                cornerRadius = dp(12).toFloat()
            }
            setPadding(dp(12), 0, dp(12), 0)
            minimumHeight = dp(48)
        }
    }

    private fun createLabel(text: String, size: Float): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            textSize = size
            setTextColor(resolveColor(R.color.title_color))
        }
    }

    /**
     * Clears and rebuilds all chips from ToolLookup.groups(). The assigned set keeps each tool id
     * to one chip, in the first group that lists it. Ids below zero are dropped. With a non-blank
     * query, tools whose InputValidator.matchIndex for the trimmed query is 0 or less are dropped
     * too. A group with no tools left is skipped together with its header.
     */
    fun populateGroups() {
        groups.removeAllViews()
        val assigned = hashSetOf<Int>()
        var visible = 0
        for (group in ToolLookup.groups()) {
            val groupName = getString(group.category.titleRes())
            val tools = group.tools.mapNotNull { tool ->
                val id = ToolSummaryRepository.idOf(tool.key)
                // Suppose key A maps to id 7 in two groups: the first group adds 7 to the set, and
                // in the second group add returns false, so A is left out there.
                if (id < 0 || !assigned.add(id)) return@mapNotNull null
                if (searchQuery.isNotBlank() && InputValidator.matchIndex(
                        requireContext(), tool.name, searchQuery.trim()
                    ) <= 0
                ) return@mapNotNull null
                tool
            }
            if (tools.isEmpty()) continue
            // Counts only the chips in regular groups. The missing-tools section below does not
            // add to it.
            visible += tools.size
            groups.addView(createLabel(groupName, 12f).apply {
                setTextColor(resolveColor(R.color.dk_gray))
                setPadding(0, dp(8), 0, dp(4))
            })
            groups.addView(ChipGroup(requireContext()).apply {
                isSingleSelection = false
                isSelectionRequired = false
                chipSpacingHorizontal = dp(4)
                chipSpacingVertical = dp(2)
                tools.forEach { tool ->
                    val id = ToolSummaryRepository.idOf(tool.key)
                    addView(createChip(tool.name, id, tool.iconRes))
                }
            })
        }
        // Selected ids that no current tool group shows
        val deprecated = selectedIds.filter { id ->
            InputValidator.findTool(id) == null &&
                    ToolSummaryRepository.find(id)?.let { CatalogRegistry.isSupported(it.type) } != false
        }
        // This section is not filtered by the search query. It lists every selected id for which
        // InputValidator.findTool returns null and that either has no summary or whose summary
        // type CatalogRegistry supports, because a null lookup also passes the != false test.
        if (deprecated.isNotEmpty()) {
            groups.addView(createLabel(getString(R.string.dd_pack_missing), 12f))
            groups.addView(ChipGroup(requireContext()).apply {
                isSingleSelection = false
                isSelectionRequired = false
                chipSpacingHorizontal = dp(4)
                deprecated.forEach { id ->
                    val summary = ToolSummaryRepository.find(id)
                    // An id with no summary gets the unknown-tool string formatted with the id,
                    // and its chip has no icon.
                    addView(createChip(summary?.name ?: getString(R.string.dd_unknown_tool, id), id, summary?.iconRes))
                }
            })
        }
        // The no-match label depends only on visible, so it can appear above or below a non-empty
        // missing-tools section.
        if (visible == 0) {
            groups.addView(createLabel(getString(R.string.dd_pack_no_match), 14f).apply {
                setPadding(0, dp(16), 0, dp(16))
            })
        }
    }

    private fun createChip(text: String, toolId: Int, iconRes: Int?): Chip {
        return Chip(requireContext()).apply {
            this.text = text
            contentDescription = text
            isCheckable = true
            ellipsize = TextUtils.TruncateAt.END
            // Before the chooser is laid out, the width is estimated as 90% of the screen capped
            // at 560dp, minus 32dp, and at least 48dp. Example: a 1080 px screen at density 3
            // gives min(972, 1680) − 96 = 876 px. adjustLayout overwrites this on later passes.
            maxWidth = when {
                chooser.width > 0 -> chooser.width
                else -> (minOf((resources.displayMetrics.widthPixels * 0.9f).toInt(), dp(560)) - dp(32))
                    .coerceAtLeast(dp(48))
            }
            setEnsureMinTouchTargetSize(true)
            minHeight = dp(48)
            setCheckedIcon(context.getDrawable(R.drawable.ic_check_white_24dp))
            isCheckedIconVisible = true
            if (iconRes != null) {
                var icon = context.getDrawable(iconRes)
                // Builds a separate instance from the constant state and mutates it, so the tint
                // applied here does not change the shared drawable.
                icon?.constantState?.newDrawable(resources, context.theme)?.let { icon = it }
                chipIcon = icon?.mutate()
                chipIconTint = ColorStateList.valueOf(resolveColor(R.color.tool_name_color))
            }
            chipIconSize = dp(18).toFloat()
            // The checked state is set before the listener is attached, so building a chip does
            // not change selectedIds or call updateCounts.
            isChecked = toolId in selectedIds
            // The first matching state wins: the checked entry is listed first, and the empty
            // array is the fallback for every other state.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            chipBackgroundColor = ColorStateList(states, intArrayOf(
                ColorBlender.blend(resolveColor(R.color.cardBackground),
                    0.14f, resolvePrimaryColor()),
                resolveColor(R.color.almost_white)
            ))
            setTextColor(ColorStateList(states, intArrayOf(
                resolvePrimaryColor(), resolveColor(R.color.title_color))))
            checkedIconTint = ColorStateList.valueOf(resolvePrimaryColor())
            // The tool icon is hidden while checked, so only the check icon shows, and it
            // reappears when unchecked.
            isChipIconVisible = !isChecked
            setOnCheckedChangeListener { _, checked ->
                if (checked) selectedIds += toolId else selectedIds -= toolId
                isChipIconVisible = !checked
                updateCounts()
            }
        }
    }

    /**
     * Shows InputValidator.nameLength of the trimmed name, in red when it is above 12. Done is
     * enabled only when not saving, when InputValidator.isValidName accepts packName as typed, and
     * when at least one id is selected.
     */
    fun updateCounts() {
        val remaining = InputValidator.nameLength(packName.trim())
        countView.text = getString(R.string.dd_pack_count, remaining)
        countView.setTextColor(resolveColor(
            if (remaining > 12) R.color.red_warning else R.color.dk_gray))
        selectionCountView.text = getString(R.string.dd_pack_selection, selectedIds.size)
        doneButton.apply {
            text = if (saving) getString(R.string.dd_saving)
            else getString(R.string.dd_pack_done, selectedIds.size)
            isEnabled = !saving && InputValidator.isValidName(packName) && selectedIds.isNotEmpty()
        }
    }

    fun adjustLayout() {
        // The usable size is outer's size minus the inset padding, and a zero size before the
        // first layout returns early. Compact means a height under 460dp. Side by side also needs
        // a width of at least 420dp. For example, 800×380dp is compact and side by side, while
        // 360×400dp is compact but stacked.
        val rootHeight = outer.height - outer.paddingTop - outer.paddingBottom
        val rootWidth = outer.width - outer.paddingLeft - outer.paddingRight
        if (rootHeight <= 0 || rootWidth <= 0) return
        val compact = rootHeight < dp(460)
        val landscape = compact && rootWidth >= dp(420)
        // When the orientation flips, form and chooser swap between stacked (form wraps, chooser
        // takes the rest) and two equal columns with an 8dp gap.
        if (body.orientation != if (landscape) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL) {
            body.orientation = if (landscape) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            form.layoutParams = LinearLayout.LayoutParams(
                if (landscape) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
                if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (landscape) 1f else 0f
            )
            chooser.layoutParams = LinearLayout.LayoutParams(
                if (landscape) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
                if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else 0,
                1f
            ).apply { if (landscape) marginStart = dp(8) }
        }
        // Compact mode hides the subtitle and puts the two inputs in one row with an 8dp gap.
        // Otherwise they stack with an 8dp top margin.
        if (wideLayout != compact) {
            wideLayout = compact
            subtitleView.visibility = if (compact) View.GONE else View.VISIBLE
            inputs.orientation = if (compact) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            nameInput.layoutParams = LinearLayout.LayoutParams(
                if (compact) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
                dp(48),
                if (compact) 1f else 0f
            )
            searchInput.layoutParams = LinearLayout.LayoutParams(
                if (compact) 0 else ViewGroup.LayoutParams.MATCH_PARENT,
                dp(48),
                if (compact) 1f else 0f
            ).apply { if (compact) marginStart = dp(8) else topMargin = dp(8) }
        }
        val layout = card.layoutParams as FrameLayout.LayoutParams
        // The card is 90% of the usable width, capped at 560dp. Its height is the usable height
        // minus 16dp, capped at 660dp and at least 1 px. For example, 400×700dp gives 360×660dp.
        val width = minOf((rootWidth * 0.9f).toInt(), dp(560))
        val height = minOf(rootHeight - dp(16), dp(660)).coerceAtLeast(1)
        if (layout.width != width || layout.height != height) {
            layout.width = width
            layout.height = height
            card.layoutParams = layout
        }
        // The card padding takes 32dp, and side by side the 8dp chooser margin takes another 8dp,
        // which is why half of width − 40dp is used. Children of groups that are not ChipGroups,
        // such as the labels, are skipped.
        val chipWidth = if (landscape) (width - dp(40)) / 2 else width - dp(32)
        for (groupIndex in 0 until groups.childCount) {
            val chipGroup = groups.getChildAt(groupIndex) as? ChipGroup ?: continue
            for (chipIndex in 0 until chipGroup.childCount) {
                (chipGroup.getChildAt(chipIndex) as? Chip)?.maxWidth = chipWidth.coerceAtLeast(dp(48))
            }
        }
    }

    /**
     * Does nothing while saving. The unchanged test compares the untrimmed name and the ids as an
     * ordered list. "Keep editing" has no listener and only closes the prompt. "Discard" dismisses
     * without posting any fragment result.
     */
    private fun showDiscardDialog() {
        if (saving) return
        // Nothing changed: close without asking
        if (packName == originalName && selectedIds.toList() == originalIds) {
            dismiss()
            return
        }
        AppDialogBuilder(requireActivity()).apply {
            setTitle(getString(R.string.dd_pack_discard))
            setMessage(getString(R.string.dd_pack_unsaved))
            setNegativeButton(getString(R.string.dd_keep_editing), null)
            setPositiveButton(getString(R.string.dd_discard)) { _, _ ->
                dismiss()
            }
        }.show()
    }
}
