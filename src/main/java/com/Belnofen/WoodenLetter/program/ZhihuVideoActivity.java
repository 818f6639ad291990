/*
 * Handles text shared into the app. It finds web links in the shared text, and for each Zhihu link
 * asks a web endpoint for the video URLs on that page, then lets the user download or share them.
 * The response is parsed as a string list: no entries shows a toast and closes, one entry opens a
 * download/share prompt, and several open a checklist whose chosen indices drive both actions.
 * Sharing turns each chosen URL into a short link on a worker thread and hands the text to
 * FileShareHelper. A finished flag inside the callback decides whether closing a dialog also
 * closes the activity.
 */
package com.Belnofen.WoodenLetter.program;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.helper.ContextHelper;
import com.Belnofen.WoodenLetter.helper.HttpClientHelper;
import com.Belnofen.WoodenLetter.program.shortlink.ShortLinkGenerator;
import com.Belnofen.WoodenLetter.ui.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.ui.share.FileShareHelper;
import com.Belnofen.WoodenLetter.util.DownloadUtil;
import com.Belnofen.WoodenLetter.util.JsonUtil;
import com.Belnofen.WoodenLetter.view.LoadingView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZhihuVideoActivity extends Activity {
    /**
     * Taken from the shared text's 【…】 brackets in onCreate and used in the share messages; it
     * stays null if no brackets are found.
     */
    String videoTitle;
    Activity hostActivity;

    public List<String> buildSelectionItems(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Builds one label per video, numbered from 1: count 3 gives labels for 1, 2 and 3.
            list.add(hostActivity.getString(R.string.zhihu_video_select, i + 1));
        }
        return list;
    }

    public void fetchVideos(String zhihuUrl) {
        final ViewGroup rootView = findViewById(android.R.id.content);
        // A loading overlay is attached to the content root while the request is in flight.
        LoadingView loadingDialog = new LoadingView(hostActivity, rootView);
        loadingDialog.setMessage(R.string.loading);
        loadingDialog.show();

        OkHttpClient client = HttpClientHelper.getClient();

        Request.Builder builder = new Request.Builder();
        builder.b();
        // The shared link is URL-encoded into the url query parameter.
        builder.b("https://www.tools.example/api/v2/zhihu_video_get.php?url=" + Uri.encode(zhihuUrl));
        // enqueue runs the request asynchronously and calls back on an OkHttp worker thread, so
        // every UI step below goes through runOnUiThread.
        client.newCall(builder.a()).enqueue(new Callback() {
            // Shared by every dialog action built in onResponse.
            List<String> videoUrls = null;
            // True while a share is starting, so dismissing the dialog that started it does not
            // close the activity; it is reset to false once the share dialog shows.
            private boolean finished;

            // Both dismiss and cancel close the activity unless a share has just set finished.
            public void bindDismissListeners(BaseDialog videoSelectionDialog) {
                videoSelectionDialog.setOnDismissListener(dialog -> {
                    if (!finished) {
                        finish();
                    }
                });
                videoSelectionDialog.setOnCancelListener(dialog -> {
                    if (!finished) {
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hostActivity.runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    // String.valueOf turns a null exception message into the text null before it
                    // reaches the toast.
                    Toast.makeText(hostActivity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    finish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The text is captured here, on the callback thread, and the response is closed
                // before moving to the UI thread; only the captured string crosses over.
                String rawText = response.k().o();
                response.close();

                hostActivity.runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    videoUrls = JsonUtil.parseStringList(rawText);
                    response.close();
                    // A null or empty list means the page has no video, so the activity shows a
                    // toast and closes.
                    if (videoUrls == null || videoUrls.size() == 0) {
                        Toast.makeText(hostActivity,
                                R.string.page_not_video,
                                Toast.LENGTH_SHORT)
                                .show();
                        finish();
                    } else if (videoUrls.size() == 1) {
                        BaseDialog hint = new BaseDialog(hostActivity)
                                .setTitleRes(R.string.zhihu_video);
                        hint.setIconRes(R.drawable.ic_videocam_white_24dp);
                        hint.setMessage(Integer.valueOf(R.string.zhihu_one_video_msg));
                        // Download leaves finished untouched, so a later dismiss of the prompt
                        // still closes the activity.
                        hint.setPositiveButton(R.string.download, () -> {
                            DownloadUtil.DownloadTask task = new DownloadUtil.DownloadTask(hostActivity);
                            task.setUrl(videoUrls.get(0));
                            task.start();
                        });
                        hint.setNegativeButton(R.string.share, () -> {
                            // Set first, so the prompt's dismiss listener, bound below, leaves the
                            // activity open while the short link is made.
                            finished = true;
                            final ViewGroup rootView = findViewById(android.R.id.content);
                            final LoadingView sharingDialog = new LoadingView(hostActivity, rootView);
                            sharingDialog.setMessage(R.string.sharing);
                            sharingDialog.show();
                            new Thread(() -> {
                                ShortLinkGenerator shortLink = new ShortLinkGenerator();
                                shortLink.setUrl(videoUrls.get(0));
                                String share = shortLink.generate();
                                hostActivity.runOnUiThread(() -> {
                                    sharingDialog.dismiss();
                                    FileShareHelper fileShareHelper = new FileShareHelper(hostActivity);
                                    fileShareHelper.setText(hostActivity.getString(R.string.zhihu_single_video_share,
                                            videoTitle, share));
                                    fileShareHelper.show();
                                    // Once the share dialog shows, finished is cleared and the
                                    // same listeners are bound to it, so closing that dialog ends
                                    // the activity.
                                    fileShareHelper.setOnShowAction(() -> {
                                        BaseDialog shareVideoDialog = fileShareHelper.getDialog();
                                        finished = false;
                                        bindDismissListeners(shareVideoDialog);
                                    });
                                });
                            }).start();
                        });
                        hint.show();
                        bindDismissListeners(hint);
                    } else {
                        // Passed to VideoSelectionAdapter and read by both buttons, which act on
                        // each index it holds at the time of the tap; when it is empty, download
                        // starts nothing.
                        List<Integer> selection = new ArrayList<>();
                        VideoSelectionAdapter longVideoSelectionAdapter =
                                new VideoSelectionAdapter(this,
                                        hostActivity,
                                        buildSelectionItems(videoUrls.size()),
                                        R.layout.list_item_checked, selection);
                        BaseDialog videoSelectionDialog = new BaseDialog(hostActivity)
                                .setTitleRes(R.string.choice_video);
                        videoSelectionDialog.setIconRes(R.drawable.ic_videocam_white_24dp);
                        videoSelectionDialog.setAdapter(longVideoSelectionAdapter);

                        bindDismissListeners(videoSelectionDialog);
                        videoSelectionDialog.setPositiveButton(R.string.download, () -> {
                            // Each chosen index starts its own download task.
                            for (int selected : selection) {
                                DownloadUtil.DownloadTask task = new DownloadUtil.DownloadTask(hostActivity);
                                task.setUrl(videoUrls.get(selected));
                                task.start();
                            }
                        });
                        videoSelectionDialog.setNegativeButton(R.string.share, () -> {
                            finished = true;
                            final ViewGroup rootView = hostActivity.findViewById(android.R.id.content);
                            final LoadingView sharingDialog = new LoadingView(hostActivity, rootView);
                            sharingDialog.setMessage(R.string.sharing);
                            sharingDialog.show();
                            // 和短链交互放到异步线程执行
                            new Thread(() -> {
                                // The share text is the titled header, then each short link
                                // followed by a blank line, then the closing line.
                                StringBuffer shareText = new StringBuffer();
                                // 多个视频
                                shareText.append(hostActivity.getString(R.string.share_videos_from_zhihu, videoTitle));
                                for (int selected : selection) {
                                    ShortLinkGenerator shortLink = new ShortLinkGenerator();
                                    shortLink.setUrl(videoUrls.get(selected));
                                    shareText.append(shortLink.generate()).append("\n\n");
                                }
                                shareText.append(hostActivity.getString(R.string.share_video_from_woodbox));
                                hostActivity.runOnUiThread(() -> {
                                    sharingDialog.dismiss();
                                    FileShareHelper fileShareHelper = new FileShareHelper(hostActivity);
                                    fileShareHelper.setText(shareText);
                                    fileShareHelper.show();
                                    fileShareHelper.setOnShowAction(() -> {
                                        BaseDialog shareVideoDialog = fileShareHelper.getDialog();
                                        finished = false;
                                        bindDismissListeners(shareVideoDialog);
                                    });
                                });
                            }).start();
                        });
                        videoSelectionDialog.show();
                    }
                });
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every context this activity uses is the one wrapped by ContextHelper.
        super.attachBaseContext(new ContextHelper(newBase).wrap());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;

        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_SEND with text/plain is handled; any other intent leaves the activity open
        // with nothing shown.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String shareText = intent.getStringExtra(Intent.EXTRA_TEXT);
                Matcher matcher = Patterns.WEB_URL.matcher(shareText);
                // Text that is nothing but a URL finishes the activity at once. Otherwise each
                // embedded URL is scanned in order: a share such as 【Title】 followed by a link
                // skips this branch, and find picks up the link.
                if (!matcher.matches()) {
                    while (matcher.find()) {
                        String url = matcher.group();
                        // 仅支持知乎视频下载
                        if (url.startsWith("https://www.zhihu.com")) {
                            // 获取视频标题
                            String regex = "【.*?】";
                            // The pattern is non-greedy, so each bracketed part matches
                            // separately, and the last match wins.
                            Matcher pattern = Pattern.compile(regex).matcher(shareText);
                            while (pattern.find()) {
                                videoTitle = pattern.group(0);
                            }
                            // Each Zhihu URL in the text starts its own request.
                            fetchVideos(url);
                        } else {
                            // Any other link finishes the activity and ends the scan.
                            finish();
                            break;
                        }
                    }
                } else {
                    finish();
                }

            }
        }
    }
}
