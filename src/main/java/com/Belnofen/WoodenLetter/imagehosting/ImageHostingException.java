/*
 * IOException subtype carrying a message and a cause, so IOException handlers also catch it.
 */
package com.Belnofen.WoodenLetter.imagehosting;

import java.io.IOException;

public final class ImageHostingException extends IOException {
   public ImageHostingException(String message, Throwable cause) {
      super(message, cause);
   }
}
