// Part of the stand-in for the Velvoro app's back end (stubs/server): one parsed request.
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a handler sees: method, route path, query and form parameters (url-encoded or multipart),
 * uploaded files, headers, the store, and the user of the session cookie ({@code token=...}) if
 * that session is valid.
 */
public final class Request {
    /** An uploaded multipart file part. */
    public static final class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The route path: "global_settings" for /api/global_settings, "/tmp/share/poster" at the root. */
    public final String path;
    public final Map<String, List<String>> query;
    public final Map<String, List<String>> form;
    public final Map<String, Part> files;
    public final Headers headers;
    public final Store store;
    /** The session token from the Cookie header, or null. */
    public final String token;
    /** The logged-in user (the store's own object), or null. */
    public final JsonObject user;
    final List<String[]> responseHeaders = new ArrayList<>();

    Request(String method, String path, Map<String, List<String>> query, Map<String, List<String>> form,
            Map<String, Part> files, Headers headers, Store store, String token) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.files = files;
        this.headers = headers;
        this.store = store;
        this.token = token;
        this.user = store.sessionUser(token);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A form field, else a query parameter, else null. */
    public String param(String name) {
        List<String> v = form.get(name);
        if (v == null || v.isEmpty()) v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** All values of a parameter (form first, then query). */
    public List<String> params(String name) {
        List<String> out = new ArrayList<>(form.getOrDefault(name, Collections.emptyList()));
        out.addAll(query.getOrDefault(name, Collections.emptyList()));
        return out;
    }

    /** A non-empty parameter, or ERR0003. */
    public String required(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError(ApiError.MISSING_PARAM);
        return v.trim();
    }

    /** An int parameter; absent or "" gives def, a non-integer gives ERR0020. */
    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.INVALID);
        }
    }

    /** An int parameter that must be present (ERR0003) and numeric (ERR0020). */
    public int requiredInt(String name) {
        required(name);
        return intParam(name, 0);
    }

    /** A number parameter; absent or "" gives def, a non-number gives ERR0020. */
    public double doubleParam(String name, double def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.INVALID);
        }
    }

    /** The logged-in user, or ERR0103. */
    public JsonObject requireUser() {
        if (user == null) throw new ApiError(ApiError.NOT_LOGGED_IN);
        return user;
    }

    /** The logged-in user's cid, or ERR0103. */
    public int cid() {
        return requireUser().get("cid").getAsInt();
    }

    /** Adds a response header (e.g. Set-Cookie). */
    public void addHeader(String name, String value) {
        responseHeaders.add(new String[]{name, value});
    }
}
