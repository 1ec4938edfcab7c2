/*
 * Checks the two steps that follow capturing: uploading a category's captures to an S3 bucket, and
 * then submitting the uploaded rows to the back end. setUp stores one photo and one video in
 * Classroom, so every test starts with two captured rows of batch 5001 that are not yet uploaded.
 * Uploads start from the category list, either per row or for the whole parent category, and are
 * checked through DataSource.getPhotoVideos("5001"), which the tests treat as the batch's uploaded
 * rows, and through Host's copies of each S3 object and its ACL. Submission starts from the parent
 * category screen, asks for confirmation, and on success deletes rows and files, while
 * Host.EVIDENCE collects what was posted.
 */
package com.velvitec.mind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.mind.activity.BatchEvidenceActivity;
import com.velvitec.mind.activity.DashboardActivity;
import com.velvitec.mind.activity.ParentCategoryActivity;
import com.velvitec.mind.activity.TakeEvidenceActivity;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.PhotoVideos;
import com.velvitec.mind.stubs.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Captures uploaded to the S3 stand-in, then submitted to the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UploadAndSubmitTest {
    /**
     * Screens kept from setUp: batch is used to submit, categories to upload.
     */
    private DashboardActivity dashboard;
    private ParentCategoryActivity batch;
    private BatchEvidenceActivity categories;

    @Before
    public void setUp() throws Exception {
        dashboard = Assessor.dashboard(Assessor.loginScreen(), "assessor1", "secret1");
        batch = Assessor.tap(dashboard, R.id.recylerViewBatches, 0, R.id.textViewStartTest);
        categories = Assessor.tap(batch, R.id.recylerViewParentCategory, 0, R.id.textViewTakeEvidence);
        // Reuses TakeEvidenceTest's helpers so these captures are stored exactly as in that test;
        // the video's rowsBefore is 1 because the photo is already stored.
        TakeEvidenceActivity classroom = TakeEvidenceTest.open(categories, 0);
        TakeEvidenceTest.capture(classroom, R.id.recylerViewTakeEvidenceWithPhoto, 0, R.id.addPhoto, 0);
        TakeEvidenceTest.capture(classroom, R.id.recylerViewTakeEvidenceWithVideo, 0, R.id.addVideo, 1);
    }

    private static List<PhotoVideos> uploaded() {
        DataSource dataSource = new DataSource(RuntimeEnvironment.getApplication());
        dataSource.open();
        List<PhotoVideos> rows = dataSource.getPhotoVideos("5001");
        dataSource.close();
        return rows;
    }

    /**
     * Row 0 is Classroom and row 1 is Attendance.
     */
    private View categoryRow(int row, int id) {
        return categories.<RecyclerView>findViewById(R.id.recylerViewBatchEvidence).getChildAt(row).findViewById(id);
    }

    private static void assertStoredInS3(PhotoVideos row) throws Exception {
        File file = new File(row.getPhoto_videos_path());
        String key = "evidence/5001/" + row.getPhoto_videos_categoryName1() + "/" + file.getName();
        assertEquals("https://mind-evidence.s3.amazonaws.com/" + key, row.getPhoto_videos_synced_path_S3_server());
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(Host.s3Object("mind-evidence", key)));
        assertEquals("private", Files.readString(Host.s3Acl("mind-evidence", key)));
    }

    @Test
    public void aCategorysUploadPutsEachCaptureToS3AndShowsTheTick() throws Exception {
        // Classroom's upload button; both captures are Classroom's, so both end up uploaded.
        categoryRow(0, R.id.imageViewS3Upload).performClick();
        Host.waitFor(() -> uploaded().size() == 2);
        assertStoredInS3(uploaded().get(0));
        assertStoredInS3(uploaded().get(1));
        // The tick is waited for separately from the rows being marked.
        Host.waitFor(() -> categoryRow(0, R.id.imageViewS3UploadSuccess).getVisibility() == View.VISIBLE);

        // A second press finds nothing left to upload and only shows a toast.
        categoryRow(0, R.id.imageViewS3Upload).performClick();
        assertEquals("No need to Sync !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadThatMarksNoRowStillEndsItsProgress() throws Exception {
        // The captures are of batch 5001; batch 5002 of the same sector lists them for upload too.
        ParentCategoryActivity february = Assessor.tap(dashboard, R.id.recylerViewBatches, 1, R.id.textViewStartTest);
        BatchEvidenceActivity theory = Assessor.tap(february, R.id.recylerViewParentCategory, 0, R.id.textViewTakeEvidence);
        theory.<RecyclerView>findViewById(R.id.recylerViewBatchEvidence).getChildAt(0).findViewById(R.id.imageViewS3Upload).performClick();
        // This upload shows two dialogs.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Every dialog it showed must be closed in the end, even though no row was marked.
        Host.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(uploaded().isEmpty());
    }

    @Test
    public void theTopUploadPutsEveryCaptureOfTheParentCategory() throws Exception {
        // An Attendance photo adds a third row; its rowsBefore is 0 because TakeEvidenceTest
        // counts only Classroom rows.
        TakeEvidenceActivity attendance = TakeEvidenceTest.open(categories, 1);
        TakeEvidenceTest.capture(attendance, R.id.recylerViewTakeEvidenceWithPhoto, 0, R.id.addPhoto, 0);
        // The top button uploads every category of the parent, Classroom and Attendance alike.
        categories.findViewById(R.id.imageViewS3Upload).performClick();
        Host.waitFor(() -> uploaded().size() == 3);
        for (PhotoVideos row : uploaded()) {
            assertStoredInS3(row);
        }

        categories.findViewById(R.id.imageViewS3Upload).performClick();
        // Its toast differs from the per-row one ("No need to Sync !"), so the text also shows
        // which path produced it.
        assertEquals("No need to Sync!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittingPostsTheUploadedRowsAndDeletesThemOnSuccess() throws Exception {
        // With nothing uploaded there is nothing to submit, and no confirmation appears.
        batch.findViewById(R.id.imageViewFinalUploadToMyServer).performClick();
        assertEquals("No need to Sync !", ShadowToast.getTextOfLatestToast());

        categories.findViewById(R.id.imageViewS3Upload).performClick();
        Host.waitFor(() -> uploaded().size() == 2);
        List<PhotoVideos> rows = uploaded();
        // Host.EVIDENCE may already hold earlier posts; only what is appended after keptBefore is
        // checked below.
        long keptBefore = Files.exists(Host.EVIDENCE) ? Files.size(Host.EVIDENCE) : 0;

        batch.findViewById(R.id.imageViewFinalUploadToMyServer).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure want to submit?", shadowOf(confirm).getMessage().toString());
        // Only the positive button starts the submission.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> uploaded().isEmpty());
        // Success removes the rows and their files and shows a dialog with an OK button.
        assertEquals("2 evidence file(s) submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).isShown());
        for (PhotoVideos row : rows) {
            assertFalse(new File(row.getPhoto_videos_path()).exists());
        }
        // For example, with 120 bytes already there, substring(120) keeps only this submission's
        // post.
        String kept = Files.readString(Host.EVIDENCE).substring((int) keptBefore);
        // One entry per capture, typed Photo and Video, each carrying the assessor id and the
        // latitude.
        assertTrue(kept, kept.contains("\"data_type\":\"Photo\"") && kept.contains("\"data_type\":\"Video\""));
        assertTrue(kept, kept.contains("\"assessor_id\":\"101\"") && kept.contains("\"latitude\""));
    }

    @Test
    public void aRowUploadedWhileTheSubmissionIsUnderwayStaysForTheNext() throws Exception {
        TakeEvidenceActivity attendance = TakeEvidenceTest.open(categories, 1);
        TakeEvidenceTest.capture(attendance, R.id.recylerViewTakeEvidenceWithPhoto, 0, R.id.addPhoto, 0);
        // Only Classroom is uploaded; the Attendance photo stays pending.
        categoryRow(0, R.id.imageViewS3Upload).performClick();
        Host.waitFor(() -> uploaded().size() == 2);

        // The submission starts with the two Classroom rows.
        batch.findViewById(R.id.imageViewFinalUploadToMyServer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DataSource dataSource = new DataSource(RuntimeEnvironment.getApplication());
        dataSource.open();
        // While the submission runs, the pending Attendance capture is given an S3 path directly.
        String late = dataSource.getPhotoVideos("5001", "11", "22", "false").get(0).getPhoto_videos_path();
        dataSource.updatetblPhotoVideos("Retail Sales Jan", "5001", "Theory", "11", late,
                "https://mind-evidence.s3.amazonaws.com/evidence/5001/Attendance/" + new File(late).getName());
        dataSource.close();
        // The toast still counts 2 because the submission covers only the rows it started with, so
        // the late row is neither posted nor deleted.
        Host.waitFor(() -> "2 evidence file(s) submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, uploaded().size());
        assertEquals(late, uploaded().get(0).getPhoto_videos_path());
        assertTrue(new File(late).exists());
    }

    @Test
    public void aRefusedSubmissionKeepsTheRowsAndShowsTheReason() throws Exception {
        categories.findViewById(R.id.imageViewS3Upload).performClick();
        Host.waitFor(() -> uploaded().size() == 2);
        PhotoVideos row = uploaded().get(0);
        DataSource dataSource = new DataSource(RuntimeEnvironment.getApplication());
        dataSource.open();
        // One row now claims a path in another bucket, which the submission reports as not
        // uploaded.
        dataSource.updatetblPhotoVideos("Retail Sales Jan", "5001", "Theory", "11", row.getPhoto_videos_path(),
                "https://elsewhere.s3.amazonaws.com/" + new File(row.getPhoto_videos_path()).getName());
        dataSource.close();

        batch.findViewById(R.id.imageViewFinalUploadToMyServer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("not uploaded"));
        // A refusal keeps both rows and their files.
        assertEquals(2, uploaded().size());
        assertTrue(new File(row.getPhoto_videos_path()).exists());

        // A 503 also keeps the rows, shown as the same "fail 503" toast as at login.
        Host.backendFails(503);
        batch.findViewById(R.id.imageViewFinalUploadToMyServer).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> "fail 503".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, uploaded().size());
    }
}
