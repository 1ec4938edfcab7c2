/*
 * Runs DataSource against the Robolectric application context. Each database test opens it, writes
 * rows built by the factory methods, checks what the lookups return, and closes it. The captures
 * test follows one row from insert, through being marked uploaded, to deletion.
 */
package com.velvitec.mind;

import static org.junit.Assert.assertEquals;

import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.PhotoVideos;
import com.velvitec.mind.utility.AlertDialogUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The stored batches, categories and captures that the jobs replace, list, pick and mark, and the date shown. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    private static ImportBatchEvidence.BatchArray batch(String id) {
        ImportBatchEvidence.BatchArray batch = new ImportBatchEvidence.BatchArray();
        batch.setBatchId(id);
        batch.setBatchName("Batch " + id);
        return batch;
    }

    private static ImportBatchEvidence.BatchEvidenceCategory category(String parentId, String id) {
        ImportBatchEvidence.BatchEvidenceCategory category = new ImportBatchEvidence.BatchEvidenceCategory();
        category.setCategoryParentId(parentId);
        category.setCategoryId(id);
        return category;
    }

    @Test
    public void batchesAndCategoriesAreReplacedAndListedByTheirKeys() {
        DataSource dataSource = new DataSource(RuntimeEnvironment.getApplication());
        dataSource.open();
        dataSource.insertBatch(batch("1"));
        dataSource.insertBatch(batch("2"));
        // Clearing between the two pairs leaves batch 1 gone and batch 2 stored once. The empty-id
        // lookup then counts two rows, 2 and 3, and batch 1's lookup finds none.
        dataSource.delete_tblBatches();
        dataSource.insertBatch(batch("2"));
        dataSource.insertBatch(batch("3"));
        assertEquals(2, dataSource.getBatch("").size());
        assertEquals("Batch 3", dataSource.getBatch("3").get(0).getBatchName());
        assertEquals(0, dataSource.getBatch("1").size());

        dataSource.insertBatchEvidenceCategory(category("11", "21"));
        dataSource.insertBatchEvidenceCategory(category("12", "22"));
        dataSource.insertBatchEvidenceCategory(category("11", "23"));
        // Categories 21 and 23 share parent 11, so that parent lists two rows; parent 12 lists
        // only 22.
        assertEquals(2, dataSource.getBatchEvidenceCategory("11").size());
        assertEquals("22", dataSource.getBatchEvidenceCategory("12").get(0).getCategoryId());
        dataSource.delete_tblBatchEvidenceCategory();
        assertEquals(0, dataSource.getBatchEvidenceCategory("11").size());
        dataSource.close();
    }

    /**
     * Every capture has parent 11, parent name Theory and both flags "false", so the checks below
     * differ only by batch, category and path.
     */
    private static PhotoVideos capture(String batchId, String categoryId, String path) {
        PhotoVideos row = new PhotoVideos();
        row.setPhoto_videos_deviceId("");
        row.setPhoto_videos_batchName("Batch " + batchId);
        row.setPhoto_videos_batchId(batchId);
        row.setPhoto_videos_categoryName("Theory");
        row.setPhoto_videos_categoryParentId("11");
        row.setPhoto_videos_categoryId(categoryId);
        row.setPhoto_videos_categoryName1("Category " + categoryId);
        row.setPhoto_videos_categoryType("evidence");
        row.setPhoto_videos_path(path);
        row.setFileType("Photo");
        row.setPhoto_videos_is_synced_S3_server("false");
        row.setPhoto_videos_is_synced("false");
        row.setLatitude("1");
        row.setLongitude("2");
        row.setSector_id("7");
        row.setAssessor_id("101");
        row.setUserid("0");
        row.setCreated_at("2026-03-05 10:00:00");
        return row;
    }

    @Test
    public void uploadsPickTheCapturesNotYetUploadedAndMarkOnlyTheMatchingRow() {
        DataSource dataSource = new DataSource(RuntimeEnvironment.getApplication());
        dataSource.open();
        dataSource.insertPhotoVideos(capture("1", "21", "/a/1_21.jpg"));
        dataSource.insertPhotoVideos(capture("1", "22", "/a/1_22.jpg"));
        dataSource.insertPhotoVideos(capture("2", "21", "/a/2_21.jpg"));
        // The test expects two of the three rows for category 21 and all three when the category
        // is empty.
        assertEquals(2, dataSource.getPhotoVideos("1", "11", "21", "false").size());
        assertEquals(3, dataSource.getPhotoVideos("1", "11", "", "false").size());

        // The update also matches on the parent name: Practical does not match the stored Theory,
        // so 0 rows change, while with Theory exactly 1 does.
        assertEquals(0, dataSource.updatetblPhotoVideos("Batch 1", "1", "Practical", "11", "/a/1_21.jpg", "s3://x"));
        assertEquals(1, dataSource.updatetblPhotoVideos("Batch 1", "1", "Theory", "11", "/a/1_21.jpg", "s3://x"));
        // After marking, the category 21 query for "false" drops from 2 to 1, and the "true" query
        // returns the marked path.
        assertEquals(1, dataSource.getPhotoVideos("1", "11", "21", "false").size());
        List<PhotoVideos> uploaded = dataSource.getPhotoVideos("1", "11", "21", "true");
        assertEquals("/a/1_21.jpg", uploaded.get(0).getPhoto_videos_path());
        // The one-argument lookup returns only marked rows: batch 1 gives the marked row with its
        // url and type, and batch 2's unmarked row gives none.
        assertEquals("s3://x", dataSource.getPhotoVideos("1").get(0).getPhoto_videos_synced_path_S3_server());
        assertEquals("Photo", dataSource.getPhotoVideos("1").get(0).getFileType());
        assertEquals(0, dataSource.getPhotoVideos("2").size());

        // Deleting by path removes the one matching row, and batch 1's unmarked category 22 row
        // does not show in the lookup that follows.
        assertEquals(1, dataSource.delete_PhotoVideos("/a/1_21.jpg"));
        assertEquals(0, dataSource.getPhotoVideos("1").size());
        dataSource.close();
    }

    @Test
    public void formatDateRewritesTheDateOrLeavesWhatItCannotRead() {
        // The first date parses; the second does not fit yyyy-MM-dd and comes back unchanged.
        assertEquals("05-Mar-2026", AlertDialogUtility.formatDate("yyyy-MM-dd", "dd-MMM-yyyy", "2026-03-05"));
        assertEquals("05/03/2026", AlertDialogUtility.formatDate("yyyy-MM-dd", "dd-MMM-yyyy", "05/03/2026"));
    }
}
