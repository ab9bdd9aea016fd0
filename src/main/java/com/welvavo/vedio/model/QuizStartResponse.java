/*
 * Quiz start answer with a quiz_start string and a rating flag; rating is a Boolean object, so
 * both are null when their keys are absent.
 */
package com.welvavo.vedio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvavo.model.BaseResponse;

public class QuizStartResponse extends BaseResponse {

    @SerializedName("quiz_start")
    @Expose
    private String quizStart;
    @SerializedName("rating")
    @Expose
    private Boolean rating;

    public String getQuizStart() {
        return quizStart;
    }

    public Boolean getRating() {
        return rating;
    }

}
