// Part of the stand-in for the Velvoro app's back end (stubs/server): the values of Firebase Remote
// Config, which the Remote Config stand-in of stubs/libs fetches (velvoro.remote.config.url points
// it here).
package standin.server;

import java.nio.charset.StandardCharsets;

public final class RemoteConfigRoutes {
    private RemoteConfigRoutes() {
    }

    /** The values as a JSON object of strings, not in the app's envelope. */
    static void register(StandInServer s) {
        s.route("GET", "/remote_config", r -> new RawResponse(200, "application/json; charset=utf-8",
                StandInServer.GSON.toJson(r.store.remoteConfig).getBytes(StandardCharsets.UTF_8)));
    }
}
