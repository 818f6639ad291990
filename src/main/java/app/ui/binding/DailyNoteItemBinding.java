/*
 * Defines the views of a daily note list item and the flags that decide how it looks: checked,
 * compact, expanded, home and show-more. Only checked, home and show-more have setters here, and a
 * subclass turns their changes into view updates. Compact and expanded are plain public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanrofen.view.DailyNotePreviewCard;

public abstract class DailyNoteItemBinding extends ViewDataBinding {
    public boolean checked;
    public boolean compact;
    public boolean expanded;
    public boolean home;
    public final ImageView iconImage;
    public final ImageView moreIcon;
    public final DailyNotePreviewCard previewCard;
    public boolean showMore;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView titleText;
    public static final int LAYOUT_VERSION = 0;

    public DailyNoteItemBinding(View view, ImageView imageView, final TextView textView, TextView textView2, ImageView imageView2, TextView textView3, DailyNotePreviewCard dailyNotePreviewCard) {
        super(null, view, 0);
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.moreIcon = imageView2;
        this.summaryText = textView3;
        this.previewCard = dailyNotePreviewCard;
    }

    /**
     * Takes no argument, so it can switch the item into home mode but never back out of it.
     */
    public abstract void setHome();

    public abstract void setChecked(boolean z);

    public abstract void setShowMore(boolean z);
}
