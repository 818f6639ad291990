/*
 * Pairs a fixed KeyWrapper with an index that can be changed later.
 */
package keystore.cipher;

public final class KeyWrapperSlot {
    public int index;
    public final KeyWrapper wrapper;

    public KeyWrapperSlot(int index, KeyWrapper wrapper) {
        this.index = index;
        this.wrapper = wrapper;
    }
}
