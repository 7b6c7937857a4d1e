/*
 * Holds the "two_columns" array of a reply, which Gson reads into ColumnsEntity items; the list
 * stays null when that key is missing.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.ColumnsEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TowColumnsResponse {
    @SerializedName("two_columns")
    private List<ColumnsEntity> mColumns = null;

    public List<ColumnsEntity> getmColumns() {
        return mColumns;
    }

    public void setmColumns(List<ColumnsEntity> two_columns) {
        this.mColumns = two_columns;
    }
}
