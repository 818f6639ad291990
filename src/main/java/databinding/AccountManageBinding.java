/*
 * Binds the account screen by hand: the constructor finds three views in the inflated root, the
 * setters store the variables, and executeBindings writes the profile's name and UID into the ID
 * item. Only setUserData schedules a rebind; the other setters just store their value. setVariable
 * and onFieldChange return false, so setting a variable by id or changing an observable field
 * updates no view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageListener;

/**
 * Binding of the account screen's layout account_manage: the pull-to-refresh frame, the account
 * line (name and UID, the item that opens the ID change) and the log-out button. Variables: the
 * handler, the account shown (userData), whether the account has a password (checked, which the
 * handler reads as loginState) and enabled.
 */
public class AccountManageBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final TextView idItem;
    public final View logoutButton;
    @Nullable public AccountManageListener handler;
    @Nullable public AccountDataModel.AccountData userData;
    @Nullable public ObservableBoolean checked;
    @Nullable public ObservableBoolean enabled;
    /**
     * Starts true so the binding reports pending work before any variable is set.
     */
    private boolean dirty = true;

    public AccountManageBinding(View root) {
        super(null, root, 0);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        idItem = root.findViewById(R.id.id_item);
        logoutButton = root.findViewById(R.id.logout_button);
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Returns the same object that setChecked stored, with no separate login field.
     */
    @Nullable public ObservableBoolean getLoginState() {
        return checked;
    }

    public void setHandler(@Nullable AccountManageListener handler) {
        this.handler = handler;
    }

    public void setChecked(@Nullable ObservableBoolean checked) {
        this.checked = checked;
    }

    public void setEnabled(@Nullable ObservableBoolean enabled) {
        this.enabled = enabled;
    }

    public void setUserData(@Nullable AccountDataModel.AccountData userData) {
        this.userData = userData;
        // Marks the binding dirty and requests a rebind, so the ID line follows the new account.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        AccountDataModel.AccountData.Profile profile = userData == null ? null : userData.getProfile();
        // A null account or profile leaves the ID text as it was rather than blanking it.
        if (profile != null) {
            // A username of "wood" and a UID of 42 show as "wood" on one line and "UID 42" on the
            // next.
            idItem.setText(profile.getUsername() + "\nUID " + profile.getUid());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
