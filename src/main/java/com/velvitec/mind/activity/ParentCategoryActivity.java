/*
 * Shows the parent categories for the batch passed in the intent and uploads that batch's locally
 * stored photo and video evidence. onCreate reads the batch and device id, shows the first stored
 * login's user name, and fills the list from the local DataSource. Tapping the upload icon builds
 * one PostEvidence into postEvidenceList: a location header plus one DataEvidence per stored row.
 * It then asks for confirmation, and on Yes postEvidence sends the list with Retrofit
 * asynchronously. On a success status the posted files are deleted from disk and their rows from
 * the database; the batch field set from the intent is read by the label, the upload and the
 * adapter.
 */
package com.velvitec.mind.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velvitec.mind.R;
import com.velvitec.mind.adapters.ParentCategoryAdapter;
import com.velvitec.mind.apis.ApiClient;
import com.velvitec.mind.apis.ApiService;
import com.velvitec.mind.databinding.ActivityParentCategoryBinding;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.Login;
import com.velvitec.mind.models.PhotoVideos;
import com.velvitec.mind.models.PostEvidence;
import com.velvitec.mind.models.PostEvidenceResponse;
import com.velvitec.mind.utility.PrefUtils;
import com.skydoves.elasticviews.ElasticButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParentCategoryActivity extends AppCompatActivity {

    /**
     * View binding for this screen; its root becomes the content view, and every later view access
     * goes through it.
     */
    ActivityParentCategoryBinding activityParentCategoryBinding;
    Bundle bundle;
    /**
     * Stays empty when there are no extras or no "deviceId" key; it is only handed to the adapter.
     */
    String deviceId = "";
    ImportBatchEvidence.BatchArray batch;
    /**
     * Stored login rows; index 0 supplies both the shown user name and the assessor id in the
     * upload header.
     */
    List<Login> getLoginDetails;
    ApiService apiService;
    /**
     * Cleared and refilled with one PostEvidence on each upload tap that finds evidence, and read
     * by postEvidence when the user confirms.
     */
    List<PostEvidence> postEvidenceList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_parent_category);
        activityParentCategoryBinding = ActivityParentCategoryBinding.inflate(getLayoutInflater());
        View view = activityParentCategoryBinding.getRoot();
        setContentView(view);
        // Pads the root by the system bar insets so content drawn edge to edge stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.activity_parent_category), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceId = bundle.getString("deviceId","");
            // Read from the intent's extras, the same map as bundle, and cast to the batch type.
            batch = (ImportBatchEvidence.BatchArray)getIntent().getSerializableExtra("batch");
        }

        // Example: batch name "Morning" with id "12" shows " Batch Name : Morning (12)".
        activityParentCategoryBinding.batchName.setText(" Batch Name : " + batch.getBatchName() + " (" + batch.getBatchId() + ")");

        DataSource dataSource = new DataSource(getApplicationContext());
        dataSource.open();
        getLoginDetails = dataSource.getLoginDetails();
        // With no stored login the user name label keeps whatever text the layout gives it.
        if(getLoginDetails.size() > 0) {
            activityParentCategoryBinding.userName.setText(getLoginDetails.get(0).getUserName().toUpperCase());
        }
        dataSource.close();

        // The category list is built once here and is not reloaded after an upload.
        getParentCategory();

        activityParentCategoryBinding.imageViewFinalUploadToMyServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so repeated taps do not pile up several payloads in one request.
                postEvidenceList.clear();

                DataSource dataSource = new DataSource(getApplicationContext());
                dataSource.open();
                // Only rows saved under this batch's id are gathered for upload.
                List<PhotoVideos> getEvidenceList = dataSource.getPhotoVideos(batch.getBatchId());
                dataSource.close();

                if (getEvidenceList.size() > 0) {
                    PostEvidence postModel = new PostEvidence();

                    PostEvidence.Location location = new PostEvidence.Location();
                    location.setBatchId(batch.getBatchId());
                    // Latitude and longitude are read from preferences as saved strings and go
                    // into the header as they are.
                    String latt = PrefUtils.getFromPrefs(getApplicationContext(), "LAT");
                    String longg = PrefUtils.getFromPrefs(getApplicationContext(), "LONG");
                    location.setLatitude(latt);
                    location.setLongitude(longg);
                    location.setExportType("category_export");
                    location.setAppType("com.velvitec.mind");
                    location.setAppVersion("");
                    // The header's device id comes from the first evidence row, not from the
                    // intent's deviceId.
                    location.setDeviceid(getEvidenceList.get(0).getPhoto_videos_deviceId());
                    location.setAssessorId(getLoginDetails.get(0).getUserId());
                    postModel.setLocation(location);

                    List<PostEvidence.DataEvidence> dataEvidenceList = new ArrayList<>();
                    // Copies each stored row field by field into one DataEvidence; the local path
                    // is kept so the success handler can delete the file and its row, and userid
                    // is always sent as "0".
                    for (int i = 0; i < getEvidenceList.size(); i++) {

                        PostEvidence.DataEvidence dataEvidence = new PostEvidence.DataEvidence();
                        dataEvidence.setLat(getEvidenceList.get(i).getLatitude());
                        dataEvidence.set_long(getEvidenceList.get(i).getLongitude());
                        dataEvidence.setBatchId(getEvidenceList.get(i).getPhoto_videos_batchId());
                        dataEvidence.setSectorId(getEvidenceList.get(i).getSector_id());
                        dataEvidence.setAssessorId(getEvidenceList.get(i).getAssessor_id());
                        dataEvidence.setUserid("0");
                        dataEvidence.setCategoryParentId(getEvidenceList.get(i).getPhoto_videos_categoryParentId());
                        dataEvidence.setCategoryId(getEvidenceList.get(i).getPhoto_videos_categoryId());
                        dataEvidence.setS3url(getEvidenceList.get(i).getPhoto_videos_synced_path_S3_server());
                        dataEvidence.setDataType(getEvidenceList.get(i).getFileType());
                        dataEvidence.setCreatedAt(getEvidenceList.get(i).getCreated_at());
                        dataEvidence.setPhoto_videos_path(getEvidenceList.get(i).getPhoto_videos_path());
                        dataEvidenceList.add(dataEvidence);
                    }

                    postModel.setDataEvidence(dataEvidenceList);
                    postEvidenceList.add(postModel);

                    // Nothing is sent until the user answers Yes in this dialog.
                    areYouSureWantToSubmit();

                } else {
                    // Reached when this batch has no stored evidence rows.
                    Toast.makeText(ParentCategoryActivity.this, "No need to Sync !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Modal confirmation that cannot be dismissed by back or an outside touch, so only its buttons
     * close it; the buttons are styled after show because getButton returns the button views only
     * once the dialog has been created.
     */
    private void areYouSureWantToSubmit() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(ParentCategoryActivity.this);

        builder.setTitle("Information");
        builder.setIcon(R.drawable.ic_question_mark);
        builder.setMessage("Are you sure want to submit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes starts the upload; the AlertDialog closes itself after a button
                        // press.
                        postEvidence();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.white));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(getResources().getColor(R.color.white));
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Sends the prepared list and handles the answer; Retrofit on Android runs these callbacks on
     * the main thread, so the toasts and dialog can be shown directly.
     */
    private void postEvidence() {
        // A copy, so the rows deleted on success are the ones posted here even if the upload icon
        // is tapped again before the answer.
        List<PostEvidence> postedEvidenceList = new ArrayList<>(postEvidenceList);
        // A new client and service are built on each submit.
        apiService = ApiClient.getClient(ParentCategoryActivity.this).create(ApiService.class);
        Call<PostEvidenceResponse> call = apiService.postEvidence(postedEvidenceList);
        call.enqueue(new Callback<PostEvidenceResponse>() {
            @Override
            public void onResponse(@NonNull Call<PostEvidenceResponse> call, @NonNull Response<PostEvidenceResponse> response) {
                // A null body, as with an HTTP error status, shows the status as a failure.
                if(response.body() != null) {
                    PostEvidenceResponse postEvidenceResponse = response.body();
                    // The status check ignores case, so "SUCCESS" also counts as success.
                    if (postEvidenceResponse != null && postEvidenceResponse.getStatus().equalsIgnoreCase("success")) {

                        Toast.makeText(ParentCategoryActivity.this, postEvidenceResponse.getMessage(), Toast.LENGTH_LONG).show();
                        // The server's message appears both as a toast and in the custom dialog.
                        openAlertDialog(postEvidenceResponse.getMessage());

                        DataSource dataSource = new DataSource(getApplicationContext());
                        dataSource.open();
                        // Only the posted rows are removed; a row uploaded after the request went
                        // out stays for the next submit.
                        List<PostEvidence.DataEvidence> synchedDataList = postedEvidenceList.get(0).getDataEvidence();
                        if(synchedDataList.size() > 0) {
                            for (int j = 0; j < synchedDataList.size(); j++) {
                                String photoVideoName = synchedDataList.get(j).getPhoto_videos_path();
                                File file = new File(photoVideoName);
                                // The result of delete is not checked, so a file already gone does
                                // not stop the row from being removed.
                                file.delete();

                                // Rows are deleted by their local file path, the same value the
                                // file was deleted from.
                                dataSource.delete_PhotoVideos(synchedDataList.get(j).getPhoto_videos_path());
                            }
                        }
                        dataSource.close();

                    } else {
                        // On a non-success status nothing is deleted, so the same rows are sent
                        // again on the next submit.
                        Toast.makeText(ParentCategoryActivity.this, postEvidenceResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Example: a server error with status 500 shows "fail 500".
                    Toast.makeText(ParentCategoryActivity.this, "fail " + response.code(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PostEvidenceResponse> call, @NonNull Throwable t) {
                // Network or conversion failures land here; the toast shows the throwable's
                // toString and no local data is touched.
                call.cancel();
                Toast.makeText(ParentCategoryActivity.this, "fail " + t, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the submit result in a custom full-width dialog; any exception while building it is
     * caught and ignored, so the upload callback does not crash, and the message argument is not
     * placed in the layout.
     */
    public void openAlertDialog(String message) {
        try {
            Dialog dialog;
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            int screenWidth = displaymetrics.widthPixels;

            dialog = new Dialog(ParentCategoryActivity.this);
            dialog.setContentView(R.layout.submit_evidence_dialog);
            // Shown first and then made non-cancelable, so only the OK button closes it.
            try { dialog.show(); dialog.setCancelable(false); } catch (Exception e) {}
            ElasticButton buttonOK = dialog.findViewById(R.id.buttonOK);

            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Integer math keeps the full width: for a 1080 px screen, 7 * 1080 / 7 = 7560 / 7 =
            // 1080.
            int width = 7 * screenWidth / 7;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The window size is set after show, giving full screen width and a height that wraps
            // the layout.
            dialog.getWindow().setLayout(width, height);
        } catch (Exception ex) {
        }
    }

    private void getParentCategory() {
        DataSource dataSource = new DataSource(ParentCategoryActivity.this);
        dataSource.open();
        // The query takes no batch argument; the adapter receives the batch name and id.
        List<ImportBatchEvidence.ParentCategoryName> parentCategoryNamesList = dataSource.getParentCategoryName();
        dataSource.close();

        // An empty result shows the no-record message and hides the list.
        if(parentCategoryNamesList.size() == 0) {
            activityParentCategoryBinding.textViewNoRecordForBatch.setVisibility(View.VISIBLE);
            activityParentCategoryBinding.recylerViewParentCategory.setVisibility(View.GONE);
        } else {
            activityParentCategoryBinding.textViewNoRecordForBatch.setVisibility(View.GONE);
            activityParentCategoryBinding.recylerViewParentCategory.setVisibility(View.VISIBLE);

            activityParentCategoryBinding.recylerViewParentCategory.setHasFixedSize(true);
            // The adapter gets the device id and the batch name and id along with the categories.
            activityParentCategoryBinding.recylerViewParentCategory.setAdapter(new ParentCategoryAdapter(ParentCategoryActivity.this, parentCategoryNamesList, deviceId, batch.getBatchName(), batch.getBatchId()));
        }
    }

}
