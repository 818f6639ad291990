/*
 * Screen that scans storage for large files and lets the user select them in a list. onCreate
 * first checks storage access: all-files access on Android 11 and later, the runtime storage
 * permission set below that. Without access it shows a dialog that cannot be cancelled, whose
 * buttons report codes 0 and 1 to ConfirmStorageClickListener. With access it shows the loading
 * card and starts LargeFileScanner on this activity. Selection state lives in the adapter, and the
 * back key and options menu all read it to switch between select-all and cancel.
 */
package com.Belnofen.WoodenLetter.program.devicetools;

import app.capture.CaptureController;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListScrollListener;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.listener.ClickHandler;

import app.callback.ConfirmStorageClickListener;
import app.callback.BigFileAdapter;
import app.callback.LargeFileScanner;

import permission.PermissionSet;

import agent.PermissionRequest;

public class BigFileActivity extends BaseActivity {
	public static final int zeroValue;
	public TextView scanText, numText;
	public boolean scanning;
	public RecyclerView recyclerView;
	public ViewGroup loadCard;
	public ArrayList selectedItems;
	/**
	 * Null until something assigns it, which is why the back key and both menu handlers check for
	 * null first.
	 */
	public BigFileAdapter adapter;
	public FloatingActionButton fab;
	public Toolbar toolbar;

	static {
		zeroValue = 0;
	}

	@Override
	public final void initUI() {
		setContentView(R.layout.activity_big_file_cleaner);
		toolbar = findViewById(R.id.toolbar);
		scanText = findViewById(R.id.scanTvw);
		numText = findViewById(R.id.num_tvw);
		loadCard = findViewById(R.id.load_card);
		// Letter spacing is in em units, so 0.2 adds a fifth of the text size between letters.
		scanText.setLetterSpacing(0.2f);

		ProgressBar progressBar = findViewById(R.id.progress_bar);
		ConstraintLayout parent = (ConstraintLayout) scanText.getParent();

		setSupportActionBar(toolbar);
		recyclerView = findViewById(R.id.recycler_view);
		fab = findViewById(R.id.fab);

		recyclerView.addOnScrollListener(new ListScrollListener(3, this));
	}

	@Override
	public final void initData() {

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// API 30 and up ask whether the app may manage all files; older versions fall through to
		// the plain storage permission check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (!Environment.isExternalStorageManager()){
				// Both buttons share one listener class, with 0 for agree and 1 for refuse; making
				// it non-cancellable forces the user to choose.
				CaptureController controller = CaptureController.createWriteStoragePermissionDialog(activity, new ConfirmStorageClickListener(this, 0));
				((BottomActionDialog) controller.v4).setNegativeButton(R.string.refuse, new ConfirmStorageClickListener(this, 1));
				((BottomActionDialog) controller.v4).setCancelable(false);
				controller.showDialog();
			} else {
				// Only the granted path shows the loading card and starts the scan, so a denied
				// start leaves the list empty until the dialog listener acts.
				loadCard.setVisibility(View.VISIBLE);
				scanText.setText(R.string.scanning);
				LargeFileScanner scanner = new LargeFileScanner(this);
				scanner.start();
			}
		} else {

			if (!PermissionRequest.hasPermissions(activity, PermissionSet.STORAGE)){
				CaptureController controller = CaptureController.createWriteStoragePermissionDialog(activity, new ConfirmStorageClickListener(this, 0));
				((BottomActionDialog) controller.v4).setNegativeButton(R.string.refuse, new ConfirmStorageClickListener(this, 1));
				((BottomActionDialog) controller.v4).setCancelable(false);
				controller.showDialog();
			} else {
				loadCard.setVisibility(View.VISIBLE);
				scanText.setText(R.string.scanning);
				LargeFileScanner scanner = new LargeFileScanner(this);
				scanner.start();
			}
		}

		// Hidden on every start, whether or not a scan began.
		fab.hide();
		fab.setOnClickListener(new ClickHandler(3, this));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.big_file, menu);
		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		scanning = false;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// If every item is selected, back clears the selection and consumes the key instead of
		// closing. Example: 5 items with 5 selected clears and returns true, while 5 items with 3
		// selected falls through to normal back.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if (adapter != null){
				ArrayList selectedPositions = adapter.selectedPositions;
				// The non-zero check stops an empty list, where both sizes are 0, from counting as
				// fully selected.
				if (selectedPositions.size() == adapter.items.size() && selectedPositions.size() != 0){
					adapter.clearSelection();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (adapter != null) {
			// Items are told apart by their title text; any item other than select-all clears the
			// selection.
			if (item.getTitle().equals(activity.getString(R.string.select_all))){
				ArrayList selectedPositions = adapter.selectedPositions;
				// Outside selection mode, select-all does nothing; inside it, positions 0 to n-1
				// are added, so 4 items give 0, 1, 2 and 3.
				if (adapter.selectionMode){
					selectedPositions.clear();
					for (int i = 0; i < adapter.items.size(); i++){
						selectedPositions.add(i);
					}
					adapter.notifyDataSetChanged();
					adapter.multiSelector.updateSelectionTitle(true);
				}
			} else {
				adapter.clearSelection();
			}
		}
		// Runs for every item, so the menu is rebuilt and onPrepareOptionsMenu swaps which action
		// shows.
		invalidateOptionsMenu();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		if (adapter != null) {
			ArrayList selectedPositions = adapter.selectedPositions;
			// Uses the same all-selected rule as the back key. With 12 items all selected, the
			// title gains " ( 12 )", and String.format uses the default locale for the digits.
			if (selectedPositions.size() == adapter.items.size() && selectedPositions.size() != 0){
				menu.findItem(R.id.action_cancel).setVisible(true);
				menu.findItem(R.id.action_select_all).setVisible(false);
				toolbar.setTitle(activity.getString(R.string.tool_big_file_clean) + String.format(" ( %d )", adapter.items.size()));
			} else {
				menu.findItem(R.id.action_select_all).setVisible(true);
				menu.findItem(R.id.action_cancel).setVisible(false);
				toolbar.setTitle(R.string.tool_big_file_clean);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}

}
