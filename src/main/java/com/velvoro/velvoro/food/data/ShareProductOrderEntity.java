/*
 * Plain holder for an order id, a photo string and a comment; with no Gson annotations, any JSON
 * mapping would use the field names as they are.
 */
package com.velvoro.velvoro.food.data;

public final class ShareProductOrderEntity {
    private int mOrderId;
    private String mPhoto;
    private String mComment;

    public int getOrderId() {
        return mOrderId;
    }

    public void setOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String mComment) {
        this.mComment = mComment;
    }
}
