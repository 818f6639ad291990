/*
 * Listens to the shrink animation of the card in front of the upload card on the QR analyze page,
 * and starts the upload icon's own animation from it.
 */
package com.Belnofen.WoodenLetter.program;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

class CardHideAnimationListener implements Animation.AnimationListener {
    final QrCodeActivity activity;
    final CardView cardView;

    CardHideAnimationListener(QrCodeActivity activity, CardView cardView) {
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A worker thread waits 300 ms, which is partway into the card's 400 ms shrink. It then
        // posts to the UI thread a 300 ms shrink of uploadCard to 35 % around its centre, which
        // stays at its end. Inside the lambda, this is still the listener, and it is passed to
        // UploadIconAnimationListener.
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.activity.runOnUiThread(() -> {
                ImageView imageView = (ImageView) activity.uploadCard.getChildAt(0);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.35f, 1f, 0.35f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setAnimationListener(new UploadIconAnimationListener(this, scaleAnimation, imageView));
                activity.uploadCard.startAnimation(scaleAnimation);
            });
        }).start();

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the collapsed card no longer takes layout space.
        cardView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
