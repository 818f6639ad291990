/*
 * Thread whose run behaviour is picked by the method field. Mode 0 clears the temporary directory.
 * Mode 2 moves the app's storage directory into the public pictures and downloads folders and asks
 * the media scanner to index the moved pictures. Mode 3 loops as a consumer of PoolEntry work
 * until a sentinel arrives, and other modes run a supplied Runnable. Constructors fix the mode,
 * and a String argument is the thread name, not a mode.
 */
package com.Belnofen.WoodenLetter;

import android.content.Context;
import android.media.MediaScannerConnection;

import app.util.AppUtils;

import com.Belnofen.WoodenLetter.util.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pool.PoolEntry;

public final class FileSyncThread extends Thread {
    /**
     * Selects the branch in run; the named constructors set 1 and 3, and any other value comes
     * from the int constructor.
     */
    public final int method;

    public FileSyncThread(int method) {
        this.method = method;
    }

    public FileSyncThread(Runnable runnable, String method) {
        super(runnable, method);
        // Mode 1 falls to the default branch, so start runs the given runnable.
        this.method = 1;
    }

    public FileSyncThread(String method) {
        super(method);
        this.method = 3;
    }

    /**
     * Moves the app directory entry {@code dirName} into the pictures sub-directory {@code destName}
     * and lets the media scanner index the moved files.
     */
    public static void moveToPictures(String dirName, String destName) {
        File source = new File(AppUtils.getAppDirPath() + File.separatorChar + dirName);
        File[] sourceFiles = source.listFiles();
        // listFiles returns null for a missing or non-directory path, so an absent or empty
        // directory leaves everything untouched and nothing is scanned.
        if (source.exists() && source.isDirectory() && sourceFiles != null && sourceFiles.length != 0) {
            File dest = FileHelper.getPicturesSubDir(destName);
            FileHelper.copyRecursively(source, dest);
            // The source is deleted only after the copy call returns.
            FileHelper.deleteRecursively(source);
            File[] moved = dest.listFiles();
            Context context = app.log.AppUtils.getContext();
            String[] paths = new String[moved.length];
            for (int i = 0; i < moved.length; i++) {
                File m = moved[i];
                // A null entry becomes the text "null" through String.valueOf instead of throwing.
                paths[i] = m != null ? m.getAbsolutePath() : String.valueOf(m);
            }
            MediaScannerConnection.scanFile(context, paths, null, null);
        }
    }

    @Override
    public void run() {
        switch (method) {
            case 0: {
                // The int constructor sets no Runnable, so this call does nothing and only the
                // delete below has an effect.
                super.run();
                FileHelper.deleteRecursively(FileHelper.getTmpDir());
            }
            break;
            case 2: {
                super.run();
                File APP_EXTERNAL_STORAGE_PATH = new File(AppUtils.getAppDirPath());
                File picture = AppUtils.getAppFile("picture");
                // Entries of the picture folder are handled in two ways. Children of a
                // sub-directory are flattened into the pictures root, for example picture/a/x.png
                // goes to x.png there. A plain file goes to a pictures sub-directory named after
                // it.
                if (picture.exists()) {
                    File[] apps = picture.listFiles();
                    if (apps == null) apps = new File[0];
                    List<String> paths = new ArrayList<>();
                    for (File ff : apps) {
                        if (ff.isDirectory()) {
                            File[] files = ff.listFiles();
                            if (files == null || files.length == 0) continue;
                            for (File f : files) {
                                File dest = new File(FileHelper.getPicturesDir().getAbsolutePath
                                        () + File.separator + f.getName());
                                FileHelper.copyRecursively(f, dest);
                                FileHelper.deleteRecursively(f);
                                // Only results that are files are queued for scanning; copied
                                // sub-directories are skipped.
                                if (dest.isFile()) {
                                    paths.add(dest.getAbsolutePath());
                                }
                            }
                        } else {
                            File ffDest = FileHelper.getPicturesSubDir(ff.getName());
                            FileHelper.copyRecursively(ff, ffDest);
                            FileHelper.deleteRecursively(ff);
                            // Unlike the nested case, this path is queued without checking that it
                            // is a file.
                            paths.add(ffDest.getAbsolutePath());
                        }
                    }
                    MediaScannerConnection.scanFile(app.log.AppUtils.getContext(), paths.toArray(new String[paths.size()]), null, null);
                    // The picture folder is removed only after every entry has been moved and the
                    // scan requested.
                    FileHelper.deleteRecursively(picture);
                }

                // These moves must run before the final step, which copies whatever still remains
                // in the app directory.
                moveToPictures("表情包", null);
                moveToPictures("extract_icon", "extract_icon");

                File apk = AppUtils.getAppFile("extract_apk");
                if (apk.exists()) {
                    File dest1 = FileHelper.getDownloadsDir();
                    FileHelper.copyRecursively(apk, dest1);
                    FileHelper.deleteRecursively(apk);
                }

                File downloads = AppUtils.getAppFile("download");
                if (downloads.exists()) {
                    // The download folder is deleted rather than moved, so the copy below does not
                    // carry it into downloads.
                    FileHelper.deleteRecursively(downloads);
                }

                File dest = FileHelper.getDownloadsDir();
                // Last step: everything still in the app directory, including anything the earlier
                // moves skipped, goes into downloads, and then the app directory is deleted.
                FileHelper.copyRecursively(APP_EXTERNAL_STORAGE_PATH, dest);
                FileHelper.deleteRecursively(APP_EXTERNAL_STORAGE_PATH);
            }
            break;
            case 3: {
                // Runs until the sentinel is taken; an InterruptedException is caught and ignored,
                // so an interrupt does not stop the loop.
                while (true) {
                    try {
                        PoolEntry entry;
                        // Taking an entry and checking for the sentinel happen under one lock on
                        // PoolEntry.class, so clearing the sentinel and returning cannot
                        // interleave with other code that holds that lock.
                        synchronized (PoolEntry.class) {
                            entry = AppUtils.takeFromPool();
                            if (entry == PoolEntry.sentinel) {
                                PoolEntry.sentinel = null;
                                return;
                            }
                        }

                        // The entry runs outside the lock so other threads can take entries
                        // meanwhile; null results are skipped.
                        if (entry != null) {
                            entry.execute();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            // Mode 1 and any unhandled value land here; case 3 never reaches it because its loop
            // only leaves through return.
            default:
                super.run();
                break;
        }
    }

}
