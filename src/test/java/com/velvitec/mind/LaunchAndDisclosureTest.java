/*
 * Drives the app from its launcher under Robolectric, after Host.prepare runs before each test,
 * and moves the main looper's clock by hand past the splash delay. afterSplash is the shared path:
 * it checks that the splash hands over between 4.9 and 5 seconds and returns the screen
 * Host.next() then gives. The saved PERMISSION_DISCLOUSRE flag decides which screen that is.
 */
package com.velvitec.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.velvitec.mind.activity.LoginActivity;
import com.velvitec.mind.activity.PermissionDisclosureActivity;
import com.velvitec.mind.activity.SplashActivity;
import com.velvitec.mind.stubs.Host;
import com.velvitec.mind.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The splash, then the permission disclosure or login. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndDisclosureTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    private Activity afterSplash() {
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashActivity);
        // Nothing may start at 4.9 seconds and the splash must be finishing by 5.0, which pins its
        // delay into that 100 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return Host.next();
    }

    @Test
    public void firstRunOpensTheDisclosureAndAGrantSavesTheFlagAndOpensLogin() {
        PermissionDisclosureActivity disclosure = (PermissionDisclosureActivity) afterSplash();
        disclosure.findViewById(R.id.btn_accept).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(disclosure).getLastRequestedPermission();
        // The accept button asks for six permissions in one request under code 200, the code the
        // result handler is then called with.
        assertEquals(200, request.requestCode);
        assertEquals(6, request.requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros and PackageManager.PERMISSION_GRANTED is 0, so this reports
        // every permission granted.
        int[] granted = new int[request.requestedPermissions.length];
        disclosure.onRequestPermissionsResult(200, request.requestedPermissions, granted);
        assertEquals("TRUE", PrefUtils.getFromPrefs(disclosure, "PERMISSION_DISCLOUSRE"));

        LoginActivity login = Host.next();
        assertEquals("App Version : 1.0", login.<android.widget.TextView>findViewById(R.id.textViewAppVersion).getText().toString());
    }

    @Test
    public void savedFlagOpensLogin() {
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "PERMISSION_DISCLOUSRE", "TRUE");
        assertTrue(afterSplash() instanceof LoginActivity);
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() {
        // setup() takes the splash through create, start and resume. Back, then pause, stop and
        // destroy, leave it before its delay ends, and nothing starts once the clock passes 5
        // seconds.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aDenialOrDenyClosesTheDisclosure() {
        PermissionDisclosureActivity disclosure = (PermissionDisclosureActivity) afterSplash();
        // One denied permission is enough to close the disclosure without saving the flag as TRUE.
        disclosure.onRequestPermissionsResult(200, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(disclosure.isFinishing());
        assertEquals("", PrefUtils.getFromPrefs(disclosure, "PERMISSION_DISCLOUSRE"));

        // A fresh disclosure started from the same intent checks the deny button on its own.
        PermissionDisclosureActivity again = Host.start(disclosure.getIntent());
        again.findViewById(R.id.btn_deny).performClick();
        assertTrue(again.isFinishing());
    }
}
