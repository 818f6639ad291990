/*
 * Carries four strings for an intent-style target, namely action, package, class name and uri, as
 * a plain holder with getters and setters. It has no status fields and builds nothing itself.
 */
package com.Belnofen.WoodenLetter.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IntentBody {
    private String action;

    /**
     * package is a Java keyword, so the field is named packageX and the annotation keeps the JSON
     * key as package.
     */
    @SerializedName("package")
    private String packageX;

    private String classname;

    private String uri;

    public String getAction() {
        return action;
    }

    public String getClassname() {
        return classname;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getUri() {
        return uri;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
