/*
 * Stores a local SQLite copy of login details, per-language UI texts, assessment batches, category
 * lists and captured photo or video records, and reads them back as model objects. One
 * SQLiteHelper supplies every table and column name and the writable database. open() must fetch
 * that database before any insert, query, update or delete, and close() releases it. Each query
 * method runs a rawQuery, walks the cursor from the first row until it is past the last, copies
 * columns as strings into a fresh model, and closes the cursor before returning the list. Photo
 * and video rows carry text flags compared against "true" or "false": a row enters with the
 * caller's upload flag and an empty upload path, updatetblPhotoVideos marks it uploaded, and the
 * getPhotoVideos overloads select rows by those flags.
 */
package com.velvitec.mind.datasources;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.Login;
import com.velvitec.mind.models.PhotoVideos;
import com.velvitec.mind.sqlite.SQLiteHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wraps one helper and, once open() has run, one shared database handle that every data method
 * below uses in turn; no method here synchronizes access to that handle.
 */
public class DataSource {

    /**
     * Source of every table name and column name used in this class; the field is public, so
     * callers can also reach the helper and its names directly.
     */
    public SQLiteHelper sqLiteHelper;
    /**
     * Stays null until open() runs, so calling any insert, get, update, delete or close() first
     * throws a NullPointerException on this field.
     */
    SQLiteDatabase sqLiteDatabase;
    Context context;

    /**
     * Only builds the helper; no database is opened here, so the caller must call open() before
     * any method that touches data.
     */
    public DataSource(Context context) {
        this.context = context;
        sqLiteHelper = new SQLiteHelper(context);
    }

    /**
     * Replaces the shared handle with whatever writable database the helper returns, so calling
     * open() again after close() makes the other methods usable again.
     */
    public void open()//Open Database
    {
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
    }

    /**
     * The field still refers to the closed database afterwards, so any later data call needs a
     * fresh open() first.
     */
    public void close() {
        sqLiteDatabase.close();
    }

    /**
     * Returns the device's current time as two-digit day, month, four-digit year, then hours,
     * minutes and seconds, separated by slashes, a space and colons. The "kk" pattern counts hours
     * from 1 to 24, so a time a quarter past midnight prints as 24:15:00 rather than 00:15:00.
     */
    public String getCurrentDate() {
        // The fixed "en" locale keeps the pattern's digits and layout the same whatever language
        // the device is set to.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        String date = df.format(new Date());
        return date;
    }

    /**
     * Passing null as the where clause removes every row of the table; this method and the five
     * after it all follow that pattern, each clearing one whole table, and return whatever count
     * SQLiteDatabase.delete reports.
     */
    public int delete_tblLogin() {
        return sqLiteDatabase.delete(sqLiteHelper.tblLogin, null, null);
    }

    /**
     * Clears the language rows that insertLogin adds, one row per language in the login response.
     */
    public int delete_tblLanguage() {
        return sqLiteDatabase.delete(sqLiteHelper.tblLanguage, null, null);
    }

    /**
     * Clears the text rows that insertLogin writes next to each language; language rows live in a
     * separate table, so clearing one of these tables leaves the other untouched.
     */
    public int delete_tblTexts() {
        return sqLiteDatabase.delete(sqLiteHelper.tblTexts, null, null);
    }

    /**
     * Clears every row written by insertBatch, including the bucket, key, password and group path
     * columns stored with each batch.
     */
    public int delete_tblBatches() {
        return sqLiteDatabase.delete(sqLiteHelper.tblBatches, null, null);
    }

    /**
     * Clears every row written by insertParentCategoryName.
     */
    public int delete_tblParentCategory() {
        return sqLiteDatabase.delete(sqLiteHelper.tblParentCategory, null, null);
    }

    /**
     * Clears every row written by insertBatchEvidenceCategory.
     */
    public int delete_tblBatchEvidenceCategory() {
        return sqLiteDatabase.delete(sqLiteHelper.tblBatchEvidenceCategory, null, null);
    }

    /**
     * Removes every photo or video row whose stored path equals the argument exactly, so duplicate
     * rows with the same path all go. insertPhotoVideos stores the path trimmed, so an argument
     * with extra surrounding spaces matches nothing and 0 rows are removed.
     */
    public int delete_PhotoVideos(String photo_videos_path) {
        String where = sqLiteHelper.photo_videos_path + " = ?";
        // The path is bound to the ? placeholder rather than joined into the SQL text, so quotes
        // or other characters in a file path cannot change the statement.
        String[] where_args = {photo_videos_path};
        return sqLiteDatabase.delete(sqLiteHelper.tblPhotoVideos, where, where_args);
    }

    // --------------------------------- LOGIN ---------------------------------
    public long insertLogin(Login login) {
        // Writes one login row first, then for each language one language row and, when that
        // language has texts, one texts row. The return value is only the login row's id from
        // SQLiteDatabase.insert, which is -1 when that insert fails; the language and text
        // inserts' results are not checked, so a caller cannot tell from the return whether they
        // succeeded.
        long i = 0;

        ContentValues insertValues = new ContentValues();
        insertValues.put(sqLiteHelper.login_type, login.getLoginType());
        insertValues.put(sqLiteHelper.user_id, login.getUserId());
        insertValues.put(sqLiteHelper.login_app_type, login.getLoginAppType());
        insertValues.put(sqLiteHelper.batch_id, login.getBatchId());
        insertValues.put(sqLiteHelper.server_ip, login.getServerIp());
        insertValues.put(sqLiteHelper.client_id, login.getClientId());
        insertValues.put(sqLiteHelper.user_name, login.getUserName());
        insertValues.put(sqLiteHelper.message, login.getMessage());
        i = sqLiteDatabase.insert(sqLiteHelper.tblLogin, null, insertValues);

        // Checking for null before size() lets a login with no language list skip this block; an
        // empty list skips it too, leaving only the login row.
        if (login.getLanguages() != null && login.getLanguages().size() > 0) {
            for (int j = 0; j < login.getLanguages().size(); j++) {
                ContentValues insertValuesLanguage = new ContentValues();
                insertValuesLanguage.put(sqLiteHelper.language_id, login.getLanguages().get(j).getLanguageId());
                insertValuesLanguage.put(sqLiteHelper.label, login.getLanguages().get(j).getLabel());
                sqLiteDatabase.insert(sqLiteHelper.tblLanguage, null, insertValuesLanguage);

                //Insert TEXTS
                ContentValues insertValuesTexts = new ContentValues();
                // A language whose texts object is null still gets its language row above but no
                // texts row, so the language and texts tables can hold different numbers of rows.
                if (login.getLanguages().get(j).getTexts() != null) {
                    insertValuesTexts.put(sqLiteHelper.login, login.getLanguages().get(j).getTexts().getLogin());
                    insertValuesTexts.put(sqLiteHelper.submit, login.getLanguages().get(j).getTexts().getSubmit());
                    insertValuesTexts.put(sqLiteHelper.clear, login.getLanguages().get(j).getTexts().getClear());
                    insertValuesTexts.put(sqLiteHelper.start_theory, login.getLanguages().get(j).getTexts().getStartTheory());
                    insertValuesTexts.put(sqLiteHelper.logout, login.getLanguages().get(j).getTexts().getLogout());
                    insertValuesTexts.put(sqLiteHelper.not_now, login.getLanguages().get(j).getTexts().getNotNow());
                    insertValuesTexts.put(sqLiteHelper.instruction, login.getLanguages().get(j).getTexts().getInstruction());
                    insertValuesTexts.put(sqLiteHelper.text_instruction, login.getLanguages().get(j).getTexts().getTextInstruction());
                    insertValuesTexts.put(sqLiteHelper.next, login.getLanguages().get(j).getTexts().getNext());
                    sqLiteDatabase.insert(sqLiteHelper.tblTexts, null, insertValuesTexts);
                }

            }
        }

        return i;
    }

    /**
     * Returns one Login per row with its eight scalar fields filled; languages and texts are not
     * read back here. On an empty table moveToFirst leaves the cursor past the last row, the loop
     * never runs and the result is an empty list rather than null.
     */
    public List<Login> getLoginDetails() {
        List<Login> login_list = new ArrayList<>();

        String query = "select * From " + sqLiteHelper.tblLogin;
        Cursor q1 = sqLiteDatabase.rawQuery(query, null);
        q1.moveToFirst();

        while (!q1.isAfterLast()) {
            Login login = new Login();
            login.setLoginType(q1.getString(q1.getColumnIndex(sqLiteHelper.login_type)));
            login.setUserId(q1.getString(q1.getColumnIndex(sqLiteHelper.user_id)));
            login.setLoginAppType(q1.getString(q1.getColumnIndex(sqLiteHelper.login_app_type)));
            login.setBatchId(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_id)));
            login.setServerIp(q1.getString(q1.getColumnIndex(sqLiteHelper.server_ip)));
            login.setClientId(q1.getString(q1.getColumnIndex(sqLiteHelper.client_id)));
            login.setUserName(q1.getString(q1.getColumnIndex(sqLiteHelper.user_name)));
            login.setMessage(q1.getString(q1.getColumnIndex(sqLiteHelper.message)));
            login_list.add(login);
            q1.moveToNext();
        }
        q1.close();
        return login_list;
    }

    // ------------------------------------ BATCH ------------------------------------
    public long insertBatch(ImportBatchEvidence.BatchArray batchArray) {
        // Copies eleven batch fields into one row and returns the new row id, or -1 if the insert
        // fails. Batch id and client id go into the batch-specific column names, which are
        // separate from the login table's id columns.
        long i = 0;
        ContentValues insertValues = new ContentValues();
        insertValues.put(sqLiteHelper.assessor_name, batchArray.getAssessorName());
        insertValues.put(sqLiteHelper.batch_batch_id, batchArray.getBatchId());
        insertValues.put(sqLiteHelper.assessment_date, batchArray.getAssessmentDate());
        insertValues.put(sqLiteHelper.sector_id, batchArray.getSectorId());
        insertValues.put(sqLiteHelper.domain_id, batchArray.getDomainId());
        insertValues.put(sqLiteHelper.batch_name, batchArray.getBatchName());
        insertValues.put(sqLiteHelper.batch_client_id, batchArray.getClientId());
        insertValues.put(sqLiteHelper.s3_bucket, batchArray.getS3Bucket());
        insertValues.put(sqLiteHelper.s3_secret_key, batchArray.getS3SecretKey());
        insertValues.put(sqLiteHelper.s3_secret_pwd, batchArray.getS3SecretPwd());
        insertValues.put(sqLiteHelper.s3_group_path, batchArray.getS3GroupPath());
        i = sqLiteDatabase.insert(sqLiteHelper.tblBatches, null, insertValues);
        return i;
    }

    /**
     * Returns the batches whose id equals batch_id, or every batch when batch_id is empty; a null
     * batch_id throws a NullPointerException at the equalsIgnoreCase check.
     */
    public List<ImportBatchEvidence.BatchArray> getBatch(String batch_id) {
        List<ImportBatchEvidence.BatchArray> batch_list = new ArrayList<>();
        String query = "";
        String[] args = null;

        // With an empty id the query has no placeholder, so args stays null; for example
        // getBatch("") returns all stored batches, while a non-empty id returns only the rows with
        // exactly that id, all of them if several share it.
        if (batch_id.equalsIgnoreCase("")) {
            query = "select * From " + sqLiteHelper.tblBatches;
        } else {
            query = "select * From " + sqLiteHelper.tblBatches + " Where " + sqLiteHelper.batch_batch_id + " = ?";
            args = new String[]{batch_id};
        }

        // rawQuery receives null arguments for the unfiltered query and a one-element array for
        // the filtered one, matching the number of ? marks in each text.
        Cursor q1 = sqLiteDatabase.rawQuery(query, args);
        q1.moveToFirst();

        while (!q1.isAfterLast()) {
            ImportBatchEvidence.BatchArray batch = new ImportBatchEvidence.BatchArray();
            batch.setAssessorName(q1.getString(q1.getColumnIndex(sqLiteHelper.assessor_name)));
            batch.setBatchId(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_batch_id)));
            batch.setAssessmentDate(q1.getString(q1.getColumnIndex(sqLiteHelper.assessment_date)));
            batch.setSectorId(q1.getString(q1.getColumnIndex(sqLiteHelper.sector_id)));
            batch.setDomainId(q1.getString(q1.getColumnIndex(sqLiteHelper.domain_id)));
            batch.setBatchName(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_name)));
            batch.setClientId(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_client_id)));
            batch.setS3Bucket(q1.getString(q1.getColumnIndex(sqLiteHelper.s3_bucket)));
            batch.setS3SecretKey(q1.getString(q1.getColumnIndex(sqLiteHelper.s3_secret_key)));
            batch.setS3SecretPwd(q1.getString(q1.getColumnIndex(sqLiteHelper.s3_secret_pwd)));
            batch.setS3GroupPath(q1.getString(q1.getColumnIndex(sqLiteHelper.s3_group_path)));
            batch_list.add(batch);
            q1.moveToNext();
        }
        q1.close();

        return batch_list;
    }

    // ------------------------------------ PARENTCATEGORYNAME ------------------------------------
    public long insertParentCategoryName(ImportBatchEvidence.ParentCategoryName parentCategoryName) {
        // Stores the three category fields in one row and returns its id, or -1 on failure; no
        // check is made for an existing row with the same values, so repeated calls add
        // duplicates.
        long i = 0;
        ContentValues insertValues = new ContentValues();
        insertValues.put(sqLiteHelper.parent_category_sector_id, parentCategoryName.getSectorId());
        insertValues.put(sqLiteHelper.parent_category_category_parent_id, parentCategoryName.getCategoryParentId());
        insertValues.put(sqLiteHelper.parent_category_category_name, parentCategoryName.getCategoryName());
        i = sqLiteDatabase.insert(sqLiteHelper.tblParentCategory, null, insertValues);
        return i;
    }

    /**
     * Returns every stored parent category with no filter, in whatever order SQLite yields the
     * rows; an empty table gives an empty list.
     */
    public List<ImportBatchEvidence.ParentCategoryName> getParentCategoryName() {
        List<ImportBatchEvidence.ParentCategoryName> parentCategoryName_list = new ArrayList<>();

        String query = "select * From " + sqLiteHelper.tblParentCategory;
        Cursor q1 = sqLiteDatabase.rawQuery(query, null);
        q1.moveToFirst();

        while (!q1.isAfterLast()) {
            ImportBatchEvidence.ParentCategoryName parentCategoryName = new ImportBatchEvidence.ParentCategoryName();
            parentCategoryName.setSectorId(q1.getString(q1.getColumnIndex(sqLiteHelper.parent_category_sector_id)));
            parentCategoryName.setCategoryParentId(q1.getString(q1.getColumnIndex(sqLiteHelper.parent_category_category_parent_id)));
            parentCategoryName.setCategoryName(q1.getString(q1.getColumnIndex(sqLiteHelper.parent_category_category_name)));
            parentCategoryName_list.add(parentCategoryName);
            q1.moveToNext();
        }
        q1.close();

        return parentCategoryName_list;
    }


    // ------------------------------------ BATCHEVIDENCECATEGORY ------------------------------------
    public long insertBatchEvidenceCategory(ImportBatchEvidence.BatchEvidenceCategory batchEvidenceCategory) {
        // Stores eleven category fields, including the image, video and duration limits and two
        // file path columns, in one row and returns its id or -1. Whatever types the getters
        // return, getBatchEvidenceCategory reads every one of these columns back as a string.
        long i = 0;
        ContentValues insertValues = new ContentValues();
        insertValues.put(sqLiteHelper.batch_evidence_category_parent_id, batchEvidenceCategory.getCategoryParentId());
        insertValues.put(sqLiteHelper.batch_evidence_sector_id, batchEvidenceCategory.getSectorId());
        insertValues.put(sqLiteHelper.batch_evidence_category_id, batchEvidenceCategory.getCategoryId());
        insertValues.put(sqLiteHelper.batch_evidence_category_name, batchEvidenceCategory.getCategoryName());
        insertValues.put(sqLiteHelper.batch_evidence_category_descrption, batchEvidenceCategory.getCategoryDescrption());
        insertValues.put(sqLiteHelper.batch_evidence_category_type, batchEvidenceCategory.getCategoryType());
        insertValues.put(sqLiteHelper.batch_evidence_max_images, batchEvidenceCategory.getMaxImages());
        insertValues.put(sqLiteHelper.batch_evidence_max_videos, batchEvidenceCategory.getMaxVideos());
        insertValues.put(sqLiteHelper.batch_evidence_video_duration, batchEvidenceCategory.getVideoDuration());
        insertValues.put(sqLiteHelper.batch_evidence_backup_category_filename, batchEvidenceCategory.getBackupCategoryFilename());
        insertValues.put(sqLiteHelper.batch_evidence_s3_category_filepath, batchEvidenceCategory.getS3CategoryFilepath());
        i = sqLiteDatabase.insert(sqLiteHelper.tblBatchEvidenceCategory, null, insertValues);
        return i;
    }

    /**
     * Returns only the categories whose parent id column equals category_parent_id, bound to the ?
     * placeholder; no matching rows gives an empty list.
     */
    public List<ImportBatchEvidence.BatchEvidenceCategory> getBatchEvidenceCategory(String category_parent_id) {
        List<ImportBatchEvidence.BatchEvidenceCategory> batchEvidenceCategory_list = new ArrayList<>();

        String query = "select * From " + sqLiteHelper.tblBatchEvidenceCategory + " WHERE " + sqLiteHelper.batch_evidence_category_parent_id + " = ?";
        Cursor q1 = sqLiteDatabase.rawQuery(query, new String[]{category_parent_id});
        q1.moveToFirst();

        while (!q1.isAfterLast()) {
            ImportBatchEvidence.BatchEvidenceCategory batchEvidence = new ImportBatchEvidence.BatchEvidenceCategory();
            batchEvidence.setCategoryParentId(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_category_parent_id)));
            batchEvidence.setSectorId(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_sector_id)));
            batchEvidence.setCategoryId(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_category_id)));
            batchEvidence.setCategoryName(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_category_name)));
            batchEvidence.setCategoryDescrption(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_category_descrption)));
            batchEvidence.setCategoryType(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_category_type)));
            batchEvidence.setMaxImages(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_max_images)));
            batchEvidence.setMaxVideos(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_max_videos)));
            batchEvidence.setVideoDuration(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_video_duration)));
            batchEvidence.setBackupCategoryFilename(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_backup_category_filename)));
            batchEvidence.setS3CategoryFilepath(q1.getString(q1.getColumnIndex(sqLiteHelper.batch_evidence_s3_category_filepath)));
            batchEvidenceCategory_list.add(batchEvidence);
            q1.moveToNext();
        }
        q1.close();

        return batchEvidenceCategory_list;
    }


    // ------------------------------------ INSERT_PHOTOVIDEOS ------------------------------------
    public long insertPhotoVideos(PhotoVideos photoVideos) {
        // Every text field except the first latitude and longitude puts is trimmed, so a null from
        // any of those getters throws a NullPointerException before the insert runs and nothing is
        // stored. Returns the new row id, or -1 when SQLite rejects the row.
        long i = 0;
        ContentValues insertValues = new ContentValues();

        insertValues.put(sqLiteHelper.photo_videos_latitude, photoVideos.getLatitude());
        insertValues.put(sqLiteHelper.photo_videos_longitude, photoVideos.getLongitude());
        insertValues.put(sqLiteHelper.photo_videos_deviceId, photoVideos.getPhoto_videos_deviceId().trim());
        insertValues.put(sqLiteHelper.photo_videos_batchName, photoVideos.getPhoto_videos_batchName().trim());
        insertValues.put(sqLiteHelper.photo_videos_batchId, photoVideos.getPhoto_videos_batchId().trim());
        insertValues.put(sqLiteHelper.photo_videos_categoryName, photoVideos.getPhoto_videos_categoryName().trim());
        insertValues.put(sqLiteHelper.photo_videos_categoryParentId, photoVideos.getPhoto_videos_categoryParentId().trim());
        insertValues.put(sqLiteHelper.photo_videos_categoryId, photoVideos.getPhoto_videos_categoryId().trim());
        insertValues.put(sqLiteHelper.photo_videos_categoryName1, photoVideos.getPhoto_videos_categoryName1().trim());
        insertValues.put(sqLiteHelper.photo_videos_categoryType, photoVideos.getPhoto_videos_categoryType().trim());
        insertValues.put(sqLiteHelper.photo_videos_path, photoVideos.getPhoto_videos_path().trim());
        insertValues.put(sqLiteHelper.fileType, photoVideos.getFileType().trim());
        insertValues.put(sqLiteHelper.photo_videos_is_synced_S3_server, photoVideos.getPhoto_videos_is_synced_S3_server().trim());
        // The upload path always starts empty; updatetblPhotoVideos fills it in when it marks the
        // row as uploaded.
        insertValues.put(sqLiteHelper.photo_videos_synced_path_S3_server, "");
        insertValues.put(sqLiteHelper.photo_videos_is_synced, photoVideos.getPhoto_videos_is_synced().trim());

        // ContentValues keeps only the last value put under a key, so these trimmed latitude and
        // longitude replace the untrimmed ones set at the top of the method.
        insertValues.put(sqLiteHelper.photo_videos_latitude, photoVideos.getLatitude().trim());
        insertValues.put(sqLiteHelper.photo_videos_longitude, photoVideos.getLongitude().trim());

        insertValues.put(sqLiteHelper.photo_videos_sector_id, photoVideos.getSector_id().trim());
        insertValues.put(sqLiteHelper.photo_videos_assessor_id, photoVideos.getAssessor_id().trim());
        insertValues.put(sqLiteHelper.photo_videos_userid, photoVideos.getUserid().trim());
        insertValues.put(sqLiteHelper.photo_videos_created_at, photoVideos.getCreated_at().trim());

        i = sqLiteDatabase.insert(sqLiteHelper.tblPhotoVideos, null, insertValues);
        return i;
    }

    /**
     * Returns rows whose batch name, batch id, category name, parent id, category id and category
     * type all equal the given values, bound in that order to the six placeholders. Matching uses
     * SQL equality on text, so case and spacing must match what insertPhotoVideos stored after
     * trimming.
     */
    public List<PhotoVideos> getPhotoVideos(String batchName, String batchId, String categoryName, String categoryParentId, String categoryId, String categoryName1, String categoryType) {
        List<PhotoVideos> photoVideos_list = new ArrayList<>();

        String query = "select * From " + sqLiteHelper.tblPhotoVideos + " Where "
                + sqLiteHelper.photo_videos_batchName + " = ? AND "
                + sqLiteHelper.photo_videos_batchId + " = ? AND "
                + sqLiteHelper.photo_videos_categoryName + " = ? AND "
                + sqLiteHelper.photo_videos_categoryParentId + " = ? AND "
                + sqLiteHelper.photo_videos_categoryId + " = ? AND "
                + sqLiteHelper.photo_videos_categoryType + " = ?";
        String[] args = {batchName, batchId, categoryName, categoryParentId, categoryId, categoryType};

        Cursor q1 = sqLiteDatabase.rawQuery(query, args);
        q1.moveToFirst();

        while (!q1.isAfterLast()) {
            PhotoVideos photoVideos = new PhotoVideos();

            photoVideos.setPhoto_videos_deviceId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_deviceId)));
            photoVideos.setPhoto_videos_batchName(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_batchName)));
            photoVideos.setPhoto_videos_batchId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_batchId)));
            photoVideos.setPhoto_videos_categoryName(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryName)));
            photoVideos.setPhoto_videos_categoryParentId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryParentId)));
            photoVideos.setPhoto_videos_categoryId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryId)));
            photoVideos.setPhoto_videos_categoryName1(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryName1)));
            photoVideos.setPhoto_videos_categoryType(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryType)));
            photoVideos.setPhoto_videos_path(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_path)));
            photoVideos.setPhoto_videos_is_synced_S3_server(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_is_synced_S3_server)));
            photoVideos.setPhoto_videos_synced_path_S3_server(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_synced_path_S3_server)));
            photoVideos.setPhoto_videos_is_synced(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_is_synced)));

            photoVideos.setLatitude(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_latitude)));
            photoVideos.setLongitude(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_longitude)));

            photoVideos.setSector_id(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_sector_id)));
            photoVideos.setAssessor_id(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_assessor_id)));
            photoVideos.setUserid(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_userid)));
            photoVideos.setCreated_at(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_created_at)));

            photoVideos_list.add(photoVideos);
            q1.moveToNext();
        }
        q1.close();

        return photoVideos_list;
    }


    /**
     * Picks one of three filters from whether categoryId is empty and whether the flag argument is
     * "false" or "true" (case ignored in the Java check); the flag value itself is bound into the
     * query as passed.
     */
    public List<PhotoVideos> getPhotoVideos(String batchId, String categoryParentId, String categoryId, String photo_videos_is_synced_S3_server) {
        List<PhotoVideos> photoVideos_list = new ArrayList<>();
        String query = "";
        String[] args = null;

        // Example: categoryId "" with flag "false" gives rows not yet uploaded for the whole
        // parent category, ignoring batch; categoryId "7" with "false" narrows that to category 7.
        if (categoryId.equalsIgnoreCase("") && photo_videos_is_synced_S3_server.equalsIgnoreCase("false")) {
            query = "select * From " + sqLiteHelper.tblPhotoVideos + " Where "
                    + sqLiteHelper.photo_videos_is_synced_S3_server + " = ? AND "
                    + sqLiteHelper.photo_videos_categoryParentId + " = ?";
            args = new String[]{photo_videos_is_synced_S3_server, categoryParentId};
        } else if (!categoryId.equalsIgnoreCase("") && photo_videos_is_synced_S3_server.equalsIgnoreCase("false")) {
            query = "select * From " + sqLiteHelper.tblPhotoVideos + " Where "
                    + sqLiteHelper.photo_videos_is_synced_S3_server + " = ? AND "
                    + sqLiteHelper.photo_videos_categoryId + " = ? AND "
                    + sqLiteHelper.photo_videos_categoryParentId + " = ?";
            args = new String[]{photo_videos_is_synced_S3_server, categoryId, categoryParentId};
        } else if (!categoryId.equalsIgnoreCase("") && photo_videos_is_synced_S3_server.equalsIgnoreCase("true")) {
            // With a category and flag "true" the query keeps rows already marked uploaded whose
            // other sync column still holds 'false', limited to the given parent category and
            // batch; only this branch uses batchId.
            query = "select * From " + sqLiteHelper.tblPhotoVideos + " Where "
                    + sqLiteHelper.photo_videos_is_synced_S3_server + " = ? AND "
                    + sqLiteHelper.photo_videos_categoryId + " = ? AND "
                    + sqLiteHelper.photo_videos_is_synced + " ='false' AND "
                    + sqLiteHelper.photo_videos_categoryParentId + " = ? AND "
                    + sqLiteHelper.photo_videos_batchId + " = ? ";
            args = new String[]{photo_videos_is_synced_S3_server, categoryId, categoryParentId, batchId};
        }



        // The argument array built above holds one value per ? in the chosen query, in the same
        // order as the placeholders.
        Cursor q1 = sqLiteDatabase.rawQuery(query, args);
        q1.moveToFirst();

        while (!q1.isAfterLast()) {
            PhotoVideos photoVideos = new PhotoVideos();

            photoVideos.setPhoto_videos_deviceId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_deviceId)));
            photoVideos.setPhoto_videos_batchName(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_batchName)));
            photoVideos.setPhoto_videos_batchId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_batchId)));
            photoVideos.setPhoto_videos_categoryName(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryName)));
            photoVideos.setPhoto_videos_categoryParentId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryParentId)));
            photoVideos.setPhoto_videos_categoryId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryId)));
            photoVideos.setPhoto_videos_categoryName1(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryName1)));
            photoVideos.setPhoto_videos_categoryType(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryType)));
            photoVideos.setPhoto_videos_path(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_path)));
            photoVideos.setPhoto_videos_is_synced_S3_server(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_is_synced_S3_server)));
            photoVideos.setPhoto_videos_synced_path_S3_server(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_synced_path_S3_server)));
            photoVideos.setPhoto_videos_is_synced(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_is_synced)));

            photoVideos.setLatitude(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_latitude)));
            photoVideos.setLongitude(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_longitude)));

            photoVideos.setSector_id(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_sector_id)));
            photoVideos.setAssessor_id(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_assessor_id)));
            photoVideos.setUserid(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_userid)));
            photoVideos.setCreated_at(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_created_at)));

            photoVideos_list.add(photoVideos);
            q1.moveToNext();
        }
        q1.close();

        return photoVideos_list;
    }

    /**
     * Returns every row of the batch whose upload flag is the literal 'true', that is, rows
     * updatetblPhotoVideos has already marked. Unlike the other two overloads this one also copies
     * the file type column.
     */
    public List<PhotoVideos> getPhotoVideos(String batchId) {
        List<PhotoVideos> photoVideos_list = new ArrayList<>();

        String query = "select * From " + sqLiteHelper.tblPhotoVideos + " Where "
                + sqLiteHelper.photo_videos_is_synced_S3_server + " ='true' AND "
                + sqLiteHelper.photo_videos_batchId + " = ?";

        Cursor q1 = sqLiteDatabase.rawQuery(query, new String[]{batchId});
        q1.moveToFirst();

        while (!q1.isAfterLast()) {
            PhotoVideos photoVideos = new PhotoVideos();

            photoVideos.setPhoto_videos_deviceId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_deviceId)));
            photoVideos.setPhoto_videos_batchName(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_batchName)));
            photoVideos.setPhoto_videos_batchId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_batchId)));
            photoVideos.setPhoto_videos_categoryName(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryName)));
            photoVideos.setPhoto_videos_categoryParentId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryParentId)));
            photoVideos.setPhoto_videos_categoryId(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryId)));
            photoVideos.setPhoto_videos_categoryName1(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryName1)));
            photoVideos.setPhoto_videos_categoryType(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_categoryType)));
            photoVideos.setPhoto_videos_path(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_path)));
            photoVideos.setFileType(q1.getString(q1.getColumnIndex(sqLiteHelper.fileType)));
            photoVideos.setPhoto_videos_is_synced_S3_server(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_is_synced_S3_server)));
            photoVideos.setPhoto_videos_synced_path_S3_server(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_synced_path_S3_server)));
            photoVideos.setPhoto_videos_is_synced(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_is_synced)));

            photoVideos.setLatitude(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_latitude)));
            photoVideos.setLongitude(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_longitude)));

            photoVideos.setSector_id(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_sector_id)));
            photoVideos.setAssessor_id(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_assessor_id)));
            photoVideos.setUserid(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_userid)));
            photoVideos.setCreated_at(q1.getString(q1.getColumnIndex(sqLiteHelper.photo_videos_created_at)));

            photoVideos_list.add(photoVideos);
            q1.moveToNext();
        }
        q1.close();

        return photoVideos_list;
    }

    /**
     * Marks rows as uploaded by setting the flag to "true" and storing the given remote path. A
     * row matches only when batch name, batch id, category name, parent id and path all equal the
     * arguments, bound in that order. Returns the number of rows changed, 0 when nothing matches,
     * for example a path with stray spaces. Updated rows stop appearing in the "false" queries of
     * getPhotoVideos and start appearing in getPhotoVideos(batchId).
     */
    public int updatetblPhotoVideos(String photo_videos_batchName, String photo_videos_batchId, String categoryName, String photo_videos_categoryParentId, String path, String photo_videos_synced_path_S3_server) {
        String where = sqLiteHelper.photo_videos_batchName + " = ? AND "
                + sqLiteHelper.photo_videos_batchId + " = ? AND "
                + sqLiteHelper.photo_videos_categoryName + " = ? AND "
                + sqLiteHelper.photo_videos_categoryParentId + " = ? AND "
                + sqLiteHelper.photo_videos_path + " = ?";
        String[] where_args = {photo_videos_batchName, photo_videos_batchId, categoryName, photo_videos_categoryParentId, path};
        ContentValues updateValues = new ContentValues();
        updateValues.put(sqLiteHelper.photo_videos_is_synced_S3_server, "true");
        updateValues.put(sqLiteHelper.photo_videos_synced_path_S3_server, photo_videos_synced_path_S3_server);

        int i = sqLiteDatabase.update(sqLiteHelper.tblPhotoVideos, updateValues, where, where_args);
        return i;
    }


}
