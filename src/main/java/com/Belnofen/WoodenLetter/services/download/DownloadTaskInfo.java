/*
 * The DownloadInfo that DownloadTask hands to onComplete, with a settable size.
 */
package com.Belnofen.WoodenLetter.services.download;

import java.io.File;

/** What a finished {@link DownloadTask} wrote. */
public final class DownloadTaskInfo extends DownloadInfo {
    public DownloadTaskInfo(File file, long size) {
        super(file, size);
    }

    /**
     * Unboxes the Long, so null throws NullPointerException.
     */
    public void setSize(Long size) {
        this.size = size;
    }
}
