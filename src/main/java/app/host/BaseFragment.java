package app.host;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.Belnofen.WoodenLetter.R;

/**
 * Base of the tool fragments that a host activity with the activity_general layout shows. The
 * host keeps its app bar hidden until a fragment asks for it.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shows the host's app bar and makes its toolbar the action bar. Does nothing in a host
     * without the general toolbar.
     */
    public void enableToolbar() {
        AppCompatActivity host = (AppCompatActivity) requireActivity();
        Toolbar toolbar = host.findViewById(R.id.general_toolbar);
        if (toolbar == null) return;
        host.setSupportActionBar(toolbar);
        View appBar = host.findViewById(R.id.general_appbar);
        if (appBar != null) appBar.setVisibility(View.VISIBLE);
    }

    /** The host's progress bar under the toolbar, or null in a host without one. */
    public View getProgressbar() {
        return requireActivity().findViewById(R.id.progress_bar);
    }

    /**
     * Sets the host activity's title and its action bar's: the host's setSupportActionBar gives
     * the bar a title of its own, which the activity's title no longer changes.
     */
    public void setTitle(int titleRes) {
        requireActivity().setTitle(titleRes);
        ActionBar bar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (bar != null) bar.setTitle(titleRes);
    }
}
