/*
 * Shows the coupon home screen. It inflates fragment_tb_coupon, installs its toolbar as the
 * activity's action bar and makes the search card clickable. It then builds two lists: a paged
 * shop list, and a recommend list whose item clicks and load-more events go to
 * CouponItemClickHandler. Once both adapters exist, it configures couponRequest with
 * resultListener, starts the first search and then shows the progress bar.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.CouponSearchLoader
import com.Belnofen.WoodenLetter.util.WoodUtils
import daily.coupon.ui.CouponItemClickHandler
import app.host.BaseFragment
import app.listener.ClickHandler
import views.ViewUtils

class CouponFragment : BaseFragment() {

    val couponRequest = CouponSearchLoader()
    /**
     * Holds this fragment and is stored into couponRequest.progressBar, where CouponHttpCallback
     * looks up the listener it reports to.
     */
    private val resultListener = CouponResultListener(this)

    lateinit var mProgressBar: View

    var divider: View? = null

    var shopAdapter: ShopAdapter? = null
    var recommendAdapter: RecommendAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tb_coupon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set only here, so reading mProgressBar before onViewCreated throws, because the field is
        // lateinit.
        mProgressBar = requireView().findViewById(R.id.progress_bar)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        view.findViewById<CardView>(R.id.search_bar).apply {
            setOnClickListener(ClickHandler(22, this@CouponFragment))
            setCardBackgroundColor(WoodUtils.applyAlpha(0.2f, Color.WHITE))
        }

        val recommend = view.findViewById<RecyclerView>(R.id.recommend)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        divider = view.findViewById(R.id.divider)

        shopAdapter = ShopAdapter(requireActivity()).also {
            it.loadMoreModule?.apply {
                isEnableLoadMore = true
                // Paging stays enabled but does not trigger while the first page is too short to
                // fill the list.
                isEnableLoadMoreIfNotFullPage = false
                setOnLoadMoreListener(CouponItemClickHandler(this@CouponFragment))
            }
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = it
            }
        }

        recommendAdapter = RecommendAdapter(R.layout.list_item_simple_text_icon, null).also {
            it.setOnItemClickListener(CouponItemClickHandler(this))
            recommend.layoutManager = LinearLayoutManager(activity)
            recommend.adapter = it
        }

        // Every field is assigned before search() is called, and the same animator text is passed
        // as search's second argument.
        couponRequest.apply {
            this.recommend = 1
            animator = "woodbox_choice"
            progressColor = 0
            progressBar = resultListener
            search(0, "woodbox_choice")
        }

        ViewUtils.setVisible(mProgressBar, true)
    }
}
