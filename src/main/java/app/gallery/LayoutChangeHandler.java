/*
 * Listens for layout changes and picks one of three behaviours from the kind fixed at
 * construction, which also decides how the container and target fields are cast. Kind 0 draws a
 * decision-wheel bitmap into an image view once its size is known. Kind 1 posts a PostedTask with
 * code 11 onto a frame layout. Any other kind attaches the ErrorLog container to the target view
 * whenever that view is visible. Kinds 0 and 1 unregister on their first call, so they run once,
 * while other kinds keep listening.
 */
package app.gallery;

import task.PostedTask;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Belnofen.WoodenLetter.app.widget.decision.DecisionWheelIcon;
import com.Belnofen.WoodenLetter.ui.gallery.WidgetGalleryActivity;
import com.Belnofen.WoodenLetter.util.helper.ThemeManager;

import log.ErrorLog;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final View container;
    public final KeyEvent.Callback target;

    /**
     * The runtime types must match kind, or onLayoutChange throws ClassCastException: kind 1 needs
     * a FrameLayout group and a WidgetGalleryActivity callback, and other kinds need a View
     * callback and an ErrorLog group.
     */
    public LayoutChangeHandler(final ViewGroup group, final KeyEvent.Callback cb, final int kind) {
        this.kind = kind;
        this.container = group;
        this.target = cb;
    }

    /**
     * Fixes kind at 0, so only the wheel-icon branch can run.
     */
    public LayoutChangeHandler(final WidgetGalleryActivity activity, final ImageView targetView) {
        this.kind = 0;
        this.target = activity;
        this.container = targetView;
    }

    @Override
    public final void onLayoutChange(final View v, final int l, final int t, final int r, final int b, final int ol, final int ot, final int or, final int ob) {
        switch (this.kind) {
            case 0: {
                // Unregistering first makes this one-shot, so later layout passes do not rebuild
                // the icon.
                v.removeOnLayoutChangeListener(this);
                final WidgetGalleryActivity activity = (WidgetGalleryActivity) this.target;
                final float density = activity.getResources().getDisplayMetrics().density;
                final ImageView imageView = (ImageView) this.container;
                // The shorter side keeps the wheel inside the view. Math.max clamps a zero side to
                // 1, so a 0x200 view yields a 1-pixel icon rather than size 0.
                final int sizeForIcon = Math.min(imageView.getWidth(), imageView.getHeight());
                final Bitmap wheelIcon = DecisionWheelIcon.createWheelIcon(Math.max(sizeForIcon, 1), density, activity);
                Bitmap setBitmap = wheelIcon;
                // In night mode the wheel is clipped to a circle before it is shown.
                if (ThemeManager.isNightModeEnabled()) {
                    setBitmap = WidgetGalleryActivity.clipCircle(activity, wheelIcon, density);
                }
                imageView.setImageBitmap(setBitmap);
                break;
            }
            case 1: {
                v.removeOnLayoutChangeListener(this);
                final FrameLayout frameLayout = (FrameLayout) this.container;
                frameLayout.post(new PostedTask((WidgetGalleryActivity) this.target, 11, frameLayout));
                break;
            }
            default: {
                final View view = (View) this.target;
                // 0 is View.VISIBLE. Hidden views are skipped, and because the listener stays
                // registered, a later layout can still attach.
                if (view.getVisibility() == 0) {
                    ((ErrorLog) this.container).attachTo(view);
                    break;
                }
                break;
            }
        }
    }
}
