/*
 * Forwards edits from one text field of the query screen to its fragment, picking the action by
 * kind.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express

import android.text.Editable
import android.text.TextWatcher

class InputWatcher : TextWatcher {
    val kind: Int
    val owner: ExpressQueryFragment

    constructor(owner: ExpressQueryFragment, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Kind 0 only refreshes the favorite button and 1 copies text into ticketInput. Any other
        // kind updates phoneInput and clears the phone error. A null Editable is stored as "null".
        when (kind) {
            0 -> {
                owner.updateFavoriteButton()
            }
            1 -> {
                owner.viewModel.ticketInput.value = p0.toString()
            }
            else -> {
                owner.viewModel.phoneInput.value = p0.toString()
                owner.phoneEditText.error = null
            }
        }
    }
}
