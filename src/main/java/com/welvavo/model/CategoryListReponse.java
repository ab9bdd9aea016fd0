/*
 * Category list answer whose data array becomes the list that MainActivity hands to
 * CategoryAdapter; it is null when data is absent.
 */
package com.welvavo.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryListReponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<CategoryDatum> data;

    public List<CategoryDatum> getData() {
        return data;
    }

}
