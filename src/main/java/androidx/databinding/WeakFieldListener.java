package androidx.databinding;

import java.lang.ref.ReferenceQueue;

/** Listens to one observable field of a binding through its weak listener. */
public class WeakFieldListener {
    public final BindingWeakReference listener;

    public WeakFieldListener(ViewDataBinding binding, int localFieldId, ReferenceQueue<?> referenceQueue) {
        listener = new BindingWeakReference(binding, localFieldId, referenceQueue);
    }
}
