package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import zb.a_2;

public class MagicIndicator extends FrameLayout {
    private a_2 e;

    public MagicIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void a(int index) {
        a_2 iNavigator = this.e;
        if (iNavigator != null) {
            iNavigator.b(index);
        }
    }

    public void b(int position, float positionOffset, int positionOffsetPixels) {
        a_2 iNavigator = this.e;
        if (iNavigator != null) {
            iNavigator.a(position, positionOffset, positionOffsetPixels);
        }
    }

    public void c(int state) {
        a_2 iNavigator = this.e;
        if (iNavigator != null) {
            iNavigator.c(state);
        }
    }

    public a_2 getNavigator() {
        return this.e;
    }

    public void setNavigator(a_2 iNavigator) {
        if (this.e != iNavigator) {
            a_2 iNavigator2 = this.e;
            if (iNavigator2 != null) {
                iNavigator2.i();
            }
            this.e = iNavigator;
            removeAllViews();
            if (this.e instanceof View) {
                LayoutParams layoutParams = new LayoutParams(-1, -1);
                addView((View) this.e, layoutParams);
                this.e.h();
            }
        }
    }
}
