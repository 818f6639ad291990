/*
 * Holds the views of the currency screen layout (a card group, a select card, a toolbar and an
 * update-time label), passed in by a subclass and stored once. It has no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CurrencyBinding extends ViewDataBinding {
    public final LinearLayout currencyCardGroup;
    public final MaterialCardView selectCard;
    public final Toolbar toolbar;
    public final AppCompatTextView updateTimeText;

    public CurrencyBinding(View root, LinearLayout currencyCardGroup, MaterialCardView selectCard, Toolbar toolbar, AppCompatTextView updateTimeText) {
        // The 0 tells the base class this layout tracks no observable fields.
        super(null, root, 0);
        this.currencyCardGroup = currencyCardGroup;
        this.selectCard = selectCard;
        this.toolbar = toolbar;
        this.updateTimeText = updateTimeText;
    }

}
