/*
 * Builds a signature from two parts: the app's version code and the night-mode bits of the current
 * UI mode. forContext looks up the version part in SignatureCache and creates it only when it is
 * missing, so one instance is shared per package name. It then wraps that part together with the
 * mode. updateDigest, equals and hashCode all combine both parts, so two signatures match only
 * when version and mode agree.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.UUID;

import app.key.Signature;

import app.io.HashUtils;

/**
 * A {@link Signature} backed by app version {@link PackageInfo#versionCode} as well as
 * the {@code Configuration#uiMode} (day/night mode) field of the current application context's configuration.
 *
 * <p>The version part is cached per package name.
 */
public final class AppVersionSignature implements Signature {
    public final int uiMode;
    public final Signature delegate;

    public AppVersionSignature(int uiMode, Signature delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    /**
     * Gets a signature for this application's current version.
     *
     * @param context An Android context.
     */
    public static AppVersionSignature forContext(Context context) {
        String packageName = context.getPackageName();
        Signature signature = (Signature) SignatureCache.signatures.get(packageName);
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }
            // Without package info a random UUID is used, so the signature differs from any made
            // in another process.
            StringSignature versionSignature = new StringSignature(packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString());
            // If another thread stored a signature first, putIfAbsent returns that one and it is
            // kept, so all callers share it.
            signature = (Signature) SignatureCache.signatures.putIfAbsent(packageName, versionSignature);
            if (signature == null) {
                signature = versionSignature;
            }
        }
        // Masking with 48 keeps only the night bits; for example, a uiMode of 0x21 becomes 32.
        return new AppVersionSignature(context.getResources().getConfiguration().uiMode & 48, signature);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.delegate.updateDigest(messageDigest);
        // Four big-endian mode bytes follow the delegate's bytes, so night mode (32) appends 00 00
        // 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof AppVersionSignature) {
            AppVersionSignature appVersionSignature = (AppVersionSignature) o;
            if (this.uiMode == appVersionSignature.uiMode && this.delegate.equals(appVersionSignature.delegate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        Signature signature = this.delegate;
        return HashUtils.hashCode(this.uiMode, signature);
    }
}
