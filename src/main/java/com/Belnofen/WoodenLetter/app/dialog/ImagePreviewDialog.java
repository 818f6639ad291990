/*
 * Shows a full-screen, swipeable preview of a list of images, where each entry is either a ready
 * Bitmap or a model that Glide loads. Callers set the images and start position, then call create,
 * which builds one zoomable page per image and wires a page-change listener that loads pages and
 * updates the "n/total" counter. Loaded bitmaps are cached per page index so the save actions can
 * write them out on worker threads. The bottom bar offers saving the current page or, with several
 * images, downloading every http URL into a fresh folder behind a progress dialog.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.RecyclerViewPagerAdapter;
import app.fragment.ToastUtil;
import app.install.FileUtils2;
import app.install.ScreenUtils;
import app.util4.TimeUtils;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.download.DownloadJob;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.bumptech.glide.Glide;
import com.litesuits.common.utils.BitmapUtil;

import h6.e_2;
import i6.j_2;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import app.adapter3.b_2;
import p5.a_2;
import r5.q_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class ImagePreviewDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Zero-based index of the current page; set by setPosition before create, then kept current by
     * the page-change listener.
     */
    int position;
    private final TextView counterView;
    private RecyclerViewPagerAdapter adapter;
    private final ViewPager viewPager;
    /**
     * Entries may be Bitmaps or other models; downloadAll only acts on String entries starting
     * with "http".
     */
    private List images;
    private List<View> pageViews;
    /**
     * Guards loadPage so each page is bound once.
     */
    private final ArrayList<Integer> loadedPositions = new ArrayList<>();
    /**
     * Written when a page loads and read by saveImage on a worker thread, hence the synchronized
     * wrapper.
     */
    private final Map<Integer, Bitmap> bitmaps = Collections.synchronizedMap(new HashMap<>());
    /**
     * Page count used by create and the counter; setImages and setImage keep it equal to
     * images.size().
     */
    private int imageCount;
    private View bottomBar;
    private boolean toolbarVisible = false;
    private final Activity activity;

    public ImagePreviewDialog(final Activity activity) {
        this.activity = activity;
        builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        ViewGroup content = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_image_preview, null);

        viewPager = content.findViewById(R.id.view_pager);
        // The minimum size comes from the decor view's dimensions at construction time; later size
        // changes are not tracked.
        final View decorView = activity.getWindow().getDecorView();
        int h = decorView.getHeight();
        int w = decorView.getWidth();

        viewPager.setMinimumHeight(h);
        viewPager.setMinimumWidth(w);


        builder.y(content);
        AppCompatImageView closeButton = content.findViewById(R.id.fab);
        closeButton.setOnClickListener(this::onCloseClicked);
        counterView = content.findViewById(R.id.tv_count);

        bottomBar = content.findViewById(R.id.ln_toolbar);
        // The bottom bar is itself the click target for the save menu.
        bottomBar.setOnClickListener(this::onMoreClicked);
    }

    @SuppressLint("SetTextI18n")
    private void updateCounter() {
        // Position is zero-based, so page index 2 of 5 shows "3/5".
        counterView.setText((position + 1) + "/" + imageCount);
    }

    private void onCloseClicked(View v) {
        dialog.dismiss();
    }

    /**
     * Position 0 and 1 match the order items are added in onMoreClicked: save this image, then
     * download all.
     */
    private void onMoreActionChosen(ListDialog dialog, b_2 adapter, View view, int position) {
        dialog.dismiss();
        if (position == 0) {
            saveImageAsync(viewPager.getCurrentItem()); // 保存本图片
        } else if (position == 1) {
            downloadAll();  // 后台下载所有图片
        }
    }

    private void onMoreClicked(View v) {
        // With a single image there is nothing to batch, so the menu is skipped and the current
        // page is saved directly.
        if (images.size() > 1) {
            ListDialog dialog = new ListDialog(activity);
            dialog.setTitle(R.string.save_file);
            ArrayList<String> items = new ArrayList<>();
            items.add(activity.getString(R.string.file_save_this_image));
            items.add(activity.getString(R.string.dialog_download_all));
            dialog.setItems(items);
            dialog.setIcon3(R.drawable.ic_save_black_24dp);
            dialog.setOnItemClickListener((adapter, view, position) -> onMoreActionChosen(dialog, adapter, view, position));
            dialog.show();
        } else {
            saveImageAsync(viewPager.getCurrentItem()); // 保存本图片
        }
    }

    private void showSavedToast(String savePath) {
        Toast.makeText(activity, activity.getString(R.string.file_save_image_success, FileUtils2.getReadablePath(savePath)), Toast.LENGTH_LONG).show();
        FileUtils2.scanMedia(savePath);
    }

    private void saveImage(Integer currentIndex) {
        // Called off the UI thread by saveImageAsync. If the page's bitmap has not arrived yet,
        // bitmaps has no entry and nothing is saved.
        Bitmap bitmap = bitmaps.get(currentIndex);
        if (bitmap == null) {
            return;
        }
        // Each save gets a new timestamped .png under the "browser" subfolder, so repeated saves
        // do not overwrite each other.
        String savePath = FileUtils2.getSubDir("browser") + "/" + TimeUtils.getFileNameTimestamp() + ".png";
        BitmapUtil.saveBitmap(bitmap, savePath);
        // This runs on the worker thread from saveImageAsync, so the toast and media scan are
        // posted to the UI thread.
        activity.runOnUiThread(() -> showSavedToast(savePath));
    }

    private void onSaveConfirmed(int currentIndex, DialogInterface dialog, int which) {
        saveImageAsync(currentIndex);
    }

    private boolean onImageLongClick(ImageViewTouch imageView, View v) {
        int currentIndex = adapter.e(imageView);
        // The OK-labelled choice routes through onSaveConfirmed to a background save of
        // currentIndex; the cancel-labelled one has no listener.
        new AlertDialog.Builder(activity)
                .v(R.string.title_dialog_save)
                .i(R.string.message_dialog_save)
                .q(android.R.string.ok, (dialog, which) -> onSaveConfirmed(currentIndex, dialog, which))
                .l(android.R.string.cancel, null).z();
        // Returning true consumes the long click so no normal click follows it.
        return true;
    }

    /**
     * Loads page i, then recurses into both neighbours; since loaded pages stop the recursion, one
     * call spreads to every page. With 3 pages, loadPage(1) loads 1, then 0 (whose call back to 1
     * returns at once), then 2. Recursion depth grows with the page count.
     */
    private void loadPage(int i) {
        if (!loadedPositions.contains(i)) {
            ImageView imageView = (ImageView) pageViews.get(i);
            Object o = images.get(i);
            // Bitmap entries are shown and cached immediately; nothing needs loading.
            if (o instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) o;
                imageView.setImageBitmap(bitmap);
                bitmaps.put(i, bitmap);
            } else {
                // Other entries go to Glide; the override named a stores the delivered bitmap
                // under index i, which is what saveImage reads. Until that happens the page has no
                // cache entry and cannot be saved.
                Glide.u(activity).m().E0(o).z0(new e_2<Bitmap>() {
                    @Override
                    public boolean b(q_2 e, Object model, j_2<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean a(Bitmap resource, Object model, j_2<Bitmap> target, a_2 dataSource, boolean isFirstResource) {
                        bitmaps.put(i, resource);
                        return false;
                    }
                }).x0(imageView);
            }

            // The page is marked before the neighbour calls, so their recursion back into i stops
            // at the contains check.
            loadedPositions.add(i);
            if (i != 0) {
                loadPage(i - 1);
            }
            if (i + 1 < pageViews.size()) {
                loadPage(i + 1);
            }
        }
    }

    private void saveImageAsync(final Integer currentIndex) {
        // Each save gets its own thread, so several quick saves run concurrently in no fixed
        // order.
        new Thread(() -> saveImage(currentIndex)).start();
    }

    /**
     * Only stores the list; pages are built from imageCount in create, so this must be called
     * before create.
     */
    public ImagePreviewDialog setImages(List array) {
        this.images = array;
        this.imageCount = array.size();
        return this;
    }

    public ImagePreviewDialog setImageArray(Object[] array) {
        return setImages(Arrays.asList(array));
    }


    public ImagePreviewDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.n(listener);
        return this;
    }

    /**
     * Requires images and position to be set first: one page is built per image and the pager
     * opens at position.
     */
    public ImagePreviewDialog create() {
        dialog = builder.z();
        Window window = dialog.getWindow();
        ScreenUtils.setTransparentStatusBar(window);
        window.setWindowAnimations(android.R.style.Animation_Dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Forcing MATCH_PARENT on both axes makes the preview cover the whole screen.
        window.setAttributes(params);

        pageViews = new ArrayList<>();
        // Each page is a zoomable view fitted to the screen; its long-click offers to save that
        // page.
        for (int i = 0; i < imageCount; i++) {
            ImageViewTouch imageView = new ImageViewTouch(activity);
            imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            imageView.setOnLongClickListener(v -> onImageLongClick(imageView, v));
            pageViews.add(imageView);
        }
        adapter = new RecyclerViewPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        // Override a loads the page being scrolled (which, through loadPage's recursion, loads all
        // pages); override c records the new position and refreshes the counter.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
                if (position < pageViews.size()) {
                    loadPage(position);
                }
            }

            @Override
            public void b(int state) {

            }

            @Override
            public void c(int position) {
                ImagePreviewDialog imagePreviewDialog = ImagePreviewDialog.this;
                imagePreviewDialog.position = position;
                imagePreviewDialog.updateCounter();
            }
        });
        // Opens at the requested start page and shows its counter immediately instead of waiting
        // for a page change.
        viewPager.setCurrentItem(position);
        updateCounter();
        return this;
    }

    public void downloadAll() {
        HorizontalProgressDialog dialog = new HorizontalProgressDialog(activity);
        dialog.setTitle(R.string.downloading);
        dialog.setMax(100);
        // The progress dialog cannot be cancelled, so it stays until every download has finished
        // or failed.
        dialog.show().setCancelable(false);
        // The total counts every entry, including ones skipped below because they are not http
        // strings.
        dialog.getCountText().setText("0/" + images.size());
        new Thread() {
            // Starts at 1 so the dialog cannot close while the loop is still starting jobs; the
            // final jobDone after the loop releases this extra count. With two URLs it goes 1→2→3,
            // each job ends 3→2→1 in any order, and the loop's end brings it to 0.
            private final AtomicInteger pending = new AtomicInteger(1);

            private void jobDone(HorizontalProgressDialog dialog) {
                if (pending.decrementAndGet() == 0) {
                    activity.runOnUiThread(() -> finish(dialog));
                }
            }

            private void finish(HorizontalProgressDialog dialog) {
                dialog.dismiss();
                ToastUtil.INSTANCE.showMessage(activity, activity.getString(R.string.download_finish));
            }

            @Override
            public void run() {
                // Each run writes into a new timestamped folder, and files are named by list
                // index, so skipped entries leave gaps (e.g. 0.png, 2.png).
                File dir = FileUtils2.getSubDir(TimeUtils.getFileNameTimestamp());
                for (int i = 0; i < images.size(); i++) {
                    final int position = i;
                    Object o = images.get(i);
                    if (o instanceof String) {
                        String url = o.toString();
                        // The prefix test also accepts https URLs.
                        if (url.startsWith("http")) {
                            DownloadJob job = new DownloadJob();
                            job.setUrl(url);
                            job.setFile(new File(dir.getAbsolutePath() + File.separatorChar + i + ".png"));
                            // Incrementing before start means a job that finishes at once cannot
                            // drive the count to zero early.
                            pending.incrementAndGet();
                            job.start(new DownloadJob.RunResult() {
                                @Override
                                public void onProgress(int p) {
                                    dialog.setProgress(p);
                                    dialog.getCountText().setText((position + 1) + "/" + images.size());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.INSTANCE.showError(activity, e);
                                    dialog.getCountText().setText((position + 1) + "/" + images.size());
                                    jobDone(dialog);
                                }

                                @Override
                                public void onComplete(DownloadTask task) {
                                    File downloadFile = task.getFile();
                                    // Fails with NullPointerException if the finished task has no
                                    // file, before the media scan or counter update.
                                    Objects.requireNonNull(downloadFile);
                                    FileUtils2.scanMediaFile(downloadFile);
                                    dialog.getCountText().setText((position + 1) + "/" + images.size());
                                    jobDone(dialog);
                                }
                            });
                        }

                    }
                }

                // Dismisses the dialog and toasts on the UI thread once every started job has
                // completed or failed.
                jobDone(dialog);
                super.run();
            }
        }.start();

    }

    /**
     * Only takes effect if called before create, which is where the pager is moved to this page.
     */
    public ImagePreviewDialog setPosition(int position) {
        this.position = position;
        return this;
    }

    public void setToolbarVisible(boolean toolbarVisible) {
        this.toolbarVisible = toolbarVisible;
        // The bar is removed from layout with GONE rather than hidden with INVISIBLE.
        bottomBar.setVisibility(this.toolbarVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier list with a single entry; like setImages, it must precede create.
     */
    public ImagePreviewDialog setImage(Object image) {
        this.images = new ArrayList<>();
        this.images.add(image);
        this.imageCount = 1;
        return this;
    }
}
