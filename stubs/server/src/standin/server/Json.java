// Part of the stand-in for the Velvoro app's back end (stubs/server): small JSON helpers.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-tolerant readers for the seed's JSON trees. Seed data stays as Gson trees (not maps of
 * Double) so that an int such as 3141 is written back as 3141, never 3141.0, which the app's
 * int reader would reject.
 */
public final class Json {
    private Json() {
    }

    public static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    public static String str(JsonObject o, String key) {
        return str(o, key, null);
    }

    public static String str(JsonObject o, String key, String def) {
        return has(o, key) ? o.get(key).getAsString() : def;
    }

    public static int integer(JsonObject o, String key, int def) {
        return has(o, key) ? o.get(key).getAsInt() : def;
    }

    public static double num(JsonObject o, String key, double def) {
        return has(o, key) ? o.get(key).getAsDouble() : def;
    }

    public static boolean bool(JsonObject o, String key) {
        if (!has(o, key)) return false;
        JsonElement e = o.get(key);
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsDouble() != 0;
    }

    public static JsonObject obj(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    public static JsonArray arr(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The objects of an array field, in order. */
    public static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Whether an array field holds the given number (e.g. a shop's "types"). */
    public static boolean containsInt(JsonObject o, String key, int value) {
        for (JsonElement e : arr(o, key)) if (e.isJsonPrimitive() && e.getAsInt() == value) return true;
        return false;
    }

    /** Whether an array field holds the given string. */
    public static boolean containsStr(JsonObject o, String key, String value) {
        for (JsonElement e : arr(o, key)) if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        return false;
    }

    /** A new object with only the given keys (those present, nulls included). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k).deepCopy());
        return out;
    }

    /** A deep copy without the given keys. */
    public static JsonObject without(JsonObject o, String... keys) {
        JsonObject out = o.deepCopy();
        for (String k : keys) out.remove(k);
        return out;
    }

    public static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A float rounded to 2 decimals, for money and km values. */
    public static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
