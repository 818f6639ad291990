/*
 * Reacts to each layout pass according to kind, casting target to the type that kind expects, so a
 * mismatched pair throws ClassCastException. Kinds 0, 1 and 3 dismiss a menu or popup whose anchor
 * is gone or hidden and otherwise update or reposition it. Kind 2 acts once and then unregisters
 * itself, and kind 4 tracks container size changes. Any other kind sets the navigation view's four
 * inset foregrounds from its on-screen position.
 */
package ui.listeners

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatSpinner
import app.listeners.AnchoredPopup
import com.google.android.material.navigation.NavigationView
import com.otaliastudios.zoom.OooOo_2
import navigation.ActionDispatcher

/**
 * Shared global-layout listener; [kind] selects how [target] reacts to a layout pass.
 */
class GlobalLayoutListener(
    val kind: Int,
    val target: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val viewTreeObserver: ViewTreeObserver?
        when (kind) {
            0 -> {
                val menu = target as ActionState
                val itemListeners = menu.items
                // Only the first item's helper is checked for isDismissing, and while it is
                // dismissing neither the anchor check nor any item update runs. The size check
                // guards the index 0 read.
                if (menu.isShowing && itemListeners.size > 0) {
                    val firstItemListener = itemListeners[0] as MathUtils2
                    if (!firstItemListener.helper.isDismissing) {
                        val anchor = menu.anchorView
                        // A missing or hidden anchor dismisses the whole menu instead of updating
                        // its items.
                        if (anchor == null || !anchor.isShown) {
                            menu.dismiss()
                            return
                        }
                        val iterator = itemListeners.iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as MathUtils2).helper.update()
                        }
                        return
                    }
                }
            }
            1 -> {
                val menu = target as ThemeColors
                val helper = menu.helper
                if (menu.isShowing && !helper.isDismissing) {
                    val anchor = menu.anchorView
                    if (anchor == null || !anchor.isShown) {
                        menu.dismiss()
                        return
                    }
                    helper.update()
                }
            }
            2 -> {
                val spinner = target as AppCompatSpinner
                if (!spinner.getInternalPopup().OooO0O0()) {
                    spinner.OoooO0.OooOO0o(spinner.getTextDirection(), spinner.getTextAlignment())
                }
                viewTreeObserver = spinner.viewTreeObserver
                if (viewTreeObserver != null) {
                    // Removing this listener makes kind 2 a one-shot that acts only on the first
                    // layout pass after registration.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            3 -> {
                val popup = target as AnchoredPopup
                val anchor = popup.anchorView
                val rect = popup.visibleRect
                // By short-circuit, getGlobalVisibleRect fills rect only for an attached anchor,
                // and its false result for a fully clipped anchor also dismisses.
                if (!anchor.isAttachedToWindow || !anchor.getGlobalVisibleRect(rect)) {
                    popup.dismiss()
                    return
                }
                // Anchor still visible: reposition and show again.
                popup.updatePosition()
                popup.show()
                return
            }
            4 -> {
                val wrapper = target as OooOo_2
                val view = wrapper.container
                val newWidth = view.width.toFloat()
                val newHeight = view.height.toFloat()
                val matrix = wrapper.OooO
                // Zero and unchanged sizes are ignored: a 1080 by 0 container mid-layout returns,
                // as does 1080 by 1920 when OooOO0 and OooOO0O already hold it. Only a real change
                // is stored and passed on.
                if (newWidth <= 0.0f || newHeight <= 0.0f || (newWidth == matrix.OooOO0 && newHeight == matrix.OooOO0O)) {
                    return
                }
                matrix.OooOO0 = newWidth
                matrix.OooOO0O = newHeight
                matrix.OooO0o(matrix.OooO0o0())
            }
            else -> {
                val navigationView = target as NavigationView
                // Index 1 of the filled [x, y] array is the top edge, so y = 0 means the view
                // starts at the top of the screen.
                navigationView.getLocationOnScreen(navigationView.OoooOOo)
                val topInset = navigationView.OoooOOo[1] == 0
                val insetState = navigationView.OoooOO0
                if (insetState.atScreenTop != topInset) {
                    insetState.atScreenTop = topInset
                    // Top padding goes on the menu only with no header child and the view at the
                    // top: with topPadding 48 and an empty header it is 48, otherwise 0.
                    val extraTop = if (insetState.headerLayout.childCount > 0 || !insetState.atScreenTop) 0 else insetState.topPadding
                    val recyclerView = insetState.menuView
                    recyclerView.setPadding(0, extraTop, 0, recyclerView.paddingBottom)
                }
                navigationView.setDrawTopInsetForeground(topInset && navigationView.OoooOoo)
                val isRtl = navigationView.layoutDirection == 1
                // Layout direction 1 is right-to-left, which swaps the edge flags. The left edge
                // counts when x is 0 or the view lies wholly off the left side, e.g. x -300 with
                // width 300.
                navigationView.setDrawLeftInsetForeground(
                    (navigationView.OoooOOo[0] == 0 || navigationView.OoooOOo[0] + navigationView.width == 0) &&
                        if (isRtl) navigationView.OooooO0 else navigationView.Ooooo0o
                )
                var context: Context? = navigationView.context
                var activity: Activity? = null
                // Walks the ContextWrapper chain to a hosting Activity, and if none is found, the
                // bottom and right foregrounds are left unchanged.
                while (true) {
                    if (context !is ContextWrapper) break
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = (context as ContextWrapper).baseContext
                }
                if (activity != null) {
                    val displayBounds = ActionDispatcher.visibleFrame(activity)
                    // Bottom counts when the view ends at the frame's bottom (frame height 2000,
                    // view height 1800, y 200) and the navigation bar colour is not fully
                    // transparent. From SDK 35 the colour is taken as 0, so this is always false
                    // there.
                    navigationView.setDrawBottomInsetForeground(
                        (displayBounds.height() - navigationView.height == navigationView.OoooOOo[1]) &&
                            Color.alpha(if (Build.VERSION.SDK_INT < 35) activity.window.getNavigationBarColor() else 0) != 0 &&
                            navigationView.Ooooo00
                    )
                    // Right counts when x equals the frame width, or when x plus width equals it,
                    // with the view flush right.
                    navigationView.setDrawRightInsetForeground(
                        (displayBounds.width() == navigationView.OoooOOo[0] || displayBounds.width() - navigationView.width == navigationView.OoooOOo[0]) &&
                            if (isRtl) navigationView.Ooooo0o else navigationView.OooooO0
                    )
                    return
                }
            }
        }
    }
}
