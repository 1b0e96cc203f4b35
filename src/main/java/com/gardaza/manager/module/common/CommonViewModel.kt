/*
 * Runs two network calls through makeRequest: uploading images and checking for an app update.
 * Each call reports back only through the callbacks the caller passes in.
 */
package com.gardaza.manager.module.common

import android.content.Context

import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Update
import com.gardaza.manager.provider.http.model.UploadFile

import kotlinx.coroutines.GlobalScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.zibin.luban.Luban

class CommonViewModel : BaseViewModel() {

    fun upload(context: Context, files: List<String>, failure: (String) -> Unit = {}, success: (List<UploadFile>) -> Unit) {
        // The image paths are compressed first. A null response reaches success as an empty list.
        makeRequest(request = {
            // Luban图片压缩
            val newFiles = Luban.with(context).load(files).get()
            // 装载Files数组
            val contentParts = newFiles.map {
                val requestFile = RequestBody.create(
                    "image/*".toMediaTypeOrNull(), it
                )
                MultipartBody.Part.createFormData("files", it.name, requestFile)
            }
            HttpManager.api.upload(contentParts)
        }, success = {
            success.invoke(it ?: listOf())
        }, failure = failure)
    }

    fun checkVersion(success: (Update) -> Unit, failure: (String?) -> Unit) {
        makeRequest(GlobalScope, {
            HttpManager.api.checkUpdate()
        }, {
            // A null result calls neither success nor failure here.
            it?.apply {
                success.invoke(this)
            }
        }, failure)
    }
}
