/*
 * Hosts the home screen: a scroll view holding five child fragments declared in the layout,
 * beneath a toolbar whose background fades in as the page scrolls, all inside a
 * SwipeRefreshLayout. Pull-to-refresh calls refresh on each child in turn and hides the spinner
 * after a fixed 500 ms delay, whether or not the children's requests have finished. Two children
 * receive a touch callback that keeps the scroll view from taking their gestures. Each resume sets
 * a dark status bar and runs an update check.
 */
package com.gardaza.manager.module.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaeger.library.StatusBarUtil
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.provider.UpdateManager
import com.gardaza.manager.support.widget.CommonScrollView

class HomeFragment: BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Posts the delayed spinner dismissal onto the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The children are looked up lazily because they exist only after the layout is inflated. Each
     * cast throws if its id holds no fragment or a fragment of another class.
     */
    private val bannerFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_banner) as BannerFragment
    }
    private val summaryFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_summary) as FundingRankFragment
    }
    private val balanceFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_balance_increase) as BalanceIncreaseFragment
    }
    private val assetFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_asset) as CustomerAssetFragment
    }
    private val customerFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fragment_customer_increase) as CustomerIncreaseFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_performance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts fully transparent to match scrollY 0; the alpha range is 0 to 255.
        requireView().findViewById<LinearLayout>(R.id.ll_toolbar).background.alpha = 0
        requireView().findViewById<CommonScrollView>(R.id.scroll_view).setListener(object : CommonScrollView.OnScrollListener {
            // Worked values: a scrollY of 90 gives 90 * 255 / 180 = 127, and a scrollY of 400 is
            // capped at 180, which gives 255.
            override fun onScroll(scrollY: Int) {
                // Toolbar fades in over the first TOOLBAR_FADE_DISTANCE pixels of scrolling
                requireView().findViewById<LinearLayout>(R.id.ll_toolbar).background.alpha =
                    (TOOLBAR_FADE_DISTANCE.coerceAtMost(scrollY) * 255 / TOOLBAR_FADE_DISTANCE)
                // Refresh is enabled only at the very top, so a downward drag in the middle of the
                // page scrolls the content instead of starting a refresh.
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isEnabled = scrollY == 0
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        // The spinner is not scaled, and it travels from offset 0 to offset 100.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setProgressViewOffset(false, 0, 100)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setColorSchemeColors(
            resources.getColor(R.color.core_blue))

        // Passing true asks the scroll view not to intercept touches, so the child keeps the
        // gesture; passing false restores normal scrolling.
        balanceFragment.touchCallback = { disable ->
            requireView().findViewById<CommonScrollView>(R.id.scroll_view).requestDisallowInterceptTouchEvent(disable)
        }
        customerFragment.touchCallback = { disable ->
            requireView().findViewById<CommonScrollView>(R.id.scroll_view).requestDisallowInterceptTouchEvent(disable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar style and the update check repeat each time this
        // screen returns.
        StatusBarUtil.setDarkMode(requireActivity())
        UpdateManager.check(requireActivity())
    }

    override fun onRefresh() {
        // Using view?. means a dismissal that fires after the view is destroyed does nothing.
        handler.postDelayed({
            view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        }, 500)

        bannerFragment.refresh()
        summaryFragment.refresh()
        balanceFragment.refresh()
        assetFragment.refresh()
        customerFragment.refresh()
    }

    companion object {
        /**
         * Measured against the raw scrollY and also used as the divisor above, so it must stay
         * above zero.
         */
        private const val TOOLBAR_FADE_DISTANCE = 180
    }
}
