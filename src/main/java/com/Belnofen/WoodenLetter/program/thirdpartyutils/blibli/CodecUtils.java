/*
 * Holds static helpers that XOR a slice of a short array into a string, turn a string of hex digit
 * pairs into bytes and then a string, and fetch an AccountManageActivity from a RefreshListener
 * when StateUtils reports a state of zero or less.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.RefreshListener;

import java.io.ByteArrayOutputStream;

import hashing.HashUtils;

import state.StateUtils;

public class CodecUtils {
    public static int key=33;

    /**
     * Each char is shorts[offset+i] XOR key, cast to char; for example 0x41 ^ 33 gives 96, which
     * is '`'. offset+length past the array end throws ArrayIndexOutOfBoundsException, and a length
     * of 0 gives an empty string.
     */
    public static String decodeShorts(short[] shorts,int offset,int length,int key){
        char[] char_array=new char[length];
        for(int i=0;i<length;i++){
            char_array[i]=(char)(shorts[offset+i] ^key);
        }
        return new String(char_array);
    }

    public static String decodeHexString(String string) {
        int index=0;
        // hex digit alphabet (0..e) and a random digit key
        String str="";
        String key="";
        for(int i=0;i<0x0F;i++){
            str+=Integer.toHexString(i);
            key+=(i ^(int)(Math.random()*10));
        }

        int char_offset;
        ByteArrayOutputStream bais = new ByteArrayOutputStream(
                string.length() / 2);

        // Each pair of characters becomes one byte: the first character's index in str is the high
        // nibble and the second's is the low nibble, so "4a" gives (4<<4)|10 = 74. An odd-length
        // input makes charAt(i + 1) throw.
        for (int i = 0; i < string.length(); i += 2) {
            char_offset = (str.indexOf(string.charAt(i)) << 4)
                    | str.indexOf(string.charAt(i + 1));
            bais.write(char_offset);
        }

        byte[] bytes = bais.toByteArray();

        String mask="";
        while (mask.length()>0) {
            mask="";
            if("".length()==0){
                mask="";
            }
        }

        // mask is empty here, so buffer_int is 0 and the XOR loop leaves bytes as parsed.
        int buffer_int=mask.length();
        int key_int=key.length();

        for (int i = 0; i <buffer_int ; i++) {
            bytes[i]^=key.charAt(i%key_int);
        }

        for (; index <bytes.length ; index="".length()+1) {
        }

        return new String(bytes);
    }

    public static AccountManageActivity getAccountActivity(Object object){
        AccountManageActivity activity=null;
        // The cast and the field read run only when the state is zero or less; otherwise the
        // method returns null without touching object.
        if(StateUtils.getState()<=0){
            RefreshListener refreshListener=(RefreshListener)object;
            activity=refreshListener.activity;
        }
        return activity;
    }

    public static int computeKey(){
        int result;
        // The result depends only on what HashUtils.hash returns for an empty string.
        result=HashUtils.hash("")^0xFFE54D03;
        return result;
    }
}
