/*
 * Background thread that waits 500 ms and then keeps posting a DispatchRunnable of kind 0 to the
 * owner fragment's activity UI thread, pausing 100 ms between posts.
 */
package app.colorpicker;

import app.payment.AlipayCashier;

public final class ColorRefreshThread extends Thread {
   public final PixelColorPickerFragment owner;
   public final Runnable task;
   /**
    * Volatile so a value set from another thread is seen by the loop. Interrupts during either
    * sleep are only printed and do not end the loop.
    */
   public volatile boolean running;
   public final PixelColorPickerFragment activityHolder;

   public ColorRefreshThread(PixelColorPickerFragment owner, Runnable task) {
      this.owner = owner;
      this.task = task;
      this.activityHolder = owner;
   }

   @Override
   public final void run() {
      try {
         Thread.sleep(500L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      // Refreshes on the UI thread every 100 ms until the flag is set
      while (!this.running) {
         AlipayCashier.requireBaseActivity(this.activityHolder).runOnUiThread(new DispatchRunnable(0, this));

         try {
            Thread.sleep(100L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }
   }
}
