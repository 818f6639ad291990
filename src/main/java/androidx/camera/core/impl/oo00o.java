package androidx.camera.core.impl;

public interface oo00o {
    /**
     * Interface fields are implicitly static and final, so all implementations share this single
     * instance.
     */
    o00O00OO_2 OooO00o = new o00O00OO_2();

    o000000_2 OooO00o(o00O00o0_2 configKey, int surfaceGroupId);
}
