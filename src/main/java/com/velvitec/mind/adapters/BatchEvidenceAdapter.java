/*
 * Lists the evidence categories of one batch and parent category, shows on each row whether its
 * stored media is marked synced, and uploads the row's pending photos and videos to S3 when its
 * upload icon is tapped. Binding reads the local database through DataSource. The upload click
 * fetches the batch's S3 key pair, bucket and group path plus the pending files, then calls
 * uploadfileToAWS once per file. Each transfer's completion listener writes the S3 path back to
 * the database and refreshes the list. The other row action opens the evidence-capture screen for
 * that category.
 */
package com.velvitec.mind.adapters;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.velvitec.mind.R;
import com.velvitec.mind.activity.BatchEvidenceActivity;
import com.velvitec.mind.activity.TakeEvidenceActivity;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.PhotoVideos;

import java.io.File;
import java.util.List;

public class BatchEvidenceAdapter extends RecyclerView.Adapter<BatchEvidenceAdapter.MyViewHolder> {

    BatchEvidenceActivity batchEvidenceActivity;
    List<ImportBatchEvidence.BatchEvidenceCategory> batchEvidenceCategories;
    /**
     * Filled by the upload click with fresh query results and read only inside that click, so each
     * tap overwrites them.
     */
    List<ImportBatchEvidence.BatchArray> getBatch;
    List<PhotoVideos> getPhotoVideos;
    String deviceId;
    String batchName;
    ImportBatchEvidence.ParentCategoryName parentCategory;
    String batchId;

    /**
     * Rebuilt from the batch's key pair at the start of each uploadfileToAWS call. A later call
     * replaces these fields, but each transfer keeps the client its TransferUtility was built
     * with.
     */
    private AmazonS3Client s3Client;
    private BasicAWSCredentials credentials;

    /**
     * batchId scopes every database query and upload in this adapter. parentCategory supplies the
     * name and parent id written to the database after an upload, and the name sent to the capture
     * screen.
     */
    public BatchEvidenceAdapter(BatchEvidenceActivity batchEvidenceActivity, List<ImportBatchEvidence.BatchEvidenceCategory> batchEvidenceCategories, String deviceId, String batchName,ImportBatchEvidence.ParentCategoryName parentCategory,String batchId) {
        this.batchEvidenceActivity = batchEvidenceActivity;
        this.batchEvidenceCategories = batchEvidenceCategories;
        this.deviceId = deviceId;
        this.batchName = batchName;
        this.parentCategory = parentCategory;
        this.batchId = batchId;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutImages;
        LinearLayout linearLayoutVideos;
        TextView textViewCategoryParentId;
        TextView textViewSectorId;
        TextView textViewCategoryId;
        TextView textViewCategoryName;
        TextView textViewCategoryDescrption;
        TextView textViewCategoryType;
        TextView textViewMaxImages;
        TextView textViewMaxVideos;
        TextView textViewVideoDuration;
        TextView textViewBackupCategoryFileName;
        TextView textViewS3CategoryFilePath;
        TextView textViewTakeEvidenceForBatch;

        ImageView imageViewS3Upload;
        ImageView imageViewS3UploadSuccess;

        public MyViewHolder(View view) {
            super(view);
            linearLayoutImages = view.findViewById(R.id.linearLayoutImages);
            linearLayoutVideos = view.findViewById(R.id.linearLayoutVideos);
            textViewCategoryParentId = view.findViewById(R.id.textViewCategoryParentId);
            textViewSectorId = view.findViewById(R.id.textViewSectorId);
            textViewCategoryId = view.findViewById(R.id.textViewCategoryId);
            textViewCategoryName = view.findViewById(R.id.textViewCategoryName);
            textViewCategoryDescrption = view.findViewById(R.id.textViewCategoryDescrption);
            textViewCategoryType = view.findViewById(R.id.textViewCategoryType);
            textViewMaxImages = view.findViewById(R.id.textViewMaxImages);
            textViewMaxVideos = view.findViewById(R.id.textViewMaxVideos);
            textViewVideoDuration = view.findViewById(R.id.textViewVideoDuration);
            textViewBackupCategoryFileName = view.findViewById(R.id.textViewBackupCategoryFileName);
            textViewS3CategoryFilePath = view.findViewById(R.id.textViewS3CategoryFilePath);
            textViewTakeEvidenceForBatch = view.findViewById(R.id.textViewTakeEvidenceForBatch);
            imageViewS3Upload = view.findViewById(R.id.imageViewS3Upload);
            imageViewS3UploadSuccess = view.findViewById(R.id.imageViewS3UploadSuccess);

        }
    }

    @Override
    public BatchEvidenceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_batch_evidence, parent, false);

        return new BatchEvidenceAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BatchEvidenceAdapter.MyViewHolder holder, final int position) {
        holder.textViewCategoryParentId.setText(batchEvidenceCategories.get(position).getCategoryParentId());
        holder.textViewSectorId.setText(batchEvidenceCategories.get(position).getSectorId());
        holder.textViewCategoryId.setText(batchEvidenceCategories.get(position).getCategoryId());
        holder.textViewCategoryName.setText(batchEvidenceCategories.get(position).getCategoryName());
        holder.textViewCategoryDescrption.setText(batchEvidenceCategories.get(position).getCategoryDescrption());
        holder.textViewCategoryType.setText(batchEvidenceCategories.get(position).getCategoryType());
        holder.textViewMaxImages.setText(batchEvidenceCategories.get(position).getMaxImages());
        holder.textViewMaxVideos.setText(batchEvidenceCategories.get(position).getMaxVideos());
        // Only the exact text "0" hides the images section; any other value, "00" included, leaves
        // it visible. The same rule applies to the videos section below.
        if(batchEvidenceCategories.get(position).getMaxImages().equalsIgnoreCase("0")){
            holder.linearLayoutImages.setVisibility(View.GONE);
        }else{
            holder.linearLayoutImages.setVisibility(View.VISIBLE);
        }
        if(batchEvidenceCategories.get(position).getMaxVideos().equalsIgnoreCase("0")){
            holder.linearLayoutVideos.setVisibility(View.GONE);
        }else{
            holder.linearLayoutVideos.setVisibility(View.VISIBLE);
        }

        // A new database connection is opened and closed on every bind. It queries this row's
        // parent and category ids with the flag "true".
        DataSource ds = new DataSource(batchEvidenceActivity);
        ds.open();
        List<PhotoVideos> photoVideos = ds.getPhotoVideos(batchId,batchEvidenceCategories.get(position).getCategoryParentId(),batchEvidenceCategories.get(position).getCategoryId(),"true");
        ds.close();
        // The tick shows only when a first record exists, its parent and category ids match this
        // row (ignoring case), and its synced field reads "true". Records after the first are not
        // checked.
        if(photoVideos.size()>0 && photoVideos.get(0).getPhoto_videos_categoryParentId().equalsIgnoreCase(batchEvidenceCategories.get(position).getCategoryParentId()) && photoVideos.get(0).getPhoto_videos_categoryId().equalsIgnoreCase(batchEvidenceCategories.get(position).getCategoryId()) && photoVideos.get(0).getPhoto_videos_is_synced_S3_server().equalsIgnoreCase("true")){
            holder.imageViewS3UploadSuccess.setVisibility(View.VISIBLE);
        }else{
            holder.imageViewS3UploadSuccess.setVisibility(View.GONE);
        }
        holder.textViewVideoDuration.setText(batchEvidenceCategories.get(position).getVideoDuration());
        holder.textViewBackupCategoryFileName.setText(batchEvidenceCategories.get(position).getBackupCategoryFilename());
        holder.textViewS3CategoryFilePath.setText(batchEvidenceCategories.get(position).getS3CategoryFilepath());

        // Both queries run at click time, so files stored after the row was bound are included.
        // The first batch row supplies the S3 settings, so a batchId with no batch row throws
        // IndexOutOfBoundsException here.
        holder.imageViewS3Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSource ds = new DataSource(batchEvidenceActivity);
                ds.open();
                getBatch = ds.getBatch(batchId);
                getPhotoVideos = ds.getPhotoVideos(batchId,batchEvidenceCategories.get(position).getCategoryParentId(),batchEvidenceCategories.get(position).getCategoryId(),"false");
                ds.close();
                // A separate non-cancelable spinner dialog is created and shown for each pending
                // file and handed to that file's upload. Three pending files open three stacked
                // dialogs, and each closes when its own transfer ends.
                if(getPhotoVideos.size()>0) {
                    for(int i=0;i<getPhotoVideos.size();i++){
                        final ProgressDialog progressD = new ProgressDialog(batchEvidenceActivity);
                        progressD.setMessage("Uploading....please wait!"); // Setting Message
                        progressD.setIndeterminate(true);// Progress Dialog Style Spinner
                        progressD.setCancelable(false);
                        progressD.show(); // Display Progress Dialog
                        uploadfileToAWS(getBatch.get(0).getS3SecretKey(),getBatch.get(0).getS3SecretPwd(),getBatch.get(0).getS3Bucket(),getBatch.get(0).getS3GroupPath(),getPhotoVideos.get(i).getPhoto_videos_categoryId(),getPhotoVideos.get(i).getPhoto_videos_categoryName1(),getPhotoVideos.get(i).getPhoto_videos_path(),holder.imageViewS3UploadSuccess,progressD);
                    }
                }else{
                    Toast.makeText(batchEvidenceActivity,"No need to Sync !",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Sends the batch ids, the parent category's name and this row's whole category object to
        // the capture screen. The category object must be a type an Intent extra can carry.
        holder.textViewTakeEvidenceForBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(batchEvidenceActivity, TakeEvidenceActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("batchName", batchName);
                intent.putExtra("batchId", batchId);
                intent.putExtra("categoryName", parentCategory.getCategoryName());
                intent.putExtra("batchEvidenceCategoriesData", batchEvidenceCategories.get(position));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                batchEvidenceActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return batchEvidenceCategories.size();
    }
    /**
     * Starts an asynchronous S3 upload of one local file and returns at once. The outcome arrives
     * through the listener, which dismisses the given dialog on completion, failure or error.
     */
    private void uploadfileToAWS(String s3SecretKey, String s3SecretPwd, String s3Bucket, String s3GroupPath, final String categoryId, final String categoryName, String photo_videos_path,final ImageView imageViewS3UploadSuccess,final ProgressDialog progressD) {
        credentials = new BasicAWSCredentials(s3SecretKey, s3SecretPwd);
        s3Client = new AmazonS3Client(credentials);

        try {
            File fname = new File(photo_videos_path);
            TransferUtility transferUtility = TransferUtility.builder().context(batchEvidenceActivity)
                    .awsConfiguration(AWSMobileClient.getInstance().getConfiguration()).s3Client(s3Client).build();

            // The object key drops everything up to and including the first ".com/" in the group
            // path, then appends the category name, a slash and the file name, and the object is
            // stored with private access. A group path without ".com/" makes index 1 throw, and
            // the catch below reports that as a toast.
            TransferObserver observer = transferUtility.upload
                    (s3Bucket, s3GroupPath.split(".com/")[1] + categoryName + "/" + fname.getName(), fname, CannedAccessControlList.Private);

            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int i, TransferState transferState) {
                    if (TransferState.COMPLETED == transferState) {
                        // Unlike the object key, the stored path keeps the full group path: group
                        // path + category name + "/" + file name.
                        String  databasePath = s3GroupPath + categoryName + "/" + fname.getName();
                        DataSource ds = new DataSource(batchEvidenceActivity);
                        ds.open();
                        // The row is matched by batch, the adapter's parent category and the
                        // trimmed local file path. A status above zero is treated as a successful
                        // update.
                        long status = ds.updatetblPhotoVideos(batchName,batchId,parentCategory.getCategoryName(),parentCategory.getCategoryParentId(),fname.toString().trim(), databasePath);
                        if(progressD!= null){
                            progressD.dismiss();
                        }
                        if(status>0){
                            imageViewS3UploadSuccess.setVisibility(View.VISIBLE);
                            // notifyDataSetChanged rebinds every row, which re-runs the synced
                            // check per row, so other rows' ticks update as well.
                            notifyDataSetChanged();
                        }
                        ds.close();
                    }else if (TransferState.FAILED == transferState){
                        if(progressD!= null){
                            progressD.dismiss();
                        }
                        Toast.makeText(batchEvidenceActivity,"Sorry!!Syncing..."+transferState,Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onProgressChanged(int id, long current, long total) {

                }

                @Override
                public void onError(int id, Exception ex) {
                    if(progressD!= null){
                        progressD.dismiss();
                    }
                    Log.e("ERROR",ex.toString());

                }
            });
        } catch (Exception e) {
            if(progressD!= null){
                progressD.dismiss();
            }
            Toast.makeText(batchEvidenceActivity,e.toString(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each position gets its own view type, so holders and their captured positions stay tied to a
     * single row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
