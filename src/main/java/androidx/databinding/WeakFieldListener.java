package androidx.databinding;

import java.lang.ref.ReferenceQueue;

/** Listens to one observable field of a binding through the weak listener OooO00o. */
public class WeakFieldListener {
    public final o00oO0o_2 OooO00o;

    public WeakFieldListener(ViewDataBinding binding, int localFieldId, ReferenceQueue<?> referenceQueue) {
        OooO00o = new o00oO0o_2(binding, localFieldId, referenceQueue);
    }
}
