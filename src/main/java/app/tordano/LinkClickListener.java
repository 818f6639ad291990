/*
 * Opens a fixed web address through ClipboardUtil.openUrl, using the fragment's context, when its
 * view is clicked.
 */
package app.tordano;

import android.view.View;

import com.Belnofen.WoodenLetter.util.ClipboardUtil;

public final class LinkClickListener implements View.OnClickListener {
    public final int mode;
    public final TordanoFragment fragment;

    public LinkClickListener(TordanoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so mode has no effect on the result. requireContext
        // throws IllegalStateException if the fragment is not attached.
        switch (this.mode) {
            case 0:
                ClipboardUtil.openUrl(this.fragment.requireContext(), "http://tordano.com", false);
                return;
            default:
                ClipboardUtil.openUrl(this.fragment.requireContext(), "http://tordano.com", false);
                return;
        }
    }

}
