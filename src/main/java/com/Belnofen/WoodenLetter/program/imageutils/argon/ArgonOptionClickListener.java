/*
 * Handles taps on the Argon wallpaper option items, and the mode given at construction picks the
 * action. Mode 0 opens a bottom sheet listing three shadow choices. Modes 1 and 2 launch the
 * Matisse picker and register an ArgonPickResultListener on the hosting BaseActivity under the
 * same code. Any other mode shows the activity's main image dialog.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.view.View;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.program.dailyutils.relative.ActivityListAdapter;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.util.ArrayList;

public final class ArgonOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final ArgonWallpaperActivity activity;

    public ArgonOptionClickListener(ArgonWallpaperActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ArgonWallpaperActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // 投影选项
                int defaultId = ArgonWallpaperActivity.DEFAULT_ID;
                BottomActionDialog dialog = new BottomActionDialog(activity.activity);
                dialog.setTitle(R.string.shadow);
                ArrayList<String> list = new ArrayList<>();
                list.add(activity.activity.getString(R.string.top_shadow));
                list.add(activity.activity.getString(R.string.bottom_shadow));
                list.add(activity.activity.getString(R.string.statusbar_shadow));
                // The adapter gets both the Argon activity and its hosting BaseActivity, along
                // with the labels added in the order top, bottom, status bar.
                dialog.setRecyclerAdapter(new ActivityListAdapter(activity, activity.activity, list));
                dialog.show();
                return;
            }
            case 1: {
                // 选图后直接载入
                int defaultId = ArgonWallpaperActivity.DEFAULT_ID;
                BaseActivity baseActivity = activity.activity;
                // The second startMatisse argument must match the key given to addListener, so the
                // picker result reaches this listener. A listener in mode 1 stores the picked path
                // on the activity and passes it to startCrop.
                ArgonPickResultListener listener = new ArgonPickResultListener(activity, 1);
                WoodUtils.startMatisse(baseActivity, 1, 1, null);
                baseActivity.addListener(1, listener);
                return;
            }
            case 2: {
                // 选图后裁剪
                int defaultId = ArgonWallpaperActivity.DEFAULT_ID;
                BaseActivity baseActivity = activity.activity;
                // A listener in mode 0 builds its own crop request with the screen aspect ratio
                // and starts the crop with request code 2.
                ArgonPickResultListener listener = new ArgonPickResultListener(activity, 0);
                WoodUtils.startMatisse(baseActivity, 0, 1, null);
                baseActivity.addListener(0, listener);
                return;
            }
            default:
                activity.getMainImgDialog().show();
                return;
        }
    }
}
