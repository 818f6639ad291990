/*
 * Concrete prompt binding that binds no data: the three views arrive ready-made through the
 * constructor, and the one-bit dirtyFlags is set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

public final class PromptBinding extends PromptBaseBinding
{
    public static final SparseIntArray viewIdIndices;
    
    /**
     * Guarded by the binding's lock; hasPendingBindings reports true only between invalidateAll
     * and the next executeBindings.
     */
    public long dirtyFlags;
    
    public PromptBinding(final View view, final MaterialButton materialButton, final FrameLayout frameLayout, final TextView textView) {
        super(view, materialButton, frameLayout, textView);
    }
    
    static {
        (viewIdIndices = new SparseIntArray()).put(R.id.layout, 1);
        // The three view ids take slots 1 to 3; for example, button is at 3.
        PromptBinding.viewIdIndices.put(R.id.prompt, 2);
        PromptBinding.viewIdIndices.put(R.id.button, 3);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so no notification changes the flags.
        return false;
    }

    /** The layout declares no variables, so none is taken. */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
