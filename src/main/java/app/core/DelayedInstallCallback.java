/*
 * Defers work until the next Choreographer frame, with the behaviour chosen by the constructor. A
 * callback built with a Context (mode 0) schedules ProfileInstaller.writeProfile for that context
 * on a new background thread, between 5 and 6 seconds after the frame. A callback built with a
 * Runnable (mode 1) runs that Runnable directly inside doFrame.
 */
package app.core;


import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

    public final class DelayedInstallCallback implements Choreographer.FrameCallback {
        public final int mode;
        public final Object target;

        /**
         * Only the Context is kept; the ProfileInstallerInitializer argument is not stored.
         */
        public DelayedInstallCallback(ProfileInstallerInitializer profileInstaller, Context context) {
            this.mode = 0;
            this.target = context;
        }

        public DelayedInstallCallback(Runnable runnable) {
            this.mode = 1;
            this.target = runnable;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            switch (this.mode) {
                case 0:
                    Context context = (Context) this.target;
                    Handler handler;
                    // Handler.createAsync exists from API 28 and posts asynchronous messages,
                    // which synchronization barriers do not hold back; older releases use a plain
                    // main-looper Handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        handler = Handler.createAsync(Looper.getMainLooper());
                    } else {
                        handler = new Handler(Looper.getMainLooper());
                    }

                    // Math.max(1000, 1) is 1000, so this picks 0..999, making the total delay
                    // 5000..5999 ms, e.g. 5000 + 437 = 5437 ms.
                    int randomDelay = new Random().nextInt(Math.max(1000, 1));
                    // The profile is written off the main thread once the delay has passed.
                    handler.postDelayed(() -> new Thread(() -> androidx.profileinstaller.ProfileInstaller.writeProfile(context)).start(), 5000 + randomDelay);
                    return;
                default:
                    // Any mode other than 0 is treated as a Runnable; each constructor pairs its
                    // mode with a matching target type, so the cast holds.
                    Runnable task = (Runnable) this.target;
                    task.run();
            }
        }
    }
