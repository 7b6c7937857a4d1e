// Stand-in for android-maps-utils 2.x (com.google.maps.android), which runs only on the real
// play-services-maps; only the members the app calls.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws each group of at least the minimum cluster size (default 4) as one marker showing its
 * count ("10+", "20+", ... past 10), and each item of a smaller group as its own marker titled
 * with the item's title. Subclasses adjust the options before a marker is added.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {

    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};

    private final Context mContext;
    private final GoogleMap mMap;
    private int mMinClusterSize = 4;
    private final Map<Marker, T> mItemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> mClusterMarkers = new HashMap<>();

    /**
     * clusterManager is ignored here, unlike in the library's renderer, which keeps it.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        mContext = context;
        mMap = map;
    }

    public void setMinClusterSize(int minClusterSize) {
        mMinClusterSize = minClusterSize;
    }

    /** Replaces the markers drawn before by markers for these groups. */
    public void onClustersChanged(List<Cluster<T>> clusters) {
        // Every earlier marker is removed and all are added again at once, on the calling thread
        // and with no animation, whereas the library renders through a background task.
        for (Marker marker : mItemMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : mClusterMarkers.keySet()) {
            marker.remove();
        }
        mItemMarkers.clear();
        mClusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() >= mMinClusterSize) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                mClusterMarkers.put(mMap.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = mMap.addMarker(options);
                    mItemMarkers.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    public Cluster<T> getCluster(Marker marker) {
        return mClusterMarkers.get(marker);
    }

    public T getClusterItem(Marker marker) {
        return mItemMarkers.get(marker);
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        if (item.getTitle() != null && item.getSnippet() != null) {
            markerOptions.title(item.getTitle());
            markerOptions.snippet(item.getSnippet());
        } else if (item.getTitle() != null) {
            markerOptions.title(item.getTitle());
        } else if (item.getSnippet() != null) {
            markerOptions.title(item.getSnippet());
        }
    }

    /** A round badge with the group's count. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        int size = cluster.getSize();
        String text = String.valueOf(size);
        // A count of exactly 10 stays "10" here, while the library shows "10+"; 37 meets 20 first
        // in this downward loop and shows "20+". The badge has one colour for every count, unlike
        // the library's, whose colour shifts with the count.
        for (int i = BUCKETS.length - 1; i >= 0; i--) {
            if (size > BUCKETS[0] && size >= BUCKETS[i]) {
                text = BUCKETS[i] + "+";
                break;
            }
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        int side = Math.round(40 * density);
        Bitmap badge = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(badge);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, side / 2f, side / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(badge));
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }
}
