/*
 * The device's part under Robolectric, for the start and the tests: it starts the back-end and S3
 * stand-ins and points the app at them, starts the activities that the app asks Android for,
 * answers the camera and video recorder apps, and shows what a screen shows. Robolectric's external
 * storage (/tmp/robolectric-<run>/external-files) is as deep as a device's /storage/emulated/0.
 */
package com.velvitec.mind.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvitec.mind.apis.APIUrl;
import com.velvitec.mind.utility.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

public class Host {
    public static final Path TARGET = Paths.get("target").toAbsolutePath();
    public static final Path EVIDENCE = TARGET.resolve("backend-evidence.json");
    private static BackendServer backend;
    private static S3Server s3;

    /** Starts the stand-ins once and points APIUrl.BASE_URL at the back-end. */
    public static void prepare() throws Exception {
        if (backend == null) {
            backend = new BackendServer(Paths.get("stubs/backend-data.json"), EVIDENCE);
            try {
                s3 = new S3Server(TARGET.resolve("s3-objects"), TARGET.resolve("s3-stub.p12"), "changeit".toCharArray());
            } catch (BindException alreadyServedInThisJvm) {
                s3 = null;
            }
        }
        APIUrl.BASE_URL = backend.baseUrl();
        backend.failWith(0);
        // Retrofit hands its callbacks to the main thread only on Android's VM, which it tells by
        // java.vm.name; the JVM under Robolectric is named otherwise.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** As after an earlier run whose user accepted the disclosure: the flag saved, the permissions granted. */
    public static void disclosureAccepted() {
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "PERMISSION_DISCLOUSRE", "TRUE");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Makes the back-end answer every request with this HTTP status, as a failing server does. */
    public static void backendFails(int status) {
        backend.failWith(status);
    }

    /** Where the S3 stand-in keeps an object. */
    public static Path s3Object(String bucket, String key) {
        return TARGET.resolve("s3-objects").resolve(bucket).resolve(key);
    }

    /** Where the S3 stand-in keeps the canned ACL of an object. */
    public static Path s3Acl(String bucket, String key) {
        return TARGET.resolve("s3-objects").resolve(".acl").resolve(bucket).resolve(key);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher activity, started as Android starts it. */
    public static Activity launch() {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the activity that the app last asked for, or returns null when it asked for none. */
    public static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's background work ends. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    /** Plays the camera or video recorder app that the activity started: it takes one and returns it. */
    public static void answerCapture(Activity activity) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(40, 120, 200));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            shadowOf(activity.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(jpeg.toByteArray()));
        } else {
            File video = File.createTempFile("recording", ".mp4");
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(("\0\0\0\u0018ftypmp42 recording " + System.nanoTime()).getBytes());
            }
            result.setData(Uri.fromFile(video));
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** The texts that the screen shows, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Draws the window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
