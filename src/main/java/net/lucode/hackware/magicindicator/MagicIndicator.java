/*
 * A FrameLayout that forwards pager scroll and selection events to one navigator. When that
 * navigator is a View, it replaces all the layout's children and fills it. Events are dropped
 * while no navigator is set.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator e;

    public MagicIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void onPageSelected(int index) {
        // The local copy keeps the null check and the call on the same object.
        IPagerNavigator iNavigator = this.e;
        if (iNavigator != null) {
            iNavigator.onPageSelected(index);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IPagerNavigator iNavigator = this.e;
        if (iNavigator != null) {
            iNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageScrollStateChanged(int state) {
        IPagerNavigator iNavigator = this.e;
        if (iNavigator != null) {
            iNavigator.onPageScrollStateChanged(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return this.e;
    }

    public void setNavigator(IPagerNavigator iNavigator) {
        // Setting the same navigator again is a no-op, so it is neither detached nor re-added.
        if (this.e != iNavigator) {
            IPagerNavigator iNavigator2 = this.e;
            if (iNavigator2 != null) {
                iNavigator2.onDetachFromMagicIndicator();
            }
            this.e = iNavigator;
            removeAllViews();
            // A navigator that is not a View is stored and gets events, but gets no attach call.
            if (this.e instanceof View) {
                // -1 is MATCH_PARENT for both width and height.
                LayoutParams layoutParams = new LayoutParams(-1, -1);
                addView((View) this.e, layoutParams);
                this.e.onAttachToMagicIndicator();
            }
        }
    }
}
