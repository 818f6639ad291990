/*
 * Converts a whole number typed on an on-screen keypad into binary, octal, decimal and hexadecimal
 * at once. The selected radix controls two things: which keys the grid adapter enables and how the
 * input text is parsed. Choosing a radix rebinds the keys and empties the input. Each keypad tap
 * rewrites the input view, and its text watcher either blanks the four results or recomputes them
 * with BigInteger, so the input is not limited to the range of a primitive type. Tapping a result
 * copies it to the clipboard.
 */
package com.Belnofen.WoodenLetter.program;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.BaseRecyclerAdapter;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.google.android.material.button.MaterialButton;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DecimalActivity extends BaseActivity{
    private BaseRecyclerAdapter<String> keyboardAdapter;
    /**
     * Starts as decimal. It is read by the key binder and by the parser, so it must change before
     * the keys are rebound.
     */
    private Radix radix = Radix.DEC;
    private MaterialButton binButton,decButton,hexButton,octButton;
    private RecyclerView keyboardRecycler;
    private TextView inputView,binView,decView,hexView,octView,defaultZeroView;

    private enum Radix {
        BIN, OCT, DEC, HEX
    }

    /**
     * Sets the radix before notifying the adapter so every rebound key is enabled or disabled for
     * the new base. Clearing the input afterwards stops digits typed under the old base, such as 9
     * after switching to octal, from reaching the parser.
     */
    private void onRadixSelected(Radix targetRadix,View view){
        this.setRadix(targetRadix);
        this.keyboardAdapter.notifyDataSetChanged();
        this.updateButtonTints(view);
        inputView.setText("");
    }

    /**
     * Maps the enum to the numeric base passed to BigInteger. The default branch only satisfies
     * the compiler, since all four constants have a case.
     */
    private int getRadixValue(Radix targetRadix){
        switch (targetRadix){
            case BIN:
                return 2;
            case OCT:
                return 8;
            case DEC:
                return 10;
            case HEX:
                return 16;
            default:
                return -1;
        }
    }

    private void setRadix(Radix newRadix){
        radix = newRadix;
    }

    /**
     * Receives the tapped radix button. View does not override equals, so only that same instance
     * gets the accent tint, and the other three get the fixed color value.
     */
    private void updateButtonTints(View view){
        MaterialButton[] buttons = new MaterialButton[]{binButton,octButton,hexButton,decButton};
        for (Button button : buttons) {
            boolean active = button.equals(view);
            button.getBackground().setTint(active ? ColorUtil.getColorAccent(activity) : -6381922);
        }
    }

    /**
     * Called only for non-empty input, because new BigInteger("") throws NumberFormatException.
     * Each result is parsed from the same text in the current base. For example, "FF" in HEX gives
     * 11111111, 377, 255 and ff; the hex output is lower case.
     */
    @SuppressLint("SetTextI18n")
    private void updateConversions(){
        String input = inputView.getText().toString();
        int radixValue =getRadixValue(radix);
        binView.setText(new BigInteger(input, radixValue).toString(2));
        octView.setText(new BigInteger(input, radixValue).toString(8));
        decView.setText(new BigInteger(input, radixValue).toString(10));
        hexView.setText(new BigInteger(input, radixValue).toString(16));
    }

    private void setupKeyboard() {
        // Builds 18 keys in grid order: 1 2 3 A B, 4 5 6 C D, 7 8 9 E F, then 0 CLR DEL on a
        // shorter last row.
        List<String> keys = new ArrayList<>();
        // Two hex digits follow 3, 6 and 9 so that each row of the five-column grid is filled
        for (int i = 1; i <= 9; i++) {
            keys.add(String.valueOf(i));
            if (i == 3) {
                keys.add("A");
                keys.add("B");
            } else if (i == 6) {
                keys.add("C");
                keys.add("D");
            } else if (i == 9) {
                keys.add("E");
                keys.add("F");
            }
        }
        keys.add("0");
        keys.add("CLR");
        keys.add("DEL");

        keyboardRecycler.setLayoutManager(new GridLayoutManager(activity, 5));

        // The anonymous adapter reads the outer radix field on each bind, so notifyDataSetChanged
        // is enough to refresh which keys are usable.
        this.keyboardAdapter = new BaseRecyclerAdapter<String>(activity, keys, R.layout.list_item_keyboard) {

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                TextView textView = (TextView) holder.findView(R.id.num_tvw);
                String key = this.data.get(position);
                textView.setText(key);
                // Only the two command keys get the accent color; every digit and letter is black.
                textView.setTextColor(this.data.get(position).equals("DEL") || this.data.get(position).equals("CLR") ?
                                ColorUtil.getColorAccent(DecimalActivity.this.activity) : // 对于 "DEL" 和 "CLR" 键
                                Color.BLACK                   // 对于其他键
                );
                switch (radix) {
                    case BIN:
                        // In binary only 0 and 1 and the multi-character keys (CLR, DEL) stay
                        // active.
                        if (!(key.equals("0")) && !(key.equals("1"))) {
                            // The early return keeps the enableKey call below from re-enabling a
                            // key such as 2 or A.
                            if (key.length() == 1) {
                                this.disableKey(textView);
                                return;
                            }
                        }
                        this.enableKey(textView);
                        break;
                    case OCT:
                        // matches() needs the whole key to be one of A to F, 8 or 9, so CLR and
                        // DEL never match and stay enabled.
                        if (Pattern.compile("[A-F8-9]").matcher(key).matches()) {
                            this.disableKey(textView);
                        } else {
                            this.enableKey(textView);
                        }
                        break;
                    case DEC:
                        // Disables only the single letters A to F; the length check leaves CLR and
                        // DEL enabled.
                        if (Pattern.compile("[a-zA-Z]").matcher(key).matches() && key.length() == 1) {
                            this.disableKey(textView);
                        } else {
                            this.enableKey(textView);
                        }
                        break;
                    case HEX:
                        this.enableKey(textView);
                        break;
                }
            }

            // Every bind sets alpha and the enabled state explicitly, because recycled item views
            // keep whatever state they were last given.
            private void enableKey(TextView textView){
                textView.setAlpha(1.0f);
                textView.setEnabled(true);
            }

            private void disableKey(TextView textView) {
                // Dims a disabled key to 30% opacity.
                textView.setAlpha(0.3f);
                textView.setEnabled(false);
            }
        };
    }

    @Override
    protected void initUI() {
        this.fullscreen();
        this.setContentView(R.layout.activity_decimal);
        // Looks up the keypad grid here so setupKeyboard can attach a layout manager to it.
        keyboardRecycler = findViewById(R.id.keyboard_recycler_vw);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupKeyboard must run before setAdapter and setItemActionListener below. Both use
        // keyboardAdapter, which stays null until then.
        setupKeyboard();
        defaultZeroView = findViewById(R.id.default_zero_tvw);
        keyboardRecycler.setAdapter(keyboardAdapter);
        binView = findViewById(R.id.bin_tvw);
        octView = findViewById(R.id.oct_tvw);
        decView = findViewById(R.id.dec_tvw);
        hexView = findViewById(R.id.hex_tvw);
        binView.setLetterSpacing(0.1f);
        octView.setLetterSpacing(0.1f);
        decView.setLetterSpacing(0.1f);
        hexView.setLetterSpacing(0.1f);
        // Each result view gets its own listener, which copies whatever text that view currently
        // shows.
        binView.setOnClickListener(new CopyClickListener());
        octView.setOnClickListener(new CopyClickListener());
        decView.setOnClickListener(new CopyClickListener());
        hexView.setOnClickListener(new CopyClickListener());
        this.binButton = findViewById(R.id.decimal_bin_btn);
        this.binButton.setOnClickListener(v -> onRadixSelected(Radix.BIN,v));
        this.decButton = findViewById(R.id.decimal_dec_btn);
        this.decButton.setOnClickListener(v -> onRadixSelected(Radix.DEC,v));
        this.hexButton = findViewById(R.id.decimal_hex_btn);
        this.hexButton.setOnClickListener(v -> onRadixSelected(Radix.HEX,v));
        this.octButton = findViewById(R.id.decimal_oct_btn);
        this.octButton.setOnClickListener(v -> onRadixSelected(Radix.OCT,v));
        this.inputView = findViewById(R.id.input_tvw);
        inputView.setLetterSpacing(0.15f);
        // All output updates pass through this watcher, including changes made by CLR, DEL and a
        // radix switch.
        this.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows the placeholder and blanks the results instead of parsing,
                // since BigInteger rejects an empty string.
                if (s.length() == 0) {
                    defaultZeroView.setVisibility(View.VISIBLE);
                    binView.setText("");
                    octView.setText("");
                    decView.setText("");
                    hexView.setText("");
                } else {
                    defaultZeroView.setVisibility(View.GONE);
                    updateConversions();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.keyboardAdapter.setItemActionListener(new BaseRecyclerAdapter.ItemActionListener() {
            @Override
            public void onItemLongClick(BaseRecyclerAdapter baseRecyclerAdapter, List list, View view, int position) {

            }

            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, List list, View view, int position) {
                // Each tap replaces the whole input text, which fires the watcher once per tap.
                String key = list.get(position).toString();
                String currentInput = inputView.getText().toString();
                if(key.equals("CLR")){
                    inputView.setText("");
                } else if(key.equals("DEL")){
                    // Guards DEL on empty input, where substring(0, -1) would throw. Otherwise DEL
                    // drops one character, so "1A" becomes "1".
                    if(currentInput.length() == 0) return;
                    inputView.setText(currentInput.substring(0,currentInput.length()-1));
                } else {
                    // Appends the key label, so the input holds upper-case hex letters, which
                    // BigInteger accepts in base 16.
                    inputView.setText(currentInput + key);
                }
            }
        });
    }

    /**
     * Shared by the four result views. A blank result, as shown while the input is empty, is not
     * copied and shows no toast.
     */
    private class CopyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(view instanceof TextView) {
                TextView view1 = (TextView) view;
                String sequence = view1.getText().toString();
                if (!(sequence.isEmpty())) {
                    AppUtil.copyToClipboard(sequence);
                    Toast.makeText(activity, R.string.copy_completed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
