/*
 * Holds an action key and URL pair that Gson reads from the actionKEY and actionURL JSON keys. Two
 * instances are equal when both strings match, with null matching null, and hashCode uses the same
 * two fields so it stays consistent with equals.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public final class ActionEntity {
    @Nullable
    @SerializedName("actionKEY")
    private String mActionKey;
    @Nullable
    @SerializedName("actionURL")
    private String mActionURL;

    @Nullable
    public String getActionKey() {
        return mActionKey;
    }

    public void setActionKey(@Nullable String actionKey) {
        mActionKey = actionKey;
    }

    @Nullable
    public String getActionURL() {
        return mActionURL;
    }

    public void setActionURL(@Nullable String actionURL) {
        mActionURL = actionURL;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mActionKey, mActionURL);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The getClass() comparison means null or an object of any other type is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final ActionEntity other = (ActionEntity) obj;

        return Objects.equal(mActionKey, other.mActionKey)
                && Objects.equal(mActionURL, other.mActionURL);
    }


}
