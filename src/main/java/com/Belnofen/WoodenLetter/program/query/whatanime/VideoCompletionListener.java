/*
 * When a video finishes playing, this asks Glide for a bitmap of the same result's video and hands
 * it to a VideoCoverCallback. The callback is bound to the same VideoView and fragment. The three
 * fields are set once at construction and are read on every completion.
 */
package com.Belnofen.WoodenLetter.program.query.whatanime;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.Belnofen.WoodenLetter.model.WhatAnimeResultModel;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final WhatAnimeFragment fragment;
    public final WhatAnimeResultModel.ResultBean result;
    public final VideoView videoView;

    public VideoCompletionListener(WhatAnimeFragment fragment, WhatAnimeResultModel.ResultBean result, VideoView videoView) {
        this.fragment = fragment;
        this.result = result;
        this.videoView = videoView;
    }

    // When playback ends, load a frame of the video as the view's background.
    @Override
    public final void onCompletion(MediaPlayer mp) {
        WhatAnimeFragment fragment2 = this.fragment;
        // requireActivity throws if the fragment is no longer attached when playback ends, so a
        // late completion fails here and does not start a load.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(fragment2.requireActivity()).asBitmap().load(this.result.video);
        requestBuilder.into(new VideoCoverCallback(this.videoView, fragment2));
    }
}
