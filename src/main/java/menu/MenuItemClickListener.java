package menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

/** A click on a menu item of a toolbar or a popup menu; true when it was handled. */
public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener,
        MenuItem.OnMenuItemClickListener {
    @Override
    boolean onMenuItemClick(MenuItem item);
}
