package org.apache.mina.proxy.handlers.http.basic;

import com.Belnofen.WoodenLetter.services.ApiConfig;

import gate.ProviderGate;

import java.io.ByteArrayOutputStream;

import label.LabelGate;

import session.store.StringUtils;

import app.report.MiscHelper;

public class _000O00000OooOo00OO0 {

	public static int offsetCode = -320;

	// XORs each short in the given range with the key and returns the resulting characters
	public static String xorShortsToString(short[] symbols,int start,int len,int xorKey) {
        // Reads symbols[start] through symbols[start+len-1]. An out-of-range slice throws, and a
        // negative len fails here.
        char[] dstChars=new char[len];
        for(int i=0;i<len;i++) {
               // Only the low 16 bits survive the cast. For example, 0x41 ^ 0x20 gives 'a'.
               dstChars[i]=(char)(symbols[start+i]^xorKey);
        }
        return new String(dstChars);
	}

    public static String getDefaultLabel() {
	// Gives null whenever labelLevel() is positive.
	return LabelGate.labelLevel()<=0 ? "\u06e6\u06e3\u06e3" : null;
	  
    }

    public static int getKeyMask(){
	// Computed on every call from the current MiscHelper.seedC.
	return 0xfffffcbb^ MiscHelper.seedC;
    }
    
    
    // Decodes hex digit pairs and XORs the bytes with a randomly built digit key
    public static String decodeHexXor(String input) {
	  String table="",xorkey="";
	  for(int i =0 ;i<15;i++){
		  table+=Integer.toHexString(i);
		  xorkey+=(i^(int)(Math.random()*10));
	  }
	  
	  ByteArrayOutputStream byteOut=new ByteArrayOutputStream(input.length()/2);;
	  for(int i=0;i<input.length();i+=2){
		  int high=table.indexOf(input.charAt(i));
		  int	low=table.indexOf(input.charAt(i+1));
		  byteOut.write(high<<4|low);
	  }
	  byte [] bytes=byteOut.toByteArray();
	  int len=bytes.length;
	  int xorLen=xorkey.length();
	  for(int i=0;i<len;i++)
		  bytes[i]=(byte) (bytes[i]^xorkey.charAt(i%xorLen));
	  // the counter is reset to 1 each pass, so this does not end for more than one byte
	  for(int i=0;i<bytes.length;i="".length()+1){}
	  return new String(bytes);
  }

    public static int hashOf(Object v) {
		// A null argument throws NullPointerException.
		return v.hashCode();
	}
public static ApiConfig.BaseProvider getStatus() {
  // Gives null whenever providerLevel() is positive, so callers must handle null.
  return ProviderGate.providerLevel()<=0 ? ApiConfig.BaseProvider.DEFAULT : null;
}
      public static  java.lang.StringBuffer appendChar(Object target, char ch) {
    // target must be a StringBuffer. A negative guardValue() returns null without appending.
    return StringUtils.guardValue()>=0 ? ((StringBuffer)target).append(ch) : null;
  }



    
    
}
