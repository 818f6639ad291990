/*
 * A paging envelope around a list of DataBean entries, with integer values current_page, from, to,
 * last_page, next_page, size and total. The fields are written in snake case, so a name-matching
 * mapper reads keys such as "current_page" without annotations. Every value is boxed, so absent
 * keys stay null.
 */
package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class DataBeanX {
   private Integer current_page;
   private List<DataBean> data;
   private Integer from;
   private Integer last_page;
   /**
    * This may be null, so check it before unboxing, for example in a loop condition that fetches
    * further pages.
    */
   private Integer next_page;
   private Integer size;
   private Integer to;
   private Integer total;

   public final Integer getCurrent_page() {
      return this.current_page;
   }

   /**
    * This returns the stored list itself, or null if "data" was absent.
    */
   public final List<DataBean> getData() {
      return this.data;
   }

   public final Integer getFrom() {
      return this.from;
   }

   public final Integer getLast_page() {
      return this.last_page;
   }

   public final Integer getNext_page() {
      return this.next_page;
   }

   public final Integer getSize() {
      return this.size;
   }

   public final Integer getTo() {
      return this.to;
   }

   public final Integer getTotal() {
      return this.total;
   }

   public final void setCurrent_page(Integer current_page) {
      this.current_page = current_page;
   }

   public final void setData(List<DataBean> data) {
      this.data = data;
   }

   public final void setFrom(Integer from) {
      this.from = from;
   }

   public final void setLast_page(Integer last_page) {
      this.last_page = last_page;
   }

   public final void setNext_page(Integer next_page) {
      this.next_page = next_page;
   }

   public final void setSize(Integer size) {
      this.size = size;
   }

   public final void setTo(Integer to) {
      this.to = to;
   }

   public final void setTotal(Integer total) {
      this.total = total;
   }
}
