/*
 * A plain mutable holder: each field starts null or zero until its setter runs. Nothing checks the
 * fields or ties them together, so size and formattedSize can disagree.
 */
package model;

import android.graphics.drawable.Drawable;

/** One installed app or APK file in the app manager lists. */
public class AppInfo {
    private String label;
    private String packageName;
    private String versionName;
    private String formattedSize;
    private String apkPath;
    private Drawable icon;
    /**
     * The raw size; formattedSize is set separately and is not derived from it here.
     */
    private long size;
    /**
     * A long set by the caller; this class gives it no unit.
     */
    private long installTime;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /** The version text shown in the list. */
    public String getVersion() {
        // Returns versionName itself, so it is null until setVersionName runs; there is no
        // separate version field.
        return versionName;
    }

    public String getFormattedSize() {
        return formattedSize;
    }

    public void setFormattedSize(String formattedSize) {
        this.formattedSize = formattedSize;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }
}
