/*
 * Checks a password field in a TextInputLayout when the field loses focus, then shows or clears
 * the layout's error. Type 0 checks the text against a format pattern; any other type checks only
 * that the length is 6 to 16 characters. Empty text is skipped in both branches, so focus leaving
 * an empty field keeps any error already shown.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.view.View;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputLayout;

import text.RegexMatchResult;
import text.RegexPattern;

public final class InputFocusValidator implements View.OnFocusChangeListener {
   public final int type;
   public final TextInputLayout layout;

   public InputFocusValidator(TextInputLayout textInputLayout, int i) {
      this.type = i;
      this.layout = textInputLayout;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.type) {
         case 0:
            if (!hasFocus) {
               TextInputLayout textInputLayout = this.layout;
               String value = textInputLayout.getEditText().getText().toString();
               if (value.length() > 0) {
                  // The two lookaheads reject text made only of digits or only of letters, and the
                  // class holds letters, digits and listed symbols but no space: "abc123" passes,
                  // while "123456", "abcdef" and "abc 12" fail, as does anything outside 6 to 16
                  // characters.
                  RegexMatchResult match = new RegexPattern("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9\\&\\,\\.\\,_\\@\\{\\}\\[\\]\\/\\|\\\\\\~\\`\\!\\#\\$\\%\\^\\(\\)\\-\\=\\?\\:\\;]{6,16}$")
                        .match(value);
                  // A non-null match value counts as a valid format.
                  if ((match != null ? match.getValue() : null) != null) {
                     textInputLayout.setError(null);
                  } else {
                     textInputLayout.setError(textInputLayout.getContext().getString(R.string.prompt_password_format));
                  }
               }
            }
            return;
         default:
            if (!hasFocus) {
               TextInputLayout textInputLayout = this.layout;
               String value = textInputLayout.getEditText().getText().toString();
               if (value.length() > 0) {
                  // For example "abcde" (5) and a 17-character text get the length error, while
                  // "abcdef" (6) clears it.
                  if (value.length() < 6 || value.length() > 16) {
                     textInputLayout.setError(textInputLayout.getContext().getString(R.string.prompt_password_length));
                     return;
                  }

                  textInputLayout.setError(null);
               }
            }
      }

   }
}
