package app.camera.config;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.o0000O00_2;
import androidx.camera.core.impl.o00Ooo_2;

import app.camera.util.MediaStoreWriter;

import org.apache.ftpserver.ConnectionConfig;
import org.apache.ftpserver.impl.DefaultConnectionConfig;

public final class ReportViewFactory implements ConnectionConfig {
    public boolean anonymousLoginEnabled;
    public final Object defaultConfig;
    public int maxAnonymousLogins;
    public int maxLogins;

    /**
     * Here the two login fields take the values read from source, and defaultConfig holds the
     * Rational, not a DefaultConnectionConfig.
     */
    public ReportViewFactory(o00Ooo_2 source, Rational rational) {
        this.maxAnonymousLogins = source.OooO00o();
        this.maxLogins = source.OooO0OO();
        this.defaultConfig = rational;
        // True when rational is null or at least one, e.g. 16/9 gives true and 3/4 false.
        this.anonymousLoginEnabled = rational == null || rational.getNumerator() >= rational.getDenominator();
    }

    // Swaps width and height when the relative rotation is a quarter turn.
    public final Size getRotatedSize(o0000O00_2 useCaseConfig) {
        int targetRotation = useCaseConfig.OooOooo();
        Size size = useCaseConfig.Oooo000();
        int lensFacing = this.maxLogins;
        int sensorRotationDegrees = this.maxAnonymousLogins;
        // A null size skips rotation and comes back as null.
        if (size != null) {
            int relativeRotation = MediaStoreWriter.getRelativeRotation(MediaStoreWriter.surfaceRotationToDegrees(targetRotation), sensorRotationDegrees, 1 == lensFacing);
            // For example, 1920x1080 at 90 or 270 returns 1080x1920, and 0 or 180 leaves it as is.
            if (relativeRotation == 90 || relativeRotation == 270) {
                return new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }

    @Override
    public final int getLoginFailureDelay() {
        // This cast needs the no-argument constructor; a Rational here throws ClassCastException,
        // and a null one a NullPointerException.
        return ((DefaultConnectionConfig) this.defaultConfig).getLoginFailureDelay();
    }

    @Override
    public final int getMaxAnonymousLogins() {
        return this.maxAnonymousLogins;
    }

    @Override
    public final int getMaxLoginFailures() {
        return ((DefaultConnectionConfig) this.defaultConfig).getMaxLoginFailures();
    }

    @Override
    public final int getMaxLogins() {
        return this.maxLogins;
    }

    @Override
    public final int getMaxThreads() {
        return ((DefaultConnectionConfig) this.defaultConfig).getMaxThreads();
    }

    @Override
    public final boolean isAnonymousLoginEnabled() {
        return this.anonymousLoginEnabled;
    }

    /**
     * Copies three values from a fresh DefaultConnectionConfig, so the getters report its
     * defaults.
     */
    public ReportViewFactory() {
        Object config = new DefaultConnectionConfig();
        this.defaultConfig = config;
        this.maxAnonymousLogins = ((DefaultConnectionConfig) config).getMaxAnonymousLogins();
        this.maxLogins = ((DefaultConnectionConfig) config).getMaxLogins();
        this.anonymousLoginEnabled = ((DefaultConnectionConfig) config).isAnonymousLoginEnabled();
    }
}
