/*
 * Declares the three POST endpoints the app calls through the Retrofit client from ApiClient.
 * Login and batch import send their arguments as URL query parameters. Evidence export sends the
 * whole list as a JSON request body built by the Gson converter. Each reply is parsed into the
 * model type named in its Call.
 */
package com.velvitec.mind.apis;

import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.Login;
import com.velvitec.mind.models.PostEvidence;
import com.velvitec.mind.models.PostEvidenceResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {


    /*
    All User Login
    */
    @POST("login.php")
    Call<Login> getLogin
    (@Query("userid") String userid,
     @Query("password") String password,
     @Query("device_id") String device_id,
     @Query("appVersion") String appVersion,
     @Query("app_type") String app_type);


    /*
    All Batches List
    arguments:
    device_id
    assessor_id
    client_id
    appVersion
    */
    @POST("batch_evidence_import.php")
    Call<ImportBatchEvidence> getBatch
    (@Query("device_id") String device_id,
     @Query("assessor_id") String assessor_id,
     @Query("client_id") String client_id,
     @Query("appVersion") String appVersion);


    /**
     * Uploads all evidence rows in a single request rather than one call per item.
     */
    @POST("evidence_export.php")
    Call<PostEvidenceResponse> postEvidence
            (@Body List<PostEvidence> postEvidences);

}
