/*
 * Mutable holder for one installed app's details: name, package name, version, APK path, data
 * directory, icon, and install and update times. Setters fill it and getters read it, with no
 * checks on the values.
 */
package app.pkg;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String dataDir;
    private Drawable icon;
    /**
     * Both times stay 0 until set, and this class does not fix their unit.
     */
    private long updateTime;
    private long installTime;
    private String appName;
    private String apkPath;
    private String versionName;
    /**
     * AppEnabler puts this value straight into shell commands, so it must be set before that call.
     * It is null until then.
     */
    private String packageName;

    public String getDataDir() {
        return dataDir;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getAppName() {
        return appName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
