/*
 * This is the first link of the logo card animation chain. Starting the hide animation begins a
 * 300 ms wait on a new thread, then shrinkCard runs on the UI thread, so the logo shrink overlaps
 * the 400 ms hide animation. When that animation ends, the collapsed card is set to GONE. The
 * activity field is shared with ResizeListener and MoveListener through their back references.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Hides the collapsed card and, after a short delay, shrinks the logo card.
 */
class DelayedHideListener implements Animation.AnimationListener {
	final QrCodeActivity activity;
	final CardView card;

	DelayedHideListener(QrCodeActivity activity, CardView card) {
		this.activity = activity;
		this.card = card;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		card.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		// Sleeping here keeps the UI thread free. If the sleep is interrupted, the shrink simply
		// starts early.
		new Thread(this::delayShrink).start();
	}

	private void delayShrink() {
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.getHostActivity().runOnUiThread(this::shrinkCard);
	}

	private void shrinkCard() {
		ImageView icon = ((ImageView)(activity.getLogoCard()).getChildAt(0));
		// Shrinks the logo card to 35% around its centre. FillAfter keeps it drawn small until
		// ResizeListener replaces the scale with real layout sizes.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.35f, 1f, 0.35f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(300);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setAnimationListener(new ResizeListener(this, scaleAnimation, icon));
		activity.getLogoCard().startAnimation(scaleAnimation);
	}
}
