/*
 * Gson maps the reply's three arrays onto lists of the nested row types and binds each field to
 * its JSON key through @SerializedName. Java names can therefore change, but the annotation
 * strings must match the back-end exactly. Every value, ids and counts included, is kept as a
 * String for the caller to parse. Evidence categories and parent categories share
 * category_parent_id, and all three row types carry sector_id. DataRulesTest stores BatchArray and
 * BatchEvidenceCategory rows through DataSource and lists them by batch id and parent id.
 */
package com.velvitec.mind.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The back-end's answer to batch_evidence_import.php: the assessor's batches with the parent and
 * evidence categories. A list the back-end leaves out is null.
 */
public class ImportBatchEvidence {
    /**
     * Gson builds one BatchArray per element of this array; an empty array gives an empty list,
     * while a missing key leaves null.
     */
    @SerializedName("batch_array")
    private List<BatchArray> batchArray;
    @SerializedName("parent_category_name")
    private List<ParentCategoryName> parentCategoryName;
    @SerializedName("batch_evidence_category")
    private List<BatchEvidenceCategory> batchEvidenceCategory;

    /**
     * Each getter hands out the list Gson built, not a copy, so a change made through it is seen
     * by every holder of this object.
     */
    public List<BatchArray> getBatchArray() { return batchArray; }
    public List<ParentCategoryName> getParentCategoryName() { return parentCategoryName; }
    public List<BatchEvidenceCategory> getBatchEvidenceCategory() { return batchEvidenceCategory; }

    /**
     * One batch assigned to the assessor. Serializable lets a row travel by Java serialization,
     * such as an Intent or Bundle extra, and because every field is a String nothing more is
     * needed. The setters let code build a row without JSON, as DataRulesTest's batch helper does.
     */
    public static class BatchArray implements Serializable {
        @SerializedName("assessor_name")
        private String assessorName;
        @SerializedName("batch_id")
        private String batchId;
        @SerializedName("assessment_date")
        private String assessmentDate;
        @SerializedName("sector_id")
        private String sectorId;
        @SerializedName("domain_id")
        private String domainId;
        @SerializedName("batch_name")
        private String batchName;
        @SerializedName("client_id")
        private String clientId;
        /**
         * The S3 bucket, the key and password fields and the group path arrive with each batch, so
         * two batches may name different storage.
         */
        @SerializedName("s3_bucket")
        private String s3Bucket;
        @SerializedName("s3_secret_key")
        private String s3SecretKey;
        @SerializedName("s3_secret_pwd")
        private String s3SecretPwd;
        @SerializedName("s3_group_path")
        private String s3GroupPath;

        public String getAssessorName() { return assessorName; }
        public void setAssessorName(String assessorName) { this.assessorName = assessorName; }
        public String getBatchId() { return batchId; }
        public void setBatchId(String batchId) { this.batchId = batchId; }
        public String getAssessmentDate() { return assessmentDate; }
        public void setAssessmentDate(String assessmentDate) { this.assessmentDate = assessmentDate; }
        public String getSectorId() { return sectorId; }
        public void setSectorId(String sectorId) { this.sectorId = sectorId; }
        public String getDomainId() { return domainId; }
        public void setDomainId(String domainId) { this.domainId = domainId; }
        public String getBatchName() { return batchName; }
        public void setBatchName(String batchName) { this.batchName = batchName; }
        public String getClientId() { return clientId; }
        public void setClientId(String clientId) { this.clientId = clientId; }
        public String getS3Bucket() { return s3Bucket; }
        public void setS3Bucket(String s3Bucket) { this.s3Bucket = s3Bucket; }
        public String getS3SecretKey() { return s3SecretKey; }
        public void setS3SecretKey(String s3SecretKey) { this.s3SecretKey = s3SecretKey; }
        public String getS3SecretPwd() { return s3SecretPwd; }
        public void setS3SecretPwd(String s3SecretPwd) { this.s3SecretPwd = s3SecretPwd; }
        public String getS3GroupPath() { return s3GroupPath; }
        public void setS3GroupPath(String s3GroupPath) { this.s3GroupPath = s3GroupPath; }
    }

    /**
     * A parent category of a sector; evidence categories point at it through the same
     * category_parent_id value.
     */
    public static class ParentCategoryName implements Serializable {
        @SerializedName("sector_id")
        private String sectorId;
        @SerializedName("category_parent_id")
        private String categoryParentId;
        @SerializedName("category_name")
        private String categoryName;

        public String getSectorId() { return sectorId; }
        public void setSectorId(String sectorId) { this.sectorId = sectorId; }
        public String getCategoryParentId() { return categoryParentId; }
        public void setCategoryParentId(String categoryParentId) { this.categoryParentId = categoryParentId; }
        public String getCategoryName() { return categoryName; }
        public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    }

    /**
     * One evidence category under a parent. DataRulesTest lists these by category_parent_id:
     * categories 21 and 23 under parent 11 come back together, while 22 under parent 12 comes back
     * alone.
     */
    public static class BatchEvidenceCategory implements Serializable {
        @SerializedName("category_parent_id")
        private String categoryParentId;
        @SerializedName("sector_id")
        private String sectorId;
        @SerializedName("category_id")
        private String categoryId;
        @SerializedName("category_name")
        private String categoryName;
        /**
         * The JSON key is category_descrption exactly as written; changing that string stops Gson
         * from filling the field, though the Java name may change freely.
         */
        @SerializedName("category_descrption")
        private String categoryDescrption;
        @SerializedName("category_type")
        private String categoryType;
        /**
         * The image and video limits and the video duration are text, not numbers. A caller must
         * parse them, and a missing key leaves null, which Integer.parseInt rejects with a
         * NumberFormatException.
         */
        @SerializedName("max_images")
        private String maxImages;
        @SerializedName("max_videos")
        private String maxVideos;
        @SerializedName("video_duration")
        private String videoDuration;
        @SerializedName("backup_category_filename")
        private String backupCategoryFilename;
        @SerializedName("s3_category_filepath")
        private String s3CategoryFilepath;

        public String getCategoryParentId() { return categoryParentId; }
        public void setCategoryParentId(String categoryParentId) { this.categoryParentId = categoryParentId; }
        public String getSectorId() { return sectorId; }
        public void setSectorId(String sectorId) { this.sectorId = sectorId; }
        public String getCategoryId() { return categoryId; }
        public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
        public String getCategoryName() { return categoryName; }
        public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
        public String getCategoryDescrption() { return categoryDescrption; }
        public void setCategoryDescrption(String categoryDescrption) { this.categoryDescrption = categoryDescrption; }
        public String getCategoryType() { return categoryType; }
        public void setCategoryType(String categoryType) { this.categoryType = categoryType; }
        public String getMaxImages() { return maxImages; }
        public void setMaxImages(String maxImages) { this.maxImages = maxImages; }
        public String getMaxVideos() { return maxVideos; }
        public void setMaxVideos(String maxVideos) { this.maxVideos = maxVideos; }
        public String getVideoDuration() { return videoDuration; }
        public void setVideoDuration(String videoDuration) { this.videoDuration = videoDuration; }
        public String getBackupCategoryFilename() { return backupCategoryFilename; }
        public void setBackupCategoryFilename(String backupCategoryFilename) { this.backupCategoryFilename = backupCategoryFilename; }
        public String getS3CategoryFilepath() { return s3CategoryFilepath; }
        public void setS3CategoryFilepath(String s3CategoryFilepath) { this.s3CategoryFilepath = s3CategoryFilepath; }
    }
}
