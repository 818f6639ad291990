/*
 * Abstract data-binding base holding nine final view references, including a WheelPageScrollView
 * and a LuckyPlateView, for one layout. Each field is set once from the constructor argument in
 * the same position, and callers read the fields directly.
 */
package app.ui.binding;

import android.view.View;

public abstract class TurntableBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int sDefaultIndex = 0;
    public final android.widget.LinearLayout mLayout;
    public final androidx.appcompat.widget.AppCompatImageView mTitleCardImage;
    public final androidx.appcompat.widget.AppCompatTextView mTitleText;
    public final androidx.appcompat.widget.AppCompatTextView mSubtitleText;
    public final cn.lanrofen.view.turntableview.WheelPageScrollView mWheelView;
    public final android.widget.TextView mResultText;
    public final com.google.android.material.card.MaterialCardView mTitleCard;
    public final androidx.appcompat.widget.AppCompatTextView mTrialStatus;
    public final cn.lanrofen.view.turntableview.LuckyPlateView mTurntable;

    /**
     * Arguments must arrive in this exact order. titleText, subtitleText and trialStatus are all
     * AppCompatTextView, so a swapped pair would still compile but bind the wrong view.
     */
    public TurntableBaseBinding(View root
      , android.widget.LinearLayout layout
      , androidx.appcompat.widget.AppCompatImageView titleCardImage
      , androidx.appcompat.widget.AppCompatTextView titleText
      , androidx.appcompat.widget.AppCompatTextView subtitleText
      , cn.lanrofen.view.turntableview.WheelPageScrollView wheelView
      , android.widget.TextView resultText
      , com.google.android.material.card.MaterialCardView titleCard
      , androidx.appcompat.widget.AppCompatTextView trialStatus
      , cn.lanrofen.view.turntableview.LuckyPlateView turntable
    ) {
        // No binding component and zero local observable fields.
        super(null, root, 0);
        this.mLayout = layout;
        this.mTitleCardImage = titleCardImage;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mWheelView = wheelView;
        this.mResultText = resultText;
        this.mTitleCard = titleCard;
        this.mTrialStatus = trialStatus;
        this.mTurntable = turntable;
    }

}
