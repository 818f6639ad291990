/*
 * Turns raw touch samples into one-finger drag deltas and tap detection by following one pointer
 * id across calls. onTouch takes each event's already-decoded action and parallel arrays of ids
 * and coordinates. It keeps the tracked pointer's last position, its position at ACTION_DOWN, and
 * flags for scrolling past touchSlop or for multi-touch. A gesture must start with ACTION_DOWN;
 * until then, and after any reset, later events return EMPTY.
 */
package app.geom;

import android.view.MotionEvent;

/**
 * Tracks a single pointer across touch events, reporting drag deltas and taps.
 */
public final class GestureTracker {
    public static final TouchResult EMPTY = new TouchResult(0f, 0f, false);
    public final float touchSlop;

    /**
     * -1 means no pointer is tracked, and onTouch then ignores every action except DOWN and
     * CANCEL.
     */
    public int pointerId = -1;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    /**
     * Set once the tracked pointer has gone beyond touchSlop from the down position, which rules
     * out a tap.
     */
    public boolean scrolling;
    /**
     * Set when a second pointer or magnification appeared during the gesture, which also rules out
     * a tap.
     */
    public boolean moved;

    public GestureTracker(float touchSlop) {
        this.touchSlop = touchSlop;
    }

    public static boolean isFinite(float v) {
        return !Float.isNaN(v) && !Float.isInfinite(v);
    }

    public final TouchResult onTouch(int action, int pointerIndex, int[] pointerIds, float[] xs, float[] ys, boolean hasMagnification) {
        // The value is compared as it is, so callers must pass an action with the pointer-index
        // bits already masked off.
        int masked = action;
        if (masked == MotionEvent.ACTION_CANCEL) {
            reset();
            return EMPTY;
        }
        // Empty or mismatched arrays, or any non-finite coordinate, end the gesture before any
        // array is indexed.
        if (pointerIds.length == 0 || pointerIds.length != xs.length || pointerIds.length != ys.length) {
            reset();
            return EMPTY;
        }
        for (int i = 0; i < pointerIds.length; i++) {
            if (!isFinite(xs[i]) || !isFinite(ys[i])) {
                reset();
                return EMPTY;
            }
        }

        if (masked == MotionEvent.ACTION_DOWN) {
            reset();
            capture(0, pointerIds, xs, ys);
            downX = lastX;
            downY = lastY;
            return EMPTY;
        }

        if (pointerId == -1) return EMPTY;

        // A gesture that ever has several pointers or magnification is marked moved, so its final
        // UP cannot report a tap.
        if (pointerIds.length > 1 || hasMagnification) moved = true;

        // When a pointer lifts, tracking stays on the same id if another index still holds it, or
        // else moves to the first remaining pointer. Example: ids [7, 9], tracking 7, index 0
        // lifting: index 0 is skipped, fallback becomes index 1, and tracking moves to 9.
        if (masked == MotionEvent.ACTION_POINTER_UP) {
            int fallback = -1;
            int replacement = -1;
            int removedIdx = pointerIndex;
            for (int i = 0; i < pointerIds.length; i++) {
                if (i == removedIdx) continue;
                if (fallback < 0) fallback = i;
                if (pointerIds[i] == pointerId) {
                    replacement = i;
                    break;
                }
            }
            if (replacement < 0) replacement = fallback;
            if (replacement < 0) {
                reset();
                return EMPTY;
            }
            capture(replacement, pointerIds, xs, ys);
            return EMPTY;
        }

        int trackedIdx = -1;
        for (int i = 0; i < pointerIds.length; i++) {
            if (pointerIds[i] == pointerId) {
                trackedIdx = i;
                break;
            }
        }
        // The tracked id is gone without a POINTER_UP. Tracking re-anchors to the first pointer
        // and emits nothing, so the next move does not jump.
        if (trackedIdx < 0) {
            capture(0, pointerIds, xs, ys);
            return EMPTY;
        }

        float slop = touchSlop;

        if (masked == MotionEvent.ACTION_UP) {
            // A tap needs no multi-touch, no scroll and a lift point within slop of the down
            // point. Example: slop 8, down (0,0), up (3,4) gives distance 5, which is a tap.
            boolean atDown = !moved && !scrolling && Math.hypot(xs[trackedIdx] - downX, ys[trackedIdx] - downY) <= slop;
            reset();
            return new TouchResult(0f, 0f, atDown);
        }

        // A second finger going down, moves with several pointers and magnification only refresh
        // the anchor and report no drag delta.
        if (masked == MotionEvent.ACTION_POINTER_DOWN || pointerIds.length != 1 || hasMagnification) {
            capture(trackedIdx, pointerIds, xs, ys);
            return EMPTY;
        }

        if (masked != MotionEvent.ACTION_MOVE) return EMPTY;

        // Deltas are taken against the previous sample before capture overwrites lastX and lastY.
        // Scrolling is judged by the total distance from the down point, not by this step.
        float dxRaw = xs[trackedIdx] - lastX;
        float dyRaw = ys[trackedIdx] - lastY;
        capture(trackedIdx, pointerIds, xs, ys);
        if (Math.hypot(lastX - downX, lastY - downY) > slop) scrolling = true;
        // The difference of two finite floats can overflow to infinity, and such a delta is
        // dropped.
        if (!isFinite(dxRaw) || !isFinite(dyRaw)) return EMPTY;
        return new TouchResult(dxRaw, dyRaw, false);
    }

    public final void capture(int i, int[] ids, float[] xs, float[] ys) {
        pointerId = ids[i];
        lastX = xs[i];
        lastY = ys[i];
    }

    public final void reset() {
        pointerId = -1;
        moved = false;
        scrolling = false;
    }
}
