/*
 * Holds the views of a card layout (a button, a title, a content layout, a card, an icon and two
 * CardActionView entries) as public final fields for a data-binding subclass. The constructor only
 * stores what it is given, so the subclass decides which inflated view lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import cn.lanrofen.view.CardActionView;

import com.google.android.material.button.MaterialButton;

public abstract class CardActionBaseBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    public final AppCompatImageView iconView;
    /**
     * Receives the constructor's firstAction argument.
     */
    public final CardActionView select;
    /**
     * Receives secondAction, so swapping the two constructor arguments swaps select and
     * selectTarget.
     */
    public final CardActionView selectTarget;
    public static final int STATE_NONE = 0;

    public CardActionBaseBinding(View root,
                                 MaterialButton button,
                                 TextView titleText,
                                 LinearLayout contentLayout,
                                 CardView cardView,
                                 AppCompatImageView iconView,
                                 CardActionView firstAction,
                                 CardActionView secondAction) {
        // A null binding component and zero local field slots go to the base, so this class
        // registers no observable fields.
        super(null, root, STATE_NONE);
        this.button = button;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconView = iconView;
        this.select = firstAction;
        this.selectTarget = secondAction;
    }
}
