/*
 * Holds one cart or menu product parsed by Gson from server JSON, together with its option groups,
 * quantity and discount limits, and computes prices from them. Row totals come from the per-unit
 * price and original price plus the checked option items, with only a limited quantity priced at
 * the discounted rate. calDiscountSum walks a whole product list and writes each product's
 * discount sum, discounted quantity and row total, drawing special products from the shared static
 * order budget in PreferenceEntity. Getters such as getRowTotal and getDiscountOrgRowTotal
 * recompute state through calRowTotal before returning. Option selection is tracked in the option
 * items' check and qty values and mirrored into mSelectedOptions.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 商品数据模型，实现了Serializable接口 .
 * 1. {{@link #getDiscountSum(List)}}  计算商品列表的折扣总额
 */
public final class ProductEntity implements Serializable {
    @SerializedName("product_id")
    private int mProductId;
    /**
     * Accepts either "product_name" or "name" from the JSON.
     */
    @SerializedName(value = "product_name", alternate = "name")
    @Nullable
    private String mProductName;
    @SerializedName("product_desc")
    @Nullable
    private String mProductDesc;
    @SerializedName("product_image")
    @Nullable
    private String mProductImage;
    //在美食折扣中是折扣价格，在其他中是标准价
    @SerializedName("price")
    private float mPrice;
    /**
     * Original per-unit price; in calDiscountSum its gap to mPrice is the per-unit discount, and a
     * zero gap excludes the product.
     */
    @SerializedName("org_price")
    private float mOrgPrice;
    @SerializedName("tags")
    @Nullable
    private List<ProductTag> mProductTag;
    @SerializedName("options")
    @Nullable
    private List<ProductOptionEntity> mOptions;
    @SerializedName("note")
    @Nullable
    private String mNote;
    @SerializedName("discount")
    private float mDiscount;
    /**
     * 存储 已选 OptionItem 列表
     */
    private List<ProductOptionEntity.OptionItemEntity> mSelectedOptions;
    @SerializedName("qty")
    private int mQty;
    @SerializedName("row_total")
    private float mRowTotal;
    /**
     * Number of units that may be bought at the discounted price; calDiscountSum treats zero as
     * 999.
     */
    @SerializedName("discount_limit_times")
    private int mDiscountLimitedTimes;
    @SerializedName("org_row_total")
    private float mServerOrgRowTotal;
    /**
     * Only ever written through setmOrgRowTotal; nothing shown here reads it.
     */
    private float mOrgRowTotal;
    //shopping cart排序
    @SerializedName("position")
    private float mPosition;
    //美食折扣超卖字段
    private boolean overLimit = false;
    private boolean applyDiscount = true;
    //累计销量
    @SerializedName("sales_volume")
    private int sales_volume;
    // 购物车中商品个数未超过折扣限量时为 TRUE
    private boolean mValidShowDiscount = true;
    private String mCategory;
    private int mIndex;
    @SerializedName("max")
    private int mMax;
    // 享受折扣的商品个数
    private int mDiscountSelectedQty;
    // 根据用户选择产品数量返回的动态折扣限量次数
    private int mDynLimitedTimes;
    // 如果是特殊限购产品
    @SerializedName("is_special")
    private int isSpecial;
    private int cardSelectedStatus;

    @SerializedName("stock")
    private int stock;

    @SerializedName("discount_price")
    private float mDiscountPrice;

    // 折扣金额
    private float mDiscountSum;

    // 按折扣数量计算后的行总价
    private float mDiscountOrgRowTotal;

    // Products的唯一标识，商品id + 时间戳
    private String localProductKey = "";
    // 单个商品的限购数量
    private int mOrderLimitTimes;

    @SerializedName("shop")
    private ShopEntity shopEntity;

    public int getCardSelectedStatus() {
        return cardSelectedStatus;
    }

    public void setCardSelectedStatus(int cardSelectedStatus) {
        this.cardSelectedStatus = cardSelectedStatus;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public int getmOrderLimitTimes() {
        return mOrderLimitTimes;
    }

    public void setmOrderLimitTimes(int mOrderLimitTimes) {
        this.mOrderLimitTimes = mOrderLimitTimes;
    }

    public boolean isOverLimit() {
        return overLimit;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }

    public boolean isApplyDiscount() {
        return applyDiscount;
    }

    public void setApplyDiscount(boolean applyDiscount) {
        this.applyDiscount = applyDiscount;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public float getDiscount() {
        return mDiscount;
    }

    public void setDiscount(float mDiscount) {
        this.mDiscount = mDiscount;
    }

    /**
     * 用限量折扣商品个数和购物车中商品个数来判断
     */
    public void setValidShowDiscount() {
        // For example, qty 3 with a limit of 3 gives true and qty 4 gives false; a limit of 0
        // makes any positive quantity false.
        this.mValidShowDiscount = mQty <= mDiscountLimitedTimes;
    }

    public boolean getVlidShowDiscount() {
        return this.mValidShowDiscount;
    }

    public int getDiscountLimitedTimes() {
        return mDiscountLimitedTimes;
    }


    public void setDiscountLimitedTimes(int mDiscountLimitedTimes) {
        this.mDiscountLimitedTimes = mDiscountLimitedTimes;
    }

    public float getmPosition() {
        return mPosition;
    }

    public void setmPosition(float mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * 刷新所有已选择option item ，每次清空全部，重新遍历所有选项
     */
    public void updateSelectedOptionsitems() {
        // Rebuilds the list from the option items' quantities; it stays null when the product has
        // no options.
        this.mSelectedOptions = getAllOtpionsitems(); // user之前所有已选项数据

    }

    public List<ProductOptionEntity.OptionItemEntity> getmSelectedOptions() {
        return mSelectedOptions;
    }

    public float getDiscountPrice() {
        return mDiscountPrice;
    }

    public void setDiscountPrice(float mDiscountPrice) {
        this.mDiscountPrice = mDiscountPrice;
    }

    public int getProductId() {
        return mProductId;
    }

    public void setProductId(int productId) {
        this.mProductId = productId;
    }

    @Nullable
    public String getProductName() {
        return mProductName;
    }

    public void setProductName(@Nullable String productName) {
        this.mProductName = productName;
    }

    @Nullable
    public String getProductImage() {
        return mProductImage;
    }

    public void setProductImage(@Nullable String productImage) {
        this.mProductImage = productImage;
    }

    @Nullable
    public String getProductDesc() {
        return mProductDesc;
    }

    public void setProductDesc(@Nullable String productDesc) {
        this.mProductDesc = productDesc;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float productPrice) {
        this.mPrice = productPrice;
    }


    public float getmServerOrgRowTotal() {
        return mServerOrgRowTotal;
    }

    public void setmServerOrgRowTotal(float mServerOrgRowTotal) {
        this.mServerOrgRowTotal = mServerOrgRowTotal;
    }

    @Nullable
    public List<ProductOptionEntity> getOptions() {
        // Each option's id is set to its position in the list on every call; indexOf returns the
        // first equal element, so options that compare equal get the same id.
        if (mOptions != null) {
            for (ProductOptionEntity optionEntity : mOptions) {
                optionEntity.setOptionId(mOptions.indexOf(optionEntity)); // 给每个options设置ID 标志
            }
        }
        return mOptions;
    }

    @Nullable
    public List<ProductTag> getmProductTag() {
        return mProductTag;
    }

    public void setmProductTag(@Nullable List<ProductTag> mProductTag) {
        this.mProductTag = mProductTag;
    }

    public float getmOrgPrice() {
        return mOrgPrice;
    }

    public void setmOrgPrice(float mOrgPrice) {
        this.mOrgPrice = mOrgPrice;
    }

    public void setOptions(@Nullable List<ProductOptionEntity> options) {
        this.mOptions = options;
    }

    public int getQty() {
        return mQty;
    }

    public void setQty(int qty) {
        // Refreshes the discount display flag so it matches the new quantity.
        this.mQty = qty;
        setValidShowDiscount();
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    public int getDiscountSelectedQty() {
        return mDiscountSelectedQty;
    }

    public void setDiscountSelectedQty(int qty) {
        this.mDiscountSelectedQty = qty;
    }

    /**
     * 动态限量折扣，跟随已经选择商品个数动态限制折扣
     */
    public int getDynLimitedTimes() {
        return mDynLimitedTimes;
    }

    public void setDynLimitedTimes(int times) {
        this.mDynLimitedTimes = times;
    }

    public float getDiscountSum() {
        return mDiscountSum;
    }

    /**
     * Works on the whole list and writes each discounted product's discount sum, discounted
     * quantity and row total as a side effect; it does not store the returned total in this
     * instance's mDiscountSum.
     */
    public float getDiscountSum(List<ProductEntity> mProducts) {
        return calDiscountSum(mProducts);
    }

    public void setDiscountSum(float discountSum) {
        this.mDiscountSum = discountSum;
    }

    public float getDiscountOrgRowTotal() {
        // Refreshed first so the returned value reflects the current quantity, limits and option
        // choices.
        calRowTotal();

        return mDiscountOrgRowTotal;
    }

    public void setDiscountOrgRowTotal(float discountOrgRowTotal) {
        // The recalculation runs before the assignment, so the passed value is what stays stored.
        calRowTotal();

        this.mDiscountOrgRowTotal = discountOrgRowTotal;
    }

    /**
     * 计算折扣总额，每个商品能享受折扣的数量取决于其折扣限量和订单限购总数，
     * 同时给每个商品设置折扣金额、折扣数量和行总价
     */
    private float calDiscountSum(List<ProductEntity> mProducts) {
        // Products are sorted by per-unit discount, smallest first, so when the special-product
        // budget runs short the cheaper discounts have taken it already. Products with no discount
        // are dropped and keep their row totals. The option terms come from the options of the
        // instance the method is called on, not from each looped product.
        float discountSum = 0.0f;
        // 按折扣差价排序，过滤出折扣差价不为0的商品列表
        List<ProductEntity> validProducts =
                mProducts.stream()
                        .sorted(Comparator.comparing(product -> product.getmOrgPrice() - product.getPrice()))
                        .filter(product -> (product.getmOrgPrice() - product.getPrice()) != 0)
                        .collect(Collectors.toList());
        // 所有的产品的限量折扣Map
        Map<Integer, Integer> productIdAndLimitedTimes = new HashMap<>();
        // Seeds a remaining-limit entry per product id; list entries with the same id share one
        // entry, so a later entry sees only what earlier ones left.
        for (ProductEntity product : mProducts) {
            productIdAndLimitedTimes.put(product.getProductId(), product.getDiscountLimitedTimes());
        }

        // Order-wide budget for special products, read from static state; a zero setting means the
        // budget starts at 99999.
        int key = PreferenceEntity.mOrderLimitTimes == 0 ? 99999 : PreferenceEntity.mOrderLimitTimes;

        for (ProductEntity product : validProducts) {
            // Reads the remaining limit for this id, which an earlier list entry with the same id
            // may already have reduced.
            int value = productIdAndLimitedTimes.getOrDefault(product.getProductId(), product.getDiscountLimitedTimes());
            if (product.getDiscountLimitedTimes() == 0) {
                value = 999;
            }

            // 特殊限购产品需要占用订单限购总数，不足时以剩余限购数作为折扣数量
            if (product.getIsSpecial() == 1) {
                if (product.getQty() >= value) {
                    int temp = key - value;
                    if (temp >= 0) {
                        key = temp;
                    } else {
                        productIdAndLimitedTimes.put(product.getProductId(), key);
                        value = key;
                        key = 0;
                    }
                } else {
                    if (key - product.getQty() >= 0) {
                        key = key - product.getQty();
                    } else {
                        productIdAndLimitedTimes.put(product.getProductId(), key);
                        value = key;
                        key = 0;
                    }
                }
            }

            // 产品个数达到限量次数
            if (product.getQty() >= value) {
                int exceedQty = product.getQty() - value;
                //商品折扣价格
                float discountPrice = product.getmOrgPrice() - product.getPrice();
                discountSum += discountPrice * value;
                // 有选择项的加上选择项目的折差 * 折扣数量
                if (product.getOptions() != null && product.getOptions().size() > 0) {
                    discountSum += (getNonDiscountOptionPrice() - getDiscountOptionPrice()) * value;
                    product.setDiscountSum((product.getmOrgPrice() - product.getPrice()) * value + (getNonDiscountOptionPrice() - getDiscountOptionPrice()) * value);

                } else {
                    product.setDiscountSum((product.getmOrgPrice() - product.getPrice()) * value);
                }
                product.setDiscountSelectedQty(value);
                float discountedTotal = product.getPrice() + getDiscountOptionPrice();
                float nonDiscountedTotal = product.getmOrgPrice() + getNonDiscountOptionPrice();

                product.setRowTotal(discountedTotal * value + nonDiscountedTotal * exceedQty);
                // The limit for this id is used up, so a later entry with the same id gets no
                // discounted units and is priced in full.
                productIdAndLimitedTimes.replace(product.getProductId(), 0);

            } else {
                // Every unit is discounted here, and the unused part of the limit stays in the map
                // for later entries with the same id.
                int newValue = product.getQty();
                float discountPrice = product.getmOrgPrice() - product.getPrice();
                discountSum += newValue * discountPrice;
                if (product.getOptions() != null && product.getOptions().size() > 0) {

                    discountSum += newValue * (getNonDiscountOptionPrice() - getDiscountOptionPrice());
                    product.setDiscountSum((product.getmOrgPrice() - product.getPrice()) * newValue + (getNonDiscountOptionPrice() - getDiscountOptionPrice()) * newValue);

                } else {
                    product.setDiscountSum((product.getmOrgPrice() - product.getPrice()) * newValue);
                }
                product.setDiscountSelectedQty(newValue);
                float discountedTotal = product.getPrice() + getDiscountOptionPrice();
                product.setRowTotal(discountedTotal * product.getQty());
                // Example: limit 3 and qty 2 leave 1 discounted unit for the next entry with this
                // product id.
                productIdAndLimitedTimes.replace(product.getProductId(), productIdAndLimitedTimes.get(product.getProductId()) - newValue);
            }
        }
        return discountSum;
    }

    /**
     * 获取选项的原价总价格
     */
    private float getNonDiscountOptionPrice() {
        // Sums qty times original price over checked items in every option group, using the sale
        // price when an item has no original price; this is the option cost for one product unit.
        float nonDiscountOptionPrice = 0f;
        if (mOptions == null) {
            return nonDiscountOptionPrice;
        }
        for (ProductOptionEntity productOptionEntity : mOptions) {
            List<ProductOptionEntity.OptionItemEntity> optionItems = productOptionEntity.getItems();

            boolean isChoiceOption = (optionItems != null && optionItems.size() > 0);
            if (isChoiceOption) {
                for (ProductOptionEntity.OptionItemEntity itemEntity : optionItems) {
                    if (itemEntity.getCheck() == 1) {
                        if (itemEntity.getmOrgPrice() != 0) {
                            nonDiscountOptionPrice += itemEntity.getQty() * itemEntity.getmOrgPrice();
                        } else {
                            nonDiscountOptionPrice += itemEntity.getQty() * itemEntity.getPrice();
                        }
                    }
                }
            }
        }
        return nonDiscountOptionPrice;
    }

    /**
     * 获取折扣选项的总价格，仅做单个选项价格*数量
     */
    private float getDiscountOptionPrice() {
        // Same walk as getNonDiscountOptionPrice but always uses the item's sale price.
        float discountOptionPrice = 0f;
        if (mOptions == null) {
            return discountOptionPrice;
        }
        for (ProductOptionEntity productOptionEntity : mOptions) {
            List<ProductOptionEntity.OptionItemEntity> optionItems = productOptionEntity.getItems();

            boolean isChoiceOption = (optionItems != null && optionItems.size() > 0);
            if (isChoiceOption) {
                for (ProductOptionEntity.OptionItemEntity itemEntity : optionItems) {
                    if (itemEntity.getCheck() == 1) {
                        discountOptionPrice += itemEntity.getQty() * itemEntity.getPrice();
                    }
                }
            }
        }
        return discountOptionPrice;
    }

    public float getOrgPrice() {
        // Full-price line total. Example: org 10, qty 2, one checked item of qty 1 with original
        // price 3 gives 10*2 + 2*1*3 = 26.
        float price = mOrgPrice * mQty;

        if (mOptions != null) {
            for (ProductOptionEntity productOptionEntity : mOptions) {
                List<ProductOptionEntity.OptionItemEntity> optionItems = productOptionEntity.getItems();

                boolean isChoiceOption = (optionItems != null && optionItems.size() > 0);
                if (isChoiceOption) {
                    for (ProductOptionEntity.OptionItemEntity itemEntity : optionItems) {
                        if (itemEntity.getCheck() == 1) {
                            if (itemEntity.getmOrgPrice() != 0) {
                                price += mQty * itemEntity.getQty() * itemEntity.getmOrgPrice();
                            } else {
                                price += mQty * itemEntity.getQty() * itemEntity.getPrice();
                            }
                        }
                    }
                }
            }
        }
        return price;
    }

    public void setmOrgRowTotal(float mOrgRowTotal) {
        this.mOrgRowTotal = mOrgRowTotal;
    }

    public float getRowTotal() {
        // calRowTotal does not assign mRowTotal; this call only refreshes the discounted quantity
        // and mDiscountOrgRowTotal before the stored row total is returned.
        calRowTotal();

        return mRowTotal;
    }

    public float getServerRowTotal() {

        // Returns the stored row total without the recalculation that getRowTotal triggers.
        return mRowTotal;
    }

    public String getmNote() {
        return mNote;
    }

    public void setmNote(String mNote) {
        this.mNote = mNote;
    }

    public void setRowTotal(float rowTotal) {
        this.mRowTotal = rowTotal;
    }

    public float getOriTotal() {
        return 0.0f;
    }

    public ProductEntity addQty(int times) {
        // Quantity helpers skip setValidShowDiscount and do not bound the result, so reduceQty can
        // take mQty below zero.
        mQty += times;
        return this;
    }

    public ProductEntity addQty() {
        mQty += 1;
        return this;
    }

    public ProductEntity reduceQty() {
        mQty -= 1;
        return this;
    }

    private void calRowTotal() {
        // Does nothing when the product has no options. Otherwise the discounted quantity starts
        // at mQty and is capped by the per-product limit, then by the order limit for special
        // products. Example: qty 5, limit 3, price 8, org 10, one checked item at price 2 and
        // original 3 gives (8+2)*3 + (10+3)*2 = 56.
        float orgPrice = mOrgPrice;
        float price = mPrice;

        if (mOptions == null) {
            return;
        } else {
            mDiscountSelectedQty = mQty;

            // 单个商品超过限购的时候
            if (mOrderLimitTimes > 0 && mDiscountSelectedQty > mOrderLimitTimes) {
                mDiscountSelectedQty = mOrderLimitTimes;
            }
            // 特殊产品订单超限购的场景
            if (isSpecial == 1 && PreferenceEntity.mOrderLimitTimes > 0 && mDiscountSelectedQty > PreferenceEntity.mOrderLimitTimes) {
                mDiscountSelectedQty = PreferenceEntity.mOrderLimitTimes;
            }
            mDiscountOrgRowTotal = ((price + getDiscountOptionPrice()) * mDiscountSelectedQty + (orgPrice + getNonDiscountOptionPrice()) * (mQty - mDiscountSelectedQty));
        }
    }

    /**
     * 购物车产品超出最大购买限制时计算行总价
     *
     * @param exceedNum 超出的数量
     * @return 行总价
     */
    public float getRowTotalExceedMax(int exceedNum) {
        // Without options the result is returned but nothing is stored. Example: qty 5, exceedNum
        // 2, price 8, org 10 gives 8*3 + 10*2 = 44; with options the discounted quantity and total
        // are also stored.
        float orgPrice = mOrgPrice;
        float price = mPrice;
        if (mOptions == null) {
            return price * (mQty - exceedNum) + orgPrice * exceedNum;
        } else {
            mDiscountSelectedQty = mQty - exceedNum;
            mDiscountOrgRowTotal = ((price + getDiscountOptionPrice()) * mDiscountSelectedQty + (orgPrice + getNonDiscountOptionPrice()) * exceedNum);
            return mDiscountOrgRowTotal;
        }
    }

    public String getCheckedProductOptions() {
        // Lists items with a positive quantity, regardless of their check flag, as
        // "[name*qty,...]", and returns an empty string when there are none.
        StringBuilder sb = new StringBuilder();
        if (mOptions != null) {
            for (ProductOptionEntity productOptionEntity : mOptions) {
                for (ProductOptionEntity.OptionItemEntity itemEntity : productOptionEntity.getItems()) {
                    if (itemEntity.getQty() > 0) {
                        sb.append(itemEntity.getName()).append("*").append(itemEntity.getQty()).append(",");
                    }
                }
            }
        }
        String items = sb.toString();
        if (!items.equals("")) {
            // Cutting the last character removes the trailing comma left by the loop.
            items = "[" + sb.substring(0, sb.length() - 1) + "]";
        }

        return items;
    }

    public List<ProductOptionEntity.OptionItemEntity> getAllOtpionsitems() {
        if (mOptions == null) {
            return null;
        }

        // A new list each time, with items kept by quantity of at least 1 and duplicates skipped
        // by equals.
        mSelectedOptions = new ArrayList<>(); // 一个product下的所有已选项

        for (ProductOptionEntity productOptionEntity : mOptions) {
            for (ProductOptionEntity.OptionItemEntity itemEntity : productOptionEntity.getItems()) {
                if (itemEntity.getQty() >= 1 & !mSelectedOptions.contains(itemEntity)) {
                    mSelectedOptions.add(itemEntity);
                }
            }
        }

        return mSelectedOptions;
    }

    public void clearCheckedOptions() {
        if (mOptions == null) {
            return;
        }
        // Nothing is reset unless a selection list already exists, even when options are present.
        if (mSelectedOptions == null) {
            return;
        }

        for (ProductOptionEntity productOptionEntity : mOptions) {
            for (ProductOptionEntity.OptionItemEntity itemEntity : productOptionEntity.getItems()) {

                // Resets both the check flag and the quantity, which the price helpers and the
                // name builders read; mSelectedOptions itself is left as it is.
                itemEntity.setCheck(0);
                itemEntity.setQty(0);

            }
        }
    }


    public void clearSelectedOptionList() {
        if (mOptions == null || mSelectedOptions == null) {
            return;
        }

        // Cleared in place rather than replaced, so callers holding this list see it empty.
        mSelectedOptions.clear();
    }

    public String getAllProductName() {
        // Unlike getCheckedProductOptions, every item is listed, including those with quantity 0,
        // as "name [a*0,b*1]"; with no items only the product name is returned.
        StringBuilder sb = new StringBuilder();
        if (mOptions != null) {
            for (ProductOptionEntity productOptionEntity : mOptions) {
                for (ProductOptionEntity.OptionItemEntity itemEntity : productOptionEntity.getItems()) {
                    sb.append(itemEntity.getName()).append("*").append(itemEntity.getQty()).append(",");
                }
            }
        }
        String items = sb.toString();
        if (items.equals("")) {
            return getProductName();
        }
        return getProductName() + " [" + sb.substring(0, sb.length() - 1) + "]";
    }

    @Override
    public int hashCode() {
        // Uses id and options only; equals also compares price, so equal products still hash
        // alike.
        return Objects.hashCode(mProductId, mOptions);
    }

    //根据产品id和选项生成哈希值
    public int hashCode(Gson gson) {
        // Hashes the id followed by the options' JSON, for example "12" joined with the serialized
        // list; Gson writes null options as "null".
        return (mProductId + gson.toJson(mOptions)).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductEntity otherProduct = (ProductEntity) o;
        // Two entries with the same id and options but different prices are not equal.
        return Objects.equal(mProductId, otherProduct.mProductId)
                && Objects.equal(mOptions, otherProduct.mOptions)
                && Objects.equal(mPrice, otherProduct.mPrice);
    }

    public String getLocalProductKey() {
        // Products without options get a key equal to their id on every call; products with
        // options keep the stored key.
        if (mOptions == null || mOptions.size() == 0) {
            localProductGenHelper();
        }
        return localProductKey;
    }

    // 针对购物车初次加载产品赋product的key
    public void initLocalProductKey() {
        localProductGenHelper();
    }

    public void setLocalProductKey(String localProductKey) {
        this.localProductKey = localProductKey;
    }

    private void localProductGenHelper() {
        // With options a millisecond timestamp is appended, so keys generated at different moments
        // differ even for identical choices.
        localProductKey = String.valueOf(this.getProductId());
        boolean isChoiceOption = (this.mOptions != null && this.mOptions.size() > 0);
        if (isChoiceOption) {
            localProductKey = localProductKey + System.currentTimeMillis();
        }
    }


    /**
     * Tag label and color for a product, filled from the "tags" JSON array.
     */
    public static class ProductTag implements Serializable {
        private String tag;
        private String color;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }


    public ShopEntity getShopEntity() {
        return shopEntity;
    }

    public void setShopEntity(ShopEntity shopEntity) {
        this.shopEntity = shopEntity;
    }
}
