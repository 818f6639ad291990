/*
 * Result callback that uses kind to pick how to treat target. With kind 0 it is a
 * BingWallpaperDetailFragment: success clears its downloading flag and an error does nothing. With
 * any other kind it is a View that is made clickable again.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper;

import android.view.View;

import com.Belnofen.WoodenLetter.util.ResultCallback;

import java.util.ArrayList;

public final class WallpaperCallback implements ResultCallback {
	public final int kind;

	public final Object target;

	public WallpaperCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	private final void handleError(Throwable th) {
	}

	@Override
	public final void onSuccess(ArrayList arrayList) {
		switch (kind) {
			case 0:
                ((BingWallpaperDetailFragment)target).setDownloading(false);
				return;
			default:
				((View)target).setClickable(true);
		}
	}

	@Override
	public final void onError(Throwable th) {
		switch (kind) {
			case 0:
                break;
			// For non-zero kinds the view is re-enabled whether the request succeeds or fails.
			default:
				((View)target).setClickable(true);
		}
	}
}
