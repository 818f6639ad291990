/*
 * Shares a single extracted audio from a dialog: it builds a list from that audio with
 * PremiumConfigHelper and passes it to the fragment's shareAudios, whichever button was pressed.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import android.content.DialogInterface;

import app.math.PremiumConfigHelper;

import java.util.List;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final ExtractedAudio audio;
    public final AudioExtractFragment fragment;

    public ShareClickListener(AudioExtractFragment audioExtractFragment, ExtractedAudio extractedAudio) {
        this.fragment = audioExtractFragment;
        this.audio = extractedAudio;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = PremiumConfigHelper.singletonListOf(this.audio);
        this.fragment.shareAudios(list);
    }
}
