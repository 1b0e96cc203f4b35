/*
 * Drives one form used in two modes for replacing a device: filing a replacement request, or, when
 * a positive record id is present, completing the audit of an existing request. The isAuditStatus
 * test is consulted repeatedly, so view state, validation, image choice, parameter keys and the
 * commit call all switch together on it. onCreate fills the fixed device cells, then fetchData
 * either loads the stored record before refreshView or calls refreshView directly. Committing runs
 * prepareRequest, which validates cells in order, uploads the mode's images, builds a parameter
 * map and hands it to requestCommit.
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

class ReplaceEntryActivity : BaseEquActivity() {

    /**
     * The detail ViewModel from ReplaceDetailActivity, scoped to this activity and created on
     * first access, supplies fetchDetail, auditReplace and applyReplace.
     */
    private val viewModel: ReplaceDetailActivity.ViewModel by lazy {
        ViewModelProvider(this).get(ReplaceDetailActivity.ViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equ_replace_entry)
        // setupView only fills device cells and wires listeners. Mode-dependent state is applied
        // afterwards by refreshView through fetchData, and in audit mode only once the detail
        // request calls back.
        setupView(device)
        fetchData()
    }

    private fun setupView(device: Equ.Device) {

        findViewById<TextCell>(R.id.cell_device_name).value = device.name
        findViewById<TextCell>(R.id.cell_device_type).value = device.deviceType()
        findViewById<TextCell>(R.id.cell_device_code).value = device.code
        // The chosen date comes back through handleTimePicked below.
        findViewById<TextCell>(R.id.cell_apply_time).setOnClickListener {
            showTimePickerDialog()
        }
        // Both image cells use the same handlers. The pick callback replaces the cell's whole
        // image list with the returned one rather than appending to it.
        findViewById<ImagesCell>(R.id.cell_apply_images).apply {
            onAddClickListener = {
                ImagePickerManager.pickFromGallery(this@ReplaceEntryActivity, images, 3, {
                    images = it
                })
            }
            onPreviewClickListener = { view, position ->
                ImagePickerManager.preview(this@ReplaceEntryActivity, view.images, position)
            }
        }
        findViewById<ImagesCell>(R.id.cell_replace_images).apply {
            onAddClickListener = {
                ImagePickerManager.pickFromGallery(this@ReplaceEntryActivity, images, 3, {
                    images = it
                })
            }
            onPreviewClickListener = { view, position ->
                ImagePickerManager.preview(this@ReplaceEntryActivity, view.images, position)
            }
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            prepareRequest()
        }

    }

    private fun fetchData() {
        if (isAuditStatus()) {
            viewModel.fetchDetail(id, {
                refreshView(it)
            })
        } else {
            refreshView()
        }
    }

    /**
     * In apply mode replace is null, so the reason is blank and the apply images list is empty. In
     * audit mode the stored reason and apply images are shown read-only, while new brand, new code
     * and replacement images become visible and required.
     */
    private fun refreshView(replace: Equ.Replace? = null) {

        findViewById<Toolbar>(R.id.toolbar).title = if (!isAuditStatus()) "设备更换申请" else "更换记录详情"

        findViewById<TextCell>(R.id.cell_apply_time).label = if (!isAuditStatus()) "更换申请时间" else "更换时间"

        findViewById<InputCell>(R.id.cell_replace_reason).apply {
            value = replace?.replaceReasons ?: ""
            editable = !isAuditStatus()
        }
        findViewById<InputCell>(R.id.cell_new_brand).apply {
            visibility = if (isAuditStatus()) View.VISIBLE else View.GONE
            required = isAuditStatus()
        }
        findViewById<InputCell>(R.id.cell_new_code).apply {
            visibility = if (isAuditStatus()) View.VISIBLE else View.GONE
            required = isAuditStatus()
        }

        findViewById<ImagesCell>(R.id.cell_apply_images).apply {
            showUploader = !isAuditStatus()
            required = !isAuditStatus()
            images = replace?.applyReplaceImg ?: emptyList()
        }
        findViewById<ImagesCell>(R.id.cell_replace_images).apply {
            showUploader = isAuditStatus()
            visibility = if (isAuditStatus()) View.VISIBLE else View.GONE
            required = isAuditStatus()
        }

    }

    override fun handleTimePicked(date: Date) {
        // The formatted string is stored as-is and later sent unchanged as replaceTime or
        // replaceApplyTime.
        findViewById<TextCell>(R.id.cell_apply_time).value = DatetimeUtils.format(date.time)
    }

    private fun prepareRequest() {

        // Each check reads a pair from valid(). A true first value passes; otherwise second is
        // shown as a toast and the method returns, so only the first failing cell in this order is
        // reported. Cells hidden in apply mode are still checked, with their required flag set
        // false by refreshView.
        if (!findViewById<TextCell>(R.id.cell_apply_time).valid().let {
                if (it.first) {
                    true
                } else {
                    toast(this, it.second)
                    false
                }
            }) return

        if (!findViewById<InputCell>(R.id.cell_new_brand).valid().let {
                if (it.first) {
                    true
                } else {
                    toast(this, it.second)
                    false
                }
            }) return

        if (!findViewById<InputCell>(R.id.cell_new_code).valid().let {
                if (it.first) {
                    true
                } else {
                    toast(this, it.second)
                    false
                }
            }) return

        if (!findViewById<InputCell>(R.id.cell_replace_reason).valid().let {
                if (it.first) {
                    true
                } else {
                    toast(this, it.second)
                    false
                }
            }) return

        if (!findViewById<ImagesCell>(R.id.cell_apply_images).valid().let {
                if (it.first) {
                    true
                } else {
                    toast(this, it.second)
                    false
                }
            }) return

        if (!findViewById<ImagesCell>(R.id.cell_replace_images).valid().let {
                if (it.first) {
                    true
                } else {
                    toast(this, it.second)
                    false
                }
            }) return

        // Stays visible on success, because the activity finishes. It is hidden again only in the
        // upload and commit failure callbacks.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        // Only one image cell is uploaded: replacement images in audit mode, apply images
        // otherwise.
        val images = findViewById<ImagesCell>(
            if (isAuditStatus()) {
                R.id.cell_replace_images
            } else {
                R.id.cell_apply_images
            }
        ).images

        // The success block receives the uploaded items, and only their url values go into the
        // map. For example, in apply mode with two picked images, applyReplaceImg becomes a list
        // of two URLs alongside equId, replaceReasons and replaceApplyTime.
        commonViewModel.upload(this, images, failure = {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            toast(this, it)
        }) {

            // Audit mode keys the request by the record id and sends the new device's code and
            // name. Apply mode keys it by the device id and sends the reason instead.
            val params: HashMap<String, Any> = if (isAuditStatus()) {
                hashMapOf(
                    "id" to id,
                    "changedEquipmentImg" to it.map { it.url },
                    "replaceTime" to findViewById<TextCell>(R.id.cell_apply_time).value,
                    "newEquCode" to findViewById<InputCell>(R.id.cell_new_code).value,
                    "newEquName" to findViewById<InputCell>(R.id.cell_new_brand).value
                )
            } else {
                hashMapOf(
                    "equId" to device.id,
                    "applyReplaceImg" to it.map { it.url },
                    "replaceReasons" to findViewById<InputCell>(R.id.cell_replace_reason).value,
                    "replaceApplyTime" to findViewById<TextCell>(R.id.cell_apply_time).value,
                )
            }


            requestCommit(params)
        }
    }

    private fun requestCommit(params: HashMap<String, Any>) {
        // On success, both branches post a refresh event for the replacement list, set RESULT_OK
        // for a caller that started this with REQUEST_CODE, toast the message and finish. On
        // failure the progress bar is hidden again while the form stays open.
        if (isAuditStatus()) {
            viewModel.auditReplace(params, {
                EventBus.getDefault().post(ReplaceListFragment.RefreshEvent())
                setResult(Activity.RESULT_OK)
                toast(this, it)
                finish()
            }, {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                toast(this, it)
            })
        } else {
            viewModel.applyReplace(params, {
                EventBus.getDefault().post(ReplaceListFragment.RefreshEvent())
                setResult(Activity.RESULT_OK)
                toast(this, it)
                finish()
            }, {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                toast(this, it)
            })
        }
    }

    // An existing record id means an applied replacement is being audited
    private fun isAuditStatus(): Boolean {
        // Zero and negative ids select apply mode.
        return id > 0L
    }

    companion object {
        /**
         * The id extra is written only when positive, the same test isAuditStatus applies, so a
         * non-positive id never reaches the intent.
         */
        fun launch(context: Context, device: Equ.Device, id: Long = -1L) {
            val intent = Intent(context, ReplaceEntryActivity::class.java).apply {
                putExtra(EXTRA_DEVICE, device)
                if (id > 0L) {
                    putExtra(EXTRA_ID, id)
                }
            }
            // An activity caller starts this for a result so it can receive RESULT_OK after a
            // commit. Other contexts start it without a result.
            if (context is Fragment) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }

}
