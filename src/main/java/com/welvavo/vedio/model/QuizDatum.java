/*
 * Holds one video record with its title, description, path, quiz, status and time added, all as
 * strings, for Gson to fill from JSON or write back to it.
 */
package com.welvavo.vedio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizDatum {

    @SerializedName("vid_title")
    @Expose
    private String vidTitle;
    @SerializedName("vid_desc")
    @Expose
    private String vidDesc;
    @SerializedName("vid_path")
    @Expose
    private String vidPath;
    /**
     * The quiz arrives as plain text, and nothing here parses it.
     */
    @SerializedName("quiz")
    @Expose
    private String quiz;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The time added stays raw text, and no date parsing happens here.
     */
    @SerializedName("added_at")
    @Expose
    private String addedAt;

    /**
     * Accessors do no checks, so a key missing from the JSON leaves its field null.
     */
    public String getVidTitle() {
        return vidTitle;
    }

    public void setVidTitle(String vidTitle) {
        this.vidTitle = vidTitle;
    }

    public String getVidDesc() {
        return vidDesc;
    }

    public void setVidDesc(String vidDesc) {
        this.vidDesc = vidDesc;
    }

    public String getVidPath() {
        return vidPath;
    }

    public void setVidPath(String vidPath) {
        this.vidPath = vidPath;
    }

    public String getQuiz() {
        return quiz;
    }

    public void setQuiz(String quiz) {
        this.quiz = quiz;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

}
