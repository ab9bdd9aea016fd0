/*
 * Answer to a profile picture upload, holding only the success flag and message.
 */
package com.welvavo;

import com.welvavo.model.BaseResponse;

public class ProfilePhotoResponse extends BaseResponse {
}
