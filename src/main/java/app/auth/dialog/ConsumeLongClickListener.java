/*
 * Returns true, consuming each long click so no further long-press handling runs.
 */
package app.auth.dialog;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
