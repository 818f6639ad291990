/*
 * Abstract data-binding base for a layout with two AppCompatCheckBoxes, a reset button, an edit
 * text, a card and a title. Each view reference is final and assigned once from the constructor.
 */
package app.ui.binding;

import android.view.View;

public abstract class RandomStringBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int sDefaultIndex = 0;
    public final androidx.appcompat.widget.AppCompatCheckBox mEnableCheckBox;
    public final com.google.android.material.button.MaterialButton mResetButton;
    public final androidx.appcompat.widget.AppCompatEditText mInputEdit;
    public final androidx.appcompat.widget.AppCompatCheckBox mUppercaseCheckBox;
    public final com.google.android.material.card.MaterialCardView mCard;
    public final android.widget.TextView mTitleText;

    /**
     * enableCheckBox and uppercaseCheckBox share a type, so their order at a call site must match
     * this signature; a swap compiles silently.
     */
    public RandomStringBaseBinding(View root
      , androidx.appcompat.widget.AppCompatCheckBox enableCheckBox
      , com.google.android.material.button.MaterialButton resetButton
      , androidx.appcompat.widget.AppCompatEditText inputEdit
      , androidx.appcompat.widget.AppCompatCheckBox uppercaseCheckBox
      , com.google.android.material.card.MaterialCardView card
      , android.widget.TextView titleText
    ) {
        // Zero local observable fields are registered with ViewDataBinding.
        super(null, root, 0);
        this.mEnableCheckBox = enableCheckBox;
        this.mResetButton = resetButton;
        this.mInputEdit = inputEdit;
        this.mUppercaseCheckBox = uppercaseCheckBox;
        this.mCard = card;
        this.mTitleText = titleText;
    }

}
