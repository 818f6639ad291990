/*
 * Holds the name, MIME type, target file and open output stream of one download, plus a lock
 * object for callers to synchronize on. Equality, hashing and toString use the four data fields
 * and leave the lock out.
 */
package com.Belnofen.WoodenLetter.ui.web;

import app.dispatch.HashUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class DownloadSession {
    public final File file;
    public final String fileName;
    /**
     * A fresh object per session, so two equal sessions still have distinct locks.
     */
    public final Object lock;
    public final String mimeType;
    public final FileOutputStream output;

    public DownloadSession(String fileName, String mimeType, File file, FileOutputStream output) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.file = file;
        this.output = output;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DownloadSession) {
            DownloadSession other = (DownloadSession) obj;
            // All four fields of this session are dereferenced here, so none of them may be null.
            return this.fileName.equals(other.fileName) && this.mimeType.equals(other.mimeType) && this.file.equals(other.file) && this.output.equals(other.output);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order fileName, mimeType, file, output with a factor of 31
        // at each step, the same fields equals compares.
        return this.output.hashCode() + ((this.file.hashCode() + HashUtils.combineHash(this.fileName.hashCode() * 31, 31, this.mimeType)) * 31);
    }

    @Override
    public final String toString() {
        return "DownloadSession(fileName=" + this.fileName + ", mimeType=" + this.mimeType + ", file=" + this.file + ", output=" + this.output + ")";
    }
}
