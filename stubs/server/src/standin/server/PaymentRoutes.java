// Part of the stand-in for the Velvoro app's back end (stubs/server): placing an order and paying
// for it (place_order, promo/validate, change_payment_type, the bvcadt gateway, saved cards, card
// tokens and the charges).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Orders as the cart and the express screen place them, and their payment. Order statuses are
 * those of the app (server-api.md §3.8): 1 awaiting payment (online payment types), 0 processing
 * (cash, EMT, or once paid), 10-19 accepted, 20 finished, below 0 cancelled; payment_status 20 =
 * paid. Every charge asks {@link StandInServer#chargeGate}, which declines unless a test
 * installs another gate.
 */
public final class PaymentRoutes {
    private PaymentRoutes() {
    }

    /** Payment types an order can take (the app's ProductOrderEntity.PAYMENTS without "unknow"). */
    static final List<String> PAYMENT_TYPES = Arrays.asList("onlinepay", "cashpay", "emtpay", "alipay", "wxpay", "applepay", "bvcadt");
    /** Paid before the order goes on (status 1 until then); the others pay on delivery or pick-up. */
    static final List<String> ONLINE = Arrays.asList("onlinepay", "alipay", "wxpay", "applepay", "bvcadt");
    /** The merchant id of the app at the bvcadt gateway. */
    static final String BVC_APP_ID = "velvoro";

    static void register(StandInServer s) {
        s.route("POST", "place_order", PaymentRoutes::placeOrder);
        s.route("POST", "promo/validate", PaymentRoutes::validatePromo);
        s.route("POST", "change_payment_type", PaymentRoutes::changePaymentType);
        s.route("POST", "payment/bvcadt/pre-order", PaymentRoutes::bvcPreOrder);
        s.route("GET", "payment/bvcadt/order-fetch", PaymentRoutes::bvcFetch);
        s.route("GET", "user/credit_card/list", PaymentRoutes::cards);
        s.route("POST", "user/credit_card/add", PaymentRoutes::addCard);
        s.route("POST", "user/credit_card/delete", PaymentRoutes::deleteCard);
        s.route("POST", "payment/credit_card/get_token", PaymentRoutes::cardToken);
        s.route("POST", "payment/create_charge", PaymentRoutes::createCharge);
        s.route("POST", "payment/express_create_charge", PaymentRoutes::expressCharge);
        s.route("GET", "payment/checking_status", PaymentRoutes::sourceStatus);
    }

    // ---- orders ----


    static boolean cancelled(JsonObject order) {
        int status = Json.integer(order, "status", 0);
        return status < 0 && status != -10;
    }

    /**
     * Places an order. The items (the app's ProductEntity JSON) are priced again from the shop's
     * menu: row_total = (price + the checked option items' prices) x qty, ERR0301 with no items,
     * ERR0302 for a product the menu doesn't sell (sold out, or not for this shipping type),
     * ERR0304 for option choices outside an option's min/max. With an express_id the deal decides
     * the products and their quantities, its discount applies, and it must be on sale and not
     * bought up to its buy_limit by this user. Then the promotion code's discount, tax (the shop's
     * tax_rate on the subtotal and on the shipping fee), the delivery fee to the contact's address,
     * tips, the city's payment fee and the membership the priced cart buys. Returns {order_id,
     * credits, order_ads}.
     */
    static Object placeOrder(Request r) {
        Store st = r.store;
        int cid = r.cid();
        JsonObject shop = st.shop(r.requiredInt("shop_id"));
        if (shop == null) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        String payment = r.required("payment_type"), shipping = r.required("shipping_type");
        if (!PAYMENT_TYPES.contains(payment) || !Arrays.asList("delivery", "pickup", "instore").contains(shipping)) {
            throw new ApiError(ApiError.INVALID);
        }
        JsonObject contact = parseObject(r.param("contact", ""));
        JsonArray items = parseArray(r.param("items", ""));
        if (items.size() == 0) throw new ApiError(ApiError.NO_ITEMS);

        int expressId = r.intParam("express_id", 0);
        JsonObject deal = null;
        if (expressId != 0) {
            deal = ExpressRoutes.deal(st, expressId);
            if (!ExpressRoutes.onSale(st, deal) || Json.integer(deal, "shop_id", 0) != shop.get("mid").getAsInt()) {
                throw new ApiError(ExpressRoutes.DEAL_ENDED);
            }
            int bought = 0;
            for (JsonObject o : st.ordersOf(cid)) if (Json.integer(o, "express_id", 0) == expressId && !cancelled(o)) bought++;
            if (bought >= Json.integer(deal, "buy_limit", 1)) throw new ApiError("You have already bought this deal");
            if (Json.bool(deal, "only_new_customer") && !st.ordersOf(cid).isEmpty()) throw new ApiError("This deal is for new customers");
            if (!shipping.equals(Json.str(deal, "type", "pickup"))) throw new ApiError(ApiError.INVALID);
        } else if (!Store.offers(shop, shipping)) {
            throw new ApiError(ApiError.INVALID);
        }

        // {menu product, the app's item (its option choices), qty}: an express order takes the
        // deal's products and quantities, a cart its own.
        List<Object[]> wanted = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int productId = Json.integer(item, "product_id", 0);
            JsonObject p = null;
            if (deal != null) {
                p = ExpressRoutes.dealProduct(shop, deal, productId);
            } else {
                for (JsonObject m : Store.products(shop)) if (m.get("product_id").getAsInt() == productId) p = m;
            }
            if (p == null || Json.integer(p, "stock", -1) == 0 || (deal == null && !Store.offers(p, shipping))) {
                throw new ApiError(ApiError.ITEM_NOT_FOUND);
            }
            if (deal == null) wanted.add(new Object[]{p, item, Math.max(1, Json.integer(item, "qty", 1))});
        }
        if (deal != null) {
            for (JsonObject dealLine : Json.objects(deal, "products")) {
                int productId = Json.integer(dealLine, "product_id", 0);
                JsonObject p = ExpressRoutes.dealProduct(shop, deal, productId), chosen = new JsonObject();
                if (p == null) throw new ApiError(ApiError.ITEM_NOT_FOUND);
                for (JsonElement e : items) if (Json.integer(e.getAsJsonObject(), "product_id", 0) == productId) chosen = e.getAsJsonObject();
                wanted.add(new Object[]{p, chosen, ExpressRoutes.dealQty(deal, productId)});
            }
        }
        JsonArray lines = new JsonArray();
        double subtotal = 0;
        int qtyTotal = 0;
        for (Object[] w : wanted) {
            JsonObject p = (JsonObject) w[0], item = (JsonObject) w[1];
            int qty = (Integer) w[2];
            JsonArray options = chosenOptions(p, item);
            double unit = Json.num(p, "price", 0);
            for (JsonElement o : options) {
                for (JsonObject i : Json.objects(o.getAsJsonObject(), "items")) if (Json.integer(i, "checked", 0) == 1) unit += Json.num(i, "price", 0);
            }
            JsonObject line = Json.pick(p, "product_id", "product_name", "product_image", "price", "org_price");
            line.addProperty("qty", qty);
            line.addProperty("row_total", Json.round2(unit * qty));
            // The express screen shows a deal line's org_price as its price (as the deal itself does).
            if (deal != null) line.addProperty("org_price", Json.round2(unit * qty));
            line.add("options", options);
            line.addProperty("note", Json.str(item, "note", ""));
            lines.add(line);
            subtotal += unit * qty;
            qtyTotal += qty;
        }
        subtotal = Json.round2(subtotal);

        String code = r.param("promotion_code", "").trim();
        // A cart takes the coupons of its last pricing (cart_id), checked again, and the promotion code.
        List<String> codes = new ArrayList<>();
        double discount;
        JsonObject membership = null;
        if (deal != null) {
            discount = dealDiscount(st, deal, code);
            if (!code.isEmpty()) codes.add(code);
        } else {
            JsonObject cart = CheckoutRoutes.cartById(st, r.param("cart_id", ""), cid, shop.get("mid").getAsInt());
            membership = Json.obj(cart, "membership");
            CheckoutRoutes.Applied applied = CheckoutRoutes.apply(st, cid, shop, shipping, subtotal,
                    CheckoutRoutes.codes(cart == null ? "" : Json.str(cart, "codes", "")), false);
            discount = applied.total;
            codes.addAll(applied.codes);
            if (!code.isEmpty() && !CheckoutRoutes.containsCode(codes, code)) {
                discount = Json.round2(Math.min(subtotal, discount + promoDiscount(st, code, cid, shop, shipping, subtotal)));
                codes.add(code);
            }
        }

        double[] to = null;
        double km = 0, shippingFee = 0;
        if (shipping.equals("delivery")) {
            to = st.geocode(Json.str(contact, "addr"));
            if (to == null) throw new ApiError(ApiError.NO_DISTANCE);
            km = Store.km(Json.num(shop, "lat", 0), Json.num(shop, "lon", 0), to[0], to[1]);
            shippingFee = ExpressRoutes.fee(st, shop, km);
        }
        double rate = Json.num(shop, "tax_rate", 0);
        double tax = Json.round2(subtotal * rate) + Json.round2(shippingFee * rate);
        double tips = Math.max(0, r.doubleParam("tips_amount", 0));
        int cityId = Json.integer(shop, "city_id", 0);
        double paymentFee = paymentFee(st, cityId, payment);
        double memberFee = membership == null ? 0 : Json.num(membership, "price", 0);
        double total = Json.round2(Math.max(0, subtotal - discount) + tax + shippingFee + Json.round2(tips) + paymentFee + memberFee);

        int orderId = 880000;
        for (JsonObject o : st.orders) orderId = Math.max(orderId, Json.integer(o, "order_id", 0));
        orderId++;
        int status = ONLINE.contains(payment) ? 1 : 0;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("cid", cid);
        order.addProperty("segment_id", Json.integer(shop, "segment_id", 0));
        order.addProperty("status", status);
        order.addProperty("payment_status", 0);
        order.addProperty("payment_type", payment);
        order.addProperty("payment_gateway", "");
        order.addProperty("order_type", r.param("order_type", "normal"));
        order.addProperty("preorder_info", (r.param("preorder_date", "") + " " + r.param("preorder_time", "")).trim());
        order.addProperty("shipping_type", shipping);
        order.addProperty("express_id", expressId);
        order.addProperty("order_time", st.nowText());
        order.addProperty("shop_id", shop.get("mid").getAsInt());
        for (String k : new String[]{"name", "tel", "thumb", "addr"}) order.addProperty("shop_" + k, Json.str(shop, k, ""));
        order.addProperty("shop_lat", Json.str(shop, "lat", ""));
        order.addProperty("shop_lng", Json.str(shop, "lon", ""));
        order.addProperty("customer_name", Json.str(contact, "name", ""));
        order.addProperty("customer_tel", Json.str(contact, "tel", ""));
        String unit = Json.str(contact, "unit", "");
        order.addProperty("customer_addr", (unit.isEmpty() ? "" : unit + "-") + Json.str(contact, "addr", ""));
        order.addProperty("customer_lat", to == null ? 0 : to[0]);
        order.addProperty("customer_lng", to == null ? 0 : to[1]);
        order.addProperty("customer_note", r.param("comment", ""));
        order.addProperty("delivery_note", r.param("delivery_note", ""));
        order.add("order_items", lines);
        order.addProperty("order_qty", qtyTotal);
        order.addProperty("order_subtotal", subtotal);
        order.addProperty("order_discount", discount);
        order.addProperty("order_tax", Json.round2(tax));
        order.addProperty("shipping_fee", shippingFee);
        order.addProperty("only_shipping_fee", shippingFee);
        order.addProperty("shipping_distance", Json.round2(km));
        order.addProperty("service_fee", 0);
        order.addProperty("service_fee_desc", "");
        order.addProperty("tips_amount", Json.round2(tips));
        order.addProperty("tips_rate", 0);
        order.addProperty("payment_fee", paymentFee);
        order.addProperty("order_total", total);
        if (membership != null) {
            // The membership bought with the order: MemberRoutes.member counts its days once it is paid.
            order.add("membership_product_id", membership.get("membership_product_id"));
            order.add("membership_days", membership.get("days"));
            order.addProperty("membership_fee", memberFee);
            order.addProperty("membership_fee_desc", Json.str(membership, "title") + ": " + Json.integer(membership, "days", 0) + " days from payment");
        }
        order.addProperty("hurryup", 0);
        order.addProperty("is_rating", 0);
        JsonArray couponLogs = new JsonArray();
        for (String c : codes) couponLogs.add(c);
        order.add("coupon_logs", couponLogs);
        order.add("logs", new JsonArray());
        log(st, order, -99, status, "Order placed");
        st.orders.add(order);
        CheckoutRoutes.useCoupons(st, cid, codes);
        if (deal == null) st.carts.remove(cid + ":" + shop.get("mid").getAsInt());
        return orderResponse(st, order, (int) Math.floor(total));
    }

    /** {order_id, credits, order_ads}: the ad shown after an order is the first live one of its city (city_id 0 = any). */
    static JsonObject orderResponse(Store st, JsonObject order, int credits) {
        JsonObject out = new JsonObject();
        out.addProperty("order_id", Json.integer(order, "order_id", 0));
        out.addProperty("credits", credits);
        JsonObject ads = new JsonObject();
        ads.addProperty("image_url", "");
        ads.addProperty("ad_url", "");
        JsonObject shop = st.shop(Json.integer(order, "shop_id", 0));
        int cityId = shop == null ? 0 : Json.integer(shop, "city_id", 0);
        for (JsonObject ad : st.seed("order_ads")) {
            int adCity = Json.integer(ad, "city_id", 0);
            if ((adCity == 0 || adCity == cityId) && st.active(ad)) {
                ads = Json.pick(ad, "image_url", "ad_url");
                break;
            }
        }
        out.add("order_ads", ads);
        return out;
    }

    /**
     * The menu product's options with the item's choices checked (matched by label and item name;
     * an option the item doesn't carry keeps the menu's default choice), ERR0304 when a choice is unknown or a required option's count is outside min..max.
     */
    static JsonArray chosenOptions(JsonObject product, JsonObject item) {
        JsonArray out = new JsonArray();
        for (JsonObject option : Json.objects(product, "options")) {
            JsonObject given = null;
            for (JsonObject o : Json.objects(item, "options")) if (Json.str(o, "label", "").equals(Json.str(option, "label"))) given = o;
            JsonObject o = option.deepCopy();
            int count = 0;
            for (JsonObject i : Json.objects(o, "items")) {
                boolean chosen = given == null && Json.integer(i, "checked", 0) == 1;
                if (given != null) {
                    for (JsonObject g : Json.objects(given, "items")) {
                        if (Json.str(g, "name", "").equals(Json.str(i, "name")) && Json.integer(g, "checked", 0) == 1) chosen = true;
                    }
                }
                i.addProperty("checked", chosen ? 1 : 0);
                i.addProperty("qty", chosen ? 1 : 0);
                if (chosen) count++;
            }
            if (given != null) {
                for (JsonObject g : Json.objects(given, "items")) {
                    boolean known = false;
                    for (JsonObject i : Json.objects(option, "items")) known |= Json.str(g, "name", "").equals(Json.str(i, "name"));
                    if (!known && Json.integer(g, "checked", 0) == 1) throw new ApiError(ApiError.BAD_OPTIONS);
                }
            }
            int max = Json.integer(option, "max", 0);
            if (count < Json.integer(option, "min", 0) || (max > 0 && count > max)) throw new ApiError(ApiError.BAD_OPTIONS);
            out.add(o);
        }
        return out;
    }

    /** An express deal's discount; a code other than the deal's own is refused (ERR0020). */
    static double dealDiscount(Store st, JsonObject deal, String code) {
        if (!code.isEmpty() && !code.equalsIgnoreCase(Json.str(deal, "discount_code", ""))) throw new ApiError(ApiError.INVALID);
        return ExpressRoutes.discount(deal, ExpressRoutes.orgTotal(st, deal));
    }

    /**
     * The discount of a promotion code on a cart: none for no code; a coupon of the seed's
     * "coupons" when it can be used (else its reason, see CheckoutRoutes.refusal); the city's
     * first-order code (global_settings first_discount) for a customer without orders; ERR0020 for
     * any other code.
     */
    static double promoDiscount(Store st, String code, int cid, JsonObject shop, String shipping, double subtotal) {
        if (code.isEmpty()) return 0;
        JsonObject def = CheckoutRoutes.definition(st, code);
        if (def != null) {
            String why = CheckoutRoutes.refusal(st, def, cid, shop, shipping, subtotal);
            if (why != null) throw new ApiError(why);
            return CheckoutRoutes.amount(def, subtotal);
        }
        JsonObject first = Json.obj(st.settings(Json.integer(shop, "city_id", 0)), "first_discount");
        if (first != null && Json.integer(first, "enabled", 0) == 1 && code.equalsIgnoreCase(Json.str(first, "code", ""))
                && st.ordersOf(cid).isEmpty()) {
            return Json.round2(Math.min(subtotal, Json.num(first, "amount", 0)));
        }
        throw new ApiError(ApiError.INVALID);
    }

    /** payment_fees of the city's settings for the type; an online type without its own fee takes onlinepay's. */
    static double paymentFee(Store st, int cityId, String payment) {
        JsonObject fees = Json.obj(st.settings(cityId), "payment_fees");
        if (Json.has(fees, payment)) return Json.num(fees, payment, 0);
        return ONLINE.contains(payment) ? Json.num(fees, "onlinepay", 0) : 0;
    }

    /**
     * Checks one promotion code against the cart (PromoEntity): shop_id, code, the cart's lines
     * (items, priced again; else subtotal) and shipping_type (ConfirmPresenter sends the shipping
     * type there). An accepted code joins the user's cart at the shop, so that cart/calculate
     * prices it; a refused one (its reason as the error) leaves it.
     */
    static Object validatePromo(Request r) {
        Store st = r.store;
        int cid = r.cid();
        JsonObject shop = st.shop(r.requiredInt("shop_id"));
        if (shop == null) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        String code = r.required("code");
        String shipping = r.param("shipping_type", "");
        if (!shipping.equals("pickup") && !shipping.equals("instore")) shipping = "delivery";
        String items = r.param("items", "");
        double subtotal = parseArray(items).size() > 0
                ? CheckoutRoutes.sum(CheckoutRoutes.lines(shop, items, shipping), "row_total") : r.doubleParam("subtotal", 0);
        JsonObject cart = CheckoutRoutes.cart(st, cid, shop.get("mid").getAsInt());
        cart.remove("promo");
        double discount = promoDiscount(st, code, cid, shop, shipping, subtotal);
        cart.addProperty("promo", code);
        JsonObject def = CheckoutRoutes.definition(st, code);
        if (def != null) return CheckoutRoutes.promoJson(st, def, cid, discount);
        JsonObject coupon = new JsonObject();
        coupon.addProperty("code", code);
        coupon.addProperty("title", "First order discount");
        coupon.addProperty("amount", discount);
        coupon.addProperty("discount_type", "amount");
        JsonObject out = new JsonObject();
        out.addProperty("type", "amount");
        out.addProperty("discount", discount);
        out.addProperty("desc", "First order discount");
        out.addProperty("amount_desc", "-$" + StartRoutes.money(discount));
        out.add("coupon", coupon);
        out.addProperty("valid", 1);
        return out;
    }

    // ---- paying ----

    /**
     * Switches an unpaid order to another payment type: an online type puts it back to awaiting
     * payment (1), cash or EMT to processing (0); the payment fee and total follow. ERR0305 once
     * paid or past processing.
     */
    static Object changePaymentType(Request r) {
        JsonObject order = OrderRoutes.own(r, r.requiredInt("order_id"));
        String payment = r.required("payment_type");
        if (!PAYMENT_TYPES.contains(payment)) throw new ApiError(ApiError.INVALID);
        int old = Json.integer(order, "status", 0);
        if (Json.integer(order, "payment_status", 0) == 20 || (old != 0 && old != 1)) throw new ApiError(ApiError.STATUS_CHANGE_FAILED);
        double fee = paymentFee(r.store, Json.integer(r.store.shop(Json.integer(order, "shop_id", 0)), "city_id", 0), payment);
        order.addProperty("order_total", Json.round2(Json.num(order, "order_total", 0) - Json.num(order, "payment_fee", 0) + fee));
        order.addProperty("payment_fee", fee);
        order.addProperty("payment_type", payment);
        int status = ONLINE.contains(payment) ? 1 : 0;
        order.addProperty("status", status);
        log(r.store, order, old, status, "Payment type changed to " + payment);
        JsonObject out = new JsonObject();
        out.addProperty("order_id", Json.integer(order, "order_id", 0));
        out.addProperty("payment_type", payment);
        return out;
    }

    /**
     * Opens a payment at the bvcadt gateway for an order awaiting payment: {order_no, app_id, id,
     * order_sign, ts}, the sign a SHA-256 over the other fields and the amount.
     */
    static Object bvcPreOrder(Request r) {
        Store st = r.store;
        JsonObject order = OrderRoutes.own(r, r.requiredInt("order_id"));
        if (Json.integer(order, "status", 0) != 1 || Json.integer(order, "payment_status", 0) == 20) {
            throw new ApiError(ApiError.STATUS_CHANGE_FAILED);
        }
        String orderNo = "BVC" + st.digits(14), id = st.token(8);
        String ts = String.valueOf(st.clock.millis() / 1000), amount = StartRoutes.money(Json.num(order, "order_total", 0));
        JsonObject g = new JsonObject();
        g.addProperty("order_no", orderNo);
        g.addProperty("order_id", Json.integer(order, "order_id", 0));
        g.addProperty("amount", amount);
        g.addProperty("state", "pending");
        st.gatewayOrders.put(orderNo, g);
        JsonObject out = new JsonObject();
        out.addProperty("order_no", orderNo);
        out.addProperty("app_id", BVC_APP_ID);
        out.addProperty("id", id);
        out.addProperty("order_sign", sha256(BVC_APP_ID + "|" + id + "|" + orderNo + "|" + amount + "|" + ts));
        out.addProperty("ts", ts);
        return out;
    }

    /**
     * The state of a gateway payment: {code: "success"} once the charge gate approved it (the
     * order is then paid), else {code: "unpaid"}. ERR0004 for an unknown order_no.
     */
    static Object bvcFetch(Request r) {
        Store st = r.store;
        JsonObject g = st.gatewayOrders.get(r.required("order_no"));
        if (g == null) throw new ApiError(ApiError.FETCH_FAILED);
        JsonObject order = OrderRoutes.own(r, Json.integer(g, "order_id", 0));
        if ("pending".equals(Json.str(g, "state")) && StandInServer.chargeGate.approve("gateway", g.deepCopy())) {
            g.addProperty("state", "success");
            markPaid(st, order, "bvcadt");
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", "success".equals(Json.str(g, "state")) ? "success" : "unpaid");
        out.addProperty("order_no", Json.str(g, "order_no"));
        return out;
    }

    // ---- cards ----

    /** The user's saved cards (List&lt;CardEntity&gt;), the newest first. */
    static Object cards(Request r) {
        int cid = r.cid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.cards) if (Json.integer(c, "customer_id", 0) == cid) out.add(0, c.deepCopy());
        return Json.array(out);
    }

    /**
     * Checks a card as a card network would before it is stored or charged: a 12-19 digit number
     * passing the Luhn check, a month 1-12 and an expiry not past; the cvc, when given, 3 or 4
     * digits. Returns the number's digits, else refuses with the reason.
     */
    static String checkCard(Request r, boolean needCvc) {
        String no = r.required("card_no").replaceAll("\\s", "");
        if (!no.matches("\\d{12,19}") || !luhn(no)) throw new ApiError("The card number is not valid");
        int month = r.requiredInt("expiry_month"), year = r.requiredInt("expiry_year");
        if (year < 100) year += 2000;
        LocalDate now = r.store.now().toLocalDate();
        if (month < 1 || month > 12 || year * 12 + month < now.getYear() * 12 + now.getMonthValue()) {
            throw new ApiError("The card has expired");
        }
        if (needCvc && !r.required("cvc").matches("\\d{3,4}")) throw new ApiError("The security code is not valid");
        return no;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The network of a card number: amex, visa, master, else "card". */
    static String cardType(String no) {
        if (no.startsWith("34") || no.startsWith("37")) return "amex";
        if (no.startsWith("4")) return "visa";
        int two = Integer.parseInt(no.substring(0, 2)), four = Integer.parseInt(no.substring(0, 4));
        return (two >= 51 && two <= 55) || (four >= 2221 && four <= 2720) ? "master" : "card";
    }

    /** Saves a checked card for the user (CardEntity with its card_token); a card saved before is refused. */
    static Object addCard(Request r) {
        Store st = r.store;
        int cid = r.cid();
        String no = checkCard(r, false);
        for (JsonObject c : st.cards) {
            if (Json.integer(c, "customer_id", 0) == cid && no.equals(Json.str(c, "card_no"))) throw new ApiError("This card is already saved");
        }
        int id = 30;
        for (JsonObject c : st.cards) id = Math.max(id, Json.integer(c, "id", 0));
        long now = st.clock.millis() / 1000;
        JsonObject card = new JsonObject();
        card.addProperty("id", id + 1);
        card.addProperty("customer_id", cid);
        card.addProperty("card_no", no);
        card.addProperty("expiry_year", String.valueOf(r.requiredInt("expiry_year") < 100 ? 2000 + r.requiredInt("expiry_year") : r.requiredInt("expiry_year")));
        card.addProperty("expiry_month", String.valueOf(r.requiredInt("expiry_month")));
        card.addProperty("zipcode", r.param("zipcode", ""));
        card.addProperty("type", cardType(no));
        card.addProperty("card_token", "card_" + st.token(12));
        card.addProperty("created_at", now);
        card.addProperty("updated_at", now);
        st.cards.add(card);
        return card.deepCopy();
    }

    /** Deletes one of the user's cards; ERR0004 for a card not theirs. */
    static Object deleteCard(Request r) {
        int cid = r.cid(), id = r.requiredInt("id");
        if (!r.store.cards.removeIf(c -> Json.integer(c, "id", 0) == id && Json.integer(c, "customer_id", 0) == cid)) {
            throw new ApiError(ApiError.FETCH_FAILED);
        }
        return new JsonArray();
    }

    /** The user's saved card charged without asking: the newest one not expired, or null. */
    static JsonObject defaultCard(Store st, int cid) {
        LocalDate now = st.now().toLocalDate();
        JsonObject best = null;
        for (JsonObject c : st.cards) {
            if (Json.integer(c, "customer_id", 0) != cid) continue;
            int months = Integer.parseInt(Json.str(c, "expiry_year")) * 12 + Integer.parseInt(Json.str(c, "expiry_month"));
            if (months >= now.getYear() * 12 + now.getMonthValue()) best = c;
        }
        return best;
    }

    /** Tokenises a checked card with its cvc ({card_token}), for one charge of the user. */
    static Object cardToken(Request r) {
        Store st = r.store;
        int cid = r.cid();
        String no = checkCard(r, true);
        String token = "tok_" + st.token(12);
        JsonObject t = new JsonObject();
        t.addProperty("cid", cid);
        t.addProperty("card_no", no);
        t.addProperty("type", cardType(no));
        t.addProperty("payment_gateway", r.param("payment_gateway", ""));
        t.addProperty("order_id", r.intParam("order_id", 0));
        st.cardTokens.put(token, t);
        JsonObject out = new JsonObject();
        out.addProperty("card_token", token);
        return out;
    }

    /** The user's order that still awaits payment, else ERR0305. */
    static JsonObject unpaidOrder(Request r) {
        JsonObject order = OrderRoutes.own(r, r.requiredInt("order_id"));
        if (Json.integer(order, "status", 0) != 1 || Json.integer(order, "payment_status", 0) == 20) {
            throw new ApiError(ApiError.STATUS_CHANGE_FAILED);
        }
        return order;
    }

    /** Asks the charge gate; marks the order paid and answers OrderResponse, or refuses with the reason. */
    static Object charge(Request r, JsonObject order, String kind, String gateway, JsonObject details, String refusal) {
        details.addProperty("order_id", Json.integer(order, "order_id", 0));
        details.addProperty("amount", Json.num(order, "order_total", 0));
        if (!StandInServer.chargeGate.approve(kind, details)) throw new ApiError(refusal);
        markPaid(r.store, order, gateway);
        return orderResponse(r.store, order, (int) Math.floor(Json.num(order, "order_total", 0)));
    }

    /** Charges an order to a card token of the user (one from get_token, or a saved card's). */
    static Object createCharge(Request r) {
        Store st = r.store;
        JsonObject order = unpaidOrder(r);
        String token = r.required("charge_token");
        JsonObject card = st.cardTokens.get(token);
        if (card == null) {
            for (JsonObject c : st.cards) if (token.equals(Json.str(c, "card_token"))) card = c;
        }
        int owner = card == null ? 0 : Json.integer(card, "cid", Json.integer(card, "customer_id", 0));
        if (owner != r.cid()) throw new ApiError("The card could not be found");
        JsonObject details = new JsonObject();
        String no = Json.str(card, "card_no");
        details.addProperty("last4", no.substring(no.length() - 4));
        return charge(r, order, "card", "card", details, "Your card was declined");
    }

    /** Charges an order to the user's saved card (see defaultCard). */
    static Object expressCharge(Request r) {
        JsonObject order = unpaidOrder(r);
        JsonObject card = defaultCard(r.store, r.cid());
        if (card == null) throw new ApiError("There is no saved card to charge");
        JsonObject details = new JsonObject();
        String no = Json.str(card, "card_no");
        details.addProperty("last4", no.substring(no.length() - 4));
        return charge(r, order, "express", "card", details, "Your card was declined");
    }

    /** Whether the WeChat Pay / Alipay source paid the order: the charge of the source, or the reason it wasn't. */
    static Object sourceStatus(Request r) {
        JsonObject order = unpaidOrder(r);
        JsonObject details = new JsonObject();
        details.addProperty("stripe_source_id", r.required("stripe_source_id"));
        return charge(r, order, "source", Json.str(order, "payment_type", "source"), details, "The payment was not completed");
    }

    /** Marks an order paid now: payment_status 20, awaiting payment becomes processing, credits to the user. */
    static void markPaid(Store st, JsonObject order, String gateway) {
        int old = Json.integer(order, "status", 0);
        order.addProperty("payment_status", 20);
        order.addProperty("paid_at", st.nowText());
        order.addProperty("payment_gateway", gateway);
        if (old == 1) order.addProperty("status", 0);
        log(st, order, old, Json.integer(order, "status", 0), "Paid by " + gateway);
        JsonObject user = st.users.get(Json.integer(order, "cid", 0));
        if (user != null) user.addProperty("credit", Json.integer(user, "credit", 0) + (int) Math.floor(Json.num(order, "order_total", 0)));
    }

    static void log(Store st, JsonObject order, int from, int to, String desc) {
        long now = st.clock.millis() / 1000;
        JsonObject l = new JsonObject();
        l.addProperty("order_id", Json.integer(order, "order_id", 0));
        l.addProperty("time", st.nowText());
        l.addProperty("created_at", now);
        l.addProperty("updated_at", now);
        l.addProperty("old_order_status", from);
        l.addProperty("new_order_status", to);
        l.addProperty("operator_id", Json.integer(order, "cid", 0));
        l.addProperty("operator_name", "customer");
        l.addProperty("user_id", Json.integer(order, "cid", 0));
        l.addProperty("desc", desc);
        order.getAsJsonArray("logs").add(l);
    }

    static JsonObject parseObject(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static JsonArray parseArray(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "%064x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
