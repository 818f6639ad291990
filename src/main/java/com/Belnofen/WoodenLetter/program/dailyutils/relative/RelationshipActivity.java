/*
 * Screen where the user builds a kinship chain by tapping relation keys and sees the relation that
 * RelationshipEngine computes for it. Keypad taps change the path list, which rewrites pathView.
 * The TextWatcher on pathView debounces each change by 800 ms before queryTask runs a
 * RelationshipQuery with the saved query mode and the selected sex. The answer comes back through
 * onQueryResult and is shown on the UI thread. The engine is initialised in onCreate and released
 * in onDestroy, after pending query runs are cancelled.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.SimpleAdapter;
import relationship.QueryCallback;
import relationship.RelationshipEngine;
import util.ColorUtils;
import app.util4.WindowUtils;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RelationshipActivity extends BaseActivity implements TextWatcher, QueryCallback {

    /**
     * Handler created on the activity's thread. It carries both the immediate and the 800 ms
     * delayed runs of queryTask.
     */
    private final Handler handler = new Handler();
    /**
     * Relation terms tapped so far, in tap order.
     */
    private final ArrayList<String> path = new ArrayList<>();
    private TextView pathView;
    private RecyclerView recyclerView;
    private View emptyView;
    private EditText searchInput;
    private TextView resultView;
    /**
     * 1 means male and 0 means female, matching onSexChecked. The default is male.
     */
    private Integer sex = 1;
    private TextView titleView;
    /**
     * Text of the most recently scheduled query, read by runQuery when queryTask fires.
     */
    private String query;
    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly the runs posted earlier.
     */
    private final Runnable queryTask = this::runQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine must be initialised before any query runs. It is paired with release in
        // onDestroy.
        RelationshipEngine.INSTANCE.init(this);
        setContentView(2131492949);
        Window window = getWindow();
        window.setStatusBarColor(Color.WHITE);
        WindowUtils.setLightStatusBar(getWindow(), true);
        pathView = findViewById(R.id.relation_view);
        pathView.addTextChangedListener(this);
        emptyView = findViewById(R.id.empty_result);

        searchInput = findViewById(R.id.search_input);
        findViewById(R.id.content_search).setOnClickListener(this::onSearchClick);
        resultView = findViewById(R.id.result_view);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        setupKeyboard();
        findViewById(R.id.content_settings).setOnClickListener(this::onModeClick);
        // Applies the saved mode before first display, so the keypad starts hidden in chain mode.
        updateVisibility();

        RadioGroup group = findViewById(R.id.sex_selector);
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> onSexChecked(radioGroup, checkedId));

        titleView = findViewById(R.id.title);
        // The title starts with the first mode name. onModeSelected later swaps in the name of the
        // chosen mode.
        titleView.setText(getStringArray(2130903074)[0]);
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
    }

    /**
     * Modes 0 and 1 show the keypad grid, and mode 2 replaces it with the empty view. Any other
     * value leaves visibility unchanged.
     */
    private void updateVisibility() {
        int i = getQueryMode();
        if (i < 2) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else if (i == 2) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private int getQueryMode() {
        // Mode 0 is default, 1 is reversed and 2 is chain, as RelationshipQuery.setQueryMode maps
        // them. Returns 0 if no mode has been saved.
        return getIntPref("query_mode", 0);
    }

    /**
     * Appends a term unless it would create a same-sex spouse link. As the first term, the husband
     * term is dropped for a male user (sex 1) and the wife term for a female user (sex 0). After a
     * term from the male list, the husband term is dropped; after a term from the female list, any
     * item containing the wife term is dropped. For example, path [哥哥] plus 老公 is left unchanged.
     * An accepted term rewrites pathView, which starts the debounced query.
     */
    private void addToPath(String item) {
        boolean isSpecial = false;
        List<String> maleList = Arrays.asList("爸爸", "老公", "哥哥", "弟弟", "儿子");
        List<String> femaleList = Arrays.asList("妈妈", "老婆", "姐姐", "妹妹", "女儿");
        if (path.size() == 0) {
            boolean flag = item.equals("老公") && sex == 1;
            boolean flag2 = item.equals("老婆") && sex == 0;
            isSpecial = flag || flag2;
        } else {
            if (maleList.contains(path.get(path.size() - 1)) && item.equals("老公")) {
                isSpecial = true;
            } else if (femaleList.contains(path.get(path.size() - 1)) && item.contains("老婆")) {
                isSpecial = true;
            }
        }

        if (!isSpecial) {
            path.add(item);
            pathView.setText("我的" + String.join("的", path));
        }
    }

    private void showResult(RelationshipBody body) {
        String result = body.getResult();
        //设置关系
        resultView.setText(result);
    }

    private void runQuery() {
        // Returns without querying when the text is null or empty, so a cleared path never reaches
        // the engine.
        if (query == null || query.isEmpty()) return;
        RelationshipQuery.create(activity)
                .setText(query)
                .setQueryMode(getQueryMode())
                .setSex(sex)
                .setCallback(this)
                .execute();
    }

    private void onSearchClick(View v) {
        scheduleQuery(searchInput.getText().toString());
    }

    private void onModeClick(View v) {
        showModeDialog();
    }

    /**
     * Runs the query at once on the UI thread with the new sex, using the last stored query text.
     */
    private void onSexChecked(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.sex_male) sex = 1;
        else if (checkedId == R.id.sex_female) sex = 0;
        queryTask.run();
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Reselecting the current mode returns early, so the dialog stays open.
     */
    private void onModeSelected(DialogInterface dialog, int which) {
        int oldMode = getQueryMode();
        if (oldMode == which) return;
        //直接清空pathview
        if (2 == which) { path.clear(); pathView.setText(""); }
        saveIntPref("query_mode", which);
        dialog.dismiss();
        updateVisibility();
        // Re-queries only when neither the old nor the new mode is chain. For example, switching
        // from 0 to 1 reruns the current path reversed.
        if ((oldMode != 2) && (which != 2))
            scheduleQuery(pathView.getText().toString());
        resultView.setText("");
        titleView.setText(getStringArray(2130903074)[which]);
    }

    /**
     * Builds the 4-column keypad from the option array. The array needs at least two entries, or
     * add(2, ...) throws IndexOutOfBoundsException.
     */
    private void setupKeyboard() {
        List<String> opts = RelationOptions.loadOptions(activity);
        //增加特殊tag
        opts.add(2, "DEL");
        opts.add(3, "CLR");
        SimpleAdapter<String> adapter = new SimpleAdapter<String>(activity, opts, 2131493116) {

            @Override
            public void onBindViewHolder(@NonNull SimpleAdapter.SimpleViewHolder holder, int position) {
                TextView view = (TextView) holder.getView(R.id.name);
                String data = items.get(position);
                view.setText(data);
                // The DEL and CLR keys use the theme color, and every other key uses a fixed color
                // resource.
                boolean flag = data.equals("CLR") || data.equals("DEL");
                view.setTextColor(flag ? ColorUtils.getThemeColor(RelationshipActivity.this.activity)
                        : ContextCompat.getColor(RelationshipActivity.this.activity, 2131099686));
            }

        };
        adapter.setOnItemClickListener(new SimpleAdapter.ItemListener() {
            @Override
            public void onItemClick(SimpleAdapter adapter, List dataSet, View view, int index) {
                // CLR empties the path. DEL removes the last term and, if any terms remain, shows
                // them joined by 的 without the 我的 prefix. Any other item goes through addToPath.
                // CLR, and a DEL that leaves the path empty, fall through to clear both the path
                // text and the result.
                String item = (String) dataSet.get(index);
                //清空相关事件
                if (item.equals("CLR")) {
                    path.clear();
                } else if (item.equals("DEL")) {
                    if (path.size() > 0) path.remove(path.size() - 1);
                    if (path.size() > 0) {
                        pathView.setText(String.join("的", path));
                        return;
                    }
                } else {
                    addToPath(item);
                    return;
                }
                pathView.setText("");
                resultView.setText("");
            }

            @Override
            public void onItemLongClick(SimpleAdapter adapter, List dataSet, View view, int index) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the text and posts queryTask immediately, without the 800 ms debounce.
     */
    private void scheduleQuery(String path) {
        query = path;
        handler.post(queryTask);
    }

    /**
     * Shows a single-choice list of mode names with the current mode checked.
     */
    private void showModeDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(2131952595)
                .setSingleChoiceItems(2130903074, getQueryMode(), (d, i) -> onModeSelected(d, i))
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending posts first, so queryTask cannot run after the engine is released below.
        handler.removeCallbacks(queryTask);
        RelationshipEngine.INSTANCE.release();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.toString().isEmpty()) {
            resultView.setText("");
            handler.removeCallbacks(queryTask);
        } else {
            if (queryTask != null) /* remove last task */
                handler.removeCallbacks(queryTask);
            query = pathView.getText().toString();
            handler.postDelayed(queryTask, 800);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onQueryResult(RelationshipBody body) {
        // runOnUiThread lets this be called from any thread. When the caller is already on the UI
        // thread, it runs immediately.
        activity.runOnUiThread(() -> showResult(body));
    }
}
