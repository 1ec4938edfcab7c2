/*
 * Defines the app's local SQLite schema. The public static name strings are spliced into CREATE
 * TABLE statements and exposed to other code, so queries and ContentValues built elsewhere match
 * the same tables and columns. SQLiteOpenHelper calls onCreate the first time the database file is
 * opened, and that call creates all seven tables in one pass. Every table gets an autoincrement
 * common_id key and stores each other column as text. The schema version is fixed at 1 and
 * onUpgrade runs no statements, so the schema is only built when the file is first created.
 */
package com.velvitec.mind.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * These names are public and not final, and the create_ strings below are built when a helper
     * is constructed. The table definitions and callers' queries agree only while these values
     * stay unchanged.
     */
    public static String tblLanguage		   = "tblLanguage";
    public static String language_id		   = "language_id";
    public static String label			       = "label";

    public static String tblTexts			   = "tblTexts";
    public static String login			       = "login";
    public static String submit			       = "submit";
    public static String clear			       = "clear";
    public static String start_theory	       = "start_theory";
    public static String logout			       = "logout";
    public static String not_now			   = "not_now";
    public static String instruction		   = "instruction";
    public static String text_instruction	   = "text_instruction";
    public static String next			       = "next";

    /**
     * PrefUtils uses the same key strings as these login columns for the matching values it keeps
     * in shared preferences.
     */
    public static String tblLogin			   = "tblLogin";
    public static String login_type			   = "login_type";
    public static String user_id			   = "user_id";
    public static String login_app_type		   = "login_app_type";
    public static String batch_id			   = "batch_id";
    public static String server_ip			   = "server_ip";
    public static String client_id			   = "client_id";
    public static String user_name			   = "user_name";
    public static String message			   = "message";
    public static String common_id             = "common_id";

    public static String tblBatches            = "tblBatches";
    public static String batch_batch_id        = "batch_batch_id";
    public static String assessor_name         = "assessor_name";
    public static String assessment_date       = "assessment_date";
    public static String sector_id             = "sector_id";
    public static String domain_id             = "domain_id";
    public static String batch_name            = "batch_name";
    public static String batch_client_id       = "batch_client_id";
    public static String s3_bucket             = "s3_bucket";
    public static String s3_secret_key         = "s3_secret_key";
    public static String s3_secret_pwd         = "s3_secret_pwd";
    public static String s3_group_path        = "s3_group_path";

    public static String tblParentCategory                      = "tblParentCategory";
    public static String parent_category_sector_id              = "parent_category_sector_id";
    public static String parent_category_category_parent_id     = "parent_category_category_parent_id";
    public static String parent_category_category_name          = "parent_category_category_name";

    public static String tblBatchEvidenceCategory               = "tblBatchEvidenceCategory";
    public static String batch_evidence_category_parent_id      = "batch_evidence_category_parent_id";
    public static String batch_evidence_sector_id               = "batch_evidence_sector_id";
    public static String batch_evidence_category_id             = "batch_evidence_category_id";
    public static String batch_evidence_category_name           = "batch_evidence_category_name";
    public static String batch_evidence_category_descrption     = "batch_evidence_category_descrption";
    public static String batch_evidence_category_type           = "batch_evidence_category_type";
    /**
     * Stored as text like every non-key column, so SQL comparisons and ORDER BY on these counts
     * are textual: '10' sorts before '9' unless the query casts to integer.
     */
    public static String batch_evidence_max_images              = "batch_evidence_max_images";
    public static String batch_evidence_max_videos              = "batch_evidence_max_videos";
    public static String batch_evidence_video_duration          = "batch_evidence_video_duration";
    public static String batch_evidence_backup_category_filename= "batch_evidence_backup_category_filename";
    public static String batch_evidence_s3_category_filepath    = "batch_evidence_s3_category_filepath";

    public static String tblPhotoVideos                         = "tblPhotoVideos";
    public static String photo_videos_deviceId                  = "photo_videos_deviceId";
    public static String photo_videos_batchName                 = "photo_videos_batchName";
    public static String photo_videos_batchId                   = "photo_videos_batchId";
    public static String photo_videos_sector_id                 = "photo_videos_sector_id";
    public static String photo_videos_assessor_id               = "photo_videos_assessor_id";
    public static String photo_videos_userid                    = "photo_videos_userid";
    public static String photo_videos_categoryName              = "photo_videos_categoryName";
    public static String photo_videos_categoryParentId          = "photo_videos_categoryParentId";
    public static String photo_videos_categoryId                = "photo_videos_categoryId";
    public static String photo_videos_categoryName1             = "photo_videos_categoryName1";
    public static String photo_videos_categoryType              = "photo_videos_categoryType";
    public static String photo_videos_path                      = "photo_videos_path";
    public static String photo_videos_is_synced_S3_server       = "photo_videos_is_synced_S3_server";
    public static String photo_videos_synced_path_S3_server     = "photo_videos_synced_path_S3_server";
    public static String photo_videos_latitude                  = "photo_videos_latitude";
    public static String photo_videos_longitude                 = "photo_videos_longitude";
    public static String photo_videos_created_at                = "photo_videos_created_at";
    public static String photo_videos_is_synced                 = "photo_videos_is_synced";
    public static String fileType                               = "fileType";

    /**
     * File name inside the app's database directory; changing it makes the helper create a fresh,
     * empty database instead of opening the existing one.
     */
    private static final String dbName = "brisk_mind.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; on an existing file, a
     * higher value triggers onUpgrade instead of onCreate.
     */
    private static final int version = 1;

    /**
     * Every CREATE string declares common_id as INTEGER PRIMARY KEY AUTOINCREMENT, so ids increase
     * per table and are not reused after deletes. The other columns are declared text, which gives
     * them text affinity.
     */
    private final String create_tblLogin = "create table "+tblLogin+" (" +
            common_id+" integer primary key autoincrement ,"+
            login_type+" text," +
            user_id+" text,"+
            login_app_type+" text,"+
            batch_id+" text,"+
            server_ip+" text," +
            client_id+" text," +
            user_name+" text," +
            message+" text );";

    private final String create_tblLanguage = "create table "+tblLanguage+" (" +
            common_id+" integer primary key autoincrement ,"+
            language_id+" text,"+
            label+" text );";

    private final String create_tblTexts = "create table "+tblTexts+" (" +
            common_id+" integer primary key autoincrement ,"+
            login+" text," +
            submit+" text," +
            clear+" text,"+
            start_theory+" text," +
            logout+" text," +
            not_now+" text," +
            instruction+" text,"+
            text_instruction+" text," +
            next+" text );";

    private final String create_tblBatch = "create table "+tblBatches+" (" +
            common_id+" integer primary key autoincrement ,"+
            assessor_name+" text," +
            batch_batch_id+" text,"+
            assessment_date+" text," +
            sector_id+" text,"+
            domain_id+" text," +
            batch_name+" text,"+
            batch_client_id+" text,"+
            s3_bucket+" text,"+
            s3_secret_key+" text,"+
            s3_secret_pwd+" text,"+
            s3_group_path+" text );";

    private final String create_tblParentCategory = "create table "+tblParentCategory+" (" +
            common_id+" integer primary key autoincrement ,"+
            parent_category_sector_id+" text," +
            parent_category_category_parent_id+" text,"+
            parent_category_category_name+" text );";

    private final String create_tblBatchEvidenceCategory = "create table "+tblBatchEvidenceCategory+" (" +
            common_id+" integer primary key autoincrement ,"+
            batch_evidence_category_parent_id+" text," +
            batch_evidence_sector_id+" text,"+
            batch_evidence_category_id+" text," +
            batch_evidence_category_name+" text,"+
            batch_evidence_category_descrption+" text," +
            batch_evidence_category_type+" text,"+
            batch_evidence_max_images+" text,"+
            batch_evidence_max_videos+" text,"+
            batch_evidence_video_duration+" text,"+
            batch_evidence_backup_category_filename+" text,"+
            batch_evidence_s3_category_filepath+" text );";

    /**
     * fileType is declared between photo_videos_path and the sync columns. Column order only
     * matters to code that reads cursor columns by index rather than by name.
     */
    private final String create_tblPhotoVideos = "create table "+tblPhotoVideos+" (" +
            common_id+" integer primary key autoincrement ,"+
            photo_videos_deviceId+" text," +
            photo_videos_batchName+" text,"+
            photo_videos_batchId+" text," +
            photo_videos_sector_id+" text,"+
            photo_videos_assessor_id+" text," +
            photo_videos_userid+" text,"+
            photo_videos_categoryName+" text,"+
            photo_videos_categoryParentId+" text,"+
            photo_videos_categoryId+" text,"+
            photo_videos_categoryName1+" text," +
            photo_videos_categoryType+" text,"+
            photo_videos_path+" text,"+
            fileType +" text,"+
            photo_videos_is_synced_S3_server+" text,"+
            photo_videos_synced_path_S3_server+" text,"+
            photo_videos_latitude+" text,"+
            photo_videos_longitude+" text,"+
            photo_videos_created_at+" text," +
            photo_videos_is_synced+" text );";

    /**
     * Passing a null factory uses the default cursor. No database file is opened or created here,
     * only on the first getReadableDatabase or getWritableDatabase call.
     */
    public SQLiteHelper(Context context) {
        super(context, dbName, null, version);
    }

    /**
     * Runs only when the database file does not yet exist. SQLiteOpenHelper wraps it in a
     * transaction, so if any statement throws, none of the tables are kept and creation is
     * attempted again on the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(create_tblLogin);
        db.execSQL(create_tblLanguage);
        db.execSQL(create_tblTexts);
        db.execSQL(create_tblBatch);
        db.execSQL(create_tblParentCategory);
        db.execSQL(create_tblBatchEvidenceCategory);
        db.execSQL(create_tblPhotoVideos);
    }

    /**
     * Called only when version is raised above the stored one. Because it runs no statements,
     * existing tables and rows stay as they were, and tables added to onCreate later would not
     * appear on already-created databases.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
