package app.tasks2;

import android.os.Handler;
import android.os.Message;

import com.Belnofen.WoodenLetter.program.filetools.services.FtpService;

import java.util.ArrayList;

/**
 * One runnable whose work is chosen by kind: 0 runs the FtpService task. Kinds 1 (sending App
 * Center's pending crash logs) and 2 (stepping a NumberPicker) were those libraries' own runnables;
 * the served libraries run them themselves, so they are not repeated here.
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
         default:
            break;
      }
   }
}
