// Part of the stand-in for the Velvoro app's back end (stubs/server): the routes of orders after
// checkout: the order list and one order, hurry up, cancel, confirm receipt, reviews, e-mailed
// receipts, the driver's position and route, express orders and tipping the driver.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Orders of the logged-in user (the store's "orders"). Status rules (server-api.md): 1 awaiting
 * payment, 0 processing (paid or cash, not yet accepted), 10/11/15 accepted by the shop, 12 out for
 * delivery or ready for pickup, 20 finished, -1/-9/-99 cancelled, -10 a gift waiting to be
 * redeemed. The customer may cancel while the order is 1 or 0 (a paid one is refunded), hurry it
 * once while the shop has it (0 to 12), confirm receipt once it is 12, and review a finished order:
 * the shop, and the driver's service for a delivery with a driver. A delivering driver moves
 * from the shop to the customer along {@link #route} at {@link #KM_MINUTES} a km from the order's
 * server-only "picked_up_at".
 */
public final class OrderRoutes {
    private OrderRoutes() {
    }

    /** Finished orders per page of order_history. */
    static final int PAGE = 10;
    static final int PAID = 20, REFUNDED = 30;
    /** How long an order awaits payment. */
    static final int PAY_MINUTES = 15;
    /** Minutes a driver needs for one km (the shipping ETA's pace). */
    static final double KM_MINUTES = 3;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");

    static void register(StandInServer s) {
        s.route("GET", "order_history", OrderRoutes::history);
        s.route("GET", "order_detail", r -> orderJson(r.store, own(r, r.requiredInt("order_id"))));
        s.route("POST", "hurry_up", OrderRoutes::hurryUp);
        s.route("POST", "cancel_order", OrderRoutes::cancel);
        s.route("POST", "finish_order", OrderRoutes::finish);
        s.route("POST", "review_order", OrderRoutes::review);
        s.route("POST", "review_order/v2", OrderRoutes::reviewV2);
        s.route("POST", "user/receipt/request", OrderRoutes::receipt);
        s.route("GET", "driverinfo/latlng/fromorder", OrderRoutes::driverInfo);
        s.route("GET", "google/direction", OrderRoutes::direction);
        s.route("POST", "payment/reward_driver_charge", OrderRoutes::rewardDriverCharge);
    }

    // ---- reading orders ----

    /**
     * The logged-in user's order of that id: ERR0103 without a login, ERR0306 for another user's,
     * ERR0004 for none.
     */
    static JsonObject own(Request r, int orderId) {
        int cid = r.cid();
        for (JsonObject o : r.store.orders) {
            if (Json.integer(o, "order_id", 0) != orderId) continue;
            if (Json.integer(o, "cid", 0) != cid) throw new ApiError(ApiError.NOT_YOUR_ORDER);
            return o;
        }
        throw new ApiError(ApiError.FETCH_FAILED);
    }

    static int status(JsonObject o) {
        return Json.integer(o, "status", 0);
    }

    /** Finished, cancelled or a redeem order: listed with the finished ones. */
    static boolean isFinal(int status) {
        return status == 20 || status < 0;
    }

    static boolean accepted(int status) {
        return status == 10 || status == 11 || status == 15;
    }

    /**
     * The user's orders, newest first: "processing" all that are not final, "finished" one page
     * of the final ones from offset (an empty page ends the list).
     */
    static Object history(Request r) {
        Store st = r.store;
        int offset = Math.max(0, r.intParam("offset", 0));
        List<JsonObject> mine = st.ordersOf(r.cid());
        mine.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "order_time", ""))
                .thenComparingInt(o -> Json.integer(o, "order_id", 0)).reversed());
        JsonArray processing = new JsonArray(), finished = new JsonArray();
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject o : mine) {
            if (isFinal(status(o))) done.add(o);
            else processing.add(orderJson(st, o));
        }
        for (int i = offset; i < Math.min(done.size(), offset + PAGE); i++) finished.add(orderJson(st, done.get(i)));
        JsonObject out = new JsonObject();
        out.add("processing", processing);
        out.add("finished", finished);
        return out;
    }

    /**
     * An order as OrderEntity reads it: without the server-only keys, with the fields the screens
     * read unchecked always present (shop position as text, shipping and payment type, gift, both
     * rating blocks), the seconds left to pay, and a delivering driver where the trip has got to.
     */
    static JsonObject orderJson(Store st, JsonObject o) {
        JsonObject out = Json.without(o, "cid", "picked_up_at", "receipts", "driver_tips");
        JsonObject shop = st.shop(Json.integer(o, "shop_id", 0));
        if (!Json.has(out, "shop_lat")) out.addProperty("shop_lat", shop == null ? "0" : Json.str(shop, "lat"));
        if (!Json.has(out, "shop_lng")) out.addProperty("shop_lng", shop == null ? "0" : Json.str(shop, "lon"));
        for (String k : new String[]{"shipping_type", "payment_type", "gift"}) {
            if (!Json.has(out, k)) out.addProperty(k, "");
        }
        if (!Json.has(out, "order_items")) out.add("order_items", new JsonArray());
        out.add("rating", rating(o));
        long left = 0;
        if (status(o) == 1) {
            LocalDateTime due = LocalDateTime.parse(Json.str(o, "order_time"), Store.TIME).plusMinutes(PAY_MINUTES);
            left = Math.max(0, Duration.between(st.now(), due).getSeconds());
        }
        out.addProperty("left_pay_time", left);
        JsonObject driver = Json.obj(out, "driver");
        if (driver != null && delivering(o)) {
            double[] at = driverAt(st, o);
            driver.addProperty("lat", at[0]);
            driver.addProperty("lng", at[1]);
        }
        return out;
    }

    /** A copy of the order's rating block, with a closed block for the shop or service it lacks. */
    static JsonObject rating(JsonObject o) {
        JsonObject rating = Json.obj(o, "rating");
        rating = rating == null ? new JsonObject() : rating.deepCopy();
        for (String k : new String[]{"shop", "service"}) {
            if (Json.obj(rating, k) == null) rating.add(k, reviewSlot(0));
        }
        return rating;
    }

    static JsonObject reviewSlot(int canReview) {
        JsonObject slot = new JsonObject();
        slot.addProperty("can_review", canReview);
        slot.add("content", JsonNull.INSTANCE);
        return slot;
    }

    /** Appends an entry to the order's logs (OrderEntity.Logs). */
    static void log(Store st, JsonObject o, int oldStatus, int newStatus, int cid, String desc) {
        JsonObject e = new JsonObject();
        e.add("order_id", o.get("order_id"));
        e.addProperty("time", st.nowText());
        long epoch = st.now().atZone(Store.ZONE).toEpochSecond();
        e.addProperty("created_at", epoch);
        e.addProperty("updated_at", epoch);
        e.addProperty("old_order_status", oldStatus);
        e.addProperty("new_order_status", newStatus);
        e.addProperty("operator_id", cid);
        e.addProperty("operator_name", "customer");
        e.addProperty("user_id", cid);
        e.addProperty("desc", desc);
        if (!Json.has(o, "logs")) o.add("logs", new JsonArray());
        o.getAsJsonArray("logs").add(e);
    }

    static void setStatus(Request r, JsonObject o, int status, String desc) {
        log(r.store, o, status(o), status, r.cid(), desc);
        o.addProperty("status", status);
    }

    // ---- the customer's actions ----

    /** Asks the shop to hurry: once, while the shop has the order (0 to 12). */
    static Object hurryUp(Request r) {
        JsonObject o = own(r, r.requiredInt("order_id"));
        int status = status(o);
        if (status != 0 && !accepted(status) && status != 12) throw new ApiError("Only an order being prepared or delivered can be hurried");
        if (Json.integer(o, "hurryup", 0) == 1) throw new ApiError("The restaurant has already been asked to hurry");
        o.addProperty("hurryup", 1);
        log(r.store, o, status, status, r.cid(), "Customer asked to hurry up");
        return new JsonArray();
    }

    /** Cancels an order the shop has not accepted (1 or 0); a paid one is refunded. */
    static Object cancel(Request r) {
        JsonObject o = own(r, r.requiredInt("order_id"));
        int status = status(o);
        if (accepted(status) || status == 12) throw new ApiError("The restaurant has accepted this order, so it can no longer be cancelled");
        if (status != 1 && status != 0) throw new ApiError(ApiError.STATUS_CHANGE_FAILED);
        setStatus(r, o, -1, "Cancelled by the customer");
        if (Json.integer(o, "payment_status", 0) == PAID) o.addProperty("payment_status", REFUNDED);
        return new JsonObject();
    }

    /**
     * The customer confirms receipt of an order out for delivery or ready for pickup: finished,
     * paid (cash is paid on receipt), and open to review (the driver too, for a delivery).
     */
    static Object finish(Request r) {
        JsonObject o = own(r, r.requiredInt("order_id"));
        if (status(o) != 12) throw new ApiError(ApiError.STATUS_CHANGE_FAILED);
        setStatus(r, o, 20, "Received by the customer");
        String now = r.store.nowText();
        if (!Json.has(o, "delivered_at")) o.addProperty("delivered_at", now);
        o.addProperty("finished_at", now);
        if (Json.integer(o, "payment_status", 0) != PAID) o.addProperty("paid_at", now);
        o.addProperty("payment_status", PAID);
        JsonObject rating = new JsonObject();
        rating.add("shop", reviewSlot(1));
        rating.add("service", reviewSlot("delivery".equals(Json.str(o, "shipping_type")) && Json.obj(o, "driver") != null ? 1 : 0));
        o.add("rating", rating);
        o.addProperty("is_rating", 0);
        return new JsonObject();
    }

    /** Stores one review (type customer2shop or customer2service) of a finished order. */
    static Object review(Request r) {
        JsonObject o = own(r, r.requiredInt("order_id"));
        int rating = r.requiredInt("rating");
        String type = r.required("type");
        String slot = "customer2shop".equals(type) ? "shop" : "customer2service".equals(type) ? "service" : null;
        if (slot == null || rating < 1 || rating > 5) throw new ApiError(ApiError.INVALID);
        String refused = store(o, slot, rating, r.param("review"), r.param("review_tags"));
        if (refused != null) throw new ApiError(refused);
        return new JsonObject();
    }

    /**
     * Stores the service and the shop review of the form; each is stored when rated (1-5) and
     * still open, and the answer says which were (ReviewOrderV2Response).
     */
    static Object reviewV2(Request r) {
        JsonObject o = own(r, r.requiredInt("order_id"));
        JsonObject out = new JsonObject();
        for (String slot : new String[]{"service", "shop"}) {
            int rating = r.intParam("rating_" + slot, 0);
            String refused = rating < 1 || rating > 5 ? "No rating given"
                    : store(o, slot, rating, r.param("content_" + slot), r.param("tags_" + slot));
            out.addProperty("review_" + slot + "_success", refused == null ? 1 : 0);
            out.addProperty("error_can_review_" + slot, refused == null ? "" : refused);
        }
        JsonObject driver = Json.obj(o, "driver");
        JsonObject extra = new JsonObject();
        extra.addProperty("order_grand_total", StartRoutes.money(Json.num(o, "order_total", 0)));
        extra.addProperty("driver_nickname", Json.str(driver, "nickname", ""));
        extra.addProperty("driver_avatar", Json.str(driver, "avatar", ""));
        extra.addProperty("current_gateway", Json.str(o, "payment_gateway", ""));
        extra.addProperty("title", Json.str(o, "shop_name", ""));
        out.add("extra_info", extra);
        return out;
    }

    /** Puts a review in the order's rating block; the reason it can't, or null. */
    private static String store(JsonObject o, String slot, int rating, String text, String tags) {
        if (status(o) != 20) return "Only a finished order can be reviewed";
        JsonObject block = rating(o);
        if (Json.integer(Json.obj(block, slot), "can_review", 0) != 1) return "This order can't be reviewed again";
        JsonObject content = new JsonObject();
        content.addProperty("rating", rating);
        content.addProperty("rating_desc", text == null ? "" : text.trim());
        content.addProperty("tags", String.join(",", words(tags)));
        content.addProperty("award_amount", 0);
        JsonObject filled = new JsonObject();
        filled.addProperty("can_review", 0);
        filled.add("content", content);
        block.add(slot, filled);
        o.add("rating", block);
        boolean open = false;
        for (String k : new String[]{"shop", "service"}) open |= Json.integer(Json.obj(block, k), "can_review", 0) == 1;
        o.addProperty("is_rating", open ? 0 : 1);
        return null;
    }

    private static List<String> words(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) for (String t : commaList.split(",")) if (!t.trim().isEmpty()) out.add(t.trim());
        return out;
    }

    /** Records a request to e-mail the receipt of a finished order (no mail is sent). */
    static Object receipt(Request r) {
        JsonObject o = own(r, r.requiredInt("order_id"));
        String email = r.required("email");
        if (!EMAIL.matcher(email).matches()) throw new ApiError(ApiError.INVALID);
        if (status(o) != 20) throw new ApiError("A receipt is available once the order is finished");
        JsonObject req = new JsonObject();
        req.addProperty("email", email);
        req.addProperty("requested_at", r.store.nowText());
        if (!Json.has(o, "receipts")) o.add("receipts", new JsonArray());
        o.getAsJsonArray("receipts").add(req);
        return new JsonObject();
    }

    // ---- the driver on the map ----

    static boolean delivering(JsonObject o) {
        return status(o) == 12 && "delivery".equals(Json.str(o, "shipping_type")) && Json.obj(o, "driver") != null;
    }

    static double[] shopAt(JsonObject o) {
        return new double[]{Double.parseDouble(Json.str(o, "shop_lat", "0")), Double.parseDouble(Json.str(o, "shop_lng", "0"))};
    }

    static double[] customerAt(JsonObject o) {
        return new double[]{Json.num(o, "customer_lat", 0), Json.num(o, "customer_lng", 0)};
    }

    /** Where the driver of a delivering order is now, along the route from the shop. */
    static double[] driverAt(Store st, JsonObject o) {
        List<double[]> path = route(shopAt(o), customerAt(o));
        LocalDateTime from = LocalDateTime.parse(Json.str(o, "picked_up_at", Json.str(o, "order_time")), Store.TIME);
        double minutes = Math.max(0, Duration.between(from, st.now()).getSeconds() / 60.0);
        return along(path, minutes / KM_MINUTES);
    }

    /**
     * The driver's position and the rest of the route to the customer (DriverInfoEntity):
     * distance in metres, the route's duration in seconds and its encoded polyline.
     */
    static Object driverInfo(Request r) {
        JsonObject o = own(r, r.requiredInt("order_id"));
        if (!delivering(o)) throw new ApiError("No driver is delivering this order");
        double[] at = driverAt(r.store, o), to = customerAt(o);
        List<double[]> rest = route(at, to);
        double metres = Math.round(length(rest) * 1000);
        JsonObject directions = new JsonObject();
        directions.addProperty("distance", metres);
        directions.addProperty("duration", Math.round(metres / 1000 * KM_MINUTES * 60));
        directions.addProperty("start_address", "");
        directions.addProperty("start_address_lat", at[0]);
        directions.addProperty("start_address_lng", at[1]);
        directions.addProperty("end_address", Json.str(o, "customer_addr", ""));
        directions.addProperty("end_address_lat", to[0]);
        directions.addProperty("end_address_lng", to[1]);
        directions.addProperty("polyline", encode(rest));
        JsonObject out = new JsonObject();
        out.addProperty("distance", metres);
        out.addProperty("lat", at[0]);
        out.addProperty("lng", at[1]);
        out.add("driver_id", o.getAsJsonObject("driver").get("id"));
        out.add("directions", directions);
        return out;
    }

    /**
     * A route between two "lat,lng" points as the Directions API shapes it
     * ([DirectionResults{legs[{steps[{start_location, end_location, polyline{points}}]}]}]), along
     * {@link #route}.
     */
    static Object direction(Request r) {
        double[] from = Store.parseLatLng(r.required("origin")), to = Store.parseLatLng(r.required("dest"));
        if (from == null || to == null) throw new ApiError(ApiError.INVALID);
        List<double[]> path = route(from, to);
        JsonArray steps = new JsonArray();
        for (int i = 1; i < path.size(); i++) {
            JsonObject step = new JsonObject();
            step.add("start_location", location(path.get(i - 1)));
            step.add("end_location", location(path.get(i)));
            JsonObject line = new JsonObject();
            line.addProperty("points", encode(path.subList(i - 1, i + 1)));
            step.add("polyline", line);
            steps.add(step);
        }
        JsonObject leg = new JsonObject();
        leg.add("steps", steps);
        JsonObject result = new JsonObject();
        result.add("legs", Json.array(List.of(leg)));
        return Json.array(List.of(result));
    }

    private static JsonObject location(double[] p) {
        JsonObject l = new JsonObject();
        l.addProperty("lat", p[0]);
        l.addProperty("lng", p[1]);
        return l;
    }

    /**
     * The stand-in's street grid: a route runs north or south first, then east or west (one
     * corner), as along the city's blocks.
     */
    static List<double[]> route(double[] from, double[] to) {
        List<double[]> path = new ArrayList<>();
        path.add(from);
        double[] corner = {to[0], from[1]};
        if (!same(corner, from) && !same(corner, to)) path.add(corner);
        if (!same(to, from)) path.add(to);
        return path;
    }

    private static boolean same(double[] a, double[] b) {
        return Math.abs(a[0] - b[0]) < 1e-7 && Math.abs(a[1] - b[1]) < 1e-7;
    }

    static double length(List<double[]> path) {
        double km = 0;
        for (int i = 1; i < path.size(); i++) km += Store.km(path.get(i - 1)[0], path.get(i - 1)[1], path.get(i)[0], path.get(i)[1]);
        return km;
    }

    /** The point km along the path (its end beyond it). */
    static double[] along(List<double[]> path, double km) {
        for (int i = 1; i < path.size(); i++) {
            double[] a = path.get(i - 1), b = path.get(i);
            double d = Store.km(a[0], a[1], b[0], b[1]);
            if (km < d) return new double[]{a[0] + (b[0] - a[0]) * km / d, a[1] + (b[1] - a[1]) * km / d};
            km -= d;
        }
        return path.get(path.size() - 1);
    }

    /** Google's encoded polyline format (5 decimals). */
    static String encode(List<double[]> path) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---- express orders and tips ----

    /**
     * Charges a tip for the driver of a delivered (or delivering) order to a card token. Billing:
     * declined unless {@link StandInServer#chargeGate} approves; a paid tip is kept on the order
     * and shows as the award of its service review.
     */
    static Object rewardDriverCharge(Request r) {
        JsonObject o = own(r, r.requiredInt("order_id"));
        String token = r.required("charge_token");
        double amount = r.doubleParam("amount", 0);
        if (amount <= 0) throw new ApiError(ApiError.INVALID);
        if (Json.obj(o, "driver") == null || (status(o) != 20 && status(o) != 12)) throw new ApiError("This order has no driver to tip");
        JsonObject charge = new JsonObject();
        charge.add("order_id", o.get("order_id"));
        charge.addProperty("amount", amount);
        charge.addProperty("charge_token", token);
        if (!StandInServer.chargeGate.approve("tip", charge)) throw new ApiError("Your card was declined");
        charge.addProperty("paid_at", r.store.nowText());
        if (!Json.has(o, "driver_tips")) o.add("driver_tips", new JsonArray());
        o.getAsJsonArray("driver_tips").add(charge);
        JsonObject content = Json.obj(Json.obj(Json.obj(o, "rating"), "service"), "content");
        if (content != null) content.addProperty("award_amount", Json.round2(Json.num(content, "award_amount", 0) + amount));
        return new JsonObject();
    }
}
