package app.camera.config;

import androidx.camera.core.impl.OooO0OO_2;
import androidx.camera.core.impl.o000O0_2;

public interface TargetConfig extends o000O0_2 {

    /**
     * The name option holds a String and the class option below holds a Class object.
     */
    public static final OooO0OO_2 TARGET_NAME_OPTION = new OooO0OO_2("camerax.core.target.name", String.class, null);

    public static final OooO0OO_2 TARGET_CLASS_OPTION = new OooO0OO_2("camerax.core.target.class", Class.class, null);

    String getTargetName();

    String resolveTargetName(String str);
}
