package widget

/**
 * A view's tap handler that tells a double tap from a single one: TouchDispatcher's default kind
 * records each release here (isDoubleTap is true when the previous release was at most 300 ms ago)
 * and then calls onTap.
 */
abstract class ViewAlphaHolder {
    var lastTapTime = 0L
    var isDoubleTap = false

    abstract fun onTap()
}
