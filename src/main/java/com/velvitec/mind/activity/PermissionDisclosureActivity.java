/*
 * Explains the app's permissions and requests them when the user accepts; Deny just closes the
 * screen. checkAndGrantPermissions collects whichever of six permissions are denied and requests
 * them with code 200. If none are denied, it saves "PERMISSION_DISCLOUSRE" as "TRUE" and opens
 * LoginActivity in a fresh task. onRequestPermissionsResult handles code 200 the same way.
 * SplashActivity reads that flag to decide whether this screen is shown again.
 */
package com.velvitec.mind.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velvitec.mind.R;
import com.velvitec.mind.utility.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionDisclosureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_permission_disclosure);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.permission_disclosure_screen), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndGrantPermissions();
            }
        });

        // Closing without saving the flag means SplashActivity routes here again on the next
        // launch.
        findViewById(R.id.btn_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only denied permissions are requested. If all are already granted, no request is made and
     * the flag is saved and login opened as on a grant.
     */
    private void checkAndGrantPermissions() {
        // Each value is either PERMISSION_GRANTED or PERMISSION_DENIED, compared below.
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int cameravideoPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // These three use the Activity's own checkSelfPermission, which returns the same two
        // constants.
        int readStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordAudioPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Permissions are added in the order checked, and that order is kept in the request.
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (locationPermission == PackageManager.PERMISSION_DENIED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (cameravideoPermission == PackageManager.PERMISSION_DENIED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readStoragePermission == PackageManager.PERMISSION_DENIED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStoragePermission == PackageManager.PERMISSION_DENIED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (coarseLocationPermission == PackageManager.PERMISSION_DENIED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (recordAudioPermission == PackageManager.PERMISSION_DENIED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Code 200 must match the check in onRequestPermissionsResult, or the answer is passed
            // to super instead.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 200);
        } else {
            PrefUtils.saveToPrefs(PermissionDisclosureActivity.this, "PERMISSION_DISCLOUSRE", "TRUE");
            // NEW_TASK with CLEAR_TASK starts login in a fresh task, so Back cannot return to this
            // screen.
            startActivity(new Intent(PermissionDisclosureActivity.this, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 200) {
            // Results are handled one by one: a grant saves the flag and starts login, a denial
            // finishes this screen. For example, [GRANTED, DENIED] saves the flag, starts login,
            // then finishes. An empty result array, as when the request is interrupted, runs no
            // step, and the screen stays.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PrefUtils.saveToPrefs(PermissionDisclosureActivity.this, "PERMISSION_DISCLOUSRE", "TRUE");
                    Intent loginIntent = new Intent(PermissionDisclosureActivity.this, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(loginIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG).show();
                    PermissionDisclosureActivity.this.finish();
                }
            }
        } else {
            // Other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
