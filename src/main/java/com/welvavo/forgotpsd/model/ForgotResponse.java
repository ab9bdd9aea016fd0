/*
 * Adds nothing beyond the success flag and message of BaseResponse.
 */
package com.welvavo.forgotpsd.model;

import com.welvavo.model.BaseResponse;

public class ForgotResponse extends BaseResponse {
}
