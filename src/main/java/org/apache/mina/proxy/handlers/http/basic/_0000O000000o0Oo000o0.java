package org.apache.mina.proxy.handlers.http.basic;

import java.io.ByteArrayOutputStream;

import app.constants.StringCodec;

public class _0000O000000o0Oo000o0 {

	public static int xorKeySeed = 645;

	// XORs each short in the given range with the key and returns the resulting characters
	public static String xorShortsToString(short[] symbols,int start,int len,int xorKey) {
       
        // Reads symbols[start] through symbols[start+len-1]. A range past the array end throws
        // ArrayIndexOutOfBoundsException, and a negative len fails at this allocation.
        char[] dstChars=new char[len];
        for(int i=0;i<len;i++) {
               // The char cast keeps only the low 16 bits, so key bits above 15 have no effect.
               // For example, 0x41 ^ 0x20 gives 'a'.
               dstChars[i]=(char)(symbols[start+i]^xorKey);
        }
        return new String(dstChars);
	}

    public static int getKeyMask(){
	// Computed on every call, so it follows the current StringCodec.offsetKey.
	return 0x3c^StringCodec.offsetKey;
    }

    // Decodes hex digit pairs and XORs the bytes with a randomly built digit key
    public static String decodeHexXor(String input) {
	  String table="",xorkey="";
	  for(int i =0 ;i<15;i++){
		  table+=Integer.toHexString(i);
		  xorkey+=(i^(int)(Math.random()*10));
	  }
	  // table is never empty, so this loop does not end
	  while(table.length()>0){}
	  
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
	  return new String(bytes);
  }

    public static int hashOf(Object v) {
		// A null argument throws NullPointerException.
		return v.hashCode();
	}

    
    
}
