/*
 * Inflates the daily news layout and looks up its title, weekday text, progress bar, list and
 * share button once, in the constructor. The root NestedScrollView is also exposed as the page's
 * scroll view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

/** Views of the daily news page (fragment_daily_news): title, weekday, progress, the news list and share. */
public final class DetailBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final NestedScrollView scrollView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialButton share;

    private DetailBinding(NestedScrollView rootView) {
        this.rootView = rootView;
        // The scroll view is the layout's root, so both fields hold the same view.
        this.scrollView = rootView;
        // findViewById returns null for an id that is absent from the layout, so each of these
        // fields may be null.
        this.titleView = rootView.findViewById(R.id.title);
        this.subtitleView = rootView.findViewById(R.id.sub_title_tvw);
        this.progressBar = rootView.findViewById(R.id.progressbar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.share = rootView.findViewById(R.id.share);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DetailBinding inflate(LayoutInflater inflater) {
        // The cast fails with ClassCastException if the layout's root is not a NestedScrollView; a
        // null parent means the root's own layout params are not applied.
        return new DetailBinding((NestedScrollView) inflater.inflate(R.layout.fragment_daily_news, null, false));
    }
}
