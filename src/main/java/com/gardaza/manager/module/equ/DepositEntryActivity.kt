/*
 * Lets a user confirm receipt of a deposited device and record proof of the deposit. onCreate
 * inflates the layout, shows the device's fields and wires the cells, then loads the deposit
 * detail through viewModel to fill the sender, express and deposit fields. On commit,
 * prepareRequest checks the four required cells in order and uploads the acceptance images and
 * receipt images together in one batch. It then splits the returned files by position and passes
 * the built parameters to requestCommit, which reports the result and closes the screen on
 * success.
 */
package com.gardaza.manager.module.equ

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.garnezo.utils.extention.toast

import com.gardaza.manager.R
import com.gardaza.manager.provider.ImagePickerManager
import com.gardaza.manager.provider.http.model.Equ
import com.gardaza.manager.support.extention.format
import com.gardaza.manager.support.utils.DatetimeUtils
import com.gardaza.manager.support.widget.cell.ImagesCell
import com.gardaza.manager.support.widget.cell.InputCell
import com.gardaza.manager.support.widget.cell.TextCell

import java.util.Date
import java.util.HashMap

/**
 * 押金办理确认录入
 */
open class DepositEntryActivity : BaseEquActivity() {

    /**
     * Lazy, so the view model is first created in fetchData, after the activity exists.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(DepositDetailActivity.ViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equ_deposit_entry)
        // Must follow setContentView because every findViewById here needs the inflated layout;
        // listeners are attached before fetchData so they exist when data arrives.
        setupView(device)
        fetchData()
    }

    private fun setupView(device: Equ.Device) {
        findViewById<TextCell>(R.id.cell_device_name).value = device.name
        findViewById<TextCell>(R.id.cell_device_type).value = device.deviceType()
        findViewById<TextCell>(R.id.cell_device_code).value = device.code

        // handleTimePicked writes into this same cell, which prepareRequest later validates and
        // reads.
        findViewById<TextCell>(R.id.cell_accept_time).setOnClickListener { showTimePickerDialog() }
        // The express image cells only get preview listeners; their images come from the fetched
        // deposit in refreshView.
        findViewById<ImagesCell>(R.id.cell_express_images).onPreviewClickListener = { view, index ->
            ImagePickerManager.preview(this, view.images, index)
        }
        findViewById<ImagesCell>(R.id.cell_express_receipt_images).onPreviewClickListener = { view, index ->
            ImagePickerManager.preview(this, view.images, index)
        }
        // Passes the current images and a limit of 3; the callback replaces the cell's whole list
        // with the picked result.
        findViewById<ImagesCell>(R.id.cell_accept_images).onAddClickListener = { view ->
            ImagePickerManager.pickFromGallery(this, view.images, 3, { view.images = it })
        }
        findViewById<ImagesCell>(R.id.cell_accept_images).onPreviewClickListener = { view, index ->
            ImagePickerManager.preview(this, view.images, index)
        }
        findViewById<ImagesCell>(R.id.cell_deposit_receipt_images).onAddClickListener = { view ->
            ImagePickerManager.pickFromGallery(this, view.images, 3, { view.images = it })
        }
        findViewById<ImagesCell>(R.id.cell_deposit_receipt_images).onPreviewClickListener = { view, index ->
            ImagePickerManager.preview(this, view.images, index)
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener { prepareRequest() }
    }

    private fun fetchData() {
        // On failure only a toast is shown and the server-filled cells stay empty.
        viewModel.fetchDetail(id, { refreshView(it) }, { toast(it) })
    }

    private fun refreshView(deposit: Equ.Deposit) {
        findViewById<TextCell>(R.id.cell_sender).value = deposit.equConsignor
        findViewById<TextCell>(R.id.cell_send_time).value = deposit.deliveryTime()
        findViewById<TextCell>(R.id.cell_express).value = deposit.express()
        findViewById<TextCell>(R.id.cell_deposit_status).value = deposit.depositPaid()
        // 单位：元
        findViewById<TextCell>(R.id.cell_deposit).value = "${deposit.equDeposit.format()}元"
        findViewById<ImagesCell>(R.id.cell_express_images).images = deposit.logisticsDeliveryImg
        findViewById<ImagesCell>(R.id.cell_express_receipt_images).images = deposit.logisticsBillsImg
    }

    override fun handleTimePicked(date: Date) {
        findViewById<TextCell>(R.id.cell_accept_time).value = DatetimeUtils.format(date.time)
    }

    /**
     * Each cell's valid() gives a pair of pass flag and message; the first failing cell's message
     * is toasted and nothing is uploaded.
     */
    private fun prepareRequest() {
        val acceptTimeCheck = findViewById<TextCell>(R.id.cell_accept_time).valid()
        if (!acceptTimeCheck.first) {
            toast(acceptTimeCheck.second)
            return
        }

        val acceptDescCheck = findViewById<InputCell>(R.id.cell_accept_desc).valid()
        if (!acceptDescCheck.first) {
            toast(acceptDescCheck.second)
            return
        }

        val acceptImagesCheck = findViewById<ImagesCell>(R.id.cell_accept_images).valid()
        if (!acceptImagesCheck.first) {
            toast(acceptImagesCheck.second)
            return
        }

        val receiptImagesCheck = findViewById<ImagesCell>(R.id.cell_deposit_receipt_images).valid()
        if (!receiptImagesCheck.first) {
            toast(receiptImagesCheck.second)
            return
        }

        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        // The bar stays visible until a failure callback hides it; on success the activity
        // finishes instead.
        progressBar.visibility = View.VISIBLE

        val acceptImages = findViewById<ImagesCell>(R.id.cell_accept_images).images
        val receiptImages = findViewById<ImagesCell>(R.id.cell_deposit_receipt_images).images
        // Both lists are joined so one upload call covers them, with acceptance images first.
        val images = acceptImages + receiptImages

        commonViewModel.upload(this, images, failure = {
            progressBar.visibility = View.GONE
            toast(it)
        }) { uploadedFileList ->
            val acceptImageUrls = uploadedFileList.subList(0, acceptImages.size).map { it.url }
            // The split relies on the uploaded list keeping the order of images. For example, 2
            // acceptance and 3 receipt images give subList(0, 2) and subList(2, 5).
            val receiptImageUrls = uploadedFileList.subList(acceptImages.size, acceptImages.size + receiptImages.size).map { it.url }
            // The accept time and remark are read again from the cells at upload completion, not
            // from the values that were validated.
            val params = hashMapOf<String, Any>(
                "id" to id,
                "equAcceptTime" to findViewById<TextCell>(R.id.cell_accept_time).value,
                "acceptRemark" to findViewById<InputCell>(R.id.cell_accept_desc).value,
                "acceptImg" to acceptImageUrls,
                "payBillsImg" to receiptImageUrls
            )
            requestCommit(params)
        }
    }

    private fun requestCommit(params: HashMap<String, Any>) {
        viewModel.requestCommit(params, {
            // RESULT_OK lets a caller that launched this screen for a result know the commit
            // succeeded.
            setResult(RESULT_OK)
            toast(it)
            finish()
        }, {
            // Hiding the bar on failure leaves the form as it was so the user can commit again.
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            toast(it)
        })
    }

    companion object {
        /**
         * The id defaults to -1 and is put into the intent only when it is positive, so zero or
         * negative ids leave the extra absent.
         */
        fun launch(context: Context, device: Equ.Device, id: Long = -1L) {
            val intent = Intent(context, DepositEntryActivity::class.java)
            intent.putExtra(EXTRA_DEVICE, device)
            if (id > 0) intent.putExtra(EXTRA_ID, id)
            // A result is only requested from an Activity context; any other context starts the
            // screen without a result callback.
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
