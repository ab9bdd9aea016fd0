/*
 * One chapter entry of the category list. Gson fills id, title and viewed marker from the keys id,
 * cat_title and cat_viewed, all kept as strings and null when missing.
 */
package com.welvavo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDatum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cat_title")
    @Expose
    private String catTitle;
    @SerializedName("cat_viewed")
    @Expose
    private String catViewed;

    public String getId() {
        return id;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public String getCatViewed() {
        return catViewed;
    }

}
