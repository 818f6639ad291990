/*
 * Looks up the shell screen's child views once by id and keeps the state that the shell's handlers
 * share: the search controller, the current mode and a saved soft-input mode. setMode handles mode
 * changes. It ends any active search and toggles the search box host. It then derives a header
 * colour, which it applies both to the host and to the content panel. applyInsets works on its own
 * and sizes the bottom padding of the results scroll view.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.ColorUtil
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import Oooooo0.ColorTints
import kotlin.math.roundToInt

/**
 * Holds the views of the tools shell screen and updates the search box, the header colour
 * and the bottom padding of the search results.
 */
class ShellViews(
    val root: View,
    val searchBoxHost: View,
    val pager: ViewPager2?
) {
    val contentColumn: View = root.findViewById(R.id.shell_content_column)
    val contentPanel: CategoryContentLayout = root.findViewById(R.id.shell_content_panel)
    val searchInput: EditText = root.findViewById(R.id.et_shell_search)
    val clearButton: ImageView = root.findViewById(R.id.btn_shell_search_clear)
    val resultsContainer: LinearLayout = root.findViewById(R.id.container_shell_search_results)
    val resultsScroll: NestedScrollView = root.findViewById(R.id.scroll_shell_search_results)
    val bottomNavigation: View = root.findViewById(R.id.bottom_navigation)
    /**
     * Captured from the layout at construction, this is the floor that applyInsets never pads
     * below.
     */
    val bottomPadding: Int = resultsScroll.paddingBottom
    var searchController: SearchResultsController? = null
    /**
     * -1 makes the first setMode call with any other mode apply in full.
     */
    var currentMode: Int = -1

    var savedSoftInputMode: Int? = null

    /**
     * Shows the search box for modes 1 to 3 and sets the header colour for the given mode.
     */
    fun setMode(mode: Int) {
        // Repeated calls with the same mode return early without touching any view.
        if (mode == currentMode) return
        val controller = searchController
        // An active search is cleared before the mode switches.
        if (controller?.searchActive == true) {
            controller.clearSearch()
        }
        currentMode = mode
        // Modes 1, 2 and 3 show the search box; every other mode hides it and gets no header
        // colour.
        val isPlug = mode == 1 || mode == 2 || mode == 3
        searchBoxHost.visibility = if (isPlug) View.VISIBLE else View.GONE
        val context = root.context

        applySearchBoxBackground()

        val headerColor = if (isPlug) {
            if (ThemeManager.hasThemeImage()) {
                null
            } else {
                val primary = ColorUtil.getPrimaryColor(context)
                // The fraction is read with base and parent base 1, so it acts as a plain factor;
                // for example, 0.5 times 0xFF is 127.5, which rounds to 128.
                val alpha = context.resources.getFraction(R.fraction.shell_header_theme_alpha, 1, 1)
                ColorTints.withAlpha(primary, (0xFF * alpha).roundToInt())
            }
        } else {
            null
        }
        // A null colour removes the host background and is passed on unchanged to the panel.
        searchBoxHost.background = headerColor?.let { ColorDrawable(it) }
        contentPanel.setHeaderColor(headerColor)
    }

    /**
     * Sets the search box background; it is half transparent when a theme image is used.
     */
    fun applySearchBoxBackground() {
        // mutate() gives this view its own drawable state, so setColor does not change other users
        // of the resource. A missing drawable, or one that is not a GradientDrawable, returns
        // silently.
        val mutated = root.context.getDrawable(R.drawable.shape_search_bar_bg)?.mutate() as? GradientDrawable
            ?: return
        val ctx = root.context
        val baseColor = ctx.getColor(R.color.cardBackground)
        val finalColor = if (ThemeManager.hasThemeImage()) {
            // An alpha of 128 out of 255 is about half opacity over the theme image.
            ColorTints.withAlpha(baseColor, 128)
        } else {
            baseColor
        }
        mutated.setColor(finalColor)
        searchBoxHost.findViewById<View>(R.id.shell_search_box).background = mutated
    }

    /**
     * Pads the search results so they are not covered by the bottom navigation or the window insets.
     */
    fun applyInsets(insets: WindowInsetsCompat?) {
        // The bottom of the insets for type mask 527 is used, and counts as 0 when insets are
        // null.
        val navInset = insets?.getInsets(527)?.bottom ?: 0
        val navHeight = bottomNavigation.height
        // Example: base padding 16, navigation height 56 and inset 24 give 56. Padding is reset
        // only when it differs, which avoids a needless layout request.
        val targetPadding = maxOf(bottomPadding, navHeight, navInset)
        if (resultsScroll.paddingBottom != targetPadding) {
            resultsScroll.setPadding(
                resultsScroll.paddingLeft,
                resultsScroll.paddingTop,
                resultsScroll.paddingRight,
                targetPadding
            )
        }
    }

}
