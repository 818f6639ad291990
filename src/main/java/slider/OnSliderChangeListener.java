package slider;

/** A held resource: get gives its value, recycle releases it. */
public interface OnSliderChangeListener {
    Object get();

    void recycle();
}
