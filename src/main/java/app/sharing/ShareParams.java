/*
 * Holds a PendingQueue, a ShareHelper target and an int mode in final fields, with no behaviour of
 * its own.
 */
package app.sharing;

import app.camera.config.PendingQueue;

import com.Belnofen.WoodenLetter.app.share.ShareHelper;

public final class ShareParams {
    public final int mode;
    public final PendingQueue video;
    public final ShareHelper target;

    public ShareParams(PendingQueue video, ShareHelper target, int mode) {
        this.mode = mode;
        this.video = video;
        this.target = target;
    }

}
