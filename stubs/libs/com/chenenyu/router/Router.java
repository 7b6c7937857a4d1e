// Stand-in for chenenyu Router (com.chenenyu.router), not served in this API; only the members the app
// calls.
package com.chenenyu.router;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a table of url to Activity class and starts the Activity of a url. A url matches a route
 * given as the full url, or as the url without its query and fragment; then each query parameter
 * becomes a String extra of the Intent.
 */
public final class Router {

    private static final String TAG = "Router";
    private static final Map<String, Class<?>> ROUTES = Collections.synchronizedMap(new HashMap<>());

    private Router() {
    }

    /**
     * Lets the table add its routes.
     */
    public static void handleRouteTable(RouteTable table) {
        table.handle(ROUTES);
    }

    public static RouteRequest build(String url) {
        return new RouteRequest(url);
    }

    /**
     * A url to open.
     */
    public static final class RouteRequest {

        private final String mUrl;

        private RouteRequest(String url) {
            mUrl = url;
        }

        /**
         * Starts the Activity routed for the url from this fragment; an unknown url starts nothing.
         */
        public void go(Fragment fragment) {
            Uri uri = Uri.parse(mUrl);
            Class<?> target = ROUTES.get(mUrl);
            if (target == null) {
                target = ROUTES.get(uri.buildUpon().clearQuery().fragment(null).build().toString());
            }
            if (target == null) {
                Log.w(TAG, "No route for " + mUrl);
                return;
            }
            Intent intent = new Intent(fragment.requireContext(), target);
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
            }
            fragment.startActivity(intent);
        }
    }
}
