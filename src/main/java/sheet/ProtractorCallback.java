package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom-sheet dialog; getPresenter gives its AppCompat delegate. */
public class ProtractorCallback extends BottomSheetDialog {
    public ProtractorCallback(Context context, int theme) {
        super(context, theme);
    }

    public Object getPresenter() {
        return getDelegate();
    }
}
