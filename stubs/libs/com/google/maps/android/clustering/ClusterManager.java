// Stand-in for android-maps-utils 2.x (com.google.maps.android), which runs only on the real
// play-services-maps; only the members the app calls.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups the items that lie within 100 dp of each other at the camera's zoom (the library's
 * default distance-based algorithm, at whole zoom levels) and has the renderer draw the groups.
 * Set it as the map's camera-idle listener to re-group when the zoom changes, and as its
 * marker-click listener to get cluster and item clicks. Grouping runs at once, on the calling
 * thread.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final int MAX_DISTANCE_AT_ZOOM = 100;

    private final GoogleMap mMap;
    private final Set<T> mItems = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> mRenderer;
    private CameraPosition mPreviousCameraPosition;
    private boolean mAnimate;
    private OnClusterClickListener<T> mClusterClickListener;
    private OnClusterItemClickListener<T> mItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        mMap = map;
        mRenderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        mRenderer.onClustersChanged(new ArrayList<>());
        mRenderer = renderer;
        cluster();
    }

    public void setAnimation(boolean animate) {
        mAnimate = animate;
    }

    public boolean addItem(T item) {
        return mItems.add(item);
    }

    public void clearItems() {
        mItems.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /** Groups the items at the camera's zoom and redraws them. */
    public void cluster() {
        mRenderer.onClustersChanged(clusters((int) mMap.getCameraPosition().zoom));
    }

    @Override
    public void onCameraIdle() {
        CameraPosition position = mMap.getCameraPosition();
        if (mPreviousCameraPosition == null || mPreviousCameraPosition.zoom != position.zoom) {
            mPreviousCameraPosition = position;
            cluster();
        }
    }

    /** Hands a click on one of the renderer's markers to the cluster or item listener. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mRenderer.getCluster(marker);
        if (cluster != null) {
            return mClusterClickListener != null && mClusterClickListener.onClusterClick(cluster);
        }
        T item = mRenderer.getClusterItem(marker);
        return item != null && mItemClickListener != null && mItemClickListener.onClusterItemClick(item);
    }

    /**
     * Each item not yet taken, in order, gathers the items in a square of 100 dp around it; an
     * item already taken moves to the new group when it lies closer to this one.
     */
    private List<Cluster<T>> clusters(int zoom) {
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, zoom) / 256;
        Map<T, double[]> points = new HashMap<>();
        for (T item : mItems) {
            points.put(item, project(item.getPosition()));
        }
        List<Cluster<T>> results = new ArrayList<>();
        Set<T> visited = new LinkedHashSet<>();
        Map<T, Double> distanceToCluster = new HashMap<>();
        Map<T, Group<T>> itemToCluster = new HashMap<>();
        for (T candidate : mItems) {
            if (visited.contains(candidate)) {
                continue;
            }
            double[] c = points.get(candidate);
            List<T> near = new ArrayList<>();
            for (T item : mItems) {
                double[] p = points.get(item);
                if (Math.abs(p[0] - c[0]) <= span / 2 && Math.abs(p[1] - c[1]) <= span / 2) {
                    near.add(item);
                }
            }
            Group<T> group = new Group<>(candidate.getPosition());
            results.add(group);
            for (T item : near) {
                double[] p = points.get(item);
                double distance = (p[0] - c[0]) * (p[0] - c[0]) + (p[1] - c[1]) * (p[1] - c[1]);
                Double existing = distanceToCluster.get(item);
                if (existing != null) {
                    if (existing < distance) {
                        continue;
                    }
                    itemToCluster.get(item).items.remove(item);
                }
                distanceToCluster.put(item, distance);
                group.items.add(item);
                itemToCluster.put(item, group);
            }
            visited.addAll(near);
        }
        return results;
    }

    /** Web Mercator in [0, 1] on both axes. */
    private static double[] project(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5;
        return new double[]{x, y};
    }

    private static final class Group<T extends ClusterItem> implements Cluster<T> {
        private final LatLng mCenter;
        final Set<T> items = new LinkedHashSet<>();

        Group(LatLng center) {
            mCenter = center;
        }

        @Override
        public LatLng getPosition() {
            return mCenter;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
