/*
 * Gson response wrapping the list under the groups key; each entry uses the ExpressOrderResponse
 * model, and the list is null if the key is absent.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 快团分组 response
 */
public class GroupExpressesResponse {

    @SerializedName("groups")
    private List<ExpressOrderResponse> groups;

    public List<ExpressOrderResponse> getGroups() {
        return groups;
    }

    public void setGroups(List<ExpressOrderResponse> groups) {
        this.groups = groups;
    }
}
