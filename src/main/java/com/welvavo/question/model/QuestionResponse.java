/*
 * Answer holding the quiz_questions array as a list of QuizQuestion entries, kept in the order the
 * server sends them.
 */
package com.welvavo.question.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvavo.model.BaseResponse;

public class QuestionResponse extends BaseResponse {

    @SerializedName("quiz_questions")
    @Expose
    private List<QuizQuestion> quizQuestions;

    public List<QuizQuestion> getQuizQuestions() {
        return quizQuestions;
    }

}
