package o0O0ooO;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The account-storage strings of this app stay hidden: OooO0O0 decodes nothing and gives "".
 * Guarded marks the functions that read them.
 */
public final class o0ooOOo_2 {
    private o0ooOOo_2() {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface Guarded {
    }

    public static String OooO0O0(byte[] data, byte[] key) {
        return "";
    }
}
