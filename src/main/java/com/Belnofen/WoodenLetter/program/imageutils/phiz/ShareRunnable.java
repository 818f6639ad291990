/*
 * Runs off the UI thread to share a rendered caption image with a specific app chosen by menu item
 * id. It saves the bitmap as a temporary PNG, looks up the target package and activity for the
 * item, and starts that activity if the package is installed. Otherwise it shows a failure toast
 * on the UI thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import android.graphics.Bitmap;
import android.view.MenuItem;

import com.Belnofen.WoodenLetter.R;
import com.litesuits.common.utils.BitmapUtil;
import com.litesuits.common.utils.PackageUtil;

import java.util.HashMap;
import java.util.Map;

import app.util4.AppFileUtils;
import app.util4.TimeUtils;

class ShareRunnable implements Runnable {
    final PhizMakeActivity activity;
    final Bitmap bitmap;
    final MenuItem item;

    ShareRunnable(PhizMakeActivity phizMakeActivity, Bitmap bitmap, MenuItem item) {
        this.activity = phizMakeActivity;
        this.bitmap = bitmap;
        this.item = item;
    }

    private void showShareFailure() {
        PhizMakeActivity.getActivity(activity).toast(R.string.hint_share_failed);
    }

    @Override
    public void run() {

        Map<Integer, Map<String, String>> shareMap = new HashMap<>();

        Map<String, String> wechat = new HashMap<>();
        wechat.put("packageName", "com.tencent.mm");
        wechat.put("className", "com.tencent.mm.ui.tools.ShareImgUI");

        // Keyed by menu item id from showShareMenu.
        shareMap.put(112, wechat);

        String savePath = AppFileUtils.getTmpPath(TimeUtils.getTimestamp() + ".png");
        BitmapUtil.saveBitmap(bitmap, savePath);

        // Only id 112 has an entry. handleMenuItem sends item 113 to the system chooser before
        // this runnable is created.
        Map<String, String> shareInfo = shareMap.get(item.getItemId());

        if (PackageUtil.isInsatalled(PhizMakeActivity.getActivity(activity), shareInfo.get("packageName"))) {
            PhizMakeActivity.getActivity(activity).startActivity(activity.buildShareIntent(shareInfo.get("packageName"), shareInfo.get("className"), savePath));
        } else {
            PhizMakeActivity.getActivity(activity).runOnUiThread(() -> showShareFailure());
        }
    }

}
