/*
 * Shows the text of an IOException as a toast through the BaseActivity held in the owner's holder;
 * every kind runs the same steps.
 */
package app.livedata;

import com.Belnofen.WoodenLetter.BaseActivity;

import java.io.IOException;

import app.holder.TaggedHolder;

import app.camera.task.MultiTask;

public final class ErrorToastRunnable implements Runnable {

  public final int kind;
  public final MultiTask owner;
  public final IOException exception;

  public ErrorToastRunnable(MultiTask owner, IOException iOException, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.exception = iOException;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        IOException iOException = this.exception;
        // owner.second must be a TaggedHolder whose primary is a BaseActivity, or these casts
        // throw.
        BaseActivity baseActivity = (BaseActivity)((TaggedHolder) this.owner.second).primary;
        // String.valueOf turns a null exception into "null" instead of throwing.
        String text = String.valueOf(iOException);
        baseActivity.uiToast(text);
        return;
      default:
        IOException iOException2 = this.exception;
        BaseActivity baseActivity2 = (BaseActivity)((TaggedHolder) this.owner.second).primary;
        String text2 = String.valueOf(iOException2);
        baseActivity2.uiToast(text2);
        return;
    }
  }
}
