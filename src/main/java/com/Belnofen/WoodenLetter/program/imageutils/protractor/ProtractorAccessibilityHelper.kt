/*
 * Exposes virtual accessibility nodes for one of two hosts, chosen by kind. For a ProtractorView,
 * each visible mark gets its index in marks as its ID, and the snap point gets ID 3. For a Chip,
 * the body is ID 0 and the close icon is ID 1. The private constructor pairs each kind with its
 * view type, and that pairing is what lets every branch cast view without a check. Hit testing,
 * the visible list, node bounds and clicks all place a point on screen by one formula: point times
 * scale plus offset.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import accessibility.AccessHelperHost
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.SoundEffectConstants
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import chips.ChipState
import com.Belnofen.WoodenLetter.R
import com.google.android.material.chip.Chip
import kotlin.math.roundToInt
import nodeinfo.NodeActionCompat
import nodeinfo.NodeInfoCompat

// kind 0: protractor marks and snap point, kind 1: chip with close icon
class ProtractorAccessibilityHelper private constructor(
    private val kind: Int,
    private val view: View,
    host: View
) : AccessHelperHost(host) {
    /**
     * Protractor host: the same view serves as both the reported view and the host, with kind 0.
     */
    constructor(view: ProtractorView) : this(0, view, view)
    /**
     * Chip host: the chip's parts are reported, and parent is passed on as the host, with kind 1.
     */
    constructor(view: Chip, parent: Chip) : this(1, view, parent)

    /**
     * For kind 0, a mark index from findNearestMark wins whenever it is non-negative. Otherwise
     * the result is ID 3 if the snap point's bounds contain the rounded touch, and Int.MIN_VALUE
     * if nothing matches or the protractor is disabled. For kind 1, ID 1 is returned only when
     * chip.OooO0Oo() is true and the area from Chip.OooO00o(chip) contains the point; any other
     * touch maps to 0.
     */
    override fun getVirtualViewAt(x: Float, y: Float): Int = when (kind) {
        0 -> {
            val protractor = view as ProtractorView
            if (protractor.disabled) Int.MIN_VALUE
            else protractor.findNearestMark(x, y).takeIf { it >= 0 }
                ?: ProtractorView.findSnapPoint(protractor)
                    ?.let { getPointBounds(it).takeIf { bounds ->
                        bounds.contains(x.roundToInt(), y.roundToInt())
                    } }
                    ?.let { 3 }
                ?: Int.MIN_VALUE
        }
        else -> (view as Chip).let { chip ->
            if (chip.OooO0Oo() && Chip.OooO00o(chip).contains(x, y)) 1 else 0
        }
    }

    /**
     * IDs come from list position, not from a counter of kept marks, so a skipped mark leaves a
     * gap: if only marks 0 and 2 are on screen, the result is [0, 2].
     */
    override fun getVisibleVirtualViews(ids: ArrayList<Int>) {
        when (kind) {
            0 -> {
                val protractor = view as ProtractorView
                // A disabled protractor lists no virtual nodes, in line with its MIN_VALUE hit
                // result and its refused clicks.
                if (protractor.disabled) return
                val marks = protractor.marks.orEmpty()
                var virtualId = 0
                marks.forEach { point ->
                    val id = virtualId++
                    val x = point.x.toFloat() * protractor.scale + protractor.offsetX
                    val y = point.y.toFloat() * protractor.scale + protractor.offsetY
                    // A mark is kept only if its screen position lies inside the view, edges
                    // included. With scale 2, offsetX 10 and x 50, the mark sits at 110 and is
                    // dropped from a 100-wide view.
                    if (x in 0f..protractor.width.toFloat() && y in 0f..protractor.height.toFloat()) {
                        ids.add(id)
                    }
                }
                // The snap point is added whenever one exists, without the on-screen check that
                // the marks get.
                if (ProtractorView.findSnapPoint(protractor) != null) ids.add(3)
            }
            else -> {
                // The chip body, ID 0, is always listed.
                ids.add(0)
                val chip = view as Chip
                // The close icon, ID 1, is listed only when OooO0Oo() holds, OoooO00 exists with
                // its close icon visible, and OoooO is set. OoooO is the same listener that a
                // click on ID 1 invokes.
                if (chip.OooO0Oo()) {
                    val chipDrawable = chip.OoooO00
                    if (chipDrawable != null && chipDrawable.closeIconVisible && chip.OoooO != null) {
                        ids.add(1)
                    }
                }
            }
        }
    }

    /**
     * Only the chip host fills in its own node, and checkable is false when OoooO00 is null; for
     * kind 0 the node is left as given.
     */
    override fun onInitializeAccessibilityNodeInfo(info: NodeInfoCompat) {
        if (kind == 1) {
            val chip = view as Chip
            val chipDrawable = chip.OoooO00
            info.setCheckable(chipDrawable != null && chipDrawable.checkable)
            info.platformInfo.isClickable = chip.isClickable
            info.setClassName(chip.accessibilityClassName)
            info.setText(chip.text)
        }
    }

    override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: NodeInfoCompat) {
        when (kind) {
            0 -> {
                val protractor = view as ProtractorView
                node.setClassName(Button::class.java.name)
                val snapPoint = virtualViewId == 3
                // The snap point is labelled with the point it would place next: the vertex with
                // no marks, A with one mark, and B with two or more.
                val label = if (snapPoint) {
                    protractor.resources.getString(
                        R.string.protractor_a11y_place_point,
                        protractor.resources.getString(
                            when (protractor.marks?.size ?: 0) {
                                0 -> R.string.protractor_point_vertex
                                1 -> R.string.protractor_point_a
                                else -> R.string.protractor_point_b
                            }
                        )
                    )
                } else protractor.resources.getString(
                    when (virtualViewId) {
                        0 -> R.string.protractor_point_vertex
                        1 -> R.string.protractor_point_a
                        else -> R.string.protractor_point_b
                    }
                )
                node.setContentDescription(label)
                node.platformInfo.isSelected = protractor.selectedIndex == virtualViewId
                node.platformInfo.isClickable = true
                node.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                val point = if (snapPoint) ProtractorView.findSnapPoint(protractor)
                else protractor.marks?.getOrNull(virtualViewId)
                // When the point is gone, such as a mark ID past the end of marks or a snap point
                // that no longer exists, the node gets Rect(-1, -1, 0, 0) instead of real bounds.
                node.setBoundsInParent(point?.let(::getPointBounds) ?: Rect(-1, -1, 0, 0))
            }
            else -> {
                val chip = view as Chip
                if (virtualViewId == 1) {
                    // Uses closeIconContentDescription when set. Otherwise it formats the default
                    // string with the chip text, or an empty string when the text is empty, and
                    // trims leading and trailing characters at or below a space.
                    node.setContentDescription(
                        chip.closeIconContentDescription
                            ?: chip.context.getString(
                                R.string.mtrl_chip_close_icon_content_description,
                                chip.text.let { text -> if (!TextUtils.isEmpty(text)) text else "" }
                            ).trim { it <= ' ' }
                    )
                    node.setBoundsInParent(Chip.OooO0O0(chip))
                    node.addAccessibilityAction(NodeActionCompat.ACTION_CLICK)
                    node.platformInfo.isEnabled = chip.isEnabled
                    node.setClassName(Button::class.java.name)
                } else {
                    // Any ID other than 1 gets an empty description and the bounds held in
                    // Chip.Ooooooo.
                    node.setContentDescription("")
                    node.setBoundsInParent(Chip.Ooooooo)
                }
            }
        }
    }

    override fun performVirtualViewAction(
        virtualViewId: Int, action: Int, arguments: Bundle?
    ): Boolean = when (kind) {
        0 -> {
            val protractor = view as ProtractorView
            // Only ACTION_CLICK on an enabled protractor is handled. A click on ID 3 hands the
            // current snap point to onPlace; a click on a mark ID hands that index to
            // onSelectPoint. Either click returns true once the point exists, even when the
            // callback is null, and false when the point is missing.
            action == AccessibilityNodeInfo.ACTION_CLICK && !protractor.disabled && if (virtualViewId == 3) {
                ProtractorView.findSnapPoint(protractor)?.let { point ->
                    protractor.onPlace?.invoke(point)
                    true
                } ?: false
            } else protractor.marks?.getOrNull(virtualViewId)?.let {
                protractor.onSelectPoint?.invoke(virtualViewId)
                true
            } ?: false
        }
        else -> {
            val chip = view as Chip
            action == AccessibilityNodeInfo.ACTION_CLICK && when (virtualViewId) {
                // Body clicks go through performClick, and its result is returned.
                0 -> chip.performClick()
                1 -> {
                    // The sound plays before the listener check, so it plays even when no OoooO
                    // listener is set and false is returned.
                    chip.playSoundEffect(SoundEffectConstants.CLICK)
                    var handled = false
                    val listener = chip.OoooO
                    if (listener != null) {
                        listener.onClick(chip)
                        handled = true
                    }
                    // When chip.OooooOo is true, OooooOO sends an event of type 1 for virtual view
                    // 1, whether or not a listener ran.
                    if (chip.OooooOo) {
                        chip.OooooOO.sendEventForVirtualView(1, 1)
                    }
                    handled
                }
                else -> false
            }
        }
    }

    /**
     * Only ID 1 updates the stored flag OoooOoO. For other IDs, the close icon state is recomputed
     * from whatever value the flag already holds.
     */
    override fun onVirtualViewKeyboardFocusChanged(virtualViewId: Int, hasFocus: Boolean) {
        if (kind == 1) {
            val chip = view as Chip
            if (virtualViewId == 1) chip.OoooOoO = hasFocus
            val chipDrawable = chip.OoooO00
            val focused = chip.OoooOoO
            // Focus shows the close icon as pressed and enabled, and losing focus resets it to
            // ChipState.DEFAULT_STATE. With no close icon, nothing changes, and
            // refreshDrawableState runs only when setCloseIconState returns true.
            if (if (chipDrawable.closeIcon != null) chipDrawable.setCloseIconState(
                    if (focused) intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
                    else ChipState.DEFAULT_STATE
                ) else false
            ) {
                chip.refreshDrawableState()
            }
        }
    }

    /**
     * Returns a square of side 2 * edgeMargin centred on the point's screen position, with each
     * edge rounded. For example, point (40, 30) at scale 2, offsets (10, 20) and edgeMargin 24
     * gives Rect(66, 56, 114, 104). It casts view to ProtractorView, so it works only on a kind 0
     * helper.
     */
    fun getPointBounds(point: ProtractorPoint): Rect {
        val protractor = view as ProtractorView
        val cx = point.x.toFloat() * protractor.scale + protractor.offsetX
        val cy = point.y.toFloat() * protractor.scale + protractor.offsetY
        val hit = protractor.edgeMargin
        return Rect((cx - hit).roundToInt(), (cy - hit).roundToInt(),
            (cx + hit).roundToInt(), (cy + hit).roundToInt())
    }
}
