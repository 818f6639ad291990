/*
 * Keeps the note editor screen in step with the chosen skin, with setDocument as the single entry
 * point. It resolves the selection to a skin and shows its label, then rebuilds the palette and
 * toolbar tints and requests the paper bitmap. It then refreshes the thumbnail check marks,
 * recolours the text and, if the selection changed, centres the chosen thumbnail. Listeners wired
 * in init re-run the colour and check steps on input-mode changes, caret moves, edits and strip
 * scrolls, and re-run the paper request on size changes. Order matters: currentSkin and palette
 * must be updated before the steps that read them.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import colors.ColorUtils as ColorAlpha
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityDailyNoteEditorBinding
import com.Belnofen.WoodenLetter.databinding.ItemDailyNoteSkinChoiceBinding
import com.Belnofen.WoodenLetter.util.WoodUtils
import kotlin.math.roundToInt

/**
 * Applies the selected note skin to the editor screen: page palette, toolbar and
 * text colours, the paper image and the skin-choice strip.
 */
class DailyNoteEditor(
    /** Views of the note editor screen. */
    val binding: ActivityDailyNoteEditorBinding,
    /** Callback supplied by the host. */
    val valueListener: DailyEditorCallback
) {
    val context: Context = binding.root.context
    /** Text cursor drawable (API 29+), tinted to match the current skin. */
    private val textCursorDrawable: Drawable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Uses the body's own cursor drawable, or falls back to the theme attribute; the finally
        // block recycles the TypedArray even if reading fails.
        binding.ddEditorBody.textCursorDrawable ?: context.obtainStyledAttributes(
            intArrayOf(android.R.attr.textCursorDrawable)
        ).let { array ->
            try {
                array.getDrawable(0)
            } finally {
                array.recycle()
            }
        }
    } else null
    /**
     * Tint for the cursor on skins without an image, read once from the theme's
     * colorControlActivated.
     */
    private val accentTint: ColorStateList? =
        context.obtainStyledAttributes(intArrayOf(android.R.attr.colorControlActivated))
            .let { array ->
                try {
                    array.getColorStateList(0)
                } finally {
                    array.recycle()
                }
            }
    val paperRenderer = DailyNoteSkinLoader(binding.notePaper, true)
    /**
     * Starts with a null selection, and init passes this same value to setDocument, so the first
     * call counts as unchanged and posts no strip scroll.
     */
    private var document = NoteSkinSelection(null)
    private var defaultSkin = DailyNoteSkins.defaultSkin
    var currentSkin = defaultSkin
    /**
     * Built here from the default skin and replaced on every applySkin; other methods read it, so
     * applySkin must run before them.
     */
    var palette: NotePagePalette = DailyViewHelper.createPalette(context, currentSkin)
        private set

    /**
     * Only read when showSkinLabel runs, so a change shows at the next setDocument.
     */
    var titleBold = false
    /**
     * Receives the new palette at the end of applySkin; it is still null during init, so the first
     * palette is never delivered through it.
     */
    var onPaletteChanged: DailyEditorCallback? = null

    /** Skin value, width and height of the paper image last requested. */
    private var lastPaperSize: Triple<Any?, Int, Int>? = null

    /**
     * One entry per skin in largestSkins, each inflated, tagged with its ref and added to the
     * strip, with its own loader drawing into the thumbnail.
     */
    val skinChoices: ArrayList<SkinChoice> =
        DailyNoteSkins.largestSkins.mapTo(ArrayList()) { skin ->
            val item = ItemDailyNoteSkinChoiceBinding.inflate(LayoutInflater.from(context))
            item.root.contentDescription = context.getString(skin.name)
            item.root.tag = skin.ref
            binding.noteSkinStrip.addSkinItem(item.root)
            SkinChoice(
                skin,
                item,
                DailyNoteSkinLoader(item.noteSkinThumb, false)
            )
        }

    init {
        binding.noteSave.setTextColor(WoodUtils.getAccentColor(context))
        binding.noteAll.setTextColor(binding.noteSave.textColors)

        // Entering or leaving input mode changes toolbar and body colours, so they are recomputed.
        binding.root.onInputModeChanged = ObserverTypes.RetryEvent { applyTextColors() }
        binding.noteDocumentScroll.isSmoothScrollingEnabled = false
        // Both user scrolls and any horizontal scroll change re-run the check refresh.
        binding.noteDocumentScroll.onUserScroll = { updateSkinChecks() }
        binding.noteDocumentScroll.setOnScrollChangeListener { _, scrollX, _, oldScrollX, _ ->
            if (scrollX != oldScrollX) updateSkinChecks()
        }
        // Paper size changes re-request the bitmap; updatePaperSize skips the request when nothing
        // relevant changed.
        binding.root.onPaperSize = ObserverTypes.BiBooleanFunction { _, _ -> updatePaperSize() }
        binding.noteDocument.onBlankPaperTap = { _, _ -> binding.ddEditorBody.requestFocus() }
        binding.ddEditorBody.onCaretChanged = { applyTextColors() }
        binding.ddEditorBody.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every finished edit re-runs the check refresh.
            override fun afterTextChanged(s: Editable?) {
                updateSkinChecks()
            }
        })

        skinChoices.forEach { choice ->
            val item = choice.binding.root
            val card = choice.binding.noteSkinThumb
            item.setOnClickListener { _ -> setDocument(NoteSkinSelection(choice.skin.ref.toStorageString())) }
            // The thumbnail is reloaded at the card's size only when the item's width changes;
            // height-only changes do not trigger it.
            item.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if (right - left != oldRight - oldLeft) {
                    choice.renderer.load(
                        NoteSkinSelection(choice.skin.ref.toStorageString()), card.width, card.height
                    ) { card.invalidate() }
                }
            }
            card.previewTopCrop = false
            card.background = GradientDrawable().apply {
                // Solid skins show the page colour; image skins leave the thumbnail uncovered.
                setColor(
                    if (choice.skin.asset == null) context.getColor(R.color.dd_page)
                    else Color.TRANSPARENT
                )
                // A radius of 2.3333 dp converted to pixels, e.g. 7 px at density 3.
                cornerRadius = context.resources.displayMetrics.density * 2.3333333f
            }
            // Clips the thumbnail to the rounded background outline.
            card.clipToOutline = true
        }

        // First application of the skin to the whole screen.
        setDocument(document)
    }

    /** Re-paints the skin label, toolbar controls and editor text for the current skin and input mode. */
    private fun applyTextColors() {
        binding.noteSkinName.setTextColor(
            if (isImmersive) palette.accent
            else context.getColor(currentSkin.titleColor ?: R.color.black)
        )
        binding.noteSkinSubtitle.setTextColor(palette.secondary)
        binding.root.updateFontButton()
        // Text colours come from the current skin.
        val textColors = currentSkin.colors
        val inputMode = binding.root.inputMode
        // Image skins take enabled and disabled colours straight from the palette.
        val controlColors = if (isImmersive) {
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(palette.disabled, palette.accent)
            )
        } else {
            // Otherwise the base is the accent in input mode, or the plain text colour. Its
            // disabled colour scales the base alpha, e.g. 255 × 0.38 = 96.9, rounded to 97.
            val base = if (inputMode) WoodUtils.getAccentColor(context)
            else context.getColor(R.color.dd_text)
            val value = TypedValue()
            // Theme's disabled alpha, 0.38 when the theme does not define it.
            val disabledAlpha = if (context.theme.resolveAttribute(android.R.attr.disabledAlpha, value, true)) {
                value.float
            } else 0.38f
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(
                    ColorAlpha.withAlpha(base, (Color.alpha(base) * disabledAlpha).roundToInt().coerceIn(0, 255)),
                    base
                )
            )
        }
        binding.noteFont.setTextColor(controlColors)
        binding.noteList.imageTintList = controlColors
        binding.noteUndo.imageTintList = controlColors
        binding.noteRedo.imageTintList = controlColors
        binding.ddEditorBody.setTextColor(
            context.getColor(if (inputMode) textColors.inputBody else textColors.body)
        )
        binding.ddEditorBody.setHintTextColor(context.getColor(textColors.hint))
        binding.noteDate.setTextColor(
            if (isImmersive) palette.secondary
            else context.getColor(if (inputMode) textColors.inputDate else textColors.date)
        )
    }

    /** Applies the skin's palette to the page, toolbar buttons and text cursor. */
    private fun applySkin(skin: NoteSkinDescriptor) {
        val colors = DailyViewHelper.createPalette(context, skin)
        palette = colors
        binding.root.pagePalette = colors
        binding.root.immersivePageTheme = skin.asset != null
        if (isImmersive) {
            binding.root.setBackgroundColor(colors.background)
        } else binding.root.background = null
        binding.noteBottomBar.setBackgroundColor(colors.background)
        binding.noteToolbarDivider.setBackgroundColor(colors.divider)
        // Reads currentSkin rather than the parameter; they agree because setDocument passes
        // currentSkin after showSkinLabel sets it.
        val immersiveText = isImmersive
        binding.noteBack.imageTintList = if (immersiveText) DailyViewHelper.createTextColorStates(colors)
        else ColorStateList.valueOf(context.getColor(R.color.dd_text))
        val accentText = if (immersiveText) DailyViewHelper.createTextColorStates(colors)
        else ColorStateList.valueOf(WoodUtils.getAccentColor(context))
        binding.noteAll.setTextColor(accentText)
        binding.noteSave.setTextColor(accentText)
        listOf(
            binding.noteBack,
            binding.noteAll,
            binding.noteSave,
            binding.noteList,
            binding.noteUndo,
            binding.noteRedo
        ).forEach {
            it.background = if (immersiveText) DailyViewHelper.createRippleBackground(context, colors)
            else null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same drawable.
            textCursorDrawable?.let {
                it.mutate()
                    .setTintList(if (immersiveText) ColorStateList.valueOf(colors.accent) else accentTint)
                binding.ddEditorBody.textCursorDrawable = it
                binding.ddEditorBody.invalidate()
            }
        }
        onPaletteChanged?.invoke(colors)
    }

    /**
     * A skin counts as immersive when it has an image asset.
     */
    val isImmersive get() = currentSkin.asset != null

    /**
     * Sets currentSkin, so it must run before applySkin and applyTextColors, which read it through
     * isImmersive.
     */
    private fun showSkinLabel(skin: NoteSkinDescriptor) {
        currentSkin = skin
        bindLockableLabel(binding.noteSkinName, skin.name, titleBold)
        binding.noteSkinSubtitle.text = skin.subtitle?.let(context::getString).orEmpty()
        binding.root.updateSkinSubtitle()
    }

    /**
     * Runs every refresh step even when the value is unchanged; only the strip scroll depends on a
     * change.
     */
    fun setDocument(value: NoteSkinSelection) {
        val changed = document != value
        document = value
        // The label and colours use the skin returned by validateSkin for the selection.
        showSkinLabel(DailyNoteSkins.validateSkin(DailyNoteSkins.findSkin(value)))
        applySkin(currentSkin)
        updatePaperSize()
        updateSkinChecks()
        applyTextColors()
        // Posted so the strip has laid out and child positions are known.
        if (changed) binding.noteSkinStrip.post {
            val selected = skinChoices.find { it.skin.ref == value.toNoteSkinRef() }?.binding?.root
            selected ?: return@post
            val strip = binding.noteSkinStrip
            // Centres the thumbnail, e.g. left 600, strip width 400, item width 100 gives 600 −
            // 150 = 450.
            val target = selected.left - (strip.width - selected.width) / 2
            strip.smoothScrollTo(target, strip.scrollY)
        }
    }

    private fun updatePaperSize() {
        val width = binding.notePaper.width
        val height = binding.notePaper.height
        // Before layout the size is zero; the onPaperSize callback calls this again later.
        if (width <= 0 || height <= 0) return
        val skin = DailyNoteSkins.findSkin(document)
        val asset = skin.asset
        // Skins without an asset use a 1080 × 1500 aspect ratio.
        val skinWidth = asset?.width ?: 1080
        val skinHeight = asset?.height ?: 1500
        require(skinWidth > 0 && skinHeight > 0)
        // Keeps the skin's aspect ratio at the view width, e.g. 720 × 1500 / 1080 = 1000, and is
        // never below 1.
        val imageHeight = maxOf(1, Math.rint(width.toDouble() * skinHeight / skinWidth).toInt())
        val size = Triple(document.storedValue, width, imageHeight)
        // Skips reloading when the stored selection and both dimensions match the last request.
        if (size == lastPaperSize) return
        lastPaperSize = size
        paperRenderer.load(document, width, imageHeight) { binding.notePaper.invalidate() }
    }

    private fun updateSkinChecks() {
        val accent = palette.accent
        val density = context.resources.displayMetrics.density
        skinChoices.forEach { choice ->
            val item = choice.binding.root
            val badge = choice.binding.noteSkinCheck
            val selected = DailyNoteSkins.findSkin(document).ref ==
                choice.skin.ref
            item.isSelected = selected
            item.foreground = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadius = 3.3333333f * density
                // The stroke is 4/3 dp when selected and 2/3 dp otherwise, truncated: at density 3
                // that is 4 px or 2 px, and at density 1 the unselected 0.67 becomes 0, raised to
                // 1.
                setStroke(
                    maxOf(1, ((if (selected) 4f else 2f) / 3f * density).toInt()),
                    if (selected) accent else palette.divider
                )
            }
            badge.visibility = if (selected) View.VISIBLE else View.GONE
            badge.imageTintList = ColorStateList.valueOf(palette.onAccent)
            badge.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(accent)
            }
        }
    }
}
