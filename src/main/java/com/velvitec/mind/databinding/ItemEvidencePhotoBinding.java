/*
 * Binds the item_evidence_photo layout, whose root is a CardView holding two ImageViews, addPhoto
 * and imageViewPhoto, and the linearLayoutTakeEvicence LinearLayout. inflate produces the card,
 * optionally adds it to a parent, and calls bind. bind finds the three children by ID in that
 * order and builds the holder, or throws a NullPointerException naming the first absent ID.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;

public final class ItemEvidencePhotoBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the LinearLayout roots of the other item bindings; bind casts to
   * CardView, so a layout whose root changes type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final LinearLayout linearLayoutTakeEvicence;

  private ItemEvidencePhotoBinding(@NonNull CardView rootView, @NonNull ImageView addPhoto,
      @NonNull ImageView imageViewPhoto, @NonNull LinearLayout linearLayoutTakeEvicence) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.imageViewPhoto = imageViewPhoto;
    this.linearLayoutTakeEvicence = linearLayoutTakeEvicence;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvidencePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvidencePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card LayoutParams suited to that
    // parent, and the caller decides whether addView happens.
    View root = inflater.inflate(R.layout.item_evidence_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvidencePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPhoto;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayoutTakeEvicence;
      LinearLayout linearLayoutTakeEvicence = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTakeEvicence == null) {
        break missingId;
      }

      // The cast happens after all three lookups, so a missing child is reported before a wrong
      // root type would be.
      return new ItemEvidencePhotoBinding((CardView) rootView, addPhoto, imageViewPhoto,
          linearLayoutTakeEvicence);
    }
    // id holds the failed lookup, so the message reads, e.g., "Missing required view with ID:
    // com.velvitec.mind:id/addPhoto".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
