package app.tasks2;

import android.os.Handler;
import android.os.Message;

import com.Belnofen.WoodenLetter.program.filetools.services.FtpService;
import com.microsoft.appcenter.crashes.Crashes;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

import dispatchers.Dispatcher;

import logging.Logger2;

import theme.ThemeColors;

/**
 * One runnable whose work is chosen by kind: 0 runs the FtpService task, 1 sends pending crash
 * logs, and any other kind steps a NumberPicker.
 */
public final class BackgroundTask implements Runnable {
   public final int kind;
   public final Object target;
   public boolean flag;

   public BackgroundTask(int kind, Object target, boolean flag) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            try {
               // On success the handler gets message 1. Any exception goes to the handler as what
               // -1, with the exception in obj.
               FtpService.performTask((FtpService) this.target, this.flag, new ArrayList());

               try {
                  // The handler may be null when nothing listens; the message is then dropped.
                  Handler handler = FtpService.handler;
                  if (handler != null) {
                     handler.sendEmptyMessage(1);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } catch (Exception e) {
               e.printStackTrace();
               Message message = new Message();
               message.what = -1;
               message.obj = e;

               try {
                  Handler handler = FtpService.handler;
                  if (handler != null) {
                     handler.sendMessage(message);
                  }
               } catch (Exception e1) {
                  e1.printStackTrace();
               }
            }
            break;
         case 1:
            Crashes crashes = (Crashes) this.target;
            // Nothing happens when this collection is empty.
            if (crashes.OooO0Oo.size() > 0) {
               if (this.flag) {
                  Logger2.log("AppCenterCrashes", "The flag for user confirmation is set to ALWAYS_SEND, will send logs.");
                  synchronized (crashes) {
                     crashes.OooOOO0(new Dispatcher(12, crashes));
                  }
               } else {
                  crashes.OooOO0O.getClass();
                  Logger2.log("AppCenterCrashes", "CrashesListener.shouldAwaitUserConfirmation returned false, will send logs.");
                  Crashes.OooOOOo(crashes);
               }
            }
            break;
         default:
            // Kind 2 and any unknown kind cast target to NumberPicker, so another target type
            // throws ClassCastException.
            NumberPicker picker = (NumberPicker) this.target;
            boolean flagValue = this.flag;
            ThemeColors colors = NumberPicker.o000;
            picker.OooO00o(flagValue);
            // Repeats itself while the picker keeps scrolling
            picker.postDelayed(this, picker.o00o0O);
      }
   }

   /**
    * This constructor leaves flag at its default false; kind 2 runs the default branch.
    */
   public BackgroundTask(NumberPicker picker) {
      this.kind = 2;
      this.target = picker;
   }
}
