/*
 * Gives typed access to the views of the batch evidence screen layout so an activity can reach
 * them without repeated lookups. Callers obtain an instance through inflate, which inflates the
 * layout and passes its root to bind, or through bind on a root inflated elsewhere. bind resolves
 * each required child by id and either returns a fully populated binding or throws naming the
 * first view it could not find. All fields are final and set once in the private constructor.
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

public final class ActivityBatchEvidenceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as activityBatchEvidence.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBatchEvidence;

  @NonNull
  public final TextView batchName;

  @NonNull
  public final TextView currentdate;

  @NonNull
  public final ImageView imageViewS3Upload;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recylerViewBatchEvidence;

  @NonNull
  public final TextView textViewNoRecordForBatchEvidence;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private ActivityBatchEvidenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBatchEvidence, @NonNull TextView batchName,
      @NonNull TextView currentdate, @NonNull ImageView imageViewS3Upload,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recylerViewBatchEvidence,
      @NonNull TextView textViewNoRecordForBatchEvidence, @NonNull TextView title,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.activityBatchEvidence = activityBatchEvidence;
    this.batchName = batchName;
    this.currentdate = currentdate;
    this.imageViewS3Upload = imageViewS3Upload;
    this.linearTop = linearTop;
    this.recylerViewBatchEvidence = recylerViewBatchEvidence;
    this.textViewNoRecordForBatchEvidence = textViewNoRecordForBatchEvidence;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout parameters, and
    // adding the view separately keeps bind working on the layout's own root. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_batch_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchEvidenceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      // The outer RelativeLayout is the root itself, so this field needs no lookup; a root of
      // another type throws ClassCastException.
      RelativeLayout activityBatchEvidence = (RelativeLayout) rootView;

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

      id = R.id.imageViewS3Upload;
      ImageView imageViewS3Upload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewS3Upload == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recylerViewBatchEvidence;
      RecyclerView recylerViewBatchEvidence = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewBatchEvidence == null) {
        break missingId;
      }

      id = R.id.textViewNoRecordForBatchEvidence;
      TextView textViewNoRecordForBatchEvidence = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecordForBatchEvidence == null) {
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

      // Reached only when all eight lookups succeeded, so no field of the binding is null.
      return new ActivityBatchEvidenceBinding((RelativeLayout) rootView, activityBatchEvidence,
          batchName, currentdate, imageViewS3Upload, linearTop, recylerViewBatchEvidence,
          textViewNoRecordForBatchEvidence, title, userName);
    }
    // Reached only through a break; the failing id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
