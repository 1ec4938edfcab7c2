/*
 * Shows a full-screen splash for five seconds with night mode forced off, then routes by the saved
 * disclosure flag. A value equal to "TRUE" in any case opens LoginActivity; anything else opens
 * PermissionDisclosureActivity. Either way the target starts in a fresh task and the splash
 * finishes. onDestroy drops the pending callback so routing never runs after the screen is gone.
 */
package com.velvitec.mind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.velvitec.mind.R;
import com.velvitec.mind.utility.PrefUtils;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created while the activity is constructed on the main thread, so posted work runs on the
     * main looper.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.splash_screen), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Sets the app-wide default to the light theme before any later screen is shown.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Runs on the main thread after 5000 ms (5 s). It is cancelled in onDestroy if the user
        // leaves earlier.
        handler.postDelayed(new Runnable() {
            public void run() {
                updateUI();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed routing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void updateUI() {
        // The flag is the one PermissionDisclosureActivity saves as "TRUE" once permissions are
        // granted.
        if (PrefUtils.getFromPrefs(getApplicationContext(), "PERMISSION_DISCLOUSRE").equalsIgnoreCase("TRUE")) {
            Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            // Finishing right after starting keeps the splash out of history even apart from the
            // task-clearing flags.
            finish();
        } else {
            Intent mainIntent = new Intent(SplashActivity.this, PermissionDisclosureActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            finish();
        }
    }
}
