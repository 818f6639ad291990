/*
 * Abstract data-binding base that holds final references to an icon image, a MaterialCardView, a
 * MagicIndicator and a ViewPager. Each reference is set once from the matching constructor
 * argument, so callers use the fields directly.
 */
package app.ui.binding;

import android.view.View;

public abstract class ActionState extends androidx.databinding.ViewDataBinding {

    public static final int sDefaultIndex = 0;
    public final androidx.appcompat.widget.AppCompatImageView mIconImage;
    public final com.google.android.material.card.MaterialCardView mCard;
    public final net.lucode.hackware.magicindicator.MagicIndicator mIndicator;
    public final androidx.viewpager.widget.ViewPager mPager;

    public ActionState(View root
      , androidx.appcompat.widget.AppCompatImageView iconImage
      , com.google.android.material.card.MaterialCardView card
      , net.lucode.hackware.magicindicator.MagicIndicator indicator
      , androidx.viewpager.widget.ViewPager pager
    ) {
        // Passes no binding component and zero local observable fields to ViewDataBinding, so no
        // observable-field listeners are kept here.
        super(null, root, 0);
        this.mIconImage = iconImage;
        this.mCard = card;
        this.mIndicator = indicator;
        this.mPager = pager;
    }

}
