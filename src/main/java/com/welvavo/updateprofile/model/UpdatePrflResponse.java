/*
 * Answer to the profile update; UpdateProfileActivity reads only its success flag and message.
 */
package com.welvavo.updateprofile.model;

import com.welvavo.model.BaseResponse;

public class UpdatePrflResponse extends BaseResponse {
}
