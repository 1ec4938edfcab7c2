/*
 * Gson fills in the reply's status and message as text; either is null when the reply leaves it
 * out.
 */
package com.velvitec.mind.models;

import com.google.gson.annotations.SerializedName;

/** The back-end's answer to evidence_export.php. */
public class PostEvidenceResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
}
