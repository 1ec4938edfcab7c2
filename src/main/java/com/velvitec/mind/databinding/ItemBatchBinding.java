/*
 * Binds the item_batch layout: a LinearLayout row with two LinearLayouts, images_btn and
 * ll_card_alerts, and five TextViews. inflate creates the row, optionally adds it to a parent, and
 * passes it to bind. bind resolves every child by ID in a fixed order. It either returns a full
 * holder or throws a NullPointerException for the first ID it could not find.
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

public final class ItemBatchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imagesBtn;

  @NonNull
  public final LinearLayout llCardAlerts;

  @NonNull
  public final TextView textViewAssessmentDate;

  @NonNull
  public final TextView textViewAssessorName;

  @NonNull
  public final TextView textViewBatchId;

  @NonNull
  public final TextView textViewBatchName;

  @NonNull
  public final TextView textViewStartTest;

  private ItemBatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imagesBtn,
      @NonNull LinearLayout llCardAlerts, @NonNull TextView textViewAssessmentDate,
      @NonNull TextView textViewAssessorName, @NonNull TextView textViewBatchId,
      @NonNull TextView textViewBatchName, @NonNull TextView textViewStartTest) {
    this.rootView = rootView;
    this.imagesBtn = imagesBtn;
    this.llCardAlerts = llCardAlerts;
    this.textViewAssessmentDate = textViewAssessmentDate;
    this.textViewAssessorName = textViewAssessorName;
    this.textViewBatchId = textViewBatchId;
    this.textViewBatchName = textViewBatchName;
    this.textViewStartTest = textViewStartTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams from the root's layout_ attributes.
   */
  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for that parent type. false keeps the
    // returned view as the row root rather than parent. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // images_btn and ll_card_alerts use underscore IDs while their fields are camel-cased; the
      // lookup goes by the R.id constant, not by the field name.
      id = R.id.images_btn;
      LinearLayout imagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (imagesBtn == null) {
        break missingId;
      }

      id = R.id.ll_card_alerts;
      LinearLayout llCardAlerts = ViewBindings.findChildViewById(rootView, id);
      if (llCardAlerts == null) {
        break missingId;
      }

      id = R.id.textViewAssessmentDate;
      TextView textViewAssessmentDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssessmentDate == null) {
        break missingId;
      }

      id = R.id.textViewAssessorName;
      TextView textViewAssessorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssessorName == null) {
        break missingId;
      }

      id = R.id.textViewBatchId;
      TextView textViewBatchId = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatchId == null) {
        break missingId;
      }

      id = R.id.textViewBatchName;
      TextView textViewBatchName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBatchName == null) {
        break missingId;
      }

      id = R.id.textViewStartTest;
      TextView textViewStartTest = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTest == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above breaks out on null.
      return new ItemBatchBinding((LinearLayout) rootView, imagesBtn, llCardAlerts,
          textViewAssessmentDate, textViewAssessorName, textViewBatchId, textViewBatchName,
          textViewStartTest);
    }
    // e.g. "com.velvitec.mind:id/textViewBatchId" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
