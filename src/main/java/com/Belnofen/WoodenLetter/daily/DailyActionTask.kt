/*
 * Invoked as a no-argument function, performs one action on a dashboard item: kind 0 clears
 * completion, 1 (the secondary constructor's default) handles tasks or opens other items, anything
 * else shows the menu.
 */
package com.Belnofen.WoodenLetter.daily

class DailyActionTask(val owner: DailyDashboardFragment, val entry: DailyItem, val kind: Int) : Function0<Unit> {

    constructor(entry: DailyItem, owner: DailyDashboardFragment) : this(owner, entry, 1)

    override fun invoke() {
        when (kind) {
            0 -> owner.vm.repository.updateItemState(entry, completed = false)
            1 -> if (entry.kind == "task") {
                owner.vm.handleItemAction(entry, false, owner.describePage())
            } else {
                owner.openItem(entry)
            }
            else -> owner.showItemMenu(entry)
        }
    }
}
