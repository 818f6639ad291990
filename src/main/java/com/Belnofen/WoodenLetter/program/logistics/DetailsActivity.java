/*
 * Shows the tracking history of one saved shipment. onCreate reads the LogisticsItem passed under
 * the "itemData" extra and titles the toolbar with its remark, or with a generic title when the
 * remark is the placeholder text. It then sends an asynchronous query built from the item's
 * company code and order number. The callback hands the response text to the UI thread, where
 * showDetails parses it and appends one row per tracking entry to DetailsAdapter. onCreate uses
 * recyclerView directly after super.onCreate, so it depends on initView having set that field by
 * then.
 */
package com.Belnofen.WoodenLetter.program.logistics;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.aa;
import b.ac;
import b.e;
import b.f;
import b.x;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.view.DividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends BaseActivity {
    /**
     * Stays visible until the "data" array is found or the request fails.
     */
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is filled one row at a time by showDetails.
     */
    private DetailsAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_details);
        recyclerView = findViewById(R.id.detailsRecVw);
        recyclerView.a(new DividerItemDecoration(
                this, 1, R.drawable.list_divider, 0));
        //设置动画
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.a(500);
        animator.b(500);
        // A custom DefaultItemAnimator, so each row that addItem inserts is animated in.
        recyclerView.setItemAnimator(animator);
        setSupportActionBar(findViewById(R.id.toolbar));
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        assert data != null;
        LogisticsItem logisticsItem = (LogisticsItem) data.getSerializable("itemData");
        assert logisticsItem != null;
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Items saved without a remark store the not_remark text (see submitLogistics in
        // LogisticsActivity), so a matching remark means there is no real note to show.
        if (logisticsItem.getRemark().equals(getString(R.string.not_remark))) {
            toolbar.setTitle(R.string.logistics_info);
        } else {
            toolbar.setTitle(logisticsItem.getRemark());
        }
        // The adapter starts with an empty list; rows come only from the network response.
        adapter = new DetailsAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        String url = "https://m.kuaidi100.com/query?type=" + logisticsItem.getCompanyCode()
                + "&postid=" + logisticsItem.getOrderNumber();
        x mOkHttpClient = new x();
        final aa request = new aa.a_2().a().a(url).b();
        e call = mOkHttpClient.a(request);
        call.a(new f() {
            @Override
            public void a(e call, ac response) {
                    String s;
                    // requireNonNull throws NullPointerException if response.e() returns null. The
                    // string is passed through runOnUiThread because views may only be changed on
                    // the UI thread.
                    s = Objects.requireNonNull(response.e()).e();
                runOnUiThread(() -> showDetails(s));
            }

            @Override
            public void a(e call, IOException e) {
                // On failure the spinner is hidden and the exception text is shown, and the list
                // stays empty.
                e.printStackTrace();
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    showMessage(e.toString());
                });
            }

            // Expects a JSON object whose "data" array holds objects with "time" and "context"
            // strings. A missing key throws JSONException partway through, and rows already added
            // stay: for data [{time, context}, {time}], the first row shows and the second throws.
            private void showDetails(String s) {
                try {
                    JSONObject jsonData = new JSONObject(s);
                    JSONArray data = jsonData.getJSONArray("data");
                    // Runs only after "data" is found, so text that is not JSON or has no "data"
                    // key leaves the spinner showing.
                    progressBar.setVisibility(View.GONE);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject itemData = data.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("time", itemData.getString("time"));
                        map.put("context", itemData.getString("context"));
                        adapter.addItem(map);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showError(e));
                }
            }

            private void showError(JSONException e) {
                showMessage(e.toString());
            }
        });
    }

    /**
     * Each row is a map with "time" and "context" keys. addItem grows the same list object the
     * activity passed in.
     */
    private class DetailsAdapter extends RecyclerView.Adapter {
        private ArrayList<HashMap<String, String>> items;
        private Context context;

        DetailsAdapter(Context context, ArrayList<HashMap<String, String>> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(context);
            return new DetailsViewHolder(inflater.inflate(R.layout.logistics_details_list_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindViewHolder(((DetailsViewHolder) viewHolder), i);
        }

        public void bindViewHolder(DetailsViewHolder viewHolder, int i) {
            viewHolder.timeView.setText(items.get(i).get("time"));
            viewHolder.contentView.setText(items.get(i).get("context"));
        }

        public void addItem(HashMap<String, String> map) {
            items.add(map);
            // Reports only the new last position; after a third add, for example, it reports
            // position 2.
            notifyItemInserted(items.size() - 1);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class DetailsViewHolder extends RecyclerView.ViewHolder {
            private TextView timeView;
            private TextView contentView;

            DetailsViewHolder(View itemView) {
                super(itemView);
                contentView = itemView.findViewById(R.id.logDetailContentTvw);
                timeView = itemView.findViewById(R.id.detailsTime);
            }
        }
    }
}
