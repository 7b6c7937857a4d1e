// Part of the stand-in for the Velvoro app's back end (stubs/server): checkout, i.e. pricing a
// cart (cart/calculate) and the coupons and promotion codes that apply to it (user/coupons/list/v2,
// user/coupons/list/group, promo/validate/coupons).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Coupons are defined in the seed's "coupons" ({code, code_type, discount_group, discount_type
 * "integer" (dollars) or "percent", amount, min_subtotal, shop_ids, shipping_types,
 * new_customers_only, start_date, end_date, texts}). A "coupon_code" is used from the user's own
 * coupons ("user_coupons", each used once); a "promotion_code" is public. At most one coupon of a
 * discount group applies to a cart ("member_discount" only for members), and the discounts never
 * exceed the subtotal. The cart priced last for a user and shop is kept under its cart_id, which
 * place_order reads back.
 */
public final class CheckoutRoutes {
    private CheckoutRoutes() {
    }

    /** The discount groups a cart can combine, in the order the app shows them. */
    static final List<String> GROUPS = Arrays.asList("normal_discount", "member_discount", "overlap_discount");
    static final Map<String, String> GROUP_DESC = new LinkedHashMap<>();

    static {
        GROUP_DESC.put("normal_discount", "Coupons");
        GROUP_DESC.put("member_discount", "Member coupons");
        GROUP_DESC.put("overlap_discount", "Coupons that stack");
    }

    static void register(StandInServer s) {
        s.route("POST", "cart/calculate", CheckoutRoutes::calculate);
        s.route("GET", "user/coupons/list/v2", CheckoutRoutes::couponList);
        s.route("GET", "user/coupons/list/group", CheckoutRoutes::couponGroups);
        s.route("POST", "promo/validate/coupons", CheckoutRoutes::validateCoupons);
    }

    // ---- the cart ----

    /**
     * The app's cart lines (ProductEntity JSON) priced again from the shop's menu, as place_order
     * does: each line with its price, options (the choices checked), qty, row_total and
     * org_row_total. ERR0301 without lines, ERR0302 for a product the menu doesn't sell for the
     * shipping type, ERR0304 for option choices outside an option's min/max.
     */
    static List<JsonObject> lines(JsonObject shop, String items, String shipping) {
        JsonArray posted = PaymentRoutes.parseArray(items);
        if (posted.size() == 0) throw new ApiError(ApiError.NO_ITEMS);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : posted) {
            JsonObject item = e.getAsJsonObject();
            int productId = Json.integer(item, "product_id", 0);
            JsonObject p = null;
            for (JsonObject m : Store.products(shop)) if (m.get("product_id").getAsInt() == productId) p = m;
            if (p == null || Json.integer(p, "stock", -1) == 0 || !Store.offers(p, shipping)) throw new ApiError(ApiError.ITEM_NOT_FOUND);
            JsonArray options = PaymentRoutes.chosenOptions(p, item);
            double unit = Json.num(p, "price", 0), extra = 0;
            for (JsonElement o : options) {
                for (JsonObject i : Json.objects(o.getAsJsonObject(), "items")) if (Json.integer(i, "checked", 0) == 1) extra += Json.num(i, "price", 0);
            }
            int qty = Math.max(1, Json.integer(item, "qty", 1));
            JsonObject line = Json.pick(p, "product_id", "product_name", "product_image", "price", "org_price");
            line.addProperty("qty", qty);
            line.addProperty("row_total", Json.round2((unit + extra) * qty));
            line.addProperty("org_row_total", Json.round2((Math.max(unit, Json.num(p, "org_price", 0)) + extra) * qty));
            line.add("options", options);
            line.addProperty("note", Json.str(item, "note", ""));
            out.add(line);
        }
        return out;
    }

    static double sum(List<JsonObject> lines, String key) {
        double total = 0;
        for (JsonObject l : lines) total += Json.num(l, key, 0);
        return Json.round2(total);
    }

    /** The user's cart at a shop, made on first use. */
    static JsonObject cart(Store st, int cid, int shopId) {
        return st.carts.computeIfAbsent(cid + ":" + shopId, k -> {
            JsonObject c = new JsonObject();
            c.addProperty("cart_id", "cart_" + st.token(8));
            c.addProperty("cid", cid);
            c.addProperty("shop_id", shopId);
            c.addProperty("codes", "");
            return c;
        });
    }

    /** The cart with this id if it is the user's at this shop, else null. */
    static JsonObject cartById(Store st, String cartId, int cid, int shopId) {
        JsonObject c = st.carts.get(cid + ":" + shopId);
        return c != null && Json.str(c, "cart_id", "").equals(cartId) ? c : null;
    }

    /**
     * Prices the cart (ConfirmCartPriceEntity): the lines again from the menu; the delivery fee to
     * the address (none for pick-up); the coupons: those posted in promo_codes, or with auto_match
     * 1 and none posted the user's best ones, plus the code promo/validate accepted for this cart,
     * each checked again (one that no longer applies is left out); tax on the subtotal and the fee
     * (the shop's tax_rate); grand_total without tips and payment fee, which the app adds. A user
     * who is not a member is offered the membership on sale ("membership"), open when the app
     * ticks it (open_membership 1, or its member_product_id): then its price is in grand_total,
     * member coupons apply, and place_order with this cart_id bills it. The
     * payment types are the shop's, the city's wallets when enabled and bvcadt when the app can
     * (bvc_spt 1); a saved, unexpired card makes card payment the default, charged without
     * asking (is_support_express_payment). place.status 0 with its error when the order can't
     * be placed: below the shop's minimum, or an address the shop doesn't deliver to.
     */
    static Object calculate(Request r) {
        Store st = r.store;
        JsonObject shop = st.shop(r.requiredInt("shop_id"));
        if (shop == null) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        int shopId = shop.get("mid").getAsInt(), cityId = Json.integer(shop, "city_id", 0);
        String shipping = r.param("shipping_type", "delivery");
        int cid = r.user == null ? 0 : r.cid();
        List<JsonObject> lines = lines(shop, r.param("product_items", ""), shipping);
        double subtotal = sum(lines, "row_total"), orgSubtotal = sum(lines, "org_row_total");

        String error = null;
        double km = 0, fee = 0;
        String eta = "";
        if (shipping.equals("delivery")) {
            double[] to = st.geocode(r.param("address"));
            if (to == null) {
                error = "Choose a delivery address";
            } else {
                km = Json.round2(Store.km(Json.num(shop, "lat", 0), Json.num(shop, "lon", 0), to[0], to[1]));
                fee = ExpressRoutes.fee(st, shop, km);
                if (km > Json.num(shop, "delivery_km", Double.MAX_VALUE)) error = "This kitchen doesn't deliver to your address";
            }
            LocalDateTime ready = st.now().plusMinutes(Json.integer(shop, "cooking_minutes", 0));
            eta = ready.plusMinutes((long) Math.ceil(km * 3)).format(DateTimeFormatter.ofPattern("HH:mm"));
        }
        double min = Json.num(shop, "min_amount", 0);
        if (error == null && subtotal < min) error = "The minimum order is $" + StartRoutes.money(min);

        List<String> codes = codes(r.param("promo_codes", ""));
        JsonObject cart = cid == 0 ? null : cart(st, cid, shopId);
        // The membership on sale is offered to a user who is not a member; ticked, the cart buys it.
        JsonObject offer = cart == null || member(st, cid, 0) ? null : st.data.getAsJsonObject("membership_product");
        boolean joining = offer != null && (r.intParam("open_membership", 0) == 1
                || r.intParam("member_product_id", 0) == Json.integer(offer, "membership_product_id", 0));
        if (cart != null) {
            if (joining) cart.add("membership", offer);
            else cart.remove("membership");
            if (codes.isEmpty() && r.intParam("auto_match", 0) == 1) codes = bestCodes(st, cid, shop, shipping, subtotal);
            String promo = Json.str(cart, "promo");
            if (promo != null && !containsCode(codes, promo)) codes.add(promo);
        }
        Applied applied = apply(st, cid, shop, shipping, subtotal, codes, false);

        double rate = Json.num(shop, "tax_rate", 0);
        double tax = Json.round2(Json.round2(subtotal * rate) + Json.round2(fee * rate));
        double memberFee = joining ? Json.num(offer, "price", 0) : 0;
        double grand = Json.round2(Math.max(0, subtotal - applied.total) + tax + fee + memberFee);

        JsonObject summary = new JsonObject();
        summary.addProperty("subtotal", subtotal);
        summary.addProperty("org_subtotal", orgSubtotal);
        summary.addProperty("discount", applied.total);
        summary.addProperty("discount_desc", applied.count == 0 ? "" : applied.count == 1 ? "1 coupon applied" : applied.count + " coupons applied");
        summary.addProperty("tax", tax);
        summary.addProperty("shipping_fee", fee);
        summary.addProperty("org_shipping_fee", fee);
        summary.addProperty("distance", km);
        summary.addProperty("service_fee", 0);
        summary.addProperty("service_fee_desc", "");
        summary.addProperty("grand_total", grand);
        summary.addProperty("membership_desc", joining ? "Includes " + Json.str(offer, "title") + " $" + StartRoutes.money(memberFee) : "");

        JsonObject place = new JsonObject();
        place.addProperty("status", error == null ? 1 : 0);
        place.addProperty("error", error == null ? "" : error);
        place.addProperty("codes", String.join(",", applied.codes));
        place.addProperty("check_price", subtotal);

        JsonObject delivery = new JsonObject();
        delivery.addProperty("expectant_delivered_at", eta);

        JsonObject out = new JsonObject();
        out.add("payment_types", paymentTypes(st, cid, shop, cityId, r.intParam("bvc_spt", 0) == 1));
        out.add("products", Json.array(lines));
        if (cart != null) {
            cart.addProperty("codes", String.join(",", applied.codes));
            cart.addProperty("shipping_type", shipping);
            out.addProperty("cart_id", Json.str(cart, "cart_id"));
        }
        out.add("summary", summary);
        out.add("delivery", delivery);
        out.add("place", place);
        out.add("discount", cid == 0 ? null : applied.discountJson());
        out.addProperty("enable_tips", shipping.equals("delivery") ? 1 : 0);
        out.add("membership", offer == null ? null : membershipJson(offer, joining));
        out.add("membership_coupons", new JsonArray());
        return out;
    }

    /** The membership product as the checkout's card shows it (MembershipBean), ticked when open. */
    static JsonObject membershipJson(JsonObject product, boolean open) {
        JsonObject m = Json.pick(product, "title", "desc", "desc_url", "price", "org_price", "membership_product_id");
        m.addProperty("open", open ? 1 : 0);
        m.addProperty("content", Json.integer(product, "days", 0) + " days from the day this order is paid");
        m.addProperty("price_desc", "");
        return m;
    }

    /** Whether the user is a member, or buys the membership with the cart at this shop (0: no cart). */
    static boolean member(Store st, int cid, int shopId) {
        JsonObject cart = st.carts.get(cid + ":" + shopId);
        return Json.integer(MemberRoutes.member(st, cid), "member_status", 0) == 1 || (cart != null && Json.has(cart, "membership"));
    }

    /** ConfirmPaymentTypes of a shop for the user: payment_type, payment_fee, is_default, card. */
    static JsonArray paymentTypes(Store st, int cid, JsonObject shop, int cityId, boolean bvc) {
        List<String> types = new ArrayList<>();
        for (JsonElement e : Json.arr(shop, "supported_payment_methods")) types.add(e.getAsString());
        if (Json.integer(st.settings(cityId), "digital_wallet_enabled", 0) == 1) types.addAll(Arrays.asList("wxpay", "alipay"));
        if (bvc) types.add("bvcadt");
        JsonObject card = cid == 0 ? null : PaymentRoutes.defaultCard(st, cid);
        JsonArray out = new JsonArray();
        for (String type : types) {
            JsonObject t = new JsonObject();
            t.addProperty("payment_type", type);
            t.addProperty("payment_fee", PaymentRoutes.paymentFee(st, cityId, type));
            boolean cardPay = type.equals("onlinepay") && card != null;
            t.addProperty("is_default", cardPay ? 1 : 0);
            t.addProperty("is_support_express_payment", cardPay ? 1 : 0);
            if (cardPay) {
                JsonObject c = new JsonObject();
                String no = Json.str(card, "card_no");
                c.addProperty("brand", Json.str(card, "type"));
                c.addProperty("last4", no.substring(no.length() - 4));
                c.addProperty("exp_month", Integer.parseInt(Json.str(card, "expiry_month")));
                c.addProperty("exp_year", Integer.parseInt(Json.str(card, "expiry_year")));
                t.add("card", c);
            }
            out.add(t);
        }
        return out;
    }

    // ---- coupons ----

    static List<String> codes(String commaList) {
        List<String> out = new ArrayList<>();
        for (String c : commaList.split(",")) if (!c.trim().isEmpty() && !containsCode(out, c.trim())) out.add(c.trim());
        return out;
    }

    static boolean containsCode(List<String> codes, String code) {
        for (String c : codes) if (c.equalsIgnoreCase(code)) return true;
        return false;
    }

    /** The seed's definition of a code (any case), or null. */
    static JsonObject definition(Store st, String code) {
        for (JsonObject d : st.seed("coupons")) if (Json.str(d, "code", "").equalsIgnoreCase(code)) return d;
        return null;
    }

    /** The user's unused coupon of this code, or null. */
    static JsonObject owned(Store st, int cid, String code) {
        for (JsonObject c : st.userCoupons) {
            if (Json.integer(c, "cid", 0) == cid && Json.integer(c, "used", 0) == 0 && Json.str(c, "code", "").equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    static boolean live(Store st, JsonObject def) {
        String now = st.nowText();
        return Json.str(def, "start_date", "").compareTo(now) <= 0 && Json.str(def, "end_date", "9999").compareTo(now) >= 0;
    }

    static boolean forShop(JsonObject def, int shopId) {
        return Json.arr(def, "shop_ids").size() == 0 || Json.containsInt(def, "shop_ids", shopId);
    }

    /**
     * Why a coupon can't be used on this cart, or null when it can: unknown, ended or not begun,
     * another shop, another shipping type, below its minimum, for new customers, for members, or
     * (a user's coupon) not among the user's unused coupons.
     */
    static String refusal(Store st, JsonObject def, int cid, JsonObject shop, String shipping, double subtotal) {
        if (def == null) return "This promo code doesn't exist";
        String code = Json.str(def, "code");
        if (!live(st, def)) return "The promo code " + code + " has ended";
        if (!forShop(def, shop.get("mid").getAsInt())) return code + " can't be used at " + Json.str(shop, "name");
        if (Json.arr(def, "shipping_types").size() > 0 && !Json.containsStr(def, "shipping_types", shipping)) {
            return code + " is not for " + (shipping.equals("pickup") ? "pick-up" : shipping) + " orders";
        }
        double min = Json.num(def, "min_subtotal", 0);
        if (subtotal < min) return code + " needs an order of $" + StartRoutes.money(min) + " or more";
        if (Json.bool(def, "new_customers_only") && !st.ordersOf(cid).isEmpty()) return code + " is for a first order";
        if (Json.str(def, "discount_group", "").equals("member_discount") && !member(st, cid, shop.get("mid").getAsInt())) {
            return code + " is for members";
        }
        if (Json.str(def, "code_type", "").equals("coupon_code") && owned(st, cid, code) == null) return code + " is not among your coupons";
        return null;
    }

    /** The discount a coupon gives on a subtotal: its dollars, or its percent, at most the subtotal. */
    static double amount(JsonObject def, double subtotal) {
        double a = Json.num(def, "amount", 0);
        double d = Json.str(def, "discount_type", "").equals("percent") ? subtotal * a / 100 : a;
        return Json.round2(Math.min(d, subtotal));
    }

    /** A coupon as CouponEntity reads it, with its id (the user's coupon's, else the definition's). */
    static JsonObject couponJson(Store st, JsonObject def, JsonObject owned, double subtotal) {
        JsonObject c = Json.pick(def, "code", "title", "event", "discount_desc", "discount_type", "start_date", "end_date",
                "rule_desc", "code_type", "discount_group");
        c.addProperty("id", owned != null ? Json.integer(owned, "id", 0) : Json.integer(def, "id", 0));
        c.addProperty("amount", StartRoutes.money(Json.num(def, "amount", 0)).replace(".00", ""));
        c.addProperty("actual_amount", amount(def, subtotal));
        c.addProperty("used", owned != null ? Json.integer(owned, "used", 0) : 0);
        c.addProperty("code_img", "");
        JsonArray shops = Json.arr(def, "shop_ids");
        c.addProperty("shop_id", shops.size() == 1 ? shops.get(0).getAsInt() : 0);
        List<String> ids = new ArrayList<>();
        for (JsonElement e : shops) ids.add(e.getAsString());
        c.addProperty("shop_ids", String.join(",", ids));
        c.addProperty("valid", 1);
        return c;
    }

    /** A coupon applied to a cart, as PromoEntity reads it. */
    static JsonObject promoJson(Store st, JsonObject def, int cid, double discount) {
        JsonObject p = new JsonObject();
        p.addProperty("type", Json.str(def, "discount_type"));
        p.addProperty("discount", Json.num(def, "amount", 0));
        p.addProperty("desc", Json.str(def, "title"));
        p.addProperty("amount_desc", "-$" + StartRoutes.money(discount));
        JsonObject coupon = couponJson(st, def, owned(st, cid, Json.str(def, "code")), 0);
        coupon.addProperty("actual_amount", discount);
        p.add("coupon", coupon);
        p.addProperty("mCode", Json.str(def, "code"));
        p.addProperty("valid", 1);
        return p;
    }

    /** Coupons applied to a cart: by group, the codes, their count and total. */
    static final class Applied {
        final Map<String, JsonArray> groups = new LinkedHashMap<>();
        final List<String> codes = new ArrayList<>();
        final List<JsonObject> definitions = new ArrayList<>();
        double total;
        int count;

        Applied() {
            for (String g : GROUPS) groups.put(g, new JsonArray());
        }

        /** ConfirmDiscountEntity. */
        JsonObject discountJson() {
            JsonObject d = new JsonObject();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) d.add(g.getKey(), g.getValue());
            return d;
        }
    }

    /**
     * Applies codes in order to a cart, one per discount group, the total at most the subtotal.
     * strict: a code that can't be used is refused with its reason (ApiError); otherwise it is
     * left out.
     */
    static Applied apply(Store st, int cid, JsonObject shop, String shipping, double subtotal, List<String> codes, boolean strict) {
        Applied a = new Applied();
        for (String code : codes) {
            JsonObject def = definition(st, code);
            String why = refusal(st, def, cid, shop, shipping, subtotal);
            String group = def == null ? null : Json.str(def, "discount_group", "normal_discount");
            if (why == null && a.groups.get(group).size() > 0) why = "Only one coupon of a kind can be used: " + code;
            if (why != null) {
                if (strict) throw new ApiError(why);
                continue;
            }
            double d = Json.round2(Math.min(amount(def, subtotal), subtotal - a.total));
            a.groups.get(group).add(promoJson(st, def, cid, d));
            a.codes.add(Json.str(def, "code"));
            a.definitions.add(def);
            a.total = Json.round2(a.total + d);
            a.count++;
        }
        return a;
    }

    /** The user's own coupons that give the most on this cart, the best one of each group. */
    static List<String> bestCodes(Store st, int cid, JsonObject shop, String shipping, double subtotal) {
        List<String> out = new ArrayList<>();
        for (String group : GROUPS) {
            JsonObject best = null;
            for (JsonObject c : st.userCoupons) {
                if (Json.integer(c, "cid", 0) != cid || Json.integer(c, "used", 0) != 0) continue;
                JsonObject def = definition(st, Json.str(c, "code", ""));
                if (def == null || !group.equals(Json.str(def, "discount_group")) || refusal(st, def, cid, shop, shipping, subtotal) != null) continue;
                if (best == null || amount(def, subtotal) > amount(best, subtotal)) best = def;
            }
            if (best != null) out.add(Json.str(best, "code"));
        }
        return out;
    }

    /** Marks the user's coupons of an order's codes used. */
    static void useCoupons(Store st, int cid, List<String> codes) {
        for (String code : codes) {
            JsonObject c = owned(st, cid, code);
            if (c != null) c.addProperty("used", 1);
        }
    }

    /**
     * A page of coupons (List&lt;CouponEntity&gt;). code_type "coupon_code": the user's own,
     * unused and live for used=0, used or ended for used=1; "promotion_code": the public codes
     * live now the user may use. Either narrowed to a shop (shop_id &gt; 0) and shipping type when
     * given; paged by offset and limit.
     */
    static Object couponList(Request r) {
        Store st = r.store;
        int cid = r.cid(), shopId = r.intParam("shop_id", 0), used = r.intParam("used", 0);
        String type = r.param("code_type", "coupon_code"), shipping = r.param("shipping_type", "");
        List<JsonObject> out = new ArrayList<>();
        if (type.equals("promotion_code")) {
            for (JsonObject def : st.seed("coupons")) {
                if (!"promotion_code".equals(Json.str(def, "code_type")) || !live(st, def)) continue;
                if (Json.bool(def, "new_customers_only") && !st.ordersOf(cid).isEmpty()) continue;
                if (fits(def, shopId, shipping)) out.add(couponJson(st, def, null, 0));
            }
        } else {
            for (JsonObject c : st.userCoupons) {
                if (Json.integer(c, "cid", 0) != cid) continue;
                JsonObject def = definition(st, Json.str(c, "code", ""));
                if (def == null || !fits(def, shopId, shipping)) continue;
                boolean usable = Json.integer(c, "used", 0) == 0 && live(st, def);
                if (usable == (used == 0)) out.add(couponJson(st, def, c, 0));
            }
        }
        out.sort(Comparator.comparing((JsonObject c) -> Json.str(c, "end_date", "")));
        int offset = Math.max(0, r.intParam("offset", 0)), limit = r.intParam("limit", 100);
        return Json.array(out.subList(Math.min(offset, out.size()), Math.min(out.size(), offset + Math.max(0, limit))));
    }

    static boolean fits(JsonObject def, int shopId, String shipping) {
        if (shopId > 0 && !forShop(def, shopId)) return false;
        return shipping.isEmpty() || Json.arr(def, "shipping_types").size() == 0 || Json.containsStr(def, "shipping_types", shipping);
    }

    /**
     * The user's unused, live coupons by discount group ({discount_group, desc, coupons}), for a
     * shop and shipping type when given; a promo_code typed in joins its group, after a check
     * that it exists and is live (else its error).
     */
    static Object couponGroups(Request r) {
        Store st = r.store;
        int cid = r.cid(), shopId = r.intParam("shop_id", 0);
        String shipping = r.param("shipping_type", ""), typed = r.param("promo_code", "").trim();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (String g : GROUPS) groups.put(g, new JsonArray());
        for (JsonObject c : st.userCoupons) {
            if (Json.integer(c, "cid", 0) != cid || Json.integer(c, "used", 0) != 0) continue;
            JsonObject def = definition(st, Json.str(c, "code", ""));
            if (def != null && live(st, def) && fits(def, shopId, shipping)) groups.get(Json.str(def, "discount_group")).add(couponJson(st, def, c, 0));
        }
        if (!typed.isEmpty()) {
            JsonObject def = definition(st, typed);
            if (def == null) throw new ApiError("The promo code " + typed.toUpperCase(Locale.ROOT) + " doesn't exist");
            if (!live(st, def)) throw new ApiError("The promo code " + Json.str(def, "code") + " has ended");
            if (!"promotion_code".equals(Json.str(def, "code_type"))) throw new ApiError(Json.str(def, "code") + " is not among your coupons");
            groups.get(Json.str(def, "discount_group")).add(couponJson(st, def, null, 0));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            if (g.getValue().size() == 0) continue;
            JsonObject group = new JsonObject();
            group.addProperty("discount_group", g.getKey());
            group.addProperty("desc", GROUP_DESC.get(g.getKey()));
            group.add("coupons", g.getValue());
            out.add(group);
        }
        return out;
    }

    /**
     * Checks coupons chosen together against the cart (PromoValidateCouponsResponse): the
     * promo_codes in order, each refused with its reason when it can't be used; with auto_match
     * 10 the user's best coupons instead. The subtotal is the cart's lines priced again when
     * posted, else the subtotal given.
     */
    static Object validateCoupons(Request r) {
        Store st = r.store;
        int cid = r.cid();
        JsonObject shop = st.shop(r.requiredInt("shop_id"));
        if (shop == null) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        String shipping = r.param("shipping_type", "delivery");
        String items = r.param("product_items", "");
        double subtotal = PaymentRoutes.parseArray(items).size() > 0 ? sum(lines(shop, items, shipping), "row_total") : r.doubleParam("subtotal", 0);
        List<String> codes = r.intParam("auto_match", 0) == 10 ? bestCodes(st, cid, shop, shipping, subtotal) : codes(r.param("promo_codes", ""));
        Applied a = apply(st, cid, shop, shipping, subtotal, codes, true);
        JsonObject summary = new JsonObject();
        summary.addProperty("codes", String.join(",", a.codes));
        summary.addProperty("discount", a.total);
        summary.addProperty("coupon_count", a.count);
        JsonObject out = new JsonObject();
        out.add("discount", a.discountJson());
        out.add("summary", summary);
        return out;
    }
}
