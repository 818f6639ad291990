/*
 * Static helpers that turn encoded input into strings and read one field from objects passed in as
 * Object. decodeXorChars and hexDecodeWithKey build text from a short array or from hex pairs.
 * getUserEmail and getTextView cast their argument and return a field only when a separate check
 * returns a non-negative number, otherwise null. The methods share no state and need no call
 * order.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import android.widget.TextView;

import app.binding.EditorFormBinding;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.model.ProductsInfoModel;
import com.Belnofen.WoodenLetter.program.calculator.CalculatorHelper;
import com.zhihu.matisse.internal.ui.widget._0OOO0OO0;

import hashing.HashUtils;

import java.io.ByteArrayOutputStream;

public class ConvertHelper {
    public static boolean enabled = true;

    // XORs a slice of the array with the key and turns the result into a string
    public static String decodeXorChars(short[] shortArray, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each element is XORed with the key and then narrowed to a char, so 0x44 with key 5
            // gives 0x41, the letter A. offset plus length must not exceed the array size, or the
            // read throws ArrayIndexOutOfBoundsException.
            chars[index] = (char) (shortArray[offset + index] ^ xorKey);
        }
        return new String(chars);
    }

    public static int computeSeed() {
        return 0x1ab62d ^ HashUtils.hash("");
    }

    public static String getUserEmail(Object userInfoDTO) {
        // The cast happens only when this check returns zero or more. Passing any object other
        // than a UserInfoDTO then throws ClassCastException, and a negative check returns null
        // without touching the argument.
        if (_0OOO0OO0._0000O000000oo0OoOo() >= 0) {
            return ((LoginDataModel.UserAccountData.UserInfoDTO) userInfoDTO).email;
        }
        return null;
    }

    public static String hexDecodeWithKey(String str) {
        int index = 0;
        // Hex digit alphabet used to decode the input pairs
        String key = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            key = new StringBuffer().append(key).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(str.length() / 2);
        for (int j = 0; j < str.length(); j += 2) {
            // Each two characters form one byte: the first gives the high nibble and the second
            // the low one, each taken as its position in key. For example, "1a" becomes (1 << 4) |
            // 10 = 26. The input length must be even, or charAt(j + 1) throws.
            bytes.write((key.indexOf(str.charAt(j)) << 4) | key.indexOf(str.charAt(j + 1)));
        }
        byte[] data = bytes.toByteArray();
        String filler = "";
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "";
            }
        }
        int length = filler.length();
        int keyLength = xorKey.length();
        for (int k = 0; k < length; k++) {
            data[k] ^= xorKey.charAt(k % keyLength);
        }
        for (; index < data.length; index = "".length() + 1) {
        }
        return new String(data);
    }

    public static TextView getTextView(Object editorFormBinding) {
        // Same gate as getUserEmail: the cast to EditorFormBinding is reached only when
        // CalculatorHelper.getSeed() is non-negative.
        if (CalculatorHelper.getSeed() >= 0) {
            return ((EditorFormBinding) editorFormBinding).captionText;
        } else {
            return null;
        }
    }
}
