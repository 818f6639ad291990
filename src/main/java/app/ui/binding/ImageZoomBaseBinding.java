/*
 * Groups two parallel panels as public final fields of a data-binding base class, each panel being
 * a zoomable ImageViewTouch with its LinearLayout and TextView. Subclasses pass the inflated views
 * in, and this class only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ImageZoomBaseBinding extends ViewDataBinding {

    public final ImageViewTouch firstImage;
    public final LinearLayout firstLayout;
    public final TextView firstText;
    public final ImageViewTouch secondImage;
    public final LinearLayout secondLayout;
    public final TextView secondText;
    public static final int STATE_NONE = 0;

    public ImageZoomBaseBinding(View root,
                                ImageViewTouch firstImage,
                                LinearLayout firstLayout,
                                TextView firstText,
                                ImageViewTouch secondImage,
                                LinearLayout secondLayout,
                                TextView secondText) {
        // No binding component and zero local field slots are passed, so the base registers no
        // observable fields here.
        super(null, root, STATE_NONE);
        this.firstImage = firstImage;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
    }
}
