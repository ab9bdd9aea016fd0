/*
 * A question and its answer as two strings, read from the keys question and ans;
 * ThankYouResponseData holds a list of them.
 */
package com.welvavo.thank.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Question {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("ans")
    @Expose
    private String ans;

    public String getQuestion() {
        return question;
    }

    public String getAns() {
        return ans;
    }

}
