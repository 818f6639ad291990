/*
 * Switches between a list view and an empty-state view depending on whether an observable item
 * list has entries. setItems registers the list as observed local field 0 and sets bit 0x1, and
 * onFieldChange sets the bit again when the list reports a change. executeBindings then snapshots
 * and clears the flags, shows extendedFabAdd and fabList and hides actionView when the list has
 * items, and does the reverse when it is empty or null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanrofen.view.CardActionView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public final class FabListBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS;
    /**
     * Null is treated like an empty list when visibility is computed.
     */
    public androidx.databinding.ObservableArrayList items;
    public long dirtyFlags;
    @NonNull
    public final ExtendedFloatingActionButton extendedFabAdd;
    @NonNull
    public final RecyclerView fabList;
    @NonNull
    public final CardActionView actionView;

    static {
        NO_FLAGS = 0;
    }

    public FabListBinding(@NonNull View root, @NonNull ExtendedFloatingActionButton extendedFabAdd, @NonNull RecyclerView fabList, @NonNull CardActionView actionView) {
        // Passes 1 where the other bindings pass 0. onFieldChange below reacts to localFieldId 0.
        super(null, root, 1);
        this.extendedFabAdd = extendedFabAdd;
        this.fabList = fabList;
        this.actionView = actionView;
    }

    /** Binds the list whose size decides what is shown (see executeBindings). */
    public final void setItems(androidx.databinding.ObservableArrayList items) {
        // updateRegistration moves observation at slot 0 to this list, so its later changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, items);
        this.items = items;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read outside the lock; if setItems runs in between, the 0x1 bit it sets triggers another
        // pass.
        ArrayList items = this.items;
        int listVisibility = 0;
        int emptyVisibility = 0;

        // Bits 0x1 (items changed) and 0x2 (set by invalidateAll) both force visibility to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // (items != null ? items.size() : 0) > 0
            boolean hasItems = (items != null ? items.size() : 0) > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                // Only the local copy changes: hasItems true ORs in 0x28 and false ORs in 0x14,
                // and neither value overlaps 0x3, so the test below is unaffected.
                dirtyFlags |= hasItems ? 0x28L : 0x14L;
            }
            // Example: three items give VISIBLE for the fab and list and GONE for actionView,
            // while zero items or a null list give the reverse.
            listVisibility = hasItems ? View.VISIBLE : View.GONE;
            emptyVisibility = hasItems ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.extendedFabAdd.setVisibility(listVisibility);
            this.fabList.setVisibility(listVisibility);
            this.actionView.setVisibility(emptyVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending 0x1 becomes 0x2; both fall inside the
            // 0x3 mask, so the next pass still recomputes visibility.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            androidx.databinding.ObservableList changedItems = (androidx.databinding.ObservableList) object;
            // Only fieldId 0 marks the list dirty; any other id returns false and leaves the flags
            // unchanged.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    /** The layout's only variable is set through setItems. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
