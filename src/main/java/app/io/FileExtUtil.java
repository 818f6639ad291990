package app.io;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File helpers in the manner of Kotlin's File extensions. */
public final class FileExtUtil {
    private FileExtUtil() {
    }

    /** Replaces the file's content with the text in UTF-8; a failure throws UncheckedIOException. */
    public static void writeText(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
