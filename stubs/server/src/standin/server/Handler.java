// Part of the stand-in for the Velvoro app's back end (stubs/server): a route's handler.
package standin.server;

/**
 * Answers one route. Returns the envelope's {@code data} payload: a JsonElement, or any object
 * that Gson can serialise (never null), or a {@link RawResponse} for a non-envelope answer.
 * Throws {@link ApiError} for a business error, which becomes {"status":0,"error":code,"data":null}.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Request req) throws Exception;
}
