/*
 * Builds the about screen: a list of five rows, each keyed by a string resource id, plus links for
 * licenses, privacy policy, website and a social profile. Tapping a row is dispatched on that id:
 * some rows open a URL or the share chooser directly, while the two contact rows fetch data over
 * HTTP in the background and show it on the UI thread. The "activity" field is set early in
 * onCreate because the row builder and click handlers read it.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.WebActivity;
import com.Belnofen.WoodenLetter.services.HttpClientFactory;
import com.litesuits.common.utils.PackageUtil;

import app.adapter3.BaseListAdapter;
import com.Belnofen.WoodenLetter.app.share.ShareChooser;
import app.theme.ListMapBuilder;
import app.theme.LocaleContextWrapper;
import app.util4.AppContext;
import util.DialogCallback;
import app.util4.IntentUtils;
import app.util4.SettingsMap;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layout and toolbar come from initViews; onCreate wires the list and the footer links.
 */
public class AboutActivity extends BaseActivity {
	/**
	 * Signature takes a View so it can be passed as a method reference to a click listener.
	 */
	private void closeActivity(View v) {
		finish();
	}

	private void openLicenses(View v) {
		openActivity(OpenLicenseActivity.class);
	}

	private void openPrivacyPolicy(View v) {
		AppContext.openUrl(activity, "https://docs.vendor.example/#/privacy", true);
	}

	private void onWeiboClick(View v) {
		openWeiboProfile(activity, "0000000000");
	}

	private void openWebsite(View view) {
		final Intent intent = WebActivity.createIntentWithTitle("https://www.vendor.example/", activity.getString(R.string.website));
		activity.startActivity(intent);
	}

	/**
	 * Uses the app's own URI scheme when its package is installed and the mobile web profile
	 * otherwise, so the uid goes into either link unchanged.
	 */
	public void openWeiboProfile(Context context, String uid) {
		Intent schemeIntent = new Intent(Intent.ACTION_VIEW);
		schemeIntent.setData(Uri.parse(PackageUtil.isInsatalled(context, "com.sina.weibo")
				? "sinaweibo://userinfo?uid=" + uid
				: "https://m.weibo.cn/u/" + uid));
		context.startActivity(schemeIntent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before the builder below, which reads the version name through it.
		activity = this;
		var mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		// Each commitRow closes one row, giving five rows; rows without "summary" show no second
		// line.
		ListMapBuilder<String, Object> builder = new ListMapBuilder<>();
		builder.put("name", R.string.app_introduce)
				.put("icon", R.drawable.ic_sentiment_satisfied_gray_24dp)
				.put("summary", R.string.app_description)
				.commitRow()
				.put("name", R.string.contact_group)
				.put("icon", R.drawable.ic_group_gray_24dp)
				.put("summary", R.string.contact_summary)
				.commitRow()
				.put("name", R.string.share)
				.put("icon", R.drawable.ic_share_gray_24dp)
				.commitRow()
				.put("name", R.string.contact_information)
				.put("icon", R.drawable.ic_more_vert_gray_24dp)
				.commitRow()
				.put("name", R.string.change_log)
				.put("summary", AppContext.getVersionName(activity))
				.put("icon", R.drawable.ic_history_gray_24dp)
				.commitRow();
		final var adapter = new AboutItemAdapter(activity, builder) {
			@SuppressLint("NonConstantResourceId")
			@Override
			public void onItemClick(BaseListAdapter adapter, List list, SettingsMap row, int position, View view) {
				// Rows are told apart by the string id stored under "name", so an id added here
				// needs a matching row in the builder.
				switch (row.getInt("name")) {
					default:
					break;
					case R.string.share:
						new ShareChooser(host).setContent(host.getString(R.string.share_content, "https://www.vendor.example/")).shareWithChooser();
					break;
					case R.string.change_log:
						AppContext.openUrl(host, "https://docs.vendor.example/#/changelog/android", true);
					break;
					case R.string.contact_group: {
						// The current locale is sent as the lang query parameter, so the server
						// can answer in that language.
						var request = new Request.Builder()
								.i("https://www.vendor.example/api/v2/group.php?lang=" + LocaleContextWrapper.getLocale(host))
								.c().b();
						HttpClientFactory.getClient()
								.v(request)
								.enqueue(new Callback() {
									@Override
									public void onFailure(Call call, IOException e) {
										AboutActivity.this.showTipMessage(e.toString());
									}

									@Override
									public void onResponse(Call call, Response response) {
										// The body is read and the response closed on the callback
										// thread; only the finished string is passed to the UI
										// thread, since views must not be touched here.
										String tmp = response.e().q();
										response.close();
										host.runOnUiThread(() -> {
											showMenu(tmp, view);
										});
									}

									private void showMenu(String content, View v) {
										try {
											// Each top-level key becomes one menu entry titled
											// with that key, and its value is read again on click.
											// For example {"A":{…},"B":{…}} gives entries A and B,
											// and tapping B parses the object stored under "B".
											JSONObject object = new JSONObject(content);
											var keys = object.keys();
											PopupMenu popupMenu = new PopupMenu(host, v);
											Menu menu = popupMenu.getMenu();
											while (keys.hasNext()) {
												menu.add(keys.next().toString());
											}
											popupMenu.setOnMenuItemClickListener(item -> {
												try {
													// The title is used as the lookup key, so this
													// relies on the menu title matching the JSON key
													// exactly.
													Intent intent = IntentUtils.parseIntent(object.getJSONObject(item.getTitle().toString()));
													// Checking resolvability first avoids the exception
													// startActivity throws when no app handles the
													// intent; in that case a toast is shown.
													if (IntentUtils.isIntentResolvable(host, intent)) {
														host.startActivity(intent);
													} else {
														Toast.makeText(host, R.string.no_app_handle, Toast.LENGTH_SHORT).show();
													}
												} catch (JSONException e) {
													e.printStackTrace();
													AboutActivity.this.showTipMessage(e.toString());
												}
												// Returning false leaves the click unconsumed.
												return false;
											});
											popupMenu.show();
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								});
					}
					break;
					case R.string.contact_information: {
						var request = new Request.Builder()
								.i("https://www.vendor.example/api/v2/contact?lang=" + LocaleContextWrapper.getLocale(host))
								.c().b();
						HttpClientFactory.getClient()
								.v(request)
								.enqueue(new Callback() {
									@Override
									public void onFailure(Call call, IOException e) {
										AboutActivity.this.showTipMessage(e.toString());
									}

									@Override
									public void onResponse(Call call, Response response) {
										String tmp = response.e().q();
										response.close();
										host.runOnUiThread(() -> {
											showContactDialog(tmp);
										});
									}

									private void showContactDialog(String html) {
										// An empty message still makes the dialog create its
										// message view, which is looked up after show() because
										// views exist only once the dialog is shown.
										AlertDialog dialog = new AlertDialog.Builder(host).setTitle(R.string.contact_information)
												.setMessage("")
												.setPositiveButton(android.R.string.ok, null)
												.show();
										TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
										// Renders the server HTML, and the movement method set
										// next makes its links tappable.
										messageText.setText(Html.fromHtml(html));
										messageText.setMovementMethod(LinkMovementMethod.getInstance());
									}
								});
					}
					break;
					case R.string.app_introduce:
						DialogCallback.openAppStore(host, AboutActivity.this.getPackageName());
					break;
					case R.string.woo_live: {
						host.startActivity(WebActivity.createIntent("https://ol.vendor.example/"));
					}
					break;
				}
			}
		};
		// All row icons are tinted with one dark grey.
		adapter.setTintColor(ContextCompat.getColor(activity, R.color.md_grey_900));

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(adapter);

		((TextView) findViewById(R.id.kc_opensource_license)).setOnClickListener(this::openLicenses);
		((TextView) findViewById(R.id.privacy_policy)).setOnClickListener(this::openPrivacyPolicy);
		((ImageView) findViewById(R.id.weibo)).setOnClickListener(this::onWeiboClick);
		findViewById(R.id.website).setOnClickListener(this::openWebsite);
	}

	public void onUserAgreementTextViewClick(View view) {
		final Intent intent = WebActivity.createIntentWithTitle("https://docs.vendor.example/#/terms", getString(R.string.user_agreement));
		startActivity(intent);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_about);
		var mToolbar = (Toolbar) findViewById(R.id.app_toolbar);
		// The navigation icon finishes the activity rather than going up a level.
		mToolbar.setNavigationOnClickListener(this::closeActivity);
	}
}
