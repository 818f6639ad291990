package indicator

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Drives tab indicators without a pager: onIndexChanged (or setting currentIndex) selects a tab,
 * and the indicator slides there over duration milliseconds (also named animationDuration and
 * shortAnimTime).
 */
class IndexCallback(private vararg val indicators: MagicIndicator) {
    private val helper = FragmentContainerHelper(*indicators)

    var duration: Int = 150
        set(value) {
            field = value
            helper.setDuration(value)
        }

    var animationDuration: Int
        get() = duration
        set(value) {
            duration = value
        }

    var shortAnimTime: Int
        get() = duration
        set(value) {
            duration = value
        }

    var currentIndex: Int = -1
        set(value) {
            field = value
            helper.handlePageSelected(value)
        }

    operator fun invoke(index: Int) = onIndexChanged(index)

    fun onIndexChanged(index: Int) {
        currentIndex = index
    }

    /** Selects tab [index], as onIndexChanged does. */
    fun switchPage(index: Int) = onIndexChanged(index)

    /** Tells the indicators the scroll state (0 idle, 1 dragging, 2 settling). */
    fun setDefaultScrollState(state: Int) {
        indicators.forEach { it.onPageScrollStateChanged(state) }
    }
}
