package androidx.databinding;

import java.lang.ref.ReferenceQueue;

/** Listens to one observable field of a binding through the weak listener OooO00o. */
public class WeakFieldListener {
    public final BindingWeakReference OooO00o;

    public WeakFieldListener(ViewDataBinding binding, int localFieldId, ReferenceQueue<?> referenceQueue) {
        OooO00o = new BindingWeakReference(binding, localFieldId, referenceQueue);
    }
}
