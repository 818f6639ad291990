/*
 * Searches idioms by keyword, loads results page by page and shows details for a tapped idiom.
 * keyword and page are shared state: startSearch stores the keyword and resets page to 1, and the
 * load-more path increments page and refetches with the same keyword. fetchIdioms sends a
 * ShowApiRequest, then on the UI thread parses the result into IdiomBody and appends the page to
 * the IdiomAdapter. A tap calls fetchIdiomDetails, which requires a logged-in user, parses the
 * nested data object into IdiomDetailsBean and shows it in an AppDialog built around a
 * KeyValueView.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.user.account.LoginPrompt;
import com.Belnofen.WoodenLetter.activitys.user.account.UserInfoManager;
import com.Belnofen.WoodenLetter.adapter.KeyValueView;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.Belnofen.WoodenLetter.util.api.ResponseCallback;
import com.Belnofen.WoodenLetter.util.api.ShowApiRequest;
import com.Belnofen.WoodenLetter.view.DividerItemDecoration;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelreZoActivity extends BaseActivity {

    private ProgressBar progressBar;
    private IdiomAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Search term of the current search; every later page request reuses it unchanged.
     */
    private String keyword;
    /**
     * Page number sent with each request; startSearch sets it to 1 and loadNextPage increments it.
     */
    private int page;

    /**
     * Item clicks reach onIdiomItemClick through a0, and onLoadMore is handed to z on the object
     * returned by G(). That is the route by which further pages get requested.
     */
    private IdiomAdapter createAdapter() {
        IdiomAdapter adapter = new IdiomAdapter(R.layout.list_item_idiom);
        adapter.a0(this::onIdiomItemClick);
        adapter.G().x(true);
        adapter.G().y(false);
        adapter.G().A(0);
        adapter.G().z(this::onLoadMore);
        return adapter;
    }

    private void onIdiomItemClick(f.c.a.c.a.b adapter, View view, int position) {
        // The tapped row's title becomes the keyword for the details lookup.
        fetchIdiomDetails(((IdiomBody.ShowapiResBodyBean.DataBean) adapter.getData().get(position)).getTitle());
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onSearchClick(EditText editText, View view) {
        // A blank field shows a toast and sends no request.
        if (editText.getText().toString().isEmpty()) {
            toast(R.string.input_content_empty);
            return;
        }
        startSearch(editText.getText().toString());
        progressBar.setVisibility(View.VISIBLE);
    }

    private void onCopyClick(DialogInterface dialog, int which) {
        toast(R.string.copy_completed);
    }

    /**
     * page is incremented before fetching, so the first load-more after a search asks for page 2.
     */
    private void loadNextPage() {
        page++;
        fetchIdioms(keyword);
    }

    private void appendIdioms(List<IdiomBody.ShowapiResBodyBean.DataBean> idioms) {
        adapter.i(idioms);
    }

    private void startSearch(String keyword) {
        adapter.W(null);
        // page is reset to 1 so a new keyword never continues from an earlier search's page count.
        this.page = 1;
        this.keyword = keyword;
        fetchIdioms(keyword);
    }

    private void fetchIdioms(String keyword) {
        ShowApiRequest request = ShowApiRequest.with(this);
        request.setApiId("1196-1");
        request.addParam("keyword", keyword);
        request.addParam("page", String.valueOf(page));
        // rows fixes the page size at 10 for every request.
        request.addParam("rows", "10");
        request.setCallback(new ResponseCallback() {
            private void handleResult(JSONObject showapi_res_body) {
                // The result object is turned back into text so Gson can map it onto IdiomBody.
                IdiomBody body = new Gson().fromJson(showapi_res_body.toString(), IdiomBody.class);
                List<IdiomBody.ShowapiResBodyBean.DataBean> data = body.getShowapi_res_body().getData();
                // The object from G() is told the outcome only when its p() reports true: q()
                // after a non-null page and r() after a null one.
                if (adapter.G().p()) {
                    f.c.a.c.a.h.b view = adapter.G();
                    if (data != null) {
                        view.q();
                    } else {
                        view.r();
                    }
                }
                progressBar.setVisibility(View.GONE);
                // A null data list adds nothing and shows no_more instead.
                if (data != null) {
                    appendIdioms(data);
                } else {
                    toast(R.string.no_more);
                }
            }

            private void handleError() {
                progressBar.setVisibility(View.GONE);
                // As on the success path, u() is called only when G().p() reports true.
                if (adapter.G().p()) {
                    adapter.G().u();
                }
            }

            @Override
            public void onSuccess(JSONObject data) {
                // A null result is not posted to the UI thread, so neither the list nor the
                // progress bar changes.
                if (data != null) {
                    activity.runOnUiThread(() -> handleResult(data));
                }
            }

            @Override
            public void onError(String error) {
                uiError(error);
                activity.runOnUiThread(() -> handleError());
            }
        });
        request.start();
    }

    private void fetchIdiomDetails(String text) {
        // Details need a logged-in user; otherwise a login prompt is shown and no request is sent.
        if (!UserInfoManager.isLoggedIn()) {
            LoginPrompt.show(activity, R.string.idiom_details_login);
            return;
        }
        ShowApiRequest request = ShowApiRequest.with(activity);
        request.setApiId("1196-2");
        request.addParam("keyword", text);
        request.setCallback(new ResponseCallback() {
            private void showDetails(IdiomDetailsBean bean) {
                showIdiomDetails(bean);
            }

            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // The details sit under showapi_res_body.data; if either key is missing, the
                    // JSONException is logged and no dialog appears.
                    JSONObject body = data.getJSONObject("showapi_res_body")
                            .getJSONObject("data");
                    IdiomDetailsBean bean = new Gson()
                            .fromJson(body.toString(), IdiomDetailsBean.class);
                    activity.runOnUiThread(() -> showDetails(bean));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                uiError(error);
            }
        });
        request.start();
    }

    private void showIdiomDetails(IdiomDetailsBean details) {
        // Rows appear in the order they are added: pinyin, paraphrase, derivation, example.
        KeyValueView.Builder builder = new KeyValueView.Builder(activity);
        builder.add(R.string.pinyin, details.getSpell());
        builder.add(R.string.paraphrase, details.getContent());
        builder.add(R.string.derivation, details.getDerivation());
        builder.add(R.string.example, details.getSamples());
        KeyValueView view = new KeyValueView(this, builder);
        AppDialog dialog = new AppDialog(activity);
        dialog.setTitleText(details.getTitle());
        dialog.setBodyView(view);
        dialog.setPositiveButton(R.string.copy, this::onCopyClick);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_query);
        View searchIvw = findViewById(R.id.query_ivw);
        EditText searchEdit = findViewById(R.id.query_edit);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        searchIvw.setOnClickListener(view -> onSearchClick(searchEdit, view));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is assigned only here, so startSearch and the request callbacks depend on
        // onCreate having run first.
        recyclerView.setAdapter(adapter = createAdapter());
        DividerItemDecoration divider = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.list_divider_pd_16, 0);
        recyclerView.addItemDecoration(divider);
    }
}
