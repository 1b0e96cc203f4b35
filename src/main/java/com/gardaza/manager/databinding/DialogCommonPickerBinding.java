/*
 * Binds dialog_common_picker, a LinearLayout with a cancel entry and two option text views. The
 * inflate overloads create the tree and pass it to bind. bind requires all three ids to be
 * present, stores the views as final fields, and makes the root available from getRoot.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class DialogCommonPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  private DialogCommonPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOption1, @NonNull TextView tvOption2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view breaks out of the block, leaving id on that view's value. Control reaches
    // the return only when tv_cancel, tv_option_1 and tv_option_2 are all found.
    missingId: {
      id = net.scsk.site_management.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_option_1;
      TextView tvOption1 = rootView.findViewById(id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_option_2;
      TextView tvOption2 = rootView.findViewById(id);
      if (tvOption2 == null) {
        break missingId;
      }

      // bind must get the layout's root, since it is cast to LinearLayout and searched downward by
      // findViewById.
      return new DialogCommonPickerBinding((LinearLayout) rootView, tvCancel, tvOption1, tvOption2);
    }
    // Reached only through a break, so a missing view surfaces here as NullPointerException rather
    // than as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
