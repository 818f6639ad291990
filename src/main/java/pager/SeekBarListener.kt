package pager

import androidx.viewpager.widget.ViewPager

/** The page-change callback of a ViewPager, under the name its listeners implement. */
typealias SeekBarListener = ViewPager.OnPageChangeListener
