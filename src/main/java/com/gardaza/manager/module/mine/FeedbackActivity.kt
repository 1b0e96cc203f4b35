/*
 * Collects feedback text and up to nine images, then submits them. Typing updates a character
 * counter, and taps on the image grid remove, pick or preview images. The commit button checks the
 * length, uploads any images through CommonViewModel, and posts the text plus image URLs through
 * the nested ViewModel. Throughout, the last adapter item is treated as the add-image slot and
 * dropped before images are passed on.
 */
package com.gardaza.manager.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.garnezo.utils.extention.toast
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.module.common.CommonViewModel
import com.gardaza.manager.module.common.ImagePickerAdapter
import com.gardaza.manager.provider.ImagePickerManager
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.support.widget.CustomInputFilter
import kotlinx.android.synthetic.main.activity_feedback.*
import kotlinx.android.synthetic.main.layout_toolbar.*

class FeedbackActivity : BaseActivity() {

    private val adapter = ImagePickerAdapter()
    // Nested ViewModel declared below, not androidx.lifecycle.ViewModel.
    private val viewModel by lazy { ViewModelProvider(this)[ViewModel::class.java] }
    private val commonViewModel by lazy { ViewModelProvider(this)[CommonViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        iv_back.setOnClickListener { finish() }
        tv_title.text = "意见反馈"

        // Caps input at 300 as measured by CustomInputFilter, which the counter and the
        // 10-character check also use.
        et_content.filters = arrayOf(CustomInputFilter(300))
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the filter's own count rather than the raw length, so the displayed number
                // matches what the cap enforces.
                val length = CustomInputFilter.count(s.toString())
                tv_content_count.text = "${length}/300"
            }

        })

        tv_commit.setOnClickListener {
            prepareCommit()
        }

        recycler_view.layoutManager = GridLayoutManager(this, 4)
        recycler_view.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            if (view.id == R.id.iv_remove_image) {
                // Removes by adapter position, then refreshes the whole grid.
                adapter.data.removeAt(position)
                adapter.notifyDataSetChanged()
            } else {
                // An empty item is the trailing "add image" slot
                if (item.isEmpty()) {
                    // Passes the chosen images without the add slot, with a limit of 9. The
                    // picker's result replaces the adapter data.
                    val oldArray = adapter.data.dropLast(1)
                    ImagePickerManager.pickFromGallery(this, oldArray, 9, { array ->
                        adapter.setNewData(array.toMutableList())
                    })
                } else {
                    val oldArray = adapter.data.dropLast(1)
                    // The slot is last, so position still indexes correctly into the list without
                    // it.
                    ImagePickerManager.preview(this, oldArray, position) { array ->
                        adapter.setNewData(array.toMutableList())
                    }
                }
            }
        }
        // Starts with no chosen images.
        adapter.setNewData(arrayListOf())
    }

    private fun prepareCommit() {
        val content = et_content.text.toString()
        val length = CustomInputFilter.count(content)
        // Rejects text under 10 counted characters before the spinner is shown, so nothing needs
        // hiding on this path.
        if (length < 10) {
            toast("字数少于10字，无法提交")
            return
        }

        // Hidden again either by showFailure or by the commit success callback.
        progress_bar.visibility = View.VISIBLE

        val params = hashMapOf<String, Any>("content" to content)
        val array = adapter.data.dropLast(1)
        if (array.isNotEmpty()) {
            // Only after the upload succeeds is the feedback sent. An upload failure skips the
            // submit entirely.
            commonViewModel.upload(this, array, ::showFailure) {
                // Stores the uploaded URLs, in upload order, under imgUrl alongside content.
                params["imgUrl"] = it.map { it.url }
                commit(params)
            }
        } else {
            commit(params)
        }
    }

    private fun commit(params: HashMap<String, Any>) {
        // On success the screen closes, so the spinner only matters until then.
        viewModel.commit(params, ::showFailure) {
            progress_bar.visibility = View.GONE
            finish()
        }
    }

    // Shared by the upload and the submit, so either failure ends the spinner and shows the
    // message.
    private fun showFailure(message: String) {
        progress_bar.visibility = View.GONE
        toast(message)
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    class ViewModel : BaseViewModel() {
        fun commit(params: HashMap<String, Any>, failure: (String) -> Unit, success: () -> Unit) {
            // Delegates to BaseViewModel's makeRequest and discards the response body, only
            // signalling success.
            makeRequest(
                request = {
                    HttpManager.api.insertFeedback(params)
                },
                success = { success() }, failure = failure)
        }
    }

}
