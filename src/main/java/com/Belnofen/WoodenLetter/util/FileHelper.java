/*
 * Resolves the app's storage directories, creating them on demand, and provides file utilities:
 * copying, recursive delete, text and bitmap reads, MD5 digests, share intents with FileProvider
 * URIs, non-clashing file names and readable sizes. Directory getters go through appSubDir or
 * ensureDirectory, so a directory has had a creation attempt before it is returned. Most helpers
 * report failure by returning null or false and logging, rather than by throwing.
 */
package com.Belnofen.WoodenLetter.util;

import app.dispatch.HashUtils;

import appcontext.ContextProvider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.Belnofen.WoodenLetter.WoodApplication;
import com.litesuits.common.io.FileUtils;
import com.litesuits.common.io.IOUtils;
import com.litesuits.common.utils.BitmapUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

import mime.ActionHolder;

import kotlin.io.FilesKt;

public abstract class FileHelper {
    public static final String DIRECTORY_WOOD_BOX = "woodbox";
    /**
     * Read once when the class is initialised, so later storage changes are not reflected.
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().toString();

    public static final File getDownloadDir() {
        WoodApplication woodApplication = WoodApplication.instance;
        // The context comes from ContextProvider; the sub-directory sits under the app's external
        // files directory.
        Context context = ContextProvider.getContext();
        return appSubDir(context, "download");
    }

    public static final File getDownloadsDir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separatorChar + DIRECTORY_WOOD_BOX);
        ensureDirectory(file);
        return file;
    }

    public static final File getPicturesDir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separatorChar + DIRECTORY_WOOD_BOX);
        ensureDirectory(file);
        return file;
    }

    public static final File getTmpDir() {
        WoodApplication woodApplication = WoodApplication.instance;
        Context context = ContextProvider.getContext();
        return appSubDir(context, "tmp");
    }

    public static final File getDataDir() {
        WoodApplication woodApplication = WoodApplication.instance;
        Context context = ContextProvider.getContext();
        return appSubDir(context, "data");
    }

    /**
     * Builds externalFilesDir/str by string concatenation and creates it, so getDownloadDir,
     * getTmpDir and getDataDir all share this parent.
     */
    public static final File appSubDir(Context context, String str) {
        File externalFilesDir = context.getExternalFilesDir(null);
        File file = new File(externalFilesDir + "/" + str);
        ensureDirectory(file);
        return file;
    }

    public static final Uri getFileUri(Context context, File file) {
        Uri file2;
        // API 24 and later need a content URI from the FileProvider registered under this
        // authority; older releases accept a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            file2 = FileProvider.getUriForFile(context, "com.Belnofen.WoodenLetter.fileprovider", file);
        } else {
            file2 = Uri.fromFile(file);
        }
        return file2;
    }

    public static final Intent createShareIntent(File file) {
        // The MIME type is derived from the file name alone, not from the contents.
        String mimeType = ActionHolder.fromFileName(file.getName()).getMimeType();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType(mimeType);
        WoodApplication woodApplication = WoodApplication.instance;
        Context context = ContextProvider.getContext();
        intent.putExtra("android.intent.extra.STREAM", getFileUri(context, file));
        // NEW_TASK lets the intent be started from the application context as well as from an
        // activity; the grant flags let the receiving app open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static final String getTmpFilePath(String name) {
        return getTmpDir() + "/" + name;
    }

    public static final File getCacheDirectory(Context context) {
        // The external cache is used when storage is mounted or built in; otherwise it falls back
        // to the internal cache.
        if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }

    public static final File copyTo(File file, File file2) {
        // For a directory, the boolean from copyRecursively is dropped and file2 is returned even
        // if some children failed. For a single file, the parent is created first and null signals
        // a copy error.
        if (file.isDirectory()) {
            copyRecursively(file, file2);
            return file2;
        }
        File parentFile = file2.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        try {
            FileUtils.copyFile(file, file2);
            return file2;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final boolean copyRecursively(File file, File file2) {
        // Creating the parent first lets both the single-file branch and each recursive child open
        // its destination.
        File parentFile = file2.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        if (!file.isDirectory()) {
            try {
                if (!file2.exists()) {
                    file2.createNewFile();
                }
                try (FileInputStream in = new FileInputStream(file); FileOutputStream out = new FileOutputStream(file2)) {
                    return copyStream(in, out);
                }
            } catch (IOException e) {
                Log.i("lua", e.getMessage());
                return false;
            }
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            // Every child is copied even after a failure, because &= does not short-circuit; the
            // result is true only if all of them succeeded.
            if (!(listFiles.length == 0)) {
                boolean z = true;
                for (File child : listFiles) {
                    z &= copyRecursively(child, new File(file2, child.getName()));
                }
                return z;
            }
        }
        // An empty or unlistable directory still produces the destination directory, so empty
        // folders are kept.
        if (!file2.exists()) {
            return file2.mkdirs();
        }
        return true;
    }

    /**
     * Copies in 8 KB chunks until end of stream. It closes neither stream, so the caller must, as
     * copyRecursively does with try-with-resources.
     */
    public static final boolean copyStream(FileInputStream fileInputStream, FileOutputStream fileOutputStream) {
        try {
            byte[] bArr = new byte[8192];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read != -1) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.i("lua", e.getMessage());
            return false;
        }
    }

    public static final File getPicturesSubDir(String str) {
        File picturesDir = getPicturesDir();
        if (str != null) {
            File file = new File(picturesDir.getAbsolutePath() + File.separatorChar + str);
            ensureDirectory(file);
            return file;
        }
        return picturesDir;
    }

    public static final void ensureDirectory(File file) {
        if (!file.exists()) {
            // mkdir suffices when the parent exists; otherwise mkdirs also creates the missing
            // ancestors. Return values are ignored, so callers cannot tell whether creation
            // worked.
            if (file.getParentFile().exists()) {
                file.mkdir();
                return;
            }
            file.mkdirs();
        }
    }

    /**
     * Returns null both for a missing file and for a read error, so a null result does not say
     * which of the two happened.
     */
    public static final String readText(File file) {
        if (file.exists()) {
            try {
                return FileUtils.readFileToString(file);
            } catch (IOException unused) {
                return null;
            }
        }
        return null;
    }

    public static final void deleteRecursively(File file) {
        // Children are removed first so the directory is empty when its own delete runs; a plain
        // file or an unlistable directory goes straight to delete.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    public static final void writeText(File file, String str) {
        try {
            FileUtils.write(file, str);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final String fileMd5(File file) {
        if (!file.isFile()) {
            return null;
        }
        byte[] bArr = new byte[1024];
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                while (true) {
                    int read = fileInputStream.read(bArr, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    instance.update(bArr, 0, read);
                }
            }
            // BigInteger with signum 1 keeps the digest positive, and %032x pads leading zeros, so
            // the result is always 32 hex digits; for example, a digest starting with byte 0x0a
            // yields "0a…" rather than "a…".
            return String.format("%032x", new BigInteger(1, instance.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike copyStream, this closes the stream it is given in every case, so the caller must not
     * reuse it.
     */
    public static final String streamMd5(FileInputStream fileInputStream) {
        byte[] bArr = new byte[8192];
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                instance.update(bArr, 0, read);
            }
            return String.format("%032x", new BigInteger(1, instance.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final Bitmap readBitmap(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The whole file is read into one array sized by available() and then decoded; null is
            // returned if opening or reading fails.
            byte[] bArr = new byte[fileInputStream.available()];
            IOUtils.read(fileInputStream, bArr);
            return BitmapUtil.byteToBitmap(bArr);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static final File uniqueFile(File file, int i) {
        String baseName = FilesKt.getNameWithoutExtension(file);
        String extension = FilesKt.getExtension(file);
        // For example, /a/photo.jpg with i = 1 gives /a/photo(1).jpg.
        File file2 = new File(HashUtils.appendToString(new StringBuilder().append(file.getParent()).append(File.separatorChar).append(baseName).append("(").append(i), ").", extension));
        // Retry from the original file so only the counter changes
        return file2.exists() ? uniqueFile(file, i + 1) : file2;
    }

    /**
     * Units step by 1024, and each level divides the truncated value from the level below; bytes
     * and KB are shown as whole numbers.
     */
    public static final String formatSize(long j) {
        if (j < 1024) {
            return String.valueOf(j) + "B";
        }
        long j2 = j / 1024;
        if (j2 < 1024) {
            return String.valueOf(j2) + "KB";
        }
        long j3 = j2 / 1024;
        if (j3 < 1024) {
            // The two decimals come from the KB count. For 1,572,864 bytes, j2 = 1536 and j5 =
            // 153600 / 1024 = 150, giving "1.50MB". A remainder under 10 gets a zero pad, so j5 =
            // 105 gives "1.05MB".
            long j5 = (j2 * 100) / 1024;
            return String.valueOf(j5 / 100) + (j5 % 100 < 10 ? ".0" : ".") + String.valueOf(j5 % 100) + "MB";
        }
        // The same scheme works from the whole MB count; for example, j3 = 1536 gives j4 = 150 and
        // "1.50GB".
        long j4 = (j3 * 100) / 1024;
        return String.valueOf(j4 / 100) + (j4 % 100 < 10 ? ".0" : ".") + String.valueOf(j4 % 100) + "GB";
    }
}
