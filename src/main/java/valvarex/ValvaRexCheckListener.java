/*
 * Forwards a toggle on the widget settings screen to one of two static handlers of the settings
 * activity, picked by an index fixed when the listener is built, passing the activity along.
 */
package valvarex;

import android.widget.CompoundButton;

import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidgetSettingsActivity;

public final class ValvaRexCheckListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * Any value other than 0, negatives included, selects the seconds handler.
    */
   public final int checkIndex;
   public final ValvaRexWidgetSettingsActivity settingsActivity;

   public ValvaRexCheckListener(ValvaRexWidgetSettingsActivity activity, int i) {
      this.checkIndex = i;
      this.settingsActivity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // Index 0 goes to the first handler, every other index to the second.
      switch(this.checkIndex) {
      case 0:
         ValvaRexWidgetSettingsActivity.onUse24HourChanged(this.settingsActivity, button, isChecked);
         return;
      default:
         ValvaRexWidgetSettingsActivity.onShowSecondsChanged(this.settingsActivity, button, isChecked);
         return;
      }
   }
}
