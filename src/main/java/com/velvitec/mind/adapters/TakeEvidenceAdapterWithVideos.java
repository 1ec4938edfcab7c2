/*
 * Shows one slot per allowed video for an evidence category and fills a slot with a thumbnail when
 * a stored file belongs to it. On each bind it queries the local DataSource for this batch and
 * category's saved rows and matches a row to the slot by a number read from its file path. Tapping
 * a slot hands the slot, the category and its image view to the takeEvidenceWithVideos callback.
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
import com.velvitec.mind.takeEvidenceWithVideos;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class TakeEvidenceAdapterWithVideos extends RecyclerView.Adapter<TakeEvidenceAdapterWithVideos.MyViewHolder> {

    /**
     * Used both to open the DataSource and as the Glide load owner.
     */
    TakeEvidenceActivity takeEvidenceActivity;
    ImportBatchEvidence.BatchEvidenceCategory takeEvidenceData;
    String deviceId;
    takeEvidenceWithVideos takeEvidenceWithVideos;
    /**
     * Passed with the category fields into the DataSource query on each bind.
     */
    String batchName,batchId,categoryName;

    public TakeEvidenceAdapterWithVideos(TakeEvidenceActivity takeEvidenceActivity, ImportBatchEvidence.BatchEvidenceCategory data, String deviceId, takeEvidenceWithVideos takeEvidenceWithVideos, String batchName, String batchId, String categoryName){

        this.takeEvidenceActivity = takeEvidenceActivity;
        this.takeEvidenceData = data;
        this.deviceId = deviceId;
        this.takeEvidenceWithVideos = takeEvidenceWithVideos;
        this.batchName = batchName;
        this.batchId = batchId;
        this.categoryName = categoryName;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_evidence_video, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A connection is opened and closed on every bind, so the query runs once per slot shown.
        DataSource dataSource = new DataSource(takeEvidenceActivity);
        dataSource.open();
        List<PhotoVideos> photoVideos = dataSource.getPhotoVideos(batchName,batchId,categoryName,takeEvidenceData.getCategoryParentId(),takeEvidenceData.getCategoryId(),takeEvidenceData.getCategoryName(),takeEvidenceData.getCategoryType());
        if (photoVideos.size() > 0) {
                // the slot index is encoded in the stored file name
                for(PhotoVideos photoVideo : photoVideos){
                    // Splits the path on '/' and parses the fourth '_' part of segment index 6;
                    // e.g. segment a_b_c_2_x.mp4 yields 2, matching only position 2. Fewer
                    // segments or a non-numeric part throws.
                    if(position == Integer.parseInt(photoVideo.getPhoto_videos_path().split("[/]")[6].split("_")[3])){
                            Uri imageUri = Uri.fromFile(new File(photoVideo.getPhoto_videos_path()));
                        Glide.with(takeEvidenceActivity)
                                .asBitmap()
                                .load(imageUri)
                                .into(holder.imageViewVideo);
                        // Only the first matching row is shown; with no match the image view keeps
                        // its inflated content.
                        break;
                    }}}
        dataSource.close();

        holder.addVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position here is the one captured when this slot was bound.
                takeEvidenceWithVideos.setOnClick(position,takeEvidenceData,holder.imageViewVideo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The maximum is held as a string, so a non-numeric value throws NumberFormatException
        // here.
        return Integer.parseInt(takeEvidenceData.getMaxVideos());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder bound for one slot is never reused for
        // another.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageViewVideo,addVideo;

        public MyViewHolder(View view) {
            super(view);

            imageViewVideo = view.findViewById(R.id.imageViewVideo);
            addVideo = view.findViewById(R.id.addVideo);


        }
    }

}
