/*
 * Exercises the screen that captures photos and videos for one evidence category. setUp logs
 * assessor1 in, opens the first parent category of batch 5001 and sets a GPS fix as the last known
 * location. Each test opens a category row, presses a slot's add button, lets Host answer the
 * camera or recorder, and then reads the stored rows back through DataSource. open and capture are
 * package-level so UploadAndSubmitTest can create its captures the same way. The checks cover the
 * file name and folder, the stored picture's size, the recorded location and flags, and the
 * prompts shown when permissions or location are missing.
 */
package com.velvitec.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.mind.activity.BatchEvidenceActivity;
import com.velvitec.mind.activity.DashboardActivity;
import com.velvitec.mind.activity.ParentCategoryActivity;
import com.velvitec.mind.activity.TakeEvidenceActivity;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.PhotoVideos;
import com.velvitec.mind.stubs.Host;
import com.velvitec.mind.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Photos and videos of an evidence category, filed with the device's location. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TakeEvidenceTest {
    /**
     * Theory's category list, reached again in each setUp.
     */
    private BatchEvidenceActivity categories;

    @Before
    public void setUp() throws Exception {
        DashboardActivity dashboard = Assessor.dashboard(Assessor.loginScreen(), "assessor1", "secret1");
        ParentCategoryActivity batch = Assessor.tap(dashboard, R.id.recylerViewBatches, 0, R.id.textViewStartTest);
        categories = Assessor.tap(batch, R.id.recylerViewParentCategory, 0, R.id.textViewTakeEvidence);
        // The fix is stamped with the current time; the screen copies its latitude and longitude
        // into the LAT and LONG preferences, which the first test checks.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.209);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Opens "take evidence" of the category in that row (0: Classroom, 2 photos and 1 video). */
    static TakeEvidenceActivity open(BatchEvidenceActivity categories, int row) {
        TakeEvidenceActivity screen = Assessor.tap(categories, R.id.recylerViewBatchEvidence, row, R.id.textViewTakeEvidenceForBatch);
        // Lets work posted while the screen starts run before the caller inspects it.
        Host.idle();
        return screen;
    }

    private static List<PhotoVideos> rows() {
        DataSource dataSource = new DataSource(RuntimeEnvironment.getApplication());
        dataSource.open();
        // Selects the Classroom rows under Theory for batch 5001; the same 5001, 11 and 21 begin
        // each capture's file name below.
        List<PhotoVideos> rows = dataSource.getPhotoVideos("Retail Sales Jan", "5001", "Theory", "11", "21", "Classroom", "evidence");
        dataSource.close();
        return rows;
    }

    private static View slot(TakeEvidenceActivity screen, int list, int position, int id) {
        // Rows are looked up by child position, which matches the adapter position only while
        // every row is laid out.
        return screen.<RecyclerView>findViewById(list).getChildAt(position).findViewById(id);
    }

    /** Takes a photo or video in a slot and waits until its row is stored. */
    static void capture(TakeEvidenceActivity screen, int list, int position, int addId, int rowsBefore) throws Exception {
        // rowsBefore is the count before this capture; waiting for a larger count keeps callers
        // from reading before the asynchronous save is done.
        slot(screen, list, position, addId).performClick();
        Host.answerCapture(screen);
        Host.waitFor(() -> rows().size() > rowsBefore);
    }

    @Test
    public void aPhotoIsSavedRecordedWithTheLocationAndShownWhenReopened() throws Exception {
        TakeEvidenceActivity screen = open(categories, 0);
        assertEquals("28.6139", PrefUtils.getFromPrefs(screen, "LAT"));
        assertEquals("77.209", PrefUtils.getFromPrefs(screen, "LONG"));
        assertEquals(2, screen.<RecyclerView>findViewById(R.id.recylerViewTakeEvidenceWithPhoto).getAdapter().getItemCount());
        Assessor.assertClearOfTheSystemBars(screen);

        // Slot 1 rather than slot 0, so the reopened screen can show that the photo lands in its
        // own slot and slot 0 stays empty.
        capture(screen, R.id.recylerViewTakeEvidenceWithPhoto, 1, R.id.addPhoto, 0);
        PhotoVideos row = rows().get(0);
        File file = new File(row.getPhoto_videos_path());
        // The digit after 21 matches the slot position here (1 for this photo in slot 1, 0 for the
        // video in slot 0 below), followed by eight digits and three two-digit groups.
        assertTrue(file.getName(), file.getName().matches("5001_11_21_1_\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.jpg"));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/BriskMind"), file.getParentFile());
        byte[] stored = Files.readAllBytes(file.toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The decoded size must equal the captured 64x48, so the picture is stored without
        // scaling.
        assertEquals("the camera's 64x48 picture", "64x48", picture.getWidth() + "x" + picture.getHeight());
        assertEquals("28.6139", row.getLatitude());
        assertEquals("101", row.getAssessor_id());
        assertEquals("Theory", row.getPhoto_videos_categoryName());
        // Both sync flags are stored as the string "false" until upload and submission change
        // them.
        assertEquals("false", row.getPhoto_videos_is_synced_S3_server());
        assertEquals("false", row.getPhoto_videos_is_synced());

        // The reopened screen loads the stored photo asynchronously, hence the wait.
        TakeEvidenceActivity again = open(categories, 0);
        Host.waitFor(() -> ((ImageView) slot(again, R.id.recylerViewTakeEvidenceWithPhoto, 1, R.id.imageViewPhoto)).getDrawable() != null);
        assertEquals(null, ((ImageView) slot(again, R.id.recylerViewTakeEvidenceWithPhoto, 0, R.id.imageViewPhoto)).getDrawable());
    }

    @Test
    public void aVideoIsMovedToItsSlotsNameAndRecorded() throws Exception {
        TakeEvidenceActivity screen = open(categories, 0);
        capture(screen, R.id.recylerViewTakeEvidenceWithPhoto, 1, R.id.addPhoto, 0);
        // rowsBefore is 1 because the photo is already stored; the video becomes the second row.
        capture(screen, R.id.recylerViewTakeEvidenceWithVideo, 0, R.id.addVideo, 1);
        PhotoVideos video = rows().get(1);
        File file = new File(video.getPhoto_videos_path());
        assertTrue(file.getName(), file.getName().matches("5001_11_21_0_\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.mp4"));
        assertTrue(file.exists());

        // a recording whose content can't be read is not compressed, and nothing is recorded
        slot(screen, R.id.recylerViewTakeEvidenceWithVideo, 0, R.id.addVideo).performClick();
        // Takes the recorder request started by the click so a result can be delivered by hand
        // rather than through Host.
        Intent recorder = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(recorder, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file.getParent(), "gone.mp4"))));
        // Compression runs on AsyncTask's serial executor, so a task queued behind it runs only
        // after it; the latch shows that the work ended within 30 seconds.
        CountDownLatch compressed = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(compressed::countDown);
        assertTrue(compressed.await(30, TimeUnit.SECONDS));
        // Then idle runs whatever that work posted back to the main looper before the rows are
        // counted.
        Host.idle();
        assertEquals(2, rows().size());
    }

    @Test
    public void withoutPermissionsTheScreenAsksForLocationAndASlotOffersTheSettings() {
        // Denies the camera and both location permissions.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TakeEvidenceActivity screen = open(categories, 0);
        // The screen asks for permissions with request code 4444.
        assertEquals(4444, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals("", PrefUtils.getFromPrefs(screen, "LAT"));
        slot(screen, R.id.recylerViewTakeEvidenceWithPhoto, 0, R.id.addPhoto).performClick();
        // Pressing a slot without the camera permission shows a dialog whose settings entry opens
        // this app's details page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.velvitec.mind", settings.getDataString());
    }

    @Test
    public void locationOffAsksToTurnItOnAndALimitOfZeroHidesTheGrid() {
        // With location off, opening row 1 (Attendance) shows a toast and opens the location
        // source settings, and no location is recorded.
        shadowOf(locationManager()).setLocationEnabled(false);
        TakeEvidenceActivity screen = open(categories, 1);
        assertEquals("Turn on location", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertEquals("", PrefUtils.getFromPrefs(screen, "LAT"));
        // The zero limit hides only the video grid; the photo grid stays visible.
        assertEquals(View.GONE, screen.findViewById(R.id.recylerViewTakeEvidenceWithVideo).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recylerViewTakeEvidenceWithPhoto).getVisibility());
    }
}
