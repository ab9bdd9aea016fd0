/*
 * Answer holding the quiz_data array as a list of QuizDatum entries, in the order the server sends
 * them.
 */
package com.welvavo.vedio.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvavo.model.BaseResponse;

public class VedioResponse extends BaseResponse {

    @SerializedName("quiz_data")
    @Expose
    private List<QuizDatum> quizData;

    public List<QuizDatum> getQuizData() {
        return quizData;
    }

}
