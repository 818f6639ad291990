/*
 * Holds the views of the timer dialog layout: the countdown display with its wave view and stacked
 * text, the hour, minute and second pickers, the timeout card, the action buttons and the back and
 * cancel controls. The constructor takes the root and nineteen child views and stores each in a
 * final field. There are no bound variables, so all dialog state changes happen through these view
 * references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gelitenight.waveview.library.WaveView;
import com.google.android.material.button.MaterialButton;
import com.dravovex.text.OutlineTextView;
import com.shawnlin.numberpicker.NumberPicker;

public abstract class TimerDialogBinding extends ViewDataBinding {
    public final AppCompatImageView actionButton;
    public final AppCompatImageView backButton;
    public final CardView backgroundCard;
    public final MaterialButton button;
    public final CardView cancel;
    public final MaterialButton completeButton;
    public final FrameLayout countdownLayout;
    public final LinearLayout countdownViewGroup;
    /**
     * The three NumberPicker fields let the dialog read hours, minutes and seconds as separate
     * values.
     */
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final CardView timeOutCard;
    public final ConstraintLayout timePicker;
    public final LinearLayout timePickerLayout;
    /**
     * Declared as two separate views, a plain TextView and an OutlineTextView, so the same time
     * can be drawn twice, one on top of the other.
     */
    public final TextView timeBackgroundText;
    public final OutlineTextView timeForegroundText;
    public final TextView timeoutTimeText;
    public final FrameLayout waveLayout;
    public final WaveView waveVw;

    /**
     * Parameter order differs from field order, so a subclass must supply views positionally:
     * backgroundCard comes second, the three pickers eighth to tenth, and waveVw last.
     */
    public TimerDialogBinding(View root, AppCompatImageView actionButton, CardView backgroundCard, LinearLayout countdownViewGroup, MaterialButton button, CardView cancel, MaterialButton completeButton, FrameLayout countdownLayout, NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker secondPicker, TextView timeBackgroundText, OutlineTextView timeForegroundText, CardView timeOutCard, LinearLayout timePickerLayout, ConstraintLayout timePicker, TextView timeoutTimeText, AppCompatImageView backButton, FrameLayout waveLayout, WaveView waveVw) {
        // Passes 0 because this layout tracks no observable fields.
        super(null, root, 0);
        this.actionButton = actionButton;
        this.backgroundCard = backgroundCard;
        this.countdownViewGroup = countdownViewGroup;
        this.button = button;
        this.cancel = cancel;
        this.completeButton = completeButton;
        this.countdownLayout = countdownLayout;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.timeBackgroundText = timeBackgroundText;
        this.timeForegroundText = timeForegroundText;
        this.timeOutCard = timeOutCard;
        this.timePickerLayout = timePickerLayout;
        this.timePicker = timePicker;
        this.timeoutTimeText = timeoutTimeText;
        this.backButton = backButton;
        this.waveLayout = waveLayout;
        this.waveVw = waveVw;
    }
}
