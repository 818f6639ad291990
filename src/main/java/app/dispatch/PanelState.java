/*
 * Mutable record for one panel, grouping its identifiers and resources, status flags, menu
 * objects, saved bundle and hosting views. It has no methods, so its users read and write every
 * field directly.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import themes.ThemedContext;
import ui.listeners.PanelMenu;
import ui.listeners.PanelMenuPresenter;

public final class PanelState {
    public Bundle savedState;

    public boolean isOpen, refreshMenu, isExpanded;

    public int featureId, layoutRes, windowAnimations;

    public PanelMenu menuView;
    public PanelMenuPresenter menuPresenter;
    public ThemedContext menuBuilder;

    public int backgroundRes;
    public View decorView;
    public View shadowView;
    public DialogRootLayout containerView;

    public boolean isPrepared, isHandled;
}
