/*
 * Answer type that adds no fields to the shared success flag and message.
 */
package com.welvavo.rate.model;

import com.welvavo.model.BaseResponse;

public class RateResponse extends BaseResponse {
}
