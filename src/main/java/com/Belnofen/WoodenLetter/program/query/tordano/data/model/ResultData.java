/*
 * The top-level envelope: an integer code, a message, and a DataBeanX page in data.
 */
package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

import androidx.annotation.Keep;

@Keep
public class ResultData {
   public Integer code;
   public DataBeanX data;
   public String message;
}
