/*
 * Lists the user's batches after refreshing them from the server. onCreate shows the stored user
 * name and, when online, calls getBatch with the device id from the Intent and the user_id saved
 * in preferences. A response with a body clears the batch, parent category and evidence category
 * tables, inserts the returned rows and calls getAllBatch. getAllBatch reads the batches back from
 * DataSource into a BatchAdapter. Pressing back asks for confirmation before closing the task's
 * activities.
 */
package com.velvitec.mind.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velvitec.mind.R;
import com.velvitec.mind.adapters.BatchAdapter;
import com.velvitec.mind.apis.ApiClient;
import com.velvitec.mind.apis.ApiService;
import com.velvitec.mind.databinding.ActivityDashboardBinding;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.Login;
import com.velvitec.mind.utility.ConnectionUtility;
import com.velvitec.mind.utility.PrefUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends AppCompatActivity {
    Bundle bundle;
    /**
     * Taken from the Intent extra and passed both to the server call and to the BatchAdapter.
     */
    String deviceId;
    ActivityDashboardBinding activityDashboardBinding;
    /**
     * Created anew for each getBatch request.
     */
    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dashboard);
        activityDashboardBinding= ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(activityDashboardBinding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.activity_dashboard), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Starts empty so the request still sends a value when there are no extras.
        deviceId="";
        bundle = getIntent().getExtras();
        if(bundle!=null){
            deviceId=bundle.getString("deviceId","");
        }

        DataSource dataSource=new DataSource(getApplicationContext());
        dataSource.open();
        List<Login> getLogin = dataSource.getLoginDetails();
        // Only the first stored login is shown, upper-cased.
        if (getLogin.size()>0)  activityDashboardBinding.userName.setText(getLogin.get(0).getUserName().toUpperCase());
        dataSource.close();

        // getAllBatch runs only after a server response, so without a connection the stored
        // batches are not listed.
        if (ConnectionUtility.isConnected(this)) {
            // The login screen saved this value base64-encoded, and it is sent as stored.
            String id=PrefUtils.getFromPrefs(this,"user_id");
            // The last two arguments are fixed encoded constants sent with every request.
            getBatch(deviceId,id, "MQ==","MS4w");

        } else {
            ConnectionUtility.AlertDialogForNoConnectionAvaialble(this);
        }
    }
    /**
     * Sends the batch request asynchronously and, on a response with a body, replaces the three
     * local tables with the returned arrays before redrawing the list.
     */
    private void getBatch(String deviceId, String id, String clientId, String version) {
        apiService = ApiClient.getClient(DashboardActivity.this).create(ApiService.class);
        Call<ImportBatchEvidence> call = apiService.getBatch(deviceId,id,clientId,version);
        call.enqueue(new Callback<ImportBatchEvidence>() {
            @Override
            public void onResponse(Call<ImportBatchEvidence> call, Response<ImportBatchEvidence> response) {
                // A null body, as with an error status, shows the HTTP code instead.
                if(response.body()!=null){
                    ImportBatchEvidence importBatchEvidence = response.body();
                    if(importBatchEvidence!=null) {
                        Context context = getApplicationContext();
                        DataSource dataSource=new DataSource(context);
                        dataSource.open();
                        // All three tables are cleared before inserting, so the local data mirrors
                        // only the latest response; a null array leaves its table empty and shows
                        // a toast.
                        dataSource.delete_tblBatches();
                        dataSource.delete_tblParentCategory();
                        dataSource.delete_tblBatchEvidenceCategory();
                        if (importBatchEvidence.getBatchArray() != null) {
                            for (ImportBatchEvidence.BatchArray item : importBatchEvidence.getBatchArray()) {
                                dataSource.insertBatch(item);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No batch has been scheduled Please contact to admin team", Toast.LENGTH_LONG).show();
                        }
                        if (importBatchEvidence.getParentCategoryName() != null) {
                            for (ImportBatchEvidence.ParentCategoryName item : importBatchEvidence.getParentCategoryName()) {
                                dataSource.insertParentCategoryName(item);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No category has been scheduled Please contact to admin team", Toast.LENGTH_LONG).show();
                        }
                        if (importBatchEvidence.getBatchEvidenceCategory() != null) {
                            for (ImportBatchEvidence.BatchEvidenceCategory item : importBatchEvidence.getBatchEvidenceCategory()) {
                                dataSource.insertBatchEvidenceCategory(item);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No batch evidence category has been scheduled Please contact to admin team", Toast.LENGTH_LONG).show();
                        }
                        dataSource.close();
                        // The list is read back from the database rather than from the response,
                        // so it shows what was actually stored.
                        getAllBatch();
                    }
                }else{
                    Toast.makeText(DashboardActivity.this, "fail "+response.code(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<ImportBatchEvidence> call, Throwable t) {
                // Cancels the call and reports the throwable in a toast.
                call.cancel();
                Toast.makeText(DashboardActivity.this, "fail "+t, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Loads batches from DataSource into a fresh BatchAdapter, or shows the empty-state text when
     * there are none.
     */
    private void getAllBatch() {
        DataSource dataSource=new DataSource(getApplicationContext());
        dataSource.open();
        // Called with "" here, while the batch screen passes a single batchId.
        List<ImportBatchEvidence.BatchArray> getBatch = dataSource.getBatch("");
        dataSource.close();
        // An empty result hides the list and returns before any adapter is set.
        if(getBatch.size()==0) {
            activityDashboardBinding.textViewNoRecordForBatch.setVisibility(View.VISIBLE);
            activityDashboardBinding.recylerViewBatches.setVisibility(View.GONE);
            return;
        }else {
            activityDashboardBinding.textViewNoRecordForBatch.setVisibility(View.GONE);
            activityDashboardBinding.recylerViewBatches.setVisibility(View.VISIBLE);
        }
        // set the adapter object to the Recyclerview
        activityDashboardBinding.recylerViewBatches.setHasFixedSize(true);
        // Each batch row gets the same deviceId for its own use.
        activityDashboardBinding.recylerViewBatches.setAdapter(new BatchAdapter(this,getBatch,deviceId));
    }

    @Override
    public void onBackPressed() {
        Snackbar.make(activityDashboardBinding.activityDashboard, R.string.exitapp, Snackbar.LENGTH_LONG)
                .setAction(R.string.yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishAffinity();
                    }
                }).show();
    }


}
