package kotlinx.coroutines;

/** Boxes a state that is not complete yet; SheetUtils.runUndispatched returns its content. */
public class o000O000_2 {
    public final Object OooO00o;

    public o000O000_2(Object state) {
        this.OooO00o = state;
    }
}
