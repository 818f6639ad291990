package app.camera.config;

import androidx.camera.core.impl.OooO0OO_2;
import androidx.camera.core.impl.o000O0_2;

import java.util.concurrent.Executor;

public interface ReportPage extends o000O0_2 {
    /**
     * Option keyed "camerax.core.io.ioExecutor"; its values must be Executor instances.
     */
    public static final OooO0OO_2 IO_EXECUTOR_OPTION = new OooO0OO_2("camerax.core.io.ioExecutor", Executor.class, null);
}
