/*
 * Function object whose invoke runs one of two fragment actions picked by switchKey: key 1 drops a
 * selected audio's uri from the fragment's model, while any other key swaps the fragment's
 * progress dialog for a player dialog with a share button.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio

import android.net.Uri
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AudioPlayerDialog
import com.Belnofen.WoodenLetter.app.dialog.SetDataSourceUriAction

class AudioShareTask(
    val fragment: Any,
    val switchKey: Int,
    val item: Any
) : () -> Any? {
    override fun invoke(): Any? {
        // switchKey selects which of the bundled callbacks runs
        when (switchKey) {
            1 -> {
                val audioExtractFragment = fragment as AudioExtractFragment
                audioExtractFragment.model.removeUri((item as AudioSelection).uri)
                return Unit
            }
        }
        // Every switchKey other than 1 lands here, so fragment and item must be
        // AudioExtractFragment and ExtractedAudio, or the casts throw.
        val audioExtractFragment = fragment as AudioExtractFragment
        val audio = item as ExtractedAudio
        // Closes whatever dialog the fragment currently holds before the player replaces it; a
        // null field skips this.
        audioExtractFragment.progressDialog?.dismiss()
        val dialog = AudioPlayerDialog(audioExtractFragment.requireActivity())
        dialog.setTitleText(audio.title)
        dialog.setIconResource(R.drawable.ic_music_note_24)
        dialog.setPositiveButton(R.string.label_share, ShareClickListener(audioExtractFragment, audio))
        dialog.show()
        val uri = Uri.parse(audio.uriString)
        dialog.prepare { SetDataSourceUriAction(dialog, uri, 0)() }
        // Stored in the same field, so the next call through this path dismisses this player
        // first.
        audioExtractFragment.progressDialog = dialog
        return Unit
    }
}
