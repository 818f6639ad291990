/*
 * Handles a reorder drag for one FavoriteDragController, ignoring any drag whose local state is
 * another object or that was cancelled. Location events turn the touch into screen coordinates,
 * update the target and re-post the results callback 16 ms later, so quick moves collapse into one
 * run. Exit and end both cancel that post. On end, the new order is read from the positions of the
 * original views and is either saved or rolled back.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.view.DragEvent
import android.view.View

class ToolListDragListener(private val owner: FavoriteDragController) : View.OnDragListener {
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val positionCalculator = owner.position
        val scope = owner.onActiveChanged
        val onDrag = owner.onResultsChanged
        val rootView = owner.rootView
        if (owner.cancelled || event.localState !== owner) return false

        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> owner.isDrag()

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootView.getLocationOnScreen(scope)
                // event.x and event.y are relative to rootView, so adding its screen offset gives
                // screen coordinates; x 30 with the view at 100 gives boundX 130.
                owner.boundX = event.x + scope[0]
                owner.boundY = event.y + scope[1]
                owner.updateDragTarget()
                rootView.removeCallbacks(onDrag)
                rootView.postDelayed(onDrag, 16L)
                true
            }

            DragEvent.ACTION_DROP -> owner.isDrag()

            DragEvent.ACTION_DRAG_ENDED -> {
                rootView.removeCallbacks(onDrag)

                // Views with no known position are skipped, so operation can be shorter than
                // origin.
                val operation = owner.origin.mapNotNullTo(ArrayList(), positionCalculator::get)
                val root = owner.dragged
                val sourceIndex = if (root != null) positionCalculator[root] else null
                // order is true only when the final position list equals allThreadStatuses.
                val order = operation == owner.allThreadStatuses

                root?.alpha = 1f
                owner.dragged = null
                if (event.result) {
                    owner.saveOrder(operation)
                } else {
                    // The drop was not accepted: put every view back in its place.
                    owner.origin.mapIndexed { index, visible -> index to visible }
                        .forEach { (index, visible) -> owner.moveChildTo(index, visible) }
                }
                // origin is cleared only after the rollback has used it.
                owner.origin = emptyList()
                owner.onMessageClicked()
                // This is called only for an accepted drop whose order matched and whose dragged
                // view had a position.
                if (event.result && order && sourceIndex != null) {
                    owner.onDragListener(sourceIndex)
                }
                true
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootView.removeCallbacks(onDrag)
                true
            }

            else -> true
        }
    }
}
