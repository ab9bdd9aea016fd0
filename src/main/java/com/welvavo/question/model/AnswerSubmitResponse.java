/*
 * Answer type adding nothing to the success flag and message it inherits.
 */
package com.welvavo.question.model;

import com.welvavo.model.BaseResponse;

public class AnswerSubmitResponse extends BaseResponse {
}
