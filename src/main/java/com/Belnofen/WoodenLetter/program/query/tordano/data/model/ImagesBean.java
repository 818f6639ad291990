/*
 * A public-field image model holding category, path, width and height, each null until set.
 */
package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

import androidx.annotation.Keep;

@Keep
public class ImagesBean {
   public String category;
   public Integer height;
   public String path;
   public Integer width;
}
