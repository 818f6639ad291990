/*
 * A model for one text entry of a DataBean, with a category string and a content string, both null
 * until set or mapped from JSON.
 */
package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

import androidx.annotation.Keep;

@Keep
public final class TextsBean {
   private String category;
   private String content;

   public final String getCategory() {
      return this.category;
   }

   public final String getContent() {
      return this.content;
   }

   public final void setCategory(String category) {
      this.category = category;
   }

   public final void setContent(String content) {
      this.content = content;
   }
}
