/*
 * On animation end, removes the given BrowserView from the container, loads url into the
 * container's audioSource and clears the animating flag so another transition can run.
 */
package app.web;

import android.view.animation.Animation;

public final class LoadUrlAnimationListener extends EmptyAnimationListener {
    public final BrowserView layout;
    public final BookkeepingBudgetController container;
    public final String url;

    public LoadUrlAnimationListener(BookkeepingBudgetController container, BrowserView layout, String url) {
        this.container = container;
        this.layout = layout;
        this.url = url;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BrowserView browserView = layout;
        BookkeepingBudgetController weblayout = container;
        // The outgoing view is removed before the load so only the remaining view shows the new
        // page.
        weblayout.removeView(browserView);
        weblayout.audioSource.loadUrl(url);
        weblayout.animating = false;
    }

}
