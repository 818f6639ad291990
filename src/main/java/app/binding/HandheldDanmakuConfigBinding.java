/*
 * Builds the views of the handheld_danmaku_config layout. inflate inflates the layout with no
 * parent and passes its root LinearLayout to the constructor. The constructor looks up each child
 * by id once, so callers read the views as plain fields. The binding never sets config; it stays
 * null until a caller assigns the model that the views edit.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel;
import cn.lanrofen.view.ColorIndicator;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the handheld danmaku settings (handheld_danmaku_config): speed and size bars with their
 * values, the two colour indicators and the preview button; config is the model they edit.
 */
public final class HandheldDanmakuConfigBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SeekBar rollingSpeedSeekBar;
    public final TextView rollingSpeedText;
    public final SeekBar textSizeSeekBar;
    public final TextView textSizeText;
    public final ColorIndicator textColorIndicator;
    public final ColorIndicator backgroundColorIndicator;
    public final MaterialButton confirmButton;
    /**
     * The binding never assigns this field; code that reads config before a caller sets it gets
     * null.
     */
    public HandheldDanmakuConfigModel config;

    private HandheldDanmakuConfigBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so a missing view leaves its final
        // field null rather than failing here.
        this.rollingSpeedSeekBar = rootView.findViewById(R.id.rolling_speed_seek_bar);
        this.rollingSpeedText = rootView.findViewById(R.id.rolling_speed_text);
        this.textSizeSeekBar = rootView.findViewById(R.id.text_size_seek_bar);
        this.textSizeText = rootView.findViewById(R.id.text_size_text);
        this.textColorIndicator = rootView.findViewById(R.id.text_color_indicator);
        this.backgroundColorIndicator = rootView.findViewById(R.id.background_color_indicator);
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated without a parent, so the root's layout_* attributes take effect only once a caller
     * adds it to a parent.
     */
    public static HandheldDanmakuConfigBinding inflate(LayoutInflater inflater) {
        // The cast requires the root of handheld_danmaku_config to be a LinearLayout; any other
        // root type throws ClassCastException here.
        return new HandheldDanmakuConfigBinding((LinearLayout) inflater.inflate(R.layout.handheld_danmaku_config, null, false));
    }
}
