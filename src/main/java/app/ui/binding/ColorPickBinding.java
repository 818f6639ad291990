/*
 * Attaches click handling to the color picker: the card opens color selection and selectImageView
 * opens image selection, both aimed at the current config. Change tracking uses dirtyFlags:
 * invalidateAll sets 0x2 and calls requestRebind, and executeBindings snapshots and clears the
 * flags under the lock, then reapplies the listeners. The two ClickHandler2 instances are created
 * lazily on the first pass with a config and then reused, with only their target replaced.
 * Variables and observable field changes are ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import actions.ThemeSelectListener;

import cn.lanrofen.view.PointerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ColorPickBinding extends ColorPickBaseBinding  {

    /**
     * Maps thirteen layout view ids to indices 3 through 15, filled once in the static block.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public ClickHandler2 selectImageClickListener;
    public ClickHandler2 colorSelectClickListener;
    /**
     * Pending-change bits, read and written under synchronized(this) in this class.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.color_chip, 3);
        viewIdToIndex.put(R.id.rgb_color_value_text, 4);
        viewIdToIndex.put(R.id.position_text, 5);
        viewIdToIndex.put(R.id.image_parent, 6);
        viewIdToIndex.put(R.id.image_view_bg, 7);
        viewIdToIndex.put(R.id.image_view, 8);
        viewIdToIndex.put(R.id.pointer, 9);
        viewIdToIndex.put(R.id.move_card, 10);
        viewIdToIndex.put(R.id.inspiration, 11);
        viewIdToIndex.put(R.id.portrait_less, 12);
        viewIdToIndex.put(R.id.portrait_plus, 13);
        viewIdToIndex.put(R.id.landscape_less, 14);
        viewIdToIndex.put(R.id.landscape_plus, 15);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps a bit set during the rest of
            // this pass pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ThemeSelectListener config = this.config;
        ClickHandler2 colorSelectClickListener;
        ClickHandler2 selectImageClickListener;

        // With a null config both locals stay null, so the views below lose their click handlers
        // instead of keeping handlers aimed at an old config.
        if ((dirtyFlags & 0x3L) != 0L && config != null)
        {
            colorSelectClickListener = this.colorSelectClickListener;
            if (colorSelectClickListener == null)
            {
                // Kind 1 routes to onColorSelectClick; the kind 0 handler built below routes to
                // onSelectImageClick.
                colorSelectClickListener = new ClickHandler2(1);
                this.colorSelectClickListener = colorSelectClickListener;
            }
            // The cached handler is reused and only its target is updated, so the same listener
            // object stays on the card across rebinds.
            colorSelectClickListener.target = (config);
            selectImageClickListener = this.selectImageClickListener;
            if (selectImageClickListener == null)
            {
                selectImageClickListener = new ClickHandler2(0);
                this.selectImageClickListener = selectImageClickListener;
            }
            selectImageClickListener.target = (config);
        } else
        {
            colorSelectClickListener = null;
            selectImageClickListener = null;
        }
        // Example: after invalidateAll, 0x2 & 0x3 = 0x2, which is nonzero, so both
        // setOnClickListener calls run, with null listeners if config is null.
        if ((dirtyFlags & 0x3L) != 0L)
        {
            card.setOnClickListener(colorSelectClickListener);
            selectImageView.setOnClickListener(selectImageClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings and invalidateAll write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next executeBindings pass reapplies both listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so no field change ever marks this binding dirty.
        return false;
    }

    public ColorPickBinding(@NonNull View root, @NonNull MaterialCardView card, @NonNull Chip chip, @NonNull FrameLayout colorChipBelow, @NonNull AppCompatImageView colorChipImage, @NonNull LinearLayout LinearLayout, @NonNull AppCompatImageView AppCompatImageView, @NonNull AppCompatImageButton AppCompatImageButton, @NonNull AppCompatImageButton AppCompatImageButton1, @NonNull PointerView PointerView, @NonNull AppCompatImageButton AppCompatImageButton2, @NonNull AppCompatImageButton AppCompatImageButton3, @NonNull TextView textView, @NonNull TextView textView1, @NonNull AppCompatImageView AppCompatImageView3) {
        super(root, card, chip, colorChipBelow, colorChipImage, LinearLayout, AppCompatImageView, AppCompatImageButton, AppCompatImageButton1, PointerView, AppCompatImageButton2, AppCompatImageButton3, textView, textView1, AppCompatImageView3);
    }


    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts no variable id, so config has to be assigned on the field itself, followed by a
        // rebind, for the listeners to change.
        return false;
    }
}
