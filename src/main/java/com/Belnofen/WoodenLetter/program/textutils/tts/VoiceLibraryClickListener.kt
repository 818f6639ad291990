/*
 * Handles clicks for the fragment's voice controls, and its kind picks the action. Kinds 3 and any
 * unlisted value open a single-choice dialog over the free or member voice names. The saved
 * preference index is preselected, and a VoiceSelectListener handles the pick. Kinds 2 and 1
 * switch straight to library index 1 or 0, and kind 0 closes the activity.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts

import android.view.View
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.SingleChoiceDialog

class VoiceLibraryClickListener(
    val fragment: TextToSpeechFragment,
    val kind: Int,
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val dialog = SingleChoiceDialog(fragment.requireActivity()).apply {
                    setTitleRes(R.string.title_free_sound_library)
                    // The dialog lists a copy of the names, so positions in the dialog match
                    // positions in mFreeVoiceNames.
                    val names = fragment.mFreeVoiceNames.toMutableList()
                    showChoices(
                        names[fragment.freeVoicePref.get()],
                        names
                    )
                    // Kind 1 stores the pick in freeVoicePref and switches to library index 0.
                    setItemClickListener(VoiceSelectListener(fragment, this, 1))
                }
                dialog.show()
            }

            2 -> {
                fragment.setLibraryIndex(1)
            }

            1 -> {
                fragment.setLibraryIndex(0)
            }

            0 -> {
                fragment.requireActivity().finish()
            }

            else -> {
                SingleChoiceDialog(fragment.requireActivity()).apply {
                    setTitleRes(R.string.title_member_sound_library)
                    // Built the same way as the free-voice dialog, but over the member list and
                    // memberVoicePref.
                    val names = fragment.mMemberVoiceLibraryList.toMutableList()
                    showChoices(
                        names[fragment.memberVoicePref.get()],
                        names
                    )
                    // Kind 0 stores the pick in memberVoicePref and switches to library index 1.
                    setItemClickListener(VoiceSelectListener(fragment, this, 0))
                    show()
                }
            }
        }
    }
}
