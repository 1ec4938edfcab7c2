/*
 * Gives typed access to the parent category screen's views: header texts, the category list, its
 * empty-list message and the final upload icon. An instance comes from inflate, which inflates the
 * layout and then binds its root, or from bind applied to a root inflated elsewhere. bind checks
 * each required child in a fixed order and throws for the first one missing, naming it by resource
 * name. Fields are final and assigned once in the private constructor, so a returned binding has
 * none null.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;

public final class ActivityParentCategoryBinding implements ViewBinding {
  /**
   * The same object as activityParentCategory, handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityParentCategory;

  @NonNull
  public final TextView batchName;

  @NonNull
  public final TextView currentdate;

  @NonNull
  public final ImageView imageViewFinalUploadToMyServer;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recylerViewParentCategory;

  @NonNull
  public final TextView textViewNoRecordForBatch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private ActivityParentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityParentCategory, @NonNull TextView batchName,
      @NonNull TextView currentdate, @NonNull ImageView imageViewFinalUploadToMyServer,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recylerViewParentCategory,
      @NonNull TextView textViewNoRecordForBatch, @NonNull TextView title,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.activityParentCategory = activityParentCategory;
    this.batchName = batchName;
    this.currentdate = currentdate;
    this.imageViewFinalUploadToMyServer = imageViewFinalUploadToMyServer;
    this.linearTop = linearTop;
    this.recylerViewParentCategory = recylerViewParentCategory;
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
  public static ActivityParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the result is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and the view is added afterwards only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_parent_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block means a lookup failed and skips construction entirely.
    missingId: {
      // No lookup is needed for the root field; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout activityParentCategory = (RelativeLayout) rootView;

      // id is set before each search so the failure path knows which view was missing.
      id = R.id.batchName;
      TextView batchName = ViewBindings.findChildViewById(rootView, id);
      if (batchName == null) {
        break missingId;
      }

      id = R.id.currentdate;
      TextView currentdate = ViewBindings.findChildViewById(rootView, id);
      if (currentdate == null) {
        break missingId;
      }

      id = R.id.imageViewFinalUploadToMyServer;
      ImageView imageViewFinalUploadToMyServer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFinalUploadToMyServer == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recylerViewParentCategory;
      RecyclerView recylerViewParentCategory = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewParentCategory == null) {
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

      // Constructed only after all eight lookups returned a view.
      return new ActivityParentCategoryBinding((RelativeLayout) rootView, activityParentCategory,
          batchName, currentdate, imageViewFinalUploadToMyServer, linearTop,
          recylerViewParentCategory, textViewNoRecordForBatch, title, userName);
    }
    // The failing id is converted to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
