package androidx.databinding;

import java.lang.ref.ReferenceQueue;

/** Makes the weak listener that ties one observable field of a binding to that binding. */
public interface WeakListenerFactory {
    o00oO0o_2 OooOOo(ViewDataBinding binding, int localFieldId, ReferenceQueue<?> referenceQueue);
}
