/*
 * Stores the main activity's toolbar, navigation host container and bottom navigation view as
 * final fields that a subclass passes in. It also declares a constant that is always 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    /**
     * Assigned only in the static block below, so its value is fixed at 0.
     */
    public static final int DEFAULT_FLAGS;
    public final BottomNavigationView bottomNavigation;
    public final LinearLayout navHostContainer;
    public final Toolbar toolbar;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MainActivityBinding(final View view, final BottomNavigationView bottomNavigation, final LinearLayout navHostContainer, final Toolbar toolbar) {
        // The 0 means no observable fields are tracked for this layout.
        super(null, view, 0);
        this.bottomNavigation = bottomNavigation;
        this.navHostContainer = navHostContainer;
        this.toolbar = toolbar;
    }

}
