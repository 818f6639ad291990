/*
 * Continuation object for ImageUploader.isImageUrl. When resumed, invokeSuspend stores the
 * incoming result, flags label and calls isImageUrl again with this object as its continuation.
 */
package com.Belnofen.WoodenLetter.imagehosting;

import coroutines.ContinuationImpl;

public final class ImageUploadContinuation extends ContinuationImpl {
   int label;
   Object result;
   final ImageUploader this$0;
   Object L$0;
   Object L$1;
   Object L$2;

   public ImageUploadContinuation(ImageUploader uploader, ContinuationImpl completion) {
      super(completion);
      this.this$0 = uploader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call for the suspending method.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.isImageUrl(null, this);
   }
}
