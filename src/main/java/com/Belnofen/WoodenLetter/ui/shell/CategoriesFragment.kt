/*
 * Builds the tool-categories screen: a horizontal strip of recent tools, one collapsible card per
 * tool category with online apps placed right after the tool they follow, and, when `isEmbedded`
 * is true, a favorites-only list with drag sorting and a launch-page checkbox instead.
 * `onViewCreated` restores which categories are expanded from preferences, then registers
 * observers for favorites, preferences, online app data and app state. Each of those observers
 * ends in `rebuildCategories` followed by `applyCategoryStyles`, and that pairing is kept
 * everywhere because the second wraps and spaces whatever the first created. Expand and collapse
 * go through `animateExpandToggle`, which records running animators in `expandAnimators` so later
 * toggles, rebuilds and `onDestroyView` can cancel them. `onDestroyView` unregisters each listener
 * that `onViewCreated` registered.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.tools2.ToolsHelper
import apps.AppIds
import app.valmeto.callbacks.BaseFragment
import com.Belnofen.WoodenLetter.AppStateViewModel
import com.Belnofen.WoodenLetter.AppStateViewModelFactory
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.model.OnlineAppModel
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorLayout as ClippingFrameLayout
import app.model2.OptionsDialog as ToolOptionsDialog
import com.Belnofen.WoodenLetter.routers.ToolLauncher
import com.Belnofen.WoodenLetter.ui.online.OnlineItemBase as CategoryEntry
import com.Belnofen.WoodenLetter.ui.online.OnlineChipIconTarget as ChipIconTarget
import com.Belnofen.WoodenLetter.ui.online.OnlineAppItem as OnlineAppEntry
import com.Belnofen.WoodenLetter.ui.online.OnlineAppIconBinder
import com.Belnofen.WoodenLetter.ui.online.OnlineAppUtils
import com.Belnofen.WoodenLetter.ui.online.OnlineAppsFragment as OnlineToolsFragment
import com.Belnofen.WoodenLetter.ui.online.OnlineAppViewModel as OnlineToolsViewModel
import com.Belnofen.WoodenLetter.ui.online.LocalToolItem as ToolEntry
import com.Belnofen.WoodenLetter.util.ColorUtil
import com.Belnofen.WoodenLetter.util.helper.PreferenceHelper
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import favorites.FavoriteTools
import com.google.android.material.chip.ChipGroup.LayoutParams as FlowLayoutParams
import kotlin.math.ceil
import kotlin.math.max
import tools.ToolCategory
import app.home.tiles.Tool as ToolItem
import com.Belnofen.WoodenLetter.ui.shell.ToolListStyle as ToolLayoutStyle
import com.Belnofen.WoodenLetter.ui.shell.TwoColumnLayout as ToolListLayout
import com.Belnofen.WoodenLetter.ui.shell.MaxWidthChipGroup as ToolChipGroup
import com.Belnofen.WoodenLetter.ui.shell.IconChip as ToolChip
import com.Belnofen.WoodenLetter.ui.shell.EqualWidthGridLayout as FavoritesGridLayout
import com.Belnofen.WoodenLetter.ui.shell.ShellScrollView as RecentScrollView
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import tools.ToolVisibility

open class CategoriesFragment : BaseFragment() {

    /**
     * Hidden when embedded; `applyCategoryStyles` always appends it as the last block, after the
     * recent strip and all category cards.
     */
    lateinit var onlineSection: View
    /**
     * Receives every category card, or the favorites content when embedded;
     * `::categoryContainer.isInitialized` serves as the "view has been created" check in
     * `refreshContent` and `onResume`.
     */
    lateinit var categoryContainer: LinearLayout
    lateinit var recentContainer: LinearLayout
    /**
     * Set only by `setupFavoritesSort`; while it reports an active drag, `refreshContent` does
     * nothing and `favoritesListener` skips rebuilding so the dragged views are not removed under
     * the user's finger.
     */
    var sortSession: FavoriteDragController? = null
    /**
     * Non-null only in non-embedded mode, between `onViewCreated` and `onDestroyView`.
     */
    var prefsSync: CategoryVisibilitySync? = null
    /**
     * Read and cleared once in `onViewCreated`: FAVORITES switches the pager to the favorites
     * page, ALL is ignored, and any other category is expanded, saved and scrolled into view.
     */
    var pendingCategory: ToolCategory? = null
    /**
     * Reacts only to the recent-strip key, which the recent section's own toggle writes, so a tap
     * on that toggle redraws through this listener rather than directly; the `view` check skips
     * the rebuild when no view exists.
     */
    val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == KEY_RECENT_EXPANDED && view != null) {
            rebuildRecent()
            applyCategoryStyles()
        }
    }
    /**
     * Replaced only when the view model delivers a list that differs from the current one;
     * `rebuildCategories` reads it to interleave online apps with local tools.
     */
    var onlineApps: List<OnlineAppModel.AppData> = emptyList()

    /**
     * Reloaded in `onViewCreated`, `onResume` and `refreshStyle`; it decides between grid, capsule
     * chips and the two-column list for every container built later.
     */
    var layoutStyle: ToolLayoutStyle = ToolsHelper.loadToolStyle()
    /**
     * Insertion order is kept, so `saveExpandedCategories` writes names in the order the
     * categories were expanded or restored.
     */
    val expandedCategories = LinkedHashSet<ToolCategory>()
    /**
     * Keyed by the collapse host of each card, so each host has at most one running height
     * animation; entries are removed when an animation ends or is replaced.
     */
    val expandAnimators = LinkedHashMap<View, ValueAnimator>()
    /**
     * Stored in a property so the same instance can be added with `addIfAbsent` and later removed
     * in `onDestroyView`; a fresh lambda on each call would never match on removal.
     */
    val favoritesListener: () -> Unit = {
        if (view != null) {
            if (sortSession?.isDrag() != true) rebuildCategories()
            applyCategoryStyles()
        }
    }

    /**
     * `pos` is an app id from `AppIds.toAppId`; -1 returns without opening anything. The dialog
     * also needs the activity's bottom navigation view, so nothing opens outside `MainActivity` or
     * before that view exists.
     */
    fun showToolOptions(pos: Int) {
        val activity = activity as? MainActivity ?: return
        val viewPagerTop = activity.bottomNavigation ?: return
        if (pos == -1) return

        ToolOptionsDialog(viewPagerTop, pos, -1)
            .show(parentFragmentManager, "ToolOptionsDialog")
    }

    /**
     * Embedded and full modes inflate the same layout; the mode differences are applied afterwards
     * in code.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_categories_new, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts transparent; in non-embedded mode `applyCategoryStyles` later sets either the
        // theme colour or transparency depending on whether a theme image is active.
        view.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        categoryContainer = view.findViewById(R.id.container_categories_list)
        recentContainer = view.findViewById(R.id.container_all_recent)
        onlineSection = view.findViewById(R.id.section_online_tools)

        // 仅在非嵌入模式下加载完整的在线工具区
        if (!isEmbedded && childFragmentManager.findFragmentById(R.id.container_online_tools) == null) {
            // The `findFragmentById` check keeps a second online fragment from being added after
            // recreation, when the child fragment manager has already restored the first one.
            val fragment = OnlineToolsFragment().apply {
                arguments = Bundle().apply { putBoolean("embedded_in_all_tools", true) }
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.container_online_tools, fragment, null)
                .commit()
        }

        // Tapping the empty area ends an ongoing favorites drag.
        view.setOnClickListener { sortSession?.finishDrag() }
        if (!isEmbedded) {
            // Only the exact saved value "FAVORITES" acts here, by switching the activity to its
            // favorites tab; any other or missing value leaves the tab alone.
            val selectedCategory = savedInstanceState?.getString(
                "selected_tool_category"
            )
            if (selectedCategory == "FAVORITES") {
                (activity as? MainActivity)?.selectFavoritesTab()
            }
        }

        layoutStyle = ToolsHelper.loadToolStyle()
        expandedCategories.clear()
        // Restore the saved expansion state; older saves fall back to all categories expanded.
        val prefs = PreferenceHelper.getInstance()
        // `null` means the key was never written, which differs from a saved empty list: an empty
        // list keeps every category collapsed, while `null` falls back to expanding all of them.
        val expandedNames = if (prefs.getDefaultPreferences().contains(KEY_EXPANDED_CATEGORIES)) {
            prefs.getStringList(KEY_EXPANDED_CATEGORIES, emptyList()) ?: emptyList()
        } else {
            null
        }
        val expandedCategoriesVersion = prefs.getDefaultPreferences()
            .getInt(KEY_CATEGORY_EXPANSION_VERSION, 0)
        val selectableCategoryNames = ToolRegistry.categories()
            .map { it.category.name }
        // With no saved list or a stored version below 3, every registry category counts as
        // expanded. Otherwise each saved name goes through `fromName`, so a recognised name
        // becomes its enum name, an unrecognised one stays as written, and duplicates are dropped:
        // saved ["A", "A", "X"] with X unknown becomes ["A", "X"].
        val orderedCategoryNames = when {
            expandedNames == null || expandedCategoriesVersion < CURRENT_CATEGORY_EXPANSION_VERSION ->
                selectableCategoryNames
            else -> expandedNames.map { savedName ->
                ToolCategory.fromName(savedName)?.name ?: savedName
            }.distinct()
        }
        // Writes only when the list changed or the stored version is old. `maxOf` keeps a stored
        // version that is already higher than 3, so the migration is not repeated and the version
        // is never lowered.
        if (orderedCategoryNames != expandedNames ||
            expandedCategoriesVersion < CURRENT_CATEGORY_EXPANSION_VERSION
        ) {
            prefs.getDefaultPreferences().edit()
                .putString(KEY_EXPANDED_CATEGORIES, Gson().toJson(orderedCategoryNames))
                .putInt(
                    KEY_CATEGORY_EXPANSION_VERSION,
                    maxOf(expandedCategoriesVersion, CURRENT_CATEGORY_EXPANSION_VERSION)
                )
                .apply()
        }
        // Names that `fromName` cannot resolve remain in preferences but never enter
        // `expandedCategories`.
        orderedCategoryNames.forEach { name ->
            ToolCategory.fromName(name)?.let(expandedCategories::add)
        }

        // Runs before the pending category is handled so the category cards exist when it adds,
        // rebuilds and looks up the target row.
        refreshContent()
        val category = pendingCategory
        pendingCategory = null
        if (category == ToolCategory.FAVORITES) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                mainActivity.viewPager?.setCurrentItem(mainActivity.favoritesPageIndex, false)
            }
        } else if (category != null && category != ToolCategory.ALL) {
            // The rebuild that follows creates the target card in its expanded state without
            // animation, because `rebuildCategories` passes `animate = false` for the initial
            // state.
            expandedCategories.add(category)
            saveExpandedCategories()
            rebuildCategories()
            applyCategoryStyles()
            // Posted so layout has run first. An empty `Rect` offset into the scroll view's
            // coordinates yields the row's top, for example a row 600px below the content top
            // scrolls to 600.
            categoryContainer.post {
                val row = categoryContainer.findViewWithTag<View>(category.name)
                val scrollView = view.findViewById<NestedScrollView>(R.id.scroll_cat_content)
                if (row != null && scrollView != null) {
                    val bounds = Rect()
                    scrollView.offsetDescendantRectToMyCoords(row, bounds)
                    scrollView.smoothScrollTo(0, bounds.top)
                }
            }
        }

        if (!isEmbedded) {
            // Scoped to the activity, so this fragment and the embedded online child fragment
            // share one view model and one app list.
            val onlineViewModel = ViewModelProvider(requireActivity())
                .get(OnlineToolsViewModel::class.java)
            // Failed results (`getOrNull()` returning null) are ignored and keep the previous
            // list; an equal list skips the costly rebuild.
            onlineViewModel.appListData.observe(viewLifecycleOwner) { result ->
                val data = result.getOrNull() ?: return@observe
                if (onlineApps != data) {
                    onlineApps = data
                    rebuildCategories()
                    applyCategoryStyles()
                }
            }
            // `onResume` calls `refresh(true)` on the same view model; this call passes `false`.
            onlineViewModel.refresh(false)
        }

        // Favorites are loaded before the listener is attached, so the first rebuild already sees
        // the stored favorites.
        FavoriteTools.load()
        FavoriteTools.listeners.addIfAbsent(favoritesListener)

        PreferenceHelper.getInstance().getDefaultPreferences()
            .registerOnSharedPreferenceChangeListener(prefsListener)
        if (!isEmbedded) {
            // Category tools, Online tools and favorites must move as one family when
            // a visibility preference changes.
            val sync = CategoryVisibilitySync(this) {
                if (view != null) {
                    rebuildCategories()
                    applyCategoryStyles()
                }
            }
            prefsSync = sync
            val appStateViewModel = ViewModelProvider(requireActivity(), AppStateViewModelFactory())
                .get(AppStateViewModel::class.java)
            // Registered here and unregistered in `onDestroyView`, together with `sync.cancel()`.
            sync.preferenceHelper.getDefaultPreferences()
                .registerOnSharedPreferenceChangeListener(sync.preferenceListener)
            // Bound to `viewLifecycleOwner`, so app-state updates stop reaching `sync` once the
            // view is destroyed.
            appStateViewModel.updates.observe(viewLifecycleOwner) {
                sync.onAppStateChanged()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuild once the new configuration has been applied to the view.
        view?.post {
            if (view != null) {
                rebuildCategories()
                applyCategoryStyles()
            }
        }
    }

    override fun onDestroyView() {
        // Ends any drag before its views are detached, then unregisters each listener that
        // `onViewCreated` added. Running expand animators are cancelled so their update callbacks
        // no longer touch destroyed views.
        sortSession?.finishDrag()
        sortSession = null
        prefsSync?.let {
            it.preferenceHelper.getDefaultPreferences()
                .unregisterOnSharedPreferenceChangeListener(it.preferenceListener)
            it.cancel()
        }
        prefsSync = null
        // Drop the favorites listener with the view.
        FavoriteTools.listeners.remove(favoritesListener)

        PreferenceHelper.getInstance().getDefaultPreferences()
            .unregisterOnSharedPreferenceChangeListener(prefsListener)
        cancelExpandAnimators()
        // Drop any running transform before the view is destroyed.
        categoryContainer.animate().cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only the full screen owns the online list; the embedded favorites page never shows it.
        if (!isEmbedded) {
            ViewModelProvider(requireActivity())
                .get(OnlineToolsViewModel::class.java)
                .refresh(true)
        }
        // Re-apply style when the user changes capsule/card style in Settings.
        if (::categoryContainer.isInitialized) {
            // Picks up a style changed in Settings while this screen was not visible;
            // `refreshContent` still does nothing if a drag is in progress.
            val newStyle = ToolsHelper.loadToolStyle()
            layoutStyle = newStyle
            refreshContent()
        }
    }

    override fun onStop() {
        // A drag is not carried across the fragment being stopped; the session is dropped and a
        // new one is created by the next favorites rebuild.
        sortSession?.finishDrag()
        sortSession = null
        super.onStop()
    }

    /**
     * Keeps the vertical scroll position across a style change: `scrollY` is captured before the
     * content is replaced and restored in a post, after the new content has been laid out.
     */
    fun refreshStyle() {
        val scrollView = view?.findViewById<NestedScrollView>(R.id.scroll_cat_content)
        val scrollY = scrollView?.scrollY ?: 0

        layoutStyle = ToolsHelper.loadToolStyle()
        refreshContent()

        scrollView?.post { scrollView.scrollTo(0, scrollY) }
    }

    fun refreshContent() {
        // Does nothing before the view exists or while a favorites drag is active. Order matters:
        // `applyCategoryStyles` reads the visibility of `recentContainer` and `onlineSection`, so
        // it runs after both have been updated.
        if (!::categoryContainer.isInitialized) return
        val session = sortSession
        if (session?.isDrag() == true) return
        rebuildRecent()
        onlineSection.visibility = when {
            isEmbedded -> View.GONE
            else -> View.VISIBLE
        }
        rebuildCategories()
        applyCategoryStyles()
    }

    /**
     * Overridable by subclasses; this class always returns false, which selects the full
     * categories screen.
     */
    open val isEmbedded: Boolean
        get() = false

    /**
     * Truncates toward zero: 16dp at density 2.625 gives 42.0 → 42, and 7dp gives 18.375 → 18.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * The full screen uses text 1sp larger than the embedded page, for example 11.4 → 12.4 and
     * 10.275 → 11.275.
     */
    fun adjustTextSize(size: Float): Float = size + if (isEmbedded) 0f else 1f

    fun cancelExpandAnimators() {
        // A snapshot is taken and the map cleared before cancelling, because `cancel()` fires
        // `onAnimationEnd`, which removes its entry from `expandAnimators` and applies the final
        // expanded or collapsed state; iterating the live map would see it change mid-loop.
        val active = expandAnimators.values.toList()
        expandAnimators.clear()
        active.forEach { it.cancel() }
    }

    fun saveExpandedCategories() {
        // Keeps stored names that no longer resolve to a category so they survive a save. For
        // example, stored ["A", "OLD"] with OLD unknown and the current set {B} is saved as ["B",
        // "OLD"].
        val prefs = PreferenceHelper.getInstance()
        val namesToPreserve = (prefs.getStringList(KEY_EXPANDED_CATEGORIES, emptyList()) ?: emptyList())
            .filter { name -> ToolCategory.fromName(name) == null }
        prefs.putStringList(
            KEY_EXPANDED_CATEGORIES,
            (expandedCategories.map { it.name } + namesToPreserve).distinct()
        )
    }

    fun rebuildCategories() {
        // Returns without a context, which happens when the fragment is detached. The drag session
        // and expand animators are ended first because every view they reference is about to be
        // removed.
        val context = context ?: return
        sortSession?.finishDrag()
        sortSession = null
        prefsSync?.cancel()
        cancelExpandAnimators()

        categoryContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // Assumes the container's parent is a `View`; only its top padding changes, to 8dp when
        // embedded and 0 otherwise.
        val parent = categoryContainer.parent as View

        parent.setPadding(
            parent.paddingLeft,
            if (isEmbedded) dpToPx(8) else 0,
            parent.paddingRight,
            parent.paddingBottom
        )

        if (isEmbedded) {
            FavoriteTools.load()
            // Keeps ids whose app is found and visible, removes repeats by app key, and then
            // prefers the registry tool. If the registry has no tool, a `ToolItem` is built from
            // the app's title; an entry with neither a registry tool nor a non-blank title is
            // dropped.
            val favoriteTools = FavoritesManager.getFavoriteTools()
                .filter { appId ->
                    val entry = AppIds.findApp(appId)
                    entry != null && ToolVisibility.isVisible(entry.toolId)
                }
                .toList()
                .mapNotNull { AppIds.findApp(it) }
                .distinctBy { it.key }
                .mapNotNull { entry ->
                    ToolRegistry.findTool(entry.toolId)
                        ?: entry.title?.takeUnless { it.isBlank() }?.let { title ->
                            ToolItem(title, entry.iconRes, entry.toolId)
                        }
                }

            // With no favorites, a centred placeholder image, a tip and a button leading to the
            // all-tools tab replace the list.
            if (favoriteTools.isEmpty()) {
                val emptyContext = categoryContainer.context
                val density = resources.displayMetrics.density
                val primary = resolvePrimaryColor(emptyContext)
                val emptyLayout = LinearLayout(emptyContext)
                emptyLayout.orientation = LinearLayout.VERTICAL
                emptyLayout.gravity = Gravity.CENTER_HORIZONTAL
                val horizontalPadding = (24 * density).toInt()
                val verticalPadding = (32 * density).toInt()
                emptyLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                val image = ImageView(emptyContext)
                image.setImageResource(R.drawable.ic_placeholder)
                val imageSize = (88 * density).toInt()
                val imageParams = LinearLayout.LayoutParams(imageSize, imageSize)
                imageParams.gravity = Gravity.CENTER_HORIZONTAL
                val cornerRadius = (16 * density).toInt()
                // The 16dp value is reused both as the gap under the image and as the button's
                // corner radius.
                imageParams.bottomMargin = cornerRadius
                image.layoutParams = imageParams
                emptyLayout.addView(image)

                val tip = TextView(emptyContext)
                tip.text = tip.context.getString(R.string.empty_favorites_tip)
                tip.setTextColor(tip.context.getColor(R.color.dk_gray))
                tip.textSize = 14f
                tip.gravity = Gravity.START
                val tipParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                tipParams.bottomMargin = (20 * density).toInt()
                tip.layoutParams = tipParams
                emptyLayout.addView(tip)

                val button = MaterialButton(emptyContext, null, R.attr.materialButtonStyle)
                button.text = button.context.getString(R.string.go_to_all)
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                button.setTextColor(primary)
                button.backgroundTintList = ColorStateList.valueOf(ColorUtil.withAlpha(0.2f, primary))
                button.rippleColor = ColorStateList.valueOf(ColorUtil.withAlpha(0.3f, primary))
                button.cornerRadius = cornerRadius
                // Zero insets, stroke, elevation and no state animator leave only the tinted
                // background at 20% of the primary colour.
                button.insetTop = 0
                button.insetBottom = 0
                button.setAllCaps(false)
                button.strokeWidth = 0
                button.elevation = 0f
                button.stateListAnimator = null
                button.setOnClickListener { (activity as? MainActivity)?.selectAllToolsTab() }
                val buttonParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                buttonParams.gravity = Gravity.END
                button.layoutParams = buttonParams
                emptyLayout.addView(button)

                categoryContainer.addView(
                    emptyLayout,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            } else if (layoutStyle != ToolLayoutStyle.GRID) {
                // For list and capsule styles the favorites share the same container type the
                // category cards use.
                val toolContainer = createToolContainer()
                toolContainer.setPadding(dpToPx(16), dpToPx(12), dpToPx(16), dpToPx(12))
                favoriteTools.forEach { tool ->
                    toolContainer.addView(createToolCell(inflater, toolContainer, tool, false))
                }
                categoryContainer.addView(
                    toolContainer,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // `setupFavoritesSort` pairs children with tools by index, so the children must be
                // added in exactly the order of `favoriteTools`.
                setupFavoritesSort(toolContainer, favoriteTools)
            } else {
                // Four fixed columns: the cell at index 5 goes to column 5 % 4 = 1 and row 5 / 4 =
                // 1.
                val grid = FavoritesGridLayout(categoryContainer.context)
                grid.columnCount = 4
                val horizontalPadding = (16 * grid.resources.displayMetrics.density).toInt()
                val verticalPadding = (12 * grid.resources.displayMetrics.density).toInt()
                grid.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                favoriteTools.forEachIndexed { index, tool ->
                    val cell = createToolCell(inflater, grid, tool, false)
                    val params = cell.layoutParams as GridLayout.LayoutParams
                    params.columnSpec = GridLayout.spec(index % 4, GridLayout.START)
                    params.rowSpec = GridLayout.spec(index / 4, GridLayout.TOP)
                    grid.addView(cell)
                }
                categoryContainer.addView(
                    grid,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                setupFavoritesSort(grid, favoriteTools)
            }

            val primary = resolvePrimaryColor(requireContext())
            val launchPageBox = AppCompatCheckBox(requireContext(), null)
            launchPageBox.setText(R.string.favorites_set_as_launch_page)
            launchPageBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            launchPageBox.setTextColor(primary)
            launchPageBox.setButtonTintList(ColorStateList.valueOf(primary))
            // The minimum height and width give the checkbox a 48dp touch target.
            launchPageBox.minHeight = dpToPx(48)
            launchPageBox.minimumWidth = dpToPx(48)
            launchPageBox.setPadding(launchPageBox.paddingLeft, dpToPx(8), dpToPx(8), dpToPx(8))
            // Stored in `preferences`, while the expansion state in this class uses
            // `getDefaultPreferences()`.
            launchPageBox.isChecked = PreferenceHelper.getInstance().preferences
                .getBoolean("shell_favorites_launch_page", false)
            launchPageBox.setOnCheckedChangeListener { _, isChecked ->
                PreferenceHelper.getInstance().preferences.edit()
                    .putBoolean("shell_favorites_launch_page", isChecked)
                    .apply()
            }
            val boxParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            boxParams.gravity = Gravity.END
            boxParams.marginStart = dpToPx(16)
            boxParams.marginEnd = dpToPx(16)
            categoryContainer.addView(launchPageBox, boxParams)
            // Keep the last row clear of the bottom navigation and the system bars.
            launchPageBox.doOnLayout {
                val scrollContent = categoryContainer.parent as View
                val bottomNavHeight = (activity as? MainActivity)?.bottomNavigation?.measuredHeight ?: 0
                val systemBarsBottom = ViewCompat.getRootWindowInsets(scrollContent)
                    ?.getInsets(WindowInsetsCompat.Type.systemBars())
                    ?.bottom ?: 0
                // Bottom padding is the larger of 88dp and 8dp plus the navigation and system-bar
                // heights. At density 1 with a 56px navigation bar and a 48px system bar: 8 + 104
                // = 112 > 88, so 112.
                scrollContent.setPadding(
                    scrollContent.paddingLeft,
                    scrollContent.paddingTop,
                    scrollContent.paddingRight,
                    max(dpToPx(88), dpToPx(8) + (bottomNavHeight + systemBarsBottom))
                )
            }
            // The embedded page ends here; category cards, online apps and `prefsSync.applyTo` are
            // skipped.
            return
        }

        val allCategories = ToolRegistry.categories()

        // Categories with no tools get no card.
        for (group in allCategories.filter { it.tools.isNotEmpty() }) {
            val card = inflater.inflate(
                R.layout.item_category_section, categoryContainer, false
            ) as LinearLayout

            val meta = group.category
            // The tag is the category name, which the scroll in `onViewCreated` finds with
            // `findViewWithTag`.
            card.tag = meta.name

            val nameView = card.findViewById<TextView>(R.id.tv_category_title)
            nameView.text = context.getString(meta.titleRes())

            val subtitleWrapper = card.findViewById<View>(R.id.btn_category_more)
            val summary = card.findViewById<TextView>(R.id.tv_category_more)
            val arrow = card.findViewById<ImageView>(R.id.iv_category_more_arrow)
            val simpleContainer = card.findViewById<GridLayout>(R.id.grid_category_tools)
            val categoryCollapsible = subtitleWrapper.parent as View
            // Grid style uses the `GridLayout` from the card layout; the other styles hide it and
            // append a container from `createToolContainer`, which is then wrapped for collapsing
            // below.
            val toolContainer: ViewGroup = when {
                layoutStyle == ToolLayoutStyle.GRID -> simpleContainer
                else -> {
                    val gv = createToolContainer()
                    simpleContainer.visibility = View.GONE
                    card.addView(gv, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
                    gv
                }
            }

            // Online apps are listed right after the tool they belong to.
            val olist = onlineApps.asSequence()
                .filter { !it.afterappid.isNullOrBlank() }
                .distinctBy { it.name }
                .groupBy { it.afterappid.trim() }

            // Each tool is followed by the online apps anchored to its id: for a tool whose id is
            // 42, apps whose trimmed anchor is "42" are placed directly after it, in list order.
            val dsl = buildList<CategoryEntry> {
                for (tool in group.tools) {
                    add(ToolEntry(tool))
                    val id = AppIds.toAppId(tool.nameRes).toString()
                    for (datum in olist[id].orEmpty()) {
                        add(OnlineAppEntry(datum))
                    }
                }
            }

            dsl.forEachIndexed { index, dslItem ->
                val cell: View = when (dslItem) {
                    is ToolEntry -> createToolCell(
                        inflater, toolContainer, dslItem.tool as ToolItem, addToGrid = true
                    )

                    else -> {
                        val data = (dslItem as OnlineAppEntry).app
                        val onlineCell: View
                        if (toolContainer is ChipGroup) {
                            // A chip shows the placeholder at once; only a non-blank icon URL
                            // starts a load, and that load also shows the placeholder on error.
                            val chip = createToolChip(
                                data.name,
                                requireContext().getDrawable(R.drawable.ic_all_inclusive_uploaded_24dp),
                                null,
                                11.4f
                            )
                            onlineCell = chip
                            val placeholder = chip.context.getDrawable(R.drawable.ic_all_inclusive_uploaded_24dp)
                            val requestManager = Glide.with(chip)
                            // The Glide target is kept in a chip tag and reused, so
                            // `clear(target)` cancels whatever request the same target held before
                            // the new load starts.
                            val target = chip.getTag(R.id.online_app_chip_icon_target) as? ChipIconTarget
                                ?: ChipIconTarget(chip).also {
                                    it.clearOnDetach()
                                    chip.setTag(R.id.online_app_chip_icon_target, it)
                                }
                            requestManager.clear(target)
                            chip.chipIcon = placeholder
                            val iconUrl = data.icon?.trim()?.takeIf { it.isNotEmpty() }
                            if (iconUrl != null) {
                                requestManager.load(iconUrl)
                                    .placeholder(placeholder)
                                    .error(placeholder)
                                    .into(target)
                            }
                        } else {
                            // The non-chip cell mirrors the grid-cell setup in `createToolCell`,
                            // except that all badges are hidden and the click opens the online
                            // app.
                            onlineCell = inflater.inflate(R.layout.item_home_tool_cell, toolContainer, false)
                            OnlineAppIconBinder.loadIcon(onlineCell.findViewById(R.id.iv_tool_icon), data)
                            val onlineName = onlineCell.findViewById<TextView>(R.id.tv_tool_name)
                            onlineName.text = data.name
                            onlineName.textSize = 10.275f
                            val isGridCell = toolContainer is GridLayout
                            onlineName.maxLines = if (isGridCell) 1 else Int.MAX_VALUE
                            onlineName.ellipsize = if (isGridCell) TextUtils.TruncateAt.END else null
                            if (isGridCell) {
                                val inset = onlineName.resources.getDimensionPixelSize(
                                    R.dimen.shell_grid_label_side_inset
                                )
                                onlineName.setPaddingRelative(
                                    inset,
                                    onlineName.paddingTop,
                                    inset,
                                    onlineName.paddingBottom
                                )
                            }
                            listOf(R.id.v_favorite_dot, R.id.v_vip_dot, R.id.v_new_dot).forEach { dotId ->
                                onlineCell.findViewById<View>(dotId)?.visibility = View.GONE
                            }
                            val iconContainer = onlineCell.findViewById<View>(R.id.tool_icon_container)
                            iconContainer.background = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(requireContext().getColor(R.color.windowForeground))
                            }
                            // Zero width with weight 1 makes each cell share the grid's columns
                            // equally.
                            onlineCell.layoutParams = GridLayout.LayoutParams().apply {
                                width = 0
                                height = GridLayout.LayoutParams.WRAP_CONTENT
                                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
                            }
                            onlineCell.minimumHeight = dpToPx(48)
                            // List layouts restyle the cell into a horizontal row, replacing the
                            // grid layout params set above.
                            if (toolContainer is ToolListLayout) styleRecentCellFor(onlineCell, 11.4f)
                        }
                        onlineCell.contentDescription = data.name
                        onlineCell.setOnClickListener { OnlineAppUtils.openApp(requireActivity(), data) }
                        onlineCell
                    }
                }
                // The first four cells in the card's grid lose their top padding.
                if (toolContainer === simpleContainer && index < 4) {
                    cell.setPadding(cell.paddingLeft, 0, cell.paddingRight, cell.paddingBottom)
                }
                toolContainer.addView(cell)
            }

            // The tool container is swapped for a clipping host at the same index with the same
            // layout params, so the card's order is unchanged and the collapse animation can
            // change the host's height while the container keeps its natural size.
            val indexOfChild = card.indexOfChild(toolContainer)
            val toolLayoutParams = toolContainer.layoutParams
            card.removeView(toolContainer)
            val collapseHost = ClippingFrameLayout(context, 1)
            card.addView(collapseHost, indexOfChild, toolLayoutParams)
            collapseHost.addView(
                toolContainer,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            toolContainer.visibility = View.VISIBLE
            subtitleWrapper.visibility = View.VISIBLE

            // The initial state is applied without animation; a card rebuilt while a category is
            // expanded opens already expanded.
            animateExpandToggle(
                summary, this, dsl, subtitleWrapper, nameView, categoryCollapsible,
                collapseHost, arrow, expandedCategories.contains(meta), animate = false
            )

            val listener = View.OnClickListener {
                // The set and preferences change before the animation starts, so a rebuild during
                // the animation already uses the new state.
                val expand = !expandedCategories.contains(meta)
                if (expand) {
                    expandedCategories.add(meta)
                } else {
                    expandedCategories.remove(meta)
                }
                saveExpandedCategories()
                animateExpandToggle(
                    summary, this, dsl, subtitleWrapper, nameView, categoryCollapsible,
                    collapseHost, arrow, expand, animate = true
                )
            }
            // Both the subtitle row and the title toggle the card.
            subtitleWrapper.setOnClickListener(listener)
            nameView.setOnClickListener(listener)

            categoryContainer.addView(card)
        }

        // Runs once after all cards exist, so the sync can act on the complete list.
        prefsSync?.applyTo(categoryContainer)
    }

    fun applyCategoryStyles() {
        if (isEmbedded) return
        val context = requireContext()
        // Transparent (0) while a theme image is active, so the image shows through; otherwise the
        // theme's foreground colour is used.
        val background = if (ThemeManager.hasThemeImage()) 0 else context.getColor(R.color.windowForeground)
        view?.setBackgroundColor(background)

        // Every section is wrapped into a shared category block with its own base layer.
        val blocks = arrayListOf<View>(recentContainer)
        // Children that are already wrapped blocks are unwrapped to their content, so each call
        // collects the same content views and never wraps a block twice; the promotion card is
        // left unwrapped.
        for (i in 0 until categoryContainer.childCount) {
            var child = categoryContainer.getChildAt(i)
            if (child.id != R.id.shell_promotion_card) {
                if (child.id == R.id.shell_category_block) {
                    child = child.findViewById<FrameLayout>(R.id.shell_category_block_content).getChildAt(0)
                }
                blocks.add(child)
            }
        }
        blocks.add(onlineSection)

        var hasVisibleBlock = false
        for (content in blocks) {
            val parentFrame = content.parent as? FrameLayout
            val block: ViewGroup
            // Content already inside a block's content frame reuses that block; otherwise a new
            // block is inflated and put at the content's old index in its host, so the order of
            // sections is kept.
            if (parentFrame != null && parentFrame.id == R.id.shell_category_block_content) {
                block = parentFrame.parent as ViewGroup
            } else {
                val host = content.parent as ViewGroup
                val index = host.indexOfChild(content)
                block = LayoutInflater.from(context)
                    .inflate(R.layout.view_shell_category_block, host, false) as ViewGroup
                host.removeView(content)
                block.findViewById<FrameLayout>(R.id.shell_category_block_content)
                    .addView(
                        content,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                host.addView(block, index)
            }
            content.background = null
            // A block mirrors its content's visibility, and the gap goes only above a visible
            // block that follows another visible one. With recent hidden and two categories
            // visible, the first category gets 0 and the second gets the gap.
            block.visibility = content.visibility
            val topMargin = if (block.visibility == View.VISIBLE && hasVisibleBlock) {
                resources.getDimensionPixelSize(R.dimen.shell_category_gap)
            } else {
                0
            }
            val params = block.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params are reassigned only when the margin changed, which avoids needless
            // layout requests on repeated calls.
            if (params.topMargin != topMargin) {
                params.topMargin = topMargin
                block.layoutParams = params
            }
            if (block.visibility == View.VISIBLE) {
                hasVisibleBlock = true
            }
            val base = block.findViewById<View>(R.id.shell_category_block_base)
            base.visibility = View.VISIBLE
            var color = context.getColor(R.color.windowBackgroundLight)
            if (ThemeManager.hasThemeImage()) {
                // With a theme image, the base layer is drawn at alpha 128 of 255, about
                // half-transparent.
                color = ColorUtils.setAlphaComponent(color, 128)
            }
            base.setBackgroundColor(color)
        }
    }

    fun rebuildRecent() {
        // Remembers the old strip's horizontal scroll before it is removed; the new strip restores
        // it in a post.
        val previousScrollX = recentContainer
            .findViewWithTag<HorizontalScrollView>("recent_strip")?.scrollX ?: 0

        // 仅在非嵌入模式下显示最近使用
        val recent: List<ToolItem> = if (isEmbedded) emptyList()
        else ToolRegistry.recentToolItems(requireContext())

        recentContainer.removeAllViews()
        // With nothing recent, and always when embedded, the container is hidden and stays empty.
        recentContainer.visibility = if (recent.isEmpty()) View.GONE else View.VISIBLE

        if (recent.isEmpty()) return

        // Recent follows ordinary collapse semantics, but starts expanded.
        val section = LayoutInflater.from(requireContext()).inflate(
            R.layout.item_category_section,
            recentContainer,
            false
        ) as LinearLayout
        val title = section.findViewById<TextView>(R.id.tv_category_title)
        title.setText(R.string.shell_recent_title)
        val manager = section.findViewById<View>(R.id.btn_category_more)
        val summary = section.findViewById<TextView>(R.id.tv_category_more)
        val arrow = section.findViewById<ImageView>(R.id.iv_category_more_arrow)
        // Defaults to expanded when the preference has never been written.
        val recentExpanded = PreferenceHelper.getInstance().getDefaultPreferences()
            .getBoolean(KEY_RECENT_EXPANDED, true)
        summary.text = if (recentExpanded) {
            getString(R.string.title_collapse)
        } else {
            getString(R.string.tool_category_expand_count, recent.size)
        }
        arrow.rotation = if (recentExpanded) 90f else 0f
        // The toggle only flips the preference; `prefsListener` sees the key change and rebuilds
        // this section and the styles.
        val toggleRecent = View.OnClickListener {
            val preferences = PreferenceHelper.getInstance().getDefaultPreferences()
            preferences.edit()
                .putBoolean(KEY_RECENT_EXPANDED, !preferences.getBoolean(KEY_RECENT_EXPANDED, true))
                .apply()
        }
        manager.setOnClickListener(toggleRecent)
        title.setOnClickListener(toggleRecent)
        ViewCompat.setStateDescription(
            manager,
            getString(
                if (recentExpanded) R.string.shell_recent_expanded
                else R.string.shell_recent_collapsed
            )
        )
        recentContainer.addView(section)

        // The scrolling strip is built only while expanded; when collapsed, the header shows the
        // count of recent tools instead.
        if (recentExpanded) {
            val container = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            val inflater = LayoutInflater.from(requireContext())
            recent.forEachIndexed { index, tool ->
                val cell = createToolCell(inflater, container, tool, addToGrid = true) as LinearLayout
                cell.orientation = LinearLayout.HORIZONTAL
                cell.gravity = Gravity.CENTER_VERTICAL
                cell.setPadding(0, 0, 0, 0)
                val iconContainer = cell.findViewById<View>(R.id.tool_icon_container)
                val iconParams = LinearLayout.LayoutParams(
                    iconContainer.layoutParams.width,
                    iconContainer.layoutParams.height
                )
                iconParams.marginEnd = dpToPx(8)
                iconContainer.layoutParams = iconParams
                iconContainer.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(requireContext().getColor(R.color.windowForeground))
                }
                val name = cell.findViewById<TextView>(R.id.tv_tool_name)
                name.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                name.gravity = Gravity.CENTER_VERTICAL
                name.textSize = adjustTextSize(10.35f)
                val cellParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Every cell except the last gets a 16dp end margin, so no trailing gap is left at
                // the end of the strip.
                if (index < recent.lastIndex) {
                    cellParams.marginEnd = dpToPx(16)
                }
                container.addView(cell, cellParams)
            }

            val scrollView = RecentScrollView(requireContext()).apply {
                isHorizontalScrollBarEnabled = false
                isFillViewport = false
                clipToPadding = false
                tag = "recent_strip"
                addView(container, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
            section.addView(
                scrollView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            scrollView.post { scrollView.scrollTo(previousScrollX, 0) }
        }
    }

    /** Turns a grid cell into a horizontal list row with a rounded ripple background. */
    fun styleRecentCellFor(fv: View, d: Float) {
        // The cell must be a `LinearLayout`; `d` becomes the label's text size in sp.
        val fv = fv as LinearLayout
        fv.orientation = LinearLayout.HORIZONTAL
        fv.gravity = Gravity.CENTER_VERTICAL
        fv.setPadding(dpToPx(14), dpToPx(10), dpToPx(14), dpToPx(10))

        // Replaces the grid params from `createToolCell` so the row wraps its content.
        fv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val iconContainer = fv.findViewById<FrameLayout>(R.id.tool_icon_container)
        val iconLp = LinearLayout.LayoutParams(dpToPx(32), dpToPx(32))
        iconLp.marginEnd = dpToPx(8)
        iconContainer.layoutParams = iconLp
        iconContainer.background = null

        val icon = fv.findViewById<ImageView>(R.id.iv_tool_icon)
        icon.imageTintList = ColorStateList.valueOf(icon.context.getColor(R.color.tool_name_color))
        icon.alpha = 0.8f

        val name = fv.findViewById<TextView>(R.id.tv_tool_name)
        name.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        name.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        name.textSize = d
        name.maxLines = Int.MAX_VALUE
        name.minWidth = dpToPx(24) // 防止文字过少时太窄

        // 胶囊或圆角背景
        val bg = GradientDrawable().apply {
            // In capsule style, a 100dp radius fully rounds the ends of any row shorter than
            // 200dp; the other styles use 12dp corners.
            cornerRadius = dpToPx(if (layoutStyle == ToolLayoutStyle.CAPSULE) 100 else 12).toFloat()
            setColor(requireContext().getColor(R.color.tool_bg_color))
        }
        val primary = resolvePrimaryColor(requireContext())
        // The ripple uses the primary colour at 20% alpha, drawn over the rounded background.
        val ripple = RippleDrawable(
            ColorStateList.valueOf(
                ColorUtil.withAlpha(0.2f, primary)
            ), bg, null
        )
        fv.background = ripple
    }

    fun createToolCell(
        inflater: LayoutInflater, parent: ViewGroup, tool: ToolItem,
        addToGrid: Boolean
    ): View {
        // Chip containers get a `ToolChip`; every other parent gets the inflated cell, which is
        // configured for grid or list placement depending on the parent type.
        val isChipContainer = parent is ChipGroup
        if (isChipContainer) {
            val context = requireContext()
            // `mutate()` keeps the grey tint from changing other users of the same drawable
            // resource.
            val icon = context.getDrawable(tool.iconRes)!!.mutate().apply {
                setTint(context.getColor(R.color.gray))
            }
            // Badge priority: favorite (only when `addToGrid`), then routed, then new, otherwise
            // none. The diamond badge keeps its own colours; the others are tinted.
            val badge = when {
                addToGrid && FavoriteTools.isFavorite(
                    AppIds.toAppId(tool.nameRes)
                ) -> R.drawable.ic_favorite_24

                tool.isRouted() -> R.drawable.diamond_24dp
                ToolRegistry.newToolIds().contains(
                    tool.nameRes
                ) -> R.drawable.ic_baseline_circle_24
                else -> null
            }
            val badgeDrawable = badge?.let { resource ->
                context.getDrawable(resource)!!.mutate().apply {
                    if (resource != R.drawable.diamond_24dp) {
                        setTint(
                            if (resource == R.drawable.ic_favorite_24) {
                                context.getColor(R.color.favorite_color)
                            } else {
                                resolvePrimaryColor(context)
                            }
                        )
                    }
                }
            }
            val toolChip = createToolChip(
                tool.name, icon, badgeDrawable, adjustTextSize(11.4f)
            ).apply {
                setOnClickListener { ToolLauncher.launch(requireActivity(), tool) }
                setOnLongClickListener { showToolOptions(AppIds.toAppId(tool.nameRes)); true }
            }
            return toolChip
        }

        // Grid cell: use the shared XML layout so all tool items look identical
        val cell = inflater.inflate(R.layout.item_home_tool_cell, parent, false)
        cell.findViewById<ImageView>(R.id.iv_tool_icon)
            .setImageResource(tool.iconRes)
        val toolName = tool.name
        val nameView = cell.findViewById<TextView>(R.id.tv_tool_name)
        nameView.text = toolName
        nameView.textSize = adjustTextSize(10.275f)
        // Grid columns are narrow, so labels stay on one line and end with an ellipsis;
        // other containers let long names wrap.
        val isGridCell = parent is GridLayout
        nameView.maxLines = if (isGridCell) 1 else Int.MAX_VALUE
        nameView.ellipsize = if (isGridCell) TextUtils.TruncateAt.END else null
        if (isGridCell) {
            val inset = nameView.resources.getDimensionPixelSize(
                R.dimen.shell_grid_label_side_inset
            )
            nameView.setPaddingRelative(
                inset,
                nameView.paddingTop,
                inset,
                nameView.paddingBottom
            )
        }

        // Same priority as the chip badges: at most one dot shows, and the favorite dot needs
        // `addToGrid`, so the favorites page itself shows no favorite dots.
        val isFav = FavoriteTools.isFavorite(
            AppIds.toAppId(tool.nameRes)
        )
        val favDot = cell.findViewById<View>(R.id.v_favorite_dot)
        val vipDot = cell.findViewById<View>(R.id.v_vip_dot)
        val newDot = cell.findViewById<View>(R.id.v_new_dot)
        when {
            isFav && addToGrid -> {
                favDot?.visibility = View.VISIBLE
                vipDot?.visibility = View.GONE
                newDot?.visibility = View.GONE
            }
            tool.isRouted() -> {
                favDot?.visibility = View.GONE
                vipDot?.visibility = View.VISIBLE
                newDot?.visibility = View.GONE
            }
            ToolRegistry.newToolIds()
                .contains(tool.nameRes) -> {
                favDot?.visibility = View.GONE
                vipDot?.visibility = View.GONE
                newDot?.visibility = View.VISIBLE
            }
            else -> {
                favDot?.visibility = View.GONE
                vipDot?.visibility = View.GONE
                newDot?.visibility = View.GONE
            }
        }

        // 圆形图标容器背景
        val containerId = R.id.tool_icon_container
        val iconContainer = cell.findViewById<FrameLayout?>(containerId)
        if (iconContainer != null) {
            val activity = requireActivity()
            val bgColor = activity.getColor(R.color.windowForeground)
            val circularBg = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(bgColor)
            }
            iconContainer.background = circularBg
        }

        // Tap launches the tool; long press opens the options dialog for the tool's app id and
        // consumes the event.
        cell.setOnClickListener { ToolLauncher.launch(requireActivity(), tool) }
        cell.setOnLongClickListener { showToolOptions(AppIds.toAppId(tool.nameRes)); true }

        // 设置 GridLayout.LayoutParams，使每个单元格撑满网格的一列，从而实现水平居中
        cell.layoutParams = GridLayout.LayoutParams().apply {
            width = 0 // 宽度设为 0，配合 columnSpec.weight 使用
            height = GridLayout.LayoutParams.WRAP_CONTENT
            // 每一列分配相等的比重
            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        }

        cell.contentDescription = toolName
        // 最小触摸目标 48dp
        cell.minimumHeight = dpToPx(48)

        // The list style reuses the row styling with the adjusted 11.4sp label.
        if (parent is ToolListLayout) styleRecentCellFor(cell, adjustTextSize(11.4f))
        return cell
    }

    /**
     * Capsule style gives a wrapping chip group with 6dp horizontal spacing and no vertical
     * spacing; every other style gives the list layout. Callers in this class reach it only for
     * non-grid styles.
     */
    fun createToolContainer(): ViewGroup = if (layoutStyle == ToolLayoutStyle.CAPSULE) ToolChipGroup(
        requireContext(), null
    ).apply {
        isSingleLine = false
        chipSpacingHorizontal = dpToPx(6)
        chipSpacingVertical = 0
    }
    else ToolListLayout(requireContext(), isEmbedded)

    fun createToolChip(text: String, icon: Drawable?, badge: Drawable?, d: Float): ToolChip {
        val context = requireContext()
        val textColor = context.getColor(R.color.tool_name_color)

        // The badge and a 7dp value go to the `ToolChip` constructor; the text, sizes, paddings
        // and colours are set below.
        val chip = ToolChip(context, badge, dpToPx(7))
        chip.text = text
        chip.contentDescription = text
        chip.textSize = d
        chip.setTextColor(textColor)
        chip.setTypeface(chip.typeface, Typeface.NORMAL)

        chip.gravity = Gravity.CENTER
        chip.isCheckable = false
        chip.isCheckedIconVisible = false
        chip.isCloseIconVisible = false
        chip.isChipIconVisible = true
        chip.chipIcon = icon
        chip.chipIconTint = null
        chip.chipIconSize = dpToPx(16).toFloat()

        val heightPx = ceil(48 * chip.resources.displayMetrics.density).toInt()
        // `chip.textSize` is in pixels. At density 2 with 12.4sp text (24.8px): max(64, 24.8 ×
        // 1.25 + 8 = 39) = 64, and adding 0.4dp = 0.8px gives a minimum chip height of 64.8px.
        val textDrivenHeight = max(dpToPx(32).toFloat(), chip.textSize * 1.25f + dpToPx(4))
        chip.chipMinHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.4f, resources.displayMetrics
        ) + textDrivenHeight
        // `ceil` rounds the 48dp target up, for example 48 × 2.625 = 126.0 and 48 × 1.33 = 63.84 →
        // 64, so the touch target is never below 48dp.
        chip.minHeight = heightPx
        chip.setEnsureMinTouchTargetSize(true)
        chip.ensureAccessibleTouchTarget(heightPx)

        chip.chipCornerRadius = dpToPx(24).toFloat()

        val startPadding = dpToPx(8).toFloat()
        chip.chipStartPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics
        ) + startPadding
        chip.chipEndPadding = dpToPx(2).toFloat()
        chip.iconStartPadding = 0f
        chip.iconEndPadding = dpToPx(4).toFloat()
        chip.textStartPadding = 0f
        chip.textEndPadding = 0f

        chip.chipStrokeWidth = 0f
        chip.chipBackgroundColor =
            ColorStateList.valueOf(context.getColor(R.color.shell_tool_capsule_background))
        chip.rippleColor = ColorStateList.valueOf(
            ColorUtil.withAlpha(0.2f, resolvePrimaryColor(context))
        )

        // Long names end with an ellipsis; wrap-content params let the flow layout size each chip
        // to its text.
        chip.ellipsize = TextUtils.TruncateAt.END
        chip.layoutParams = FlowLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return chip
    }

    // Makes the favorites list sortable by drag and by accessibility actions.
    fun setupFavoritesSort(fv: ViewGroup, realChildren: List<ToolItem>) {
        // The container gets a fixed id, and each child is tagged with its app id so a view can be
        // matched to its app.
        fv.id = R.id.favorites_sort_list
        val hostView = requireView()
        val hostScroll = hostView.findViewById<NestedScrollView>(R.id.scroll_cat_content)

        val mainActivity = activity as? MainActivity
        val vpTop = mainActivity?.bottomNavigation

        // After a sort the session's callback refreshes only the recent strip and styles; the
        // favorites list itself is not rebuilt here.
        val session = FavoriteDragController(hostView, fv, hostScroll, vpTop, ::showToolOptions) {
            rebuildRecent()
            applyCategoryStyles()
        }
        // Children are matched to tools by index, which relies on `rebuildCategories` adding them
        // in the same order.
        realChildren.forEachIndexed { index, tool ->
            val cf = fv.getChildAt(index)
            val appId = AppIds.toAppId(tool.nameRes)
            val label = tool.name
            session.position[cf] = appId
            cf.setTag(R.id.favorites_sort_app_id, appId)

            val hostContext = session.rootView.context
            val list = session.container
            // The announced position is one-based, for example the first of five favorites reads
            // as position 1 of 5.
            cf.contentDescription = hostContext.getString(
                R.string.favorites_sort_position,
                label,
                list.indexOfChild(cf) + 1,
                list.childCount,
            )
            cf.setOnLongClickListener { session.startDrag(cf); true }
            // Each target index is computed when the action is run, so it follows the current
            // order after earlier moves rather than the order at setup time.
            FavoriteDragController.addAccessibilityAction(cf, session, R.string.favorites_sort_top) { 0 }
            FavoriteDragController.addAccessibilityAction(cf, session, R.string.favorites_sort_up) {
                session.container.indexOfChild(cf) - 1
            }
            FavoriteDragController.addAccessibilityAction(cf, session, R.string.favorites_sort_down) {
                session.container.indexOfChild(cf) + 1
            }
            FavoriteDragController.addAccessibilityAction(cf, session, R.string.favorites_sort_bottom) {
                session.container.childCount - 1
            }
            ViewCompat.addAccessibilityAction(
                cf,
                session.rootView.context.getString(R.string.title_options),
                AccessibilityViewCommand { _, _ -> session.onDragListener(appId); true }
            )
            // Replaces the standard drag-start action so it starts this session's drag; its result
            // reports whether a drag actually began.
            ViewCompat.replaceAccessibilityAction(
                cf,
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DRAG_START,
                session.rootView.context.getString(R.string.favorites_sort_drag, label),
                AccessibilityViewCommand { _, _ -> session.startDrag(cf); session.isDrag() }
            )
        }
        // Set only after every child is wired, so `isDrag()` checks elsewhere see a complete
        // session.
        sortSession = session
    }

    companion object {
        private const val KEY_EXPANDED_CATEGORIES = "key_expanded_categories"

        /** Recent 是 categories 页内部分区，不属于 ToolCategory 枚举，不能写入展开列表。 */
        private const val KEY_RECENT_EXPANDED = "shell_all_recent_expanded"
        private const val KEY_CATEGORY_EXPANSION_VERSION =
            "shell_category_expansion_version"
        /**
         * Saved expansion lists written under a lower version are replaced by "all categories
         * expanded" on the next `onViewCreated`.
         */
        private const val CURRENT_CATEGORY_EXPANSION_VERSION = 3

        /**
         * Final, non-animated state: the fixed pixel height used while animating is reset to
         * `WRAP_CONTENT`, so later content changes resize the host naturally.
         */
        @JvmStatic
        fun setExpandedState(
            collapsible: ClippingFrameLayout,
            expanded: Boolean,
            arrow: ImageView,
            rotation: Float
        ) {
            collapsible.visibility = if (expanded) View.VISIBLE else View.GONE
            collapsible.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            collapsible.requestLayout()
            arrow.rotation = rotation
        }

        /** Shared expand/collapse motion for user toggles and content refreshes. */
        @JvmStatic
        fun animateExpandToggle(
            summary: TextView, owner: CategoriesFragment, categoryTools: List<*>,
            collapseControl: View, categoryTitle: TextView, categoryContainer: View,
            collapsible: ClippingFrameLayout, arrow: ImageView,
            expanded: Boolean, animate: Boolean
        ) {
            val animationTarget = collapsible
            val animationArrow = arrow

            // The summary reads as collapse when expanded and shows the item count when collapsed;
            // that count includes the interleaved online apps, not just local tools.
            summary.text = if (expanded) owner.getString(R.string.title_collapse)
            else owner.getString(R.string.tool_category_expand_count, categoryTools.size)
            collapseControl.contentDescription =
                "${categoryTitle.text}, ${summary.text}"
            ViewCompat.setStateDescription(categoryContainer, summary.text)

            // The running animator is taken out of the map before the start height is read.
            // Mid-animation the params hold the current animated height, so reversing a 300px
            // expansion at 120px starts from 120; a hidden host starts from 0.
            val runningAnimator = owner.expandAnimators.remove(animationTarget)
            val oldHeight = when {
                animationTarget.visibility != View.VISIBLE -> 0
                runningAnimator != null ->
                    animationTarget.layoutParams.height.coerceAtLeast(0)
                else -> animationTarget.height
            }
            val oldArrowRotation = animationArrow.rotation
            // Cancelling fires `onAnimationEnd`, which applies the old target's final state; the
            // captured height and arrow angle are reapplied below, so the new motion continues
            // from where the old one stopped.
            runningAnimator?.cancel()
            val targetArrowRotation = if (expanded) 90f else 0f
            val categoryOwner = owner
            val container = animationTarget.parent as ViewGroup
            val margins = animationTarget.layoutParams as ViewGroup.MarginLayoutParams
            // The width that the host's child area will have, never negative, used to measure the
            // expanded height.
            val childContentWidth = (
                container.width - container.paddingLeft - container.paddingRight -
                    margins.leftMargin - margins.rightMargin
                ).coerceAtLeast(0)
            // Honors the system animator setting: API 26 and later ask `ValueAnimator`, earlier
            // versions read the global duration scale, where 0 means off.
            val animationsEnabled = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    ValueAnimator.areAnimatorsEnabled()
                else ->
                    Settings.Global.getFloat(
                        animationTarget.context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1f
                    ) != 0f
            }
            // Without layout or a usable width the measured target height is unreliable,
            // so jump straight to the final state.
            if (!animate || !container.isLaidOut || childContentWidth == 0 || !animationsEnabled) {
                setExpandedState(
                    animationTarget, expanded, animationArrow, targetArrowRotation
                )
                return
            }

            // Measuring with an exact width and an unspecified height gives the content's natural
            // height, even while the host is hidden.
            val newHeight = if (expanded) {
                val widthSpec = View.MeasureSpec.makeMeasureSpec(
                    childContentWidth, View.MeasureSpec.EXACTLY
                )
                val heightSpec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                )
                animationTarget.measure(widthSpec, heightSpec)
                animationTarget.measuredHeight
            } else 0
            // Nothing to animate, for example collapsing a host that is already hidden (0 to 0),
            // so the final state is applied at once.
            if (oldHeight == newHeight) {
                setExpandedState(
                    animationTarget, expanded, animationArrow, targetArrowRotation
                )
                return
            }

            // Pins the start height and makes the host visible so a collapsing host stays drawn
            // until it reaches 0.
            animationTarget.layoutParams.height = oldHeight
            animationTarget.visibility = View.VISIBLE
            animationTarget.requestLayout()
            // Over 250ms, each frame sets the host's height and turns the arrow by the same
            // fraction, for example from 0° toward 90° when expanding.
            ValueAnimator.ofInt(oldHeight, newHeight).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val fraction = it.animatedFraction
                    animationTarget.layoutParams.height = it.animatedValue as Int
                    animationTarget.requestLayout()
                    animationArrow.rotation =
                        oldArrowRotation +
                        (targetArrowRotation - oldArrowRotation) * fraction
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        categoryOwner.expandAnimators.remove(animationTarget)
                        setExpandedState(
                            animationTarget, expanded, animationArrow,
                            targetArrowRotation
                        )
                    }
                })
                // Registered before `start()`, so a toggle, rebuild or destroy that comes during
                // the animation can find and cancel it.
                categoryOwner.expandAnimators[animationTarget] = this
                start()
            }
        }

        /** Resolves the theme's primary colour, falling back to the platform attribute. */
        @JvmStatic
        fun resolvePrimaryColor(context: Context): Int {
            // Tries the app's `colorPrimary`, then the platform one. A resolved resource id is
            // read as a colour resource; otherwise the inline colour value in `data` is returned.
            val typedValue = TypedValue()
            if (context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                || context.theme.resolveAttribute(
                    android.R.attr.colorPrimary, typedValue, true
                )
            ) {
                return if (typedValue.resourceId != 0) {
                    context.getColor(typedValue.resourceId)
                } else {
                    typedValue.data
                }
            }
            return TypedValue().apply {
                context.theme.resolveAttribute(
                    android.R.attr.colorPrimary, this, true
                )
            }.run {
                if (resourceId != 0) context.getColor(resourceId) else data
            }
        }
    }
}
