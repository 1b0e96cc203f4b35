package com.gardaza.manager.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import coil.load
import coil.transform.CircleCropTransformation

import com.jaeger.library.StatusBarUtil
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.module.equ.HomeActivity
import com.gardaza.manager.module.splash.SplashActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.support.utils.BitmapUtils

/**
 * 我的
 */
class MineFragment : BaseFragment() {

    private val noticesViewModel by lazy {
        ViewModelProvider(this).get(NoticeListActivity.ViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RelativeLayout>(R.id.ll_notices).setOnClickListener {
            NoticeListActivity.launch(requireActivity())
        }

        requireView().findViewById<LinearLayout>(R.id.ll_user_info).setOnClickListener {
            ProfileActivity.launch(requireActivity())
        }

        requireView().findViewById<TextView>(R.id.tv_reset_pwd).setOnClickListener {
            ResetPwdActivity.IntentOptions.launch(
                requireActivity(),
                type = 3,
                phone = UserManager.user.mobile
            )
        }

        requireView().findViewById<TextView>(R.id.tv_about).setOnClickListener {
            AboutActivity.launch(requireActivity())
        }

        requireView().findViewById<TextView>(R.id.tv_feedback).setOnClickListener {
            FeedbackActivity.launch(requireActivity())
        }

        requireView().findViewById<TextView>(R.id.tv_deposit).setOnClickListener {
            HomeActivity.launch(requireActivity())
        }

        requireView().findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            UserManager.logout()
            SplashActivity.launch(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(requireActivity())
        refreshUserInfo()
        fetchNotices()
    }

    private fun refreshUserInfo() {
        val user = UserManager.user
        // Round avatar; falls back to a drawable built from the last character of the user name
        this.requireView().findViewById<ImageView>(R.id.iv_avatar).load(user.headPortrait) {
            error(BitmapUtils.getAvatarBitmapDrawable(user.usernameLastWord))
            transformations(CircleCropTransformation())
            crossfade(true)
        }
        requireView().findViewById<TextView>(R.id.tv_nickname).text = user.realName
        requireView().findViewById<TextView>(R.id.tv_number).text = user.mobile
    }

    private fun fetchNotices() {
        noticesViewModel.fetchUnread {
            requireView().findViewById<View>(R.id.tv_notice_count).visibility = if (!it.isEmpty()) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tv_notice_count).text = it.formatCount()
        }
    }
}
