/*
 * Holds a generic insertion-ordered map with two public flags: isCacheDirty starts true and isMax
 * starts false.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import java.util.LinkedHashMap;

public class CashedList<K, V> {
    /**
     * LinkedHashMap keeps entries in insertion order; setCachedMap replaces the map object itself
     * rather than copying entries into it.
     */
    public LinkedHashMap<K, V> cachedMap = new LinkedHashMap<>();
    public boolean isCacheDirty = true;
    public boolean isMax = false;

    public void setCachedMap(LinkedHashMap<K, V> cachedMap) {
        this.cachedMap = cachedMap;
    }

    public LinkedHashMap<K, V> getCachedMap() {
        return cachedMap;
    }

    public void setCacheDirty(boolean cacheDirty) {
        isCacheDirty = cacheDirty;
    }

    public void setMax(boolean max) {
        isMax = max;
    }
}
