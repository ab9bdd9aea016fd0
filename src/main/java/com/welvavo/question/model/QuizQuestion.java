/*
 * One quiz question with its id, title and four option texts, read from the keys id, qsn_title and
 * opt1 to opt4. Each value is a string, and an option the server leaves out stays null, so there
 * are still four fields.
 */
package com.welvavo.question.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizQuestion {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("qsn_title")
    @Expose
    private String qsnTitle;
    @SerializedName("opt1")
    @Expose
    private String opt1;
    @SerializedName("opt2")
    @Expose
    private String opt2;
    @SerializedName("opt3")
    @Expose
    private String opt3;
    @SerializedName("opt4")
    @Expose
    private String opt4;

    public String getId() {
        return id;
    }

    public String getQsnTitle() {
        return qsnTitle;
    }

    public String getOpt1() {
        return opt1;
    }

    public String getOpt2() {
        return opt2;
    }

    public String getOpt3() {
        return opt3;
    }

    public String getOpt4() {
        return opt4;
    }

}
