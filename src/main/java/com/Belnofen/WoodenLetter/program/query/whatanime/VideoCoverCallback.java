/*
 * Receives the bitmap that Glide loaded for a finished video and sets it as the VideoView's
 * background. It then calls the fragment's stopVideo, so the picture is in place before stopping.
 * The view is also handed to the CityTier superclass.
 */
package com.Belnofen.WoodenLetter.program.query.whatanime;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.VideoView;

import app.target.CityTier;

import app.transition.Transition2;

public final class VideoCoverCallback extends CityTier {
    public final WhatAnimeFragment fragment;
    public final VideoView videoView;

    public VideoCoverCallback(VideoView videoView, WhatAnimeFragment fragment) {
        super(videoView);
        this.videoView = videoView;
        this.fragment = fragment;
    }

    @Override 
    public void onResourceReady(Object bitmap, Transition2 transition) {
        // The resource arrives typed as Object and is cast to Bitmap, which matches the asBitmap
        // request built in VideoCompletionListener.
        videoView.setBackground(new BitmapDrawable((Bitmap) bitmap));
        fragment.stopVideo();
    }
}
