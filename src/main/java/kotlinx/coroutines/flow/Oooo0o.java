/*
 * A second set of string helpers: it XORs shorts with a seed into chars, derives a seed constant
 * from SeedProvider with its own mask, decodes hex-digit pairs into bytes XORed with a repeating
 * key table, and builds a flag-gated DialogView. getDialogView casts inflater to DialogView, so
 * when DialogGate's flag is negative callers must pass one.
 */
package kotlinx.coroutines.flow;

import seeding.SeedProvider;

import com.Belnofen.WoodenLetter.app.dialog.DialogView;

import java.io.ByteArrayOutputStream;

import gating.DialogGate;

/**
 * 字符串编码工具
 */
public class Oooo0o {
    
    public static int defaultSize = 75;
    
    /**
     * Same result as xorShortsToString for the same arguments; offset + length must stay within
     * data.
     */
    public static String xorShortsToStringCopy(short[] data, int offset, int length, int seed) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ seed);
        }
        return new String(chars);
    }

    public static int getSeedConstantAlt() {
        final int seed = SeedProvider.computeSeed("");
        return seed ^ 0xffe54194;
    }

    public static String decodeHexString(String input) {
        String dictA = "";
        String dictB = "";
        
        for (int i = 0; i < 15; i++) {
            dictA += Integer.toHexString(i);
            dictB += (i ^ (int) (Math.random() * 10));
        }
        
        while (dictA.length() > 0) {}
        
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        
        for (int i = 0; i < input.length(); i += 2) {
            // The first character's table position fills the high nibble and the second's the low
            // nibble.
            int val = (dictA.indexOf(input.charAt(i)) << 4) | dictA.indexOf(input.charAt(i + 1));
            stream.write(val);
        }
        
        byte[] result = stream.toByteArray();
        int resultLen = result.length;
        int dictLen = dictB.length();
        char keyChar;
        
        // Key characters repeat every dictLen bytes, so byte dictLen reuses the first character of
        // dictB.
        for (int i = 0; i < resultLen; i++) {
            keyChar = dictB.charAt(i % dictLen);
            result[i] ^= keyChar;
        }
        
        return new String(result);
    }

    public static DialogView getDialogView(Object inflater, int resId) {
        // A negative flag creates the view from resId; any other value returns null without
        // casting inflater.
        int cacheFlag = DialogGate.getDialogFlag();
        if (cacheFlag < 0)
            return ((DialogView) inflater).createView(resId);
        else
            return null;
    }
}
