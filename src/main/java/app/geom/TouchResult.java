/*
 * Value returned by GestureTracker.onTouch: the drag delta since the previous sample and whether
 * the event ended a tap.
 */
package app.geom;

public final class TouchResult {
    public final float dx;
    public final float dy;
    public final boolean consumedTap;

    public TouchResult(float dx, float dy, boolean consumedTap) {
        this.dx = dx;
        this.dy = dy;
        this.consumedTap = consumedTap;
    }
}
