/*
 * Holds typed references to the thirteen child views of the activity_equ_replace_entry layout.
 * These are read-only device and time cells, two image cells, three input cells for the new brand,
 * new code and reason, and a commit area with a progress bar and label. inflate builds the tree
 * and hands it to bind, which resolves each view by id in a fixed sequence. bind either returns an
 * instance with every field set or throws, naming the first view it could not find. Fields are
 * final and assigned only in the private constructor, so a built instance always has all thirteen
 * views.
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

public final class ActivityEquReplaceEntryBinding implements ViewBinding {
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
  public final InputCell cellNewBrand;

  @NonNull
  public final InputCell cellNewCode;

  @NonNull
  public final ImagesCell cellReplaceImages;

  @NonNull
  public final InputCell cellReplaceReason;

  @NonNull
  public final FrameLayout llCommit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so the only path to an instance is bind, which has verified all thirteen views are
   * non-null before calling it.
   */
  private ActivityEquReplaceEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagesCell cellApplyImages, @NonNull TextCell cellApplyTime,
      @NonNull TextCell cellDeviceCode, @NonNull TextCell cellDeviceName,
      @NonNull TextCell cellDeviceType, @NonNull InputCell cellNewBrand,
      @NonNull InputCell cellNewCode, @NonNull ImagesCell cellReplaceImages,
      @NonNull InputCell cellReplaceReason, @NonNull FrameLayout llCommit,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.cellApplyImages = cellApplyImages;
    this.cellApplyTime = cellApplyTime;
    this.cellDeviceCode = cellDeviceCode;
    this.cellDeviceName = cellDeviceName;
    this.cellDeviceType = cellDeviceType;
    this.cellNewBrand = cellNewBrand;
    this.cellNewCode = cellNewCode;
    this.cellReplaceImages = cellReplaceImages;
    this.cellReplaceReason = cellReplaceReason;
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
  public static ActivityEquReplaceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params. The
    // caller is responsible for attaching getRoot(), for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquReplaceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated detached and added
    // afterwards only on request, and passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_equ_replace_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquReplaceEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so whichever lookup fails leaves its own id
      // behind for the message. findViewById searches the whole subtree below rootView, not only
      // direct children.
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

      // The three InputCell lookups for new brand, new code and reason each use a separate id.
      // Swapping two ids in the layout would bind the cells to the wrong fields without any error,
      // since all three share a type.
      id = net.scsk.site_management.R.id.cell_new_brand;
      InputCell cellNewBrand = rootView.findViewById(id);
      if (cellNewBrand == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_new_code;
      InputCell cellNewCode = rootView.findViewById(id);
      if (cellNewCode == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_replace_images;
      ImagesCell cellReplaceImages = rootView.findViewById(id);
      if (cellReplaceImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cell_replace_reason;
      InputCell cellReplaceReason = rootView.findViewById(id);
      if (cellReplaceReason == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_commit;
      FrameLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      // Example: if progress_bar is missing, the ten lookups before it succeed, id keeps the
      // progress_bar id, and the thrown message names that id. toolbar and tv_commit are never
      // looked up.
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

      // Reached only when every lookup succeeded. The layout root must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new ActivityEquReplaceEntryBinding((ConstraintLayout) rootView, cellApplyImages,
          cellApplyTime, cellDeviceCode, cellDeviceName, cellDeviceType, cellNewBrand, cellNewCode,
          cellReplaceImages, cellReplaceReason, llCommit, progressBar, toolbar, tvCommit);
    }
    // getResourceName gives the full package:type/entry name of the failed id. If the id does not
    // exist in these resources, it throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
