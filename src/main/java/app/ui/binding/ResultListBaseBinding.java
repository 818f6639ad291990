/*
 * Abstract data-binding base for a layout with a title text, two RecyclerViews and a LinearLayout
 * container. It also keeps a non-final ObservableBoolean field that starts as null.
 */
package app.ui.binding;

import android.view.View;

public abstract class ResultListBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int sDefaultIndex = 0;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public androidx.databinding.ObservableBoolean mViewModel;
    public final androidx.appcompat.widget.AppCompatTextView mTitleText;
    public final androidx.recyclerview.widget.RecyclerView mFirstList;
    public final androidx.recyclerview.widget.RecyclerView mSecondList;
    public final android.widget.LinearLayout mContainer;

    public ResultListBaseBinding(View root
      , androidx.appcompat.widget.AppCompatTextView titleText
      , androidx.recyclerview.widget.RecyclerView firstList
      , androidx.recyclerview.widget.RecyclerView secondList
      , android.widget.LinearLayout container
    ) {
        // Reserves two local observable-field slots in ViewDataBinding.
        super(null, root, 2);
        this.mTitleText = titleText;
        this.mFirstList = firstList;
        this.mSecondList = secondList;
        this.mContainer = container;
    }
}
