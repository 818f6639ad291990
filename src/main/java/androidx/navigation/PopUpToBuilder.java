/*
 * Holds a single mutable inclusive flag, false until setInclusive changes it, and read back
 * through getInclusive.
 */
package androidx.navigation;

@NavOptionsDsl
public final class PopUpToBuilder {
    private boolean inclusive;

    public final boolean getInclusive() {
        return this.inclusive;
    }

    public final void setInclusive(boolean inclusive) {
        this.inclusive = inclusive;
    }
}
