/*
 * Shows the signed-in user's profile as label and value rows and lets the user replace the avatar.
 * On creation the nested ViewModel fetches personal info, the adapter receives seven pairs and the
 * avatar is loaded. Tapping either avatar view opens a two-option bottom sheet. The camera or
 * gallery image is uploaded through CommonViewModel, then refreshAvatar draws it and sends its URL
 * to the server, and updateUserInfo stores it in UserManager. The progress bar shown before an
 * upload is hidden by the failure callback or by refreshAvatar.
 */
package com.gardaza.manager.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garnezo.utils.extention.toast

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.module.common.CommonPickerBottomDialog
import com.gardaza.manager.module.common.CommonViewModel
import com.gardaza.manager.provider.ImagePickerManager
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.User
import com.gardaza.manager.support.utils.BitmapUtils

class ProfileActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras, so any Context can open
         * it.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    private val adapter = Adapter()
    /**
     * Lazy, so the provider is built on first use after the activity exists; both view models are
     * scoped to this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ViewModel::class.java) }
    private val commonViewModel by lazy { ViewModelProvider(this).get(CommonViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_profile)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).setText("个人信息")
        findViewById<ImageView>(R.id.iv_avatar).setOnClickListener { showPhotoPicker() }
        findViewById<ImageView>(R.id.iv_avatar_picker).setOnClickListener { showPhotoPicker() }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        // The block runs only for a non-null response, because the ViewModel drops null bodies.
        viewModel.fetchUserInfo {
            val list = mutableListOf(
                Pair("姓名", it.realName),
                Pair("性别", it.formatGender),
                Pair("身份证号", it.idNumber),
                Pair("联系电话", it.mobile),
                Pair("家庭住址", it.homeAddress),
                Pair("卡号", it.bankCard),
                Pair("站点", it.siteAddress),
            )
            // Replaces all rows at once; the list order is the on-screen order.
            adapter.setNewData(list)
            refreshAvatar(it.headPortrait)
        }
    }

    private fun showPhotoPicker() {
        // The first option's view starts the camera and the second the gallery; the sheet is
        // dismissed for any tapped view.
        CommonPickerBottomDialog(Pair("拍摄", "相册")) { dialog: DialogFragment, v: View ->
            when (v.id) {
                net.scsk.site_management.R.id.tv_option_1 -> pickPhotoFromCamera()
                net.scsk.site_management.R.id.tv_option_2 -> pickPhotoFromGallery()
            }
            dialog.dismiss()
        }.show(supportFragmentManager, "picker")
    }

    private fun pickPhotoFromCamera() {
        ImagePickerManager.takePhoto(this) {
            // Only the first returned path is uploaded, and first() throws if the list is empty.
            uploadAvatar(listOf(it.first()))
        }
    }

    private fun pickPhotoFromGallery() {
        ImagePickerManager.pickFromGallery(this, arrayListOf(), 1, {
            uploadAvatar(listOf(it.first()))
        })
    }

    private fun uploadAvatar(files: List<String>) {
        // The spinner is hidden again in refreshAvatar, which runs in the upload success callback,
        // or by a failed upload.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        // The success block receives the upload results, and only the first result's URL is used.
        commonViewModel.upload(this, files, failure = {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            toast(it)
        }) {
            refreshAvatar(it.first().url)
            updateUserInfo(it.first().url)
        }
    }

    private fun refreshAvatar(url: String) {
        // Hides the spinner here too, so the initial load after fetching also leaves it hidden.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        val user = UserManager.user
        val view = findViewById<ImageView>(R.id.iv_avatar)
        val loader = Coil.imageLoader(view.context)
        // The request circle-crops the image and, if loading fails, shows a drawable built from
        // the cached user's usernameLastWord.
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .error(BitmapUtils.getAvatarBitmapDrawable(user.usernameLastWord))
            .transformations(CircleCropTransformation())
            .crossfade(true)
            .build()
        loader.enqueue(request)

        // Runs on every call, so the URL from the initial fetch is also sent back to the server.
        viewModel.setAvatar(url)
    }

    private fun updateUserInfo(url: String) {
        // Mutates the cached user and assigns it back, so UserManager's setter runs with the new
        // headPortrait.
        UserManager.user = UserManager.user.apply {
            headPortrait = url
        }
    }

    class ViewModel : BaseViewModel() {
        fun fetchUserInfo(success: (User.Detail) -> Unit) {
            // The request and callback handling come from BaseViewModel's makeRequest, and a null
            // result never reaches the caller.
            makeRequest(request = {
                HttpManager.api.accessPersonalInfo()
            }, success = {
                it?.let {
                    success.invoke(it)
                }
            })
        }

        /**
         * The callback defaults to a no-op, because refreshAvatar needs no reply from the server.
         */
        fun setAvatar(url: String, success: () -> Unit = {}) {
            makeRequest(request = {
                HttpManager.api.updateInformation(mutableMapOf("headPortrait" to url))
            }, success = {
                success.invoke()
            })
        }
    }

    /**
     * Each row binds the pair's first value to the label view and its second value to the value
     * view.
     */
    class Adapter :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_profilt) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            holder.setText(net.scsk.site_management.R.id.tv_label, item.first)
            holder.setText(net.scsk.site_management.R.id.tv_value, item.second)
        }
    }
}
