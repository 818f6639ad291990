package touch;

/**
 * The touch state of a press-scaled view: pressed, released while its release is still pending
 * (releasing), and active (set by the view's owner, shown at 0.9 scale). reset() clears all three.
 */
public final class PressState {
    public boolean active;
    public boolean pressed;
    public boolean releasing;

    public void reset() {
        active = false;
        pressed = false;
        releasing = false;
    }
}
