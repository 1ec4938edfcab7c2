/*
 * Signs the user in and prepares the device. onCreate collects Build and secure-settings values
 * into a DeviceInfo, shows the app version and requests any missing runtime permissions, while
 * callListener wires the login button. On click, the user id and password are base64-encoded,
 * checked and, when online, sent by getLogin together with the ANDROID_ID. A "success" status
 * saves the encoded user id to preferences, replaces the login, language and text tables with the
 * returned login and opens DashboardActivity in a fresh task. DashboardActivity then reads that
 * saved user_id.
 */
package com.velvitec.mind.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velvitec.mind.R;
import com.velvitec.mind.apis.ApiClient;
import com.velvitec.mind.apis.ApiService;
import com.velvitec.mind.databinding.ActivityLoginBinding;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.DeviceInfo;
import com.velvitec.mind.models.Login;
import com.velvitec.mind.utility.AlertDialogUtility;
import com.velvitec.mind.utility.ConnectionUtility;
import com.velvitec.mind.utility.PrefUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Built once in onCreate; only its DEVICE_ID is sent at login.
     */
    DeviceInfo deviceInfo;
    ApiService apiService;
    ActivityLoginBinding activityLoginBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The binding's root replaces the layout set above, so the binding's fields point at the
        // views on screen.
        activityLoginBinding= ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(activityLoginBinding.getRoot());
        // Pads the root by the system bar insets, because EdgeToEdge lets content draw under the
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.login_screen), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The click handler reads deviceInfo, which is filled below in onCreate before any click
        // can be delivered.
        callListener(); // call to set button click listener

        deviceInfo = getHardwareAndSoftwareInfo();

        PackageInfo pInfo = null;
        try {
            // Flag 0 asks only for basic package info, which is enough for versionName.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, because the lookup uses this app's own package name.
            throw new RuntimeException(e);
        }
        activityLoginBinding.textViewAppVersion.setText("App Version : "+pInfo.versionName);
        // Runs last, once the screen is set up, so any permission dialog appears over it.
        checkAndGrantPermissions();
    }

    /**
     * Copies Build fields and the secure ANDROID_ID into a new DeviceInfo, with DEVICE_ServerID
     * set to the fixed "-1".
     */
    private DeviceInfo getHardwareAndSoftwareInfo() {
        DeviceInfo getHardwareandSoftwareInfo=new DeviceInfo();

        getHardwareandSoftwareInfo.setRELEASE(android.os.Build.VERSION.RELEASE);
        getHardwareandSoftwareInfo.setDEVICE(android.os.Build.DEVICE);
        getHardwareandSoftwareInfo.setMODEL(android.os.Build.MODEL);
        getHardwareandSoftwareInfo.setPRODUCT(android.os.Build.PRODUCT);
        getHardwareandSoftwareInfo.setBRAND(android.os.Build.BRAND);
        getHardwareandSoftwareInfo.setDISPLAY(android.os.Build.DISPLAY);
        getHardwareandSoftwareInfo.setCPU_ABI(android.os.Build.CPU_ABI);
        getHardwareandSoftwareInfo.setCPU_ABI2(android.os.Build.CPU_ABI2);
        getHardwareandSoftwareInfo.setUNKNOWN(Build.UNKNOWN);
        getHardwareandSoftwareInfo.setHARDWARE(android.os.Build.HARDWARE);
        getHardwareandSoftwareInfo.setID(android.os.Build.ID);
        Log.d("ID",android.os.Build.ID);
        getHardwareandSoftwareInfo.setMANUFACTURER(android.os.Build.MANUFACTURER);
        getHardwareandSoftwareInfo.setSERIAL(android.os.Build.SERIAL);
        getHardwareandSoftwareInfo.setUSER(android.os.Build.USER);
        getHardwareandSoftwareInfo.setHOST(android.os.Build.HOST);
        // ANDROID_ID is the value later sent as the device id at login and passed to the
        // dashboard.
        getHardwareandSoftwareInfo.setDEVICE_ID(Settings.Secure.getString(LoginActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
        getHardwareandSoftwareInfo.setDEVICE_ServerID("-1");
        return getHardwareandSoftwareInfo;
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, whose output ends in a newline. Example: "abc"
     * gives "YWJj" plus a newline, which the login call trims off.
     */
    private String encodeBase64(String text) {
        byte[] encBytes = new byte[0];
        try {
            encBytes = Base64.encode(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
        }
        // If encoding throws, the empty array yields an empty string.
        return new String(encBytes);
    }

    /**
     * Sets the login button handler, which validates the fields, checks connectivity and starts
     * getLogin.
     */
    private void callListener() {
        activityLoginBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId=encodeBase64(activityLoginBinding.userId.getText().toString());
                String password=encodeBase64(activityLoginBinding.password.getText().toString());

                // The checks run on the encoded values, user id first, so only the first failing
                // field is reported.
                if(userId.isEmpty()) {
                    AlertDialogUtility.showErrorDialog(LoginActivity.this,"Fill User ID");
                    return;
                }else if (password.isEmpty()) {
                    AlertDialogUtility.showErrorDialog(LoginActivity.this,"Fill Password");
                    return;
                }

                // get internet connection
                if (ConnectionUtility.isConnected(LoginActivity.this)) {
                    // trim strips the trailing newline from the encoding. A fixed encoded constant
                    // and the app's package name go as appVersion and appType.
                    getLogin(userId.trim(), password.trim(), deviceInfo.getDEVICE_ID(), "MS4w",  "com.velvitec.mind");
                } else {
                    ConnectionUtility.AlertDialogForNoConnectionAvaialble(LoginActivity.this);
                }
            }
        });
    }

    /**
     * Sends the login request asynchronously. On success it stores the login locally and opens the
     * dashboard; otherwise it shows the server message or the failure.
     */
    private void getLogin(String userid, String password, String getDeviceId,String appVersion,String appType) {
        apiService = ApiClient.getClient(LoginActivity.this).create(ApiService.class);
        Call<Login> call = apiService.getLogin(userid,password,getDeviceId,appVersion,appType);
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if(response.body()!=null){
                    Login login = response.body();
                    if(login!=null)  {
                        // The status is compared case-insensitively; a null or any other status
                        // shows the server message in an error dialog.
                        if(login.getStatus()!=null && login.getStatus().equalsIgnoreCase("success")){
                            // The user id is stored base64-encoded, and the dashboard sends it as
                            // is.
                            PrefUtils.saveToPrefs(LoginActivity.this,"user_id",encodeBase64(login.getUserId()));
                            Toast.makeText(getApplicationContext(),login.getMessage(), Toast.LENGTH_LONG).show();

                            Context context = getApplicationContext();
                            DataSource dataSource=new DataSource(context);
                            dataSource.open();
                            // The old login, language and text rows are cleared first, so only
                            // this login remains.
                            dataSource.delete_tblLogin();
                            dataSource.delete_tblLanguage();
                            dataSource.delete_tblTexts();
                            dataSource.insertLogin( login);
                            dataSource.close();
                            Intent intent=new Intent(LoginActivity.this,DashboardActivity.class);
                            intent.putExtra("deviceId",getDeviceId);
                            // CLEAR_TASK together with NEW_TASK starts the dashboard in a fresh
                            // task, so going back from it cannot return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else{
                            AlertDialogUtility.showErrorDialog(LoginActivity.this,login.getMessage());
                        }
                    }
                }else{
                    // A null body, as with an error status, shows the HTTP code.
                    Toast.makeText(LoginActivity.this, "fail "+response.code(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // Cancels the call and reports the throwable in a toast.
                call.cancel();
                Toast.makeText(LoginActivity.this, "fail "+t, Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 200 is the one used by checkAndGrantPermissions; other codes go to the superclass.
        if (requestCode == 200) {
            for(int i = 0; i < permissions.length; i++) {

                int getPermissionValue = grantResults[i];

            }
        }else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*****  check permission of the APP  ****/
    private void checkAndGrantPermissions() {
        // Collects each of six permissions that is currently denied and asks for all of them in
        // one system request with code 200.
        int get_GPS_PER = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        int get_CAM_PER = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        int get_ReadSD_PER = checkSelfPermission(READ_EXTERNAL_STORAGE);
        int get_WriteSD_PER = checkSelfPermission(WRITE_EXTERNAL_STORAGE);
        int get_CoarseLocation_PER = ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION);
        int get_RecordAudio_PER = checkSelfPermission(Manifest.permission.RECORD_AUDIO);


        // Holds only the denied permissions, in the order they are checked below.
        List<String> get_permission_list = new ArrayList<>();

        if(get_GPS_PER == PackageManager.PERMISSION_DENIED) get_permission_list.add(Manifest.permission.ACCESS_FINE_LOCATION);

        if(get_CAM_PER == PackageManager.PERMISSION_DENIED) get_permission_list.add(Manifest.permission.CAMERA);

        if(get_ReadSD_PER == PackageManager.PERMISSION_DENIED)get_permission_list.add(READ_EXTERNAL_STORAGE);

        if(get_WriteSD_PER == PackageManager.PERMISSION_DENIED)get_permission_list.add(WRITE_EXTERNAL_STORAGE);

        if(get_CoarseLocation_PER == PackageManager.PERMISSION_DENIED)get_permission_list.add(ACCESS_COARSE_LOCATION);

        if(get_RecordAudio_PER == PackageManager.PERMISSION_DENIED)get_permission_list.add(Manifest.permission.RECORD_AUDIO);

        // Asks for all permissions in list to be granted via the UI
        // The result is caught in onRequestPermissionsResult
        if(!get_permission_list.isEmpty()) requestPermissions(get_permission_list.toArray(new String[get_permission_list.size()]),200);

    }

}
