/*
 * Holds the user name that Gson reads from the user_name key of a login answer.
 */
package com.welvavo.authentication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Authdata {

    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getUserName() {
        return userName;
    }

}
