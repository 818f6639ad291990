/*
 * Continuation for a suspended BingWallpaperCacheLoader.cacheWallpaper call, keeping the last
 * result, a label and saved context, state and url slots. On resume it sets the label's top bit
 * and re-enters cacheWallpaper with null arguments and itself.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper;

import coroutines.Continuation;

public final class WallpaperContinuation extends Continuation {
	Object result;
	int label;
	final BingWallpaperCacheLoader loader;
	Object savedContext;
	Object savedState;
	Object savedUrl;

	public WallpaperContinuation(BingWallpaperCacheLoader loader, Continuation continuation) {
		super(continuation);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// flag the call as a resumption
		this.label |= 0x80000000;
		return this.loader.cacheWallpaper(null, null, this);
	}
}
