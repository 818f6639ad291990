/*
 * Concrete timer-dialog binding that performs no data binding and only tracks whether a rebind is
 * pending. It builds a table of nineteen layout ids, passes its views straight to the base
 * constructor, and keeps a dirty flag under this object's lock. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. No variable or
 * observable-field change is ever accepted.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.gelitenight.waveview.library.WaveView;
import com.google.android.material.button.MaterialButton;
import com.dravovex.text.OutlineTextView;
import com.shawnlin.numberpicker.NumberPicker;

public final class TimerDialogBindingImpl extends TimerDialogBinding {

    /**
     * Gives each layout id an index from 1 to 19, including ids such as background_card_view and
     * volume_enable_view that have no field in the base class.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.background_card, 1);
        viewIds.put(R.id.background_card_view, 2);
        viewIds.put(R.id.countdown_view_group, 3);
        viewIds.put(R.id.wave_layout, 4);
        viewIds.put(R.id.time_background_text, 5);
        viewIds.put(R.id.wave_vw, 6);
        viewIds.put(R.id.time_foreground_text, 7);
        viewIds.put(R.id.cancel, 8);
        viewIds.put(R.id.time_picker_layout, 9);
        viewIds.put(R.id.time_picker, 10);
        viewIds.put(R.id.number_hour_picker, 11);
        viewIds.put(R.id.number_minutes_picker, 12);
        viewIds.put(R.id.number_seconds_picker, 13);
        viewIds.put(R.id.button, 14);
        viewIds.put(R.id.volume_enable_view, 15);
        viewIds.put(R.id.time_out_card, 16);
        viewIds.put(R.id.timeout_time_text, 17);
        viewIds.put(R.id.complete, 18);
        viewIds.put(R.id.back, 19);
    }

    /**
     * Arguments are forwarded by position, so their order must match the base constructor exactly;
     * for example cardView3 becomes timeOutCard and constraintLayout becomes timePicker.
     */
    public TimerDialogBindingImpl(final View view, final AppCompatImageView appCompatImageView, final CardView cardView, final LinearLayout linearLayout, final MaterialButton materialButton, final CardView cardView2, final MaterialButton materialButton2, final FrameLayout frameLayout, final NumberPicker numberPicker, final NumberPicker numberPicker2, final NumberPicker numberPicker3, final TextView textView, final OutlineTextView outlineTextView, final CardView cardView3, final LinearLayout linearLayout2, final ConstraintLayout constraintLayout, final TextView textView2, final AppCompatImageView appCompatImageView2, final FrameLayout frameLayout2, final WaveView waveView) {
        super(view, appCompatImageView, cardView, linearLayout, materialButton, cardView2, materialButton2, frameLayout, numberPicker, numberPicker2, numberPicker3, textView, outlineTextView, cardView3, linearLayout2, constraintLayout, textView2, appCompatImageView2, frameLayout2, waveView);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole job, because this layout defines no expressions whose
        // values would need pushing to views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true only between an invalidateAll and the next executeBindings, since those are
        // the only writers of the flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the rebind request is made without holding
        // this object's lock.
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so the result is always false and no field change
        // starts a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Rejects every variable id; there is nothing to bind in this dialog.
        return false;
    }
}
