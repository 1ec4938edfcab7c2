/*
 * Binds the activity_take_evidence layout: a RelativeLayout root, exposed both through getRoot and
 * as activityTakeEvidence, plus nine required children, including two RecyclerViews, their two
 * no-record TextViews, linearTop and the header texts. Each inflate path turns the layout into a
 * view tree and passes its root to bind. bind looks the children up by ID one after another and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException for the
 * first absent ID.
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

public final class ActivityTakeEvidenceBinding implements ViewBinding {
  /**
   * Same object as activityTakeEvidence; getRoot returns it typed as RelativeLayout, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTakeEvidence;

  @NonNull
  public final TextView batchName;

  @NonNull
  public final TextView currentdate;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recylerViewTakeEvidenceWithPhoto;

  @NonNull
  public final RecyclerView recylerViewTakeEvidenceWithVideo;

  @NonNull
  public final TextView textViewNoRecordForTakeEvidencePhoto;

  @NonNull
  public final TextView textViewNoRecordForTakeEvidenceVideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private ActivityTakeEvidenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTakeEvidence, @NonNull TextView batchName,
      @NonNull TextView currentdate, @NonNull LinearLayout linearTop,
      @NonNull RecyclerView recylerViewTakeEvidenceWithPhoto,
      @NonNull RecyclerView recylerViewTakeEvidenceWithVideo,
      @NonNull TextView textViewNoRecordForTakeEvidencePhoto,
      @NonNull TextView textViewNoRecordForTakeEvidenceVideo, @NonNull TextView title,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.activityTakeEvidence = activityTakeEvidence;
    this.batchName = batchName;
    this.currentdate = currentdate;
    this.linearTop = linearTop;
    this.recylerViewTakeEvidenceWithPhoto = recylerViewTakeEvidenceWithPhoto;
    this.recylerViewTakeEvidenceWithVideo = recylerViewTakeEvidenceWithVideo;
    this.textViewNoRecordForTakeEvidencePhoto = textViewNoRecordForTakeEvidencePhoto;
    this.textViewNoRecordForTakeEvidenceVideo = textViewNoRecordForTakeEvidenceVideo;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, because inflating with
    // attachToRoot true returns the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_take_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeEvidenceBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after any break it still holds the ID that failed,
    // which the error path reads.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type fails with ClassCastException even
      // when every child exists.
      RelativeLayout activityTakeEvidence = (RelativeLayout) rootView;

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

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The photo list is looked up before the video list; if both are missing, only the photo
      // list's ID is reported.
      id = R.id.recylerViewTakeEvidenceWithPhoto;
      RecyclerView recylerViewTakeEvidenceWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewTakeEvidenceWithPhoto == null) {
        break missingId;
      }

      id = R.id.recylerViewTakeEvidenceWithVideo;
      RecyclerView recylerViewTakeEvidenceWithVideo = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewTakeEvidenceWithVideo == null) {
        break missingId;
      }

      id = R.id.textViewNoRecordForTakeEvidencePhoto;
      TextView textViewNoRecordForTakeEvidencePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecordForTakeEvidencePhoto == null) {
        break missingId;
      }

      id = R.id.textViewNoRecordForTakeEvidenceVideo;
      TextView textViewNoRecordForTakeEvidenceVideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecordForTakeEvidenceVideo == null) {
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

      // Reached only when all nine lookups returned non-null views.
      return new ActivityTakeEvidenceBinding((RelativeLayout) rootView, activityTakeEvidence,
          batchName, currentdate, linearTop, recylerViewTakeEvidenceWithPhoto,
          recylerViewTakeEvidenceWithVideo, textViewNoRecordForTakeEvidencePhoto,
          textViewNoRecordForTakeEvidenceVideo, title, userName);
    }
    // getResourceName yields the full name, such as "com.velvitec.mind:id/title", for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
