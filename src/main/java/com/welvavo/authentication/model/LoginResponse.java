/*
 * Login answer: beside the success flag and message, Gson fills a token string and the nested
 * authdata object, each null when its key is absent.
 */
package com.welvavo.authentication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvavo.model.BaseResponse;

public class LoginResponse extends BaseResponse {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("authdata")
    @Expose
    private Authdata authdata;

    public String getToken() {
        return token;
    }

    public Authdata getAuthdata() {
        return authdata;
    }

}
