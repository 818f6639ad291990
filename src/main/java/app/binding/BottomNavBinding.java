/*
 * Inflates the decisions screen layout and exposes its root, toolbar and bottom navigation. The
 * two child views are located by their tags, not by their ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Views of the decisions screen: a toolbar over the page and the bottom navigation under it. */
public final class BottomNavBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final BottomNavigationView bottomNavigation;

    private BottomNavBinding(LinearLayout rootView, Toolbar toolbar, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomNavBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_decisions, null, false);
        // findViewWithTag returns null when no view carries the tag, so either field can be null
        // if the layout lacks it.
        return new BottomNavBinding(root, root.findViewWithTag("binding_1"), root.findViewWithTag("binding_3"));
    }
}
