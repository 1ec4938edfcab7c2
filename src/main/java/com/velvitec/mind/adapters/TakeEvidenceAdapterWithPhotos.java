/*
 * Shows a fixed number of photo slots for one evidence category, equal to the category's maximum
 * image count. Each slot is filled with the stored photo whose file name carries that slot's
 * index. Binding queries the local database for the category's media and matches files to
 * positions. Tapping a slot's add button hands the position, the category data and the slot's
 * image view to the takeEvidenceWithPhotos object passed in the constructor.
 */
package com.velvitec.mind.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.mind.R;
import com.velvitec.mind.activity.TakeEvidenceActivity;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.PhotoVideos;
import com.velvitec.mind.takeEvidenceWithPhotos;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class TakeEvidenceAdapterWithPhotos extends RecyclerView.Adapter<TakeEvidenceAdapterWithPhotos.MyViewHolder> {

    TakeEvidenceActivity takeEvidenceActivity;
    ImportBatchEvidence.BatchEvidenceCategory takeEvidenceData;
    String deviceId;
    takeEvidenceWithPhotos takeEvidenceWithPhotos;
    String batchName;
    String batchId;
    String categoryName;

    public TakeEvidenceAdapterWithPhotos(TakeEvidenceActivity takeEvidenceActivity, ImportBatchEvidence.BatchEvidenceCategory takeEvidenceData, String deviceId, takeEvidenceWithPhotos takeEvidenceWithPhotos, String batchName, String batchId, String categoryName) {
        this.takeEvidenceActivity = takeEvidenceActivity;
        this.takeEvidenceData = takeEvidenceData;
        this.deviceId = deviceId;
        this.takeEvidenceWithPhotos = takeEvidenceWithPhotos;
        this.batchName = batchName;
        this.batchId = batchId;
        this.categoryName = categoryName;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView addPhoto;
        public ImageView imageViewPhoto;

        public MyViewHolder(View view) {
            super(view);
            addPhoto = view.findViewById(R.id.addPhoto);
            imageViewPhoto = view.findViewById(R.id.imageViewPhoto);
        }
    }

    @Override
    public TakeEvidenceAdapterWithPhotos.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_evidence_photo, parent, false);

        return new TakeEvidenceAdapterWithPhotos.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TakeEvidenceAdapterWithPhotos.MyViewHolder holder, final int position) {
        DataSource ds = new DataSource(takeEvidenceActivity);
        ds.open();
        // The query is repeated on every bind, keyed by batch name and id, the parent category
        // name, and the category's ids, name and type.
        List<PhotoVideos> getPhotoVideos = ds.getPhotoVideos(batchName, batchId, categoryName, takeEvidenceData.getCategoryParentId(), takeEvidenceData.getCategoryId(), takeEvidenceData.getCategoryName(), takeEvidenceData.getCategoryType());
        if(getPhotoVideos.size()>0) {
            for (PhotoVideos photoVideos : getPhotoVideos) {
                // the slot index is the fourth "_"-separated part of the file name
                String[] pathArr = photoVideos.getPhoto_videos_path().split("[/]");
                // The file name must be the seventh "/" segment of the path. For a seventh segment
                // "a_b_c_2_x.jpg" the slot is 2. A shorter path or name throws
                // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException.
                String[] filename = pathArr[6].split("_");
                int slot_index = Integer.parseInt(filename[3]) ;

                // The first record matching this position wins. When none matches, the image view
                // keeps whatever it already showed.
                if (position == slot_index){
                    Uri uri = Uri.fromFile(new File(photoVideos.getPhoto_videos_path()));
                    Glide.with(takeEvidenceActivity).load(uri) .into(holder.imageViewPhoto);
                    break;
                }

            }
        }
        ds.close();
        holder.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image view is passed along so the callback can update this slot directly
                // without a rebind.
                takeEvidenceWithPhotos.setOnClick(position,takeEvidenceData,holder.imageViewPhoto);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The slot count is parsed from the maximum-image string, so "0" gives an empty list and a
        // non-numeric value throws NumberFormatException.
        return Integer.parseInt(takeEvidenceData.getMaxImages());
    }

    /**
     * Each slot gets its own view type, so a holder and its captured position are never reused for
     * another slot.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
