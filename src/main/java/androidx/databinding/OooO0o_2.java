package androidx.databinding;

import java.lang.ref.ReferenceQueue;

/** Makes the weak listener that ties one observable field of a binding to that binding. */
public interface OooO0o_2 {
    o00oO0o_2 OooOOo(ViewDataBinding binding, int localFieldId, ReferenceQueue<?> referenceQueue);
}
