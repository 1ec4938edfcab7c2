/*
 * Gson fills in the reply's status and message, the user's identity, batch, server ip and client
 * id, and a list of languages, each with a label and a Texts block of screen strings. status and
 * languages have getters but no setters, so here they are set only by JSON parsing; the other
 * fields also have setters for rebuilding the stored copy. A key the reply omits leaves its field
 * null.
 */
package com.velvitec.mind.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The back-end's answer to login.php; the stored copy in tblLogin is read back into the same
 * class.
 */
public class Login {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("login_type")
    private String loginType;
    @SerializedName("login_app_type")
    private String loginAppType;
    @SerializedName("batch_id")
    private String batchId;
    @SerializedName("server_ip")
    private String serverIp;
    @SerializedName("client_id")
    private String clientId;
    /**
     * This is null when the reply has no languages key, and an element's texts can be null the
     * same way, so both levels need a check before use.
     */
    @SerializedName("languages")
    private List<Language> languages;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getLoginType() { return loginType; }
    public void setLoginType(String loginType) { this.loginType = loginType; }
    public String getLoginAppType() { return loginAppType; }
    public void setLoginAppType(String loginAppType) { this.loginAppType = loginAppType; }
    public String getBatchId() { return batchId; }
    public void setBatchId(String batchId) { this.batchId = batchId; }
    public String getServerIp() { return serverIp; }
    public void setServerIp(String serverIp) { this.serverIp = serverIp; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public List<Language> getLanguages() { return languages; }

    /**
     * One entry of the reply's languages array: language_id keys it, label is kept as sent, and
     * texts holds its screen strings.
     */
    public static class Language {
        @SerializedName("language_id")
        private String languageId;
        @SerializedName("label")
        private String label;
        @SerializedName("texts")
        private Texts texts;

        public String getLanguageId() { return languageId; }
        public String getLabel() { return label; }
        public Texts getTexts() { return texts; }
    }

    /** The screen texts of one language, one column of tblTexts each. */
    public static class Texts {
        /**
         * Each key names a screen text, and its value is the string for this language as sent. A
         * text the reply leaves out stays null, because nothing here falls back to another
         * language.
         */
        @SerializedName("login")
        private String login;
        @SerializedName("submit")
        private String submit;
        @SerializedName("clear")
        private String clear;
        @SerializedName("start_theory")
        private String startTheory;
        @SerializedName("logout")
        private String logout;
        @SerializedName("not_now")
        private String notNow;
        @SerializedName("instruction")
        private String instruction;
        @SerializedName("text_instruction")
        private String textInstruction;
        @SerializedName("next")
        private String next;

        public String getLogin() { return login; }
        public String getSubmit() { return submit; }
        public String getClear() { return clear; }
        public String getStartTheory() { return startTheory; }
        public String getLogout() { return logout; }
        public String getNotNow() { return notNow; }
        public String getInstruction() { return instruction; }
        public String getTextInstruction() { return textInstruction; }
        public String getNext() { return next; }
    }
}
