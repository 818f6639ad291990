/*
 * Plain mutable record of one listed app: label, package name, version, size and its display text,
 * summary, icon and install time.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public String label;
    public String packageName;
    public String versionName;
    public String sizeText;
    public String summary;
    public Drawable icon;                                                                      //应用图标
    public long size;
    public long installTime;
}
