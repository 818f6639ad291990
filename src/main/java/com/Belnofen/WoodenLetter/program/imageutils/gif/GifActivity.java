/*
 * Lets the user build a list of image paths shown in a three-column grid, and switches the
 * screen's controls between an empty state and a filled state. onCreate wires the adapter, insets,
 * grid, animator and drag helper onto views that initUI has already looked up, and
 * onCreateOptionsMenu supplies the add and clear menu items. Picked paths arrive in
 * onActivityResult and are appended to the adapter. updateActionViews then shows or hides the
 * picker cards, menu items and fab to match whether the adapter holds any items. A separate result
 * code passes one picked file to a reader that runs on a worker thread.
 */
package com.Belnofen.WoodenLetter.program.imageutils.gif;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanrofen.view.CardActionView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.WorkerThread;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ActivityAction;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import app.ui.DragSwipeCallback;

import app.colorpicker.DispatchRunnable;

import callback.CountCallback;

import app.adapter.SelectableAdapter;
import app.adapter.ImageGridAdapter;

import androidx.core.view.ViewCompat;

import holder.TypedHolder;

import app.camera.task.AttributeReader;

import listeners.SeekBarListener;

public class GifActivity extends BaseActivity {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    /**
     * Set to this in onCreate and passed wherever a helper needs the activity as context.
     */
    public GifActivity activity;
    public ImageGridAdapter adapter;
    public CoordinatorLayout coordinatorLayout;
    public FloatingActionButton fab;
    public RecyclerView recyclerView;
    public CardActionView selectView;
    public CardActionView selectGifView;
    /**
     * Both menu items are assigned only in onCreateOptionsMenu, so updateActionViews needs the
     * menu to exist before it runs.
     */
    public MenuItem clearItem;
    public MenuItem addItem;

    /**
     * With an empty list, both picker cards are shown and the add item, clear item and fab are
     * hidden; with any items, the reverse happens. Each setter is guarded, so a view is touched
     * only when its state actually differs.
     */
    public final void updateActionViews() {
        if (adapter.items.size() == 0) {
            if (selectView.getVisibility() != View.VISIBLE) {
                selectView.setVisibility(View.VISIBLE);
            }
            if (selectGifView.getVisibility() != View.VISIBLE) {
                selectGifView.setVisibility(View.VISIBLE);
            }
            if (addItem.isVisible()) {
                addItem.setVisible(false);
            }
            if (clearItem.isVisible()) {
                clearItem.setVisible(false);
            }
            if (fab.getVisibility() != View.GONE) {
                fab.setVisibility(View.GONE);
            }
        } else {
            if (selectView.getVisibility() != View.GONE) {
                selectView.setVisibility(View.GONE);
            }
            if (selectGifView.getVisibility() != View.GONE) {
                selectGifView.setVisibility(View.GONE);
            }
            if (!addItem.isVisible()) {
                addItem.setVisible(true);
            }
            if (!clearItem.isVisible()) {
                clearItem.setVisible(true);
            }
            if (fab.getVisibility() != View.VISIBLE) {
                fab.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_gif);
        setSupportActionBar(findViewById(R.id.toolbar));
        fab = findViewById(R.id.fab);
        recyclerView = findViewById(R.id.recycler_view);
        selectView = findViewById(R.id.select);
        selectGifView = findViewById(R.id.select_gif);
        selectGifView.setDark(true);
        // The cards share one listener type and are told apart by the int passed with it (0 and
        // 1); the fab uses 2.
        selectView.setOnClickListener(new CountCallback(this, 0));
        selectGifView.setOnClickListener(new CountCallback(this, 1));
        coordinatorLayout = findViewById(R.id.coordinator);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an intent are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // Code 21 handles a single chosen file, which is read off the main thread by wrapping
            // the reader in a runnable started on a WorkerThread.
            if (requestCode == 21) {
                File file = WoodUtils.getMatisseResultFile(data);
                AttributeReader reader = new AttributeReader(activity);
                reader.file = file;
                reader.callback = new TypedHolder(23, this, false);
                DispatchRunnable runnable = new DispatchRunnable(2, reader);
                new WorkerThread(5, runnable).start();
            } else if (requestCode == 7) {
                ArrayList<String> pathList = data.getStringArrayListExtra("extra_result_selection_path");
                // New paths are appended after the existing ones, so repeated picks accumulate and
                // duplicates are kept.
                adapter.items.addAll(pathList);
                adapter.notifyDataSetChanged();
                // Once items exist, the fab takes the primary colour and a done icon.
                fab.setBackgroundTintList(ClipboardUtil.createTintList(WoodUtils.getPrimaryColor(activity)));
                fab.setImageResource(R.drawable.ic_done_white_24dp);
                // Runs after the paths are added so that it sees the new item count.
                updateActionViews();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The adapter is built first because later steps hand it to the recycler view and the drag
        // helper.
        adapter = new ImageGridAdapter(activity);
        adapter.changeListener = new ActivityAction(this, 1);
        WoodUtils.setSystemBarsLight(getWindow(), true);
        // fab and coordinatorLayout must already have been assigned by initUI at this point, or
        // reading the layout params fails.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
        // The fab's starting right and bottom margins are captured once and given to the insets
        // listener, and insets are then requested so the listener runs right away.
        int margin1 = layoutParams.rightMargin, margin2 = layoutParams.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, new SeekBarListener(margin1, margin2, this));
        ViewCompat.requestApplyInsets(coordinatorLayout);
        fab.setOnClickListener(new CountCallback(this, 2));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Add and remove animations take 400 ms each.
        animator.setAddDuration(400);
        animator.setRemoveDuration(400);
        recyclerView.setItemAnimator(animator);
        // Selection starts disabled; onKeyDown closes a selection whenever selectedPositions is
        // set.
        adapter.setSelectionEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragSwipeCallback(0, new TypedHolder(adapter)));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gif_util_menu, menu);
        clearItem = menu.findItem(R.id.action_clear);
        addItem = menu.findItem(R.id.action_add);
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SelectableAdapter selectableAdapter = adapter;
            // A non-null selectedPositions means a selection is open, so Back closes it and
            // consumes the event instead of leaving the activity.
            if (selectableAdapter.selectedPositions != null) {
                selectableAdapter.closeChoice();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear) {
            // After clearing, the menu is rebuilt and the views switch to the empty state.
            adapter.clearItems();
            invalidateOptionsMenu();
            updateActionViews();
        } else if (item.getItemId() == R.id.action_add) {
            WoodUtils.startMatisse(activity, 7, 300, null);
        }
        // Both handled items still return the superclass result.
        return super.onOptionsItemSelected(item);
    }

}
