/*
 * Answer type that adds no fields to the shared success flag and message.
 */
package com.welvavo.authentication.model;

import com.welvavo.model.BaseResponse;

public class SignUpResponse extends BaseResponse {
}
