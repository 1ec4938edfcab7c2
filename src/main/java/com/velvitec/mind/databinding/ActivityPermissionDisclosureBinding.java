/*
 * Gives typed access to the permission disclosure screen: an accept button, a deny button and a
 * text view inside a scrolling root. inflate builds the layout and hands its root to bind, which
 * resolves each child by id. If any child is missing, bind throws naming that view; otherwise it
 * returns a binding with all fields set. The layout ids use underscores while the fields use camel
 * case, so the id names differ from the field names.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;

public final class ActivityPermissionDisclosureBinding implements ViewBinding {
  /**
   * Same object as permissionDisclosureScreen; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final ScrollView permissionDisclosureScreen;

  @NonNull
  public final TextView tvFindingsOfVerificationUsing;

  private ActivityPermissionDisclosureBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAccept, @NonNull Button btnDeny,
      @NonNull ScrollView permissionDisclosureScreen,
      @NonNull TextView tvFindingsOfVerificationUsing) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
    this.permissionDisclosureScreen = permissionDisclosureScreen;
    this.tvFindingsOfVerificationUsing = tvFindingsOfVerificationUsing;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens only when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_permission_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionDisclosureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup so a failure can be reported by name.
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_deny;
      Button btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      // The root is the ScrollView itself, so it is cast rather than searched for; another root
      // type throws ClassCastException.
      ScrollView permissionDisclosureScreen = (ScrollView) rootView;

      id = R.id.tv_Findings_of_Verification_Using;
      TextView tvFindingsOfVerificationUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvFindingsOfVerificationUsing == null) {
        break missingId;
      }

      return new ActivityPermissionDisclosureBinding((ScrollView) rootView, btnAccept, btnDeny,
          permissionDisclosureScreen, tvFindingsOfVerificationUsing);
    }
    // Reached only by a break from a failed lookup; the exception message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
