package runtime;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class RuntimeFlagHolder {
    private RuntimeFlagHolder() {
    }

    /**
     * Runs the block with a coroutine scope for the owner (a CoroutineScope, a LifecycleOwner, or a
     * view of one) whose coroutines use the given dispatcher.
     */
    public static Object launch(Object owner, CoroutineContext dispatcher, Function1<? super CoroutineScope, ?> block) {
        return block.invoke(CoroutineScopeKt.plus(scopeOf(owner), dispatcher));
    }

    private static CoroutineScope scopeOf(Object owner) {
        if (owner instanceof CoroutineScope) {
            return (CoroutineScope) owner;
        }
        LifecycleOwner lifecycleOwner = owner instanceof View ? ViewTreeLifecycleOwner.get((View) owner) : null;
        if (lifecycleOwner == null && owner instanceof View) {
            lifecycleOwner = (LifecycleOwner) ((View) owner).getContext();
        }
        return LifecycleOwnerKt.getLifecycleScope(lifecycleOwner != null ? lifecycleOwner : (LifecycleOwner) owner);
    }

    public static Object seed() {
        return 0;
    }

    public static Object seedObject() {
        return 0;
    }
}
