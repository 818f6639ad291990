/*
 * Handles taps on an exchange screen, with the action fixed by the mode given at construction.
 * Mode 0 copies the output field's text to the clipboard and shows a brief confirmation anchored
 * on the copy image view. Any other mode writes the hex-encoded MD5 of the input text into the
 * output field.
 */
package exchange.ui;

import android.view.View;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.otherutils.common.ExchangeActivity;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;
import com.litesuits.common.utils.HexUtil;
import com.litesuits.common.utils.MD5Util;

import widget.MessageBar;

public final class ExchangeClickListener implements View.OnClickListener {
   public final int mode;
   public final ExchangeActivity activity;
   public ExchangeClickListener(ExchangeActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 selects copying; every other value, such as 1 or -1, reaches the hashing branch.
      switch (this.mode) {
         case 0:
            // Copy the output text and confirm
            ExchangeActivity exchangeActivity = this.activity;
            ClipboardUtil.copy(exchangeActivity.outputEditText.getText().toString());
            MessageBar.make(exchangeActivity.copyResultImageView, R.string.message_copy_success, 1000).show();
            break;
         default:
            // Hash the input as hex-encoded MD5
            ExchangeActivity exchangeActivity2 = this.activity;
            // With empty input, the previous output stays in place and no hash is written.
            if (!exchangeActivity2.inputEditText.getText().toString().isEmpty()) {
               exchangeActivity2.outputEditText.setText(HexUtil.encodeHexStr(MD5Util.md5(exchangeActivity2.inputEditText.getText().toString())));
            }
            break;
      }
   }
}
