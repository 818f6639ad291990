/*
 * Holds final references to the toolbar, app bar, header, avatar, content area, bottom bar and six
 * icon views of one account screen layout, so screen code reaches them without lookups. It
 * declares no bound variables and no binding logic; a concrete subclass creates it from an
 * inflated root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.lanrofen.view.CircleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AccountActivityBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CircleImageView avatar;
    public final ConstraintLayout bottomBar;
    public final LinearLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView iconBack;
    public final AppCompatImageView iconClose;
    public final AppCompatImageView iconEdit;
    public final AppCompatImageView iconMore;
    public final AppCompatImageView iconPay;
    public final AppCompatImageView iconVip;
    public final MaterialToolbar toolbar;
    public static final int LAYOUT_VERSION = 0;

    /**
     * The arguments come in a different order from the field list: app bar, then the back, close
     * and edit icons, avatar, header, more icon, content, bottom bar, pay and VIP icons, then
     * toolbar. A caller that passes views in field order would wire the wrong views.
     */
    public AccountActivityBinding(View view, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView,
            AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
            CircleImageView circleImageView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView4,
            LinearLayout linearLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView5,
            AppCompatImageView appCompatImageView6, MaterialToolbar toolbar) {
        super(null, view, 0);
        this.appBarLayout = appBarLayout;
        this.iconBack = appCompatImageView;
        this.iconClose = appCompatImageView2;
        this.iconEdit = appCompatImageView3;
        this.avatar = circleImageView;
        this.headerLayout = constraintLayout;
        this.iconMore = appCompatImageView4;
        this.contentLayout = linearLayout;
        this.bottomBar = constraintLayout2;
        this.iconPay = appCompatImageView5;
        this.iconVip = appCompatImageView6;
        this.toolbar = toolbar;
    }

}
