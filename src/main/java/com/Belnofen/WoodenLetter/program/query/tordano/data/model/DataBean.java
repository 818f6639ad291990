/*
 * A plain model for one entry in DataBeanX's data list. It holds an integer id, integer created
 * and modified values, entity and path strings, and lists of ImagesBean, TextsBean and UsersBean.
 * It has no @SerializedName, so a reflective mapper such as Gson matches JSON keys to these field
 * names exactly as written.
 */
package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class DataBean {
   private Integer created;
   private String entity;
   private Integer id;
   /**
    * The wildcard type lets setImages accept a list of any ImagesBean subtype.
    */
   private List<? extends ImagesBean> images;
   private Integer modified;
   private String path;
   private List<TextsBean> texts;
   private List<UsersBean> users;

   public final Integer getCreated() {
      return this.created;
   }

   public final String getEntity() {
      return this.entity;
   }

   public final Integer getId() {
      return this.id;
   }

   /**
    * The cast only changes the static type, and the same list object is returned.
    */
   public final List<ImagesBean> getImages() {
      return (List<ImagesBean>) this.images;
   }

   public final Integer getModified() {
      return this.modified;
   }

   public final String getPath() {
      return this.path;
   }

   public final List<TextsBean> getTexts() {
      return this.texts;
   }

   /**
    * Like the other list getters, this returns the stored list itself, or null if none was set.
    */
   public final List<UsersBean> getUsers() {
      return this.users;
   }

   public final void setCreated(Integer created) {
      this.created = created;
   }

   public final void setEntity(String entity) {
      this.entity = entity;
   }

   public final void setId(Integer id) {
      this.id = id;
   }

   public final void setImages(List<? extends ImagesBean> images) {
      this.images = images;
   }

   public final void setModified(Integer modified) {
      this.modified = modified;
   }

   public final void setPath(String path) {
      this.path = path;
   }

   public final void setTexts(List<TextsBean> texts) {
      this.texts = texts;
   }

   public final void setUsers(List<UsersBean> users) {
      this.users = users;
   }
}
