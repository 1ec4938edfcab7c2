/*
 * Gson turns this object into a JSON body with a location object and a data_evidence array, both
 * filled through setters before sending. Apart from getDataEvidence and
 * DataEvidence.getPhoto_videos_path nothing can be read back, so the object is built and then
 * handed to the serializer. A field never set stays null, and Gson's default settings leave null
 * fields out of the output.
 */
package com.velvitec.mind.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One batch's submission to evidence_export.php: where and by whom, and the uploaded evidence
 * rows with their S3 urls.
 */
public class PostEvidence {
    @SerializedName("location")
    private Location location;
    @SerializedName("data_evidence")
    private List<DataEvidence> dataEvidence;

    public void setLocation(Location location) { this.location = location; }
    public void setDataEvidence(List<DataEvidence> dataEvidence) { this.dataEvidence = dataEvidence; }
    public List<DataEvidence> getDataEvidence() { return dataEvidence; }

    /**
     * Sent once per submission, unlike DataEvidence, which repeats once per file.
     */
    public static class Location {
        @SerializedName("batch_id")
        private String batchId;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("export_type")
        private String exportType;
        @SerializedName("app_type")
        private String appType;
        @SerializedName("app_version")
        private String appVersion;
        /**
         * The Java name differs from the key; only the annotation decides that the JSON says
         * device_id.
         */
        @SerializedName("device_id")
        private String deviceid;
        @SerializedName("assessor_id")
        private String assessorId;

        public void setBatchId(String batchId) { this.batchId = batchId; }
        public void setLatitude(String latitude) { this.latitude = latitude; }
        public void setLongitude(String longitude) { this.longitude = longitude; }
        public void setExportType(String exportType) { this.exportType = exportType; }
        public void setAppType(String appType) { this.appType = appType; }
        public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
        public void setDeviceid(String deviceid) { this.deviceid = deviceid; }
        public void setAssessorId(String assessorId) { this.assessorId = assessorId; }
    }

    public static class DataEvidence {
        @SerializedName("lat")
        private String lat;
        /**
         * long is a Java keyword, so the field is named _long while the annotation still writes
         * the key long.
         */
        @SerializedName("long")
        private String _long;
        @SerializedName("batch_id")
        private String batchId;
        @SerializedName("sector_id")
        private String sectorId;
        @SerializedName("assessor_id")
        private String assessorId;
        @SerializedName("userid")
        private String userid;
        @SerializedName("category_parent_id")
        private String categoryParentId;
        @SerializedName("category_id")
        private String categoryId;
        /**
         * Where the uploaded copy of the file lives, as against photo_videos_path, which is the
         * file on the device.
         */
        @SerializedName("s3url")
        private String s3url;
        @SerializedName("data_type")
        private String dataType;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("photo_videos_path")
        private String photo_videos_path;

        public void setLat(String lat) { this.lat = lat; }
        public void set_long(String _long) { this._long = _long; }
        public void setBatchId(String batchId) { this.batchId = batchId; }
        public void setSectorId(String sectorId) { this.sectorId = sectorId; }
        public void setAssessorId(String assessorId) { this.assessorId = assessorId; }
        public void setUserid(String userid) { this.userid = userid; }
        public void setCategoryParentId(String categoryParentId) { this.categoryParentId = categoryParentId; }
        public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
        public void setS3url(String s3url) { this.s3url = s3url; }
        public void setDataType(String dataType) { this.dataType = dataType; }
        public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
        public void setPhoto_videos_path(String photo_videos_path) { this.photo_videos_path = photo_videos_path; }
        /**
         * The only DataEvidence value with a getter, so after a submission a caller can tell which
         * local file each entry stands for.
         */
        public String getPhoto_videos_path() { return photo_videos_path; }
    }
}
