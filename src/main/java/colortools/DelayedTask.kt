package colortools

import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.SearchFragment

/** Kind 15: asks the coupon search for its next page of results, for the keyword last searched. */
class DelayedTask(private val kind: Int, private val page: SearchFragment) : Runnable {
    override fun run() {
        val loader = page.searchRequest
        val keyword = loader.animator as? String ?: return
        loader.progressColor += 1
        loader.search(loader.progressColor, keyword)
    }
}
