/*
 * Keeps a puzzle save in one file, with a .bak backup and a .tmp staging file beside it. load
 * prefers the main file, falls back to the backup, and throws the last ordinary read error only
 * when neither gives a snapshot. save writes and syncs the temp file, moves a readable main file
 * into the backup or renames an unreadable one aside, then renames the temp file into place. Both
 * methods are synchronized on the store, and a PuzzleIoException from reading ends either one at
 * once.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import app.error.Base64Decoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PuzzleFileStore {
    public final File file;
    public final File backupFile;
    public final File tempFile;

    public PuzzleFileStore(File file) {
        this.file = file;
        backupFile = new File(file + ".bak");
        tempFile = new File(file + ".tmp");
    }

    public synchronized PuzzleSnapshot load() throws IOException {
        IOException failure = null;
        PuzzleSnapshot current = null, fallback = null;
        // Both files are read when present, so a PuzzleIoException from the backup still
        // propagates even when the main file read fine.
        for (File source : new File[]{file, backupFile}) {
            if (!source.exists()) continue;
            try {
                PuzzleSnapshot candidate = readSnapshot(source);
                if (source == file) {
                    current = candidate;
                } else {
                    fallback = candidate;
                }
            } catch (PuzzleIoException e) {
                throw e;
            } catch (IOException e) {
                // Only the last ordinary failure is kept. It is thrown only when neither file gave
                // a snapshot; when neither file exists, load returns null.
                failure = e;
            }
        }
        if (current != null) {
            return current;
        }
        if (fallback != null) {
            return fallback;
        }
        if (failure != null) {
            throw failure;
        }
        return null;
    }

    /**
     * The 512-byte cap is checked on the reported length first and again while reading, which also
     * catches content beyond what length() reported.
     */
    public static PuzzleSnapshot readSnapshot(File source) throws IOException {
        if (source.length() > 512L) {
            throw new IOException("Oversized puzzle save");
        }
        try (InputStream input = new FileInputStream(source);
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            // Reads 128 bytes at a time and stops with an error once more than 512 bytes have been
            // collected.
            byte[] buffer = new byte[128];
            for (int length; (length = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, length);
                if (output.size() > 512) {
                    throw new IOException("Oversized puzzle save");
                }
            }
            return Base64Decoder.decode(output.toByteArray());
        }
    }

    public synchronized void save(PuzzleSnapshot snapshot) throws IOException {
        // the first readable save is the one that gets kept as backup
        File softwareBackup = null;
        for (File candidate : new File[]{file, backupFile}) {
            if (!candidate.exists()) continue;
            try {
                readSnapshot(candidate);
                if (softwareBackup == null) {
                    softwareBackup = candidate;
                }
            } catch (PuzzleIoException e) {
                throw e;
            } catch (IOException ignored) {
            }
        }
        File parent = file.getParentFile();
        // Missing parent folders are created before the temp file is written.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create puzzle folder");
        }
        // flush and getFD().sync() push the bytes to storage before any rename, so the rename
        // promotes data that is already stored.
        try (FileOutputStream output = new FileOutputStream(tempFile)) {
            output.write(Base64Decoder.encode(snapshot));
            output.flush();
            output.getFD().sync();
        }
        // A readable main file becomes the backup, replacing the old one. Otherwise, an existing
        // main file is renamed with .corrupt- plus the current time, so it is kept but no longer
        // read.
        if (softwareBackup == file) {
            if (backupFile.exists() && !backupFile.delete()) {
                throw new IOException("Cannot rotate backup");
            }
            if (!file.renameTo(backupFile)) {
                throw new IOException("Cannot back up puzzle");
            }
        } else if (file.exists() && !file.renameTo(new File(file + ".corrupt-" + System.currentTimeMillis()))) {
            throw new IOException("Cannot preserve damaged puzzle");
        }
        // The temp file becomes the main save last; by this point the previous main file has
        // already moved to the backup or corrupt name.
        if (!tempFile.renameTo(file)) {
            throw new IOException("Cannot promote puzzle save");
        }
    }
}
