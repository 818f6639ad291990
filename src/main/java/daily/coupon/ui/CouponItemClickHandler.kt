/*
 * Handles load-more and item-click events for a CouponFragment. Load-more triggers a new search on
 * the fragment's couponRequest. A click finds the bean at the clicked position in the recommend
 * adapter, builds an intent from its intent string and starts the activity, reporting any failure.
 */
package daily.coupon.ui

import android.view.View
import androidx.recyclerview.widget.o0000O0_2
import app.adapter2.ItemAdapter
import listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponFragment
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.Result
import com.Belnofen.WoodenLetter.util.WoodUtils

class CouponItemClickHandler(val fragment: CouponFragment) : OnLoadMoreListener, OnItemClickListener {

    // 实现自 OnLoadMoreListener 的加载更多逻辑
    override fun onLoadMore() {
        val request = fragment.couponRequest
        // The pre-increment stores and passes the next value, so 1 becomes 2 for this call.
        // animator must hold a String or the cast throws.
        request.search(++request.progressColor, request.animator as String)
    }

    // 实现自 OnItemClickListener 的点击逻辑
    override fun onItemClick(item: ItemAdapter, v: View, position: Int) {
        val adapter = fragment.recommendAdapter
        val recommendBean = if (adapter != null) {
            val recommendBeans = adapter.data
            if (recommendBeans != null) {
                // A null adapter, null data or null element leaves recommendBean null.
                recommendBeans[position] as Result.DataBean.RecommendBean?
            } else null
        } else null
        
        // Returns without navigating when there is no bean or no intent string.
        val intent1 = recommendBean?.intent ?: return
        val parsedIntent = WoodUtils.createIntentFromBody(intent1)
        // A failed startActivity is caught instead of crashing, and the error is passed on with
        // the fragment's context.
        runCatching {
            fragment.startActivity(parsedIntent)
        }.onFailure {
            val context = fragment.requireContext()
            o0000O0_2.OooOOoo(context, "requireContext(...)", it, context)
        }
    }
}
