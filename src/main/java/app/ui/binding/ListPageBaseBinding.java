/*
 * Holds the views of a list page as a data binding: a toolbar, a swipe-refresh layout, a
 * RecyclerView, two progress indicators, an extended floating action button, and a linear layout,
 * image, text and button. The static inflate builds an instance through DataBindingUtil, and the
 * constructor only stores the views it is given, without observing any field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ListPageBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final MaterialButton materialButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ExtendedFloatingActionButton fab;
    @NonNull
    public final TextView textView;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;

    static {
        NO_FLAGS = 0;
    }

    /** Inflates the list page (fragment_memorial_day), whose binding this is. */
    public static ListPageBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // With attach true the inflated root is added to parent; with false, parent only supplies
        // layout params. The generic result is inferred as ListPageBaseBinding, so the layout's
        // generated binding must extend this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.Belnofen.WoodenLetter.R.layout.fragment_memorial_day, parent, attach);
    }

    /**
     * Parameter order differs from field order: textView comes before fab and progressBar before
     * loadingBar, so callers must pass the views in this signature's order.
     */
    public ListPageBaseBinding(@NonNull View root, @NonNull LinearLayout linearLayout, @NonNull MaterialButton materialButton, @NonNull AppCompatImageView imageView, @NonNull TextView textView, @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialProgressBar progressBar, @NonNull ContentLoadingProgressBar loadingBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
        // No binding component and no observed local fields are set up.
        super(null, root, 0);
        this.linearLayout = linearLayout;
        this.materialButton = materialButton;
        this.imageView = imageView;
        this.fab = fab;
        this.textView = textView;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
