/*
 * Builds a list of pack cards in the container and keeps it matched to the stored packs.
 * refreshCards loads packs on the IO dispatcher, then inflates one card per pack with its name,
 * subtitle, up to three overlapping tool icons and a menu button. The card and its menu button
 * each get a PackItemClickListener. removePack deletes a pack off the main thread, reloads the
 * list and offers an undo snackbar. A preference listener and a lifecycle observer are registered
 * at construction, and the released flag makes later calls return early.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.PreferenceChangeListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetEditDialog
import com.Belnofen.WoodenLetter.daily.WidgetFactory
import com.Belnofen.WoodenLetter.program.dailyutils.colorhelper.MultiActionClickListener as DispatchClickListener
import com.Belnofen.WoodenLetter.program.imageutils.protractor.DispatchFunction
import com.Belnofen.WoodenLetter.services.sync.FeatureScopeRegistry
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.google.android.material.snackbar.Snackbar
import app.home.tiles.Pack2
import app.home.tiles.PackRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * hasPacks is told after each successful load whether any pack exists; it is not called when
 * loading fails.
 */
class PackCardsPanel(
    val fragment: Fragment,
    val container: LinearLayout,
    val hasPacks: DispatchFunction,
) {
    val preferences = SettingsStore.getDefaultPrefs()
    val prefsListener: SharedPreferences.OnSharedPreferenceChangeListener =
        PreferenceChangeListener(2, this)
    /**
     * Each refreshCards call increments this, and a load whose captured number no longer matches
     * drops its result, so only the newest request touches the views.
     */
    var refreshGen = 0L
    var refreshJob: Job? = null
    /**
     * Once true, deletePack and refreshCards return at once and removePack skips its toast, reload
     * and snackbar.
     */
    var released = false

    // Cleared once a pack removal has finished
    var pendingDelete = false

    /**
     * Runs during construction, so the fragment must already have a view; viewLifecycleOwner
     * throws when it has none.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(prefsListener)
        fragment.viewLifecycleOwner.lifecycle.addObserver(
            PackCardsObserver(this)
        )
    }

    /**
     * Multiplies by screen density and truncates toward zero: at density 2.75, 19 dp gives 52.25,
     * returned as 52.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * container.context.resources.displayMetrics.density).toInt()
    }

    fun deletePack(pack: Pack2) {
        if (released) return
        // Launched in the view lifecycle scope, so the work is cancelled when the fragment's view
        // is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            PackEditorOpenerCoroutine(this@PackCardsPanel, pack).openEditor()
        }
    }

    fun refreshCards() {
        if (released) return
        val gen = ++refreshGen
        refreshJob?.cancel()
        refreshJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Calls made in quick succession collapse into one load, because each new call cancels
            // the job still waiting here.
            delay(16)
            val result = withContext(Dispatchers.IO) {
                // A failure in scope resolution or loading becomes a failed Result instead of
                // escaping the coroutine.
                runCatching {
                    val sd = FeatureScopeRegistry.resolveScope("packs")
                    sd to PackRepository.loadPacks(sd)
                }
            }
            // A newer refresh has started, or the view is gone
            if (gen != refreshGen) return@launch
            if (fragment.view == null) return@launch

            // On failure the list is replaced by a single error message and hasPacks is not
            // called.
            val (scopeDir, packs) = result.getOrNull() ?: return@launch run {
                container.removeAllViews()
                container.visibility = View.VISIBLE
                container.addView(TextView(container.context).apply {
                    text = context.getString(R.string.dd_pack_failed)
                })
            }
            hasPacks.invoke(packs.isNotEmpty())
            container.removeAllViews()
            container.visibility = View.VISIBLE

            // With no packs only the empty-state text is added, since the loop below runs zero
            // times.
            if (packs.isEmpty()) {
                container.addView(
                    WidgetFactory(container.context).createTextView(
                        R.string.dd_packs_empty
                    ).apply {
                        setPadding(dpToPx(8), dpToPx(12), dpToPx(8), dpToPx(20))
                    }
                )
            }

            packs.forEachIndexed { index, pack ->
                val item = LayoutInflater.from(container.context).inflate(
                    R.layout.item_affair_pack, container, false
                ) as LinearLayout

                val surface = WidgetFactory(container.context)
                var cardColor = container.context.getColor(R.color.dd_section)
                if (ThemeManager.isNightModeEnabled()) {
                    // In night mode the card colour gets alpha 128, about half opacity.
                    cardColor = ColorUtils.setAlphaComponent(cardColor, 128)
                }
                item.background = surface.createCardBackground(cardColor)
                item.clipToOutline = true

                item.findViewById<TextView>(R.id.tv_affair_title).apply {
                    text = pack.packName
                    setTextColor(context.getColor(R.color.dd_text))
                }

                item.findViewById<TextView>(R.id.tv_affair_subtitle).apply {
                    val description = PackRepository.subtitleFor(
                        container.context,
                        pack.toolIds
                    )
                    // An empty subtitle from subtitleFor is replaced by a fallback label.
                    text = description.ifEmpty {
                        container.context.getString(R.string.dd_pack_unavailable)
                    }
                    setTextColor(container.context.getColor(R.color.dd_secondary))
                }
                // The inflated layout's icon view is removed from every card.
                item.removeView(item.findViewById(R.id.iv_affair_icon))

                // Unknown ids are skipped before taking three, so a pack with five ids, two of
                // them unknown, still shows three icons.
                val resolvedTools = pack.toolIds.mapNotNull { id ->
                    PackRepository.findTool(id.toInt())
                }.take(3)

                if (resolvedTools.isNotEmpty()) {
                    // Icons are 28 dp wide and each starts 19 dp after the previous one,
                    // overlapping by 9 dp; three tools give 2 * 19 + 28 = 66 dp, one tool gives 28
                    // dp.
                    val stripWidth = dpToPx((resolvedTools.size - 1) * 19 + 28)
                    val strip = FrameLayout(container.context).apply {
                        // The icons set no content description, and the strip and all its children
                        // are excluded from accessibility.
                        importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    }
                    resolvedTools.forEachIndexed { i, tool ->
                        strip.addView(
                            ImageView(container.context).apply {
                                val source = context.getDrawable(tool.iconRes)
                                setImageDrawable(
                                    (source?.constantState
                                        ?.newDrawable(resources, context.theme) ?: source)
                                        ?.mutate()
                                )
                                imageTintList = ColorStateList.valueOf(
                                    context.getColor(R.color.tool_name_color)
                                )
                                setPadding(dpToPx(5))
                                background = GradientDrawable().apply {
                                    shape = GradientDrawable.OVAL
                                    setColor(context.getColor(R.color.tool_bg_color))
                                    // The stroke in the card background colour separates the
                                    // overlapping circles.
                                    setStroke(dpToPx(2), context.getColor(R.color.cardBackground))
                                }
                            },
                            FrameLayout.LayoutParams(dpToPx(28), dpToPx(28)).apply {
                                marginStart = dpToPx(i * 19)
                            }
                        )
                    }
                    item.addView(
                        strip,
                        LinearLayout.LayoutParams(stripWidth, dpToPx(28)).apply {
                            marginStart = dpToPx(8)
                        }
                    )
                }

                val menuButton = TextView(container.context).apply {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.dd_ic_more, 0, 0, 0
                    )
                    gravity = Gravity.CENTER
                    compoundDrawableTintList = ColorStateList.valueOf(
                        context.getColor(R.color.dd_secondary)
                    )
                    setPadding(dpToPx(12))
                    setTextColor(context.getColor(R.color.dk_gray))
                    contentDescription = context.getString(
                        R.string.dd_pack_more,
                        pack.packName
                    )
                    isFocusable = true
                    // The menu button passes 0 to PackItemClickListener and the whole card passes
                    // 1.
                    setOnClickListener(
                        PackItemClickListener(
                            scopeDir,
                            this@PackCardsPanel,
                            pack,
                            0
                        )
                    )
                }
                item.addView(
                    menuButton,
                    LinearLayout.LayoutParams(dpToPx(48), dpToPx(48))
                )

                item.setOnClickListener(
                    PackItemClickListener(
                        scopeDir,
                        this@PackCardsPanel,
                        pack,
                        1
                    )
                )

                container.addView(
                    item,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only cards after the first get an 8 dp gap above them.
                        if (index > 0) {
                            topMargin = dpToPx(8)
                        }
                    }
                )
            }
        }
    }

    suspend fun removePack(pack: Pack2, ownerScope: String) {
        // RemovePackCoroutine runs on the IO dispatcher and returns the pack's former index
        // together with the outcome.
        val (index, result) = withContext(Dispatchers.IO) {
            RemovePackCoroutine(pack, ownerScope)()
        }
        // Reset before the checks below, so an early return still leaves it false.
        pendingDelete = false
        // If the fragment left its activity or the panel was released during removal, no UI is
        // shown.
        if (!fragment.isAdded || released) return
        if (result.isFailure) {
            Toast.makeText(
                container.context,
                container.context.getString(R.string.dd_pack_failed),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The list is reloaded first, so the removed card is gone while the snackbar is showing.
        refreshCards()
        val snackbar = Snackbar.make(
            container,
            container.context.getString(R.string.dd_deleted),
            Snackbar.LENGTH_LONG
        )
        val undoLabel = container.context.getString(R.string.dd_undo)
        // Undo puts the pack back at its former position
        snackbar.setAction(
            undoLabel,
            DispatchClickListener(this, pack, index, ownerScope, 1)
        )
        snackbar.show()
    }

    companion object {
        /**
         * Pads the container's bottom by how far the host view extends past the visible bottom of
         * the window, plus 16 dp.
         */
        fun updateBottomPadding(
            hostView: View,
            container: LinearLayout,
            dialog: BottomSheetEditDialog,
            panel: PackCardsPanel,
            windowBottomRef: Ref.IntRef,
        ) {
            // Before the first layout the height and screen position are not meaningful, so
            // nothing is done.
            if (!hostView.isLaidOut) return

            // On API 30 and later the visible bottom is the activity window's bottom bound minus
            // the value in windowBottomRef; earlier versions use the dialog decor view's visible
            // display frame.
            val visibleBottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val currentBottom = panel.fragment.requireActivity()
                    .windowManager
                    .currentWindowMetrics
                    .bounds
                    .bottom
                currentBottom - windowBottomRef.element
            } else {
                val visibleRect = Rect()
                dialog.window?.decorView?.getWindowVisibleDisplayFrame(visibleRect)
                visibleRect.bottom
            }
            val location = IntArray(2)
            hostView.getLocationOnScreen(location)
            // Example: a host 800 px tall with its top at 300 px ends at 1100; with the visible
            // bottom at 1000, 100 px are covered and the padding becomes 100 px plus 16 dp. A
            // negative overlap is clamped to 0.
            val value = hostView.height + location[1] - visibleBottom
            val edgePadding = if (value < 0) 0 else value
            val paddingBottom = edgePadding + panel.dpToPx(16)
            if (container.paddingBottom != paddingBottom) {
                container.setPadding(
                    container.paddingLeft,
                    container.paddingTop,
                    container.paddingRight,
                    paddingBottom
                )
            }
        }
    }
}
