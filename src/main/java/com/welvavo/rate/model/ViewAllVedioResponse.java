/*
 * Carries only the success flag and message from BaseResponse.
 */
package com.welvavo.rate.model;

import com.welvavo.model.BaseResponse;

public class ViewAllVedioResponse extends BaseResponse {
}
