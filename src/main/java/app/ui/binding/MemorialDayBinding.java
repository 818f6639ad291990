/*
 * Two-way binding for the memorial day editor. executeBindings pushes the date, event text, repeat
 * flag and top flag of memorialDay into two text views and two switches, then attaches four
 * inverse listeners that carry edits back. The work is driven by dirtyFlags, which invalidateAll
 * sets and executeBindings snapshots and clears under the object's lock. Because memorialDay is
 * read directly and onFieldChange always returns false, model changes reach the views only after
 * invalidateAll and a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import cn.lanrofen.databinding.model.MemorialDayData;

import com.Belnofen.WoodenLetter.R;

public final class MemorialDayBinding extends MemorialDayBaseBinding {

    /**
     * Maps the six views that get no bound data to indices 5 through 10.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * These four listener fields are read only when bit 0x2 is set, and whatever they hold at that
     * moment is attached.
     */
    public androidx.databinding.InverseChangeListener dateInverseListener;

    public androidx.databinding.InverseChangeListener eventInverseListener;

    public androidx.databinding.InverseChangeListener repeatInverseListener;

    public androidx.databinding.InverseChangeListener topInverseListener;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.parent, 6);
        viewIdMap.put(R.id.pick_date, 7);
        viewIdMap.put(R.id.summary, 8);
        viewIdMap.put(R.id.delete, 9);
        viewIdMap.put(R.id.button, 10);
    }

    public MemorialDayBinding(View root, com.google.android.material.button.MaterialButton button, TextView dateText, com.google.android.material.button.MaterialButton delete, com.google.android.material.textfield.TextInputEditText titleInput, SwitchCompat remindSwitch, SwitchCompat repeatSwitch, LinearLayout parent, Toolbar toolbar) {
        super(root, button, dateText, delete, titleInput, remindSwitch, repeatSwitch, parent, toolbar);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock before binding means that an invalidation arriving mid-pass
            // sets a fresh bit and stays pending for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        MemorialDayData modelObj = this.memorialDay;
        boolean dynamicIsRepeat = false;
        String dynamicDate = null;
        String dynamicEvent = null;
        Boolean dynamicTop = null;
        boolean dynamicTop_safe = false;
        // Mask 3 tests bits 0x1 and 0x2. With flags 0x2 from invalidateAll, 3 & 2 = 2, so values
        // are pushed, and 2 & 2 = 2 also attaches the listeners.
        if ((3 & flags) != 0) {
            // With a null memorialDay the views get null text and unchecked switches.
            if (modelObj != null) {
                dynamicTop = modelObj.top;
                dynamicEvent = modelObj.event;
                dynamicIsRepeat = modelObj.isRepeat;
                dynamicDate = modelObj.date;
            }
            // safeUnbox turns a null top value into false, so the remind switch can always be set.
            dynamicTop_safe = androidx.databinding.ViewDataBinding.safeUnbox(dynamicTop);
        }
        if ((3 & flags) != 0) {
            com.bumptech.glide.OooO_2.setTextIfChanged(this.dateText, dynamicDate);
            com.bumptech.glide.OooO_2.setTextIfChanged(this.titleInput, dynamicEvent);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.repeatSwitch, dynamicIsRepeat);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.remindSwitch, dynamicTop_safe);
        }
        // The listeners are attached only after a full invalidation
        if ((2 & flags) != 0) {
            com.bumptech.glide.OooO_2.setTextWatcher(this.dateText, dateInverseListener);
            com.bumptech.glide.OooO_2.setTextWatcher(this.titleInput, eventInverseListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.repeatSwitch, null, repeatInverseListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.remindSwitch, null, topInverseListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which drives both the value push and the
            // listener attach on the next executeBindings pass.
            this.dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // No variables: memorialDay is a plain field.
        return false;
    }
}
