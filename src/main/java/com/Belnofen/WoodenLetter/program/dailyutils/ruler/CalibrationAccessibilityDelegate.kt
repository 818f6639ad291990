/*
 * Presents the calibration value to accessibility services as scroll actions. Scroll forward and
 * backward are advertised only while the host and the activity's matching increase or decrease
 * view are enabled. Performing either action moves the value by one through
 * CaliperCalibrationActivity.setValue.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class CalibrationAccessibilityDelegate(
    private val activity: CaliperCalibrationActivity
) : View.AccessibilityDelegate() {
    public override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (host.isEnabled) {
            // Each direction is offered only while its on-screen button is enabled, so services
            // see the same limits as the buttons.
            if (CaliperCalibrationActivity.decreaseView(activity).isEnabled) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
            }
            if (CaliperCalibrationActivity.increaseView(activity).isEnabled) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
            }
        }
    }

    public override fun performAccessibilityAction(
        host: View,
        action: Int,
        arguments: Bundle?
    ): Boolean {
        // Handled scrolls return true; any other action, or any action on a disabled host, falls
        // through to the default handling.
        if (host.isEnabled) {
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                CaliperCalibrationActivity.setValue(activity, activity.value + 1)
                return true
            }
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                CaliperCalibrationActivity.setValue(activity, activity.value - 1)
                return true
            }
        }
        return super.performAccessibilityAction(host, action, arguments)
    }
}
