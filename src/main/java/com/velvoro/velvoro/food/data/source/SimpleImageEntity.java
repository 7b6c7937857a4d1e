/*
 * Adapts a single image URL to the XBanner banner library: the value set through setmImage is what
 * the banner loads.
 */
package com.velvoro.velvoro.food.data.source;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class SimpleImageEntity extends SimpleBannerInfo {
    private String mImage;


    @Override
    public String getXBannerUrl() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

}
