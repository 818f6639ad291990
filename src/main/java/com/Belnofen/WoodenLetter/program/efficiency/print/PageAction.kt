package com.Belnofen.WoodenLetter.program.efficiency.print

class PageAction(
    private val owner: PrintToolsFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val pages = arg as Int
                owner.printViewModel.selectPage(pages)
                val nextPage = pages + 1
                // Advance only while the next page is below the last cut index; with no plan the
                // bound is 0, so nothing is shown.
                if (nextPage < (owner.printViewModel.currentPlan()?.cuts?.lastIndex ?: 0)) {
                    owner.showPage(nextPage)
                }
                return Unit
            }
            1 -> {
                arg as Int
                owner.resetPreview()
                owner.reloadPages()
                return Unit
            }
            2 -> {
                val pages = arg as Int
                owner.printViewModel.setPageCount(pages)
                return Unit
            }
            3 -> {
                val signature = arg as Throwable
                // Only this kind returns a value, the message text; the others return Unit.
                return owner.printViewModel.errorMessage(signature)
            }
            else -> {
                val pages = arg as Int
                // An index at or past the end of the source list clears the selection with (-1,
                // -1) instead of opening an item.
                if (pages >= owner.printViewModel.sourceList().items.size) {
                    owner.selectRange(-1, -1)
                } else {
                    owner.printViewModel.selectItem(pages)
                    owner.openItem(pages)
                }
                return Unit
            }
        }
    }
}
