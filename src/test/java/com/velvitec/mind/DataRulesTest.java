package com.velvitec.mind;

import static org.junit.Assert.assertEquals;

import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.utility.AlertDialogUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored batches and categories the dashboard replaces and lists, and the date it shows. */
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
        dataSource.delete_tblBatches();
        dataSource.insertBatch(batch("2"));
        dataSource.insertBatch(batch("3"));
        assertEquals(2, dataSource.getBatch("").size());
        assertEquals("Batch 3", dataSource.getBatch("3").get(0).getBatchName());
        assertEquals(0, dataSource.getBatch("1").size());

        dataSource.insertBatchEvidenceCategory(category("11", "21"));
        dataSource.insertBatchEvidenceCategory(category("12", "22"));
        dataSource.insertBatchEvidenceCategory(category("11", "23"));
        assertEquals(2, dataSource.getBatchEvidenceCategory("11").size());
        assertEquals("22", dataSource.getBatchEvidenceCategory("12").get(0).getCategoryId());
        dataSource.delete_tblBatchEvidenceCategory();
        assertEquals(0, dataSource.getBatchEvidenceCategory("11").size());
        dataSource.close();
    }

    @Test
    public void formatDateRewritesTheDateOrLeavesWhatItCannotRead() {
        assertEquals("05-Mar-2026", AlertDialogUtility.formatDate("yyyy-MM-dd", "dd-MMM-yyyy", "2026-03-05"));
        assertEquals("05/03/2026", AlertDialogUtility.formatDate("yyyy-MM-dd", "dd-MMM-yyyy", "05/03/2026"));
    }
}
