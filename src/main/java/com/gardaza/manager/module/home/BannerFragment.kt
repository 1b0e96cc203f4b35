/*
 * Shows a banner carousel whose data its own HomeViewModel fetches on each resume or refresh call.
 * Tapping a banner opens its url in CommonWebViewActivity with the title "活动". The pager gets its
 * adapter, the fragment lifecycle and the drawable indicator in onViewCreated before create().
 * Later fetches only swap its data through refreshData.
 */
package com.gardaza.manager.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import cn.garnezo.utils.extention.dp2px
import coil.load
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.provider.http.model.Banners
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.indicator.DrawableIndicator
import com.zhpan.indicator.base.IIndicator

class BannerFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var adapter: Adapter

    private val viewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_home_banner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is set before the adapter reaches the pager; requireActivity is evaluated
        // only when a banner is clicked.
        adapter = Adapter().also { it.clickCallback = {
            CommonWebViewActivity.launch(requireActivity(), it.url, "活动")
        }}

        view.findViewById<DrawableIndicator>(R.id.indicator).apply {
            // A 12 dp gap, converted to pixels and truncated to an Int.
            setIndicatorGap(dp2px(context, 12F).toInt())
            setIndicatorDrawable(R.drawable.ic_indicator_unselected, R.drawable.ic_indicator_selected)
        }
        view.findViewById<BannerViewPager<Banners>>(R.id.banner).apply {
            setAdapter(this@BannerFragment.adapter)
            setLifecycleRegistry(this@BannerFragment.lifecycle)
            // The view behind R.id.indicator must implement IIndicator, or this cast throws.
            setIndicatorView(view.findViewById<View>(R.id.indicator) as IIndicator)
            // create() comes after all the setters, so the pager is built with the adapter,
            // lifecycle and indicator already in place.
            create()
        }
    }

    override fun onResume() {
        super.onResume()
        fetchBanners()
    }

    fun refresh() {
        fetchBanners()
    }

    private fun fetchBanners() {
        viewModel.fetchBanners { handleBanners(it) }
    }

    /**
     * Banners that arrive after the view is gone are dropped.
     */
    private fun handleBanners(banners: List<Banners>) {
        view?.findViewById<BannerViewPager<Banners>>(R.id.banner)?.refreshData(banners)
    }

    /**
     * The adapter is a nested class with no reference to the fragment; clicks reach the fragment
     * only through clickCallback.
     */
    class Adapter : BaseBannerAdapter<Banners>() {
        var clickCallback: ((Banners) -> Unit)? = null

        override fun bindData(holder: BaseViewHolder<Banners>, data: Banners, position: Int, pageSize: Int) {
            val imageView = holder.findViewById<ImageView>(R.id.iv_activity)
            imageView.load(data.imgUrl) {
                crossfade(true)
            }
            // Each bind replaces the listener, so a reused page opens the banner it currently
            // shows; with no callback set, clicks are ignored.
            holder.findViewById<ImageView>(R.id.iv_activity).setOnClickListener {
                clickCallback?.invoke(data)
            }
        }

        /**
         * Every page inflates item_banner, which must contain iv_activity for bindData.
         */
        override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

    }
}
