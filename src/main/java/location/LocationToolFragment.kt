/*
 * Hosts the three location query pages in a swipeable pager with a tab indicator. It also owns the
 * progress bar that the pages show and hide through setLoading. Pages are added in the order
 * geocoding, reverse lookup, distance, and tab titles are matched to them by position. The page
 * change callback forwards every selection, scroll and state change to the indicator, so the tabs
 * follow the pager.
 */
package location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.BaseActivity
import com.Belnofen.WoodenLetter.PageAdapter
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.IndicatorAdapter
import app.host.BaseFragment
import navigator.TabNavigator
import net.lucode.hackware.magicindicator.MagicIndicator

class LocationToolFragment : BaseFragment() {
    lateinit var mViewPager: ViewPager2
    lateinit var mMagicIndicator: MagicIndicator
    /**
     * Assigned in onViewCreated; child pages read it, so setLoading must not be called before this
     * view exists.
     */
    lateinit var mProgressBar: View
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_location_tool, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rootView = requireView()
        val hostActivity = requireActivity()
        // The toolbar is optional in the layout. When present, it becomes the host activity's
        // action bar, which requires the host to be a BaseActivity.
        rootView.findViewById<Toolbar>(R.id.toolbar)?.let {
            (hostActivity as BaseActivity).setSupportActionBar(it)
        }
        
        mViewPager = requireView().findViewById(R.id.view_pager)
        mMagicIndicator = requireView().findViewById(R.id.magic_indicator)
        mProgressBar = requireView().findViewById(R.id.progress_bar)
        
        mViewPager.isUserInputEnabled = true
        
        val pageAdapter = PageAdapter(this)
        pageAdapter.let {
            // Pages are added by casting the adapter's list to ArrayList, so that list must be a
            // mutable ArrayList.
            val pages = it.pages as ArrayList<androidx.fragment.app.Fragment>
            pages.add(GeoQueryFragment())
            pages.add(AddressQueryFragment())
            pages.add(DistanceFragment())
        }
        mViewPager.adapter = pageAdapter
        
        // Titles come from resources and must list the tabs in the same order the pages were added
        // above.
        val titles = requireActivity().resources.getStringArray(R.array.loc_tool_tab_items)
        
        val navigator = TabNavigator(requireActivity())
        navigator.setScrollPivotX(0.65f)
        navigator.setAdapter(IndicatorAdapter(titles, this))
        mMagicIndicator.navigator = navigator
        
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mMagicIndicator.onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mMagicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
