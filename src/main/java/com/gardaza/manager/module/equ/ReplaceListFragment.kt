/*
 * Hosts two ReplaceFragment lists in tabs, the first with status 1 and the second with status 0. A
 * RefreshEvent only sets a flag, and the next onResume clears it and refreshes both lists.
 */
package com.gardaza.manager.module.equ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.module.common.FragmentAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReplaceListFragment : BaseFragment() {

    class RefreshEvent

    /**
     * Cleared before the lists refresh, so each event causes one reload.
     */
    private var needReload = false

    private var titles = listOf<String>()// 标题集合

    private var fragments = listOf<ReplaceFragment>()// 界面集合

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Pairs with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_deposit_replace, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles = listOf("已更换", "待更换")
        // The order matches titles, so the first tab lists status 1.
        fragments = listOf(ReplaceFragment.newInstance(1), ReplaceFragment.newInstance(0))
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = FragmentAdapter(childFragmentManager,titles,fragments)
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById(R.id.view_pager))
    }

    override fun onResume() {
        super.onResume()
        if (needReload) {
            needReload = false
            fragments.forEach {
                it.onRefresh()
            }
        }
    }

    /**
     * Delivered on the main thread; the reload waits for onResume, when the screen is shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        needReload = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
