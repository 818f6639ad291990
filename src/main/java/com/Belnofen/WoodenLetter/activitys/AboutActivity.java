/*
 * Shows an about screen: a RecyclerView of app facts and actions, with taps handled per row.
 * onCreate builds the rows with a RowBuilder, the version row first, and wraps the builder in an
 * anonymous AboutItemAdapter whose onItemClick switches on each row's name resource id. An
 * UpdateChecker rewrites the version row through updateVersionItem and stores the update data in
 * versionItem for a later tap. Two rows fetch content with OkHttp and post the results to the UI
 * thread. Feedback goes out through FeedbackSender, and its result returns via onFeedbackResult.
 */
package com.Belnofen.WoodenLetter.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.OpenLicenseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.AboutItemAdapter;
import com.Belnofen.WoodenLetter.adapter.BaseItemAdapter;
import com.Belnofen.WoodenLetter.dialog.CustomDialog;
import com.Belnofen.WoodenLetter.feedback.FeedbackCallback;
import com.Belnofen.WoodenLetter.feedback.FeedbackSender;
import com.Belnofen.WoodenLetter.helper.AppInfoHelper;
import com.Belnofen.WoodenLetter.helper.CancelableTask;
import com.Belnofen.WoodenLetter.helper.HttpClientProvider;
import com.Belnofen.WoodenLetter.helper.RowBuilder;
import com.Belnofen.WoodenLetter.manager.AppRegistry;
import com.Belnofen.WoodenLetter.manager.UpdateChecker;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.IntentUtil;
import com.Belnofen.WoodenLetter.util.ItemMap;
import com.Belnofen.WoodenLetter.util.ShareHelper;
import com.Belnofen.WoodenLetter.util.UrlOpener;
import com.androlua.LuaBaseActivity;
import com.gelitenight.waveview.library.WaveView;
import com.litesuits.common.assist.Network;
import com.litesuits.common.utils.PackageUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends LuaBaseActivity implements FeedbackCallback {

    /**
     * Cancelled in onDestroy when set, so work tied to this screen stops with it.
     */
    CancelableTask pendingTask;
    /**
     * Holds the update data last reported to updateVersionItem. While it is null, a tap on the
     * version row makes a new UpdateChecker fetch the data again instead of reusing it.
     */
    ItemMap versionItem;

    /**
     * Called from the UpdateChecker listener. Row 0 is the version row because it is put first in
     * onCreate, so reordering those rows would overwrite another row's summary. Example: with
     * hasNewVer true the summary becomes "7.5.1  " followed by the version_has_updated text, which
     * is exactly what the version row's click handler looks for.
     */
    private void updateVersionItem(
            RowBuilder builder,
            AboutItemAdapter adapter,
            ItemMap item, boolean hasNewVer
    ) {

        builder.set(0, "summary", "7.5.1  "
                + (hasNewVer ? getString(R.string.version_has_updated)
                : getString(R.string.already_the_latest_ver)));
        // The adapter was given this same builder in onCreate; notifyDataSetChanged makes the list
        // rebind its visible rows.
        adapter.notifyDataSetChanged();
        versionItem = item;
    }

    /**
     * Maps a FeedbackSender result code to a toast: 0 shows feedback_success and 500 shows
     * feedback_failed.
     */
    private void showFeedbackResult(int code) {
        int message = 0;
        switch (code) {
            case 0:
                message = R.string.feedback_success;
                break;
            case 500:
                message = R.string.feedback_failed;
                break;
        }
        // Uses activity, which onCreate assigns, as the toast context.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's navigation icon closes this screen through onBackClicked.
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        WaveView waveView = findViewById(R.id.wave_vw);
        // Two wave colours are given: the theme accent and the same accent at 40% opacity from
        // ColorUtil.alpha.
        waveView.setWaveColor(ColorUtil.getColorAccent(this), ColorUtil.alpha(ColorUtil.getColorAccent(this), 0.4f));

        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        // Shift and amplitude are set as ratios, not pixels, and setShowWave(true) turns drawing
        // of the wave on.
        waveView.setWaveShiftRatio(0.3f);
        waveView.setAmplitudeRatio(0.08f);
        waveView.setShowWave(true);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onFeedbackResult(int code) {
        // Posted to the UI thread because a toast needs a thread with a Looper, and the sender may
        // report from another thread.
        activity.runOnUiThread(() -> showFeedbackResult(code));
    }

    private void openLicense(View view) {
        startActivity(OpenLicenseActivity.class);
    }

    /**
     * Builds a view intent for a profile. When the package com.sina.weibo is installed, its own
     * sinaweibo scheme is used; otherwise the mobile web profile page is opened. uid is appended
     * as given in both cases.
     */
    public void openWeibo(Context context, String uid) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url;
        if (PackageUtil.isInsatalled(context, "com.sina.weibo")) {
            url = "sinaweibo://userinfo?uid=" + uid;
        } else {
            url = "https://m.weibo.cn/u/" + uid;
        }
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doAsset("login.lua");
        // activity must be set before the adapter is constructed, because it is passed to
        // AboutItemAdapter and used by every click handler below.
        activity = this;
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        RowBuilder builder = new RowBuilder<>();
        // Row order matters: the version row must stay first, since updateVersionItem writes row
        // 0. Each name is a string resource id rather than text, because onItemClick switches on
        // item.getInt("name"). The app count row's summary formats AppRegistry's count into
        // contained_apps.
        builder.put("name", R.string.version_status)
                .put("summary", "7.5.1")
                .put("icon", R.drawable.ic_assessment_gay_24dp)
                .nextRow()
                .put("name", R.string.number_of_apps)
                .put("summary", getString(R.string.contained_apps, AppRegistry.getInstance().getAppCount()))
                .put("icon", R.drawable.ic_apps_gay_24dp)
                .nextRow()
                .put("name", R.string.join_group)
                .put("icon", R.drawable.ic_group_add_gay_24dp)
                .put("summary", R.string.summary_join_group)
                .nextRow()
                .put("name", R.string.rating_for_me)
                .put("icon", R.drawable.ic_star_half_gay_24dp)
                .nextRow()
                .put("name", R.string.share_app)
                .put("icon", R.drawable.ic_share_black_24dp)
                .nextRow()
                .put("name", R.string.contact_developer)
                .put("icon", R.drawable.ic_person_add_gay_24dp)
                .nextRow()
                .put("name", R.string.quick_feedback)
                .put("icon", R.drawable.ic_chat_gay_24dp)
                .nextRow();
        AboutItemAdapter adapter = new AboutItemAdapter(activity, builder) {

            // Checks the feedback form. Empty content shows feedback_empty and sends nothing. With
            // a connection the feedback is sent and the method returns with no toast, since the
            // result arrives later through onFeedbackResult. Otherwise not_network is shown.
            private void submitFeedback(CustomDialog dialog) {
                EditText inputEdt = dialog.findViewById(R.id.input_edt);
                EditText contactEdt = dialog.findViewById(R.id.contact_edt);
                String content = inputEdt.getText().toString();
                String contact = contactEdt.getText().toString();
                int message = 0;
                if (content.isEmpty()) {
                    message = R.string.feedback_empty;
                } else if (Network.isConnected(activity)) {
                    // The hash comes from runFunc over the contact followed by the millisecond
                    // timestamp, and the same time string is sent alongside it.
                    String time = String.valueOf(System.currentTimeMillis());
                    String hash = String.valueOf(runFunc("", contact + time));
                    // This activity is registered as the callback, so the send result comes back
                    // through onFeedbackResult.
                    FeedbackSender.getInstance()
                            .setCallback(AboutActivity.this)
                            .send(content, contact, time, hash);
                    return;
                } else {
                    message = R.string.not_network;
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemClick(
                    BaseItemAdapter adapter, List data, ItemMap item, int pos,
                    View view
            ) {
                // Only join_group and contact_developer assign call and callback and then break
                // out of the switch. Every other case returns, so call.enqueue at the end runs
                // only for those two.
                Call call;
                Callback callback;
                // Rows are told apart by their name resource id, so two rows with the same name id
                // would trigger the same action.
                switch (item.getInt("name")) {
                    case R.string.join_group:
                        // Requests a JSON object for the language from AppInfoHelper. Each key
                        // becomes a popup menu entry, and its value describes an Intent.
                        call = HttpClientProvider.getClient().newCall(new Request.Builder()
                                .url("" + AppInfoHelper.getLanguage(activity))
                                .get()
                                .build());
                        callback = new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The whole body is read as a string before close() releases the
                                // response. OkHttp runs enqueued callbacks off the main thread,
                                // hence runOnUiThread for the popup.
                                String result = response.body().string();
                                response.close();
                                activity.runOnUiThread(() -> showMenu(result, view));
                            }

                            // Builds a popup anchored on the tapped row view, with one entry per
                            // top-level key. A body that is not a JSON object only prints the
                            // JSONException, and no menu appears.
                            private void showMenu(String data, View v) {
                                try {
                                    JSONObject object = new JSONObject(data);
                                    Iterator iterator = object.keys();
                                    Log.d("test", String.valueOf(iterator));
                                    PopupMenu menu = new PopupMenu(activity, v);
                                    Menu main = menu.getMenu();
                                    while (iterator.hasNext()) {
                                        main.add(iterator.next().toString());
                                    }
                                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            try {
                                                // The tapped entry's title is its JSON key, so the
                                                // lookup fetches that key's object, and
                                                // IntentUtil.fromJson turns it into an Intent.
                                                Intent intent = IntentUtil.fromJson(object.getJSONObject(
                                                        item.getTitle().toString()));
                                                // The intent starts only if some app can handle it,
                                                // since startActivity would otherwise throw
                                                // ActivityNotFoundException; not_install_app is
                                                // shown instead.
                                                if (IntentUtil.isResolvable(activity, intent)) {
                                                    activity.startActivity(intent);
                                                } else {
                                                    Toast.makeText(activity, R.string.not_install_app,
                                                            Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Returning false reports the menu click as not
                                            // consumed.
                                            return false;
                                        }
                                    });
                                    menu.show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        break;
                    case R.string.share_app:

                        // Shares the share_letter text, formatted with the store page address,
                        // through ShareHelper. No network call is needed, so the case returns at
                        // once.
                        new ShareHelper(activity)
                                .setText(activity.getString(R.string.share_letter,
                                        "http://www.wandoujia.com/apps/com.Belnofen.WoodenLetter"))
                                .share();
                        return;
                    case R.string.rating_for_me:

                        // Opens this app's package on a market details page. The resolvability
                        // check keeps startActivity from throwing when no store app is installed.
                        Intent itemIntent = new Intent();
                        itemIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        if (IntentUtil.isResolvable(activity, itemIntent)) {
                            startActivity(itemIntent);
                        } else {
                            Toast.makeText(activity, R.string.not_install_app, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    case R.string.quick_feedback:
                        // dialog_feedback must contain input_edt and contact_edt, which
                        // submitFeedback reads from this dialog when submit is pressed.
                        CustomDialog dialog = new CustomDialog(activity);
                        dialog.setTitle(R.string.quick_feedback);
                        dialog.setContentLayout(R.layout.dialog_feedback);
                        dialog.setIconResource(R.drawable.ic_chat_gay_24dp);
                        dialog.setupContent();
                        dialog.setPositiveButton((R.string.submit), () -> submitFeedback(dialog));
                        dialog.show();
                        return;
                    case R.string.version_status:
                        // Acts only when the summary includes the version_has_updated text, which
                        // updateVersionItem writes only when hasNewVer is true. Before the check
                        // reports, the summary is plain "7.5.1" and the tap does nothing.
                        String summary = item.getString("summary");
                        if (summary.contains(getString(R.string.version_has_updated))) {
                            UpdateChecker checker = new UpdateChecker(activity);
                            // With no stored versionItem a fresh fetch is done; otherwise the
                            // stored item is shown at once, with true as the second argument.
                            if (versionItem == null) {
                                checker.fetchAndShow();
                            } else {
                                checker.showDialog(versionItem, true);
                            }
                        }
                        return;
                    case R.string.contact_developer:
                        // Requests HTML contact details for the current language, and the callback
                        // below shows them in a dialog.
                        call = HttpClientProvider.getClient().newCall(new Request.Builder()
                                .url("https://www.service.example/api/v2/contact?lang="
                                        + AppInfoHelper.getLanguage(activity))
                                .get()
                                .build());
                        callback = new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String html = response.body().string();
                                response.close();
                                activity.runOnUiThread(() -> showContact(html));
                            }

                            private void showContact(String html) {
                                // A message must be set, even an empty one, for AlertDialog to
                                // keep its message view, and that view can only be found after
                                // show(). The parsed HTML then goes into it, and
                                // LinkMovementMethod makes its links respond to taps.
                                AlertDialog dialog1 = new AlertDialog.Builder(activity)
                                        .setTitle(R.string.contact_developer)
                                        .setMessage("")
                                        .setPositiveButton(android.R.string.ok, null)
                                        .show();
                                TextView messageTv = dialog1.findViewById(android.R.id.message);
                                messageTv.setText(Html.fromHtml(html));
                                messageTv.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        };
                        break;
                    // The remaining rows, such as the app count row, have no tap action.
                    default:
                        return;
                }
                call.enqueue(callback);
            }

        };
        // The colour is passed as an ARGB int whose alpha byte 0xFF makes it fully opaque.
        adapter.setColor(0xFF757575);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts an update check. Its listener passes the reported item and the new-version flag
        // to updateVersionItem, together with the builder and adapter built above.
        new UpdateChecker(this).setListener((item, hasNewVer) -> updateVersionItem(
                builder, adapter, item, hasNewVer)).check();
        // These three links sit outside the list, in the activity layout itself.
        findViewById(R.id.license_tvw).setOnClickListener(this::openLicense);
        findViewById(R.id.privacy_policy_tvw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlOpener.open(activity, "");
            }
        });
        findViewById(R.id.weibo_tvw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeibo(activity, "");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels pendingTask, if one is set, before super.onDestroy tears the activity down.
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        super.onDestroy();
    }

}
