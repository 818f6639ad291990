package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of a page with a tab indicator over a pager, an icon and a colour card
 * (fragment_color_helper). Each field is assigned once in the constructor.
 */
public abstract class IndicatorPagerBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatImageView mIconImage;
    @NonNull
    public final MaterialCardView colorCard;
    @NonNull
    public final MagicIndicator mIndicator;
    @NonNull
    public final ViewPager mPager;

    public IndicatorPagerBaseBinding(@NonNull View root, @NonNull AppCompatImageView iconImage, @NonNull MaterialCardView colorCard, @NonNull MagicIndicator indicator, @NonNull ViewPager pager) {
        super(null, root, 0);
        this.mIconImage = iconImage;
        this.colorCard = colorCard;
        this.mIndicator = indicator;
        this.mPager = pager;
    }

    /** Called for a change of an observed field; the subclass says whether it needs a rebind. */
    public abstract boolean OooOO0O(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return OooOO0O(localFieldId, fieldId, object);
    }
}
