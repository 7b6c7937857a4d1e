/*
 * Groups the blocks of one ad payload, each read by Gson from its own key: a horn list, a rotated
 * block holding a titled list of items, a two_columns list, the half-price event, a new-user
 * package and a notice. Every block is @Nullable and stays null when its key is missing, so
 * readers check each one before use. Only the special event can be replaced after parsing, through
 * its setter. The nested types are non-static inner classes, so building one in code needs an
 * enclosing instance.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MiddleAdsEntity {

    /**
     * Read from the horn key; each element is parsed into the HornEntity declared below.
     */
    @SerializedName("horn")
    @Nullable
    private List<HornEntity> mHorn;
    @SerializedName("rotated")
    @Nullable
    private RotatedEntity mRotated;
    /**
     * Read from the two_columns key into a list of ColumnsEntity; it is null, not empty, when the
     * key is absent.
     */
    @SerializedName("two_columns")
    @Nullable
    private List<ColumnsEntity> mcolumns;
    /**
     * The half_price_enabled key holds an object, not a boolean. It is parsed into SpecialEvent
     * with its own enabled int and url, so a payload that sends true or 1 here fails parsing.
     */
    @SerializedName("half_price_enabled")
    @Nullable
    private SpecialEvent mSpecialEvent;
    /**
     * noob_package and notice are single objects and are null when missing.
     */
    @SerializedName("noob_package")
    @Nullable
    private NoobPackageEntity noobPackageEntity;
    @SerializedName("notice")
    @Nullable
    private NoticeEntiry noticeEntiry;

    @Nullable
    public List<ColumnsEntity> getMcolumns() {
        return mcolumns;
    }

    @Nullable
    public List<HornEntity> getmHorn() {
        return mHorn;
    }

    @Nullable
    public RotatedEntity getmRotated() {
        return mRotated;
    }

    @Nullable
    public SpecialEvent getmSpecialEvent() {
        return mSpecialEvent;
    }

    /**
     * The only setter on the outer class, so the special event is the one block that can be
     * replaced after parsing; passing null clears it.
     */
    public void setmSpecialEvent(@Nullable SpecialEvent mSpecialEvent) {
        this.mSpecialEvent = mSpecialEvent;
    }

    @Nullable
    public NoobPackageEntity getNoobPackageEntity() {
        return noobPackageEntity;
    }

    @Nullable
    public NoticeEntiry getNoticeEntiry() {
        return noticeEntiry;
    }

    /**
     * One horn item. Its fields and JSON keys match RotatedDataEntity's, but the two types are
     * separate, so a key added to one must be added to the other by hand if both should carry it.
     */
    public final class HornEntity {

        /**
         * id is a String, so a numeric id arrives in its text form, while shop_id and city_id are
         * ints that read 0 when absent.
         */
        @SerializedName("id")
        @Nullable
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        @Nullable
        private String content;
        @SerializedName("url")
        @Nullable
        private String url;
        @SerializedName("type")
        private String type;
        /**
         * The image key lands in imgage and is returned by getImgage; shop_name lands in name.
         */
        @SerializedName("image")
        private String imgage;
        @SerializedName("share_image")
        @Nullable
        private String shareImage;
        @SerializedName("shop_id")
        private int shopId;
        @SerializedName("city_id")
        private int cityId;
        /**
         * sorting, is_startup and is_enabled are plain ints, and no ordering or filtering by them
         * happens in this class.
         */
        @SerializedName("sorting")
        private int sorting;
        @SerializedName("is_startup")
        private int isStartup;
        @SerializedName("is_enabled")
        private int isEnabled;
        /**
         * created_at and updated_at are Strings here, unlike the int timestamps in
         * FreeShippingPointEntity, so both numeric and text values parse.
         */
        @SerializedName("created_at")
        private String creatAt;
        @SerializedName("updated_at")
        private String updateAt;
        @SerializedName("slug")
        private String slug;
        /**
         * price_now and price_org are floats, and no relation between them is enforced.
         */
        @SerializedName("price_now")
        private float priceNow;
        @SerializedName("price_org")
        private float priceOrg;
        @SerializedName("shop_name")
        @Nullable
        private String name;

        @Nullable
        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Nullable
        public String getContent() {
            return content;
        }

        @Nullable
        public String getUrl() {
            return url;
        }

        public String getImgage() {
            return imgage;
        }

        @Nullable
        public String getShareImage() {
            return shareImage;
        }

        public int getShopId() {
            return shopId;
        }

        public int getCityId() {
            return cityId;
        }

        public int getSorting() {
            return sorting;
        }

        public int getIsStartup() {
            return isStartup;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public String getCreatAt() {
            return creatAt;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public String getType() {
            return type;
        }

        public String getSlug() {
            return slug;
        }

        public float getPriceNow() {
            return priceNow;
        }

        public float getPriceOrg() {
            return priceOrg;
        }

        @Nullable
        public String getName() {
            return name;
        }
    }

    /**
     * Rotated block: a title and a type for the block itself, with its items under the data key.
     */
    public final class RotatedEntity {
        @SerializedName("title")
        @Nullable
        private String title;
        @SerializedName("type")
        @Nullable
        private String type;
        /**
         * Null, not an empty list, when data is missing; each element is a RotatedDataEntity.
         */
        @SerializedName("data")
        @Nullable
        private List<RotatedDataEntity> data;

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getType() {
            return type;
        }

        @Nullable
        public List<RotatedDataEntity> getData() {
            return data;
        }

        /**
         * An inner class of RotatedEntity, which is itself inner to MiddleAdsEntity, so building
         * one in code needs both enclosing instances: first outer.new RotatedEntity(), then
         * rotated.new RotatedDataEntity().
         */
        public final class RotatedDataEntity {

            @SerializedName("id")
            @Nullable
            private String id;
            @SerializedName("title")
            private String title;
            @SerializedName("content")
            @Nullable
            private String content;
            @SerializedName("url")
            @Nullable
            private String url;
            @SerializedName("type")
            private String type;
            /**
             * Same mapping as in HornEntity: image goes to imgage and shop_name to name.
             */
            @SerializedName("image")
            private String imgage;
            @SerializedName("share_image")
            @Nullable
            private String shareImage;
            @SerializedName("shop_id")
            private int shopId;
            @SerializedName("city_id")
            private int cityId;
            @SerializedName("sorting")
            private int sorting;
            @SerializedName("is_startup")
            private int isStartup;
            @SerializedName("is_enabled")
            private int isEnabled;
            /**
             * Timestamps are kept as Strings, as in HornEntity.
             */
            @SerializedName("created_at")
            private String creatAt;
            @SerializedName("updated_at")
            private String updateAt;
            @SerializedName("slug")
            private String slug;
            @SerializedName("price_now")
            private float priceNow;
            @SerializedName("price_org")
            private float priceOrg;
            @SerializedName("shop_name")
            @Nullable
            private String name;

            @Nullable
            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            @Nullable
            public String getContent() {
                return content;
            }

            @Nullable
            public String getUrl() {
                return url;
            }

            public String getImgage() {
                return imgage;
            }

            @Nullable
            public String getShareImage() {
                return shareImage;
            }

            public int getShopId() {
                return shopId;
            }

            public int getCityId() {
                return cityId;
            }

            public int getSorting() {
                return sorting;
            }

            public int getIsStartup() {
                return isStartup;
            }

            public int getIsEnabled() {
                return isEnabled;
            }

            public String getCreatAt() {
                return creatAt;
            }

            public String getUpdateAt() {
                return updateAt;
            }

            public String getType() {
                return type;
            }

            public String getSlug() {
                return slug;
            }

            public float getPriceNow() {
                return priceNow;
            }

            public float getPriceOrg() {
                return priceOrg;
            }

            @Nullable
            public String getName() {
                return name;
            }
        }
    }

    /**
     * 特价活动
     */
    public final class SpecialEvent {
        /**
         * The fields are public and also have getters and setters, so code can change them
         * directly without going through setEnabled or setUrl.
         */
        @SerializedName("enabled")
        public int enabled;
        @SerializedName("url")
        public String url;

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 新人套餐
     */
    public class NoobPackageEntity {
        /**
         * enabled is a String here, so the on value 1 must be compared as the text "1", not as a
         * number.
         */
        @SerializedName("enabled")
        private String mEnabled;//是否启用（1是）
        /**
         * expired_at is kept as a raw string, and nothing here compares it with the current time.
         */
        @SerializedName("expired_at")
        private String mExpiredAt;//过期时间
        @SerializedName("id")
        private int mId;
        /**
         * customer_id is a String, while id and card_setting_id are ints that read 0 when absent.
         */
        @SerializedName("customer_id")
        private String mCustomerId;
        @SerializedName("url")
        private String url;
        @SerializedName("title")
        private String title;
        @SerializedName("created_at")
        private String creatAt;
        @SerializedName("image")
        private String image;
        @SerializedName("updated_at")
        private String updateAt;
        /**
         * card_setting_id is stored in carSettingId and read through getCarSettingId.
         */
        @SerializedName("card_setting_id")
        private int carSettingId;
        @SerializedName("show_amount")
        private float showAmount;//显示金额

        public String getmEnabled() {
            return mEnabled;
        }

        public String getmExpiredAt() {
            return mExpiredAt;
        }

        public int getmId() {
            return mId;
        }

        public String getmCustomerId() {
            return mCustomerId;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatAt() {
            return creatAt;
        }

        public String getImage() {
            return image;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public int getCarSettingId() {
            return carSettingId;
        }

        public float getShowAmount() {
            return showAmount;
        }
    }


}
