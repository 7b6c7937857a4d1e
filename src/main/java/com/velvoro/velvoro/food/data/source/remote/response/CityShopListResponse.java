/*
 * Holds a list of city shop entities behind a plain getter and setter; the list is null until set.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.CityShopEntity;

import java.util.List;

public class CityShopListResponse {

    private List<CityShopEntity> list;

    public List<CityShopEntity> getList() {
        return list;
    }

    public void setList(List<CityShopEntity> list) {
        this.list = list;
    }
}
