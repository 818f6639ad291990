/*
 * One class serves two unrelated callbacks, and its three Object fields hold different types
 * depending on which constructor built it. The first constructor stores an Activity, an optional
 * launcher and a target File; a granted camera permission then records a confirmation flag and
 * starts an image-capture intent that writes to that file. The second stores an order, its adapter
 * and the favorites activity; a submitted remark then updates the order, redraws its row and saves
 * the favorites in a coroutine. Each callback's casts assume the matching constructor was used.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

import java.io.File;
import java.util.ArrayList;

import permission.PermissionCallback;

public final class ExpressCallback implements OnTextSubmitListener, PermissionCallback {
    /**
     * Holds either the ActivityResultLauncher or the ExpressOrderInfo; owner and extra are reused
     * in the same way.
     */
    public final Object data;
    public final Object owner;
    /**
     * Either the camera request code or the adapter position of the edited order.
     */
    public final int code;
    public final Object extra;

    public ExpressCallback(final int code, final Activity owner, final ActivityResultLauncher launcher, final File extra) {
        this.data = launcher;
        this.owner = owner;
        this.extra = extra;
        this.code = code;
    }

    public ExpressCallback(final int code, final CourierFavoritesActivity extra, final ExpressAdapter owner, final ExpressOrderInfo data) {
        this.data = data;
        this.owner = owner;
        this.code = code;
        this.extra = extra;
    }

    @Override
    public void onPermissionDenied(final ArrayList list, final boolean b) {
    }

    @Override
    public void onPermissionGranted(final ArrayList list, final boolean b) {
        final ActivityResultLauncher launcher = (ActivityResultLauncher) this.data;
        final Activity activity = (Activity) this.owner;
        final File file = (File) this.extra;
        SettingsStore.getInstance().putBoolean("CARME_CALL_CONFIRMED_KEY", true);
        // Without a launcher, the capture uses startActivityForResult with this.code, so the
        // result comes back through the activity's onActivityResult. With a launcher, 0 is passed
        // to confirmCameraCall and the result goes to the launcher's callback.
        if (launcher == null) {
            final int code = this.code;
            if (WoodUtils.confirmCameraCall(code, activity, null, file)) {
                final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The output extra gives the camera a content URI for the file from the app's
                // FileProvider authority, so the photo is written to that file.
                intent.putExtra("output", FileProvider.getUriForFile(activity, "com.Belnofen.WoodenLetter.fileprovider", file));
                activity.startActivityForResult(intent, code);
            }
        } else if (WoodUtils.confirmCameraCall(0, activity, launcher, file)) {
            final Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            intent2.putExtra("output", FileProvider.getUriForFile(activity, "com.Belnofen.WoodenLetter.fileprovider", file));
            launcher.launch(intent2);
        }
    }

    @Override
    public void onTextSubmit(final String remark) {
        final ExpressOrderInfo expressOrderInfo = (ExpressOrderInfo) this.data;
        final ExpressAdapter expressAdapter = (ExpressAdapter) this.owner;
        final CourierFavoritesActivity courierFavoritesActivity = (CourierFavoritesActivity) this.extra;
        expressOrderInfo.setRemark(remark);
        // Only the row at this position is redrawn, not the whole list.
        expressAdapter.notifyItemChanged(this.code);
        // The save runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(courierFavoritesActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveFavoriteCouriersCoroutineKt.SaveFavoriteCouriersCoroutine(courierFavoritesActivity, continuation));
    }
}
