/*
 * Looks up how an item is sorted as garbage by sending its name to a web service and listing the
 * returned matches. queryGarbage URL-encodes the name and sends a GET request. The response body
 * is read on the network callback thread and passed to parseGarbageResult on the UI thread. That
 * method turns the JSON into a GarbageBody and, only when the code is 200, shows the list through
 * showGarbageList. Tapping a row opens showGarbageDialog with the category, tip, common items and
 * explanation of that entry.
 */
package com.Belnofen.WoodenLetter.program.imageutils.categorygarbage;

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
import com.Belnofen.WoodenLetter.adapter.GenericAdapter;
import com.Belnofen.WoodenLetter.helper.HttpHelper;
import com.Belnofen.WoodenLetter.view.dialog.CustomDialog;

import g.d0;
import g.g0;
import g.i0;
import g.j;
import g.j0;
import g.k;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class QueryGarbageActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private GenericAdapter adapter;

    /**
     * Fills the dialog's text views only after dialog.show(), since the content layout's views are
     * looked up from the dialog at that point.
     */
    private void showGarbageDialog(String category, String tips, String common, String explain) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setTitleText(activity.getString(R.string.what_is_it, category));
        dialog.setContentLayout(R.layout.dialog_garbage);
        dialog.setTitleIcon(R.drawable.ic_help_white_24dp);
        dialog.show();
        TextView garbageTitleTvw = dialog.findViewById(R.id.common_garbage_title_tvw);
        garbageTitleTvw.setText(activity.getString(R.string.common_garbage, category));
        TextView itemRuleTvw = dialog.findViewById(R.id.garbage_tips_tvw);
        itemRuleTvw.setText(tips);
        TextView commonGarbageTvw = dialog.findViewById(R.id.common_garbage_tvw);
        commonGarbageTvw.setText(common);
        TextView explainTvw = dialog.findViewById(R.id.explain_tvw);
        explainTvw.setText(explain);
    }

    /**
     * Each call builds a new adapter over the returned list, and the numeric type of each entry is
     * mapped through GarbageCategory to both a display name and an icon.
     */
    private void showGarbageList(List<GarbageBody.NewslistBean> list) {
        adapter = new GenericAdapter<GarbageBody.NewslistBean>(activity, list, R.layout.list_item_garbage_category) {
            @Override
            public void onBindViewHolder(GenericViewHolder holder, int position) {
                GarbageBody.NewslistBean bean = data.get(position);
                String name = bean.getName();
                int category = bean.getType();
                holder.setText(R.id.name_tvw, name);
                holder.setText(R.id.cate_tvw, GarbageCategory.getCategoryName(QueryGarbageActivity.this.activity, category));
                holder.setImageResource(R.id.icon_ivw, GarbageCategory.getCategoryIcon(category));
            }
        };
        adapter.setOnItemClickListener(new GenericAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(GenericAdapter adapter, List data, View view, int position) {

            }

            @Override
            public void onItemClick(GenericAdapter adapter, List data, View view, int position) {
                GarbageBody.NewslistBean newslistBean = (GarbageBody.NewslistBean) data.get(position);
                String category = GarbageCategory.getCategoryName(activity, newslistBean.getType());
                String tip = newslistBean.getTip();
                String contain = newslistBean.getContain();
                String explain = newslistBean.getExplain();
                showGarbageDialog(category, tip, contain, explain);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A parse failure that raises a RuntimeException is treated like a missing body, so malformed
     * JSON and any code other than 200 both end in the same query_error message.
     */
    private void parseGarbageResult(String json) {
        GarbageBody body;
        try {
            body = new c.e.b.e_2().a(json, GarbageBody.class);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || body.getCode() != 200) {
            error(R.string.error, R.string.query_error);
            return;
        }
        showGarbageList(body.getNewslist());
    }

    /**
     * Clears the previous results before the new request goes out, so stale rows never show beside
     * a running query.
     */
    private void queryGarbage(String name) {
        if (adapter != null) adapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        d0 client = HttpHelper.getClient();
        g0.a_2 requestBuilder = new g0.a_2();
        String encodedName;
        try {
            // Encoding the name keeps spaces and non-ASCII characters from breaking the query
            // string.
            encodedName = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedName = name;
        }
        requestBuilder.b("https://api.example/garbage.htm?name=" + encodedName);
        requestBuilder.b();
        client.a(requestBuilder.a()).a(new k() {
            @Override
            public void a(j call, i0 response) {
                // The response arrives off the UI thread, so hiding the progress bar is posted to
                // the UI thread.
                activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                j0 body = response.b();
                if (body == null) {
                    uiError("RequestError", "Response is Null");
                    return;
                }
                // The body text is read before close() releases it, and only the finished string
                // is passed to the UI thread.
                String json = body.n();
                body.close();
                activity.runOnUiThread(() -> parseGarbageResult(json));
            }

            @Override
            public void a(j call, IOException e) {
                // On a network failure the progress bar is hidden and the exception text is
                // reported through uiError.
                activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                activity.uiError("RequestError", e.toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_garbage);
        recyclerView = findViewById(R.id.recycler_view);
        ImageView queryButton = findViewById(R.id.query_ivw);
        EditText queryEvt = findViewById(R.id.query_edit);
        progressBar = findViewById(R.id.progress_bar);
        // Each tap sends the current text of the field as a new query, even if it is empty.
        queryButton.setOnClickListener(view -> {
            queryGarbage(queryEvt.getText().toString());
        });
    }
}
