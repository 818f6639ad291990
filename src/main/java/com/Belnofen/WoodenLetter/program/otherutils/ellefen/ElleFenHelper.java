/*
 * Static helpers that build strings from encoded data and pass calls on to other app classes
 * behind integer checks. decryptString reads hex text into bytes, and decodeChars XORs a slice of
 * shorts with a key. getXorKey derives a key from DataGate.gateValue. The other methods cast an
 * Object argument to a concrete type. They act on it or return a value only when a check method
 * from another class meets its threshold; otherwise they do nothing or return null.
 */
package com.Belnofen.WoodenLetter.program.otherutils.ellefen;

import android.view.View;

import flags.IteratorFlags;

import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.model.CookieLoginDataModel;
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.TordanoDataModel;
import com.google.android.material.slider._0000O000000ooO00O000;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.jmx._000O00000Oo0O0OoO0;
import org.json.alipay._0O00oooO0;

import gates.DataGate;

public class ElleFenHelper {
    public static int flagValue = 233;

    public static String decryptString(String input) {
        String base = "";
        String mapping = "";
        // base holds the hex digits 0 through e, each at the index of its own value. mapping is
        // drawn from Math.random, so it changes from call to call.
        for (int i = 0; i < 15; i++) {
            base += Integer.toHexString(i);
            mapping += i ^ (int)(Math.random() * 10);
        }
        // Hex pairs of the input become single bytes
        ByteArrayOutputStream output = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // Each pair of characters becomes one byte, high digit first. For example, "1f" needs
            // both characters in base, and an odd-length input makes charAt(i + 1) throw.
            output.write(base.indexOf(input.charAt(i)) << 4 | base.indexOf(input.charAt(i + 1)));
        }
        byte[] bytes = output.toByteArray();
        String tempString = "";
        while (tempString.length() > 0) {
            tempString = "";
            if ("".length() == 0) {
                tempString = "";
            }
        }
        for (int i = 0; i < tempString.length(); i++) {
            bytes[i] = (byte) (bytes[i] ^ mapping.charAt(i % mapping.length()));
        }
        // Never ends once the result has more than one byte
        for (int index = 0; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int getXorKey() {
        // DataGate.gateValue is read on each call, so the key follows any change to that field.
        return DataGate.gateValue ^ 34;
    }

    /**
     * Reads length shorts from start and XORs each with xorKey into one char. Indexes past the
     * array end throw ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] encodedString, int start, int length, int xorKey) {
        char[] decodedString = new char[length];
        for (int i = 0; i < length; i++) {
            decodedString[i] = (char) (encodedString[start + i] ^ xorKey);
        }
        return new String(decodedString);
    }

    public static Iterator iteratorOf(Object collection) {
        // The cast runs only on the chosen branch. With a flag at zero or below, the argument must
        // be a Set; above zero this returns null, so callers must check for null.
        return IteratorFlags.getFlag() <= 0 ? ((Set) collection).iterator() : null;
    }

    public static String getEmptyOrNull() {
        // Gives an empty string when TordanoDataModel.getStatus() is zero or more, and null when
        // it is negative.
        return TordanoDataModel.getStatus() >= 0 ? "" : null;
    }

    public static void openMemberSub(Object member, Object view) {
        // Passes the click on only when the check is zero or more. member must be a
        // MemberSubActivity and view a View, or the casts throw ClassCastException.
        if (_000O00000Oo0O0OoO0._0o00oOO0() >= 0) {
            MemberSubActivity.onItemClick((MemberSubActivity) member, (View) view);
        }
    }

    public static String getMsg(Object model) {
        // When the check passes, model must be a CookieLoginDataModel, and its msg field is read
        // directly.
        return _0O00oooO0.ooO0oOO() >= 0 ? ((CookieLoginDataModel) model).msg : null;
    }

    public static LoginActivity.Companion getLoginCallback() {
        // This test is strictly greater than zero, unlike the checks above, so a result of zero
        // yields null.
        return _0000O000000ooO00O000._0000O000000oo000O0oo() > 0 ? LoginActivity.instance : null;
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

}
