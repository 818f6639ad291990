/*
 * Collects a keyword, a line count of five or seven, a poem type and a yayun choice, posts them to
 * the ShowApi endpoint "950-1", and lists the returned poems in a RecyclerView. The type and yayun
 * choices are indexes into string arrays: saveIntPref stores them, getIntPref reads them back, and
 * updateSelectionLabels shows them after each dialog choice. onGenerateClick hides the list and
 * shows the progress bar before requestPoem posts. The callback parses the JSON into ResultBody
 * with Gson, and showPoems, run on the UI thread, restores the list and hides the progress bar.
 */
package com.Belnofen.WoodenLetter.program.otherutils.cangtou;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter3.PoemAdapter;
import app.binding2.ItemDecoration;
import app.ui6.MessageUtils;
import app.util4.DebugLog;
import app.util4.WindowUtils;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CangtouPoetryActivity extends BaseActivity {
	private TextView typeText;
	private LinearLayout yayunSelector;
	private LinearLayout typeSelector;
	private TextView yayunText;
	private RadioGroup lineCountGroup;
	private EditText keywordInput;
	private RecyclerView resultList;
	private ContentLoadingProgressBar progressBar;
	
	private void refreshViews() {
		updateSelectionLabels();
	}
	
	/**
	 * Static bridge that the request callback's display method uses to reach showPoems.
	 */
	static void displayResult(CangtouPoetryActivity activity1, ResultBody resultBody) {
		activity1.showPoems(resultBody);
	}
	
	/**
	 * Returns a new list without null or empty strings, since TextUtils.isEmpty treats both as
	 * empty. The input list is not changed.
	 */
	private List<String> filterNonEmpty(List<String> list) {
		List<String> filtered = new ArrayList<>();
		for (String item : list) {
			if (!TextUtils.isEmpty(item)) {
				filtered.add(item);
			}
		}
		return filtered;
	}
	
	/**
	 * Any checked id other than radio_five, including no selection, sends "7".
	 */
	private String getLineCountParam() {
		int checkedId = lineCountGroup.getCheckedRadioButtonId();
		if (checkedId == R.id.radio_five) {
			return "5";
		}
		return "7";
	}
	
	/**
	 * Saves the chosen position before refreshing, because updateSelectionLabels reads the index
	 * back through getTypeIndex.
	 */
	private void onTypeSelected(DialogInterface dialogInterface, int which) {
		saveTypeIndex(which);
		updateSelectionLabels();
		dialogInterface.dismiss();
	}
	
	/**
	 * Opens a single-choice list of poetry_type with the saved index preselected. Picking an item
	 * calls onTypeSelected.
	 */
	private void showTypeDialog(View view) {
		new AlertDialog.Builder(activity)
				.setSingleChoiceItems(R.array.poetry_type, getTypeIndex(), this::onTypeSelected)
				.show();
	}
	
	private void onYayunSelected(DialogInterface dialogInterface, int which) {
		saveYayunIndex(which);
		updateSelectionLabels();
		dialogInterface.dismiss();
	}
	
	private void showYayunDialog(View view) {
		new AlertDialog.Builder(activity)
				.setSingleChoiceItems(R.array.poetry_yayun, getYayunIndex(), this::onYayunSelected)
				.show();
	}
	
	private void onGenerateClick(View view) {
		resultList.setVisibility(View.GONE);
		progressBar.show();
		requestPoem();
	}
	
	/**
	 * Defaults to 0, the first array entry, when nothing has been saved.
	 */
	private int getTypeIndex() {
		return getIntPref("cangtou_type", 0);
	}
	
	private int getYayunIndex() {
		return getIntPref("cangtou_yayun_type", 0);
	}
	
	private void requestPoem() {
		// An empty keyword sends nothing and undoes onGenerateClick's view changes, so the screen
		// returns to its idle state.
		if (keywordInput.getText().length() == 0) {
			showToastRes(R.string.notice_input_a_keyword);
			progressBar.hide();
			resultList.setVisibility(View.VISIBLE);
			return;
		}
		// The stored indexes start at 0 and the sent values start at 1, so index 0 is sent as "1".
		new ShowApiRequester()
				.setUrl("950-1")
				.addParam("num", getLineCountParam())
				.addParam("type", (getTypeIndex() + 1) + "")
				.addParam("key", keywordInput.getText().toString())
				.addParam("yayuntype", (getYayunIndex() + 1) + "")
				.setListener(new ShowApiCallback() {
					private void display(ResultBody resultBody) {
						displayResult(CangtouPoetryActivity.this, resultBody);
					}
					
					@Override
					public void onError(String s) {
						// Only the view changes go through runOnUiThread. showTipDialog is called
						// outside that runnable.
						activity.runOnUiThread(() -> {
							progressBar.hide();
							resultList.setVisibility(View.VISIBLE);
						});
						showTipDialog(s);
					}
					
					@Override
					public void onResult(JSONObject jsonObject) {
						// The whole response is turned back into a string, both for the debug log
						// and for Gson, which maps its keys onto ResultBody's field names. Parsing
						// happens before the post, so only display runs on the UI thread.
						String string = jsonObject.toString();
						DebugLog.log(string);
						ResultBody resultBody = new Gson().fromJson(string, ResultBody.class);
						activity.runOnUiThread(() -> display(resultBody));
					}
				})
				.post();
	}
	
	/**
	 * Looks each saved index up in its array. An index past the array's end would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private void updateSelectionLabels() {
		String[] typeLabels = getStringArray2(R.array.poetry_type);
		typeText.setText(typeLabels[getTypeIndex()]);
		String string = getStringArray2(R.array.poetry_yayun)[getYayunIndex()];
		yayunText.setText(string);
	}
	
	/**
	 * A missing body or list counts as an empty result. The toast reports that nothing was found,
	 * and a new adapter with no items still replaces the old one, clearing the previous poems.
	 */
	private void showPoems(ResultBody resultBody) {
		resultList.setVisibility(View.VISIBLE);
		progressBar.hide();
		ResultBody.ShowapiResBodyBean body = resultBody.getShowapi_res_body();
		List<String> items;
		if (body == null || body.getList() == null) {
			items = new ArrayList<>();
		} else {
			items = filterNonEmpty(body.getList());
		}
		if (items.isEmpty()) {
			MessageUtils.showShortToastRes(activity, R.string.empty_hint);
		}
		PoemAdapter poemAdapter = new PoemAdapter(items);
		resultList.setAdapter(poemAdapter);
	}
	
	private void saveTypeIndex(int index) {
		saveIntPref("cangtou_type", index);
	}
	
	private void saveYayunIndex(int index) {
		saveIntPref("cangtou_yayun_type", index);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cangtou_poetry);
		setSupportActionBar(findViewById(R.id.toolbar));
		typeSelector = findViewById(R.id.type_selector);
		typeText = findViewById(R.id.type_text);
		typeSelector.setOnClickListener(this::showTypeDialog);
		yayunSelector = findViewById(R.id.yayun_selector);
		yayunText = findViewById(R.id.yayun_text);
		yayunSelector.setOnClickListener(this::showYayunDialog);
		lineCountGroup = findViewById(R.id.poetry_numbers);
		findViewById(R.id.popular_search).setOnClickListener(this::onGenerateClick);
		keywordInput = findViewById(R.id.keyword);
		resultList = findViewById(androidx.preference.ktx.R.id.recycler_view);
		resultList.addItemDecoration(new ItemDecoration(this, LinearLayout.VERTICAL, R.drawable.divider_shape, WindowUtils.dpToPx(activity, 1.0f)));
		resultList.setLayoutManager(new LinearLayoutManager(activity));
		progressBar = findViewById(R.id.progress);
		// Hidden at start; onGenerateClick is the only place that shows it.
		progressBar.hide();
		// Fills the type and yayun labels from the stored indexes before any dialog is opened.
		refreshViews();
	}
}
