package mark;

import com.bumptech.glide.load.Options;

import slider.OnSliderChangeListener;

/** Turns a held resource into another one (AlertBuilder in mode 4 compresses a bitmap into its bytes). */
public interface DraftMark {
    OnSliderChangeListener transform(OnSliderChangeListener resource, Options options);
}
