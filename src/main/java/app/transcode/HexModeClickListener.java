/*
 * Forwards a click to HexConvertActivity.selectBase with a number fixed by the listener's mode,
 * passing the clicked view along.
 */
package app.transcode;

import android.view.View;

import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity;

public final class HexModeClickListener implements View.OnClickListener {
    public final int mode;
    public final HexConvertActivity activity;

    public HexModeClickListener(HexConvertActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        HexConvertActivity activity = this.activity;
        // Mode maps 0 to 1, 1 to 3, 2 to 4 and any other value to 2; for example, mode 7 calls
        // selectBase(2, view).
        switch (i) {
            case 0:
                activity.selectBase(1, view);
                return;
            case 1:
                activity.selectBase(3, view);
                return;
            case 2:
                activity.selectBase(4, view);
                return;
            default:
                activity.selectBase(2, view);
                return;
        }
    }

}
