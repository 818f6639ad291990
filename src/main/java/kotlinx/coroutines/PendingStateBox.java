package kotlinx.coroutines;

/** Boxes a state that is not complete yet; SheetUtils.runUndispatched returns its content. */
public class PendingStateBox {
    public final Object state;

    public PendingStateBox(Object state) {
        this.state = state;
    }
}
