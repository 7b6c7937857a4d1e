// Part of the stand-in for the Velvoro app's back end (stubs/server): the routes of a shop's page,
// its menu and cart bar (shop, shop_menu, shop/express, share/share_image and the
// share poster at /tmp/share/poster), and the supply-chain page of the kitchens (/supply_chain).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * A shop (ShopEntity), its menu by category for a shipping type (ShopMenuEntity), the delivery fee
 * from the shop to an address (CalShippingFeeResponse), the shop's joinable express deals
 * (GroupExpressInShopResponse, seed "express_deals") and its share poster (ShopSharePlacardEntity).
 */
public final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "shop", r -> r.store.shopJson(shop(r, "mid"), null));
        s.route("GET", "shop_menu", ShopRoutes::menu);
        s.route("GET", "shop/express", ShopRoutes::expressDeals);
        s.route("POST", "share/share_image", ShopRoutes::shareImage);
        s.route("GET", "/tmp/share/poster", ShopRoutes::posterPage);
        s.route("GET", "/tmp/share/poster.png", ShopRoutes::posterImage);
        s.route("GET", "/supply_chain", ShopRoutes::supplyChainPage);
    }

    /** The seed shop named by an int parameter: ERR0003 when missing or 0, ERR0200 when unknown. */
    static JsonObject shop(Request r, String key) {
        int mid = r.requiredInt(key);
        if (mid == 0) throw new ApiError(ApiError.MISSING_PARAM);
        JsonObject shop = r.store.shop(mid);
        if (shop == null) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        return shop;
    }

    /**
     * The shop's menu by category, with only the products offered for shipping_type (none given =
     * all; a sold-out product, stock 0, stays listed); categories left empty are dropped. A product
     * without a sale has org_price equal to its price (the app totals and compares org_price).
     * ERR0201 when the shop has no menu at all.
     */
    static Object menu(Request r) {
        JsonObject shop = shop(r, "shop_id");
        String shipping = r.param("shipping_type");
        if (Json.arr(shop, "menu").size() == 0) throw new ApiError(ApiError.NO_MENU);
        JsonArray menus = new JsonArray();
        for (JsonObject cat : Json.objects(shop, "menu")) {
            JsonArray products = new JsonArray();
            for (JsonObject p : Json.objects(cat, "products")) {
                if (!Store.offers(p, shipping)) continue;
                JsonObject out = Json.without(p, "shipping_types");
                if (Json.num(p, "org_price", 0) < Json.num(p, "price", 0)) out.add("org_price", p.get("price"));
                products.add(out);
            }
            if (products.size() == 0) continue;
            JsonObject c = new JsonObject();
            c.addProperty("category", Json.str(cat, "category"));
            c.add("products", products);
            menus.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("menus", menus);
        out.add("ads", new JsonArray());
        return out;
    }

    /**
     * The shop's express deals that can be joined now (status 1, within begin_at/end_at), each
     * with its summary priced from the shop's menu: org_total = the products' price x qty, less
     * discount_amount (or that percent of it for discount_type "percent").
     */
    static Object expressDeals(Request r) {
        Store st = r.store;
        JsonObject shop = shop(r, "mid");
        int mid = shop.get("mid").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject deal : st.seed("express_deals")) {
            if (Json.integer(deal, "shop_id", 0) != mid || Json.integer(deal, "status", 0) != 1 || !st.active(deal)) continue;
            double orgTotal = 0;
            for (JsonObject line : Json.objects(deal, "products")) {
                for (JsonObject p : Store.products(shop)) {
                    if (p.get("product_id").getAsInt() == Json.integer(line, "product_id", 0)) {
                        orgTotal += Json.num(p, "price", 0) * Json.integer(line, "qty", 1);
                    }
                }
            }
            String type = Json.str(deal, "discount_type", "amount");
            double amount = Json.num(deal, "discount_amount", 0);
            double discount = Math.min(orgTotal, type.equals("percent") ? orgTotal * amount / 100 : amount);
            JsonObject summary = new JsonObject();
            summary.addProperty("org_total", Json.round2(orgTotal));
            summary.addProperty("discount_total", Json.round2(discount));
            summary.addProperty("grand_total", Json.round2(orgTotal - discount));
            summary.addProperty("discount_type", type);
            JsonObject o = Json.pick(deal, "id", "title", "desc", "image", "detail_url", "purchased_tips", "purchased_url",
                    "type", "delivery_setting_ids", "group_name", "only_new_customer", "order_type", "status");
            o.add("summary", summary);
            String end = Json.str(deal, "end_at", "");
            o.addProperty("end_date", end.length() >= 10 ? end.substring(0, 10) : end);
            o.addProperty("expired_desc", end.length() >= 10 ? "Ends " + end.substring(0, 10) : "");
            out.add(o);
        }
        return out;
    }

    /** The URL of the shop's share poster image (s = shop id, u = the poster page it was made from). */
    static Object shareImage(Request r) {
        JsonObject shop = shop(r, "s");
        String host = r.header("Host");
        JsonObject out = new JsonObject();
        out.addProperty("share_image_url", "http://" + host + "/tmp/share/poster.png?s=" + shop.get("mid").getAsInt());
        return out;
    }

    /** The share poster page of a shop (s; c = the sharing customer, l = language), as the WebView shows it. */
    static Object posterPage(Request r) {
        JsonObject shop = shop(r, "s");
        int mid = shop.get("mid").getAsInt();
        String by = r.param("c", "");
        return RawResponse.html("<!doctype html><html lang=\"" + esc(r.param("l", "en")) + "\"><head><meta charset=\"utf-8\">"
                + "<title>" + esc(Json.str(shop, "name", "")) + "</title></head><body>"
                + "<h1>" + esc(Json.str(shop, "name", "")) + "</h1><p>" + esc(Json.str(shop, "addr", "")) + "</p>"
                + "<p>" + esc(Json.str(shop, "desc", "")) + "</p>"
                + "<img src=\"/tmp/share/poster.png?s=" + mid + "\" alt=\"poster\">"
                + "<p><a href=\"" + StartRoutes.SHOP_LINK + mid + (by.isEmpty() ? "" : "&c=" + esc(by)) + "\">Open the shop</a></p>"
                + "</body></html>");
    }

    /** A plain poster image for a shop: one solid block on white, its colour taken from the shop id. */
    static Object posterImage(Request r) {
        int mid = shop(r, "s").get("mid").getAsInt();
        return plainImage(Color.getHSBColor((mid % 360) / 360f, 0.6f, 0.85f));
    }

    /** A PNG of one solid block of the colour on white (the share posters and the invite's image). */
    static RawResponse plainImage(Color color) {
        BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 300, 400);
        g.setColor(color);
        g.fillRect(30, 30, 240, 340);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new RawResponse(200, "image/png", png.toByteArray());
    }

    /** The supply-chain page that My's "Supply chain" row opens: the kitchens it supplies, with their addresses. */
    static Object supplyChainPage(Request r) {
        StringBuilder kitchens = new StringBuilder();
        for (JsonObject shop : r.store.seed("shops")) {
            kitchens.append("<li>").append(esc(Json.str(shop, "name", ""))).append(", ").append(esc(Json.str(shop, "addr", ""))).append("</li>");
        }
        return RawResponse.html("<!doctype html><html><head><meta charset=\"utf-8\"><title>Supply chain</title></head><body>"
                + "<h1>Supply chain</h1><p>The kitchens we supply:</p><ul>" + kitchens + "</ul></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
