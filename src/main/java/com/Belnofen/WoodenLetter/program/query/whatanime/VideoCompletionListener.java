package com.Belnofen.WoodenLetter.program.query.whatanime;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.Belnofen.WoodenLetter.model.WhatAnimeResultModel;
import com.bumptech.glide.OooO0O0_2;
import com.bumptech.glide.Oooo000_2;

import app.io.Preconditions;

/**
 * Holds the fragment, the matched result and the video view, so the completion callback needs no
 * outer state.
 */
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
        Oooo000_2 requestBuilder = OooO0O0_2.OooO0oo(fragment2.requireActivity()).OooO0OO().OooOooo(this.result.video);
        // VideoCoverCallback receives the loaded frame, sets it as the background and then stops
        // the video through the fragment.
        requestBuilder.OooOoo0(new VideoCoverCallback(this.videoView, fragment2), null, requestBuilder, Preconditions.TYPE_ONE);
    }
}
