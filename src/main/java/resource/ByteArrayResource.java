package resource;

import slider.OnSliderChangeListener;

/** A held byte array, such as the bytes of a compressed bitmap; nothing to release. */
public final class ByteArrayResource implements OnSliderChangeListener {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
