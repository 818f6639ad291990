package gifmaker;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The state and steps of an animated GIF being written (ArgonBackgroundTask writes the header,
 * the frame headers and the trailer itself): each frame's pixels are mapped onto a fixed colour
 * cube of 6 × 7 × 6 = 252 colours in a 256-entry table, and compressed with GIF's LZW.
 */
public final class GifEncoder {
    public int width;
    public int height;
    public int repeat = -1;
    public int delay;
    public int palSize = 7;
    public boolean started;
    public boolean firstFrame = true;
    public boolean sizeSet;
    public boolean[] usedEntry = new boolean[256];
    public OutputStream out;
    public Bitmap image;
    /** RGB bytes of the current frame. */
    public byte[] pixels;
    /** Colour-table index of each pixel of the current frame. */
    public byte[] indexedPixels;
    /** 256 RGB entries. */
    public byte[] colorTab;

    /** Reads the frame's pixels, scaled to the GIF's size when the image has another size. */
    public void getImagePixels() {
        Bitmap frame = image;
        if (frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(frame, width, height, true);
        }
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        pixels = new byte[argb.length * 3];
        for (int i = 0; i < argb.length; i++) {
            pixels[i * 3] = (byte) (argb[i] >> 16);
            pixels[i * 3 + 1] = (byte) (argb[i] >> 8);
            pixels[i * 3 + 2] = (byte) argb[i];
        }
    }

    /** Builds the colour table and maps every pixel to its nearest cube colour. */
    public void analyzePixels() {
        colorTab = new byte[256 * 3];
        for (int r = 0; r < 6; r++) {
            for (int g = 0; g < 7; g++) {
                for (int b = 0; b < 6; b++) {
                    int index = (r * 7 + g) * 6 + b;
                    colorTab[index * 3] = (byte) (r * 255 / 5);
                    colorTab[index * 3 + 1] = (byte) (g * 255 / 6);
                    colorTab[index * 3 + 2] = (byte) (b * 255 / 5);
                }
            }
        }
        int count = pixels.length / 3;
        indexedPixels = new byte[count];
        for (int i = 0; i < count; i++) {
            int r = ((pixels[i * 3] & 0xff) * 5 + 127) / 255;
            int g = ((pixels[i * 3 + 1] & 0xff) * 6 + 127) / 255;
            int b = ((pixels[i * 3 + 2] & 0xff) * 5 + 127) / 255;
            int index = (r * 7 + g) * 6 + b;
            usedEntry[index] = true;
            indexedPixels[i] = (byte) index;
        }
        pixels = null;
        palSize = 7;
    }

    public void writePalette() throws IOException {
        out.write(colorTab, 0, colorTab.length);
    }

    /** The application extension that makes the animation loop ([repeat] times, 0 for ever). */
    public void writeNetscapeExt() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    /** A little-endian 16-bit value. */
    public void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    /** The frame's image data: the LZW minimum code size, then the codes in sub-blocks. */
    public void writePixels() throws IOException {
        final int minCodeSize = 8;
        final int clear = 1 << minCodeSize;
        final int end = clear + 1;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        HashMap<Integer, Integer> table = new HashMap<>();
        int codeSize = minCodeSize + 1;
        int nextCode = end + 1;
        long bits = 0;
        int bitCount = 0;
        bits |= (long) clear << bitCount;
        bitCount += codeSize;
        int prefix = indexedPixels.length == 0 ? -1 : indexedPixels[0] & 0xff;
        for (int i = 1; i < indexedPixels.length; i++) {
            int k = indexedPixels[i] & 0xff;
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            bits |= (long) prefix << bitCount;
            bitCount += codeSize;
            while (bitCount >= 8) {
                data.write((int) (bits & 0xff));
                bits >>>= 8;
                bitCount -= 8;
            }
            if (nextCode < 4096) {
                table.put(key, nextCode);
                if (nextCode == (1 << codeSize) && codeSize < 12) codeSize++;
                nextCode++;
            } else {
                bits |= (long) clear << bitCount;
                bitCount += codeSize;
                table.clear();
                codeSize = minCodeSize + 1;
                nextCode = end + 1;
            }
            prefix = k;
        }
        if (prefix >= 0) {
            bits |= (long) prefix << bitCount;
            bitCount += codeSize;
            if (nextCode == (1 << codeSize) && codeSize < 12) codeSize++;
        }
        while (bitCount >= 8) {
            data.write((int) (bits & 0xff));
            bits >>>= 8;
            bitCount -= 8;
        }
        bits |= (long) end << bitCount;
        bitCount += codeSize;
        while (bitCount > 0) {
            data.write((int) (bits & 0xff));
            bits >>>= 8;
            bitCount -= 8;
        }
        out.write(minCodeSize);
        byte[] bytes = data.toByteArray();
        for (int offset = 0; offset < bytes.length; offset += 255) {
            int length = Math.min(255, bytes.length - offset);
            out.write(length);
            out.write(bytes, offset, length);
        }
        out.write(0);
    }
}
