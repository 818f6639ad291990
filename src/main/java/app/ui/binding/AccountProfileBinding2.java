/*
 * Gives an account or membership screen typed access to about two dozen inflated views. It also
 * holds the state a subclass binds into them: the profile, the VIP, loading and logged-in flags,
 * and two action listeners. Profile, VIP and login state change only through abstract setters, so
 * the concrete subclass decides how each change reaches the views. A block of getters lets
 * member-screen code use its own names for the same view fields, and three of them find further
 * views by id on each call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.AccountActionListener;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AccountProfileBinding2 extends ViewDataBinding {
    public boolean vip;
    public AccountDataModel.AccountData.Profile profile;
    public boolean loading;
    public AccountActionListener listener;
    public AccountActionListener actionHandler;
    /**
     * This field is protected: a subclass's setLoggedIn writes it and getLoggedIn reads it. The
     * other state fields are public and can be assigned directly.
     */
    protected boolean loggedIn;
    public boolean needsRefresh;
    public final ShapeableImageView avatar;
    public final AppCompatImageView iconBack;
    public final AppCompatImageView iconClose;
    public final TextView nameText;
    public final MaterialCardView vipCard;
    public final TextView planText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView expiryText;
    public final NestedScrollView scrollView;
    public final AppCompatTextView manageText;
    public final FrameLayout payContainer;
    public final RecyclerView planList;
    public final TextView titleText;
    public final FrameLayout lifetimeContainer;
    public final TextView priceText;
    public final MaterialCardView payCard;
    public final LinearLayout featureContainer;
    public final LinearLayout footerContainer;
    public final View divider;
    public final TextView footerText;
    public final MaterialButton payButton;
    public final ContentLoadingProgressBar loadingBar;
    public final RecyclerView historyList;
    public final RecyclerView benefitList;
    public final TextView lifetimeText;

    /**
     * Views arrive in layout order rather than field order; for example, iconCloseView sits
     * between lifetimeContainerView and priceTextView. Each argument is stored once, in the field
     * with the matching name.
     */
    public AccountProfileBinding2(View view, ShapeableImageView avatarView, AppCompatImageView iconBackView,
            TextView nameTextView, MaterialCardView vipCardView, TextView planTextView,
            AppCompatTextView emailTextView, AppCompatTextView expiryTextView, NestedScrollView scrollViewLayout,
            AppCompatTextView manageTextView, FrameLayout payContainerView, RecyclerView planListView,
            TextView titleTextView, FrameLayout lifetimeContainerView, AppCompatImageView iconCloseView,
            TextView priceTextView, MaterialCardView payCardView, LinearLayout featureContainerView,
            LinearLayout footerContainerView, View dividerView, TextView footerTextView,
            MaterialButton payButtonView, ContentLoadingProgressBar loadingBarView,
            RecyclerView historyListView, RecyclerView benefitListView, TextView lifetimeTextView) {
        super(null, view, 0);
        this.avatar = avatarView;
        this.iconBack = iconBackView;
        this.nameText = nameTextView;
        this.vipCard = vipCardView;
        this.planText = planTextView;
        this.emailText = emailTextView;
        this.expiryText = expiryTextView;
        this.scrollView = scrollViewLayout;
        this.manageText = manageTextView;
        this.payContainer = payContainerView;
        this.planList = planListView;
        this.titleText = titleTextView;
        this.lifetimeContainer = lifetimeContainerView;
        this.iconClose = iconCloseView;
        this.priceText = priceTextView;
        this.payCard = payCardView;
        this.featureContainer = featureContainerView;
        this.footerContainer = footerContainerView;
        this.divider = dividerView;
        this.footerText = footerTextView;
        this.payButton = payButtonView;
        this.loadingBar = loadingBarView;
        this.historyList = historyListView;
        this.benefitList = benefitListView;
        this.lifetimeText = lifetimeTextView;
    }
    public abstract void setProfile(AccountDataModel.AccountData.Profile profile);

    public abstract void setVip(boolean z);

    public abstract void setLoggedIn(boolean loggedIn);

    public boolean getLoggedIn() {
        return loggedIn;
    }

    // The member screen's names for the views above (the same ids) and for three more of the layout.
    public TextView getDescriptionText() { return nameText; }
    /**
     * The pairings do not follow the names: savings text is expiryText, benefit value is
     * manageText and lifetime price is emailText. Replacing one of those fields' views changes
     * what these getters return.
     */
    public AppCompatTextView getSavingsText() { return expiryText; }
    public AppCompatTextView getBenefitValueText() { return manageText; }
    public AppCompatTextView getLifetimePriceText() { return emailText; }
    public FrameLayout getContentLayout() { return payContainer; }
    /**
     * The member note link is priceText and the purchase panel is payCard.
     */
    public TextView getMemberNoteLink() { return priceText; }
    public MaterialCardView getPurchasePanel() { return payCard; }
    public LinearLayout getWidgetsEntry() { return footerContainer; }
    public TextView getWidgetsValueText() { return footerText; }
    public ContentLoadingProgressBar getLoadingView() { return loadingBar; }
    /**
     * Products are read from benefitList and providers from historyList.
     */
    public RecyclerView getProductsRecyclerView() { return benefitList; }
    public RecyclerView getProvidersRecyclerView() { return historyList; }
    public NestedScrollView getMemberBenefitsScroll() { return scrollView; }
    /**
     * Unlike the getters above, this one and the next two search the root's view tree on every
     * call. They return null when the layout has no view with that id.
     */
    public TextView getBenefitCountText() { return getRoot().findViewById(R.id.member_features_count); }
    public View getWidgetsBadge() { return getRoot().findViewById(R.id.member_widget_benefit_all); }
    public View getBottomBar() { return getRoot().findViewById(R.id.member_purchase_scroll); }


}
