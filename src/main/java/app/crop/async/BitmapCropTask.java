/*
 * Loads an image from a Uri off the main thread, limits it to a screen-derived size, applies its
 * orientation, and hands the outcome to a CropImageView and its hosting WoodboxCropActivity. The
 * constructor holds the view weakly and computes the size limits. doInBackground decodes and then
 * orients the image, turning any exception into an error CropResult. onPostExecute runs on the
 * main thread: it installs the bitmap, restores saved crop options on first launch, records the
 * original size and posts follow-up work. A bitmap that is not delivered to a view is recycled.
 */
package app.crop.async;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.Belnofen.WoodenLetter.program.imageutils.crop.WoodboxCropActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

import app.resource.ValueHolder;
import app.pdf.CallbackTask;
import app.colorpicker.DispatchRunnable;

public final class BitmapCropTask extends AsyncTask<Void, Void, CropResult> {

    /**
     * Weak, so a pending task does not keep a discarded view alive; it is checked for null before
     * use, while context is held strongly.
     */
    public final WeakReference<CropImageView> viewRef;
    public final Context context;
    public final Uri uri;
    public final int maxWidth, maxHeight;

    public BitmapCropTask(CropImageView imageView, Uri imageUri) {
        uri = imageUri;
        viewRef = new WeakReference<>(imageView);
        context = imageView.getContext();
        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        // Divides out screen density above 1. At density 3, a 1080x2340 screen gives limits of
        // 360x780. At density 1 or below, the pixel size is used unchanged.
        double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
        maxWidth = (int) (metrics.widthPixels * densityAdj);
        maxHeight = (int) (metrics.heightPixels * densityAdj);
    }

    @Override
    public CropResult doInBackground(Void... none) {

        Context c = context;
        Uri u = uri;

        try {
            // Checked before and after decoding, so a cancelled task skips the remaining work and
            // returns null, which onPostExecute ignores.
            if (isCancelled()) {
                return null;
            }

            ValueHolder decodeResult = BitmapCropper.decodeBitmap(c, u, maxWidth, maxHeight);

            if (isCancelled()) {
                return null;
            }

            OrientResult bitopResult = BitmapCropper.orientBitmap((Bitmap) decodeResult.target, c, u);

            // The decode mode is CropResult's third argument and the rotation its fourth.
            return new CropResult(u, (Bitmap) bitopResult.bitmap, decodeResult.mode,
                    bitopResult.rotation, bitopResult.flipHorizontally, bitopResult.flipVertically);
        } catch (Exception e) {
            // Any failure becomes an error result, so the view and activity still hear of it.
            return new CropResult(u, e);
        }
    }

    @Override
    public void onPostExecute(CropResult result) {
        if (result != null) {
            if (!isCancelled()) {

                CropImageView view = viewRef.get();
                if (view != null) {
                    view.o0Oo0oo = null;
                    view.OooOO0O();

                    Exception e = result.error;
                    if (e == null) {
                        view.o000oOoO = result.width;
                        view.OoooOOO = result.flipHorizontally;
                        view.OoooOOo = result.flipVertically;

                        if (view.o0ooOO0 == null) {
                            view.OoooOoo ^= view.OoooOOO;
                            view.Ooooo00 ^= view.OoooOOo;
                        }

                        view.OooO0oo(result.bitmap, 0, result.uri, result.height, result.width);
                    }

                    // The listener must be a WoodboxCropActivity, or the cast below throws
                    // ClassCastException.
                    CropListener listener = view.o00Oo0;
                    if (listener != null) {
                        // 处理裁剪完成的 callback，更新 appbar 和 originalX/Y
                        WoodboxCropActivity activity = (WoodboxCropActivity) listener;
                        if (activity.isFirstLaunch || e != null) {
                            if (e != null) {
                                // 加载失败，设置空的result
                                activity.setCropResult(null, e, 1);
                            } else {
                                if (activity.cropOptions.o0OOO0o != null) {
                                    activity.cropImageView.setCropRect(activity.cropOptions.o0OOO0o);
                                }
                                // A stored value below zero leaves the view's rotation as loaded.
                                if (activity.cropOptions.o0Oo0oo > -1) {
                                    activity.cropImageView.setRotatedDegrees(activity.cropOptions.o0Oo0oo);
                                }
                            }
                        }

                        // 读取原图高宽
                        if (e == null) {
                            // Recorded only while originalX is still 0. At 90 or 270 degrees the
                            // sides swap, so a 4000x3000 image rotated 90 gives originalX 3000 and
                            // originalY 4000.
                            if (activity.originalX == 0) {
                                Rect rect = view.getWholeImageRect();
                                if (rect != null) {
                                    boolean isReverted = view.getRotatedDegrees() % 180 == 90;
                                    activity.originalX = isReverted ? rect.height() : rect.width();
                                    activity.originalY = isReverted ? rect.width() : rect.height();
                                }
                            }
                        }

                        if (e == null) {
                            if (activity.isFirstLaunch) {
                                // Cleared only after a successful load, so a failed first load
                                // still counts as first launch on the next attempt.
                                activity.isFirstLaunch = false;
                                if (activity.aspectConfig.mode != 1) {
                                    // Posted to run later on the main thread; skipped when
                                    // aspectConfig.mode is 1.
                                    view.post(new CallbackTask(activity, 1, view));
                                }
                            }
                        }
                        // Posted on both success and error.
                        view.post(new DispatchRunnable(1, activity));

                        activity.invalidateOptionsMenu();
                    }
                    // Returning here leaves the bitmap with the view, so it must not reach the
                    // recycle below.
                    return;
                }
            }
            // 任务取消或 view 失效时，将结果回收
            Bitmap bitmap = result.bitmap;
            // An error result has a null bitmap, so nothing is recycled for it.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
