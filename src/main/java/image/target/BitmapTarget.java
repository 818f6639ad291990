/*
 * Keeps a bitmap that it receives and then posts itself to the given handler as message 1 at
 * scheduledTime. The handler can then read index and bitmap from the message object. When the
 * drawable callback fires, the stored bitmap is dropped.
 */
package image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import target.SoundManager2;

import app.transition.Transition2;

public final class BitmapTarget extends SoundManager2 {

	public final Handler handler;
	public final int index;
	/**
	 * Passed to sendMessageAtTime, so this is an uptime-clock instant rather than a delay or wall
	 * time.
	 */
	public final long scheduledTime;
	public Bitmap bitmap;

	public BitmapTarget(Handler handler, int index, long scheduledTime) {
		this.handler = handler;
		this.index = index;
		this.scheduledTime = scheduledTime;
	}

	@Override
	public final void OooO00o(Object obj, Transition2 transition2) {
		this.bitmap = (Bitmap) obj;
		Handler handler2 = this.handler;
		handler2.sendMessageAtTime(handler2.obtainMessage(1, this), scheduledTime);
	}

	@Override
	public final void OooOOO0(Drawable drawable) {
		this.bitmap = null;
	}
}
