package app.slider;

import itemgroup.ItemGroupView;

/**
 * Told when a slider's value changes, and whether the user made the change. Implementations
 * override either method; the slider calls {@link #onValueChange}, which hands on to
 * {@link #applyValue}.
 */
public interface SliderChangeListener {
    default void onValueChange(ItemGroupView slider, float value, boolean fromUser) {
        applyValue(slider, value, fromUser);
    }

    default void applyValue(ItemGroupView slider, float value, boolean fromUser) {
    }
}
