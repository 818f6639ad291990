/*
 * A card-coloured frame that inflates a search bar row and wires its three children: a left icon,
 * a text field and a right icon. Clicks on either icon, editor actions and text changes each go to
 * a dispatcher object built with this bar and an integer code. The bar also holds a search
 * listener and an opened flag, set through setSearchBarListener and setOpened.
 */
package cn.lanrofen.view;

import app.ui.SearchBarClickListener;
import app.ui.SearchTarget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.TextChangeDispatcher;
import com.Belnofen.WoodenLetter.program.EditorActionDispatcher;

public class SearchBar extends FrameLayout {
    public static final int defaultMode;
    public final Context context;
    public final AppCompatImageView leftIcon;
    public final AppCompatEditText editText;
    public final AppCompatImageView rightIcon;
    public View innerView;
    public SearchTarget searchListener;
    public final SearchBar self = this;
    public boolean opened;

    static {
        defaultMode = 0;
    }

    public SearchBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        setBackgroundResource(R.color.cardBackground);

        @SuppressLint("InflateParams")
        LinearLayout container = (LinearLayout) LayoutInflater
                .from(context)
                .inflate(R.layout.search_bar, null);

        addView(container);

        // Children are taken by position, so the search_bar layout must keep icon, field and icon
        // in that order and of these types, or the casts fail.
        leftIcon = (AppCompatImageView) container.getChildAt(0);
        editText = (AppCompatEditText) container.getChildAt(1);
        rightIcon = (AppCompatImageView) container.getChildAt(2);

        // Both icons use the same listener class, told apart by code 0 for the right icon and 1
        // for the left.
        rightIcon.setOnClickListener(new SearchBarClickListener(this, 0));
        leftIcon.setOnClickListener(new SearchBarClickListener(this, 1));
        editText.setOnEditorActionListener(new EditorActionDispatcher( 8, this));
        editText.addTextChangedListener(new TextChangeDispatcher( 22,
                this));
    }
    public void setSearchBarListener(SearchTarget searchBarListener) {
        searchListener = searchBarListener;
    }

    /**
     * Static and package-private, so code in this package can set the flag on a given bar.
     */
    static void setOpened(SearchBar bar, boolean opened) {
        bar.opened = opened;
    }
}
