/*
 * Shows a list of images full screen in a paged dialog. Each page is an ImageViewTouch, and a
 * counter shows the current page out of the total. Callers set the images (Bitmaps, or other
 * models handed to Glide) and optionally a start position, then call show2, which builds one view
 * per image and wires up the pager. Image loading starts on the first pager scroll. Loaded Bitmaps
 * are cached by index so the save actions can write them as PNGs on a background thread. A menu
 * offers saving the current image or downloading every http URL into one timestamped folder.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.R;
import com.litesuits.common.utils.BitmapUtil;

import app.adapter.BaseAdapter;

import app.adapter3.ColorPagerAdapter;

import app.ui6.MessageUtils;

import app.util4.AppFileUtils;
import app.util4.TimeUtils;
import app.util4.WindowUtils;

import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskInfo;

import error.LoadException;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import listener.BitmapLoadListener;

import source.LoadSource;

import target.BitmapTarget;

public class ImageViewerDialog {
    private final AlertDialog.Builder builder;
    private final ViewPager pager;
    /**
     * Page indices whose load has already started. loadImage checks this list so each page loads
     * only once and the neighbour recursion stops.
     */
    private final ArrayList<Integer> loadedPages = new ArrayList<>();
    private final TextView counter;
    /**
     * Bitmaps by page index. Bitmap images are stored directly, and other models are stored from
     * Glide's ready callback. saveImage reads from here, so a page whose load hasn't finished has
     * no entry.
     */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final Activity activity;
    private AlertDialog dialog;
    /**
     * Number of pages. It is set together with images and used by show2 to build views and by
     * updateCounter.
     */
    private int count;
    private View toolbar;
    private boolean toolbarVisible = false;
    /**
     * Raw list, so entries may be Bitmaps, http URL strings or other models passed to Glide.
     */
    private List images;
    private ColorPagerAdapter adapter;
    private List<View> views;
    /**
     * Page to open on and, after show2, the currently selected page. It has no access modifier, so
     * code in the same package can set it directly as well as through setPosition.
     */
    int position;

    public ImageViewerDialog(Activity activity) {
        this.activity = activity;
        this.builder = new AlertDialog.Builder(activity, 2132017963);
        @SuppressLint("InflateParams") ViewGroup container = (ViewGroup) LayoutInflater.from(activity).inflate(2131493020, null);
        pager = container.findViewById(2131297665);
        View decorView = activity.getWindow().getDecorView();
        // Decor size is read at construction. If the activity has not been laid out yet, both
        // values are 0 and the minimums have no effect.
        int windowHeight = decorView.getHeight();
        int windowWidth = decorView.getWidth();
        pager.setMinimumHeight(windowHeight);
        pager.setMinimumWidth(windowWidth);
        builder.setView(container);
        container.findViewById(2131296570)
                .setOnClickListener(this::onCloseClick);
        counter = container.findViewById(2131297217);
        toolbar = container.findViewById(2131296794);
        // The view held as toolbar opens the save menu; it does not toggle anything.
        toolbar.setOnClickListener(this::onMoreClick);

    }

    @SuppressLint("")
    private void updateCounter() {
        // Shows a one-based page number over the total, so position 2 of 5 pages reads "3/5".
        counter.setText(position + 1 + "/" + this.count);
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    /**
     * Shows a non-cancelable progress dialog, then loops over the images on a plain thread,
     * starting a DownloadTask for each URL. finishDownload is posted to the UI thread once the
     * loop returns.
     */
    private void downloadAll() {
        ProgressDialog2 dialog = new ProgressDialog2(activity);
        dialog.setTitle(2131951856);
        dialog.setMax(100);
        dialog.show().setCancelable(false);
        dialog.getCountView().setText("0/" + images.size());
        new Thread() {
            private void finishDownload(ProgressDialog2 dialog) {
                dialog.dismiss();
                MessageUtils.INSTANCE.showLongToast(activity,activity.getString(2131952565));
            }

            @Override
            public void run() {
                // One folder named by the current timestamp holds the whole batch, and each file
                // is named by its list index, so entry 3 becomes 3.png.
                File destinationDir = AppFileUtils.getPictureSubDir(TimeUtils.getTimestamp());
                for (int i = 0; i < images.size(); i++) {
                    Object image = images.get(i);
                    // Only String entries starting with "http" are downloaded. Bitmaps and other
                    // models are skipped, yet the counter's total is still images.size().
                    if (image instanceof String) {
                        String imageUrl = image.toString();
                        if (imageUrl.startsWith("http")) {
                            DownloadTask task = new DownloadTask();
                            task.setUrl(imageUrl);
                            task.setOutputFile(new File(destinationDir.getAbsolutePath() + File.separatorChar + i + ".png"));
                            // Copies i into an effectively final local for the callback. The
                            // counter shows index + 1 over the list size, so it reflects the entry
                            // that last reported, not a tally of finished files.
                            int index = i;
                            task.start(new DownloadTask.DownloadCallback() {
                                @Override
                                public void onProgress(int percent) {
                                    dialog.setProgress(percent);
                                    dialog.getCountView().setText(index + 1 + "/" + images.size());
                                }

                                @Override
                                public void onError(@NonNull Throwable t) {
                                    MessageUtils.INSTANCE.showErrorToast(activity,t);
                                    dialog.getCountView().setText(index + 1 + "/" + images.size());
                                }

                                @Override
                                public void onComplete(@NonNull DownloadTaskInfo info) {
                                    File file = info.getFile();
                                    Objects.requireNonNull(file);
                                    AppFileUtils.scanFile(file);
                                    dialog.getCountView().setText(index + 1 + "/" + images.size());
                                }


                            });
                        }
                    }
                }
                activity.runOnUiThread(() -> finishDownload(dialog));
                super.run();
            }
        }.start();
    }

    /**
     * Position 0 saves the current page and position 1 downloads everything, matching the order of
     * the items added in onMoreClick.
     */
    private void onMenuItemClick(ChoiceDialog dialog1, BaseAdapter adapter, View view, int position) {
        dialog1.dismiss();
        if (position == 0) {
            saveImageAsync(pager.getCurrentItem());
        } else if (position == 1) {
            downloadAll();
        }
    }

    private void onMoreClick(View view) {
        // With a single image the menu is skipped and the current page is saved straight away.
        if (images.size() > 1) {
            ChoiceDialog dialog = new ChoiceDialog(activity);
            dialog.setTitle(2131951853);
            ArrayList<String> list = new ArrayList<>();
            list.add(activity.getString(2131952101));
            list.add(activity.getString(2131952097));
            dialog.setItems(list);
            dialog.setIconResource(2131230974);
            dialog.setItemDecoration(((adapter, view1, position) ->
                    onMenuItemClick(dialog, adapter, view1, position)));
            dialog.show();
        } else {
            saveImageAsync(pager.getCurrentItem());
        }
    }

    private void onImageSaved(String path) {
        String text = activity.getString(2131952235, AppFileUtils.stripAppDirPrefix(path));
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        AppFileUtils.scanPath(path);
    }

    /**
     * Runs on a worker thread, so both result toasts are posted to the UI thread. The file goes
     * into the "browser" picture folder and is named by timestamp.
     */
    private void saveImage(Integer i) {
        File saveFile = AppFileUtils.getPictureSubDir("browser");
        String path = saveFile + "/" + TimeUtils.getTimestamp() + ".png";
        if (BitmapUtil.saveBitmap(bitmaps.get(i), path)) {
            activity.runOnUiThread(() -> onImageSaved(path));
        } else {
            activity.runOnUiThread(() -> Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show());
        }
    }

    private void onSaveConfirmed(int position, final DialogInterface dialog, int e) {
        saveImageAsync(position);
    }

    /**
     * Gets the page index of the long-pressed view from the adapter and asks for confirmation
     * before saving. Returning true consumes the long press.
     */
    private boolean onImageLongClick(ImageViewTouch img, final View v) {
        final int position = this.adapter.getItemPosition(img);
        new AlertDialog.Builder(activity).setTitle(2131952861)
                .setMessage(2131952345)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        onSaveConfirmed(position, dialog, which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    /**
     * Loads page i, then recurses to i - 1 and i + 1. Because i is recorded before recursing, one
     * call spreads to every page not yet loaded: loading page 2 of 5 also loads pages 1, 0, 3 and
     * 4.
     */
    private void loadImage(final int i) {
        if (!loadedPages.contains(i)) {
            ImageView view = (ImageView) views.get(i);
            Object image = images.get(i);
            if (image instanceof Bitmap) {
                Bitmap bitmap = ((Bitmap) image);
                view.setImageBitmap(bitmap);
                bitmaps.put(i, bitmap);
            } else {
                // Other models go through Glide with the listener below. Only the ready callback
                // stores the bitmap in bitmaps, and both callbacks return false.
                com.bumptech.glide.b_2.u(activity)
                        .j()
                        .E0(image)

                        .z0(new BitmapLoadListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable LoadException e,
                                             Object model, BitmapTarget<Bitmap> target,
                                             boolean isFirstResource) {

                                // Failures are neither reported nor cached, so that page has no
                                // entry in bitmaps.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object model,
                                             BitmapTarget<Bitmap> target,
                                             LoadSource source,
                                             boolean isFirstResource) {
                                ImageViewerDialog.this.bitmaps.put(i, bitmap);
                                return false;
                            }
                        })
                        .x0(view)
                ;
            }
            // Recording the page before recursing stops the neighbours from coming back to it,
            // which ends the recursion.
            loadedPages.add(i);
            if (i != 0) loadImage(i - 1);
            if ((i + 1) < views.size()) {
                loadImage(i + 1);
            }
        }


    }

    private void saveImageAsync(final Integer position) {
        new Thread(() -> saveImage(position)).start();
    }

    /**
     * Keeps the list as given, but count is fixed here. Later changes to the list reach
     * downloadAll and loadImage but not the number of pages.
     */
    public ImageViewerDialog setImages(List images) {
        this.images = images;
        this.count = images.size();
        return this;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array.
     */
    public ImageViewerDialog setImages(Object[] images) {
        return setImages(Arrays.asList(images));
    }

    public ImageViewerDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    /**
     * Needs images to be set first, because it builds count page views. The dialog only exists
     * from here on, which is what onCloseClick dismisses.
     */
    public ImageViewerDialog show2() {

        this.dialog = this.builder.show();
        final Window window = dialog.getWindow();
        // The window is adjusted after builder.show, since getWindow is read from the created
        // dialog. MATCH_PARENT width and height fill the screen.
        WindowUtils.setFullScreen(window);
        window.setWindowAnimations(android.R.style.Animation_Dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        views = new ArrayList<>();

        // All page views are created up front; they are filled only later through loadImage.
        for (int i = 0; i < count; i++) {
            ImageViewTouch imageView = new ImageViewTouch(activity);
            imageView.setDisplayType(it.sephiroth.android.library.imagezoom.a_2.d_2.FIT_TO_SCREEN);
            imageView.setOnLongClickListener((View v) ->
                    onImageLongClick(imageView, v));
            views.add(imageView);
        }

        adapter = new ColorPagerAdapter(views);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll events trigger loading at the scrolled page, and loadImage's recursion
                // carries the first one on to all the other pages.
                if (position < views.size()) {
                    loadImage(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps position in step with the pager so the counter shows the selected page.
                ImageViewerDialog.this.position = position;
                updateCounter();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the page set through setPosition, which is 0 by default.
        pager.setCurrentItem(position);
        updateCounter();
        return this;
    }

    public ImageViewerDialog setPosition(int position) {
        this.position = position;
        return this;
    }

    public void setToolbarVisible(boolean test) {
        toolbarVisible = test;
        toolbar.setVisibility(test ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier list with a one-element list, so onMoreClick skips the menu and saves
     * directly.
     */
    public ImageViewerDialog setImage(Object object) {
        images = new ArrayList<>();
        images.add(object);
        count = 1;
        return this;
    }
}
