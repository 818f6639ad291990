/*
 * Tracks a parcel by its number. queryCourier clears the list, shows progress and starts a
 * CourierQuery whose listener posts results back to the UI thread. Each call bumps queryCount and
 * captures the new value as queryId, so a result is shown only if no newer query has started
 * since. showCourierResult fills the CourierInfoAdapter with time/context pairs and stores the
 * number under the last_query_courier shared key when entries came back. initUI reads that key to
 * offer a one-tap repeat, and checkCopiedNumber offers the clipboard text when it looks like a new
 * tracking number.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.view.DividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KuaidiLiteActivity extends BaseActivity implements CourierQueryListener {

    private View queryButton, progressBar;
    private CourierInfoAdapter adapter;
    private RecyclerView recyclerView;
    private EditText queryEdit;
    private LinearLayout lastQueryLayout;
    private String lastQueryNumber;
    /**
     * Counts the queries started in this activity; each listener compares its captured id with
     * this value to drop results of superseded queries.
     */
    private int queryCount;

    /**
     * The clipboard text is skipped when it equals the last number that produced results.
     * Otherwise it needs a first digit run longer than 8 and a total length under 20. For example,
     * "SF1234567890" gives the digits "1234567890" (10 digits) and a length of 12, so the snackbar
     * appears, while "ABC1234" fails with 4 digits. The action queries the whole clipboard text,
     * not just the digits.
     */
    private void checkCopiedNumber() {
        String number = AppUtil.getClipboardText();
        if (number.equals(BaseActivity.getShareData("last_query_courier", null))) {
            return;
        }
        if (extractNumber(number).length() > 8 && number.length() < 20) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator),
                    R.string.courier_number_has_been_copied, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.query, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    queryCourier(number);
                }
            });
            snackbar.show();
        }
    }

    private void onLastQueryClick(String courierNumber, View view) {
        queryCourier(courierNumber);
    }

    private void onQueryClick(View view) {
        String courierNumber = queryEdit.getText().toString();
        // Empty input is ignored without feedback; nothing is trimmed, so a field holding only
        // spaces still starts a query.
        if (courierNumber.length() != 0) queryCourier(courierNumber);
    }

    private void showCourierResult(String courierCompany, JSONArray infoArray) {
        progressBar.setVisibility(View.GONE);
        adapter.setCompany(courierCompany);
        // Only a query that returned at least one entry is remembered, so a number with no
        // tracking data does not replace the stored last query.
        if (infoArray.length() > 0) {
            BaseActivity.setShareData("last_query_courier", lastQueryNumber);
        } else {
            activity.toast(R.string.not_courier_info);
        }
        for (int i = 0; i < infoArray.length(); i++) {
            // A malformed entry is logged and skipped, and the remaining entries are still added.
            try {
                JSONObject object = infoArray.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                map.put("time", object.getString("time"));
                map.put("context", object.getString("context"));
                adapter.addItem(map);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showQueryError() {
        progressBar.setVisibility(View.GONE);
        toast(R.string.query_error);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_kuaidi_lite);
        queryButton = findViewById(R.id.query_ivw);
        queryEdit = findViewById(R.id.query_edit);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new CourierInfoAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayout.VERTICAL, R.drawable.list_divider, 0));
        // Add and remove animations are slowed to 500 ms so entries visibly appear and disappear
        // as the list is cleared and refilled.
        final RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(500L);
        itemAnimator.setRemoveDuration(500L);
        recyclerView.setItemAnimator(itemAnimator);

        lastQueryLayout = findViewById(R.id.query_last_courier_lly);
        String lastQueryCourier = BaseActivity.getShareData("last_query_courier", null);
        if (lastQueryCourier != null) {
            lastQueryLayout.setVisibility(View.VISIBLE);
            // Relies on the child order inside query_last_courier_lly: child 0 must be the
            // TextView and child 1 the repeat button, or the cast or the click wiring breaks.
            TextView lastQueryCourierTvw = (TextView) lastQueryLayout.getChildAt(0);
            lastQueryCourierTvw.setText(lastQueryCourier);
            View queryLastCourierBtn = lastQueryLayout.getChildAt(1);
            queryLastCourierBtn.setOnClickListener(v -> onLastQueryClick(lastQueryCourier, v));
        } else {
            // INVISIBLE keeps the row's space in the layout, whereas queryCourier later collapses
            // it with GONE.
            lastQueryLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onQueryFailed() {
        activity.runOnUiThread(() -> showQueryError());
    }

    @Override
    public void onQuerySucceeded(String courierCompany, JSONArray infoArray) {
        activity.runOnUiThread(() -> showCourierResult(courierCompany, infoArray));
    }

    /**
     * Returns only the first run of digits, or an empty string when there is none; "AB12CD345"
     * yields "12".
     */
    public String extractNumber(String str) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher match = pattern.matcher(str);
        if (match.find()) {
            return match.group(0);
        }
        return "";
    }

    public void queryCourier(String courierNumber) {
        if (lastQueryLayout.getVisibility() == View.VISIBLE)
            lastQueryLayout.setVisibility(View.GONE);
        adapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        CourierQuery query = CourierQuery.with(activity);
        query.setNumber(courierNumber);
        // Example: two quick queries get ids 1 and 2. If query 1 answers last, its queryId of 1 no
        // longer equals queryCount 2, so its result is dropped and the progress bar stays up for
        // query 2. The comparison runs inside runOnUiThread, so queryCount is read on the same
        // thread that increments it here.
        final int queryId = ++queryCount;
        query.setListener(new CourierQueryListener() {
            @Override
            public void onQueryFailed() {
                activity.runOnUiThread(() -> {
                    if (queryId == queryCount) showQueryError();
                });
            }

            @Override
            public void onQuerySucceeded(String courierCompany, JSONArray infoArray) {
                activity.runOnUiThread(() -> {
                    if (queryId == queryCount) showCourierResult(courierCompany, infoArray);
                });
            }
        });
        query.start();
        // This holds the most recently started number, the only one whose result is shown.
        lastQueryNumber = courierNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // post() runs the clipboard check in a later UI-thread message rather than inside onCreate
        // itself.
        findViewById(R.id.coordinator).post(() -> checkCopiedNumber());
        // queryButton is assigned only in initUI, so this line depends on initUI having run before
        // it.
        queryButton.setOnClickListener(this::onQueryClick);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
