/*
 * Gives typed access to the views of the dashboard layout, including the batch list, its
 * empty-list text and the header fields. inflate builds the view tree and immediately hands it to
 * bind, and bind may also be called on a root inflated elsewhere. bind walks the required ids in a
 * fixed order and stops at the first one with no matching view, throwing with that view's resource
 * name. A returned binding therefore never holds a null field.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The same object as activityDashboard, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityDashboard;

  @NonNull
  public final TextView currentdate;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TextView location;

  @NonNull
  public final RecyclerView recylerViewBatches;

  @NonNull
  public final TextView textViewNoRecordForBatch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDashboard, @NonNull TextView currentdate,
      @NonNull LinearLayout linearTop, @NonNull TextView location,
      @NonNull RecyclerView recylerViewBatches, @NonNull TextView textViewNoRecordForBatch,
      @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.activityDashboard = activityDashboard;
    this.currentdate = currentdate;
    this.linearTop = linearTop;
    this.location = location;
    this.recylerViewBatches = recylerViewBatches;
    this.textViewNoRecordForBatch = textViewNoRecordForBatch;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for use as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added afterwards, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out of it to the throwing code below, skipping the
    // constructor.
    missingId: {
      // The root is cast to RelativeLayout rather than looked up, since it is the layout's outer
      // view.
      RelativeLayout activityDashboard = (RelativeLayout) rootView;

      // id is updated before each lookup so the error path can report whichever one failed.
      id = R.id.currentdate;
      TextView currentdate = ViewBindings.findChildViewById(rootView, id);
      if (currentdate == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.recylerViewBatches;
      RecyclerView recylerViewBatches = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewBatches == null) {
        break missingId;
      }

      id = R.id.textViewNoRecordForBatch;
      TextView textViewNoRecordForBatch = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecordForBatch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Seven lookups have succeeded by this point, and the root fills both rootView and
      // activityDashboard.
      return new ActivityDashboardBinding((RelativeLayout) rootView, activityDashboard, currentdate,
          linearTop, location, recylerViewBatches, textViewNoRecordForBatch, title, userName);
    }
    // Converts the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
