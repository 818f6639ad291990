package com.Belnofen.WoodenLetter.services.download;

import java.io.File;

/** A finished download: the file written and its size in bytes. */
public class DownloadInfo {
    protected File file;
    protected long size;

    public DownloadInfo(File file, long size) {
        this.file = file;
        this.size = size;
    }

    public File getFile() {
        return file;
    }

    public long getSize() {
        return size;
    }
}
