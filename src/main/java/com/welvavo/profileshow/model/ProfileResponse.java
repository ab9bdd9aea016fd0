/*
 * Profile answer carrying a nested user_data object, mapped into UserData, beside the shared
 * success flag and message.
 */
package com.welvavo.profileshow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvavo.model.BaseResponse;

public class ProfileResponse extends BaseResponse {

    @SerializedName("user_data")
    @Expose
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }

}
