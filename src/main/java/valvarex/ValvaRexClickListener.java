/*
 * Routes a click on the widget settings screen to one of two static handlers on the settings
 * activity, picked by an action code fixed at construction.
 */
package valvarex;

import android.view.View;

import com.Belnofen.WoodenLetter.app.widget.clock.ValvaRexWidgetSettingsActivity;

public final class ValvaRexClickListener implements View.OnClickListener {
    /**
     * Only 0 is special, so any other code, such as 5, saves.
     */
    public final int action ;
    
    public final ValvaRexWidgetSettingsActivity activity ;

    public ValvaRexClickListener(ValvaRexWidgetSettingsActivity valvaRexWidgetSettingsActivity, int i) {
        this.action = i ;
        this.activity = valvaRexWidgetSettingsActivity ;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes back; every other action saves.
        switch (action) {
            case 0:
                ValvaRexWidgetSettingsActivity.closeActivity(this.activity, view);
                // Returning here stops a back click from also running the save below.
                return;
            default:
                break;
        }
        ValvaRexWidgetSettingsActivity.onSaveClicked(this.activity, view);
    }
}
