// Part of the stand-in for the Velvoro app's back end (stubs/server): the routes of the user area,
// i.e. Google and WeChat login, the profile, e-mail and avatar, the address book and short links.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * login/goole, login/wechat, user/email_binding/submit, user/upload_avatar (served
 * back at /avatar), user/addrbook/new|update|delete, short_url/fetch and short_url/share (with the
 * invite's image at /tmp/share/invite.png). Phone
 * login, check, logout, push registration and user/addrbook/list are in {@link StartRoutes}.
 */
public final class UserRoutes {
    private UserRoutes() {
    }

    /** Where the app's own links point (BaseFragment's app hosts); "/shop", "/appinvite" open screens. */
    static final String APP_LINK = "http://www.app-host.example/";
    /** The host of the short links the app expands through short_url/fetch. */
    static final String SHORT_LINK = "http://velvoro.page.link/";

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");

    static void register(StandInServer s) {
        s.route("POST", "login/goole", UserRoutes::googleLogin);
        s.route("POST", "login/wechat", UserRoutes::wechatLogin);
        s.route("POST", "user/email_binding/submit", UserRoutes::bindEmail);
        s.route("POST", "user/upload_avatar", UserRoutes::uploadAvatar);
        s.route("GET", "/avatar", UserRoutes::avatar);
        s.route("POST", "user/addrbook/new", r -> saveAddress(r, null));
        s.route("POST", "user/addrbook/update", r -> saveAddress(r, ownAddress(r)));
        s.route("POST", "user/addrbook/delete", r -> {
            r.store.addresses.remove(ownAddress(r));
            return new JsonArray();
        });
        s.route("GET", "short_url/fetch", UserRoutes::fetchShortUrl);
        s.route("GET", "short_url/share", UserRoutes::shareShortUrl);
        s.route("GET", "/tmp/share/invite.png", r -> ShopRoutes.plainImage(new Color(0xE8, 0x6A, 0x1E)));
    }

    // ---- login by Google and WeChat ----

    /**
     * Finds the customer of a Google account, or creates one from the names and e-mail sent. The
     * sign (md5 of the id and the app's salt, a placeholder here) is not checked, as server-api.md
     * says. Cookie handling as {@link StartRoutes#login}.
     */
    static Object googleLogin(Request r) {
        String googleId = r.param("google_id");
        if (blank(googleId) || blank(r.param("sign"))) throw loginError(r, ApiError.MISSING_LOGIN);
        JsonObject user = userWith(r.store, "google_id", googleId);
        if (user == null) {
            String name = (r.param("firstname", "") + " " + r.param("lastname", "")).trim();
            user = newUser(r.store, "", name, r.param("email", ""));
            user.addProperty("google_id", googleId);
            user.addProperty("email_verified", blank(r.param("email")) ? 0 : 1);
        }
        return startSession(r, user);
    }

    /**
     * Finds the customer of a WeChat open id. A new open id becomes a customer only with the
     * access token of a fresh WeChat authorisation; the start's silent re-login sends none.
     */
    static Object wechatLogin(Request r) {
        String openId = r.param("open_id");
        if (blank(openId)) throw loginError(r, ApiError.MISSING_LOGIN);
        JsonObject user = userWith(r.store, "wechat_openid", openId);
        if (user == null) {
            if (blank(r.param("access_token"))) throw loginError(r, ApiError.BAD_LOGIN);
            user = newUser(r.store, "", "", "");
            user.addProperty("wechat_openid", openId);
        }
        return startSession(r, user);
    }

    static JsonObject userWith(Store st, String key, String value) {
        for (JsonObject u : st.users.values()) if (value.equals(Json.str(u, key))) return u;
        return null;
    }

    static JsonObject newUser(Store st, String phone, String name, String email) {
        int cid = st.nextCid();
        JsonObject user = new JsonObject();
        user.addProperty("cid", cid);
        user.addProperty("username", phone.isEmpty() ? "u" + cid : phone);
        user.addProperty("phone", phone);
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("email_verified", 0);
        user.addProperty("credit", 0);
        user.addProperty("avatar", "");
        user.addProperty("invite_code", "VLV" + cid);
        user.addProperty("created_at", st.nowText());
        st.users.put(cid, user);
        return user;
    }

    static Object startSession(Request r, JsonObject user) {
        if (Json.bool(user, "blacklisted")) throw loginError(r, ApiError.BLACKLISTED);
        String token = r.store.newSession(user.get("cid").getAsInt());
        user.addProperty("last_login_at", r.store.nowText());
        r.addHeader("Set-Cookie", "token=" + token + "; Path=/; HttpOnly");
        return r.store.userJson(user, token);
    }

    /** The app reads the cookie before the envelope, so a refused login still sends an emptied one. */
    static ApiError loginError(Request r, String code) {
        r.addHeader("Set-Cookie", "token=; Path=/; HttpOnly; Max-Age=0");
        return new ApiError(code);
    }

    // ---- profile ----

    /** Sets the customer's e-mail, unverified until confirmed (EmailResponse is empty: {}). */
    static Object bindEmail(Request r) {
        JsonObject user = r.requireUser();
        String email = r.required("email");
        if (!EMAIL.matcher(email).matches()) throw new ApiError(ApiError.INVALID);
        if (!email.equalsIgnoreCase(Json.str(user, "email", ""))) {
            user.addProperty("email", email);
            user.addProperty("email_verified", 0);
        }
        return new JsonObject();
    }

    /** Stores the multipart part "photo" as the customer's avatar and answers {avatar: its url}. */
    static Object uploadAvatar(Request r) {
        JsonObject user = r.requireUser();
        Request.Part photo = r.files.get("photo");
        if (photo == null || photo.bytes.length == 0) throw new ApiError(ApiError.MISSING_PARAM);
        String name = r.cid() + "-" + r.store.token(4) + extension(photo.filename);
        r.store.avatars.put(name, photo);
        String host = r.header("Host");
        String url = "http://" + (host == null ? "127.0.0.1" : host) + "/avatar?f=" + name;
        user.addProperty("avatar", url);
        JsonObject out = new JsonObject();
        out.addProperty("avatar", url);
        return out;
    }

    static Object avatar(Request r) {
        Request.Part p = r.store.avatars.get(r.param("f", ""));
        if (p == null) return new RawResponse(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return new RawResponse(200, p.contentType == null ? "image/jpeg" : p.contentType, p.bytes);
    }

    static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpeg" : filename.substring(dot).toLowerCase(Locale.ROOT);
    }

    // ---- address book ----

    /** The caller's address of the form field id, or ERR0306 (not found or someone else's). */
    static JsonObject ownAddress(Request r) {
        int cid = r.cid();
        int id = r.requiredInt("id");
        for (JsonObject a : r.store.addresses) {
            if (Json.integer(a, "id", 0) == id) {
                if (Json.integer(a, "cid", 0) != cid) break;
                return a;
            }
        }
        throw new ApiError(ApiError.NOT_YOUR_ORDER);
    }

    /**
     * Adds (existing null) or rewrites an address. Name, phone and address are required
     * (ERR0003), the phone must be a 10-digit number (ERR0020); unit and buzz code are optional.
     * The address is geocoded when the server knows it.
     */
    static Object saveAddress(Request r, JsonObject existing) {
        int cid = r.cid();
        String name = r.required("name"), tel = r.required("tel"), address = r.required("address");
        if (Store.phoneKey(tel).length() != 10) throw new ApiError(ApiError.INVALID);
        JsonObject a = existing;
        if (a == null) {
            int id = 0;
            for (JsonObject o : r.store.addresses) id = Math.max(id, Json.integer(o, "id", 0));
            a = new JsonObject();
            a.addProperty("id", id + 1);
            a.addProperty("cid", cid);
            r.store.addresses.add(a);
        }
        a.addProperty("name", name);
        a.addProperty("tel", tel);
        a.addProperty("address", address);
        a.addProperty("unit", r.param("unit", "").trim());
        a.addProperty("buzz_code", r.param("buzz_code", "").trim());
        a.remove("lat");
        a.remove("lng");
        double[] p = r.store.geocode(address);
        if (p != null) {
            a.addProperty("lat", p[0]);
            a.addProperty("lng", p[1]);
        }
        return new JsonArray();
    }

    // ---- short links ----

    /** Expands a short link (given with or without its scheme) to {longurl, shorturl}; ERR0004 if unknown. */
    static Object fetchShortUrl(Request r) {
        String key = linkKey(r.required("shorturl"));
        for (JsonObject u : r.store.shortUrls) {
            if (linkKey(Json.str(u, "shorturl", "")).equals(key)) {
                JsonObject out = new JsonObject();
                out.addProperty("longurl", Json.str(u, "longurl"));
                out.addProperty("shorturl", Json.str(u, "shorturl"));
                return out;
            }
        }
        throw new ApiError(ApiError.FETCH_FAILED);
    }

    static String linkKey(String url) {
        String k = url.trim().replaceFirst("(?i)^https?://", "").replaceFirst("(?i)^www\\.", "");
        while (k.endsWith("/")) k = k.substring(0, k.length() - 1);
        return k.toLowerCase(Locale.ROOT);
    }

    /**
     * A share link (ShareUrlEntity) for share_source_type "user-invite" (id = an existing
     * customer, the inviter), "shop" (a shop id) or "product" (a product id), made once per
     * source and sharer and then reused; it expands through short_url/fetch.
     */
    static Object shareShortUrl(Request r) {
        Store st = r.store;
        String type = r.required("share_source_type");
        int id = r.requiredInt("share_source_id");
        int sharer = r.user == null ? 0 : r.cid();
        String title, content, fullLink, coupon = "", image = "";
        if (type.equals("user-invite")) {
            JsonObject inviter = st.users.get(id);
            if (inviter == null) throw new ApiError(ApiError.INVALID);
            coupon = Json.str(inviter, "invite_code", "");
            title = "Your friend invites you to Velvoro";
            content = "Sign up with invite code " + coupon + " and get a welcome coupon.";
            fullLink = APP_LINK + "appinvite?inviter_id=" + id + "&invite_code=" + coupon;
            image = "http://" + r.header("Host") + "/tmp/share/invite.png";
        } else if (type.equals("shop")) {
            JsonObject shop = st.shop(id);
            if (shop == null) throw new ApiError(ApiError.SHOP_NOT_FOUND);
            title = Json.str(shop, "name");
            content = "Order from " + title + " on Velvoro.";
            image = Json.str(shop, "thumb", "");
            fullLink = StartRoutes.SHOP_LINK + id;
        } else if (type.equals("product")) {
            JsonObject[] found = product(st, id);
            if (found == null) throw new ApiError(ApiError.ITEM_NOT_FOUND);
            title = Json.str(found[1], "name");
            content = title + " from " + Json.str(found[0], "name") + " on Velvoro.";
            image = Json.str(found[1], "image", "");
            fullLink = StartRoutes.SHOP_LINK + found[0].get("mid").getAsInt() + "&product=" + id;
        } else {
            throw new ApiError(ApiError.INVALID);
        }
        JsonObject link = null;
        for (JsonObject u : st.shortUrls) {
            if (type.equals(Json.str(u, "source")) && String.valueOf(id).equals(Json.str(u, "source_id"))
                    && Json.integer(u, "cid", -1) == sharer) link = u;
        }
        if (link == null) {
            link = new JsonObject();
            link.addProperty("shorturl", SHORT_LINK + st.token(4));
            link.addProperty("longurl", fullLink);
            link.addProperty("source", type);
            link.addProperty("source_id", String.valueOf(id));
            link.addProperty("cid", sharer);
            link.addProperty("link_id", st.token(6));
            link.addProperty("create_time", (int) (st.clock.millis() / 1000));
            st.shortUrls.add(link);
        }
        JsonObject out = new JsonObject();
        out.addProperty("cid", sharer);
        out.addProperty("create_time", link.get("create_time").getAsInt());
        out.addProperty("button_text", type.equals("user-invite") ? "Invite now" : "Share");
        out.addProperty("client_type", r.header("MOBILE-OS") == null ? "" : r.header("MOBILE-OS").toLowerCase(Locale.ROOT));
        out.addProperty("content", content);
        out.addProperty("coupon_code", coupon);
        out.addProperty("device_token", r.header("DEVICE-TOKEN"));
        out.addProperty("event_url", fullLink);
        out.addProperty("full_link", fullLink);
        out.addProperty("image_url", image);
        out.addProperty("link_id", Json.str(link, "link_id"));
        out.addProperty("locale", r.header("APP-LANGUAGE"));
        out.addProperty("location", r.header("LOCATION"));
        out.addProperty("short_link", Json.str(link, "shorturl"));
        out.addProperty("source", type);
        out.addProperty("source_id", String.valueOf(id));
        out.addProperty("title", title);
        return out;
    }

    /** {shop, product} of a product id, or null. */
    static JsonObject[] product(Store st, int productId) {
        for (JsonObject shop : st.seed("shops")) {
            for (JsonObject p : Store.products(shop)) if (p.get("product_id").getAsInt() == productId) return new JsonObject[]{shop, p};
        }
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
