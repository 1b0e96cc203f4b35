/*
 * Holds typed references to the eleven child views of the activity_equ_repair_entry layout. With
 * them a screen can fill the device, time and image cells, read the reason input and drive the
 * commit area without its own lookups. inflate creates the tree and delegates to bind. bind looks
 * each view up in a fixed order and either returns a fully populated instance or throws, naming
 * the first view it could not find. Every field is final and set once in the private constructor,
 * so an instance never lacks a view.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.framework.widget.Toolbar;
import com.gardaza.manager.R;
import com.gardaza.manager.support.widget.cell.ImagesCell;
import com.gardaza.manager.support.widget.cell.InputCell;
import com.gardaza.manager.support.widget.cell.TextCell;

public final class ActivityEquRepairEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImagesCell cellApplyImages;

  @NonNull
  public final TextCell cellApplyTime;

  @NonNull
  public final TextCell cellDeviceCode;

  @NonNull
  public final TextCell cellDeviceName;

  @NonNull
  public final TextCell cellDeviceType;

  @NonNull
  public final ImagesCell cellRepairImages;

  @NonNull
  public final InputCell cellRepairReason;

  @NonNull
  public final FrameLayout llCommit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityEquRepairEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagesCell cellApplyImages, @NonNull TextCell cellApplyTime,
      @NonNull TextCell cellDeviceCode, @NonNull TextCell cellDeviceName,
      @NonNull TextCell cellDeviceType, @NonNull ImagesCell cellRepairImages,
      @NonNull InputCell cellRepairReason, @NonNull FrameLayout llCommit,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.cellApplyImages = cellApplyImages;
    this.cellApplyTime = cellApplyTime;
    this.cellDeviceCode = cellDeviceCode;
    this.cellDeviceName = cellDeviceName;
    this.cellDeviceType = cellDeviceType;
    this.cellRepairImages = cellRepairImages;
    this.cellRepairReason = cellRepairReason;
    this.llCommit = llCommit;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquRepairEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached. The caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquRepairEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root here. Attaching is done
    // separately below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_equ_repair_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquRepairEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups follow the order of the constructor arguments. findViewById searches the root and
      // all its descendants, so a view nested at any depth is found, and only the first match is
      // bound if an id repeats.
      id = net.scsk.site_management.R.id.cell_apply_images;
      ImagesCell cellApplyImages = rootView.findViewById(id);
      if (cellApplyImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_apply_time;
      TextCell cellApplyTime = rootView.findViewById(id);
      if (cellApplyTime == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_device_code;
      TextCell cellDeviceCode = rootView.findViewById(id);
      if (cellDeviceCode == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_device_name;
      TextCell cellDeviceName = rootView.findViewById(id);
      if (cellDeviceName == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_device_type;
      TextCell cellDeviceType = rootView.findViewById(id);
      if (cellDeviceType == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_repair_images;
      ImagesCell cellRepairImages = rootView.findViewById(id);
      if (cellRepairImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_repair_reason;
      InputCell cellRepairReason = rootView.findViewById(id);
      if (cellRepairReason == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_commit;
      FrameLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // If only the toolbar is absent, the first nine lookups succeed and id is left holding the
      // toolbar id. The message then ends in the toolbar's resource name.
      id = net.scsk.site_management.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityEquRepairEntryBinding((ConstraintLayout) rootView, cellApplyImages,
          cellApplyTime, cellDeviceCode, cellDeviceName, cellDeviceType, cellRepairImages,
          cellRepairReason, llCommit, progressBar, toolbar, tvCommit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
