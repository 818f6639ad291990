/*
 * Runs a reverse image search: the user picks one photo, it is uploaded by multipart POST to the
 * engine chosen in preferences, and that engine's result page is loaded into the web view. The
 * stored engine index selects the upload and search URLs from engines, and it also decides how the
 * upload response is read. A click on the upload card starts the chain pickImage,
 * handleImagePicked, the OkHttp callback and then loadSearchUrl. A one-time animation turns the
 * card into a round button while the upload runs. Long-pressing an image in the page, or a
 * download the page starts, offers to save the file through DownloadTask.
 */
package com.Belnofen.WoodenLetter.program;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtils;
import com.Belnofen.WoodenLetter.util.DensityUtils;
import com.Belnofen.WoodenLetter.util.DownloadTask;
import com.Belnofen.WoodenLetter.util.FileUtils;
import com.Belnofen.WoodenLetter.view.MyWebView;
import com.litesuits.common.assist.Network;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchImageActivity extends BaseActivity {
    // Request code for picking an image to upload
    private static final int IMAGE_REQUEST_CODE = 2;
    /**
     * Preference key holding the chosen engine as an index into engines; every read defaults to 0,
     * the first entry.
     */
    private final String KEY_SEARCH_IMAGE_ENGINE = "search_image_engine";
    private MyWebView webView;
    private SwipeRefreshLayout refreshLayout;
    private CardView uploadCard;
    /**
     * Holds this activity so the anonymous callbacks and lambdas below can reach it without
     * qualifying the outer this.
     */
    private SearchImageActivity activity;
    /**
     * Each map holds three keys: upload_url, upload_name (the multipart field name) and search_url
     * (a prefix that the image URL or response is appended to). The list order must match the
     * order of the names in the switch-engine dialog, because the dialog's item index is stored
     * and used directly as the list index.
     */
    private ArrayList<HashMap> engines;
    /**
     * Starts true and is cleared the first time playUploadAnimation runs, so the card morph plays
     * at most once per activity instance.
     */
    private boolean fab = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // uploadCard and webView must already be assigned by the time these lines run, or these
        // calls throw NullPointerException.
        uploadCard.setOnClickListener(view -> pickImage(view));

        // Fires when the page in the web view triggers a file download; the user is asked to
        // confirm first.
        webView.setDownloadListener(this::onDownloadStart);
        webView.setOnLongClickListener(view -> onImageLongClick(view));
    }

    @Override
    protected void initEngines() {
        // Builds the two engine entries in the same order as the dialog labels: index 0 answers an
        // upload with JSON that holds the image URL, and index 1 answers with a body that is
        // appended to search_url as it is.
        HashMap<String, String> engine;
        engines = new ArrayList<>();
        engine = new HashMap<>();
        engine.put("upload_url", "http://image.baidu.com/pictureup/uploadwise");
        engine.put("search_url", "http://image.baidu.com/wiseshitu?guess=1&queryImageUrl=");
        engine.put("upload_name", "upload");
        engines.add(engine);
        engine = new HashMap<>();
        engine.put("search_url", "http://pic.sogou.com/pic/ris_detect.jsp?statref=home&v=5&ul=1&keyword=");
        engine.put("upload_url", "http://pic.sogou.com/pic/upload_pic.jsp");
        engine.put("upload_name", "pic_path");
        engines.add(engine);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_image);
        // Views are looked up here and stored in fields that onCreate, the menu and the upload
        // callbacks all use.
        webView = (MyWebView) findViewById(R.id.web_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.webSRly);
        uploadCard = (CardView) findViewById(R.id.uploadImgCvw);
        // Gives the web view the swipe layout so it can drive that layout's spinner;
        // handleImagePicked also turns the spinner on and off directly.
        webView.setRefreshLayout(refreshLayout);
        refreshLayout.setColorSchemeColors(AppUtils.getPrimaryColor(this), AppUtils.getAccentColor(this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searh_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are matched by title text rather than by id, so these strings must equal the
        // titles in the menu resource. Whichever branch runs, the result of the superclass call is
        // returned.
        if (item.getTitle().equals(activity.getString(R.string.action_switch_engine))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The checked item is the stored index, with 0 when nothing is saved; picking an item
            // saves it at once through onEngineChosen. The positive button uses the cancel label
            // and only closes the dialog.
            builder.setTitle(R.string.action_switch_engine)
                    .setSingleChoiceItems(
                            new String[]{activity.getString(R.string.baidu), activity.getString(R.string.sougou)},
                            getPrefInt(KEY_SEARCH_IMAGE_ENGINE, 0),
                            (dialogInterface, i) -> onEngineChosen(dialogInterface, i)
                    )
                    .setPositiveButton(android.R.string.cancel, null)
                    .show();
        } else if (item.getTitle().equals(activity.getString(R.string.other_browser_open))) {
            AppUtils.openWithBrowser(activity, webView.getUrl());
        } else if (item.getTitle().equals(activity.getString(R.string.exit))) {
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onEngineChosen(DialogInterface dialogInterface, int i) {
        // The saved index i is used as-is by later uploads as engines.get(i), so it has to stay
        // within the list size.
        putPrefInt(KEY_SEARCH_IMAGE_ENGINE, i);
        dialogInterface.dismiss();
    }

    private boolean onImageLongClick(View view) {
        // For the three image hit types, getExtra() returns the image's URL, which saveHitImage
        // downloads.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                || result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.prompt)
                    .setMessage(R.string.need_save_img)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> saveHitImage(result, dialogInterface, which))
                    .show();
        }
        // Returns true even when nothing is hit, so every long press is consumed and the web
        // view's default long-press handling never runs.
        return true;
    }

    private void saveHitImage(WebView.HitTestResult result, DialogInterface dialogInterface, int which) {
        // The file goes under the browser directory with a fresh name and a .png extension. The
        // DownloadTask callbacks are hopped onto the UI thread before they touch views or show
        // messages.
        new DownloadTask.Builder(activity)
                .url(result.getExtra())
                .savePath(FileUtils.getDirectory("browser") + "/" + AppUtils.newFileName() + ".png")
                .callback(new DownloadTask.Callback() {
                    @Override
                    public void onSuccess(String str) {
                        activity.runOnUiThread(() -> showDownloaded(str));
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        activity.runOnUiThread(() -> activity.showMessage(
                                activity.getString(R.string.download) + ":" + e.toString()));
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    private void showDownloaded(String str) {
                        activity.showMessage(activity.getString(R.string.download_complete) + ":"
                                + FileUtils.getDisplayPath(str));
                        // Asks the media scanner to index the saved file so galleries can list it;
                        // downloadSearchImage skips this step.
                        FileUtils.scanFile(str);
                    }

                }).start();
    }

    /**
     * Matches WebView's DownloadListener signature; only url is used, and it is shown as the
     * message of the confirm dialog.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.download)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> downloadSearchImage(url, dialogInterface, i))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void downloadSearchImage(String url, DialogInterface dialogInterface, int i) {
        // Same flow as saveHitImage but saves to the searchImage directory and reports with short
        // timed messages.
        new DownloadTask.Builder(activity)
                .url(url).savePath(FileUtils.getDirectory("searchImage") + "/" + AppUtils.newFileName() + ".png")
                .callback(new DownloadTask.Callback() {
                    @Override
                    public void onSuccess(String str) {
                        activity.runOnUiThread(() -> showDownloaded(str));
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        activity.runOnUiThread(() -> activity.showTimedMessage(
                                activity.getString(R.string.download) + ":" + e.toString(), Toast.LENGTH_SHORT));
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    private void showDownloaded(String str) {
                        activity.showTimedMessage(activity.getString(R.string.download_complete)
                                + ":" + FileUtils.getDisplayPath(str), Toast.LENGTH_SHORT);
                    }
                }).start();

    }

    /**
     * A function that assists uploadCard animation.
     */
    private void playUploadAnimation() {
        // The first card child of the upload card's parent collapses to its centre over 400 ms
        // with an anticipate overshoot and is then hidden. A background thread waits the same 400
        // ms and then starts shrinking the upload card, so the two stages run back to back.
        if (fab) {
            CardView card = (CardView) ((FrameLayout) uploadCard.getParent()).getChildAt(0);
            ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(400L);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Sleeping on a separate thread keeps the UI thread free; the next stage is
                    // posted back with runOnUiThread because view animations must start there.
                    new Thread(() -> waitAndShrink()).start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    card.setVisibility(View.GONE);
                }

                private void waitAndShrink() {
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activity.runOnUiThread(() -> shrinkCard());
                }

                private void shrinkCard() {
                    ImageView icon = (ImageView) uploadCard.getChildAt(0);
                    // Shrinks the card to 35% about its centre. fillAfter keeps it drawn small
                    // until the real size change in onAnimationEnd replaces the scale.
                    ScaleAnimation animation_ = new ScaleAnimation(1, 0.35f, 1, 0.35f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    animation_.setDuration(300L);
                    animation_.setFillAfter(true);
                    animation_.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Cancels the fill-after scale, then sets the real sizes: the card
                            // becomes 56 dp square with a 28 dp radius, which makes it a circle,
                            // and the icon becomes 16.8 dp.
                            animation_.cancel();
                            FrameLayout.LayoutParams lp =
                                    (FrameLayout.LayoutParams) uploadCard.getLayoutParams();
                            lp.width = DensityUtils.dp2px(activity, 56f);
                            lp.height = DensityUtils.dp2px(activity, 56f);
                            uploadCard.setRadius(DensityUtils.dp2px(activity, 28f));
                            uploadCard.setLayoutParams(lp);
                            lp = (FrameLayout.LayoutParams) icon.getLayoutParams();
                            lp.width = DensityUtils.dp2px(activity, 16.8f);
                            lp.height = DensityUtils.dp2px(activity, 16.8f);
                            icon.setLayoutParams(lp);
                            // Growing the icon by 1.43 takes 16.8 dp to about 24 dp (16.8 × 1.43 ≈
                            // 24.0). Setting the layout size to 24 dp when the animation ends
                            // therefore causes no visible jump.
                            ScaleAnimation growAnimation = new ScaleAnimation(1, 1.43f, 1, 1.43f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            growAnimation.setDuration(200L);
                            growAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    growAnimation.cancel();
                                    FrameLayout.LayoutParams lp =
                                            (FrameLayout.LayoutParams) icon.getLayoutParams();
                                    lp.width = DensityUtils.dp2px(activity, 24f);
                                    lp.height = DensityUtils.dp2px(activity, 24f);
                                    icon.setLayoutParams(lp);
                                    // Moves the circle by its left offset minus 16 dp horizontally
                                    // and by top + 56 dp − 72 dp, which is top − 16 dp,
                                    // vertically. Both moves run together for 600 ms, with a
                                    // bounce on the vertical one.
                                    ObjectAnimator x = ObjectAnimator.ofFloat(uploadCard, "translationX", 0f, uploadCard.getLeft() - DensityUtils.dp2px(activity, 16f));
                                    ObjectAnimator y = ObjectAnimator.ofFloat(uploadCard, "translationY", 0f, uploadCard.getTop() + DensityUtils.dp2px(activity, 56f) - DensityUtils.dp2px(activity, 72f));
                                    y.setInterpolator(new BounceInterpolator());
                                    AnimatorSet set = new AnimatorSet();
                                    set.setDuration(600L);
                                    set.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // The elevation is set only after the move ends, so
                                            // the shadow appears once the button is in place.
                                            uploadCard.setCardElevation(DensityUtils
                                                    .dp2px(activity, 2f));
                                            super.onAnimationEnd(animation);
                                        }
                                    });
                                    set.play(x).with(y);
                                    set.start();
                                }
                            });
                            icon.startAnimation(growAnimation);
                        }
                    });
                    uploadCard.startAnimation(animation_);
                }
            });
            animation.setInterpolator(new AnticipateInterpolator());
            card.startAnimation(animation);
            // Cleared right after the first stage starts, so a second upload during or after the
            // animation does not replay it.
            fab = false;
        }
    }

    //upload image to web search engines
    private void pickImage(View view) {
        // Without a connection the user is told and the picker never opens, so no upload can
        // start.
        if (!Network.isConnected(activity)) {
            activity.toast(R.string.not_network_point);
            return;
        }

        // Pick an image up.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, "com.one.woodenletter.fileprovider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(IMAGE_REQUEST_CODE);

        // Handle the picture uploading.
        activity.setOnResultListener(IMAGE_REQUEST_CODE, (requestCode, resultCode, intent) -> handleImagePicked(requestCode, resultCode, intent));
    }


    private void handleImagePicked(int requestCode, int resultCode, @Nullable Intent intent) {
        // A cancelled pick, another request code or a missing intent ends the flow with no spinner
        // and no animation.
        if (requestCode != IMAGE_REQUEST_CODE || intent == null || resultCode != Activity.RESULT_OK)
            return;

        refreshLayout.setRefreshing(true);
        playUploadAnimation();
        // The engine is read from the preference at pick time; the response handler reads the same
        // preference again to choose how to parse the reply.
        HashMap engine = engines.get(getPrefInt(KEY_SEARCH_IMAGE_ENGINE, 0));
        String picPath = Matisse.obtainPathResult(intent).get(0);
        assert picPath != null;
        final File file = new File(picPath);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS).build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // The file is sent under the engine's own field name (upload or pic_path), and the picked
        // file's name is used as the filename.
        multipartBodyBuilder.addFormDataPart((String) engine.get("upload_name"), file.getName(), MultipartBody.create(MediaType.parse("multipart/form-data"), file));
        final Request request = new Request.Builder()
                .url((String) engine.get("upload_url"))
                .post(multipartBodyBuilder.build())
                .build();
        // enqueue runs the request off the UI thread and calls back on an OkHttp thread, so every
        // view change below is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            private String objUrl;

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole response body into a string; a body can be read only once, so
                // both branches below reuse result.
                String result = response.body().string();
                try {
                    // For engine 0 the reply is JSON, and the image URL is taken from
                    // json_data.obj_url. A missing key throws JSONException, which is reported and
                    // stops the spinner. Other engines skip the parsing.
                    if (getPrefInt(KEY_SEARCH_IMAGE_ENGINE, 0) == 0) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("json_data");
                        objUrl = jsonObject1.getString("obj_url");
                    }
                    activity.runOnUiThread(() -> loadSearchUrl(engine, result));
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> showJsonError(e));
                }
            }

            private void loadSearchUrl(HashMap engine, String result) {
                webView.setVisibility(View.VISIBLE);
                // For engine 0 the search URL is search_url followed by obj_url; for engine 1 it
                // is search_url followed by the raw response body.
                webView.loadUrl((String) engine.get("search_url") + (getPrefInt(KEY_SEARCH_IMAGE_ENGINE, 0) == 0 ? objUrl : result));
            }

            private void showJsonError(JSONException e) {
                refreshLayout.setRefreshing(false);
                activity.showError(e);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network or timeout failures, including the 10-second connect timeout, tell the
                // user and stop the spinner on the UI thread.
                activity.runOnUiThread(() -> showUploadFailed());
            }

            private void showUploadFailed() {
                activity.toast(R.string.upload_failed);
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
