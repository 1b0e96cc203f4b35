/*
 * Serves one screen in two modes chosen by id: with a positive id it loads an existing repair
 * record and submits an audit with repair photos and the actual time, otherwise it submits a new
 * repair application for the device. onCreate fills the device cells and wires the pickers and the
 * commit button, then fetchData leads to refreshView, which switches labels, editability and which
 * image cell is shown and required. On commit, prepareRequest validates the cells, uploads the
 * current mode's images through commonViewModel, builds mode-specific params and hands them to
 * requestCommit, which posts a sticky list refresh, sets RESULT_OK and finishes on success.
 */
package com.gardaza.manager.module.equ

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.garnezo.utils.extention.toast

import com.gardaza.framework.widget.Toolbar
import com.gardaza.manager.R
import com.gardaza.manager.provider.ImagePickerManager
import com.gardaza.manager.provider.http.model.Equ
import com.gardaza.manager.support.utils.DatetimeUtils
import com.gardaza.manager.support.widget.cell.ImagesCell
import com.gardaza.manager.support.widget.cell.InputCell
import com.gardaza.manager.support.widget.cell.TextCell

import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * 设备维保申请 / 维保记录审核录入
 */
class RepairEntryActivity : BaseEquActivity() {

    /**
     * Uses the ViewModel type declared in RepairDetailActivity, created lazily on first access and
     * scoped to this activity through ViewModelProvider.
     */
    private val viewModel: RepairDetailActivity.ViewModel by lazy {
        ViewModelProvider(this).get(RepairDetailActivity.ViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equ_repair_entry)
        // setupView only fills device info and wires listeners; everything that depends on the
        // mode is applied afterwards by refreshView through fetchData.
        setupView(device)
        fetchData()
    }

    private fun setupView(device: Equ.Device) {
        findViewById<TextCell>(R.id.cell_device_name).value = device.name
        findViewById<TextCell>(R.id.cell_device_type).value = device.deviceType()
        findViewById<TextCell>(R.id.cell_device_code).value = device.code

        findViewById<TextCell>(R.id.cell_apply_time).setOnClickListener {
            showTimePickerDialog()
        }
        // Passes the cell's current images and a limit of 3; the callback replaces the cell's
        // whole list with the returned images.
        findViewById<ImagesCell>(R.id.cell_apply_images).onAddClickListener = {
            ImagePickerManager.pickFromGallery(this, it.images, 3, { images ->
                it.images = images
            })
        }
        findViewById<ImagesCell>(R.id.cell_apply_images).onPreviewClickListener = { cell, pos ->
            ImagePickerManager.preview(this, cell.images, pos)
        }
        // Same wiring for the repair image cell, which refreshView shows only in audit mode.
        findViewById<ImagesCell>(R.id.cell_repair_images).onAddClickListener = {
            ImagePickerManager.pickFromGallery(this, it.images, 3, { images ->
                it.images = images
            })
        }
        findViewById<ImagesCell>(R.id.cell_repair_images).onPreviewClickListener = { cell, pos ->
            ImagePickerManager.preview(this, cell.images, pos)
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            prepareRequest()
        }
    }

    private fun fetchData() {
        when {
            // In audit mode refreshView waits for the detail fetch for id; in apply mode it runs
            // at once with null, so the reason starts as an empty string and the apply images as
            // an empty list.
            isAuditStatus() -> viewModel.fetchDetail(id, { repair ->
                refreshView(repair)
            })
            else -> refreshView(null)
        }
    }

    private fun refreshView(repair: Equ.Repair?) {
        findViewById<Toolbar>(R.id.toolbar).title = when {
            isAuditStatus() -> "维保记录详情"
            else -> "设备维保申请"
        }
        findViewById<TextCell>(R.id.cell_apply_time).label = when {
            isAuditStatus() -> "实际维保时间"
            else -> "维保申请时间"
        }
        findViewById<InputCell>(R.id.cell_repair_reason).value = repair?.maintainReason ?: ""
        // In audit mode the application cells become a read-only view of the fetched record while
        // the repair image cell is shown, uploadable and required; in apply mode this is reversed
        // and the repair cell is GONE.
        findViewById<InputCell>(R.id.cell_repair_reason).editable = !isAuditStatus()
        findViewById<ImagesCell>(R.id.cell_apply_images).showUploader = !isAuditStatus()
        findViewById<ImagesCell>(R.id.cell_apply_images).required = !isAuditStatus()
        findViewById<ImagesCell>(R.id.cell_apply_images).images = repair?.maintainImg ?: listOf()

        findViewById<ImagesCell>(R.id.cell_repair_images).showUploader = isAuditStatus()
        findViewById<ImagesCell>(R.id.cell_repair_images).visibility = when {
            isAuditStatus() -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<ImagesCell>(R.id.cell_repair_images).required = isAuditStatus()
    }

    override fun handleTimePicked(date: Date) {
        // Writes the picked date's epoch milliseconds, formatted by DatetimeUtils, into the time
        // cell, which validation and the request params later read back.
        findViewById<TextCell>(R.id.cell_apply_time).value = DatetimeUtils.format(date.time)
    }

    private fun prepareRequest() {
        when {
            // Checks stop at the first invalid cell, in the order time, reason, apply images,
            // repair images, and toast that cell's message, calling valid() a second time to get
            // it.
            !findViewById<TextCell>(R.id.cell_apply_time).valid().first -> toast(findViewById<TextCell>(R.id.cell_apply_time).valid().second)
            !findViewById<InputCell>(R.id.cell_repair_reason).valid().first -> toast(findViewById<InputCell>(R.id.cell_repair_reason).valid().second)
            !findViewById<ImagesCell>(R.id.cell_apply_images).valid().first -> toast(findViewById<ImagesCell>(R.id.cell_apply_images).valid().second)
            !findViewById<ImagesCell>(R.id.cell_repair_images).valid().first -> toast(findViewById<ImagesCell>(R.id.cell_repair_images).valid().second)
            else -> {
                // The progress bar stays visible until an upload or commit failure hides it; on
                // success the activity finishes instead.
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                val images = when {
                    isAuditStatus() -> findViewById<ImagesCell>(R.id.cell_repair_images).images
                    else -> findViewById<ImagesCell>(R.id.cell_apply_images).images
                }
                commonViewModel.upload(this, images, failure = { message ->
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    toast(message)
                }) {
                    // Here it is the uploaded file list and only the urls are sent. Audit params
                    // are keyed on the record id and omit the reason, while apply params are keyed
                    // on device.id; the time cell feeds realMaintainTime or maintainApplyTime
                    // depending on mode.
                    val params = when {
                        isAuditStatus() -> hashMapOf("id" to id,
                                "hasMaintainImgs" to it.map { file -> file.url },
                                "realMaintainTime" to findViewById<TextCell>(R.id.cell_apply_time).value)
                        else -> hashMapOf("equId" to device.id,
                                "maintainImg" to it.map { file -> file.url },
                                "maintainReason" to findViewById<InputCell>(R.id.cell_repair_reason).value,
                                "maintainApplyTime" to findViewById<TextCell>(R.id.cell_apply_time).value)
                    }
                    requestCommit(params)
                }
            }
        }
    }

    private fun requestCommit(params: java.util.HashMap<String, Any>) {
        when {
            isAuditStatus() -> viewModel.auditRepair(params,
                    { message ->
                        EventBus.getDefault().postSticky(RepairListFragment.RefreshEvent())
                        // Posting sticky lets a list subscriber that registers after this activity
                        // closes still get the refresh; RESULT_OK is set before finish so the
                        // caller receives it.
                        setResult(Activity.RESULT_OK)
                        toast(message)
                        finish()
                    }, { message ->
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                toast(message)
            })
            else -> viewModel.applyRepair(params,
                    { message ->
                        EventBus.getDefault().postSticky(RepairListFragment.RefreshEvent())
                        setResult(Activity.RESULT_OK)
                        toast(message)
                        finish()
                    }, { message ->
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                toast(message)
            })
        }
    }

    private fun isAuditStatus(): Boolean {
        // Example: launch with the default id of -1 gives apply mode, launch with id 42 gives
        // audit mode.
        return id > 0
    }

    companion object {
        // id > 0=>审核，id <= 0=>录入
        fun launch(context: Context, device: Equ.Device, id: Long = -1) {
            val intent = Intent(context, RepairEntryActivity::class.java)
            intent.putExtra(EXTRA_DEVICE, device)
            // Only a positive id is stored, so a caller passing 0 or a negative id puts no
            // EXTRA_ID in the intent at all.
            if (id > 0) {
                intent.putExtra(EXTRA_ID, id)
            }
            when (context) {
                is Fragment -> context.startActivityForResult(intent, REQUEST_CODE)
                is Activity -> context.startActivityForResult(intent, REQUEST_CODE)
                else -> context.startActivity(intent)
            }
        }
    }
}
