package com.Belnofen.WoodenLetter.routers;

public final class CleanThreadStarter implements Runnable {
   public final int kind;
   public final FileCleaner cleaner;

   public CleanThreadStarter(FileCleaner cleaner, int kind) {
      this.kind = kind;
      this.cleaner = cleaner;
   }

   @Override
   public final void run() {
      // Each call starts a new thread. Kind 0 cleans empty folders, kind 1 empty files, and any
      // other value APKs.
      switch(this.kind) {
      case 0:
         (new Thread(new CleanTask(this.cleaner, 1))).start();
         break;
      case 1:
         (new Thread(new CleanTask(this.cleaner, 2))).start();
         break;
      default:
         (new Thread(new CleanTask(this.cleaner, 0))).start();
      }

   }
}
