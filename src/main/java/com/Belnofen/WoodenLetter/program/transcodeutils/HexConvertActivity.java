/*
 * A number-base converter screen. Keys for digits 0-9, the letters A-F, CLR and DEL sit in a
 * 5-column grid that feeds an input field, and four buttons pick the base. onCreate's body uses
 * keyboardRecycler, which only initUI assigns, so initUI must have run by the time super.onCreate
 * returns. On displays shorter than 1500, the result panel is hidden behind a show-result button,
 * and onConfigurationChanged applies that choice again. Separate listener objects, each given a
 * numeric code, handle typing, key presses and base-button clicks.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher;
import com.Belnofen.WoodenLetter.program.dailyutils.relative.ActivityListAdapter;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.ActionClickListener;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;
import com.Belnofen.WoodenLetter.util.WoodUtils;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.calculator.ChipClickListener;

import app.transcode.HexModeClickListener;

public class HexConvertActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Starts at 3, the same number passed to the octal button's HexModeClickListener.
     */
    public int base;
    public MaterialButton binButton;
    public TextView binView;
    public MaterialButton decButton;
    public TextView decView;
    public TextView defaultZeroView;
    public MaterialButton hexButton;
    public TextView hexView;
    public TextView inputView;
    public RecyclerView keyboardRecycler;
    public ActivityListAdapter keyboardAdapter;
    public MaterialButton octButton;
    public TextView octView;

    public HexConvertActivity() {
        this.base = 3;
    }

    /**
     * Rebinds every key so the keys can reflect the new base. Only the clicked button gets the
     * accent tint, and the others turn gray. The input is cleared so digits typed under the old
     * base are not carried over.
     */
    public final void selectBase(int base, View view) {
        this.base = base;
        keyboardAdapter.notifyDataSetChanged();
        for (MaterialButton button : new MaterialButton[]{binButton, octButton, hexButton, decButton}) {
            // If view is none of the four buttons, all of them are tinted gray.
            if (button.equals(view)) {
                button.getBackground().setTint(WoodUtils.getAccentColor(activity));
            } else {
                button.getBackground().setTint(0xFF9E9E9E);
            }
        }
        inputView.setText("");
    }

    @Override
    public final void initUI() {
        fullscreen();
        setContentView(R.layout.activity_decimal);
        keyboardRecycler = findViewById(R.id.keyboard_recycler_vw);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        View layout = findViewById(R.id.result_layout);
        View button = findViewById(R.id.show_result);
        // Same height test as onCreate. For example, a height of 1280 hides the panel and reveals
        // the button. Here the button gets a ChipClickListener with code 13, while onCreate
        // installs an ActionClickListener with code 6.
        if (WoodUtils.getDisplayHeight(this) < 1500) {
            layout.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ChipClickListener(this, 13, layout));
        } else {
            layout.setVisibility(View.VISIBLE);
            // The tall branch also forces the keyboard visible and hides the show-result button.
            keyboardRecycler.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Non-TextView views and empty text do nothing, so tapping a blank result copies nothing and
     * shows no toast.
     */
    public void onCopyClick(View view) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) {
                ClipboardUtil.copy(text);
                Toast.makeText(activity, R.string.message_copy_success, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the keys in grid order. With 5 columns, each row is three digits then two
        // letters: 1 2 3 A B, 4 5 6 C D, 7 8 9 E F, and then 0 CLR DEL on the last row.
        ArrayList list = new ArrayList();
        for (int i = 1; i <= 9; i++) {
            list.add(String.valueOf(i));
            if (i == 3) {
                list.add("A");
                list.add("B");
            } else if (i == 6) {
                list.add("C");
                list.add("D");
            } else if (i == 9) {
                list.add("E");
                list.add("F");
            }
        }
        list.add("0");
        list.add("CLR");
        list.add("DEL");
        // The five columns match the rows built in the loop above.
        keyboardRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        keyboardAdapter = new ActivityListAdapter(this, activity, list);
        defaultZeroView = findViewById(R.id.default_zero_tvw);
        keyboardRecycler.setAdapter(keyboardAdapter);
        View layout = findViewById(R.id.result_layout);
        // Only the short case changes visibility here. Otherwise the layout's own settings stand
        // until the next configuration change.
        if (WoodUtils.getDisplayHeight(this) < 1500) {
            layout.setVisibility(View.GONE);
            View button = findViewById(R.id.show_result);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new ActionClickListener(
                    this, 6, layout));
        }
        binView = findViewById(R.id.bin_tvw);
        octView = findViewById(R.id.oct_tvw);
        decView = findViewById(R.id.dec_tvw);
        hexView = findViewById(R.id.hex_tvw);
        binView.setLetterSpacing(0.1f);
        octView.setLetterSpacing(0.1f);
        decView.setLetterSpacing(0.1f);
        hexView.setLetterSpacing(0.1f);
        binButton = findViewById(R.id.decimal_bin_btn);
        // Each base button passes this activity and its own code: bin 0, dec 1, hex 2, oct 3.
        binButton.setOnClickListener(new HexModeClickListener(this, 0));
        decButton = findViewById(R.id.decimal_dec_btn);
        decButton.setOnClickListener(new HexModeClickListener(this, 1));
        hexButton = findViewById(R.id.decimal_hex_btn);
        hexButton.setOnClickListener(new HexModeClickListener(this, 2));
        octButton = findViewById(R.id.decimal_oct_btn);
        octButton.setOnClickListener(new HexModeClickListener(this, 3));
        inputView = findViewById(R.id.input_tvw);
        inputView.setLetterSpacing(0.15f);
        // Input changes go to TextChangeDispatcher with code 28, and key presses go to
        // DispatchListener with code 29. Both receive this activity.
        inputView.addTextChangedListener(new TextChangeDispatcher(28, this));
        keyboardAdapter.listener = new DispatchListener(29, this);
    }
}
