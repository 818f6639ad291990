/*
 * Updates a TextInputLayout on each text change according to the type fixed at construction;
 * afterTextChanged and beforeTextChanged do nothing beyond reading the type. Type 0 sets the start
 * icon from the account text: phone when it is only digits, email when it contains "@", otherwise
 * a generic account icon. Other types never set an error and only clear one already shown, so
 * errors must be set by other code. The default branch accepts text matching the same format
 * pattern that InputFocusValidator uses for type 0.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import text.RegexMatchResult;
import text.RegexPattern;

public final class InputTextWatcher implements TextWatcher {
   public final int type;
   public final TextInputLayout layout;

   public InputTextWatcher(TextInputLayout textInputLayout, int i) {
      this.type = i;
      this.layout = textInputLayout;
   }

   private final void afterAccountChanged(Editable editable) {
   }

   private final void afterLengthChanged(Editable editable) {
   }

   private final void afterFormatChanged(Editable editable) {
   }

   private final void beforeAccountChanged(int start, int count, int after, CharSequence s) {
   }

   private final void beforeFormatChanged(int start, int count, int after, CharSequence s) {
   }

   private final void beforeLengthChanged(int start, int count, int after, CharSequence s) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      int currentType = this.type;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      int currentType = this.type;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch (this.type) {
         case 0:
            // Spaces are removed first, so "138 0000" counts as digits only and gets the phone
            // icon.
            String text = s.toString().replace(" ", "");
            // matches() needs the whole text to be digits; empty text fails here and, having no
            // "@", ends with the account icon.
            if (Pattern.compile("\\d+").matcher(text).matches()) {
               this.layout.setStartIconDrawable(R.drawable.ic_phone_android_black_24dp);
               return;
            }

            // Checked only after the digit test, so "12@3" gets the email icon and "123" keeps the
            // phone icon.
            if (text.contains("@")) {
               this.layout.setStartIconDrawable(R.drawable.ic_email_gray_24dp);
               return;
            }

            this.layout.setStartIconDrawable(R.drawable.ic_account_circle_gray_24dp);
            break;
         case 1:
            // Runs only while the layout's error is enabled. This branch only ever clears the
            // error; it never sets one.
            if (this.layout.isErrorEnabled()) {
               String value = String.valueOf(s);
               if (value.length() >= 6 && value.length() <= 16 || this.layout.getEditText().getText().length() == 0) {
                  this.layout.setError(null);
               }
            }
            break;
         default:
            // As in type 1, this runs only while the error is enabled.
            if (this.layout.isErrorEnabled()) {
               String value = String.valueOf(s);
               RegexMatchResult match = new RegexPattern("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9\\&\\,\\.\\,_\\@\\{\\}\\[\\]\\/\\|\\\\\\~\\`\\!\\#\\$\\%\\^\\(\\)\\-\\=\\?\\:\\;]{6,16}$")
                     .match(value);
               // Clears the error when the text matches the pattern (for example "abc123") or the
               // field is empty; a failing value such as "123456" leaves the current error in
               // place.
               if ((match != null ? match.getValue() : null) != null || this.layout.getEditText().getText().length() == 0) {
                  this.layout.setError(null);
               }
            }
      }

   }
}
