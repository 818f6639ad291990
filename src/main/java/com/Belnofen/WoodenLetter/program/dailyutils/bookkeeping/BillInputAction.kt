package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

/** The bill editor's sheet actions (0 close, 1 category, 2 date, 3 save) under the name the editor uses. */
typealias BillEditorAction = BillDialogAction

/** The bill editor's save prompt buttons (0 save, else discard) under the name the editor uses. */
typealias SaveDialogAction = DialogButtonListener

/** Text typed into the bill editor: mode 0 the amount, which clears the last error shown; else the note, which goes to the model. */
class BillInputAction(val editor: BookkeepingBillEditor, val mode: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        if (mode == 0) editor.errorView.text = "" else editor.viewModel.note = text
    }
}

/** The category picked in the bill editor's category sheet: it becomes the model's category and the summary shows it. */
class BookkeepingValueCallback(val editor: BookkeepingBillEditor, val mode: Int) : (String?) -> Unit {
    override fun invoke(categoryId: String?) {
        val model = editor.viewModel
        model.category = model.getCategories().firstOrNull { it.id == categoryId } ?: return
        editor.refreshSummary()
    }
}
