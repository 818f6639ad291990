/*
 * Collects GIF images into a three-column grid that can be reordered by dragging. It offers a
 * generate dialog for them, or splitting one GIF into frames. The gifsLoaded flag switches the
 * floating button between picking images and opening the dialog. Picker results come back through
 * listeners registered on the host under request code 7 for adding and 8 for splitting. Menu items
 * are matched by title, and clearing the list returns the button to its picking state.
 */
package com.Belnofen.WoodenLetter.program;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ImageAdapter;
import com.Belnofen.WoodenLetter.helper.ItemMoveHelper;
import com.Belnofen.WoodenLetter.ui.dialog.FormDialog;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ChooseUtils;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.Belnofen.WoodenLetter.util.ImageBase64Util;
import com.Belnofen.WoodenLetter.util.PickerImageEngine;
import com.Belnofen.WoodenLetter.view.ImageAdapterHelper;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class GifActivity extends BaseActivity {

    /**
     * Set to this in onCreate and used both as the context and as the registry for result
     * listeners. DetachListener and DetachTask read it and coordinator directly.
     */
    BaseActivity hostActivity;
    ImageAdapter gifAdapter;
    /**
     * Becomes true after a successful pick from the button and false again when the list is found
     * empty. It decides what the button does.
     */
    private boolean gifsLoaded;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    private MenuItem addMenuItem;
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    private PerfectButton hintButton;
    CoordinatorLayout coordinator;
    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_gif);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        fab = findViewById(R.id.fab);
        recyclerView = findViewById(R.id.recycler_view);
        hintButton = findViewById(R.id.hint);
        coordinator = findViewById(R.id.coordinator);
    }

    public boolean hasGifs() {
        return gifsLoaded;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        gifAdapter = new ImageAdapter(hostActivity,3);
        fab.setOnClickListener(view -> {
            // With images loaded, the button opens the generate dialog; otherwise it launches the
            // picker.
            if (hasGifs()) {
                FormDialog formDialog=new FormDialog(hostActivity);
                formDialog.setContentView(R.layout.dialog_gif_generate);
                formDialog.show();
                formDialog.getContentLayout().setFocusable(true);
                formDialog.getContentLayout().setFocusableInTouchMode(true);
                DiscreteSeekBar seekBar = formDialog.findViewById(R.id.seek_bar);
                TextView delayTxt = Objects.<TextView>requireNonNull(formDialog.findViewById(R.id.delayTvw));
                // The label starts at 2000 ms before the seek bar reports any change.
                delayTxt.setText(2000 + " " + hostActivity.getString(R.string.ms));
                seekBar.setOnProgressChangeListener(new DelayProgressListener(this, delayTxt));

                formDialog.findViewById(R.id.cancelBtn).setOnClickListener(v -> formDialog.dismiss());
                PerfectButton generate = formDialog.findViewById(R.id.generateMyBtn);
                EditText widthEdtTxt = formDialog.findViewById(R.id.widthEdtTxt);
                EditText heightEdtTxt = formDialog.findViewById(R.id.heightEdtTxt);

                // The width and height fields are prefilled from the first image in the list; for
                // example, a 480 by 360 GIF gives 480 and 360.
                int[] wh = ImageBase64Util.getImageSize(gifAdapter.getData(0));
                widthEdtTxt.setText(String.valueOf(wh[0]));
                heightEdtTxt.setText(String.valueOf(wh[1]));

                generate.setOnClickListener(new GenerateClickListener(this, widthEdtTxt, heightEdtTxt, seekBar, formDialog));
            }
            else {
                // Registers the handler for request code 7. On success the button switches to its
                // done color and icon, the hint hides and the add item appears.
                ChooseUtils.chooseImage(this.hostActivity, 7);
                this.hostActivity.addListener(7, (requestCode, resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        List<String> selectedGifs = c.h.a.a_2.a(data);
                        gifAdapter.addAll(selectedGifs);
                        fab.setBackgroundTintList(AppUtil.toColorStateList(ColorUtil.getColorPrimary(hostActivity)));
                        fab.setImageResource(R.drawable.ic_done_white_24dp);
                        hintButton.setVisibility(View.GONE);
                        gifsLoaded = true;
                        addMenuItem.setVisible(true);
                    }
                });
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(gifAdapter);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.a(400);
        itemAnimator.b(400);
        recyclerView.setItemAnimator(itemAnimator);

        // The hint triggers the same action as the button.
        hintButton.setOnClickListener(v -> fab.performClick());
        gifAdapter.setEditable(false);

        // ImageAdapterHelper wraps an ItemMoveHelper over the adapter, and ItemTouchHelper feeds
        // drag gestures on the grid to it.
        ImageAdapterHelper callback = new ImageAdapterHelper(new ItemMoveHelper(gifAdapter));
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gif_util, menu);
        addMenuItem = menu.findItem(R.id.action_add);
        return true;
    }

    /**
     * Resets the button, hint and flag only when the list is empty. The add item is shown exactly
     * when items remain.
     */
    private void updateFabState(){
        int itemCount = gifAdapter.getItemCount();
        if (itemCount == 0) {
            hintButton.setVisibility(View.VISIBLE);
            fab.setBackgroundTintList(AppUtil.toColorStateList(ColorUtil.getColorAccent(hostActivity)));
            fab.setImageResource(R.drawable.ic_playlist_add_white_24dp);
            gifsLoaded = false;
        }
        addMenuItem.setVisible(itemCount != 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In selection mode, Back leaves selection and is consumed. Otherwise it goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && gifAdapter.isSelectMode()) {
            gifAdapter.exitSelectMode();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are told apart by their displayed title, compared with string resources.
        if (TextUtils.equals(item.getTitle(), hostActivity.getText(R.string.add))) {
            ChooseUtils.chooseImage(hostActivity, 7);
            // Unlike the button's handler, this one only appends the results and leaves the button
            // and flag as they are.
            hostActivity.addListener(7, (requestCode, resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> selectedGifs = c.h.a.a_2.a(data);
                    gifAdapter.addAll(selectedGifs);
                }
            });
        }
        else if (TextUtils.equals(item.getTitle(), hostActivity.getString(R.string.clear_list))) {
            gifAdapter.clear();
            // Rebuilds the menu, then updateFabState resets the button, since the list is now
            // empty.
            invalidateOptionsMenu();
            updateFabState();
        }
        else if (TextUtils.equals(item.getTitle(), hostActivity.getString(R.string.detach_gif))) {
            c.h.a.k builder =
                    c.h.a.a_2.a(hostActivity)
                            .a(c.h.a.b_2.a(c.h.a.b_2.GIF));
            builder.a(true);
            builder.a(new c.h.a.n.a.b_2(true, "com.one.woodenletter.fileprovider"));
            builder.b(1);
            builder.c(1);
            builder.a(0.85f);
            builder.d(R.style.Matisse_Dracula);
            builder.a(new PickerImageEngine());
            builder.a(8);
            // The request code 8 result is handled by DetachListener, which starts DetachTask; the
            // task removes this listener when it finishes.
            hostActivity.addListener(8, new DetachListener(this));
        }
        // After any branch, the item is still passed on to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
