package account

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache

/** Forgets the signed-in account kept on the device. */
object AccountCleaner {
    @JvmStatic
    fun clear(cache: AccountCache) {
        cache.incrementVersion()
        cache.clearAccountCache()
    }
}
