/*
 * Base binding for a media-info screen. It holds the image, action button, caption input, content
 * layout, progress bar and two cards as final fields. It also has two mutable fields, mediaInfo
 * and actionHandler, which MediaInfoBinding.executeBindings reads to fill texts, visibility and
 * click listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import cn.lanrofen.databinding.model.InsMediaInfoModel;

import com.Belnofen.WoodenLetter.program.otherutils.SpecHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * ins媒体信息视图绑定
 */
public abstract class MediaInfoBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final MaterialButton actionButton;
    public final AppCompatEditText captionInput;
    public final LinearLayout contentLayout;
    public final MaterialProgressBar progressBar;
    /**
     * In MediaInfoBinding this is the prompt card, and secondCard is the result card.
     */
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    /**
     * Plain field without a setter; assigning it requests no rebind, so the views change only
     * after a later executeBindings.
     */
    public InsMediaInfoModel.MediaInfo mediaInfo;
    /**
     * Presenter given to the three click listeners MediaInfoBinding builds; while it is null those
     * listeners are removed from the views.
     */
    public SpecHolder actionHandler;
    public static final int STATE_NONE = 0;

    public MediaInfoBaseBinding(View root,
                                AppCompatImageView imageView,
                                MaterialButton actionButton,
                                AppCompatEditText captionInput,
                                LinearLayout contentLayout,
                                MaterialProgressBar progressBar,
                                MaterialCardView firstCard,
                                MaterialCardView secondCard) {
        super(null, root, STATE_NONE);
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.captionInput = captionInput;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }
}
