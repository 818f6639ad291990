/*
 * Reacts to a fragment result on behalf of a MineFragment, using a kind chosen at construction.
 * Kind 0 refreshes the custom pack cards. Any other kind writes the current list-style name into
 * the list-style item's subtitle and has the hosting MainActivity refresh its list style. The
 * request key and bundle are ignored.
 */
package app.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import com.Belnofen.WoodenLetter.MainActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ui.shell.PackCardsPanel;

public final class MineItemUpdater implements FragmentResultListener {

    public final int kind;
    public final MineFragment fragment;

    public MineItemUpdater(MineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (kind) {
            case 0: {
                PackCardsPanel packCardsPanel = fragment.getCustomPacksController();
                // With no panel, the result is dropped.
                if (packCardsPanel != null) {
                    packCardsPanel.refreshCards();
                }
                break;
            }
            default: {
                MineFragment mineFragment = fragment;
                View view = mineFragment.getView();
                // Each lookup is null-checked: without a view, item or subtitle, the label update
                // is skipped, but the activity refresh below still runs.
                if (view != null) {
                    View findViewById = view.findViewById(R.id.item_list_style);
                    if (findViewById != null) {
                        TextView textView = (TextView) findViewById.findViewById(R.id.tv_mine_item_subtitle);
                        if (textView != null) {
                            textView.setText(mineFragment.getListStyleName());
                        }
                    }
                }
                FragmentActivity activity = mineFragment.getActivity();
                // A detached fragment or a different host activity gives null, which skips the
                // refresh.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    MainActivity.refreshListStyle(mainActivity);
                }
                break;
            }
        }
    }

}
