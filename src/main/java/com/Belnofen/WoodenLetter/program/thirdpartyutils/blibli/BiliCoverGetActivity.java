/*
 * Looks up a cover image for a typed or shared text through a remote JSON endpoint, then shows it
 * and lets the user save and share it. Input comes either from an ACTION_SEND text intent at
 * creation or from the search field. Both paths go through searchCover, which enqueues an OkHttp
 * call with the activity itself as the callback. The response is parsed on the UI thread. A hit
 * loads the image with Glide into coverView and keeps the bitmap in coverBitmap, which the save
 * button later writes to a JPEG on a worker thread.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.HttpClientManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.utils.BitmapUtil;

import java.io.IOException;
import java.util.regex.Matcher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import share.ShareBuilder;
import util.FileNameUtil;
import util.FileUtil;

public class BiliCoverGetActivity extends BaseActivity implements Callback {

    private EditText searchEditText;
    private ImageView coverView;
    /**
     * Last bitmap delivered by Glide. It is null until a load finishes and is reset when a new
     * cover is shown, so a save tap does nothing in between.
     */
    private Bitmap coverBitmap;
    private FloatingActionButton floatingActionButton;
    private CoordinatorLayout coordinatorLayout;

    /**
     * 处理分享链接
     */
    private void handleSharedIntent() {
        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {

            if ("text/plain".equals(type)) {
                String link = intent.getStringExtra(Intent.EXTRA_TEXT);
                Matcher matcher = Patterns.WEB_URL.matcher(link);
                // A shared text that is entirely one URL is searched as it is. Otherwise every URL
                // embedded in the text starts its own request, so several URLs give several
                // results.
                if (matcher.matches()) {
                    searchCover(link);
                } else {
                    while (matcher.find()) {
                        searchCover(matcher.group());
                    }
                }
            }
        }
    }

    /**
     * Sends the text as the av query parameter after Uri.encode, so "a b" goes out as a%20b. The
     * answer comes back through onResponse or onFailure on an OkHttp thread.
     */
    private void searchCover(String av) {
        Request request = new Request.Builder()
                .url("https://api.applet.example/bilibili_cover_get.htm?av=" + Uri.encode(av))
                .get()
                .build();
        HttpClientManager.getClient().newCall(request).enqueue(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bili_cover_get);
        setSupportActionBar(findViewById(R.id.toolbar));
        searchEditText = findViewById(R.id.edittext_search);
        coverView = findViewById(R.id.imageview);
        floatingActionButton = findViewById(R.id.fab);
        // Hidden at start so saving is not offered before any cover URL has arrived.
        floatingActionButton.hide();
        coordinatorLayout = findViewById(R.id.coordinatorlayout);

        // Runs once per creation, so a shared text starts its lookups before the user types
        // anything.
        handleSharedIntent();
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-down of an Enter key event triggers a search. Editor actions that
                // arrive with a null event return false and are left to default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onSearchClick(v);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Expects {"code":0,"message":{"url":...}} for a hit, or a nonzero code whose message is a
     * plain string to show. A hit whose message is not an object, or any missing field, throws
     * JSONException and ends in the error below.
     */
    private void parseCoverResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") == 0) {
                JSONObject message = json.getJSONObject("message");
                //使用Glide加载并获取图片
                showCover(message.getString("url"));
            } else {
                showMessage(json.getString("message"));
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and reported to the user.
            e.printStackTrace();
            showError(getString(R.string.network_error));
        }
    }

    private void showCover(String mImageUrl) {
        // Clears the previous bitmap first, so a save pressed while the new image loads cannot
        // write the old cover.
        if (coverBitmap != null) {
            coverView.setImageBitmap(null);
            coverBitmap = null;
        }
        Glide.with(activity)
                .asBitmap()
                .load(mImageUrl)
                .into(new ImageViewTarget<Bitmap>(coverView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Kept so the save button writes exactly the image on screen.
                        coverBitmap = resource;
                        coverView.setImageBitmap(resource);
                    }
                });
        floatingActionButton.show();
    }

    /**
     * 对封面保存
     *
     * @param view 触发者视图
     */
    public void onFloatingActionButtonClick(View view) {
        // Copied into a final local so the worker thread keeps this bitmap even if a new cover
        // clears the field meanwhile.
        final Bitmap bitmap = coverBitmap;
        if (bitmap == null) return;
        // Stays disabled until the save result is shown, which stops a second tap from starting a
        // parallel save.
        view.setClickable(false);
        new Thread() {
            @Override
            public void run() {
                super.run();
                String picPath = FileUtil.getDirPath("cover") + "/" + FileNameUtil.generateName() + ".jpg";
                BitmapUtil.saveBitmap(bitmap, picPath);
                // The Snackbar and the click state are view work, so they are posted back to the
                // UI thread.
                activity.runOnUiThread(() -> showSaveResult(picPath, view));
            }

            private void showSaveResult(String picPath, View view) {
                // Indefinite length keeps the share action reachable until the user dismisses it.
                Snackbar
                        .make(
                                coordinatorLayout,
                                activity.getString(R.string.save_in, FileUtil.getDisplayPath(picPath)),
                                BaseTransientBottomBar.LENGTH_INDEFINITE
                        )
                        .setAction(R.string.share, v -> shareImage(picPath, v))
                        .show();

                FileUtil.scanMedia(picPath);
                view.setClickable(true);
            }

            private void shareImage(String picPath, View v) {
                ShareBuilder.with(activity)
                        .setFilePath(picPath)
                        .share();

            }
        }.start();
    }

    /**
     * 封面获取
     *
     * @param view 触发者视图
     */
    public void onSearchClick(View view) {
        String keyword = searchEditText.getText().toString();
        // An empty field only shows a hint. Any other text, including only spaces, is sent as it
        // is.
        if (keyword.isEmpty()) {
            Toast.makeText(activity, R.string.search_tips, Toast.LENGTH_LONG).show();
        } else {
            searchCover(keyword);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // A response without a body ends silently, with no message to the user.
        if (body == null) return;
        String responseContent = body.string();
        if (responseContent != null) {
            // The body is read here because reading it is blocking I/O. Parsing then reaches views
            // through showCover, so it runs on the UI thread.
            activity.runOnUiThread(() -> parseCoverResponse(responseContent));
        } else {
            showError(getString(R.string.network_error));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Shows the exception text itself, such as a timeout or an unknown host.
        showError(e.toString());
    }
}
