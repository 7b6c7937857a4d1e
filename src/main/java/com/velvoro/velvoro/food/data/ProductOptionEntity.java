/*
 * Gson-mapped product option: a labelled group of selectable items with a type, min and max bounds
 * and a status. Its helpers price the checked items, test whether a required option has a
 * selection, and carry selections from one option to another. getItems rewrites each item's option
 * label and itemId on every call, while the price and requirement methods read the list directly.
 * Items match by name and price in equals, hasTheOption and hasSameOptions. Every method that
 * walks the items expects the list to be set, and a null list throws NullPointerException.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"NullableProblems", "WeakerAccess", "unused", "DefaultAnnotationParam"})
public final class ProductOptionEntity implements Serializable {
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_RADIO = "radio";
    public static final String OPTIONAL = "optional";
    public static final String REQUIREMENT = "require";

    public static final String STATUS_ENABLE = "1";

    @Expose
    private int mIndex;

    @SerializedName("label")
    @Nullable
    private String mLabel;
    @SerializedName("type")
    private String mType;
    @SerializedName("min")
    private int mMin;
    @SerializedName("max")
    private int mMax;
    @SerializedName("items")
    private List<OptionItemEntity> mItems;

    private String requirment;//选项类型：必选或者开放
    private int optionId;
    @SerializedName("status")
    private int mStatus;

    public boolean isValidateNoPass() {
        return isValidateNoPass;
    }

    public void setValidateNoPass(boolean validateNoPass) {
        isValidateNoPass = validateNoPass;
    }

    private boolean hasSelectItems;
    private boolean isValidateNoPass;


    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getRequirment() {
        return requirment;
    }

    public void setRequirment(String requirment) {
        this.requirment = requirment;
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(@Nullable String label) {
        mLabel = label;
    }

    public int getmIndex() {
        return mIndex;
    }

    // Every call overwrites each item's option with this label and its itemId with the result of
    // indexOf, which uses the items' name-and-price equals. Items that repeat a name and price
    // therefore take the first one's position: [A 2.0, B 3.0, A 2.0] gives ids 0, 1, 0. The same
    // list object is returned, not a copy.
    public List<OptionItemEntity> getItems() {
        for(OptionItemEntity item:mItems){
            item.setOption(mLabel);
            item.setItemId(mItems.indexOf(item));
        }
        return mItems;
    }

    public void setItems(List<OptionItemEntity> items) {
        mItems = items;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public Integer getMin() {
        return mMin;
    }

    // The Integer is unboxed into an int field, so passing null to setMin or setMax throws
    // NullPointerException.
    public void setMin(Integer min) {
        mMin = min;
    }

    public Integer getMax() {
        return mMax;
    }

    public void setMax(Integer max) {
        mMax = max;
    }

    // Adds price × qty for items whose check is exactly 1; any other check value counts as
    // unselected. For example, checked 2.5 × 2 and 1.0 × 1 plus an unchecked 4.0 × 3 give 6.0, and
    // an empty list gives 0.
    public float getTotalPrice(){
        float price = 0;
            for (OptionItemEntity item : mItems) {
                if (item.getCheck() == 1) {
                    price += item.getPrice() * item.getQty();
                }
            }
        return price;
    }

    // Same selection rule as getTotalPrice, but using org_price instead of price.
    public float getOrgOptionTotalPrice(){
        float price = 0;
        for (OptionItemEntity item : mItems) {
            if (item.getCheck() == 1) {
            price += item.getmOrgPrice() * item.getQty();
            }
        }
        return price;
    }

    // A min of 0 returns true without reading items. Otherwise the result is true as soon as any
    // item has check 1. The number of checked items is not compared with min or max, and an empty
    // list gives false.
    public boolean checkSelectedRequireItems() {
        if (mMin == 0) {
            return true;
        } else {
            boolean checkSelectedRequireItems = false;
            for (OptionItemEntity item : mItems) {
                if (item.getCheck() == 1) {
                    checkSelectedRequireItems = true;
                }
            }
            return checkSelectedRequireItems;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mLabel, mItems, mIndex);
    }

    // Sets each item's mIndex through indexOf, so items with the same name and price share the
    // first one's index, as in getItems. itemId and the option label are left unchanged.
    public  void setItemsIndex(){
        mItems.forEach(item -> {
            item.setIndex(mItems.indexOf(item));
        });
    }

    // Equal when labels match and the item lists match in size and order under the items'
    // name-and-price equals. Type, bounds, status and selections are ignored.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductOptionEntity entity = (ProductOptionEntity) o;
        return Objects.equal(mLabel, entity.mLabel)
                && Objects.equal(mItems, entity.mItems);
    }

    // Copies check state and quantity from the other option's items onto matching items (same name and price)
    public boolean hasTheOption(Object o){
        // Identity returns true before any state is copied.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductOptionEntity entity = (ProductOptionEntity) o;
        // Going through getItems refreshes labels and itemIds on both options as a side effect.
        List<OptionItemEntity> oItems = entity.getItems();
        List<OptionItemEntity> items = getItems();
        boolean flag = false;
        for(OptionItemEntity otherItem: oItems){
            for(OptionItemEntity item :items){
                String itemName  = otherItem.getName();
                float itemPrice  = otherItem.getPrice();
                String itemName1 = item.getName();
                float itemPrice1 = item.getPrice();
                // The other item's name is dereferenced, so a null name there throws; prices must
                // be exactly equal floats.
                if(itemName.equals(itemName1)&&itemPrice==itemPrice1){
                    item.setCheck(otherItem.getCheck());
                    item.setQty(otherItem.getQty());
                    flag = true;
                    // Only the first matching item of this option receives the state.
                    break;
                }
            }
        }
        // State is copied even when the labels differ, but the result is then false. It is true
        // only with equal labels and at least one matched item.
        return Objects.equal(mLabel, entity.mLabel) && flag;
    }

    // Compares items by position using name-and-price equality, so order matters. When either option
    // has a different number of items, the result is false; when both have none, it is true.
    public boolean hasSameOptions(ProductOptionEntity other){
        List<OptionItemEntity> oItems = other.getItems();
        List<OptionItemEntity> items = getItems();
        if (items.size() != oItems.size()) return false;
        boolean flag = true;
        for (int i = 0; i<items.size();i++) {
                // Each pair goes through OptionItemEntity.equals, so selection state and quantity
                // do not affect the result.
                if (items.get(i).equals(oItems.get(i))) {
                    flag = true;
                } else {
                    flag = false;
                    break;
                }
        }
        return flag;
    }


    // Being a non-static inner class, each instance holds a hidden reference to an enclosing
    // ProductOptionEntity, and Java serialization writes that option along with the item.
    public final class OptionItemEntity implements Serializable {
        /**
         * Filled by the enclosing option's setItemsIndex.
         */
        @Expose
        private int mIndex;

        @SerializedName("status")
        private int mStatus;
        /**
         * Filled by the enclosing option's getItems with the item's list position.
         */
        private int itemId;
        @SerializedName("name")
        @Nullable
        private String mName;
        @SerializedName("price")
        private float mPrice;
        @SerializedName("org_price")
        private float mOrgPrice;
        /**
         * Only the value 1 counts as selected in the enclosing option's totals and requirement
         * check.
         */
        @SerializedName("checked")
        private int mCheck;
        @SerializedName("qty")
        private int mQty;
        @SerializedName("max")
        private int mMax;
        private String mItemType;
        /**
         * Set to the enclosing option's label by its getItems.
         */
        private String mOption;

        public float getmOrgPrice() {
            return mOrgPrice;
        }

        public void setmOrgPrice(float mOrgPrice) {
            this.mOrgPrice = mOrgPrice;
        }

        public int getmStatus() {
            return mStatus;
        }

        public void setmStatus(int mStatus) {
            this.mStatus = mStatus;
        }

        @Nullable
        public String getName() {
            return mName;
        }

        public String getmItemType() {
            return mItemType;
        }

        public void setmItemType(String mItemType) {
            this.mItemType = mItemType;
        }

        public String getOption() {
            return mOption;
        }

        public void setOption(String option) {
            mOption = option;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(@Nullable String name) {
            mName = name;
        }

        public float getPrice() {
            return mPrice;
        }

        public void setPrice(float price) {
            mPrice = price;
        }

        public int getCheck() {
            return mCheck;
        }

        public void setCheck(int check) {
            mCheck = check;
        }

        public int getMax() {
            return mMax;
        }

        public void setMax(int max) {
            mMax = max;
        }

        public int getQty() {
            return mQty;
        }

        public void setQty(int qty) {
            mQty = qty;
        }

        public int getIndex() {
            return mIndex;
        }

        public void setIndex(int index) {
            mIndex = index;
        }

        /**
         * Identity is name plus price, the same fields hashCode uses. Float.compare treats 0.0 and
         * -0.0 as different. A null name on this item throws unless o is the same object.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            OptionItemEntity entity = (OptionItemEntity) o;
            return Float.compare(entity.mPrice, mPrice)  == 0 && mName.equals(entity.mName);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(mName, mPrice);
        }
    }
}
