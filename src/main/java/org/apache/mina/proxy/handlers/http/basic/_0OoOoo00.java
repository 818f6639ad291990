/*
 * Static helpers that turn coded data into strings, and that run a call on an Object argument only
 * when a level read from another class passes a threshold. xorShortsToString and decodeHexXor do
 * the decoding; the other methods cast their argument and call through, or else return null or do
 * nothing.
 */
package org.apache.mina.proxy.handlers.http.basic;

import android.text._0O0o0Oo0;

import com.Belnofen.WoodenLetter.services.ApiConfig;
import com.Belnofen.WoodenLetter.services.TextHelper;

import app.codec.StringCodecB;

import java.io.ByteArrayOutputStream;

import trace.TraceGate;

import org.apache.ftpserver.command.impl.listing._0000O000000ooooo0000;
import org.apache.mina.filter.executor._0000O000000oooOOooO;

import app.codec2.GsonKt;

public class _0OoOoo00 {

	public static int seedB= 963;

	// XORs each short in the given range with the key and returns the resulting characters
	public static String xorShortsToString(short[] symbols,int start,int len,int xorKey) {
       
        char[] dstChars=new char[len];
        for(int i=0;i<len;i++) {
               // Each short is XORed with the key, e.g. symbols {104,105} with key 1 give "ih".
               dstChars[i]=(char)(symbols[start+i]^xorKey);
        }
        return new String(dstChars);
	}

	// Decodes hex digit pairs and XORs the bytes with a randomly built digit key
	public static String decodeHexXor(String input) {
		  String table="",xorkey="";
		  for(int i =0 ;i<15;i++){
			  table+=Integer.toHexString(i);
			  // Each pass appends the decimal digits of i XOR a random 0..9, so the key differs
			  // per call and its length varies.
			  xorkey+=(i^(int)(Math.random()*10));
		  }
		  // table is never empty, so this loop does not end
		  while(table.length()>0){}
		  
		  ByteArrayOutputStream byteOut=new ByteArrayOutputStream(input.length()/2);;
		  for(int i=0;i<input.length();i+=2){
			  int high=table.indexOf(input.charAt(i));
			  int	low=table.indexOf(input.charAt(i+1));
			  // Each digit pair makes one byte, e.g. "4a" gives 4<<4|10 = 74.
			  byteOut.write(high<<4|low);
		  }
		  byte [] bytes=byteOut.toByteArray();
		  int len=bytes.length;
		  int xorLen=xorkey.length();
		  for(int i=0;i<len;i++)
			  bytes[i]=(byte) (bytes[i]^xorkey.charAt(i%xorLen));
		  return new String(bytes);
	   }
	public static void printError(Object t){
	      if(TraceGate.traceLevel()<=0){
	    	  ((Throwable)t).printStackTrace();
	      }
	     }
	public static int getKeyMask(){
		return 0xfffffc8f^ _0000O000000ooooo0000.keySeed;
	}

    public static int hashOf(Object v) {
	    return v.hashCode();
	}
	public static Object resolveType(Object o,Object runtimeCls){
	      Object r=null;
	      int seed=StringCodecB.getKey();
	      // fromJson runs only when the key is zero or negative; otherwise the result is null.
	      r=(seed>0)? null:GsonKt.fromJson((String)o,(Class<?>)runtimeCls);
	      if(r!=null)return r;
	      return null;
	  }
	public static void release(Object target) {
	      if(_0O0o0Oo0.releaseLevel()<0)return;
	      ((TextHelper)target).save();
	  }
	public static String getDescription(Object se){
	     Object seed1=_0000O000000oooOOooO.entryLevel();
	     String r=null;
	     // A non-Integer level, like a level of zero or more, leaves the result null.
	     if(seed1 instanceof Integer){
	       if(((Integer)seed1)<0)
	       r=((ApiConfig.Entry)se).getValue();
	     }
	     return r;
	   }


    
    
}
