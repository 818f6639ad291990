/*
 * Shows or hides an adjustment bar when its trigger is tapped. Mode 0 always hides the layout. Any
 * other mode flips it between GONE and VISIBLE.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.view.View;
import android.widget.LinearLayout;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final int mode;
    public final LinearLayout layout;

    public VisibilityToggleListener(LinearLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int gone = 8;
        View target = layout;
        switch (mode) {
            case 0: {
                // 关闭调整栏
                int zeroCode = NativeWallpaperActivity.ZERO_CODE;
                target.setVisibility(View.GONE);
                return;
            }
            default: {
                // 显示或隐藏调整栏
                int zeroCode = NativeWallpaperActivity.ZERO_CODE;
                // 8 is View.GONE and 0 is View.VISIBLE. Any state other than GONE, including
                // INVISIBLE, becomes GONE.
                target.setVisibility(target.getVisibility() == 8 ? 0 : gone);
                return;
            }
        }
    }
}
