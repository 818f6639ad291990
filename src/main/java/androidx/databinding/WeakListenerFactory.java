package androidx.databinding;

import java.lang.ref.ReferenceQueue;

/** Makes the weak listener that ties one observable field of a binding to that binding. */
public interface WeakListenerFactory {
    BindingWeakReference create(ViewDataBinding binding, int localFieldId, ReferenceQueue<?> referenceQueue);
}
