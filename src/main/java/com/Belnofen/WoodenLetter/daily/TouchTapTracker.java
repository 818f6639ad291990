/*
 * Tracks whether a touch still counts as a tap. It keeps the down position and time along with the
 * touch slop and timeout, and onMove clears tapValid once movement exceeds the slop.
 */
package com.Belnofen.WoodenLetter.daily;

import app.dispatch.HashUtils;

public final class TouchTapTracker {
    public final float touchSlop;
    public final long timeout;
    public boolean tapValid;

    public float downX;

    // Invalidates the tap once the pointer has moved farther than the touch slop.
    public final void onMove(float x, float y) {
        float dx = x - downX;
        float dy = y - downY;
        // The result is compared with touchSlop squared, so with a slop of 8 any value above 64
        // clears tapValid. onMove never sets it back.
        if (HashUtils.squaredDistance(y, downY, dy, dx * dx) > touchSlop * touchSlop)
            tapValid = false;
    }
    public float downY;
    public long downTime;
    public TouchTapTracker(float touchSlop, long timeout){
        this.touchSlop=touchSlop;
        this.timeout=timeout;
    }

}
