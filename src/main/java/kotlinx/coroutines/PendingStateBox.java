package kotlinx.coroutines;

/** Boxes a state that is not complete yet; SheetUtils.runUndispatched returns its content. */
public class PendingStateBox {
    public final Object OooO00o;

    public PendingStateBox(Object state) {
        this.OooO00o = state;
    }
}
