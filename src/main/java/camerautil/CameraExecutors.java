package camerautil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executors of the camera code. */
public final class CameraExecutors {
    private static ExecutorService shared;

    private CameraExecutors() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor defaultExecutor() {
        return Runnable::run;
    }

    /** One background thread shared by the camera callbacks, created on first use. */
    public static synchronized Executor sharedExecutor() {
        if (shared == null) {
            shared = Executors.newSingleThreadExecutor();
        }
        return shared;
    }
}
