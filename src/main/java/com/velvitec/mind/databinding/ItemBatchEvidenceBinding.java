/*
 * Binds the item_batch_evidence layout, a LinearLayout root whose required children are two
 * ImageViews, four LinearLayouts and twelve TextViews. The inflate methods build the tree,
 * optionally add it to a parent, and hand the root to bind. bind looks up all eighteen children by
 * ID in a fixed order, assigning id before each lookup. It leaves the labeled block at the first
 * null, so the thrown NullPointerException names that child. Only when every lookup succeeds does
 * bind call the private constructor, which stores each view in a final field.
 */
package com.velvitec.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitec.mind.R;

public final class ItemBatchEvidenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding keeps pointing at the
   * views found during bind even if the tree changes later.
   */
  @NonNull
  public final ImageView imageViewS3Upload;

  @NonNull
  public final ImageView imageViewS3UploadSuccess;

  @NonNull
  public final LinearLayout imagesBtn;

  @NonNull
  public final LinearLayout linearLayoutImages;

  @NonNull
  public final LinearLayout linearLayoutVideos;

  @NonNull
  public final LinearLayout llCardAlerts;

  @NonNull
  public final TextView textViewBackupCategoryFileName;

  @NonNull
  public final TextView textViewCategoryDescrption;

  @NonNull
  public final TextView textViewCategoryId;

  @NonNull
  public final TextView textViewCategoryName;

  @NonNull
  public final TextView textViewCategoryParentId;

  @NonNull
  public final TextView textViewCategoryType;

  @NonNull
  public final TextView textViewMaxImages;

  @NonNull
  public final TextView textViewMaxVideos;

  @NonNull
  public final TextView textViewS3CategoryFilePath;

  @NonNull
  public final TextView textViewSectorId;

  @NonNull
  public final TextView textViewTakeEvidenceForBatch;

  @NonNull
  public final TextView textViewVideoDuration;

  /**
   * Private and called only from bind after every argument has been checked; parameters come in
   * the same order as the lookups.
   */
  private ItemBatchEvidenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewS3Upload, @NonNull ImageView imageViewS3UploadSuccess,
      @NonNull LinearLayout imagesBtn, @NonNull LinearLayout linearLayoutImages,
      @NonNull LinearLayout linearLayoutVideos, @NonNull LinearLayout llCardAlerts,
      @NonNull TextView textViewBackupCategoryFileName,
      @NonNull TextView textViewCategoryDescrption, @NonNull TextView textViewCategoryId,
      @NonNull TextView textViewCategoryName, @NonNull TextView textViewCategoryParentId,
      @NonNull TextView textViewCategoryType, @NonNull TextView textViewMaxImages,
      @NonNull TextView textViewMaxVideos, @NonNull TextView textViewS3CategoryFilePath,
      @NonNull TextView textViewSectorId, @NonNull TextView textViewTakeEvidenceForBatch,
      @NonNull TextView textViewVideoDuration) {
    this.rootView = rootView;
    this.imageViewS3Upload = imageViewS3Upload;
    this.imageViewS3UploadSuccess = imageViewS3UploadSuccess;
    this.imagesBtn = imagesBtn;
    this.linearLayoutImages = linearLayoutImages;
    this.linearLayoutVideos = linearLayoutVideos;
    this.llCardAlerts = llCardAlerts;
    this.textViewBackupCategoryFileName = textViewBackupCategoryFileName;
    this.textViewCategoryDescrption = textViewCategoryDescrption;
    this.textViewCategoryId = textViewCategoryId;
    this.textViewCategoryName = textViewCategoryName;
    this.textViewCategoryParentId = textViewCategoryParentId;
    this.textViewCategoryType = textViewCategoryType;
    this.textViewMaxImages = textViewMaxImages;
    this.textViewMaxVideos = textViewMaxVideos;
    this.textViewS3CategoryFilePath = textViewS3CategoryFilePath;
    this.textViewSectorId = textViewSectorId;
    this.textViewTakeEvidenceForBatch = textViewTakeEvidenceForBatch;
    this.textViewVideoDuration = textViewVideoDuration;
  }

  /**
   * Returns the same LinearLayout that was cast in bind, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (third argument false), so root is always the item's own
    // LinearLayout even when a parent is given, which keeps bind's root cast valid.
    View root = inflater.inflate(R.layout.item_batch_evidence, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, before
    // any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchEvidenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself, so the root's
      // own ID never satisfies a lookup.
      id = R.id.imageViewS3Upload;
      ImageView imageViewS3Upload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewS3Upload == null) {
        break missingId;
      }

      id = R.id.imageViewS3UploadSuccess;
      ImageView imageViewS3UploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageViewS3UploadSuccess == null) {
        break missingId;
      }

      // images_btn and ll_card_alerts share their ID constants with the item_batch row; lookups
      // are confined to this root's descendants, so the two layouts do not clash.
      id = R.id.images_btn;
      LinearLayout imagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (imagesBtn == null) {
        break missingId;
      }

      id = R.id.linearLayoutImages;
      LinearLayout linearLayoutImages = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImages == null) {
        break missingId;
      }

      id = R.id.linearLayoutVideos;
      LinearLayout linearLayoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVideos == null) {
        break missingId;
      }

      id = R.id.ll_card_alerts;
      LinearLayout llCardAlerts = ViewBindings.findChildViewById(rootView, id);
      if (llCardAlerts == null) {
        break missingId;
      }

      // The lookups run sorted by ID name; when several views are absent, the first one in that
      // order is the one reported.
      id = R.id.textViewBackupCategoryFileName;
      TextView textViewBackupCategoryFileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackupCategoryFileName == null) {
        break missingId;
      }

      id = R.id.textViewCategoryDescrption;
      TextView textViewCategoryDescrption = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryDescrption == null) {
        break missingId;
      }

      id = R.id.textViewCategoryId;
      TextView textViewCategoryId = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryId == null) {
        break missingId;
      }

      id = R.id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      id = R.id.textViewCategoryParentId;
      TextView textViewCategoryParentId = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryParentId == null) {
        break missingId;
      }

      id = R.id.textViewCategoryType;
      TextView textViewCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryType == null) {
        break missingId;
      }

      id = R.id.textViewMaxImages;
      TextView textViewMaxImages = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxImages == null) {
        break missingId;
      }

      id = R.id.textViewMaxVideos;
      TextView textViewMaxVideos = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxVideos == null) {
        break missingId;
      }

      id = R.id.textViewS3CategoryFilePath;
      TextView textViewS3CategoryFilePath = ViewBindings.findChildViewById(rootView, id);
      if (textViewS3CategoryFilePath == null) {
        break missingId;
      }

      id = R.id.textViewSectorId;
      TextView textViewSectorId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectorId == null) {
        break missingId;
      }

      id = R.id.textViewTakeEvidenceForBatch;
      TextView textViewTakeEvidenceForBatch = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakeEvidenceForBatch == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, all seventeen earlier views were found but no
      // binding is returned.
      id = R.id.textViewVideoDuration;
      TextView textViewVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoDuration == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order;
      // swapping two same-typed views here would compile yet bind the wrong views.
      return new ItemBatchEvidenceBinding((LinearLayout) rootView, imageViewS3Upload,
          imageViewS3UploadSuccess, imagesBtn, linearLayoutImages, linearLayoutVideos, llCardAlerts,
          textViewBackupCategoryFileName, textViewCategoryDescrption, textViewCategoryId,
          textViewCategoryName, textViewCategoryParentId, textViewCategoryType, textViewMaxImages,
          textViewMaxVideos, textViewS3CategoryFilePath, textViewSectorId,
          textViewTakeEvidenceForBatch, textViewVideoDuration);
    }
    // Reached only through a break; getResourceName gives the full name, e.g.
    // "com.velvitec.mind:id/textViewMaxVideos".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
