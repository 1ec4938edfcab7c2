/*
 * A plain bean with no Gson annotations whose getter and setter pairs carry one capture into and
 * out of DataSource. DataRulesTest builds one per capture, stores it with insertPhotoVideos, marks
 * it uploaded with updatetblPhotoVideos and removes it with delete_PhotoVideos. Every column is a
 * String, the flags included, so a flag holds the text "true" or "false", and the test's queries
 * pass those same texts.
 */
package com.velvitec.mind.models;

/** One captured photo or video, a row of tblPhotoVideos. */
public class PhotoVideos {
    private String photo_videos_deviceId;
    private String photo_videos_batchName;
    private String photo_videos_batchId;
    /**
     * The test stores the parent category's name here, Theory, and updatetblPhotoVideos matches on
     * it: the same row updated under Practical changes nothing.
     */
    private String photo_videos_categoryName;
    private String photo_videos_categoryParentId;
    private String photo_videos_categoryId;
    /**
     * The evidence category's own name, as against the parent's name above; the test stores
     * Category 21 for category 21.
     */
    private String photo_videos_categoryName1;
    private String photo_videos_categoryType;
    /**
     * Local file path of the capture: updatetblPhotoVideos uses it to pick the row to mark, and
     * delete_PhotoVideos removes rows by it.
     */
    private String photo_videos_path;
    /**
     * The test stores Photo and reads the same text back after the row is marked, so marking
     * leaves the type alone.
     */
    private String fileType;
    /**
     * Stored as "false". After updatetblPhotoVideos matches the row, the test's "true" query
     * returns it, and the one-argument getPhotoVideos shows photo_videos_synced_path_S3_server
     * holding the url passed in.
     */
    private String photo_videos_is_synced_S3_server;
    private String photo_videos_synced_path_S3_server;
    private String photo_videos_is_synced;
    private String latitude;
    private String longitude;
    private String sector_id;
    private String assessor_id;
    private String userid;
    private String created_at;

    public String getPhoto_videos_deviceId() { return photo_videos_deviceId; }
    public void setPhoto_videos_deviceId(String photo_videos_deviceId) { this.photo_videos_deviceId = photo_videos_deviceId; }
    public String getPhoto_videos_batchName() { return photo_videos_batchName; }
    public void setPhoto_videos_batchName(String photo_videos_batchName) { this.photo_videos_batchName = photo_videos_batchName; }
    public String getPhoto_videos_batchId() { return photo_videos_batchId; }
    public void setPhoto_videos_batchId(String photo_videos_batchId) { this.photo_videos_batchId = photo_videos_batchId; }
    public String getPhoto_videos_categoryName() { return photo_videos_categoryName; }
    public void setPhoto_videos_categoryName(String photo_videos_categoryName) { this.photo_videos_categoryName = photo_videos_categoryName; }
    public String getPhoto_videos_categoryParentId() { return photo_videos_categoryParentId; }
    public void setPhoto_videos_categoryParentId(String photo_videos_categoryParentId) { this.photo_videos_categoryParentId = photo_videos_categoryParentId; }
    public String getPhoto_videos_categoryId() { return photo_videos_categoryId; }
    public void setPhoto_videos_categoryId(String photo_videos_categoryId) { this.photo_videos_categoryId = photo_videos_categoryId; }
    public String getPhoto_videos_categoryName1() { return photo_videos_categoryName1; }
    public void setPhoto_videos_categoryName1(String photo_videos_categoryName1) { this.photo_videos_categoryName1 = photo_videos_categoryName1; }
    public String getPhoto_videos_categoryType() { return photo_videos_categoryType; }
    public void setPhoto_videos_categoryType(String photo_videos_categoryType) { this.photo_videos_categoryType = photo_videos_categoryType; }
    public String getPhoto_videos_path() { return photo_videos_path; }
    public void setPhoto_videos_path(String photo_videos_path) { this.photo_videos_path = photo_videos_path; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getPhoto_videos_is_synced_S3_server() { return photo_videos_is_synced_S3_server; }
    public void setPhoto_videos_is_synced_S3_server(String photo_videos_is_synced_S3_server) { this.photo_videos_is_synced_S3_server = photo_videos_is_synced_S3_server; }
    public String getPhoto_videos_synced_path_S3_server() { return photo_videos_synced_path_S3_server; }
    public void setPhoto_videos_synced_path_S3_server(String photo_videos_synced_path_S3_server) { this.photo_videos_synced_path_S3_server = photo_videos_synced_path_S3_server; }
    public String getPhoto_videos_is_synced() { return photo_videos_is_synced; }
    public void setPhoto_videos_is_synced(String photo_videos_is_synced) { this.photo_videos_is_synced = photo_videos_is_synced; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getSector_id() { return sector_id; }
    public void setSector_id(String sector_id) { this.sector_id = sector_id; }
    public String getAssessor_id() { return assessor_id; }
    public void setAssessor_id(String assessor_id) { this.assessor_id = assessor_id; }
    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getCreated_at() { return created_at; }
    public void setCreated_at(String created_at) { this.created_at = created_at; }
}
