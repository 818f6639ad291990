/*
 * Holds a final reference to the ZoomLayout given to its constructor.
 */
package com.otaliastudios.zoom;

public final class Oooo000_2 {

    public final ZoomLayout OooO00o;

    public Oooo000_2(ZoomLayout layout) {
        this.OooO00o = layout;
    }
}
