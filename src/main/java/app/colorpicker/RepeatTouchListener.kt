/*
 * Starts a ColorRefreshThread for the given action when a finger goes down. On release or cancel
 * it sets that thread's running flag and drops the reference, so the next press builds a new
 * thread.
 */
package app.colorpicker

import android.view.MotionEvent
import android.view.View

class RepeatTouchListener : View.OnTouchListener
{

	constructor(owner: PixelColorPickerFragment, action: Runnable) {
		this.owner = owner
		this.action = action
	}

	val owner: PixelColorPickerFragment
	val action: Runnable
	var repeatThread: ColorRefreshThread? = null

	override fun onTouch(v: View, event: MotionEvent): Boolean
	{
		if (event.action == MotionEvent.ACTION_DOWN)
		{
			if (repeatThread == null)
			{
				repeatThread = ColorRefreshThread(owner, action)
			}
			repeatThread?.start()
		}
		else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)
		{
			repeatThread?.running = true
			repeatThread = null
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still run.
		return false
	}
}
