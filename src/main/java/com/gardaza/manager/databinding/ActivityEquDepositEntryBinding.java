/*
 * Binds the activity_equ_deposit_entry layout, which holds eighteen required children: fourteen
 * cell views of three kinds (InputCell, ImagesCell, TextCell), plus a FrameLayout, a TextView, a
 * ProgressBar and a toolbar. inflate creates the tree and passes its root to bind, which resolves
 * every id in a fixed order and builds the holder only once all are found. The first id that
 * resolves to nothing ends binding with a NullPointerException naming it. Because every field is
 * final, one binding object always refers to the same view instances.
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

public final class ActivityEquDepositEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only InputCell among the cells; the other thirteen are four ImagesCell and nine
   * TextCell views.
   */
  @NonNull
  public final InputCell cellAcceptDesc;

  @NonNull
  public final ImagesCell cellAcceptImages;

  @NonNull
  public final TextCell cellAcceptTime;

  @NonNull
  public final TextCell cellDeposit;

  @NonNull
  public final ImagesCell cellDepositReceiptImages;

  @NonNull
  public final TextCell cellDepositStatus;

  @NonNull
  public final TextCell cellDeviceCode;

  @NonNull
  public final TextCell cellDeviceName;

  @NonNull
  public final TextCell cellDeviceType;

  @NonNull
  public final TextCell cellExpress;

  @NonNull
  public final ImagesCell cellExpressImages;

  @NonNull
  public final ImagesCell cellExpressReceiptImages;

  @NonNull
  public final TextCell cellSendTime;

  @NonNull
  public final TextCell cellSender;

  /**
   * The field is typed as FrameLayout, and bind assigns the found view to this class without a
   * check. The layout must therefore declare a FrameLayout or a subclass under ll_commit, or
   * binding throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llCommit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommit;

  /**
   * Parameters are positional and follow the lookup order in bind, so adding a view means changing
   * the signature and the call together. Adjacent parameters of the same cell type could be
   * swapped without a compile error.
   */
  private ActivityEquDepositEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputCell cellAcceptDesc, @NonNull ImagesCell cellAcceptImages,
      @NonNull TextCell cellAcceptTime, @NonNull TextCell cellDeposit,
      @NonNull ImagesCell cellDepositReceiptImages, @NonNull TextCell cellDepositStatus,
      @NonNull TextCell cellDeviceCode, @NonNull TextCell cellDeviceName,
      @NonNull TextCell cellDeviceType, @NonNull TextCell cellExpress,
      @NonNull ImagesCell cellExpressImages, @NonNull ImagesCell cellExpressReceiptImages,
      @NonNull TextCell cellSendTime, @NonNull TextCell cellSender, @NonNull FrameLayout llCommit,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.cellAcceptDesc = cellAcceptDesc;
    this.cellAcceptImages = cellAcceptImages;
    this.cellAcceptTime = cellAcceptTime;
    this.cellDeposit = cellDeposit;
    this.cellDepositReceiptImages = cellDepositReceiptImages;
    this.cellDepositStatus = cellDepositStatus;
    this.cellDeviceCode = cellDeviceCode;
    this.cellDeviceName = cellDeviceName;
    this.cellDeviceType = cellDeviceType;
    this.cellExpress = cellExpress;
    this.cellExpressImages = cellExpressImages;
    this.cellExpressReceiptImages = cellExpressReceiptImages;
    this.cellSendTime = cellSendTime;
    this.cellSender = cellSender;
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
  public static ActivityEquDepositEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquDepositEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent. If attaching is asked for, addView follows on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_equ_deposit_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquDepositEntryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run in alphabetical order of field name and stop at the first miss, so a layout
    // lacking several views reports only the earliest. For example, with cell_deposit and
    // tv_commit both absent, the message names cell_deposit.
    missingId: {
      id = net.scsk.site_management.R.id.cell_accept_desc;
      InputCell cellAcceptDesc = rootView.findViewById(id);
      if (cellAcceptDesc == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_accept_images;
      // Each found view is assigned to its declared class through the generic findViewById. An id
      // used for a different widget type therefore fails here with ClassCastException rather than
      // at the null test.
      ImagesCell cellAcceptImages = rootView.findViewById(id);
      if (cellAcceptImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_accept_time;
      TextCell cellAcceptTime = rootView.findViewById(id);
      if (cellAcceptTime == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_deposit;
      TextCell cellDeposit = rootView.findViewById(id);
      if (cellDeposit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_deposit_receipt_images;
      ImagesCell cellDepositReceiptImages = rootView.findViewById(id);
      if (cellDepositReceiptImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_deposit_status;
      TextCell cellDepositStatus = rootView.findViewById(id);
      if (cellDepositStatus == null) {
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

      id = net.scsk.site_management.R.id.cell_express;
      TextCell cellExpress = rootView.findViewById(id);
      if (cellExpress == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_express_images;
      ImagesCell cellExpressImages = rootView.findViewById(id);
      if (cellExpressImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_express_receipt_images;
      ImagesCell cellExpressReceiptImages = rootView.findViewById(id);
      if (cellExpressReceiptImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_send_time;
      TextCell cellSendTime = rootView.findViewById(id);
      if (cellSendTime == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_sender;
      TextCell cellSender = rootView.findViewById(id);
      if (cellSender == null) {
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

      // This line is reachable only after all eighteen lookups succeeded, so every argument handed
      // to the constructor is non-null.
      return new ActivityEquDepositEntryBinding((ConstraintLayout) rootView, cellAcceptDesc,
          cellAcceptImages, cellAcceptTime, cellDeposit, cellDepositReceiptImages,
          cellDepositStatus, cellDeviceCode, cellDeviceName, cellDeviceType, cellExpress,
          cellExpressImages, cellExpressReceiptImages, cellSendTime, cellSender, llCommit,
          progressBar, toolbar, tvCommit);
    }
    // getResourceName resolves the failing int id back to its full resource name. If the id has no
    // resource entry, it throws Resources.NotFoundException instead of reaching the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
