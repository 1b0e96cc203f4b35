/*
 * Hosts two RepairFragment tabs in a ViewPager linked to a TabLayout. Titles and fragments are
 * matched by index. A RefreshEvent only sets needReload; the next onResume clears it and refreshes
 * both tabs, so several events before resuming cause one reload. EventBus registration happens in
 * onCreateView and is undone in onDestroyView.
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

class RepairListFragment : BaseFragment() {

    /**
     * Set by onRefresh(RefreshEvent) and cleared in onResume before the tabs reload.
     */
    private var needReload: Boolean = false

    private var titles = emptyList<String>()

    private var fragments = emptyList<RepairFragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_deposit_repair, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titles = listOf("已维保", "待维保")

        // Order must match titles: status 1 is the first tab, status 0 the second.
        fragments = listOf(RepairFragment.newInstance(1), RepairFragment.newInstance(0))

        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = FragmentAdapter(childFragmentManager, titles, fragments)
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
     * Delivered on the main thread, so the flag is written on the same thread onResume reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        needReload = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Carries no data; posting it is only a signal to reload.
     */
    class RefreshEvent

}
