/*
 * Routes each click to a WeightEntryView operation chosen by the action code fixed at
 * construction. Action 7 runs only when the entry state can submit, and action 8 and the fallback
 * branch do nothing while the state is busy.
 */
package com.Belnofen.WoodenLetter.program.calculator.bmicalculator

import android.view.View
import android.view.inputmethod.InputMethodManager

class BmiClickListener2(val target:WeightEntryView,val action:Int):View.OnClickListener{
    override fun onClick(view:View){
        when(action){
            0->{target.hideKeyboard();target.onHeightChanged()}
            1->target.adjustValue(-1)
            2->target.adjustValue(1)
            3->target.appendChar('.')
            4->target.deleteChar()
            5->target.onWeightChanged()
            6->{
                // The note field takes focus first because showSoftInput acts on a view that
                // currently holds focus.
                target.noteInput.requestFocus()
                (target.context.getSystemService("input_method") as InputMethodManager).showSoftInput(target.noteInput,InputMethodManager.SHOW_IMPLICIT)
            }
            7->if(target.state.canSubmit()){target.hideKeyboard();target.onHeightFocus()}
            8->if(!target.state.busy){target.hideKeyboard();target.onNoteChanged()}
            else->if(!target.state.busy){target.onWeightFocus()}
        }
    }
}
