/*
 * Holds final references to the icon, title and subtitle views of one choice list item; a concrete
 * subclass supplies the binding behaviour.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceItemBinding extends ViewDataBinding {
    public final AppCompatImageView choiceIcon;
    public final TextView choiceSubtitle;
    public final TextView choiceTitle;
    public static final int LAYOUT_VERSION = 0;

    /**
     * The first text view becomes the subtitle and the second becomes the title.
     */
    public ChoiceItemBinding(View view, AppCompatImageView appCompatImageView, final TextView textView, final TextView textView2) {
        super(null, view, 0);
        this.choiceIcon = appCompatImageView;
        this.choiceSubtitle = textView;
        this.choiceTitle = textView2;
    }

}
