/*
 * Looks up how an item of rubbish is sorted. Tapping the query button sends the typed keyword to a
 * web service through OkHttp, and Gson parses the JSON reply into a GarbageBody. A success code
 * fills the RecyclerView with one row per match, showing its name, category label and category
 * icon; tapping a row opens a dialog with that entry's tip, contents and explanation. Network
 * callbacks arrive off the UI thread, so view changes are posted back with runOnUiThread, and the
 * progress bar is hidden on both the success and the failure path.
 */
package com.Belnofen.WoodenLetter.program.categorygarbage;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.BaseRecyclerAdapter;
import com.Belnofen.WoodenLetter.ui.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.helper.HttpClientHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

public class QueryGarbageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on each successful query and null until the first result, which is
     * why queryGarbage checks it before clearing.
     */
    private BaseRecyclerAdapter adapter;
    private ProgressBar progressBar;

    /**
     * The four TextViews come from the dialog_garbage layout passed to setView and are filled
     * after show(); name is fed into both the title and the first line through format strings.
     */
    private void showGarbageDetail(String name, String tip, String contain, String explain) {
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle(activity.getString(R.string.what_is_it, name));
        baseDialog.setView(R.layout.dialog_garbage);
        baseDialog.setIcon(R.drawable.ic_help_white_24dp);
        baseDialog.show();
        ((TextView) baseDialog.findViewById(R.id.common_garbage_title_tvw)).setText(activity.getString(R.string.common_garbage, name));
        ((TextView) baseDialog.findViewById(R.id.garbage_tips_tvw)).setText(tip);
        ((TextView) baseDialog.findViewById(R.id.common_garbage_tvw)).setText(contain);
        ((TextView) baseDialog.findViewById(R.id.explain_tvw)).setText(explain);
    }

    private void showGarbageList(List<GarbageBody.NewslistBean> newslistBeans) {
        // A fresh adapter is built for every result list, so rows from an earlier search are
        // replaced rather than merged.
        adapter = new BaseRecyclerAdapter<GarbageBody.NewslistBean>(activity, newslistBeans, R.layout.list_item_garbage_category) {
            @Override
            public void onBindViewHolder(BaseRecyclerAdapter.ItemViewHolder holder, int index) {
                GarbageBody.NewslistBean current = data.get(index);
                String name = current.getName();
                int type = current.getType();
                holder.setText(R.id.name_tvw, name);
                holder.setText(R.id.cate_tvw, GarbageCategoryUtil.getCategoryName(activity, type));
                holder.setImageResource(R.id.icon_ivw, GarbageCategoryUtil.getCategoryIcon(type));
            }
        };
        adapter.setItemActionListener(new BaseRecyclerAdapter.ItemActionListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, List data, View v, int index) {
                GarbageBody.NewslistBean current = (GarbageBody.NewslistBean) data.get(index);
                String type = GarbageCategoryUtil.getCategoryName(activity, current.getType());
                showGarbageDetail(type, current.getTip(), current.getContain(), current.getExplain());
            }
            @Override
            public void onItemLongClick(BaseRecyclerAdapter adapter, List data, View v, int index) {}
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Runs on the UI thread. Malformed JSON is caught and treated like a null result, and Gson
     * also yields null for an empty body, so both end in the error branch. The 200 checked here is
     * the code field inside the JSON, not the HTTP status, which onResponse never inspects.
     */
    private void handleQueryResponse(String json) {
        GarbageBody garbageBody;
        try {
            garbageBody = new Gson().fromJson(json, GarbageBody.class);
        } catch (JsonParseException e) {
            garbageBody = null;
        }
        if (garbageBody != null && garbageBody.getCode() == 200) {
            showGarbageList(garbageBody.getNewslist());
        } else {
            error(R.string.error, R.string.query_error);
        }
    }

    private void queryGarbage(String keyWord) {
        // Empties the previous results before the new request, so stale rows are not shown while
        // it loads.
        if (adapter != null) adapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        OkHttpClient client = HttpClientHelper.getClient();

        Request.Builder builder = new Request.Builder();
        // Uri.encode percent-escapes the keyword, e.g. a space becomes %20, so spaces and
        // non-ASCII text survive in the query string.
        builder.url("https://query.example/garbage.htm?name=" + Uri.encode(keyWord));
        builder.get();
        Request request = builder.build();

        Call call = client.newCall(request);
        // enqueue returns at once and runs these callbacks on an OkHttp worker thread, not the UI
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Hidden first, so the spinner stops whatever the body turns out to be.
                activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                ResponseBody body = response.body();
                if(body == null) {
                    uiError("RequestError", "Response is Null");
                    return;
                }
                // The body is read fully and closed here, off the UI thread; only the resulting
                // string is handed to the UI thread.
                String responseData = body.string();
                body.close();
                activity.runOnUiThread(() -> handleQueryResponse(responseData));
            }
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                activity.uiError("RequestError" ,e.toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_garbage);
        recyclerView = findViewById(R.id.recycler_view);
        ImageView queryButton = findViewById(R.id.query_ivw);
        EditText editText = findViewById(R.id.query_edit);
        progressBar = findViewById(R.id.progress_bar);

        // The keyword is read at click time, and an empty field is still sent.
        queryButton.setOnClickListener(v -> queryGarbage(editText.getText().toString()));
    }
}
