package app.finance

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder

class CompareModeDialog(
    private val owner: FinancialCalculatorFragment,
    private val mode: Int,
    private val status: Boolean,
    private val offset: String
) : () -> Unit {
    override fun invoke() {
        val activity = owner.requireActivity()
        // mode is a string resource id used as the title; read here, since inside apply the
        // builder's own mode field would stand for it.
        val title = owner.getString(mode)
        owner.showDialog(
            AppDialogBuilder(activity).apply {
                setTitle(title)
                setSingleChoiceItems(
                    arrayOf(
                        owner.getString(R.string.finance_mode_estimate),
                        owner.getString(R.string.finance_mode_annualize)
                    ),
                    if (status) 1 else 0,
                    ChoiceClickListener(owner, offset, 0)
                )
                setNegativeButton(android.R.string.cancel, null)
            },
            "compare"
        )
    }
}
