/*
 * Inverse-binding listener that copies a view value back into the binding's MemorialDayData, with
 * id choosing which view is read.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import cn.lanrofen.databinding.model.MemorialDayData;

public final class MemorialDayListener2 implements InverseBindingListener {

    public final int id;
    public final MemorialDayBinding memorialDayBase;

    /**
     * An id of 0 selects the date text, and every other id selects the repeat switch.
     */
    public MemorialDayListener2(MemorialDayBinding binding, int id) {
        this.id = id;
        this.memorialDayBase = binding;
    }

    @Override
    public final void onChange() {
        // Each case reads the view before checking the model, and a null memorialDay makes the
        // change a no-op. For example, turning repeatSwitch on with id 1 sets isRepeat to true.
        switch (id) {
            case 0: {
                MemorialDayBaseBinding binding = memorialDayBase;
                String date = com.bumptech.glide.OooO_2.textOf(binding.dateText);
                MemorialDayData memorialDay = binding.memorialDay;
                if (memorialDay != null) {
                    memorialDay.date = date;
                }
                return;
            }
            default: {
                MemorialDayBaseBinding binding = memorialDayBase;
                boolean checked = binding.repeatSwitch.isChecked();
                MemorialDayData memorialDay = binding.memorialDay;
                if (memorialDay != null) {
                    memorialDay.isRepeat = checked;
                }
                return;
            }
        }
    }
}
