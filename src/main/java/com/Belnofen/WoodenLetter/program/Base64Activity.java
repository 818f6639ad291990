/*
 * Lets the user Base64-encode or decode the text in the input field and shows the result in the
 * output field, from which the copy icon puts it on the clipboard. Encoding turns the input into
 * bytes with the platform default charset, and a failed decode clears the output before a fallback
 * attempt.
 */
package com.Belnofen.WoodenLetter.program;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.litesuits.common.assist.Base64;

public class Base64Activity extends BaseActivity {


  private EditText inputEdit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bid);
    inputEdit = findViewById(R.id.textEdtTxt);
    PerfectButton encodeBtn = findViewById(R.id.toBtn);
    PerfectButton decodeBtn = findViewById(R.id.reductionBtn);
    EditText outputEdit = findViewById(R.id.outEdtTxt);
    ImageView copyImgV = findViewById(R.id.copy_ivw);
    copyImgV.setOnClickListener(
        v -> {
          AppUtil.copyToClipboard(outputEdit.getText().toString());
          toast(R.string.copy_completed);
        });
    encodeBtn.setText(R.string.encode);
    decodeBtn.setText(R.string.decode);
    ((Toolbar) findViewById(R.id.toolbar)).setTitle(R.string.Base64编码转换);

    inputEdit.setHint(R.string.input_content_hint);
    outputEdit.setHint(R.string.conversion_output);

    encodeBtn.setOnClickListener(
        (l) -> {
          String input = inputEdit.getText().toString();
          // Flags of 0 are passed, and the encoded bytes are turned back into text with the
          // default charset.
          outputEdit.setText(new String(Base64.encode(input.getBytes(), 0)));
        });
    decodeBtn.setOnClickListener(
        v -> {
          String s = inputEdit.getText().toString();
          try {
            outputEdit.setText(new String(Base64.decode(s, 0)));
            // Returning on success means the fallback below runs only after a failed decode.
            return;
          } catch (IllegalArgumentException e) {
            // Clearing here keeps an earlier result from staying on screen when no fallback is
            // tried or when the fallback fails too.
            outputEdit.setText("");
          }
          // Input starting with "/" that cannot be decoded as it is has every "/" removed.
          if (s.startsWith("/")) {
            try {
              outputEdit.setText(new String(Base64.decode(s.replace("/", ""), 0)));
            } catch (IllegalArgumentException e) {
              outputEdit.setText("");
            }
          }
        });
  }
}
