/*
 * Routes ViewPager2 page callbacks to one of several targets, chosen by a kind code fixed at
 * construction. Kind 0 calls OooO0OO_2.OooO0O0(false) on scroll-state and selection events, kind 1
 * updates MainActivity's page and bottom tabs, and kind 2 passes selections to ShellViews. Kind 3
 * passes every event on to a list of callbacks, and kind 4 drives the TabNavigator held by a
 * LocationToolFragment's indicator. A kind with no branch in a method ignores that event. The
 * target's type must match the kind, or the cast throws ClassCastException.
 */
package androidx.viewpager2.adapter

import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.ui.shell.ShellViews
import java.util.ConcurrentModificationException
import location.LocationToolFragment
import navigator.TabNavigator
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as RowClickListener

class OooO0O0_2 : RowClickListener {
    /** Selects which of the page callback behaviours below this instance carries. */
    @JvmField
    val OooO00o: Int

    /**
     * Target whose type follows OooO00o: OooO0OO_2, MainActivity, ShellViews, an ArrayList of
     * callbacks or LocationToolFragment for kinds 0 to 4.
     */
    @JvmField
    val OooO0O0: Any?

    constructor(kind: Int, target: Any?) : super() {
        OooO00o = kind
        OooO0O0 = target
    }

    /** Dispatches to a list of callbacks in insertion order. */
    constructor() : super() {
        OooO00o = 3
        // The capacity of 3 only presizes the list, which still grows as callbacks are added.
        OooO0O0 = ArrayList<RowClickListener>(3)
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (OooO00o) {
            0 -> (OooO0O0 as OooO0OO_2).OooO0O0(false)
            3 -> try {
                val callbacks = OooO0O0 as ArrayList<*>
                // Callbacks run in list order.
                for (payload in callbacks) {
                    (payload as RowClickListener).onPageScrollStateChanged(state)
                }
            } catch (action: ConcurrentModificationException) {
                // If a callback adds to or removes from this list during the loop, the iterator
                // throws, and the error is rethrown with the original as its cause.
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks " +
                        "is not supported",
                    action
                )
            }
            4 -> {
                val navigator = (OooO0O0 as LocationToolFragment).mMagicIndicator.Oooo0o
                if (navigator != null) {
                    val tabs = navigator as TabNavigator
                    // The scroll state is recorded only when both the navigator and its adapter
                    // are non-null; otherwise the event is dropped.
                    if (tabs.adapter != null) {
                        tabs.navigatorHelper.scrollState = state
                    }
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (OooO00o) {
            3 -> try {
                val callbacks = OooO0O0 as ArrayList<*>
                for (payload in callbacks) {
                    (payload as RowClickListener).onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (action: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks " +
                        "is not supported",
                    action
                )
            }
            4 -> {
                val navigator = (OooO0O0 as LocationToolFragment).mMagicIndicator.Oooo0o
                // Passes the offset before the position, the reverse of the callback's own
                // parameter order.
                if (navigator != null) {
                    (navigator as TabNavigator).updateScroll(positionOffset, position)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (OooO00o) {
            0 -> (OooO0O0 as OooO0OO_2).OooO0O0(false)
            1 -> {
                val activity = OooO0O0 as MainActivity
                activity.onPageChanged(position)
                // shellMenu and bottomTabs are nullable, so each step is skipped when absent,
                // while onPageChanged always runs first.
                activity.shellMenu?.close()
                // Keeps the bottom navigation in step with the selected page.
                val itemId = when (position) {
                    0 -> R.id.action_favorites
                    1 -> R.id.action_categories
                    2 -> R.id.action_shell_favorites
                    3 -> R.id.action_comp
                    else -> 0
                }
                // A position outside 0 to 3 yields item id 0, so position 4 passes 0 to
                // setSelectedItemId.
                activity.bottomTabs?.setSelectedItemId(itemId)
            }
            2 -> (OooO0O0 as ShellViews).onPageSelected(position)
            3 -> try {
                val callbacks = OooO0O0 as ArrayList<*>
                for (payload in callbacks) {
                    (payload as RowClickListener).onPageSelected(position)
                }
            } catch (action: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks " +
                        "is not supported",
                    action
                )
            }
            else -> {
                // This branch is reached for kind 4 and for any kind not matched above, so another
                // kind whose target is not a LocationToolFragment fails on this cast.
                val navigator = (OooO0O0 as LocationToolFragment).mMagicIndicator.Oooo0o
                if (navigator != null) {
                    (navigator as TabNavigator).onPageSelected(position)
                }
            }
        }
    }
}
