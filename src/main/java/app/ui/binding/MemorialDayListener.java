/*
 * Writes edits made in MemorialDayBinding's views back into its MemorialDayData model, acting as
 * an inverse binding listener. One class serves two views, chosen by the index given at
 * construction.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import cn.lanrofen.databinding.model.MemorialDayData;

import com.bumptech.glide.OooO_2;

public final class MemorialDayListener implements InverseBindingListener
{
    /**
     * 0 selects the title input; any other value, not only 1, selects the remind switch.
     */
    public final int index;
    public final MemorialDayBinding binding;
    
    public MemorialDayListener(final MemorialDayBinding binding, final int index) {
        this.index = index;
        this.binding = binding;
    }
    
    // Index 0 syncs the event text back to the model, any other index the pinned-to-top state.
    @Override
    public final void onChange() {
        switch (this.index) {
            case 0: {
                final MemorialDayBaseBinding memorialDayBaseBinding = this.binding;
                // The text is read on each call, so the model gets it as it is at the moment of
                // the change.
                final String event = OooO_2.textOf(memorialDayBaseBinding.titleInput);
                final MemorialDayData memorialDay = memorialDayBaseBinding.memorialDay;
                // With no model attached the edit is dropped: the view keeps it, but nothing
                // stores it.
                if (memorialDay != null) {
                    memorialDay.event = event;
                }
                return;
            }
            default: {
                final MemorialDayBaseBinding memorialDayBaseBinding = this.binding;
                final boolean checked = memorialDayBaseBinding.remindSwitch.isChecked();
                final MemorialDayData memorialDay = memorialDayBaseBinding.memorialDay;
                if (memorialDay != null) {
                    memorialDay.top = checked;
                }
                return;
            }
        }
    }
}
