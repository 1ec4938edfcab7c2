/*
 * Single-method callback that receives a position, an ImportBatchEvidence.BatchEvidenceCategory
 * and the ImageView passed as imageViewPhoto.
 */
package com.velvitec.mind;

import android.widget.ImageView;

import com.velvitec.mind.models.ImportBatchEvidence;

public interface takeEvidenceWithPhotos {
    void setOnClick(int pos, ImportBatchEvidence.BatchEvidenceCategory batchEvidenceCategory,
                    ImageView imageViewPhoto);
}
