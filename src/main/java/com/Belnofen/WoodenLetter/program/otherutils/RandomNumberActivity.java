/*
 * Draws random integers between an entered minimum and maximum and shows them either as one text
 * result or as a set of chips, with a switch deciding whether repeats are allowed. The generate
 * button runs generate, which checks the bounds and then calls getNumber once or generateNumbers
 * for the count given by getCount. The results list is the shared state: generate clears it, both
 * paths fill it, getNumber checks it for repeats, and the copy button joins it with newlines.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.ui6.MessageUtils;
import app.util4.AppContext;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.utils.RandomUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class RandomNumberActivity extends BaseActivity {
    private View copyButton;
    /**
     * Holds the numbers from the latest generate, in the order drawn.
     */
    private List<String> results = new ArrayList<>();
    /**
     * Mirrors the allow_repeat switch and starts true, so repeats are allowed until the switch
     * reports a change.
     */
    private boolean allowRepeat = true;
    private EditText countInput;
    private ChipGroup chipGroup;

    private void generateNumbers(BigInteger min, BigInteger max) {
        for (int i = 0; i < getCount(); i++) {
            // With repeats off, the loop stops once results holds max - min entries, which is
            // every integer in the range. For example, range 1..3 with count 5 gives max 4, so it
            // stops after 3 chips, and getNumber always has an unused value left.
            if (!allowRepeat && BigInteger.valueOf(results.size()).compareTo(max.subtract(min)) >= 0) {
                break;
            }
            String number = getNumber(min, max);
            results.add(number);
            chipGroup.addView(createChip(number));
        }
    }

    /**
     * Reads the wanted count from the count field. An empty field or a value below 1 yields 1, and
     * a value above 999 is clamped to 999 and written back into the field. Text that is not an int
     * makes Integer.parseInt throw NumberFormatException.
     */
    private int getCount() {
        String inputValue = countInput.getText().toString();
        if (inputValue.isEmpty()) {
            return 1;
        }
        int count = Integer.parseInt(inputValue);
        if (count < 1) {
            return 1;
        }
        if (count > 999) {
            countInput.setText("999");
            return 999;
        }
        return count;
    }

    /**
     * Draws a value with both bounds narrowed to int. When repeats are off, it redraws recursively
     * until the value is not already in results, so the caller must make sure at least one value
     * is still unused.
     */
    private String getNumber(BigInteger min, BigInteger max) {
        String number = String.valueOf(RandomUtil.getRandom(min.intValue(), max.intValue()));
        if (results.contains(number) && !allowRepeat) {
            return getNumber(min, max);
        }
        return number;
    }

    private void generate(AppCompatEditText maxInput, AppCompatEditText minInput, AppCompatTextView resultView, AppCompatButton generateButton, View v) {
        // Cleared first so the copy button and the repeat check see only this run's numbers, even
        // when a check below returns early.
        results.clear();
        if (maxInput.getText().toString().isEmpty() | minInput.getText().toString().isEmpty()) {
            Snackbar.make(maxInput, R.string.range_cannot_be_empty, 1500).show();
            return;
        }
        BigInteger min;
        BigInteger max;
        try {
            min = BigInteger.valueOf(Long.parseLong(minInput.getText().toString()));
            // max is kept one above the entered maximum. Entering 1 and 10 gives min 1 and max 11,
            // so max - min = 10 counts the integers 1..10, which is the limit generateNumbers
            // uses.
            max = BigInteger.valueOf(Long.parseLong(maxInput.getText().toString()) + 1);
        } catch (NumberFormatException e) {
            Snackbar.make(maxInput, R.string.value_empty_hint, 1500).show();
            return;
        }
        // getNumber takes Ints, so a bound an Int can't hold is refused rather than wrapped.
        if (min.bitLength() > 31 || max.bitLength() > 31) {
            Snackbar.make(maxInput, R.string.value_empty_hint, 1500).show();
            return;
        }
        // The copy button appears as soon as the bounds parse and fit, even if the range check
        // below then returns with results empty.
        copyButton.setVisibility(View.VISIBLE);
        // A minimum above the maximum stops here with nothing drawn. Equal entries such as 5 and 5
        // still pass, because max becomes 6.
        if (min.compareTo(max) >= 0) {
            return;
        }
        // A count of 1, including an empty count field, takes the single-result path, which also
        // relabels the button as regenerate.
        if (getCount() > 1) {
            // Old chips are removed so the group shows only this run.
            chipGroup.removeAllViews();
            generateNumbers(min, max);
            chipGroup.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
        } else {
            resultView.setVisibility(View.VISIBLE);
            chipGroup.setVisibility(View.GONE);
            String number = getNumber(min, max);
            results.add(number);
            resultView.setText(number);
            generateButton.setText(R.string.regenerate);
        }
    }

    private Chip createChip(String text) {
        Chip chip = new Chip(activity);
        chip.setText(text);
        chip.setTextSize(20);
        chip.setTextColor(Color.BLACK);
        chip.setChipBackgroundColorResource(R.color.colorAccent);
        return chip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_number);
        setSupportActionBar(findViewById(R.id.toolbar));

        AppCompatButton generateButton = findViewById(R.id.generate_button);
        AppCompatEditText minInput = findViewById(R.id.min_value);
        AppCompatEditText maxInput = findViewById(R.id.max_value);
        AppCompatTextView resultView = findViewById(R.id.result_text);
        countInput = findViewById(R.id.count_input);
        chipGroup = findViewById(R.id.chips_container);

        // The views are captured by the lambda rather than kept in fields, so generate receives
        // them as arguments on each click.
        generateButton.setOnClickListener(v -> generate(maxInput, minInput, resultView, generateButton, v));

        ((SwitchCompat) findViewById(R.id.allow_repeat)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                allowRepeat = isChecked;
            }
        });
        copyButton = findViewById(R.id.copy_btn);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the results with newlines and no trailing newline. Empty results copy an
                // empty string and still show the success toast.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < results.size(); i++) {
                    sb.append(results.get(i));
                    if (i < results.size() - 1) {
                        sb.append("\n");
                    }
                }
                AppContext.copyText(sb.toString());
                MessageUtils.showShortToastRes(activity, R.string.succeed_copy);
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
