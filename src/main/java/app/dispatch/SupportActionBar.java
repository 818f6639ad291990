/*
 * Lets screens use the short-named calls OooO0o, OooOOO and the rest on the activity's action bar.
 * Every override passes the call to the wrapped bar and returns its result unchanged. Apart from
 * that reference, this class holds no bar state of its own, so the short names and the standard
 * ActionBar methods act on the same bar. BaseActivity keeps one wrapper per bar and builds a new
 * one when the activity's bar object changes.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;

/**
 * The action bar that {@link BaseActivity#getSupportActionBar()} hands out: the activity's own
 * action bar, reached through this wrapper, which also answers to the short names the callers use.
 */
public class SupportActionBar extends ActionBar {
    /**
     * BaseActivity compares this by identity to tell whether the wrapper still matches the
     * activity's current bar.
     */
    public final ActionBar bar;

    /**
     * The bar is not checked for null. BaseActivity builds a wrapper only for a non-null bar; a
     * null one would make every forwarded call throw NullPointerException.
     */
    public SupportActionBar(ActionBar bar) {
        this.bar = bar;
    }

    /** Same as {@link #hide()}. */
    public void OooO0o() {
        // Goes straight to the wrapped bar; calling hide() on this object would end in the same
        // call.
        bar.hide();
    }

    /** Same as {@link #setDisplayHomeAsUpEnabled(boolean)}. */
    public void OooOOO(boolean showHomeAsUp) {
        // Passing false turns the up arrow off again; the call goes straight to the wrapped bar.
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Enables the home button, as {@code setHomeButtonEnabled(true)}. */
    public void OooOOo() {
        // No short form disables the button; setHomeButtonEnabled(false) does that and passes the
        // flag on as given.
        bar.setHomeButtonEnabled(true);
    }

    /** Same as {@link #setTitle(int)}. */
    public void OooOo0(int resId) {
        // The resource id is resolved by the wrapped bar; OooOo0O below takes text that is already
        // resolved.
        bar.setTitle(resId);
    }

    /** Same as {@link #setTitle(CharSequence)}. */
    public void OooOo0O(CharSequence title) {
        bar.setTitle(title);
    }

    /**
     * All three setCustomView forms reach the wrapped bar; in the resource-id form, that bar
     * inflates the layout.
     */
    @Override public void setCustomView(View view) { bar.setCustomView(view); }
    @Override public void setCustomView(View view, LayoutParams layoutParams) { bar.setCustomView(view, layoutParams); }
    @Override public void setCustomView(int resId) { bar.setCustomView(resId); }
    @Override public void setIcon(int resId) { bar.setIcon(resId); }
    @Override public void setIcon(Drawable icon) { bar.setIcon(icon); }
    @Override public void setLogo(int resId) { bar.setLogo(resId); }
    @Override public void setLogo(Drawable logo) { bar.setLogo(logo); }
    /**
     * The list-navigation and tab methods are deprecated in ActionBar. The annotation only
     * silences that warning on these forwards, which still reach the wrapped bar.
     */
    @SuppressWarnings("deprecation")
    @Override public void setListNavigationCallbacks(SpinnerAdapter adapter, OnNavigationListener callback) { bar.setListNavigationCallbacks(adapter, callback); }
    @SuppressWarnings("deprecation")
    @Override public void setSelectedNavigationItem(int position) { bar.setSelectedNavigationItem(position); }
    @SuppressWarnings("deprecation")
    @Override public int getSelectedNavigationIndex() { return bar.getSelectedNavigationIndex(); }
    @SuppressWarnings("deprecation")
    @Override public int getNavigationItemCount() { return bar.getNavigationItemCount(); }
    @Override public void setTitle(CharSequence title) { bar.setTitle(title); }
    @Override public void setTitle(int resId) { bar.setTitle(resId); }
    @Override public void setSubtitle(CharSequence subtitle) { bar.setSubtitle(subtitle); }
    @Override public void setSubtitle(int resId) { bar.setSubtitle(resId); }
    @Override public void setDisplayOptions(int options) { bar.setDisplayOptions(options); }
    /**
     * Only the bits in mask change. For example, options 0 with mask DISPLAY_SHOW_TITLE hides the
     * title and keeps every other display bit as it was.
     */
    @Override public void setDisplayOptions(int options, int mask) { bar.setDisplayOptions(options, mask); }
    @Override public void setDisplayUseLogoEnabled(boolean useLogo) { bar.setDisplayUseLogoEnabled(useLogo); }
    @Override public void setDisplayShowHomeEnabled(boolean showHome) { bar.setDisplayShowHomeEnabled(showHome); }
    @Override public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }
    @Override public void setDisplayShowTitleEnabled(boolean showTitle) { bar.setDisplayShowTitleEnabled(showTitle); }
    @Override public void setDisplayShowCustomEnabled(boolean showCustom) { bar.setDisplayShowCustomEnabled(showCustom); }
    @Override public void setBackgroundDrawable(Drawable d) { bar.setBackgroundDrawable(d); }
    @Override public void setStackedBackgroundDrawable(Drawable d) { bar.setStackedBackgroundDrawable(d); }
    @Override public void setSplitBackgroundDrawable(Drawable d) { bar.setSplitBackgroundDrawable(d); }
    @Override public View getCustomView() { return bar.getCustomView(); }
    @Override public CharSequence getTitle() { return bar.getTitle(); }
    @Override public CharSequence getSubtitle() { return bar.getSubtitle(); }
    @SuppressWarnings("deprecation")
    @Override public int getNavigationMode() { return bar.getNavigationMode(); }
    @SuppressWarnings("deprecation")
    @Override public void setNavigationMode(int mode) { bar.setNavigationMode(mode); }
    @Override public int getDisplayOptions() { return bar.getDisplayOptions(); }
    @SuppressWarnings("deprecation")
    @Override public Tab newTab() { return bar.newTab(); }
    @SuppressWarnings("deprecation")
    @Override public void addTab(Tab tab) { bar.addTab(tab); }
    @SuppressWarnings("deprecation")
    @Override public void addTab(Tab tab, boolean setSelected) { bar.addTab(tab, setSelected); }
    @SuppressWarnings("deprecation")
    @Override public void addTab(Tab tab, int position) { bar.addTab(tab, position); }
    @SuppressWarnings("deprecation")
    @Override public void addTab(Tab tab, int position, boolean setSelected) { bar.addTab(tab, position, setSelected); }
    @SuppressWarnings("deprecation")
    @Override public void removeTab(Tab tab) { bar.removeTab(tab); }
    @SuppressWarnings("deprecation")
    @Override public void removeTabAt(int position) { bar.removeTabAt(position); }
    @SuppressWarnings("deprecation")
    @Override public void removeAllTabs() { bar.removeAllTabs(); }
    @SuppressWarnings("deprecation")
    @Override public void selectTab(Tab tab) { bar.selectTab(tab); }
    @SuppressWarnings("deprecation")
    @Override public Tab getSelectedTab() { return bar.getSelectedTab(); }
    @SuppressWarnings("deprecation")
    @Override public Tab getTabAt(int index) { return bar.getTabAt(index); }
    @SuppressWarnings("deprecation")
    @Override public int getTabCount() { return bar.getTabCount(); }
    /**
     * Height and visibility are read from the wrapped bar each time and never cached here, so they
     * follow show and hide calls made through either object.
     */
    @Override public int getHeight() { return bar.getHeight(); }
    @Override public void show() { bar.show(); }
    @Override public void hide() { bar.hide(); }
    @Override public boolean isShowing() { return bar.isShowing(); }
    @Override public void addOnMenuVisibilityListener(OnMenuVisibilityListener listener) { bar.addOnMenuVisibilityListener(listener); }
    @Override public void removeOnMenuVisibilityListener(OnMenuVisibilityListener listener) { bar.removeOnMenuVisibilityListener(listener); }
    @Override public void setHomeButtonEnabled(boolean enabled) { bar.setHomeButtonEnabled(enabled); }
    /**
     * The wrapped bar's themed context. Views made for the bar should be inflated with it, not
     * with the activity, so that they get the bar's theme.
     */
    @Override public Context getThemedContext() { return bar.getThemedContext(); }
    @Override public boolean isTitleTruncated() { return bar.isTitleTruncated(); }
    @Override public void setHomeAsUpIndicator(Drawable indicator) { bar.setHomeAsUpIndicator(indicator); }
    @Override public void setHomeAsUpIndicator(int resId) { bar.setHomeAsUpIndicator(resId); }
    @Override public void setHomeActionContentDescription(CharSequence description) { bar.setHomeActionContentDescription(description); }
    @Override public void setHomeActionContentDescription(int resId) { bar.setHomeActionContentDescription(resId); }
    /**
     * The hide-on-scroll flag and the hide offset live on the wrapped bar, so getHideOffset reads
     * back what setHideOffset wrote through either object.
     */
    @Override public void setHideOnContentScrollEnabled(boolean hideOnContentScroll) { bar.setHideOnContentScrollEnabled(hideOnContentScroll); }
    @Override public boolean isHideOnContentScrollEnabled() { return bar.isHideOnContentScrollEnabled(); }
    @Override public int getHideOffset() { return bar.getHideOffset(); }
    @Override public void setHideOffset(int offset) { bar.setHideOffset(offset); }
    @Override public void setElevation(float elevation) { bar.setElevation(elevation); }
    @Override public float getElevation() { return bar.getElevation(); }
    @Override public void setDefaultDisplayHomeAsUpEnabled(boolean enabled) { bar.setDefaultDisplayHomeAsUpEnabled(enabled); }
    @Override public void setShowHideAnimationEnabled(boolean enabled) { bar.setShowHideAnimationEnabled(enabled); }
    /**
     * The new configuration goes to the wrapped bar, which holds the layout; the wrapper has no
     * layout to update.
     */
    @Override public void onConfigurationChanged(Configuration config) { bar.onConfigurationChanged(config); }
    @Override public void dispatchMenuVisibilityChanged(boolean visible) { bar.dispatchMenuVisibilityChanged(visible); }
    /**
     * Whatever action mode the wrapped bar starts is returned as it is, null included.
     */
    @Override public ActionMode startActionMode(ActionMode.Callback callback) { return bar.startActionMode(callback); }
    /**
     * Each of these returns the wrapped bar's boolean unchanged, so the caller sees whether that
     * bar handled the menu call or key.
     */
    @Override public boolean openOptionsMenu() { return bar.openOptionsMenu(); }
    @Override public boolean closeOptionsMenu() { return bar.closeOptionsMenu(); }
    @Override public boolean invalidateOptionsMenu() { return bar.invalidateOptionsMenu(); }
    @Override public boolean onMenuKeyEvent(KeyEvent event) { return bar.onMenuKeyEvent(event); }
    @Override public boolean onKeyShortcut(int keyCode, KeyEvent event) { return bar.onKeyShortcut(keyCode, event); }
    /**
     * Returns the wrapped bar's answer as to whether an expanded action view was collapsed.
     */
    @Override public boolean collapseActionView() { return bar.collapseActionView(); }
    /**
     * The window title goes to the wrapped bar, which decides where it is shown.
     */
    @Override public void setWindowTitle(CharSequence title) { bar.setWindowTitle(title); }
}
