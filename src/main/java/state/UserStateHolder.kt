package state

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

/** Where the signed-in user's state is kept. */
object UserStateHolder {
    @JvmStatic
    fun get(): AccountCache = AccountCache
}
