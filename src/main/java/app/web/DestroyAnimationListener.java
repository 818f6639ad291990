/*
 * When an animation ends, destroys the layout's WebView and then clears the container's animating
 * flag, letting the container start another animated change.
 */
package app.web;

import android.view.animation.Animation;

public final class DestroyAnimationListener extends EmptyAnimationListener {
    public final BrowserView layout;
    public final BookkeepingBudgetController container;

    public DestroyAnimationListener(BookkeepingBudgetController container, BrowserView layout) {
        this.container = container;
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        layout.destroyWebView();
        container.animating = false;
    }
}
