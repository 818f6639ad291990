package accessibility

import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/** The node info that a compat delegate fills: androidx's wrapper. */
typealias NodeInfoWrapper = AccessibilityNodeInfoCompat

/** The platform node that the wrapper holds. */
val NodeInfoWrapper.node: AccessibilityNodeInfo get() = unwrap()

/** The standard scroll actions that a node offers. */
object NodeActions {
    @JvmField val SCROLL_UP: AccessibilityActionCompat = AccessibilityActionCompat.ACTION_SCROLL_UP
    @JvmField val SCROLL_DOWN: AccessibilityActionCompat = AccessibilityActionCompat.ACTION_SCROLL_DOWN
    @JvmField val SCROLL_FORWARD: AccessibilityActionCompat = AccessibilityActionCompat.ACTION_SCROLL_FORWARD
    @JvmField val SCROLL_BACKWARD: AccessibilityActionCompat = AccessibilityActionCompat.ACTION_SCROLL_BACKWARD
}
