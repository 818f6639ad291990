/*
 * Content frame for a panel that gives its PanelPresenter the first chance at key events. It
 * closes panel 0 when a press lands outside its bounds. Background resources are loaded through
 * SheetUtils instead of the default lookup.
 */
package app.dispatch;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import app.ui.util.SheetUtils;
import themes.ThemedContext;

public final class DialogRootLayout extends ContentFrameLayout {
    public final PanelPresenter host;

    public DialogRootLayout(PanelPresenter panelPresenter, ThemedContext themedContext) {
        super(themedContext, null);
        this.host = panelPresenter;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Short-circuit: the frame's own dispatch runs only when the host returns false.
        return this.host.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Only action 0 is tested. A press up to 5 pixels past an edge still counts as inside, so
        // x of -5 on any view does not close it.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A press outside the view's bounds closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                PanelPresenter panelPresenter = this.host;
                // Returning true after closing consumes the event, so children do not receive it.
                panelPresenter.closePanel(panelPresenter.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(SheetUtils.getDrawable(getContext(), resId));
    }
}
