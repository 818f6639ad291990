/*
 * Handles a pick in a voice-library dialog. It saves the chosen position to a preference, switches
 * the fragment's library index, and closes the dialog. It then shows the chosen name in the
 * matching text view. Kind 0 uses the member list and library 1, and any other kind uses the free
 * list and library 0.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import app.adapter2.ItemAdapter
import android.view.View
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog
import listener.OnItemClickListener

class VoiceSelectListener(
    val fragment: TextToSpeechFragment,
    val dialog: SingleChoiceDialog,
    val kind: Int,
) : OnItemClickListener {

    override fun onItemClick(adapter: ItemAdapter, view: View, position: Int) {
        when (kind) {
            0 -> {
                // The position indexes mMemberVoiceLibraryList directly, which holds because the
                // dialog was filled from a copy of that list in the same order.
                fragment.memberVoicePref.set(position)
                fragment.mViewModel.config.value
                fragment.setLibraryIndex(1)
                dialog.dismiss()
                fragment.soundMemberLibraryTextView.text = fragment.mMemberVoiceLibraryList[position]
            }

            else -> {
                // The position indexes mFreeVoiceNames, the list the free-voice dialog was filled
                // from.
                fragment.freeVoicePref.set(position)
                fragment.mViewModel.config.value
                fragment.setLibraryIndex(0)
                dialog.dismiss()
                fragment.soundLibraryTextView.text = fragment.mFreeVoiceNames[position]
            }
        }
    }
}
