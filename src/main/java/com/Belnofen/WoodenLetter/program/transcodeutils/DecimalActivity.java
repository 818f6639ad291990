/*
 * Converts a number typed on an on-screen keypad between binary, octal, decimal and hexadecimal,
 * and shows all four forms at once. A base button sets the current base, rebinds the keypad so
 * digits that base cannot use are dimmed and disabled, and clears the input. Each key press edits
 * the input text, and its text watcher either shows the placeholder zero or reparses the whole
 * input with BigInteger to fill the four result views. Tapping a result copies it to the
 * clipboard.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils;

import android.annotation.SuppressLint;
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
import com.Belnofen.WoodenLetter.adapter.GenericAdapter;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ColorUtil;
import com.google.android.material.button.MaterialButton;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 二进制，十六进制，八进制，十进制...的转换。
 */
public class DecimalActivity extends BaseActivity {
	// 目前为止是什么进制，默认十进制。
	private NumberBase currentBase = NumberBase.DEC;

	// 数字键盘的 RecyclerView.
	private RecyclerView keyboardRecycler;
	// 数字键盘的 Adapter.
	private GenericAdapter<String> keyboardAdapter;
	// 二进制按钮，十六进制按钮，八进制按钮，十进制按钮。
	private MaterialButton hexButton, decButton, binButton, octButton;

	// 实时显示输入数字的 TextView。
	private TextView inputView;
	// 输入二进制，八进制，十进制，十六进制对应的转换字符 TextView。
	private TextView binView, octView, decView, hexView, defaultZeroView;

	/**
	 * 根据 enum 返回各个进制的值。
	 */
	private int getRadix(NumberBase base) {
		// Every current constant has a case, so the -1 after the switch is not reached for them.
		switch (base) {
			case BIN:
				return 2;
			case OCT:
				return 8;
			case DEC:
				return 10;
			case HEX:
				return 16;
		}
		return -1;
	}

	// 当按下进制按钮时。
	private void onBaseSelected(NumberBase base, View view) {
		setCurrentBase(base);
		// Rebinding every key makes onBindViewHolder re-check each key against the new base.
		keyboardAdapter.notifyDataSetChanged();
		highlightButton(view);
		// Clearing fires the text watcher, which blanks the outputs, so text typed in the old base
		// is never parsed with the new radix, for example "19" after switching to binary.
		inputView.setText("");
	}

	// 设置当前进制。
	private void setCurrentBase(NumberBase base) {
		currentBase = base;
	}

	// 进制按钮状态变化。
	private void highlightButton(View view) {
		for (Button b : new Button[]{binButton, octButton, hexButton, decButton}) {
			boolean selected = b.equals(view);
			// Only the clicked button gets the accent tint; the others go back to grey.
			b.getBackground().setTint(selected ? ColorUtil.getColorAccent(activity) : 0xff9e9e9e);
		}
	}

	// 实时更新转换后的数字。
	@SuppressLint("SetTextI18n")
	private void updateConversions() {
		// Only called with non-empty text, and the enabled keys only allow digits valid in the
		// current radix, so the parse succeeds.
		String input = inputView.getText().toString();
		int radix = getRadix(currentBase);
		// For example, "1F" in HEX parses as 31 and gives "11111", "37", "31" and "1f", since
		// BigInteger prints hex in lowercase.
		binView.setText(new BigInteger(input, radix).toString(2));
		octView.setText(new BigInteger(input, radix).toString(8));
		decView.setText(new BigInteger(input, radix).toString(10));
		hexView.setText(new BigInteger(input, radix).toString(16));
	}

	// 生成键盘。
	private void setupKeyboard() {
		// In the five-column grid this gives rows 1 2 3 A B, 4 5 6 C D, 7 8 9 E F, then 0 CLR DEL,
		// for 18 keys.
		List<String> keys = new ArrayList<>();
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

		keyboardAdapter = new GenericAdapter<String>(activity, keys, R.layout.list_item_keyboard) {
			// 设置按钮透明状态。
			private void dimKey(TextView key) {
				key.setAlpha(0.3f);
				key.setEnabled(false);
			}

			private void enableKey(TextView key) {
				key.setAlpha(1f);
				key.setEnabled(true);
			}

			// 如果按钮为 DEL 或者 CLR，改变文字颜色。
			@Override
			public void onBindViewHolder(final GenericViewHolder holder, int position) {
				TextView numTextView = (TextView) holder.getView(R.id.num_tvw);
				String key = data.get(position);
				numTextView.setText(key);

				numTextView.setTextColor(data.get(position).equals("DEL") || data.get(position).equals("CLR") ? ColorUtil.getColorAccent(DecimalActivity.this.activity) : 0xff000000);

				switch (currentBase) {
					case BIN:
						// Any single-character key other than 0 and 1 is dimmed; CLR and DEL are
						// longer, so they break out and stay enabled.
						if (!key.equals("0") && !key.equals("1")) {
							if (key.length() == 1) {
								dimKey(numTextView);
								return;
							}
							break;
						}
						break;
					case OCT:
						// matches() needs the whole key to be one character from A-F, 8 or 9, so
						// CLR and DEL never match.
						String regx = "[A-F8-9]";
						Pattern p = Pattern.compile(regx);
						Matcher m = p.matcher(key);
						if (m.matches()) {
							dimKey(numTextView);
							return;
						}
						break;
					case DEC:
						regx = "[a-zA-Z]";
						p = Pattern.compile(regx);
						m = p.matcher(key);
						// The length check keeps CLR and DEL, which are also letters, enabled.
						if (m.matches() && key.length() == 1) {
							dimKey(numTextView);
							return;
						}
						break;
					case HEX:
						// 不过滤。
				}

				// Views are recycled and rebound, so a key dimmed under an earlier base must be
				// enabled again here.
				enableKey(numTextView);
			}
		};
	}

	@Override
	protected void initUI() {
		fullscreen();
		setContentView(R.layout.activity_decimal);

		// setupKeyboard reads this field, so it has to be assigned before setupKeyboard runs.
		keyboardRecycler = findViewById(R.id.keyboard_recycler_vw);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Creates keyboardAdapter, which the adapter and click-listener calls below need.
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

		// 当点击数字时复制。
		binView.setOnClickListener(new CopyClickListener());
		octView.setOnClickListener(new CopyClickListener());
		decView.setOnClickListener(new CopyClickListener());
		hexView.setOnClickListener(new CopyClickListener());

		binButton = findViewById(R.id.decimal_bin_btn);
		binButton.setOnClickListener(v -> onBaseSelected(NumberBase.BIN, v));
		decButton = findViewById(R.id.decimal_dec_btn);
		decButton.setOnClickListener(v -> onBaseSelected(NumberBase.DEC, v));
		hexButton = findViewById(R.id.decimal_hex_btn);
		hexButton.setOnClickListener(v -> onBaseSelected(NumberBase.HEX, v));
		octButton = findViewById(R.id.decimal_oct_btn);
		octButton.setOnClickListener(v -> onBaseSelected(NumberBase.OCT, v));

		inputView = findViewById(R.id.input_tvw);
		inputView.setLetterSpacing(0.15f);

		inputView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each keypad press sets the whole text, so this runs once per press.
				if (s.length() == 0) {
					// 如果输入文字长度为0，显示默认显示的 0，并且清空所有输出转换。
					defaultZeroView.setVisibility(View.VISIBLE);
					binView.setText("");
					octView.setText("");
					decView.setText("");
					hexView.setText("");
				} else {
					// 如果输入文字长度不为0，将默认显示的 0 隐藏，实时更新转换。
					defaultZeroView.setVisibility(View.GONE);
					updateConversions();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// GenericAdapter 的点击事件。
		keyboardAdapter.setOnItemClickListener(new GenericAdapter.OnItemClickListener() {
			@Override
			public void onItemLongClick(GenericAdapter adapter, List data, View view, int position) {

			}

			@Override
			public void onItemClick(GenericAdapter adapter, List data, View view, int position) {
				// 记录点击位置key的值。
				String key = data.get(position).toString();
				if (key.equals("CLR")) {
					// 清空即将输出的数字。
					inputView.setText("");
				} else if (key.equals("DEL")) {
					// Without this check, an empty input would call substring(0, -1) and throw.
					if (inputView.getText().length() == 0)
						return;
					// 删除上一个，如果长度为1时，直接显示空。
					inputView.setText(inputView.getText().toString().substring(0, inputView.getText().length() - 1));
				} else {
					// Appends the key, for example "10" then "1" gives "101".
					inputView.setText(inputView.getText() + key);
				}
			}
		});

	}

	// 枚举各个进制。
	private enum NumberBase {BIN, OCT, DEC, HEX}

	// 每个转换后的 TextView 点击时复制到剪贴板。
	private class CopyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Only text views carry a value to copy.
			if (!(view instanceof TextView)) return;

			TextView textView = (TextView) view;
			String content = textView.getText().toString();
			// Result views are blank while the input is empty, so nothing is copied then.
			if (content.isEmpty()) return;

			AppUtil.copyToClipboard(content);
			Toast.makeText(activity, R.string.copy_completed, Toast.LENGTH_SHORT).show();
		}
	}
}
