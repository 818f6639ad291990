/*
 * Declares the views and bound variables of the account screen layout as public fields, so callers
 * can reach them without looking them up. The constructor receives the root view and each child
 * view and stores them. The string list, listener, profile model and two observable booleans are
 * plain fields that start as null. Subclasses must implement the three abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.ViewActionListener;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

/**
 * Base class for the account layout binding; each final field is assigned exactly once, in the
 * constructor.
 */
public abstract class AccountBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView avatarView;
    public final SwipeRefreshLayout refresher;
    public final LinearLayout contentLayout;
    public final MaterialCardView memberCard;
    public final TextView title;
    public final MaterialCardView extraCard;
    public final TextView subtitle;
    public final TextView noteText;
    /**
     * The bound variables below have no initializer, so each is null until a setter or direct
     * assignment fills it.
     */
    public List<String> items;
    public ViewActionListener listener;
    public AccountDataModel.AccountData.Profile model;
    public ObservableBoolean stateField;
    public ObservableBoolean statusField;

    /**
     * The parameters come in a different order from the fields, and some are renamed: infoCard
     * becomes memberCard, balanceCard becomes extraCard and footerText becomes noteText, so
     * callers must pass views in parameter order.
     */
    public AccountBinding(View root, ImageView avatarView, MaterialButton actionButton, MaterialCardView infoCard, TextView titleText, MaterialCardView balanceCard, TextView subtitleText, SwipeRefreshLayout refreshLayout, TextView footerText, LinearLayout contentLayout) {
        // The third argument, 2, reserves two local observable-field slots in the base class,
        // while the other bindings here pass 0.
        super(null, root, 2);
        this.avatarView = avatarView;
        this.actionButton = actionButton;
        this.memberCard = infoCard;
        this.title = titleText;
        this.extraCard = balanceCard;
        this.subtitle = subtitleText;
        this.refresher = refreshLayout;
        this.noteText = footerText;
        this.contentLayout = contentLayout;
    }

    /**
     * Abstract, so the implementing subclass decides how a new value reaches the views.
     */
    public abstract void setStateField(ObservableBoolean stateField);

    public abstract void setItems(List<String> items);

    public abstract void setStatusField(ObservableBoolean statusField);
}
