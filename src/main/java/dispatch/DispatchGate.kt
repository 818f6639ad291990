package dispatch

import com.Belnofen.WoodenLetter.ui.shell.ZeroArgFunction

/**
 * Guards a one-time step: [blockedCheck] tells whether it has already happened, [destination]
 * records that it has, and [inProgress] keeps it from running twice at once.
 */
class DispatchGate(supplier: () -> Boolean, @JvmField val destination: ZeroArgFunction) {
    @JvmField
    var inProgress = false

    @JvmField
    val blockedCheck: () -> Boolean = supplier
}
