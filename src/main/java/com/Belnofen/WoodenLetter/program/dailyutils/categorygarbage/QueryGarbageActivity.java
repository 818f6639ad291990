/*
 * Looks up how a typed item is sorted as garbage. onCreate wires the search icon to queryGarbage,
 * which clears any earlier list, shows the progress bar and sends an asynchronous GET through the
 * shared OkHttp client, with the URI-encoded word as the name parameter. OkHttp delivers the reply
 * off the UI thread, so the callback hides the progress bar and hands the body text to
 * parseGarbageResponse through runOnUiThread. parseGarbageResponse maps the JSON into GarbageBody
 * with Gson and passes its list to showGarbageList, where tapping a row opens showGarbageDialog
 * with that item's details.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage;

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
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.Belnofen.WoodenLetter.helper.HttpClientHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class QueryGarbageActivity extends BaseActivity {

    /**
     * Created anew by each successful query in showGarbageList and null until the first one, which
     * is why queryGarbage checks it before clearing.
     */
    private BaseRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Each call attaches a new adapter and a new LinearLayoutManager, so the previous result list
     * is replaced rather than appended to. Each row shows the item name plus the category name and
     * icon that GarbageCategory maps from the numeric type.
     */
    private void showGarbageList(List<GarbageBody.NewslistBean> list) {

        (adapter = new BaseRecyclerAdapter<GarbageBody.NewslistBean>(activity, list, R.layout.list_item_garbage_category) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                GarbageBody.NewslistBean bean = data.get(position);
                String name = bean.getName();
                int type = bean.getType();
                holder.setText(R.id.name_tvw, name);
                holder.setText(R.id.cate_tvw, GarbageCategory.getName(activity, type));
                holder.setImageResource(R.id.icon, GarbageCategory.getIcon(type));
            }
        }).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, List data, View view, int position) {
                // The list handed to the click listener is untyped, so the element is cast back to
                // NewslistBean.
                GarbageBody.NewslistBean item = (GarbageBody.NewslistBean) data.get(position);
                String cate = GarbageCategory.getName(activity, item.getType());
                showGarbageDialog(cate, item.getTip(), item.getContain(), item.getExplain());
            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter adapter, List data, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The title and the common-garbage heading both format the category name into string
     * resources; the tip, contained items and explanation are shown as received.
     */
    private void showGarbageDialog(String cate, String tip, String contain, String explain) {

        AppDialog dialog = new AppDialog(activity);
        dialog.setTitleText(activity.getString(R.string.what_is_it, cate));
        dialog.setBodyLayout(R.layout.dialog_garbage);
        dialog.setHeaderIcon(R.drawable.ic_help_white_24dp);
        dialog.show();

        TextView commonGarbageTitleTvw = dialog.findViewById(R.id.common_garbage_title_tvw);
        commonGarbageTitleTvw.setText(activity.getString(R.string.common_garbage, cate));
        TextView garbageTipsTvw = dialog.findViewById(R.id.garbage_tips_tvw);
        garbageTipsTvw.setText(tip);
        TextView commonGarbageTvw = dialog.findViewById(R.id.common_garbage_tvw);
        commonGarbageTvw.setText(contain);
        TextView explainTvw = dialog.findViewById(R.id.explain_tvw);
        explainTvw.setText(explain);

    }

    private void onQueryClick(EditText editText, View view) {
        queryGarbage(editText.getText().toString());
    }

    /**
     * Every failure ends in the same query_error message and adds no list: Gson throwing on
     * malformed JSON, a null parse result, or any code other than 200. For example, a reply with
     * code 250 shows the error, while code 200 goes on to showGarbageList.
     */
    private void parseGarbageResponse(String responseBody) {
        Gson gson = new Gson();
        try {
            GarbageBody body = gson.fromJson(responseBody, GarbageBody.class);
            if (body == null || body.getCode() != 200) {
                error(R.string.error, R.string.query_error);
                return;
            }
            showGarbageList(body.getNewslist());
        } catch (Exception e) {
            error(R.string.error, R.string.query_error);
        }
    }

    /**
     * The old adapter is cleared first so an earlier result is not left on screen while the new
     * request is in flight.
     */
    private void queryGarbage(String word) {
        if (adapter != null) {
            adapter.clear();
        }
        progressBar.setVisibility(View.VISIBLE);
        OkHttpClient client = HttpClientHelper.getClient();
        Request.Builder builder = new Request.Builder();
        // Uri.encode keeps spaces and other reserved characters from breaking the query string; a
        // space becomes %20.
        builder.url("https://api.tools.example/garbage.htm?name=" + Uri.encode(word));
        builder.get();
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            private void hideProgressOnFailure() {
                progressBar.setVisibility(View.GONE);
            }

            private void hideProgressOnResponse() {
                progressBar.setVisibility(View.GONE);
            }

            private void handleResponse(String body) {
                parseGarbageResponse(body);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp runs onResponse on a background thread, and views may only be changed on
                // the main thread, so the hide is posted there.
                activity.runOnUiThread(() -> hideProgressOnResponse());
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    uiError("RequestError", "Response is Null");
                    return;
                }
                // string() reads the whole body on this background thread, so only the finished
                // text crosses to the UI thread for parsing.
                String string = responseBody.string();
                responseBody.close();
                activity.runOnUiThread(() -> handleResponse(string));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure hides the progress bar the same way and reports the exception
                // text.
                activity.runOnUiThread(() -> hideProgressOnFailure());
                activity.uiError("RequestError", e.toString());
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_garbage);
        recyclerView = findViewById(R.id.recycler_view);
        ImageView searchIvw = findViewById(R.id.query_ivw);
        EditText searchEdit = findViewById(R.id.query_edit);
        progressBar = findViewById(R.id.progress_bar);
        searchIvw.setOnClickListener(view -> onQueryClick(searchEdit, view));
    }
}
