/*
 * Acts as a popup dismiss listener that removes a pending runnable and an attach-state listener
 * from a view, so neither runs for that view after the popup closes. Kind picks which runnable
 * type the stored Runnable is cast to.
 */
package com.Belnofen.WoodenLetter.routers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable;

import app.colorpicker.DispatchRunnable;

public final class DismissCleanup implements PopupWindow.OnDismissListener {
   public final int kind;
   public final View.OnAttachStateChangeListener attachListener;
   public final Runnable runnable;
   public final View view;

   public DismissCleanup(View view, Runnable runnable, View.OnAttachStateChangeListener attachListener, int kind) {
      this.kind = kind;
      this.view = view;
      this.runnable = runnable;
      this.attachListener = attachListener;
   }

   // Stops the pending callback and detach listener once the popup is gone
   private void removeImageTaskCallbacks() {
      // Kind 0 needs the view to be a ViewGroup, the runnable an ImageTaskRunnable and the
      // listener a ViewAttachListener; otherwise these casts throw ClassCastException.
      View target = (ViewGroup)this.view;
      target.removeCallbacks((ImageTaskRunnable)this.runnable);
      target.removeOnAttachStateChangeListener((ViewAttachListener)this.attachListener);
   }

   private void removeDispatchCallbacks() {
      View target = this.view;
      // Does the same removal without the ViewGroup cast, but here the runnable must be a
      // DispatchRunnable.
      target.removeCallbacks((DispatchRunnable)this.runnable);
      target.removeOnAttachStateChangeListener((ViewAttachListener)this.attachListener);
   }

   @Override
   public final void onDismiss() {
      switch(this.kind) {
      case 0:
         this.removeImageTaskCallbacks();
         break;
      default:
         this.removeDispatchCallbacks();
      }

   }
}
