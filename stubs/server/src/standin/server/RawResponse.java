// Part of the stand-in for the Velvoro app's back end (stubs/server): a non-envelope answer.
package standin.server;

import java.nio.charset.StandardCharsets;

/** Returned by a handler to send a body as it is (e.g. an HTML page), without the envelope. */
public final class RawResponse {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public RawResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static RawResponse html(String html) {
        return new RawResponse(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
