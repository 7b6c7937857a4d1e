/*
 * Holds one tag label and its color, read from the "tag" and "color" keys; the color stays an
 * unparsed string, and either value is null if its key is absent.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TagsEntity implements Serializable{

    @SerializedName("tag")
    private String mtag;
    @SerializedName("color")
    private String mcolor;

    public String getTag() {
        return mtag;
    }

    public void setTag(String mtag) {
        this.mtag = mtag;
    }

    public String getColor() {
        return mcolor;
    }

    public void setColor(String mcolor) {
        this.mcolor = mcolor;
    }
}
