/*
 * Holds typed references to five child views of the fragment_handheld_danmaku_play layout and its
 * RelativeLayout root. Callers get an instance either by inflating the layout with one of the
 * inflate overloads or by passing an existing tree to bind, which all paths reach. bind finds
 * back, bottom_mask, horizontal_marquee_text, text and vertical_marquee_textView in that order,
 * and throws on the first absent one.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.lanrofen.view.MarqueeTextView;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.handhelddanmaku.VerticalMarqueeTextView;

import app.util.AppUtils;

public final class FragmentHandheldDanmakuPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    /**
     * Typed as a plain View, so bind accepts any view under bottom_mask.
     */
    @NonNull
    public final View bottomMask;

    @NonNull
    public final MarqueeTextView horizontalMarqueeText;

    @NonNull
    public final TextView text;

    @NonNull
    public final VerticalMarqueeTextView verticalMarqueeTextView;

    /**
     * Private; bind is the only caller and has already rejected null for every argument.
     */
    private FragmentHandheldDanmakuPlayBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView back,
                                               @NonNull View bottomMask, @NonNull MarqueeTextView horizontalMarqueeText,
                                               @NonNull TextView text,
                                               @NonNull VerticalMarqueeTextView verticalMarqueeTextView) {
        this.rootView = rootView;
        this.back = back;
        this.bottomMask = bottomMask;
        this.horizontalMarqueeText = horizontalMarqueeText;
        this.text = text;
        this.verticalMarqueeTextView = verticalMarqueeTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHandheldDanmakuPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is created detached and added by hand only when attachToParent is true. In that
     * case parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentHandheldDanmakuPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_handheld_danmaku_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHandheldDanmakuPlayBinding bind(@NonNull View rootView) {

        // Kept outside the labeled block so the code after it can tell which id was being looked
        // up when the break happened.
        int id;
        missingId: {
            id = R.id.back;

            AppCompatImageView back = (AppCompatImageView) AppUtils.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_mask;

            // Unlike the other lookups this one has no cast, so it cannot fail on the view's type,
            // only on its absence.
            View bottomMask = AppUtils.findChildViewById(id, rootView);
            if (bottomMask == null) {
                break missingId;
            }

            id = R.id.horizontal_marquee_text;

            MarqueeTextView horizontalMarqueeText = (MarqueeTextView) AppUtils.findChildViewById(id, rootView);
            if (horizontalMarqueeText == null) {
                break missingId;
            }

            id = R.id.text;

            TextView text = (TextView) AppUtils.findChildViewById(id, rootView);
            if (text == null) {
                break missingId;
            }

            id = R.id.vertical_marquee_textView;

            // If a view of another class sits under this id, the cast throws ClassCastException
            // before the null test is reached.
            VerticalMarqueeTextView verticalMarqueeTextView =
                    (VerticalMarqueeTextView) AppUtils.findChildViewById(id, rootView);
            if (verticalMarqueeTextView == null) {
                break missingId;
            }


            return new FragmentHandheldDanmakuPlayBinding((RelativeLayout) rootView, back, bottomMask,
                    horizontalMarqueeText, text, verticalMarqueeTextView);
        }
        // Converts the stored id to its resource name, so the message names the first missing view
        // even if others after it are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
