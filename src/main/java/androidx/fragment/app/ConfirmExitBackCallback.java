package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingEditActivity;

/**
 * Back-press callback picked by kind; it is enabled from the start. Kind 3 asks the bookkeeping
 * editor to confirm leaving (it keeps unsaved changes behind a dialog). The flag belongs to kinds
 * that this app does not create, so kind 3 does not read it.
 */
public final class ConfirmExitBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public ConfirmExitBackCallback(int kind, Object target, boolean flag) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 3) {
            ((BookkeepingEditActivity) target).confirmExit();
        }
    }
}
