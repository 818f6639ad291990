package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public final class o000OO implements View.OnAttachStateChangeListener {
    public final o0000O_2 Oooo0oO;
    public final o00O00O_2 Oooo0o;

    public o000OO(o0000O_2 fragmentOperationController, o00O00O_2 fragmentOperation) {
        this.Oooo0oO = fragmentOperationController;
        this.Oooo0o = fragmentOperation;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        o00O00O_2 fragmentOperation = this.Oooo0o;
        Fragment fragment = fragmentOperation.OooO0OO;
        fragmentOperation.OooOO0O();
        // The container is found through the fragment view's parent, so mView must be non-null
        // here; a parent that is not a ViewGroup throws ClassCastException.
        Oooo000_2.OooO0oo((ViewGroup) fragment.mView.getParent(), this.Oooo0oO.Oooo0o).OooO0oO();
    }

    /**
     * Detaching needs no handling; only attachment triggers work.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
