/*
 * Keeps a single in-memory cart in static state shared by every caller. The cart is a
 * LinkedHashMap from each line's local product key to its ProductEntity, in insertion order,
 * together with the id of the shop it belongs to. Several entry points first compare the given
 * shop id with the stored one, and on a change they hand a copy of the current lines to
 * SaveCartHelperEntity, clear the cart and switch shops. Lines are added, reduced, replaced or
 * rebuilt for a repeat order. getProductsInCart resyncs lines with server data, works out limited
 * discounts, and then drops or clamps lines through checkValidProducts.
 */
package com.velvoro.velvoro.food.data;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.utils.CloneUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

/*
操作购物车的辅助类,
包括添加商品到购物车
从购物车删除商品
从购物车更新商品购买数量
清除购物车里的商品
获取购物车里的商品
 */


public class CartHelperEntity {
    /**
     * removeProductFromCart either throws or returns ACTION_SUCCESSFUL, so ACTION_FAILED never
     * comes back from it.
     */
    public static int ACTION_SUCCESSFUL = 1;
    public static int ACTION_FAILED = 0;
    //选中的加购加到购物车里面来
    private static Map<String,ProductEntity> productsInCart = new LinkedHashMap<>();
    /**
     * Shop the cart belongs to; 0 means none is set yet, so isInNewShop treats the next shop id as
     * new.
     */
    private static int mShopId;

    /**
     * Empties the map without saving anything; clearCartWithSave and replaceProductInCart both
     * call it.
     */
    public static void clearCart(){
        productsInCart.clear();
    }

    /**
     * Zeroes each line's quantity but keeps the entries; checkValidProducts, which runs at the end
     * of getProductsInCart, later removes every zero-quantity line.
     */
    public static void clearCartByButton(){
        for(ProductEntity entity: productsInCart.values()){
            entity.setQty(0);
        }
    }

    public static void clearCartWithSave(){
        // The copy is needed because clearCart empties the shared map right afterwards. Only the
        // map is copied, so the saved map holds the same ProductEntity objects, and a HashMap does
        // not keep the cart's order. The lines are filed under the current mShopId.
        Map<String,ProductEntity> productsInCartCopy=new HashMap<>(productsInCart);
        SaveCartHelperEntity.addSaveCart(mShopId,productsInCartCopy);
        clearCart();
        Log.d("debug", "clearCartWithSave size: "+SaveCartHelperEntity.getCart(mShopId).size()
                );
    }
    //是否点击了新的店铺
    private static boolean isInNewShop(int shopId){
        // True when no shop is stored yet or the id differs. A shopId of 0 therefore counts as new
        // on every call, and the cart is saved and cleared each time.
        return mShopId == 0 || shopId!=mShopId;
    }


    //Add a product to the cart
    public static void addProductToCart(int shopId,ProductEntity product) throws NoSuchElementException{
        // The old cart is saved under the previous mShopId before mShopId changes; swapping these
        // two steps would file the old lines under the new shop. The same order is kept at every
        // other shop check.
        if(isInNewShop(shopId)){
            clearCartWithSave();
            mShopId=shopId;
        }
        //A product with options should be added separately according to the quantity
        List<ProductOptionEntity> options = product.getOptions();
        // A product with options never merges with an existing line: each of its units becomes its
        // own line.
        if(options!=null && options.size()>0) addOptionsProductToCart(product);
        else{
            // The cart stores the copy from CloneUtil.deepCopy, not the caller's object.
            ProductEntity productCopy = CloneUtil.deepCopy(product,ProductEntity.class);
            String productKey = product.getLocalProductKey();
            // Lines with the same key have their quantities added together. The addition happens
            // before the limit check, so when a nonzero max is reached or passed, the line keeps
            // the new total and the exception only carries the limited-order message. Example:
            // with max 3 and a line holding 2, adding 1 makes 3 and throws, since 3 >= 3.
            if(isProductInCart(productKey)){
                ProductEntity productInCart = productsInCart.get(productKey);
                productInCart.addQty(productCopy.getQty());
                boolean gtMax = productInCart.getQty()>=productCopy.getMax();
                if(productCopy.getMax() != 0 && gtMax) throw new NoSuchElementException(String.format(StringUtils.getString(R.string.tostMessage_limited_order),productCopy.getProductName(), String.valueOf(productCopy.getMax())));
            }else{
                // A new line is stored without any max check; checkValidProducts clamps it later.
                putSelectedProductInCart(productCopy);
            }
        }
    }

    //Each individual product with options will be added separately according to the quantity
    private static void addOptionsProductToCart(ProductEntity product) {
        // Each unit becomes a copy with quantity 1. initLocalProductKey is called on each copy
        // before it is stored, because lines are keyed by that value.
        int max =product.getMax();
        int productQty = product.getQty(); //The quantity of the product added once
        // A max of 0 means no limit, so all productQty units are added.
        if(max==0){
            for(int i=0;i<productQty;i++){
                ProductEntity productCopy = CloneUtil.deepCopy(product,ProductEntity.class);
                productCopy.initLocalProductKey();
                productCopy.setQty(1);
                putSelectedProductInCart(productCopy);
            }
        }else{
            int sum=0;//Check the total quantity of this product
            for(Map.Entry<String,ProductEntity> entry:productsInCart.entrySet()){
                ProductEntity cartProduct =entry.getValue();
                // The total counts every cart line of this product.
                if (cartProduct.getProductId() == product.getProductId())
                    sum =sum+cartProduct.getQty();
            }
            //None of this product is in the cart yet
            if(sum==0){
                int count;
                // With nothing in the cart yet, up to max units are added and no exception is
                // raised: qty 5 with max 3 adds 3 lines silently.
                count=Math.min(productQty,max);
                for (int i=0;i<count;i++){
                    ProductEntity productCopy =CloneUtil.deepCopy(product,ProductEntity.class);
                    productCopy.initLocalProductKey();
                    productCopy.setQty(1);
                    putSelectedProductInCart(productCopy);
                }
            }else if(sum>=max){//Already the maximum quantity
                throw new NoSuchElementException(String.format(StringUtils.getString(R.string.tostMessage_limited_order), product.getProductName(), String.valueOf(product.getMax())));
            }else{
                //Less than the maximum quantity
                int inputTotal = sum+productQty; //The quantity to be added plus the previous quantity
                int diff = max-sum; //Still can add this many
                int count;
                // Example: max 5, sum 3 and productQty 4 give an inputTotal of 7, which exceeds 5.
                // Only diff = 2 lines are added, then the exception below reports the limit, and
                // those two lines stay in the cart.
                if(inputTotal>max) count=diff;
                else count=productQty;
                for(int i=0;i<count;i++){
                    ProductEntity productCopy = CloneUtil.deepCopy(product,ProductEntity.class);
                    productCopy.initLocalProductKey();
                    productCopy.setQty(1);
                    putSelectedProductInCart(productCopy);
                }
                if(inputTotal>max) throw new NoSuchElementException(String.format(StringUtils.getString(R.string.tostMessage_limited_order), product.getProductName(), String.valueOf(product.getMax())));
            }
        }
    }

    /**
     * Overwrites any line already stored under the same local key.
     */
    private static void putSelectedProductInCart(ProductEntity product){
        productsInCart.put(product.getLocalProductKey(),product);
    }

    //用于从购物车减去商品数量
    public static void rmProductQtyFromCart(int shopId, ProductEntity product) throws NoSuchElementException{
        if(isInNewShop(shopId)){
            clearCartWithSave();
            mShopId=shopId;
        }
        // The line is found by the key of the given product.
        String productKey = product.getLocalProductKey();
        if(!isProductInCart(productKey)){
            throw new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_product_not_in_cart)));
        }else{
            // The object stored in the cart is reduced, not the passed one; a line that reaches 0
            // is removed.
            ProductEntity productInCart = getProductInCart(productKey);
            productInCart.reduceQty();
            if(productInCart.getQty()==0){
                removeProductFromCart(shopId,productKey);
            }
        }
    }

    //把传入的商品重新放回购物车
    public static void putProductsInCart(int shopId,List<ProductEntity> productList){
        // Lines are put as given, with no shop check and no copy; a line with an existing key
        // overwrites the old one.
        for (ProductEntity product:productList){
            productsInCart.put(product.getLocalProductKey(),product);
        }
    }


    public static ProductEntity getProductInCart(String productKey){
        // Returns null when the key is not in the cart.
        if(isProductInCart(productKey)) return  productsInCart.get(productKey);
        else return null;
    }

    public static int removeProductFromCart(int shopId,String productKey) throws NoSuchElementException{
        int result = ACTION_FAILED;
        // A missing key throws; otherwise the line is removed and ACTION_SUCCESSFUL is returned.
        if(!isProductInCart(productKey)){
            throw new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_no_such_product)));
        }else{
            productsInCart.remove(productKey);
            result = ACTION_SUCCESSFUL;
            return result;
        }
    }

    //按位置获取购物车里的商品，超出范围返回null
    public static ProductEntity getProductByIndexAndShopId(int shopId, int index){
        if(isInNewShop(shopId)){
            clearCartWithSave();
            mShopId=shopId;
        }
        // Positions follow insertion order. An index at or beyond the size returns null, while a
        // negative index reaches list.get, which throws IndexOutOfBoundsException.
        if(productsInCart.size()==0) return null;
        List<ProductEntity> list=new ArrayList<>(productsInCart.values());
        if(index>=productsInCart.size()) return null;
        return list.get(index);
    }

    //用新的商品信息更新购物车里的商品
    public static void updateProductCart(int shopId, ProductEntity oldProduct, ProductEntity newProduct){
        if(isInNewShop(shopId)){
            clearCartWithSave();
            mShopId=shopId;
        }
        // A NoSuchElementException from a missing line or a reached limit is swallowed here. The
        // caller gets no signal, and any units already added stay in the cart.
        try {
            List<ProductOptionEntity> options = newProduct.getOptions();
            // With options and a quantity above 1, the old line is dropped and the new product is
            // split into single-unit lines appended at the end. A quantity of 1, or a product
            // without options, replaces the line in place. With options and a quantity of 0 or
            // less, nothing changes.
            if(options!=null && options.size()>0){
                //有选项且数量大于1时，按数量逐个重新加入
                if(newProduct.getQty()>1){
                    // If the old key is missing, this throws before anything is added.
                    removeProductFromCart(shopId,oldProduct.getLocalProductKey());
                    addOptionsProductToCart(newProduct);
                }else if(newProduct.getQty()==1){
                    replaceProductInCart(oldProduct,newProduct);
                }
            }else{
                replaceProductInCart(oldProduct,newProduct);
            }
        } catch (NoSuchElementException e) {
        }
    }

    //在原来的位置替换商品，保持购物车顺序
    private static void replaceProductInCart(ProductEntity oldProduct, ProductEntity newProduct){
        // containsValue compares with ProductEntity's equals, while the position search below
        // matches by local key.
        if(productsInCart.containsValue(oldProduct)){
            List<ProductEntity> list=new ArrayList<>(productsInCart.values());
            int index=-1;
            for(int i=0;i<list.size();i++){
                if(list.get(i).getLocalProductKey().equals(oldProduct.getLocalProductKey())){
                    index=i;
                    break;
                }
            }
            // When no key matches, the list stays as it was and the map is rebuilt unchanged.
            if(index!=-1){
                list.remove(index);
                list.add(index,newProduct);
            }
            // Rebuilding the map from the list keeps the new line in the old line's position; a
            // plain put of a new key into a LinkedHashMap would append it at the end.
            clearCart();
            for(ProductEntity product:list){
                productsInCart.put(product.getLocalProductKey(),product);
            }
        }
    }

    public static boolean isProductInCart(String productKey){
        return productsInCart.containsKey(productKey);
    }

    public static Map<String, ProductEntity> getProductsInCart(int shopId){
        // Without server data the sync step is skipped, but discounts and validation still run.
        return getProductsInCart(shopId, null);
    }

    /**
     * 获取购物车信息
     *  1：同步本地购物车和后台购物车信息
     *  2：处理跟活动相关的优惠
     *  3：买指定数量==>当到达要求的数量后，将余下的商品置原价
     *  4：修正商品超过或者在购物车的数量为0
     */
    public static Map<String,ProductEntity> getProductsInCart(int shopId, List<ProductCategoryEntity> originalData){
        if(isInNewShop(shopId)){
            clearCartWithSave();
            mShopId=shopId;
        }
        List<ProductEntity> list=new ArrayList<>(productsInCart.values());
        //根据后台数据更新本地购物车数据
        if(list.size()>0 && originalData!=null && originalData.size()>0) {
            // Each cart line is matched by product id against every product in every category. The
            // branches below either refresh the line from the server product or zero it, and
            // zeroed lines are removed by checkValidProducts at the end. cartProduct is the same
            // object the map holds, so setQty(0) takes effect in the cart itself.
            for (ProductEntity cartProduct : list) {
                for (ProductCategoryEntity pcEntity : originalData) {
                    for (ProductEntity product : pcEntity.getProducts()) {
                        if (cartProduct.getProductId() == product.getProductId()) {
                            //判断条件2，当购物车里的商品有选项，除了判断Id相同还要比较每个option的值，若option不符合要求，则商品数量设置为0，购物车中去除，若符合要求，更新购物车中的商品信息
                            if (cartProduct.getOptions() != null && cartProduct.getOptions().size() > 0) {
                                boolean addToCart = true;
                                // Options match only when both lists have the same size and each
                                // pair at the same index passes hasSameOptions, so their order
                                // matters. A null server list or a size difference zeroes the
                                // line.
                                if (product.getOptions() != null && cartProduct.getOptions().size() == product.getOptions().size()) {
                                    for (int i = 0; i < cartProduct.getOptions().size(); i++) {
                                        ProductOptionEntity optionInCart = cartProduct.getOptions().get(i);
                                        ProductOptionEntity option = product.getOptions().get(i);
                                        if (!optionInCart.hasSameOptions(option)) {
                                            //从购物车中去除商品
                                            cartProduct.setQty(0);
                                            addToCart = false;
                                            break;
                                        }
                                    }
                                    //更新购物车中的商品信息
                                    if (addToCart) {
                                        // The refreshed line takes the server data but keeps the
                                        // cart's quantity, key and option selections. The loop
                                        // then goes on through the same category instead of
                                        // breaking.
                                        ProductEntity productValid = CloneUtil.deepCopy(product, ProductEntity.class);
                                        productValid.setQty(cartProduct.getQty());
                                        productValid.setLocalProductKey(cartProduct.getLocalProductKey());
                                        productValid.setOptions(cartProduct.getOptions());
                                        // The three-argument replace swaps only while the key
                                        // still maps to a value equal to cartProduct, so a later
                                        // id match for a line that was already refreshed leaves it
                                        // as it is.
                                        productsInCart.replace(cartProduct.getLocalProductKey(), cartProduct, productValid);
                                    }
                                    //继续在该分类中查找同ID的商品
                                    continue;
                                } else {
                                    //从购物车中去除商品
                                    cartProduct.setQty(0);
                                }

                            } else if (product.getOptions() != null && product.getOptions().size() > 0) {
                                //本地的没有选项，后台的有 ，从购物车中去除商品
                                cartProduct.setQty(0);
                            } else {
                                //本地和后台都没有选项，直接更新购物车中的商品信息
                                ProductEntity productValid = CloneUtil.deepCopy(product, ProductEntity.class);
                                productValid.setQty(cartProduct.getQty());
                                productValid.setLocalProductKey(cartProduct.getLocalProductKey());
                                productsInCart.replace(cartProduct.getLocalProductKey(), cartProduct, productValid);
                            }
                            // After any other outcome, the search stops in this category but goes
                            // on in the next one.
                            break;
                        }
                    }
                }
            }
        }
        // The discounts below go on the objects that the cart now holds.
        list = new ArrayList<>(productsInCart.values());
        //只筛选出打了折的商品，并按折扣差价升序排列
        List<ProductEntity> productsOnDiscount = list.stream().filter(item -> item.getmOrgPrice() - item.getPrice() != 0.0f).sorted(Comparator.comparing(item -> item.getmOrgPrice() - item.getPrice())).collect(Collectors.toList());
        // productsOnDiscount holds the lines whose price differs from mOrgPrice, with the smallest
        // difference first, so the order-wide budget below goes to the smallest discounts first.
        // The map is keyed by product id, so all lines of one product share one remaining-times
        // counter: once one line uses it up, later lines of that product get 0 discounted units.
        Map<Integer,Integer> discountProductIdTimesMap =new HashMap<>(); //更新活动限制的商品数量为map {productId：discount_limited_time}
        //set the limited quantity max limit
        for(ProductEntity product:list){
            // Each put overwrites any earlier one, leaving one entry per product id.
            discountProductIdTimesMap.put(product.getProductId(),product.getDiscountLimitedTimes());
        }
        // An order limit of 0 is read as no limit and replaced by 99999.
        int discountOrderLimitTimes= PreferenceEntity.mOrderLimitTimes==0?99999:PreferenceEntity.mOrderLimitTimes; //更新活动限制的单子的数量
        for (ProductEntity product:productsOnDiscount){
            int productDiscountTimes =discountProductIdTimesMap.getOrDefault(product.getProductId(), product.getDiscountLimitedTimes());
            // A product whose own discountLimitedTimes is 0 gets 999 discounted units, whatever
            // its counter holds; otherwise the shared counter applies.
            productDiscountTimes=product.getDiscountLimitedTimes()==0?999:productDiscountTimes;
            // Special lines also draw on the order-wide budget, taking min(qty,
            // productDiscountTimes) from it. When the budget is short, productDiscountTimes is cut
            // to what is left and the budget drops to 0. Example: with a budget of 3, special line
            // A with qty 2 and limit 5 leaves 1. Special line B with qty 4 and limit 4 then gets
            // only 1 discounted unit.
            if(product.getIsSpecial()==1){
                if(product.getQty()>=productDiscountTimes){
                    if(discountOrderLimitTimes-productDiscountTimes>=0) discountOrderLimitTimes=discountOrderLimitTimes-productDiscountTimes;
                    else {
                        discountProductIdTimesMap.put(product.getProductId(), discountOrderLimitTimes);
                        productDiscountTimes= discountOrderLimitTimes;
                        discountOrderLimitTimes = 0;
                    }
                }else{//销售总量的限制
                    if(discountOrderLimitTimes-product.getQty()>=0) discountOrderLimitTimes=discountOrderLimitTimes-product.getQty();
                    else {
                        discountProductIdTimesMap.put(product.getProductId(), discountOrderLimitTimes);
                        productDiscountTimes= discountOrderLimitTimes;
                        discountOrderLimitTimes = 0;
                    }
                }
            }
            // Example: price 8, mOrgPrice 10, qty 3, 2 discounted times and no options.
            // discountSum is (10-8)*2 = 4, 2 units are discounted, and rowTotal is 8*2 + 10*1 + 0
            // = 26.
            if(product.getQty()>=productDiscountTimes){
                int notDiscountQty=product.getQty()-productDiscountTimes;
                product.setDiscountSum((product.getmOrgPrice()-product.getPrice())* productDiscountTimes);
                product.setDiscountSelectedQty(productDiscountTimes);
                // The option price is added once for the line, not multiplied by qty.
                product.setRowTotal(product.getPrice()*productDiscountTimes+product.getmOrgPrice()*notDiscountQty+getOptionPrice(product));
                //折扣次数已用完，余量更新为0
                discountProductIdTimesMap.replace(product.getProductId(),0);

            }else{//全部数量都享受折扣，扣减剩余的折扣次数
                // Every unit is discounted. Only discountSum, discountSelectedQty and the shared
                // counter, which drops by qty, change here.
                product.setDiscountSum((product.getmOrgPrice()-product.getPrice())*product.getQty());
                product.setDiscountSelectedQty(product.getQty());
                discountProductIdTimesMap.replace(product.getProductId(),discountProductIdTimesMap.get(product.getProductId())-product.getQty());
            }
        }
        // Ends by dropping zero-quantity lines, including those zeroed by the sync, and clamping
        // over-limit lines; the live map is returned.
        return checkValidProducts();
    }

    //更新选项里的价格
    private static float getOptionPrice(ProductEntity product) {
        // Sums qty * price over the checked items (check == 1) of every option. No options gives
        // 0, and options with null or empty item lists add nothing. Example: checked items of 2 x
        // 1.5 and 1 x 0.5 give 3.5.
        float priceOptionTotal=0.0f;
        List<ProductOptionEntity> optionList = product.getOptions();
        if (optionList == null) return priceOptionTotal;
        for (ProductOptionEntity optionEntity:optionList) {
            List<ProductOptionEntity.OptionItemEntity> option = optionEntity.getItems();
            boolean isOptionSelect=option!=null && option.size()>0;
            if(isOptionSelect){
                for(ProductOptionEntity.OptionItemEntity item:option) {
                    if(item.getCheck()==1){
                        priceOptionTotal=priceOptionTotal+item.getQty()*item.getPrice();
                    }
                }
            }
        }
        return priceOptionTotal;
    }



    //判断是否有效的商品，数量为0的在购物车中去除，超过限购数量的修正为最大数量
    public static Map<String, ProductEntity> checkValidProducts(){
        // Keys are collected first and removed after the loop, because removing from the map while
        // iterating its values would throw ConcurrentModificationException.
        List<String> invalidProductKey = new ArrayList<>();
        for(ProductEntity product:productsInCart.values()){
            if(product.getQty() == 0){
                invalidProductKey.add(product.getLocalProductKey());
            }
            // Lines above a nonzero max are clamped to max and flagged overLimit; a max of 0 means
            // no limit.
            if(product.getMax()!=0 &&product.getQty()>product.getMax()){
                product.setQty(product.getMax());
                product.setOverLimit(true);
            }
        }
        if(invalidProductKey.size()>0){
            for(String productKey:invalidProductKey){
                removeProductFromCart(mShopId,productKey);
            }
        }
        // Returns the cart map itself, not a copy, so changes made through it change the cart.
        return productsInCart;
    }

    /**
     * 把旧的的数据作为主数据，
     *
     * @param shopId
     * @param oldProducts
     * @param originalData
     */
    public static void orderAgain(int shopId,List<ProductEntity> oldProducts,List<ProductEntity> originalData){
        // Switches to shopId directly and empties the cart without saving it, unlike the
        // isInNewShop path.
        mShopId =  shopId;
        productsInCart.clear();
        // These maps are scratch lookups, cleared before each use and again at the end.
        Map<Integer, ProductEntity> oldProductMapById = new HashMap<>();
        Map<String, ProductOptionEntity> oldProOptionMapByTitle = new HashMap<>();
        Map<String, ProductOptionEntity.OptionItemEntity> oldProOptionMapByItemTitle = new HashMap<>();
        // Any exception stops the rebuild and only prints a stack trace. Lines already put stay in
        // the cart, and the rest are dropped.
        try {
            for (ProductEntity productEntity : oldProducts) {
                // If oldProducts has duplicate ids, the last one kept wins.
                oldProductMapById.put(productEntity.getProductId(), productEntity);
            }
            // Lines are built in originalData order, and ids missing from oldProducts are skipped.
            // Each line copies the old product but takes its quantity from originalData.
            for (ProductEntity dataProduct : originalData) {
                ProductEntity oldProduct = oldProductMapById.get(dataProduct.getProductId());
                if (oldProduct == null) {
                    continue;
                }
                ProductEntity productEntity = CloneUtil.deepCopy(oldProduct, ProductEntity.class);
                productEntity.setQty(dataProduct.getQty());
                List<ProductOptionEntity> oldOptions = dataProduct.getOptions();
                List<ProductOptionEntity> newOptions = productEntity.getOptions();
                // Here oldOptions comes from originalData and newOptions from the copy of the old
                // product. Selections are carried over only when both lists are non-empty.
                boolean isBothOptionExist = oldOptions != null && oldOptions.size() > 0 && newOptions != null && newOptions.size() > 0;
                if (isBothOptionExist) {
                    productEntity.initLocalProductKey();//通过新的options，来初始化本地的productKey
                    oldProOptionMapByTitle.clear();
                    // Options are paired by label and then items by name; labels or names without
                    // a match are skipped.
                    for (ProductOptionEntity newProOptionEntity : newOptions) {
                        oldProOptionMapByTitle.put(newProOptionEntity.getLabel(), newProOptionEntity);
                    }
                    for (ProductOptionEntity oldProOptionEntity : oldOptions) {
                        ProductOptionEntity newProOptionEntity = oldProOptionMapByTitle.get(oldProOptionEntity.getLabel());
                        if (newProOptionEntity == null) {
                            continue;
                        }
                        List<ProductOptionEntity.OptionItemEntity> oldProOptionItems = oldProOptionEntity.getItems();
                        List<ProductOptionEntity.OptionItemEntity> newProOptionItems = newProOptionEntity.getItems();
                        if (newProOptionItems == null || newProOptionItems.size() == 0 || oldProOptionItems == null || oldProOptionItems.size() == 0) {
                            continue;
                        }
                        oldProOptionMapByItemTitle.clear();
                        for (ProductOptionEntity.OptionItemEntity newProOptionItem : newProOptionItems) {
                            oldProOptionMapByItemTitle.put(newProOptionItem.getName(), newProOptionItem);
                        }
                        for (ProductOptionEntity.OptionItemEntity oldProOptionsItem : oldProOptionItems) {
                            ProductOptionEntity.OptionItemEntity newProOptionItem =
                                    oldProOptionMapByItemTitle.get(oldProOptionsItem.getName());
                            if (newProOptionItem == null) {
                                continue;
                            }
                            // Matching items in the copy are marked checked and take their
                            // quantity from originalData.
                            newProOptionItem.setCheck(1);
                            newProOptionItem.setQty(oldProOptionsItem.getQty());
                        }

                    }
                }
                // Lines with the same local key overwrite each other. A product without both
                // option lists keeps the key it was copied with.
                productsInCart.put(productEntity.getLocalProductKey(), productEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        oldProductMapById.clear();
        oldProOptionMapByTitle.clear();
        oldProOptionMapByItemTitle.clear();
    }
}
