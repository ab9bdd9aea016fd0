/*
 * Result answer carrying a passed flag and a list of Question entries beside the success flag and
 * message. passed is a Boolean object, so it is null when the key is absent.
 */
package com.welvavo.thank.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvavo.model.BaseResponse;

public class ThankYouResponseData extends BaseResponse {

    @SerializedName("passed")
    @Expose
    private Boolean passed;
    @SerializedName("questions")
    @Expose
    private List<Question> questions;

    public Boolean getPassed() {
        return passed;
    }

    public List<Question> getQuestions() {
        return questions;
    }

}
