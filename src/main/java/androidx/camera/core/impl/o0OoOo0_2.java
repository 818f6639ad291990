package androidx.camera.core.impl;

import app.util.Logger2;

public abstract class o0OoOo0_2 {
    /**
     * One shared logger, created once when this class is first loaded.
     */
    public static final Logger2 OooO00o = new Logger2(21, (byte) 0);
}
