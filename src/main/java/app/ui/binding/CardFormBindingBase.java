/*
 * Abstract data binding that holds seven views of the redeem form, from the action button and
 * result card to the footer text, with a static helper that builds the binding through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CardFormBindingBase extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.card.MaterialCardView resultCard;
    public final TextView titleText;
    public final androidx.appcompat.widget.AppCompatEditText editInput;
    public final LinearLayout redeemLayout;
    public final FrameLayout resultLayout;
    public final TextView footerText;

    public CardFormBindingBase(View root, com.google.android.material.button.MaterialButton actionButton, com.google.android.material.card.MaterialCardView resultCard, TextView titleText, androidx.appcompat.widget.AppCompatEditText editInput, LinearLayout redeemLayout, FrameLayout resultLayout, TextView footerText) {
        // Passes no binding component and zero observable local fields to ViewDataBinding, so no
        // model field is tracked by this base.
        super(null, root, 0x0);
        this.actionButton = actionButton;
        this.resultCard = resultCard;
        this.titleText = titleText;
        this.editInput = editInput;
        this.redeemLayout = redeemLayout;
        this.resultLayout = resultLayout;
        this.footerText = footerText;
    }

    /** Inflates the redeem form (fragment_redeem_member), whose binding this is. */
    public static CardFormBindingBase inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root is detached; the caller
        // must add it to a view hierarchy itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.Belnofen.WoodenLetter.R.layout.fragment_redeem_member, null, false);
    }
}
