// Stand-in for LiteCommon's com.litesuits.common.io.IOUtils (library not served here):
// reads a stream until the buffer is full or the stream ends.
package com.litesuits.common.io;

import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {
    private IOUtils() {
    }

    public static int read(InputStream input, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = input.read(buffer, total, buffer.length - total);
            if (n == -1) {
                break;
            }
            total += n;
        }
        return total;
    }
}
