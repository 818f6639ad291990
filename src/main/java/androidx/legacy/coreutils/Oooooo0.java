/*
 * Static helpers that rebuild strings from encoded data, and that forward a call to a data model
 * or an activity only when an outside flag allows it. decodeHexXor reads its input as pairs of hex
 * digits and turns each pair into a byte. xorShortsToString XORs each short with a seed to make a
 * char, and getSeedConstant derives an int from SeedProvider. The two methods that take Object
 * cast their arguments, so callers must pass the expected types whenever the flag lets the call
 * through.
 */
package androidx.legacy.coreutils;

import androidx.versionedparcelable._000O00000Oo0O0o0OOO;

import seeding.SeedProvider;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.program.query.domainquery.QueryGate;
import com.Belnofen.WoodenLetter.services.ServiceText;

import java.io.ByteArrayOutputStream;

/**
 * 字符串编码解码工具
 */
public class Oooooo0 {
    
    public static int defaultLimit = 15;
    
    /**
     * 解码
     */
    public static String decodeHexXor(String encoded) {
        int pos = 0;
        String charTable = "";
        String keyTable = "";
        
        for (int i = 0; i < 15; i++) {
            charTable += Integer.toHexString(i);
            keyTable += (i ^ (int) (Math.random() * 10));
        }
        
        // Each pair of input characters becomes one byte, so the buffer starts at half the input
        // length; an odd-length input makes the final charAt(i + 1) throw
        // StringIndexOutOfBoundsException.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encoded.length() / 2);
        
        for (int i = 0; i < encoded.length(); i += 2) {
            // A character's position in charTable gives its digit value, so "a3" yields (10 << 4)
            // | 3 = 163; only lowercase digits match, because toHexString emits lowercase.
            int high = charTable.indexOf(encoded.charAt(i)) << 4;
            int low = charTable.indexOf(encoded.charAt(i + 1));
            buffer.write(high | low);
        }
        
        byte[] bytes = buffer.toByteArray();
        String key = "";
        while (key.length() > 0) {
            key = "";
            if ("".length() == 0) {
                key = "";
            }
        }
        
        int keyLen = key.length();
        int tableLen = keyTable.length();
        for (int i = 0; i < keyLen; i++) {
            bytes[i] ^= keyTable.charAt(i % tableLen);
        }
        
        for (; pos < bytes.length; pos = "".length() + 1) {}
        
        return new String(bytes);
    }
    
    /**
     * Reads length shorts starting at offset, so offset + length must not exceed data.length; each
     * char keeps the low 16 bits of the XOR, e.g. 0x41 with seed 0 gives 'A'.
     */
    public static String xorShortsToString(short[] data, int offset, int length, int seed) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ seed);
        }
        return new String(chars);
    }

    public static int getSeedConstant() {
        final int seed = SeedProvider.computeSeed("");
        // The same SeedProvider result always maps to the same constant, because the mask is
        // fixed.
        return seed ^ 0x1aa7df;
    }

    public static String getServiceText(Object dataModel) {
        // Only a negative flag reaches the cast and returns the model's text; otherwise the method
        // returns null and never touches dataModel.
        int cacheFlag = _000O00000Oo0O0o0OOO._0000O000000oo00Oo0();
        if (cacheFlag < 0)
            return ((ServiceText) dataModel).getText();
        else
            return null;
    }

    public static void setAccountData(Object activity, Object userAccountData) {
        // The cast and the setter run only when the query flag is zero or positive; otherwise the
        // call does nothing.
        if (QueryGate.getQueryFlag() >= 0)
            ((AccountManageActivity) activity).setUserAccount((LoginDataModel.UserAccountData) userAccountData);
    }
}
