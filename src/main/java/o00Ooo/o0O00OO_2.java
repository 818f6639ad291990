package o00Ooo;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Window insets: OooO00o reads the insets of a type mask (fields: left, top, right, bottom). */
public final class o0O00OO_2 {
    public final WindowInsetsCompat compat;
    public final Impl OooO00o;

    public o0O00OO_2(WindowInsetsCompat compat) {
        this.compat = compat;
        this.OooO00o = new Impl();
    }

    public final class Impl {
        public Bounds OooO0o(int typeMask) {
            return new Bounds(compat.getInsets(typeMask));
        }
    }

    /** Inset sizes in pixels: OooO00o left, OooO0O0 top, OooO0OO right, OooO0Oo bottom. */
    public static final class Bounds {
        public final int OooO00o;
        public final int OooO0O0;
        public final int OooO0OO;
        public final int OooO0Oo;

        Bounds(Insets insets) {
            OooO00o = insets.left;
            OooO0O0 = insets.top;
            OooO0OO = insets.right;
            OooO0Oo = insets.bottom;
        }
    }
}
