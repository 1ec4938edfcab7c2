/*
 * Binds the dialogforpermission layout: a LinearLayout root holding two required TextViews, tv_not
 * and tv_setting. Both inflate paths end in bind, which looks the views up in that order and
 * builds the holder only when both exist. Otherwise it throws a NullPointerException with the full
 * resource name of the first missing one.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;

public final class DialogforpermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNot;

  @NonNull
  public final TextView tvSetting;

  private DialogforpermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNot,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvNot = tvNot;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogforpermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogforpermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogforpermission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogforpermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_not;
      TextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      // Reached only when tv_not was found; if both are missing, the error names tv_not, not
      // tv_setting.
      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new DialogforpermissionBinding((LinearLayout) rootView, tvNot, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
