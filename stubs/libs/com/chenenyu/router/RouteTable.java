// Stand-in for chenenyu Router (com.chenenyu.router), not served in this API; only the members the app
// calls.
package com.chenenyu.router;

import java.util.Map;

/**
 * Adds routes (url to Activity class) to the map handed to it by {@link Router#handleRouteTable}.
 */
public interface RouteTable {

    void handle(Map<String, Class<?>> map);
}
