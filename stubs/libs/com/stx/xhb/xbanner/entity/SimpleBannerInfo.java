// Stand-in for XBanner (com.stx.xhb.xbanner), not served in this API; only the members the app calls.
package com.stx.xhb.xbanner.entity;

/**
 * Base of a banner item that {@link com.stx.xhb.xbanner.XBanner#setBannerData} takes.
 */
public abstract class SimpleBannerInfo {

    /**
     * The image URL of this banner.
     */
    public abstract String getXBannerUrl();
}
