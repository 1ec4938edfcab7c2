/*
 * Binds the custom_dialog_check_internet layout, whose LinearLayout root has one required child,
 * the btn_enable_connection Button. inflate builds the tree and hands it to bind, which finds the
 * button by ID. If the button is absent, bind throws a NullPointerException naming that ID.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;

public final class CustomDialogCheckInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnableConnection;

  private CustomDialogCheckInternetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnableConnection) {
    this.rootView = rootView;
    this.btnEnableConnection = btnEnableConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCheckInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so bind gets the layout root; calling with attachToParent true
    // and a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_dialog_check_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCheckInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_enable_connection;
      Button btnEnableConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableConnection == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; another root type throws
      // ClassCastException here, after the button lookup has passed.
      return new CustomDialogCheckInternetBinding((LinearLayout) rootView, btnEnableConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
