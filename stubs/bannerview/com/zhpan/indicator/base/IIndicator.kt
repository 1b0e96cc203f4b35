// A small stand-in for the indicator interface of zhpan's BannerViewPager (com.zhpan.indicator), written
// from the app's calls: what the banner tells its indicator.
package com.zhpan.indicator.base

interface IIndicator {
    /** The number of pages changed. */
    fun setPageSize(pageSize: Int)

    /** The page at position is now shown. */
    fun onPageSelected(position: Int)
}
