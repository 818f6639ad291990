/*
 * Abstract data-binding base for a layout with a progress bar, a RecyclerView, a NestedScrollView,
 * a share button and two text views. Each final field is assigned once from its constructor
 * argument.
 */
package app.ui.binding;

import android.view.View;

public abstract class ProgressListBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int sDefaultIndex = 0;
    public final androidx.core.widget.ContentLoadingProgressBar mProgressBar;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final androidx.core.widget.NestedScrollView mScrollView;
    public final com.google.android.material.button.MaterialButton mShareButton;
    public final android.widget.TextView mSubTitleText;
    public final android.widget.TextView mTitleText;

    /**
     * subTitleTvw and title are both TextView, so swapping them at a call site still compiles but
     * binds the wrong view.
     */
    public ProgressListBaseBinding(View root
      , androidx.core.widget.ContentLoadingProgressBar progressbar
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , androidx.core.widget.NestedScrollView scrollView
      , com.google.android.material.button.MaterialButton share
      , android.widget.TextView subTitleTvw
      , android.widget.TextView title
    ) {
        // Zero local observable fields: this base tracks no observables.
        super(null, root, 0);
        this.mProgressBar = progressbar;
        this.mRecyclerView = recyclerView;
        this.mScrollView = scrollView;
        this.mShareButton = share;
        this.mSubTitleText = subTitleTvw;
        this.mTitleText = title;
    }

}
