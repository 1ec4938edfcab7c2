/*
 * Shows the evidence categories of one batch and uploads that batch's pending photo and video
 * files to S3. onCreate reads the device, batch and category values from the launching Intent,
 * shows the stored user name and calls getBatchEvidence to fill the list from the local
 * DataSource. The upload button reads the batch's S3 settings and the matching files, then calls
 * uploadfileToAWS once per file. Each completed upload updates its local row with the S3 key and
 * reloads the list through getBatchEvidence. The Intent values kept in fields are shared by all
 * three steps.
 */
package com.velvitec.mind.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.velvitec.mind.R;
import com.velvitec.mind.adapters.BatchEvidenceAdapter;
import com.velvitec.mind.apis.ApiService;
import com.velvitec.mind.databinding.ActivityBatchEvidenceBinding;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.Login;
import com.velvitec.mind.models.PhotoVideos;

import java.io.File;
import java.util.List;

public class BatchEvidenceActivity extends AppCompatActivity {
    /**
     * Categories under parentCategoryID, reloaded by getBatchEvidence and handed to a new adapter
     * each time.
     */
    List<ImportBatchEvidence. BatchEvidenceCategory> getBatchEvidenceCategory;
    ApiService apiService;
    Bundle bundle;
    ActivityBatchEvidenceBinding activityBatchEvidenceBinding;
    /**
     * Start as empty strings so the title and the queries still run when the Intent carries no
     * extras.
     */
    String  deviceId="",batchName="",batchId="",parentCategoryID="";
    /**
     * Passed to the adapter and read in the upload callback; it stays null when the Intent has no
     * extras.
     */
    ImportBatchEvidence.ParentCategoryName parentCategory;

    /**
     * Replaced on every uploadfileToAWS call with the key pair stored for the batch.
     */
    private BasicAWSCredentials credentials;
    private AmazonS3Client s3Client;

    /**
     * Batch rows for batchId; only the first row's S3 settings are used for uploads.
     */
    List<ImportBatchEvidence.BatchArray> getBatch;
    /**
     * Rows fetched with the flag argument "false"; one upload is started per row.
     */
    List<PhotoVideos> getPhotoVideos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_batch_evidence);
        activityBatchEvidenceBinding=ActivityBatchEvidenceBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, so the binding's fields point at the views
        // on screen.
        setContentView(activityBatchEvidenceBinding.getRoot());
        // Pads the root by the system bar insets, because EdgeToEdge lets content draw under the
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.activity_batch_evidence), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        bundle = getIntent().getExtras();
        if(bundle!=null){
            // Missing keys fall back to "" rather than null.
            deviceId=bundle.getString("deviceId","");
            batchName=bundle.getString("batchName","");
            batchId=bundle.getString("batchId","");
            parentCategoryID=bundle.getString("parentCategoryID","");
            parentCategory = (ImportBatchEvidence.ParentCategoryName) getIntent().getSerializableExtra("parentCategory");
        }
        // Example: batchName "A" and batchId "7" show " Batch Name : A (7)".
        activityBatchEvidenceBinding.batchName.setText(" Batch Name : "+batchName+" ("+batchId+")");

        DataSource dataSource=new DataSource(getApplicationContext());
        dataSource.open();
        List<Login> getLogin = dataSource.getLoginDetails();
        // Only the first stored login is shown, upper-cased; with no login row the label keeps its
        // layout text.
        if (getLogin.size()>0)  activityBatchEvidenceBinding.userName.setText(getLogin.get(0).getUserName().toUpperCase());
        dataSource.close();

        // Fills the list on start; it runs again after each completed upload.
        getBatchEvidence();

        activityBatchEvidenceBinding.imageViewS3Upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getApplicationContext();
                DataSource dataSource=new DataSource(context);
                dataSource.open();

                // Read again on every click, so files stored since the screen opened are included.
                getBatch = dataSource.getBatch(batchId);
                getPhotoVideos = dataSource.getPhotoVideos(batchId, parentCategoryID, "", "false");
                dataSource.close();

                // Each file starts its own asynchronous transfer, and the loop does not wait for
                // one to finish before starting the next.
                if(getPhotoVideos.size()>0){
                    Toast.makeText(BatchEvidenceActivity.this, "Uploading....please wait!", Toast.LENGTH_LONG).show();
                    for(int i=0; i<getPhotoVideos.size(); i++) {
                        // Every file uses the first batch row's key pair, bucket and group path,
                        // plus its own category name as the folder.
                        uploadfileToAWS(getBatch.get(0).getS3SecretKey(), getBatch.get(0).getS3SecretPwd(), getBatch.get(0).getS3Bucket(), getBatch.get(0).getS3GroupPath(), getPhotoVideos.get(i).getPhoto_videos_categoryId(), getPhotoVideos.get(i).getPhoto_videos_categoryName1(), getPhotoVideos.get(i).getPhoto_videos_path());
                    }
                }else{
                    Toast.makeText(BatchEvidenceActivity.this, "No need to Sync!!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Starts one asynchronous S3 upload of the file at path and attaches a listener that writes
     * the result to the local database. A new client and TransferUtility are built on each call
     * from the given key pair.
     */
    private void uploadfileToAWS(String s3SecretKey, String s3SecretPwd,String s3Bucket, String s3GroupPath, String categoryId, String categoryName, String path) {
        credentials = new BasicAWSCredentials(s3SecretKey, s3SecretPwd);
        s3Client = new AmazonS3Client(credentials);

        // bucket plus the part of the group path after the ".com" host
        String dir=s3Bucket+s3GroupPath.substring(s3GroupPath.indexOf(".com")+4);
        final File fname= new File(path);

        // The configuration comes from AWSMobileClient's shared instance, while the s3Client built
        // above supplies the credentials.
        TransferUtility transferUtility = TransferUtility.builder()
                .context(getApplicationContext())
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .s3Client(s3Client)
                .build();

        TransferObserver uploadObserver =
                transferUtility.upload(dir+categoryName,fname.getName(),
                        fname, CannedAccessControlList.Private);

        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                  // Only COMPLETED and FAILED are acted on; other states pass through without
                  // effect.
                  if (TransferState.COMPLETED == state) {
                      String fileKey = s3GroupPath + categoryName + "/" + fname.getName();
                      DataSource dataSource = new DataSource(getApplicationContext());
                      dataSource.open();
                      // The row is matched by batch, parent category and trimmed file path; a
                      // positive count shows the success toast.
                      long status = dataSource.updatetblPhotoVideos(batchName, batchId, parentCategory.getCategoryName(), parentCategory.getCategoryParentId(), fname.toString().trim(),fileKey);
                      if(status>0) {
                          Toast.makeText(BatchEvidenceActivity.this, "Uploaded Successfully", Toast.LENGTH_LONG).show();
                      }
                      dataSource.close();
                      // Reloads so the list reflects the row just updated.
                      getBatchEvidence();
                  }else if (TransferState.FAILED == state) {
                      Toast.makeText(BatchEvidenceActivity.this, "Sorry!!Syncing..."+state, Toast.LENGTH_LONG).show();
                  }
            }


            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                // Errors are only logged here.
                Log.e("ERROR", ex.toString());
            }

        });

    }

    /**
     * Reads the categories for parentCategoryID from DataSource. It either shows the empty-state
     * text or puts a new BatchEvidenceAdapter over the results.
     */
    private void getBatchEvidence() {
        DataSource dataSource=new DataSource(this);
        dataSource.open();
        getBatchEvidenceCategory = dataSource.getBatchEvidenceCategory(parentCategoryID);
        dataSource.close();
        // An empty result hides the list and returns before any adapter is set.
        if(getBatchEvidenceCategory.size()==0) {
            activityBatchEvidenceBinding.textViewNoRecordForBatchEvidence.setVisibility(View.VISIBLE);
            activityBatchEvidenceBinding.recylerViewBatchEvidence.setVisibility(View.GONE);
            return;
        }else {
            activityBatchEvidenceBinding.textViewNoRecordForBatchEvidence.setVisibility(View.GONE);
            activityBatchEvidenceBinding.recylerViewBatchEvidence.setVisibility(View.VISIBLE);
        }
        activityBatchEvidenceBinding.recylerViewBatchEvidence.setHasFixedSize(true);
        // The adapter receives the Intent values held in this activity's fields.
        activityBatchEvidenceBinding.recylerViewBatchEvidence.setAdapter(new BatchEvidenceAdapter(this,getBatchEvidenceCategory,deviceId,batchName,parentCategory,batchId));
    }
}
