/*
 * Holds one user's profile fields as Gson reads them from the user_data object of a profile
 * answer. Every value is kept as the raw string the server sends, including the registration time,
 * date of birth and picture address, so any parsing or formatting falls to the caller. A key the
 * server leaves out stays null here.
 */
package com.welvavo.profileshow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("reg_at")
    @Expose
    private String regAt;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    @SerializedName("gender")
    @Expose
    private String gender;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegAt() {
        return regAt;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getDob() {
        return dob;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getGender() {
        return gender;
    }

}
