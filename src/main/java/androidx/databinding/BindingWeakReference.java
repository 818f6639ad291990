package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a binding, for the observable field localFieldId of it, so that the field
 * does not keep the binding alive.
 */
public class BindingWeakReference extends WeakReference<ViewDataBinding> {
    public final int localFieldId;

    @SuppressWarnings("unchecked")
    public BindingWeakReference(ViewDataBinding binding, int localFieldId, ReferenceQueue<?> referenceQueue) {
        super(binding, (ReferenceQueue<? super ViewDataBinding>) referenceQueue);
        this.localFieldId = localFieldId;
    }
}
